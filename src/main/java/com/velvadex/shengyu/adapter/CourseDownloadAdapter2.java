/*
 * A RecyclerView adapter listing saved download records, each bound by vid and bitrate to a
 * PolyvDownloader from PolyvDownloaderManager. Binding turns a record's percent and total into a
 * whole percentage, shows name, progress and sizes, and attaches click, long-click and downloader
 * listeners to the row. The progress listener writes each update into the record and the database,
 * redraws the row while its holder is still reachable, and drops the row from the list on success.
 * The status view mTvText holds the row's state: the click handler and the bulk start and pause
 * methods read its text to decide what to do next. The context and database helper are static, so
 * every instance shares the ones set by the latest constructor.
 */
package com.velvadex.shengyu.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.bean.TorlevoDownloadInfo;
import com.velvadex.shengyu.db.dao.database.TorlevoDownloadSQLiteHelper;
import com.velvadex.shengyu.dialog.UIAlertView;
import com.velvadex.shengyu.myokhttp.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CourseDownloadAdapter2 extends RecyclerView.Adapter<CourseDownloadAdapter2.CourseDownloadViewHolder> {
    /**
     * Static and overwritten by each constructor; the static showPauseSpeeView and the listeners
     * use it to format byte sizes.
     */
    private static Context mContext;
    private List<TorlevoDownloadInfo> lists;
    private RecyclerView recyclerView;
    /**
     * These four strings are both the label shown in a row and the state read back by onClick and
     * updateButtonStatus, so changing a value changes behaviour as well as text.
     */
    private static final String PAUSEED = "暂停下载";//已停止下载,暂停下载
    private static final String DOWNLOADED = "已下载";
    private static final String DOWNLOADING = "正在下载";
    private static final String WAITED = "等待下载";//未开始下载
    private static TorlevoDownloadSQLiteHelper downloadSQLiteHelper;

    public CourseDownloadAdapter2(Context context, List<TorlevoDownloadInfo> infoList, RecyclerView recyclerView) {
        this.mContext = context;
        this.lists = infoList;
        this.recyclerView = recyclerView;
        downloadSQLiteHelper = TorlevoDownloadSQLiteHelper.getInstance(mContext);//获取polyvDownloadSQLiteHelper实例

        init();
    }

    /**
     * 初始化
     */
    private void init() {
        //关联各个下载器
        for (int i = 0; i < lists.size(); i++) {
            TorlevoDownloadInfo info = lists.get(i);
            // The returned downloader is not kept; binding and the click handler look up the same
            // vid and bitrate pair again when they need it.
            PolyvDownloaderManager.getTorlevoDownloader(info.getVid(), info.getBitrate());
        }
    }

    /**
     * 全部开始
     */
    public void downloadAll() {
        ArrayList<String> vids = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            TorlevoDownloadInfo info = lists.get(i);
            long percent = info.getPercent();
            long total = info.getTotal();
            int index = 0;
            if (total != 0) {
                index = (int) (percent * 100 / total);
            }
        }

        //更新按钮状态
        updateButtonStatus(false);
        PolyvDownloaderManager.startUnfinished(vids, mContext);
    }


    /**
     * 全部暂停
     */
    public void pauseAll() {
        PolyvDownloaderManager.stopAll();

        //更新按钮状态
        updateButtonStatus(true);

        // Unlike updateButtonStatus, this loop does not skip rows reading DOWNLOADED, so every
        // visible row ends up showing PAUSEED.
        for (int i = 0; i < lists.size(); i++) {
            //刷新界面
            CourseDownloadViewHolder holder = (CourseDownloadViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            // findViewHolderForAdapterPosition gives null for rows not currently laid out; those
            // get their status from onBindViewHolder when they are bound again.
            if (holder == null) {
                continue;
            }

            //暂停显示的文字
            if (holder.mTvText != null) {
                holder.mTvText.setText(PAUSEED);
            }
        }
    }

    /**
     * 暂停下载时,显示已下载大小
     */
    private static void showPauseSpeeView(TorlevoDownloadInfo downloadInfo, TextView mTvDownloadSize) {
        long percent = downloadInfo.getPercent();
        long total = downloadInfo.getTotal();
        int index = 0;
        if (total != 0) {
            // Integer division truncates to a whole percent: percent 999 of total 1000 gives 99,
            // and a total of 0 leaves 0.
            index = (int) (percent * 100 / total);
        }
        // Example: percent 300 of total 1200 gives index 25, so a 40,000,000 byte file shows 25 *
        // 40,000,000 / 100 = 10,000,000 bytes.
        long downloadSize = index * downloadInfo.getFilesize() / 100;
        String downloadSizeStr = Formatter.formatFileSize(mContext, downloadSize);
        mTvDownloadSize.setText(downloadSizeStr);
    }

    /**
     * 缓存界面按钮状态
     *
     * @param isPaused
     */
    private void updateButtonStatus(boolean isPaused) {
        // Only rows with a holder on screen are changed here; the rest are handled when bound.
        for (int i = 0; i < getItemCount(); i++) {

            CourseDownloadViewHolder holder = (CourseDownloadViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                continue;
            }

            //已下载的不变;暂停时显示暂停下载;开始时未在下载的显示等待下载
            if (holder.mTvText != null && !holder.mTvText.getText().equals(DOWNLOADED)) {
                if (isPaused) {
                    holder.mTvText.setText(PAUSEED);
                } else {
                    if (!holder.mTvText.getText().equals(DOWNLOADING)) {
                        holder.mTvText.setText(WAITED);
                    }
                }
            }
        }
    }


    /**
     * 删除
     *
     * @param pos
     */
    public void deleteTask(int pos) {
        // pos must be a valid index in lists, or List.remove throws before the downloader or
        // database is touched. The record is removed first so the returned info can drive the
        // video and database deletes.
        TorlevoDownloadInfo info = lists.remove(pos);
        // clearTorlevoDownload hands back the downloader for this vid and bitrate, whose stored
        // video is then deleted.
        PolyvDownloaderManager.clearTorlevoDownload(info.getVid(), info.getBitrate()).deleteVideo();
        downloadSQLiteHelper.delete(info);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public CourseDownloadViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        // The viewType argument equals the position, because getItemViewType returns the position.
        Log.e("wlf", "onCreateViewHolder,viewType(==position):" + arg1);
        if (arg0 == null) {
            return null;
        }

        View view = View.inflate(arg0.getContext(), R.layout.item_video_down, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CourseDownloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseDownloadViewHolder arg0, int position) {

        TorlevoDownloadInfo downloadInfo = lists.get(position);
        String vid = downloadInfo.getVid();
        int bitrate = downloadInfo.getBitrate();
        long percent = downloadInfo.getPercent();
        long total = downloadInfo.getTotal();
        String fileName = downloadInfo.getTitle();
        long filesize = downloadInfo.getFilesize();
        int index = 0;
        if (total != 0) {
            // Same truncating percentage as in showPauseSpeeView; index is 0 to 100 when percent
            // does not exceed total.
            index = (int) (percent * 100 / total);
        }


        //显示文件名
        arg0.mTvFileName.setText(fileName);

        //显示进度
        arg0.mPbProgress.setProgress(index);

        PolyvDownloader torlevoDownloader = PolyvDownloaderManager.getTorlevoDownloader(vid, bitrate);

        //显示按钮状态
        if (index == 100) {
            arg0.mTvText.setText(DOWNLOADED);
        } else if (torlevoDownloader.isDownloading()) {
            arg0.mTvText.setText(DOWNLOADING);
        } else if (PolyvDownloaderManager.isWaitingDownload(vid, bitrate)) {
            arg0.mTvText.setText(WAITED);
        } else {
            arg0.mTvText.setText(PAUSEED);
        }

        //已下载文件大小
        String downloadSize = Formatter.formatFileSize(mContext, (long) (index * filesize / 100.0F));
        arg0.mTvDownloadSize.setText(downloadSize + "/");

        //总大小
        arg0.mTvTotalSize.setText("" + Formatter.formatFileSize(mContext, filesize));

        //item点击监听
        arg0.main.setOnClickListener(new DownloadOnClickListener(downloadInfo, arg0));

        //长按删除
        arg0.main.setOnLongClickListener(new View.OnLongClickListener() {
            // The position at bind time, looked up again on the long press because a finished
            // download's row leaves the list without the later rows being bound again. It is
            // passed to deleteTask when the dialog is confirmed.
            private int pos = position;

            @Override
            public boolean onLongClick(final View arg0) {
                // indexOf returns -1 if the record is no longer in lists.
                pos = lists.indexOf(downloadInfo);
                UIAlertView.showAlertView(mContext, "温馨提示", "删除视频", new String[]{"取消", "确认"}, new UIAlertView.OnAlertViewClickListener() {
                    @Override
                    public void OnAlertViewClick(int index) {
                        // Index 1 is the second button, "确认"; any other choice only closes the
                        // dialog.
                        if (index == 1) {
                            deleteTask(pos);
                            CourseDownloadAdapter2.this.notifyDataSetChanged();
                        }
                        UIAlertView.dissmiss();
                    }
                });
                return true;
            }
        });


        //holder监听下载
        arg0.setDownloadListener(torlevoDownloader, downloadInfo, position);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private class DownloadOnClickListener implements View.OnClickListener {
        private TorlevoDownloadInfo downloadInfo;
        private CourseDownloadViewHolder courseDownloadViewHolder;

        public DownloadOnClickListener(TorlevoDownloadInfo downloadInfo, CourseDownloadViewHolder courseDownloadViewHolder) {
            this.downloadInfo = downloadInfo;
            this.courseDownloadViewHolder = courseDownloadViewHolder;
        }

        @Override
        public void onClick(View v) {
            final String vid = downloadInfo.getVid();
            final int bitrate = downloadInfo.getBitrate();
            final PolyvDownloader torlevoDownloader = PolyvDownloaderManager.getTorlevoDownloader(vid, bitrate);

            // The status text decides the action: DOWNLOADED does nothing, PAUSEED or any other
            // text starts the download, and DOWNLOADING or WAITED stops it.
            if (courseDownloadViewHolder.mTvText.getText().equals(DOWNLOADED)) {// 已下载
                return;
            } else if (!courseDownloadViewHolder.mTvText.getText().equals(DOWNLOADING)
                    && !courseDownloadViewHolder.mTvText.getText().equals(WAITED)) {// 开始下载
                // DOWNLOADING is set before start so the row changes at once; the check below
                // replaces it with WAITED when the manager has queued the download without running
                // it.
                courseDownloadViewHolder.mTvText.setText(DOWNLOADING);
                torlevoDownloader.start(mContext);

                //显示等待下载效果
                if (!torlevoDownloader.isDownloading() && PolyvDownloaderManager.isWaitingDownload(vid, bitrate)) {
                    courseDownloadViewHolder.mTvText.setText(WAITED);
                }
            } else {// 暂停下载
                courseDownloadViewHolder.mTvText.setText(PAUSEED);
                torlevoDownloader.stop();
            }
        }
    }

    public final class CourseDownloadViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvFileName;//文件名字
        private ProgressBar mPbProgress;//进度条
        private TextView mTvDownloadSize;//已下载大小
        private TextView mTvTotalSize;//总大小
        private TextView mTvText;//状态

        private LinearLayout main;

        public CourseDownloadViewHolder(View itemView) {
            super(itemView);
            mTvFileName = (TextView) itemView.findViewById(R.id.tvFileName);
            mPbProgress = (ProgressBar) itemView.findViewById(R.id.pbProgress);
            mTvDownloadSize = (TextView) itemView.findViewById(R.id.tvDownloadSize);
            mTvTotalSize = (TextView) itemView.findViewById(R.id.tvTotalSize);
            mTvText = (TextView) itemView.findViewById(R.id.tvText);

            main = (LinearLayout) itemView.findViewById(R.id.main);
        }

        /**
         * Both listeners hold the holder only weakly, so a holder dropped by RecyclerView stops
         * receiving updates instead of being kept alive by a downloader.
         */
        public void setDownloadListener(PolyvDownloader torlevoDownloader, TorlevoDownloadInfo downloadInfo, int position) {
            //下载监听
            torlevoDownloader.setTorlevoDownloadProressListener(new MyDownloadListener(mContext, this, downloadInfo, position));
            torlevoDownloader.setTorlevoDownloadStartListener(new MyDownloaderStartListener(this, position));
        }
    }

    // 下载开始监听器  ----------------------------------------
    private static class MyDownloaderStartListener implements IPolyvDownloaderStartListener {
        /**
         * Weak so the downloader that keeps this listener does not keep the row's views reachable.
         */
        private WeakReference<CourseDownloadViewHolder> viewHolder;
        private int position;

        public MyDownloaderStartListener(CourseDownloadViewHolder viewHolder, int position) {
            this.viewHolder = new WeakReference(viewHolder);
            this.position = position;
        }

        private boolean canUpdateView() {
            return viewHolder.get() != null;
        }

        @Override
        public void onStart() {
            if (canUpdateView()) {
                viewHolder.get().mTvText.setText(DOWNLOADING);
            }
        }
    }

    // 下载进度监听器  ----------------------------------------
    private class MyDownloadListener implements IPolyvDownloaderProgressListener {
        private WeakReference<Context> contextWeakReference;
        private WeakReference<CourseDownloadViewHolder> viewHolder;
        private TorlevoDownloadInfo downloadInfo;
        private int position;
        /**
         * The last total reported by onDownload, kept so onDownloadSuccess can mark the record
         * complete with the same value.
         */
        private long total;

        MyDownloadListener(Context context, CourseDownloadViewHolder viewHolder, TorlevoDownloadInfo info, int position) {
            this.contextWeakReference = new WeakReference(context);
            this.viewHolder = new WeakReference(viewHolder);
            this.downloadInfo = info;
            this.position = position;
        }

        private boolean canUpdateView() {
            return viewHolder.get() != null;
        }

        @Override
        public void onDownload(long current, long total) {
            LogUtils.i("devlog", "当前京都" + current);
            this.total = total;
            downloadInfo.setPercent(current);
            downloadInfo.setTotal(total);
            // Progress goes to the record and database on every callback, even when the holder is
            // gone, so a later bind shows the current percentage.
            downloadSQLiteHelper.update(downloadInfo, current, total);
            if (canUpdateView()) {
                // Example: current 450 of total 1800 gives 25, matching the percentage used in
                // onBindViewHolder.
                int index = (int) (current * 100 / total);
                viewHolder.get().mPbProgress.setProgress(index);
                String downloadSize = Formatter.formatFileSize(mContext, (long) (downloadInfo.getFilesize() * index / 100.0F));
                viewHolder.get().mTvDownloadSize.setText(downloadSize + "/");
            }
        }

        @Override
        public void onDownloadSuccess() {
            // With no progress callback total is still 0; storing 1 for both percent and total
            // makes a later bind compute 1 * 100 / 1 = 100 and show DOWNLOADED.
            if (total == 0) {
                total = 1;
            }
            downloadInfo.setPercent(total);
            downloadInfo.setTotal(total);
            downloadSQLiteHelper.update(downloadInfo, total, total);
            if (canUpdateView()) {
                viewHolder.get().mTvText.setText(DOWNLOADED);
                // position is the 0-based position at bind time, shown 1-based; it can differ from
                // the row's current place after earlier removals.
                Toast.makeText(mContext, "第" + (position + 1) + "个任务下载成功", Toast.LENGTH_SHORT).show();

                // The row is looked up by its record, since an earlier removal shifts the
                // positions fixed at bind. Any exception from removing it is swallowed and leaves
                // the list unchanged.
                try {
                    // If the record is already gone, indexOf gives -1 and remove throws, which the
                    // catch below absorbs.
                    int current = lists.indexOf(downloadInfo);
                    lists.remove(current);
                    //删除当前item
                    CourseDownloadAdapter2.this.notifyItemRemoved(current);

                } catch (Exception e) {

                }
            }
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason error) {
            if (canUpdateView()) {
                viewHolder.get().mTvText.setText(PAUSEED);
                viewHolder.get().mTvText.setSelected(true);
                showPauseSpeeView(downloadInfo, viewHolder.get().mTvText);

                // Every message starts with the task number and ends with the error code appended
                // after the switch.
                String failMsg = "第" + (position + 1) + "个任务";
                PolyvDownloaderErrorReason.ErrorType type = error.getType();
                switch (type) {
                    case GET_VIDEO_INFO_ERROR:
                        failMsg = failMsg + "视频信息加载异常，请重新下载";
                        break;
                    case HLS_15X_ERROR:
                        failMsg = failMsg + "视频不支持1.5倍速，无法下载";
                        break;
                    case DOWNLOAD_TS_ERROR:
                        failMsg = failMsg + "视频文件下载失败，请重新下载";
                        break;
                    case RUNTIME_EXCEPTION:
                        failMsg = failMsg + "下载中异常，请重新下载";
                        break;
                    case DIR_SPACE_LACK:
                        failMsg = failMsg + "检测到移动设备存储空间不足，请清除存储空间再重新下载";
                        break;
                    case EXTRA_DIR_IS_NUll:
                        failMsg = failMsg + "检测到资源目录未设置，请先设置存储目录再重新下载";
                        break;
                    case NOT_CREATE_EXTRA_DIR:
                        failMsg = failMsg + "资源目录创建失败，无法下载";
                        break;
                    case DOWNLOAD_DIR_IS_NUll:
                        failMsg = failMsg + "检测到存储目录未设置，请先设置存储目录再重新下载";
                        break;
                    case NOT_CREATE_DIR:
                        failMsg = failMsg + "视频存储目录创建失败，无法下载";
                        break;
                    case HLS_SPEED_TYPE_IS_NULL:
                        failMsg = failMsg + "视频速度类型错误，请设置了速度类型后重新下载";
                        break;
                    case VID_ERROR:
                        failMsg = failMsg + "视频id不正确，无法播放视频";
                        break;
                    case WRITE_EXTERNAL_STORAGE_DENIED:
                        failMsg = failMsg + "检测到拒绝写入存储设备，请先为应用程序分配权限，再重新下载";
                        break;
                    case M3U8_NOT_DATA:
                        failMsg = failMsg + "视频信息加载失败，请重新下载";
                        break;
                    // Adds no text, so this message is only the task number followed by the error
                    // code.
                    case VIDEO_LOAD_FAILURE:
                        break;
                    case HLS_15X_URL_ERROR:
                        failMsg = failMsg + "视频下载地址异常，请重新下载";
                        break;
                    case VIDEO_NULL:
                        failMsg = failMsg + "视频信息加载失败，请重新下载";
                        break;
                    case VID_IS_NULL:
                        failMsg = failMsg + "视频id不正确，请设置正确的视频id进行播放";
                        break;
                    case MULTIMEDIA_LIST_EMPTY:
                        failMsg = failMsg + "视频文件数据加载失败，请重新下载";
                        break;
                    case VIDEO_STATUS_ERROR:
                        failMsg = failMsg + "视频状态异常，无法下载";
                        break;
                    case QUESTION_NOT_DATA:
                        failMsg = failMsg + "视频问答数据加载失败，请重新下载";
                        break;
                    case MULTIMEDIA_EMPTY:
                        failMsg = failMsg + "视频下载失败，请重新下载";
                        break;
                    case NOT_PERMISSION:
                        failMsg = failMsg + "非法下载";
                        break;
                    case CAN_NOT_MKDIR:
                        failMsg = failMsg + "视频存储目录创建失败";
                        break;
                    default:
                        failMsg = failMsg + "下载异常，请联系管理员或者客服";
                        break;
                }
                // The numeric code from the error type is appended so the dialog names the exact
                // failure.
                failMsg += "(error code " + error.getType().getCode() + ")";

                // The dialog is built from the weakly held context passed in at bind, and is shown
                // only when the holder is still reachable.
                AlertDialog.Builder builder = new AlertDialog.Builder(contextWeakReference.get());
                builder.setTitle("错误");
                builder.setMessage(failMsg);
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            /**
                             * 使对话框消失
                             */
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.show();
            }
        }
    }
}
