/*
 * Backs the unfinished-download tab that VideoDownActivity shows at index 1. It takes one snapshot
 * of the records when the view is created and never reloads it. The start button sets the
 * application path and checks the Wi-Fi preference before the adapter starts downloading.
 */
package com.velvadex.shengyu.we;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.CourseDownloadAdapter2;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.bean.TorlevoDownloadInfo;
import com.velvadex.shengyu.db.dao.database.TorlevoDownloadSQLiteHelper;
import com.velvadex.shengyu.utils.NetUtils;
import com.velvadex.shengyu.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows unfinished downloads read from TorlevoDownloadSQLiteHelper. Pausing and starting are
 * delegated to the adapter.
 */
public class VideoDownUnfinishedFragment2 extends BaseFragment {
    private RecyclerView lv_list;
    private List<TorlevoDownloadInfo> lists;
    private CourseDownloadAdapter2 mAdapter;
    private TextView tv_all_pause;
    private TextView tv_all_start;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_view_down_unfinished, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lists = new ArrayList<>();
        // getAll is copied into a fresh list that the adapter then holds, together with the
        // RecyclerView itself.
        lists.addAll(TorlevoDownloadSQLiteHelper.getInstance(getActivity()).getAll());
        lv_list = (RecyclerView) view.findViewById(R.id.lv_list);
        tv_all_pause = (TextView) view.findViewById(R.id.tv_all_pause);
        tv_all_start = (TextView) view.findViewById(R.id.tv_all_start);
        lv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CourseDownloadAdapter2(getActivity(),lists,lv_list);
        lv_list.setAdapter(mAdapter);
        tv_all_pause.setOnClickListener(this);
        tv_all_start.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_all_pause:
                mAdapter.pauseAll();
                break;
            case R.id.tv_all_start:
                // Set from the stored user id before the Wi-Fi check, so it is updated even when
                // that check then blocks the start.
                MyApplication app = (MyApplication) getActivity().getApplication();
                app.setPath(Preferences.getString("user_id"));
                // When wifiDowload is true, downloadAll runs only on a Wi-Fi connection and a
                // toast is shown otherwise; when false it runs on any connection.
                if (Preferences.getBoolean("wifiDowload")) {
                    if (NetUtils.isWifi(getActivity())) {
                        mAdapter.downloadAll();
                    } else {
                        showToast("请在wifi下进行下载");
                    }
                }else {
                    mAdapter.downloadAll();
                }
                break;
        }
    }

}
