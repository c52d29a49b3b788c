/*
 * Loads a course's chapters from the server, shows them fully expanded in an expandable list, and
 * lets the user tick single videos for offline download. Tapping a video flips its isCheck flag.
 * The download button gathers every ticked video and stamps each one with its chapter's order and
 * title. For each video it then fetches metadata on a background task, picks a bitrate, records
 * the entry in the SDK's download database and starts a downloader. The course must be loaded
 * first, because its name and image go into every download record. The second button opens the
 * cache screen.
 */
package com.velvadex.dingtiku.activity.study;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.CourseDownAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityDownListBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows a course's chapters with their videos as checkable children, and queues each checked video
 * for offline download through the Torlevo downloader.
 */
public class DownListActivity extends BaseActivity<ActivityDownListBinding> implements View.OnClickListener {
    /**
     * Read from the "id" entry of the "bundle" extra, so callers must always send that bundle.
     */
    public String courseId;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    public List<CourseBean> courseList;
    /**
     * Stays null until the details request succeeds; while it is null onClick ignores the download
     * button.
     */
    public CourseBean course;
    public CourseDownAdapter adapter;
    /**
     * Shared SDK download database, used to skip videos that are already queued.
     */
    public PolyvDownloadSQLiteHelper downloadHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_down_list);
        setTitle("下载列表");
        downloadHelper = PolyvDownloadSQLiteHelper.getInstance(this);
        Bundle extras = getIntent().getBundleExtra("bundle");
        courseId = extras.getString("id");
        courseList = new ArrayList<CourseBean>();

        // Empty drawables plus a zero height remove both the group and the child dividers.
        bindingView.lvList.setDivider(new BitmapDrawable());
        bindingView.lvList.setDividerHeight(0);
        bindingView.lvList.setChildDivider(new BitmapDrawable());
        adapter = new CourseDownAdapter(this, courseList);
        bindingView.lvList.setAdapter(adapter);
        adapter.setmOnItemClickPostion(new CourseDownAdapter.OnItemClickPostion() {
            @Override
            public void onItemGroup(int position) {

            }

            @Override
            public void onItemGroupChildren(int groupPosition, int childrenPosition) {
                // Only the tapped child's flag is toggled; groups carry no selection, which is why
                // onItemGroup does nothing.
                courseList.get(groupPosition).children.get(childrenPosition).isCheck = !courseList.get(groupPosition).children.get(childrenPosition).isCheck;
                adapter.notifyDataSetChanged();
            }
        });
        bindingView.cdtDownload.setOnClickListener(this);
        bindingView.cdtLook.setOnClickListener(this);
        loadCourseDetails();
    }

    public final void loadCourseDetails() {
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the callbacks can touch the adapter and the list directly.
        HttpClient.Builder.getZkdsBuilder().getVideoCourseDetails(courseId, UserBean.getUserId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<CourseBean>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<CourseBean> baseBean) {
                        course = baseBean.data;
                        courseList.clear();
                        // The chapters are course.videoInfos, and each chapter's children are its
                        // videos.
                        courseList.addAll(course.videoInfos);
                        adapter.notifyDataSetChanged();
                        // Groups are expanded after the notify, so their count matches the new
                        // data.
                        expandAllGroups(DownListActivity.this);
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<CourseBean> responseBean, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cdt_download) {
            if (course != null) {
                List<CourseBean> list = getCheckedChildren();
                if (list.size() > 0) {
                    // Each ticked video starts its own metadata task, so the downloads are queued
                    // concurrently and finish in no fixed order.
                    for (CourseBean baseBeansons2 : list) {
                        startDownload(baseBeansons2);
                    }
                    // The toast is shown as soon as the tasks are scheduled, before any of them
                    // has finished.
                    ToastUtil.showToast("开始下载");
                } else {
                    ToastUtil.showToast("请选择视频");
                }
            }
        } else if (v.getId() == R.id.cdt_look) {
            changeView(OverCache2Activity.class, null);
        }
    }

    /**
     * Loads metadata for one video URL off the main thread. The callback rejects a null result or
     * a player error with a toast, then builds a download record and starts a downloader for it.
     */
    public final void startDownload(CourseBean baseBeansons2) {
        LoadVideoInfoTask task = new LoadVideoInfoTask(vo -> {
            if (vo == null) {
                Toast.makeText(this, "获取下载信息失败，请重试", Toast.LENGTH_SHORT).show();
                return;
            }
            // A player error code that is non-null and not "0" means the video can't be served.
            // The Chinese tip is preferred, and the English one is used when the Chinese tip is
            // empty.
            if (vo.getPlayerErrorCode() != null && !vo.getPlayerErrorCode().equals("0")) {
                String errorTips = vo.getPlayerErrorTipsZhCn();
                if (TextUtils.isEmpty(errorTips)) {
                    errorTips = vo.getPlayerErrorTipsEn();
                }
                Toast.makeText(this, errorTips, Toast.LENGTH_LONG).show();
                return;
            }
            //              支持下载多清晰度视频，默认下载低清晰度
            int videoBitrate = 1;
            // Bitrate 1 is kept unless the names derived from vo.getDfNum() include "高清". For
            // example, if those names contain "高清" at any position, the loop breaks and the
            // bitrate becomes 2.
            boolean isBitrate2 = false;
            String[] bitrates = PolyvBitRate.getBitRateNameArray(vo.getDfNum());
            if (bitrates != null && bitrates.length > 0) {
                for (String item : bitrates) {
                    if (Objects.equals(item, "高清")) {
                        isBitrate2 = true;
                        break;
                    }
                }
            }
            if (isBitrate2) {
                //下载高清
                videoBitrate = 2;
            }
            // The file size is looked up for the chosen bitrate, so the record's size matches the
            // stream that will be downloaded.
            PolyvDownloadInfo downloadInfo = new PolyvDownloadInfo(baseBeansons2.url,
                    vo.getDuration(),
                    vo.getFileSizeMatchVideoType(videoBitrate, 0),
                    videoBitrate, baseBeansons2.title);
            downloadInfo.setFileType(0);
            downloadInfo.setCourseName(course.name);
            downloadInfo.setCoursePic(course.image);
            // orders comes from the video itself, while itemOrders and itemTitle were copied from
            // its chapter in getCheckedChildren.
            downloadInfo.setOrders(baseBeansons2.orders);
            downloadInfo.setItemOrders(baseBeansons2.itemOrders);
            downloadInfo.setItemTile(baseBeansons2.itemTitle);
            Log.i("videoAdapter", downloadInfo.toString());
            // A null helper or an existing record both end here with the "queued" toast, so a
            // repeat tap never inserts a duplicate or starts a second downloader.
            if (downloadHelper == null || downloadHelper.isAdd(downloadInfo)) {
                runOnUiThread(() -> Toast.makeText(this, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show());
                return;
            }
            // The record is inserted before the downloader starts, so the entry exists before any
            // progress callback fires.
            downloadHelper.insert(downloadInfo);
            // 创建下载器
            PolyvDownloader downloader = PolyvDownloaderManager.getTorlevoDownloader(baseBeansons2.url, videoBitrate, downloadInfo.getFileType());
//             设置下载进度监听
            downloader.setTorlevoDownloadProressListener2(new MyDownloadListener(DownListActivity.this, downloadInfo));
//             开始下载
            downloader.start(this);
            adapter.notifyDataSetChanged();
        });
        // The URL is the task's only parameter and is read back as strings[0].
        task.execute(baseBeansons2.url);
    }

    /**
     * Declared static so it holds no implicit activity reference; only the listener passed in
     * links it to the caller.
     */
    public static class LoadVideoInfoTask extends AsyncTask<String, Void, PolyvVideoVO> {
        public final ILoadVideoInfoListener listener;

        public LoadVideoInfoTask(ILoadVideoInfoListener listener) {
            this.listener = listener;
        }

        @Override
        public PolyvVideoVO doInBackground(String... strings) {
            // Any exception while loading becomes null, which the listener treats as a failure.
            try {
                return PolyvSDKUtil.loadVideoJSON2Video(strings[0]);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(PolyvVideoVO torlevoVideoVO) {
            super.onPostExecute(torlevoVideoVO);
            listener.onVideoInfoLoaded(torlevoVideoVO);
        }
    }

    public interface ILoadVideoInfoListener {
        void onVideoInfoLoaded(PolyvVideoVO vo);
    }

    /**
     * 自定义Listener
     */
    public static class MyDownloadListener implements IPolyvDownloaderProgressListener2 {

        /**
         * A weak reference lets the activity be collected while the download continues; once it is
         * gone, error toasts are skipped.
         */
        public WeakReference<Context> contextRef;
        public PolyvDownloadInfo downloadInfo;
        /**
         * Holds the latest total reported by onDownload, not a running count.
         */
        public long downloadedBytes;
        private final PolyvDownloadSQLiteHelper helper;

        public MyDownloadListener(Context context, PolyvDownloadInfo downloadInfo) {
            contextRef = new WeakReference<>(context);
            this.downloadInfo = downloadInfo;
            helper = PolyvDownloadSQLiteHelper.getInstance(context);
        }

        @Override
        public void onDownload(long current, long total) {
            // 保存文件总字节数
            downloadedBytes = total;
        }

        @Override
        public void onDownloadSuccess(int bitrate) {
            // 下载完成的处理
            if (downloadedBytes == 0) {
                // A zero total is raised to 1, so the record is written as 1 of 1 bytes rather
                // than 0 of 0.
                downloadedBytes = 1;
            }
            // The bitrate reported by the downloader replaces the one chosen when the download
            // started.
            downloadInfo.setBitrate(bitrate);
            // 下载完成后更新下载信息
            helper.update(downloadInfo, downloadedBytes, downloadedBytes);
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason errorReason) {
            // 下载失败的处理
            String errorMsg = PolyvErrorMessageUtils.getDownloaderErrorMessage(
                    errorReason.getType(), downloadInfo.getFileType())
                    + "(error code " + errorReason.getType().getCode() + ")";

            if (contextRef.get() != null) {
                Toast.makeText(contextRef.get(), errorMsg, Toast.LENGTH_LONG).show();
            }
        }
    } // end custom download listener

    public PolyvDownloadSQLiteHelper getDownloadHelper() {
        return downloadHelper;
    }

    /**
     * Returns a new list of ticked videos across all chapters, each stamped with its chapter's
     * orders and title. For example, a ticked video under a chapter with orders 3 and title
     * "Intro" gets itemOrders 3 and itemTitle "Intro". The isCheck flags are left set.
     */
    public final List<CourseBean> getCheckedChildren() {
        List<CourseBean> list = new ArrayList<CourseBean>();
        for (CourseBean baseBeans : courseList) {
            for (CourseBean baseBeansons : baseBeans.children) {
                if (baseBeansons.isCheck) {
                    baseBeansons.itemOrders = baseBeans.orders;
                    baseBeansons.itemTitle = baseBeans.title;
                    list.add(baseBeansons);
                }
            }
        }
        return list;
    }

    /**
     * Expands one group per chapter; it does nothing before the course loads or when the course
     * has no chapters.
     */
    private void expandGroups() {
        if (course != null && course.videoInfos != null && course.videoInfos.size() > 0) {
            for (int i = 0; i < course.videoInfos.size(); i++) {
                bindingView.lvList.expandGroup(i);
            }
        }
    }

    /**
     * Static entry point that the observer callback uses to reach expandGroups.
     */
    private static void expandAllGroups(DownListActivity activity) {
        activity.expandGroups();
    }
}
