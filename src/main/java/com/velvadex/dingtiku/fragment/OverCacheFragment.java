/*
 * Lists completed downloads grouped by parent id, with the file count and total file size of each
 * group. onActivityCreated opens the user's download manager and database, builds the list,
 * subscribes to RxBus and sets the item click handler. refreshAdapter refills the shared
 * businessList from buildGroupedList, which joins the database records from loadDownloadedBusiness
 * with each download's file path. The list is rebuilt when a code-10 message arrives on RxBus
 * channel 0 or when the group screen returns RESULT_OK.
 */
package com.velvadex.dingtiku.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.woblog.android.downloader.callback.DownloadManager;
import cn.woblog.android.downloader.domain.DownloadInfo;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.study.OverCacheActivity;
import com.velvadex.dingtiku.adapter.OverCacheAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.bean.down.MyBusinessInfLocal;
import com.velvadex.dingtiku.databinding.FramgnetCacheBinding;
import com.velvadex.dingtiku.db.DBController;
import com.velvadex.dingtiku.db.DownLoadManagerUtils;
import com.velvadex.dingtiku.utils.FileUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class OverCacheFragment extends BaseFragment<FramgnetCacheBinding> {

    /**
     * The adapter holds this same list object, so refreshAdapter clears and refills it in place.
     */
    public List<MyBusinessInfLocal> businessList;
    public DownloadManager downloadManager;
    public DBController dbController;
    public OverCacheAdapter adapter;

    @Override
    public int setContent() {
        return R.layout.framgnet_cache;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        businessList = new ArrayList<>();
        // Both the download manager and the database are opened for the current user id, so each
        // user sees only their own downloads.
        downloadManager = DownLoadManagerUtils.getDefaltDownloadManager(getActivity(), UserBean.getUserId());
        try {
            dbController = DBController.getInstance(getActivity().getApplicationContext(), UserBean.getUserId());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Must run before the click listener is set, because refreshAdapter creates the adapter on
        // its first call.
        refreshAdapter();
        subscribeRefreshEvent();

        adapter.setOnItemClickListener(new OnItemClickListener<MyBusinessInfLocal>() {
            @Override
            public void onClick(View view, MyBusinessInfLocal item, int i) {
                Bundle bundle = new Bundle();
                bundle.putString("parentid", item.getParentid());
                // Request code 200 is matched in onActivityResult, which rebuilds the list when
                // the group screen returns RESULT_OK.
                changeViewForResult(OverCacheActivity.class, bundle, 200);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && Activity.RESULT_OK == resultCode) {
            refreshAdapter();
        }
    }

    /**
     * Keeps only the finished downloads that have a stored record; a download without a record, or
     * whose lookup throws, is left out.
     */
    private List<MyBusinessInfLocal> loadDownloadedBusiness() {
        List<MyBusinessInfLocal> downloadList = new ArrayList<>();
        List<DownloadInfo> downloaded = downloadManager.findAllDownloaded();
        for (DownloadInfo info : downloaded) {
            try {
                // The record is looked up by the hash code of the download URI, the same kind of
                // key buildGroupedList uses with the record's URL.
                int id = info.getUri().hashCode();
                MyBusinessInfLocal data = dbController.findMyDownloadInfoById(id);
                if (data != null) {
                    downloadList.add(data);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return downloadList;
    }

    /**
     * Code 10 on channel 0 is the signal to rebuild; the subscription is handed to
     * addSubscription.
     */
    private void subscribeRefreshEvent() {
        Subscription mBusSubscription = RxBus.getDefault().toObservable(0, RxBusBaseMessage.class)
                .subscribe(new Action1<RxBusBaseMessage>() {
                    @Override
                    public void call(RxBusBaseMessage rxBusBaseMessage) {
                        if (rxBusBaseMessage.getCode() == 10) {
                            refreshAdapter();
                        }
                    }
                });
        addSubscription(mBusSubscription);
    }

    /**
     * On the first call this creates the adapter and sets up the RecyclerView; on later calls it
     * only notifies the adapter, since the adapter already holds businessList.
     */
    private void refreshAdapter() {
        businessList.clear();
        businessList.addAll(buildGroupedList());
        if (adapter == null) {
            adapter = new OverCacheAdapter(getActivity(), businessList);
            bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
            bindingView.rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Merges the records that share a parent id into one entry; the first record of a parent
     * supplies the name, icon, URL and other fields. Example: three files of parent "A" of sizes
     * 10, 20 and 30 give one group with count 3 and file size 60.
     */
    public final List<MyBusinessInfLocal> buildGroupedList() {
        List<MyBusinessInfLocal> downloadList = loadDownloadedBusiness();
        List<MyBusinessInfLocal> groupList = new ArrayList<>();
        Map<String, MyBusinessInfLocal> groupMap = new HashMap<>();
        MyBusinessInfLocal group;
        for (MyBusinessInfLocal data : downloadList) {
            // The download is found by the hash code of the record's URL, so that is taken as the
            // download id.
            int id = data.getUrl().hashCode();
            DownloadInfo downloadInfo = downloadManager.getDownloadById(id);
            String path = downloadInfo.getPath();

            group = groupMap.get(data.getParentid());
            if (group == null) {
                group = new MyBusinessInfLocal();
                group.setId(data.getId());
                group.setOrder(data.getOrder());
                group.setIcon(data.getIcon());
                group.setName(data.getName());
                group.setParentname(data.getParentname());
                group.setParentid(data.getParentid());
                group.setUrl(data.getUrl());
                group.setCount(1);
                group.setFilesize(FileUtils.getFileSize(new File(path)));
                groupMap.put(data.getParentid(), group);
                // Groups go into the list in the order their parent id first appears, while the
                // map is only used to find the group again.
                groupList.add(group);
            } else {
                int groupCount = group.getCount();
                long groupFileSize = group.getFilesize();
                group.setFilesize(groupFileSize + FileUtils.getFileSize(new File(path)));
                group.setCount(groupCount + 1);
            }
        }
        return groupList;
    }
}
