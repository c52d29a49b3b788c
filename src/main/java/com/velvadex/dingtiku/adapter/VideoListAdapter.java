/*
 * Binds each PolyvDownloadInfo in the list to an item_video_chidren row that shows its title and
 * its size as readable text.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.ViewGroup;

import com.easefun.polyvsdk.bean.PolyvDownloadInfo;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.databinding.ItemVideoChidrenBinding;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

/**
 * Downloaded videos of one course: title and file size per row.
 */
public class VideoListAdapter extends BaseRecyclerViewAdapter<PolyvDownloadInfo> {

    public VideoListAdapter(Context context, List<PolyvDownloadInfo> list) {
        super(context, list);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_video_chidren);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<PolyvDownloadInfo, ItemVideoChidrenBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(PolyvDownloadInfo data, int position) {
            binding.tvTitle.setText(data.getTitle());
            // Formatter.formatFileSize turns the byte count into a size string for the device
            // locale. For example, 1,500,000 bytes shows as about 1.5 MB on recent Android, which
            // counts in units of 1000.
            binding.tvMb.setText(Formatter.formatFileSize(mContext, data.getFilesize()));
        }
    }
}
