/*
 * Shows the current user's downloads that are still in progress. onActivityCreated sets up the
 * list, the download manager and the adapter, loads once and subscribes to RxBus. Each code-10
 * message on channel 0 loads the in-progress list again and hands it to the adapter.
 */
package com.velvadex.dingtiku.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.woblog.android.downloader.callback.DownloadManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.down.ProgessCacheAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.FramgnetCacheBinding;
import com.velvadex.dingtiku.db.DownLoadManagerUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;

import rx.Subscription;
import rx.functions.Action1;

public class ProgressCacheFragment extends BaseFragment<FramgnetCacheBinding> {

    public ProgessCacheAdapter adapter;
    public DownloadManager downloadManager;

    /**
     * Bound to the main looper so that adapter updates run on the UI thread whichever thread posts
     * them.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int setContent() {
        return R.layout.framgnet_cache;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The download manager is opened for the current user id, matching the one used for
        // completed downloads.
        downloadManager = DownLoadManagerUtils.getDefaltDownloadManager(getActivity(), UserBean.getUserId());
        adapter = new ProgessCacheAdapter(getActivity());
        bindingView.rvList.setAdapter(adapter);

        loadDownloadingData();
        subscribeRefreshEvent();
    }

    /**
     * The same code-10 message on channel 0 that rebuilds the finished list also reloads this
     * list.
     */
    private void subscribeRefreshEvent() {
        Subscription mBusSubscription = RxBus.getDefault().toObservable(0, RxBusBaseMessage.class)
                .subscribe(new Action1<RxBusBaseMessage>() {
                    @Override
                    public void call(RxBusBaseMessage rxBusBaseMessage) {
                        if (rxBusBaseMessage.getCode() == 10) {
                            loadDownloadingData();
                        }
                    }
                });
        addSubscription(mBusSubscription);
    }

    private void loadDownloadingData() {

        // Posting to the handler moves the query and setData onto the main thread and runs them
        // after the work currently queued there.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // Replaces the adapter's data with a fresh query each time rather than merging it
                // with the old rows.
                adapter.setData(downloadManager.findAllDownloading());
            }
        });

    }
}
