/*
 * Lists the courses whose videos have finished downloading, each with its videos and total size,
 * and opens a course's file list when it is tapped. loadFinishedCourses reads the local download
 * database on the calling thread and replaces the contents of titles, the list shared with the
 * adapter. It runs when the view is created, when the fragment is shown again, and when the course
 * list screen returns RESULT_OK.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.study.CacheCourse2ListActivity;
import com.velvadex.dingtiku.adapter.CacheFinishAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.DownTitle;
import com.velvadex.dingtiku.databinding.FragmentCacheFinishBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 已缓存页面
 **/
@SuppressLint("ValidFragment")
public class CacheFinishFragment extends BaseFragment<FragmentCacheFinishBinding> {


    public List<DownTitle> titles = new ArrayList<>();
    public CacheFinishAdapter adapter;

    /**
     * Rebuilds the downloaded list from the local Torlevo database. Each course becomes a header
     * carrying its downloaded videos and the sum of their file sizes.
     */
    public final void loadFinishedCourses() {
        List<CourseBean> finshCourses = PolyvDownloadSQLiteHelper.getInstance(getActivity()).getDownLoadFinshAllCourseBean();
        List<DownTitle> tempList = new ArrayList<>();
        for (CourseBean course : finshCourses) {
            DownTitle downTitle = new DownTitle();
            downTitle.couseName = course.name;
            downTitle.cousePic = course.image;
            // Videos are matched by course name, so the name is the only link between a course and
            // its files.
            List<PolyvDownloadInfo> infos = PolyvDownloadSQLiteHelper.getInstance(getActivity()).getDownInfoByCouseName(course.name);
            long size = 0;
            List<DownTitle> tList = new ArrayList<>();
            for (PolyvDownloadInfo downloadInfo : infos) {
                DownTitle city = new DownTitle();
                city.name = downloadInfo.getTitle();
                city.fileSize = downloadInfo.getFilesize();
                city.vid = downloadInfo.getVid();
                city.bitrate = downloadInfo.getBitrate();
                tList.add(city);
                // Sums the size of each video. For example, two videos of 10 and 15 units give the
                // header a fileSize of 25.
                size+=city.fileSize;
            }
            downTitle.fileSize = size;
            downTitle.downTitleList = tList;
            // Courses with no downloaded video rows are dropped instead of showing an empty
            // header.
            if (tList.size() > 0) {
                tempList.add(downTitle);
            }
        }

        // The new list is built in tempList first, so titles changes in one step right before the
        // adapter is notified.
        titles.clear();
        titles.addAll(tempList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_cache_finish;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CacheFinishAdapter(getActivity(), titles);
        bindingView.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener((v, info, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("couseName", info.couseName);
            // Request code 200 ties this launch to the check in onActivityResult.
            changeViewForResult(CacheCourse2ListActivity.class, bundle, 200);
        });
        loadFinishedCourses();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the course screen reports RESULT_OK. Other results leave the list as
        // it is.
        if (requestCode == 200 && Activity.RESULT_OK == resultCode) {
            loadFinishedCourses();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes each time the fragment goes from hidden to shown.
        if (!hidden) {
            loadFinishedCourses();
        }
    }
}
