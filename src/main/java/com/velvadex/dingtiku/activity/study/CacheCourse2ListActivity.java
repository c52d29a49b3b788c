/*
 * Lists the downloaded videos of one cached course as an expandable list, grouped by each video's
 * item title. Rows come from the download database queried by course name. Tapping a child plays
 * the local video, and a long press asks for confirmation before removing it. Removal updates the
 * grouped map and adapter, deletes the file and its database row, and marks the result RESULT_OK.
 */
package com.velvadex.dingtiku.activity.study;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.we.LocalVideoActivity;
import com.velvadex.dingtiku.adapter.CourseCacheAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.ActivityCacheCourse2Binding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 二级缓存课程列表
 */
public class CacheCourse2ListActivity extends BaseActivity<ActivityCacheCourse2Binding> {
    public String courseName;
    /**
     * Group title to videos, in first-seen order. The adapter receives this map, and deletions
     * edit it in place before it is handed back through setMapData.
     */
    public Map<String, List<PolyvDownloadInfo>> groupedDownloads;
    public CourseCacheAdapter courseAdapter;

    /**
     * A LinkedHashMap keeps groups in the order titles first appear. For example, videos titled A,
     * B, A give {A:[1st,3rd], B:[2nd]}.
     */
    public Map<String, List<PolyvDownloadInfo>> groupByMap(List<PolyvDownloadInfo> list) {
        Map<String, List<PolyvDownloadInfo>> result = new LinkedHashMap<>();
        for (PolyvDownloadInfo bean : list) {
            if (!result.containsKey(bean.getItemTile())) {
                List<PolyvDownloadInfo> lst = new ArrayList<PolyvDownloadInfo>();
                lst.add(bean);
                result.put(bean.getItemTile(), lst);
            } else {
                result.get(bean.getItemTile()).add(bean);
            }
        }
        return result;
    }

    /**
     * Deletes the downloaded video file first and then its database row, so the item no longer
     * appears when the list is rebuilt.
     */
    public final void deleteDownloadInfo(PolyvDownloadInfo downloadInfo) {
        PolyvDownloaderManager.clearTorlevoDownload(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType()).deleteVideo();
        PolyvDownloadSQLiteHelper.getInstance(this).delete(downloadInfo);
    }

    /**
     * Expands each group by index 0 to size-1, so every group starts open; with no downloads,
     * nothing is expanded.
     */
    public final void expandAllGroups() {
        List<String> groups = new ArrayList<>(groupedDownloads.keySet());
        if (groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                bindingView.lvList.expandGroup(i);
            }
        }
    }

    public final void setupList() {
        PolyvDownloadSQLiteHelper downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        groupedDownloads = groupByMap(downloadSQLiteHelper.getDownInfoByCouseName(courseName));

        courseAdapter = new CourseCacheAdapter(this, groupedDownloads);
        bindingView.lvList.setAdapter(courseAdapter);
        expandAllGroups();
        courseAdapter.setmOnItemClickPostion(new CourseCacheAdapter.OnItemClickPostion() {
            @Override
            public void onItemGroup(int groupPostion) {

            }

            @Override
            public void onItemGroupChildren(int groupPostion, int childPostion) {
                // Plays the tapped child from local storage at the automatic bitrate.
                PolyvDownloadInfo temp = (PolyvDownloadInfo) courseAdapter.getChild(groupPostion, childPostion);
                LocalVideoActivity.intentTo(CacheCourse2ListActivity.this, LocalVideoActivity.PlayMode.landScape, temp.getVid(), PolyvBitRate.ziDong.getNum(), true, true);
            }

            @Override
            public void onItemLongGroupChildren(int groupPostion, int childPostion) {
                String groudName = (String) courseAdapter.getGroup(groupPostion);
                PolyvDownloadInfo bean = (PolyvDownloadInfo) courseAdapter.getChild(groupPostion, childPostion);
                AlertDialog.Builder dialog = new AlertDialog.Builder(CacheCourse2ListActivity.this);
                dialog.setTitle("温馨提示");
                dialog.setMessage("是否需要删除" + bean.getTitle());
                // The confirm action is on the negative button; the list is updated before the
                // file and row are deleted. Any exception is swallowed, so a failure partway
                // leaves later steps undone.
                dialog.setNegativeButton("确定", (dialog1, which) -> {
                    try {
                        List<PolyvDownloadInfo> torlevoDownloadInfos = groupedDownloads.get(groudName);
                        // Removes by index from the group's list, so childPostion must still match
                        // this list's order. A group left empty is dropped so it no longer shows
                        // as a header.
                        torlevoDownloadInfos.remove(childPostion);
                        if (torlevoDownloadInfos.size() == 0) {
                            groupedDownloads.remove(groudName);
                        }
                        courseAdapter.setMapData(groupedDownloads);
                        deleteDownloadInfo(bean);
                    } catch (Exception e) {

                    } finally {
                        // Runs even if deletion threw, so the caller is always told to refresh
                        // after a confirmed delete.
                        setResult(RESULT_OK);
                    }
                });

                dialog.setPositiveButton("取消", null);
                dialog.show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_course2);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        courseName = bundle.getString("couseName");
        setTitle(courseName);

        // Empty drawables with zero height hide the dividers between groups and between children.
        bindingView.lvList.setDivider(new BitmapDrawable());
        bindingView.lvList.setDividerHeight(0);
        bindingView.lvList.setChildDivider(new BitmapDrawable());

        setupList();
    }
}
