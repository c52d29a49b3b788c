/*
 * Lists downloaded courses, each with a cover image, the course name, and a summary of the
 * downloaded item count and total cached size. Rows are filled in the holder's onBindViewHolder
 * from DownTitle beans, using the item_over_cache layout.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.DownTitle;
import com.velvadex.dingtiku.databinding.ItemOverCacheBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.List;

public class CacheFinishAdapter extends BaseRecyclerViewAdapter<DownTitle> {
    public CacheFinishAdapter(Context mContext, List<DownTitle> mList) {
        super(mContext, mList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_over_cache);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<DownTitle, ItemOverCacheBinding> {

        public ViewHolder(Context mContext, ViewGroup parent, int itemViewRes) {
            super(mContext, parent, itemViewRes);
        }

        @Override
        public void onBindViewHolder(DownTitle data, int position) {
            // The cover path is resolved with getImageUrl and loaded with no size suffix, unlike
            // the article and banner thumbnails.
            ImageLoaderUtil.displayImage(mContext, binding.ivImage, HttpUtils.getImageUrl(data.cousePic), ImageLoaderUtil.getPhotoImageOption());
            binding.tvTitle.setText(data.couseName);
            // The count is the size of downTitleList, so that list must be non-null. The byte
            // total in fileSize is turned into a human-readable unit by Formatter.formatFileSize;
            // with 3 items the text starts "已下载3个".
            binding.tvContent.setText(String.format("已下载%d个,共缓存%s", data.downTitleList.size(), Formatter.formatFileSize(mContext, data.fileSize)));
        }
    }
}
