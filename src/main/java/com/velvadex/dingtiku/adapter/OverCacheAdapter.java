/*
 * Lists MyBusinessInfLocal download groups in item_over_cache rows. Each row shows the parent name
 * as title, an icon loaded with Glide, and a line with the formatted total size and the video
 * count. Binding follows the base adapter's ViewHolder pattern.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.down.MyBusinessInfLocal;
import com.velvadex.dingtiku.databinding.ItemOverCacheBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.utils.FileUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;

import java.util.List;

public class OverCacheAdapter extends BaseRecyclerViewAdapter<MyBusinessInfLocal> {

    public OverCacheAdapter(Context context, List<MyBusinessInfLocal> mDatas) {
        super(context, mDatas);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_over_cache);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<MyBusinessInfLocal, ItemOverCacheBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBindViewHolder(MyBusinessInfLocal bean, int position) {
            binding.tvTitle.setText(bean.getParentname());
            // Glide.with(mContext) ties the image load to that context's lifecycle. The URL is
            // built from the icon path by HttpUtils.getImageUrl.
            Glide.with(mContext).load(HttpUtils.getImageUrl(bean.getIcon())).into(binding.ivImage);
            // The size text and the count are joined by spaced bars, and a count of 5 ends the
            // line with "5个视频".
            binding.tvContent.setText(FileUtils.formatFileSize(bean.getFilesize()) + "    |   " + bean.getCount() + "个视频");
        }
    }


}
