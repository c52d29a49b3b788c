/*
 * Shows the unfinished download tasks as list rows with progress and keeps them current from the
 * SDK's downloader callbacks. The constructor attaches one ProgressListener per task. Each
 * callback writes the new byte counts through PolyvDownloadSQLiteHelper.update, which also copies
 * them into the shared PolyvDownloadInfo. It then rebinds only that task's visible row through
 * updateRow instead of redrawing the whole list. A finished task and the tasks passed to
 * deleteBitchTask are removed from the backing list in place, and that list is the caller's own.
 */
package com.easefun.polyvsdk.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.util.PolyvErrorMessageUtils;
import com.velvadex.dingtiku.databinding.ItemCacheProcessBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists unfinished download tasks with their progress. Each row is an item_cache_process row with
 * a check box in front of it, shown in edit mode. The adapter listens to every task's downloader:
 * progress is stored and shown, a finished task leaves the list (and the success listener is
 * told). Outside edit mode a tap (re)starts a task that is not running.
 */
public class PolyvDownloadListViewAdapter extends BaseAdapter {
    /**
     * The caller's own list, not a copy, so removals here change it for the caller too. remove and
     * indexOf find entries by identity, because PolyvDownloadInfo has no equals of its own.
     */
    private final List<PolyvDownloadInfo> downloadInfos;
    private final Context context;
    private final ListView listView;
    private final PolyvDownloadSQLiteHelper downloadHelper;
    /**
     * Edit mode shows the check boxes and stops a tap from starting a download. setEdit does not
     * refresh the rows itself; they show the new mode when next bound, for example after
     * notifyDataSetChanged.
     */
    private boolean edit;
    private OnItemClickLister onItemClickLister;
    private DownloadSuccessListener downloadSuccessListener;

    public PolyvDownloadListViewAdapter(List<PolyvDownloadInfo> downloadInfos, Context context, ListView listView) {
        this.downloadInfos = downloadInfos;
        this.context = context;
        this.listView = listView;
        this.downloadHelper = PolyvDownloadSQLiteHelper.getInstance(context);
        // Only the tasks in the list at this point get a listener. It is attached to the manager's
        // downloader for the task's vid, bitrate and file type.
        for (PolyvDownloadInfo info : downloadInfos) {
            getDownloader(info).setTorlevoDownloadProressListener2(new ProgressListener(info));
        }
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.onItemClickLister = onItemClickLister;
    }

    public void setDownloadSuccessListener(DownloadSuccessListener downloadSuccessListener) {
        this.downloadSuccessListener = downloadSuccessListener;
    }

    /**
     * Removes the tasks: their downloads and files, their records and their rows.
     */
    public void deleteBitchTask(List<PolyvDownloadInfo> infos) {
        // Iterates over a copy, so passing this adapter's own list, whose items are removed below,
        // does not throw ConcurrentModificationException.
        for (PolyvDownloadInfo info : new ArrayList<>(infos)) {
            // Clears the SDK download for the key and deletes its local video before the database
            // row and the list entry go.
            PolyvDownloaderManager.clearTorlevoDownload(info.getVid(), info.getBitrate(), info.getFileType()).deleteVideo();
            downloadHelper.delete(info);
            downloadInfos.remove(info);
        }
        // One refresh after all removals rather than one per task.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return downloadInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return downloadInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is a horizontal LinearLayout holding a check box and the inflated item layout.
        // The holder is kept as the row's tag, so recycled rows skip building and inflating.
        if (convertView == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            CheckBox checkBox = new CheckBox(context);
            // The row takes the taps; the box only shows the state.
            checkBox.setClickable(false);
            checkBox.setFocusable(false);
            row.addView(checkBox, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ItemCacheProcessBinding binding = ItemCacheProcessBinding.inflate(LayoutInflater.from(context), row, false);
            // Zero width with weight 1 lets the item take all the space the check box leaves.
            row.addView(binding.getRoot(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder = new ViewHolder(checkBox, binding);
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PolyvDownloadInfo info = downloadInfos.get(position);
        bind(holder, info);
        // Set on every bind, because a recycled row must act for its new position and task.
        convertView.setOnClickListener(v -> {
            if (!edit) {
                PolyvDownloader downloader = getDownloader(info);
                // A running download is left alone. A paused or failed one is started, and its row
                // is rebound at once so the paused label goes.
                if (!downloader.isDownloading()) {
                    downloader.start(context);
                    updateRow(info);
                }
            }
            // The click listener hears every tap, in edit mode too, where it is the only effect.
            if (onItemClickLister != null) {
                onItemClickLister.onItemClick(position, info);
            }
        });
        return convertView;
    }

    private void bind(ViewHolder holder, PolyvDownloadInfo info) {
        // Before the first progress callback, total is 0, so the record's filesize is used as the
        // denominator.
        long total = info.getTotal() > 0 ? info.getTotal() : info.getFilesize();
        // Example: 5,000,000 of 20,000,000 bytes gives 5,000,000*100/20,000,000 = 25. The
        // multiplication is done in long, and a zero total gives 0 rather than a division by zero.
        int percent = total > 0 ? (int) (info.getPercent() * 100 / total) : 0;
        holder.checkBox.setVisibility(edit ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(info.isCheck());
        ImageLoaderUtil.displayImage(context, holder.binding.roundImg, HttpUtils.getImageUrl(info.getCoursePic()), ImageLoaderUtil.getPhotoImageOption());
        holder.binding.tvName.setText(info.getTitle());
        holder.binding.tvLecturer.setText(info.getCourseName());
        holder.binding.tvVaildData.setText(Formatter.formatFileSize(context, info.getPercent()) + "/" + Formatter.formatFileSize(context, total));
        holder.binding.pgbPercentage.setMax(100);
        holder.binding.pgbPercentage.setProgress(percent);
        // A task that is not downloading gets the 已暂停 label before its percentage; a running one
        // shows only the percentage.
        holder.binding.tvNumber.setText(getDownloader(info).isDownloading() ? percent + "%" : "已暂停 " + percent + "%");
    }

    /** Rebinds the row of info if it is on screen. */
    private void updateRow(PolyvDownloadInfo info) {
        int index = downloadInfos.indexOf(info);
        if (index < 0) {
            return;
        }
        // Converts the list index into a child index of the ListView, which holds only visible
        // rows and counts header views. Example: index 5, one header and first visible position 3
        // give child 3. An off-screen row yields null and is skipped; it is bound when scrolled
        // in.
        View row = listView.getChildAt(index + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());
        if (row != null && row.getTag() instanceof ViewHolder) {
            bind((ViewHolder) row.getTag(), info);
        }
    }

    private static PolyvDownloader getDownloader(PolyvDownloadInfo info) {
        return PolyvDownloaderManager.getTorlevoDownloader(info.getVid(), info.getBitrate(), info.getFileType());
    }

    public class ProgressListener implements IPolyvDownloaderProgressListener2 {
        public final PolyvDownloadInfo info;

        public ProgressListener(PolyvDownloadInfo info) {
            this.info = info;
        }

        @Override
        public void onDownload(long current, long total) {
            // Persists first, because update also sets percent and total on info, and bind reads
            // them from there.
            downloadHelper.update(info, current, total);
            updateRow(info);
        }

        @Override
        public void onDownloadSuccess(int bitrate) {
            // Stores at least 1 as both counts, so the row meets the helper's finished test (total
            // > 0 and percent >= total) even if no total was ever reported. For example, total 0
            // is stored as 1/1.
            long total = Math.max(1, info.getTotal());
            downloadHelper.update(info, total, total);
            // Removed in memory only; the database row stays, now counted as finished.
            downloadInfos.remove(info);
            notifyDataSetChanged();
            if (downloadSuccessListener != null) {
                downloadSuccessListener.onDownloadSuccess(info);
            }
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason errorReason) {
            // Rebinds so the row shows the paused state, then shows the SDK's message together
            // with the error type's code.
            updateRow(info);
            Toast.makeText(context, PolyvErrorMessageUtils.getDownloaderErrorMessage(errorReason.getType(), info.getFileType())
                    + "(error code " + errorReason.getType().getCode() + ")", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The views of one row, kept as the row's tag.
     */
    public static class ViewHolder {
        public final CheckBox checkBox;
        public final ItemCacheProcessBinding binding;

        public ViewHolder(CheckBox checkBox, ItemCacheProcessBinding binding) {
            this.checkBox = checkBox;
            this.binding = binding;
        }
    }

    public interface OnItemClickLister {
        void onItemClick(int position, PolyvDownloadInfo info);
    }

    public interface DownloadSuccessListener {
        void onDownloadSuccess(PolyvDownloadInfo info);
    }
}
