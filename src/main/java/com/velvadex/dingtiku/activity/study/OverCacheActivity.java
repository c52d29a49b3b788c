/*
 * Lists finished downloads whose local database record belongs to the parent id passed in the
 * launch bundle, and lets the user delete one by long-pressing it. refreshList refills the shared
 * downloads list from queryParentDownloads, builds the adapter on the first call or notifies it
 * later, then switches between the empty and content states. Deleting removes the entry from the
 * download manager, its database record and its file, then refreshes. It sets RESULT_OK when the
 * list ends up empty.
 */
package com.velvadex.dingtiku.activity.study;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.woblog.android.downloader.DownloadService;
import cn.woblog.android.downloader.domain.DownloadInfo;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.OverTwoAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.bean.down.MyBusinessInfLocal;
import com.velvadex.dingtiku.databinding.ActivityOvercacheBinding;
import com.velvadex.dingtiku.db.DBController;
import com.velvadex.dingtiku.utils.FileUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.mymodule.base.baseadapter.OnItemLongClickListener;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OverCacheActivity extends BaseActivity<ActivityOvercacheBinding> {

    /**
     * Key under which the launch bundle carries the parent id that filters the downloads.
     */
    public static final String PARENTID = "parentid";
    /**
     * The adapter is given this same list instance, so refreshList clears and refills it in place;
     * assigning a new list would leave the adapter drawing stale rows.
     */
    public List<DownloadInfo> downloads = new ArrayList<>();
    public OverTwoAdapter adapter;

    public String parentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overcache);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Relies on the intent carrying a "bundle" extra; getBundleExtra returns null when it is
        // absent, and this line would then throw.
        parentId = bundle.getString(PARENTID);

        setTitle("缓存");

        // Must run before the listener below is attached, because the first refreshList call is
        // what creates the adapter.
        refreshList();

        adapter.setOnItemLongClickListener(new OnItemLongClickListener<DownloadInfo>() {

            @Override
            public void onLongClick(DownloadInfo value, int position) {
                showDeleteDialog(value);
            }
        });
    }

    private void refreshList() {
        downloads.clear();
        downloads.addAll(queryParentDownloads());
        // The first call sets the layout manager and adapter; later calls, such as after a delete,
        // only notify so the existing adapter redraws the refilled list.
        if (adapter == null) {
            bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
            adapter = new OverTwoAdapter(this, downloads);
            bindingView.rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        if (downloads.size() == 0) {
            showEmpty();
        } else {
            showSuccess();
        }
    }

    public final void showDeleteDialog(DownloadInfo downloadInfo) {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("是否删除视频")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除
                        if (downloadInfo != null) {
                            DownloadService.downloadManager.remove(downloadInfo);
                            try {
                                // Local records are keyed by the hash code of the download URI,
                                // the same key queryParentDownloads uses to find them.
                                DBController.getInstance(OverCacheActivity.this, UserBean.getUserId()).deleteMyDownloadInfo(downloadInfo.getUri().hashCode());
                            } catch (SQLException throwables) {
                                throwables.printStackTrace();
                            }
                            FileUtils.delete(downloadInfo.getPath());
                            // Posts an RxBus message with code 12 on channel 0 once the download
                            // is gone.
                            RxBus.getDefault().post(0, new RxBusBaseMessage(12, null));
                            refreshList();
                            // When the last item has been removed, RESULT_OK is returned to the
                            // caller; otherwise the result is left unset.
                            if (downloads.size() == 0) {
                                setResult(RESULT_OK);
                            }
                        }
                        dialog.dismiss();
                    }
                }).create().show();

    }


    /**
     * Walks every finished download and looks up its local record by URI hash code, keeping the
     * download only when that record's parent id equals parentId. Downloads without a record are
     * skipped, a database error skips only that entry, and an empty or null parentId yields an
     * empty list. Example: three finished downloads with record parent ids A, B and A and a
     * parentId of A return the first and third, in download manager order.
     */
    public final List<DownloadInfo> queryParentDownloads() {
        List<DownloadInfo> downloadInfos = new ArrayList<>();
        List<DownloadInfo> downloads2 = DownloadService.downloadManager.findAllDownloaded();
        for (DownloadInfo downloadInfo : downloads2) {
            try {
                MyBusinessInfLocal myDownloadInfo = DBController.getInstance(this, UserBean.getUserId()).findMyDownloadInfoById(downloadInfo.getUri().hashCode());
                if (myDownloadInfo == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(parentId) && myDownloadInfo.getParentid().equals(parentId)) {
                    downloadInfos.add(downloadInfo);
                }
            } catch (SQLException throwables) {
                throwables.printStackTrace();
            }
        }
        return downloadInfos;
    }
}
