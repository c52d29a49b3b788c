/*
 * Lists downloaded videos grouped by course name, reading both levels from
 * TorlevoDownloadSQLiteHelper in updata. updata rebuilds the whole adapter and expands every
 * group. It runs when the view is created, after a delete, and whenever the fragment is shown
 * again. A child tap plays the video locally through PlayLoacalActivity, and a long press on a
 * child asks for confirmation and deletes its record by vid. Before each initial or re-shown load
 * the application path is set from the stored user id.
 */
package com.velvadex.shengyu.we;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.velvadex.shengyu.MyApplication;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.VideoDownOverAdapter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.bean.DownTitle;
import com.velvadex.shengyu.bean.TorlevoDownloadInfo;
import com.velvadex.shengyu.db.dao.database.TorlevoDownloadSQLiteHelper;
import com.velvadex.shengyu.dialog.UIAlertView;
import com.velvadex.shengyu.kecheng.PlayLoacalActivity;
import com.velvadex.shengyu.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

public class VideoDownOverFramgnet extends BaseFragment{
    private ExpandableListView elv_listview;
    private TorlevoDownloadSQLiteHelper torlevoDownloadSQLiteHelper;
    private VideoDownOverAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vider_down_over,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyApplication app = (MyApplication) getActivity().getApplication();
        app.setPath(Preferences.getString("user_id"));
        elv_listview = (ExpandableListView) view.findViewById(R.id.elv_listview);
        // A BitmapDrawable with no bitmap draws nothing, so rows show no divider line.
        elv_listview.setDivider(new BitmapDrawable());
        torlevoDownloadSQLiteHelper = TorlevoDownloadSQLiteHelper.getInstance(getActivity());
        updata();
        elv_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                DownTitle title = (DownTitle) mAdapter.getChild(groupPosition,childPosition);
                // Plays in landscape with the row's vid and bitrate; returning true marks the
                // click handled.
                Intent intent = PlayLoacalActivity.newIntent(getActivity(), PlayLoacalActivity.PlayMode.landScape, title.vid,title.bitrate, true, true);
                getActivity().startActivity(intent);
                return true;
            }
        });
        elv_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener receives a flat position over visible rows, so it is converted to a
                // packed group and child position; for a group header the child is -1, and such
                // presses are consumed without a dialog.
                long posLong = elv_listview.getExpandableListPosition(position);
                int groupPos = (int) ExpandableListView.getPackedPositionGroup(posLong);
                int childPos = (int) ExpandableListView.getPackedPositionChild(posLong);
                if (childPos != -1 && mAdapter != null) {
                    final DownTitle downTitle = (DownTitle) mAdapter.getChild(groupPos,childPos);
                    UIAlertView.showAlertView(getActivity(), "温馨提示", "删除视频", new String[]{"取消", "确认"}, new UIAlertView.OnAlertViewClickListener() {
                        @Override
                        public void OnAlertViewClick(int i) {
                            UIAlertView.dissmiss();
                            // Index 1 is the second button; any other choice only closes the
                            // dialog. After deleting, updata reloads so the row, and a group left
                            // empty, disappear.
                            if (i == 1){
                                torlevoDownloadSQLiteHelper.delete(downTitle.vid);
                                updata();
                            }
                        }
                    });
                }
                return true;
            }
        });
    }

    /**
     * For each course title, copies its download records into DownTitle children, and a course
     * with zero children gets no group. Titles A and B where only A has two records yield one
     * group A with two children.
     */
    private void updata(){
        List<String> couseNameList = torlevoDownloadSQLiteHelper.getDloadAllTitle();
        List<DownTitle> downTitleList = new ArrayList<>();
        for (String name : couseNameList) {
            DownTitle downTitle = new DownTitle();
            downTitle.couseName = name;
            List<TorlevoDownloadInfo> titles = torlevoDownloadSQLiteHelper.getDownInfoByCouseName(name);
            List<DownTitle> titleList = new ArrayList<>();
            for (TorlevoDownloadInfo title : titles) {
                DownTitle title1 = new DownTitle();
                title1.name = title.getTitle();
                title1.fileSize = title.getFilesize();
                title1.vid = title.getVid();
                title1.bitrate = title.getBitrate();
                titleList.add(title1);
            }
            downTitle.downTitleList = titleList;
            if (titleList.size() > 0){
                downTitleList.add(downTitle);
            }
        }
        // A new adapter is built on every call, so mAdapter always matches the latest read; a
        // freshly set adapter starts collapsed, hence the expand loop.
        mAdapter = new VideoDownOverAdapter(getActivity(),downTitleList);
        elv_listview.setAdapter(mAdapter);
        for (int i = 0; i<mAdapter.getGroupCount();i++){
            elv_listview.expandGroup(i);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when becoming visible, so the list reflects the database at that moment.
        if (!hidden){
            MyApplication app = (MyApplication) getActivity().getApplication();
            app.setPath(Preferences.getString("user_id"));
            updata();
        }
    }
}
