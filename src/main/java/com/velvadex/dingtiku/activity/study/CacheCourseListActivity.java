/*
 * Shows the downloaded videos of one cached course as a flat RecyclerView list loaded from the
 * download database by course name. Tapping a row plays the local video in landscape. A long press
 * confirms deletion, which removes the file, the database row and the list entry, then sets
 * RESULT_OK.
 */
package com.velvadex.dingtiku.activity.study;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.we.LocalVideoActivity;
import com.velvadex.dingtiku.adapter.VideoListAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.databinding.FragmentCacheFinishBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一级缓存课程列表
 */
public class CacheCourseListActivity extends BaseActivity<FragmentCacheFinishBinding> {
    public String courseName;
    public VideoListAdapter videoAdapter;
    /**
     * Same list instance given to VideoListAdapter, so edits here followed by notifyDataSetChanged
     * update the rows.
     */
    public List<PolyvDownloadInfo> downloadList = new ArrayList<>();


    public Map<String, List<PolyvDownloadInfo>> groupByMap(List<PolyvDownloadInfo> list) {
        Map<String, List<PolyvDownloadInfo>> result = new HashMap<>();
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
     * 删除下载文件
     */
    private void deleteDownload(final PolyvDownloadInfo downloadInfo) {
        PolyvDownloaderManager.clearTorlevoDownload(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType()).deleteVideo();
        PolyvDownloadSQLiteHelper.getInstance(this).delete(downloadInfo);
        downloadList.remove(downloadInfo);
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cache_finish);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        courseName = bundle.getString("couseName");
        setTitle(courseName);

        // Loads every download row stored under this course name.
        List<PolyvDownloadInfo> lst = PolyvDownloadSQLiteHelper.getInstance(this).getDownInfoByCouseName(courseName);
        groupByMap(lst);
        downloadList.clear();
        downloadList.addAll(lst);


        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new VideoListAdapter(this, downloadList);
        bindingView.rvList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((view, bean, postion) -> {
            // Starts local playback of the tapped video at the automatic bitrate.
            LocalVideoActivity.intentTo(this, LocalVideoActivity.PlayMode.landScape, bean.getVid(), PolyvBitRate.ziDong.getNum(), false, true);
        });


        videoAdapter.setOnItemLongClickListener((bean, postion) -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("温馨提示");
            dialog.setMessage("是否需要删除" + bean.getTitle());
            dialog.setNegativeButton("确定", (dialog1, which) -> {
                // Looks the item up again by position when the user confirms, not by the
                // long-pressed bean, so it relies on downloadList still holding that index.
                PolyvDownloadInfo downloadInfo = downloadList.get(postion);
                deleteDownload(downloadInfo);
                // Tells the caller to refresh its cache list after a confirmed delete.
                setResult(RESULT_OK);
            });
            dialog.setPositiveButton("取消", null);
            dialog.show();

        });
    }
}
