/*
 * Shows the tasks of the DownLoadManager taken from DownLoadService in a RecyclerView with
 * swipeable rows, with pause-all and start-all buttons. The manager and adapter are bound by a
 * delayed handler message rather than directly in onViewCreated. The click handler relies on
 * manager having been set by then. Every bulk action swaps in a new CourseDownloadAdapter1 built
 * on the same manager.
 */
package com.velvadex.shengyu.we;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.CourseDownloadAdapter1;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.download.DownLoadManager;
import com.velvadex.shengyu.download.DownLoadService;
import com.velvadex.shengyu.utils.NetUtils;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.wight.SwipeItemLayout;

public class VideoDownUnfinishedFragment1 extends BaseFragment {
    private RecyclerView lv_list;
    private DownLoadManager manager;
    private CourseDownloadAdapter1 adapter;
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
        // Sent before lv_list is looked up, but the handler runs on this thread's looper at least
        // 50 ms later, after onViewCreated has returned, so lv_list is set when handleMessage uses
        // it.
        handler.sendEmptyMessageDelayed(1, 50);
        lv_list = (RecyclerView) view.findViewById(R.id.lv_list);
        lv_list.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_list.setLayoutManager(layoutManager);
        // Without an item animator, row changes redraw in place with no change animation.
        lv_list.setItemAnimator(null);
        tv_all_pause = (TextView) view.findViewById(R.id.tv_all_pause);
        tv_all_start = (TextView) view.findViewById(R.id.tv_all_start);
        tv_all_pause.setOnClickListener(this);
        tv_all_start.setOnClickListener(this);
    }

    // Binds the download manager shortly after the view is created
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message triggers the binding since msg.what is not checked; breakpoint support
            // is enabled before the adapter reads the manager.
            manager = DownLoadService.getDownLoadManager();
            manager.setSupportBreakpoint(true);
            adapter = new CourseDownloadAdapter1(getActivity(), manager);
            lv_list.setAdapter(adapter);
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_all_pause:
                // Stops every task, then replaces the adapter so all rows are rebound from the
                // manager's new state.
                manager.stopAllTask();
                adapter = new CourseDownloadAdapter1(getActivity(),manager);
                lv_list.setAdapter(adapter);
                break;
            case R.id.tv_all_start:
                // With the wifiDowload flag set, tasks start only on Wi-Fi and otherwise a toast
                // is shown; with it unset they start on any network.
                if (Preferences.getBoolean("wifiDowload")) {
                    if (NetUtils.isWifi(getActivity())) {
                        manager.startAllTask();
                        adapter = new CourseDownloadAdapter1(getActivity(),manager);
                        lv_list.setAdapter(adapter);
                    } else {
                        showToast("请在wifi下进行下载");
                    }
                }else {
                    manager.startAllTask();
                    adapter = new CourseDownloadAdapter1(getActivity(),manager);
                    lv_list.setAdapter(adapter);
                }
                break;
        }
    }
}
