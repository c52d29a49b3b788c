/*
 * Shows article rows, each with a title, an optional tag label, creation time, view count and a
 * thumbnail. Each row is filled in the holder's onBindViewHolder using the item_beikao layout. No
 * click handling is set here.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.ArticleBean;
import com.velvadex.dingtiku.databinding.ItemBeikaoBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class BeiKaoAdapter extends BaseRecyclerViewAdapter<ArticleBean> {
    public BeiKaoAdapter(Context mContext, List<ArticleBean> mList) {
        super(mContext, mList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_beikao);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<ArticleBean, ItemBeikaoBinding> {

        public ViewHolder(Context mContext, ViewGroup parent, int itemViewRes) {
            super(mContext, parent, itemViewRes);
        }

        @Override
        public void onBindViewHolder(ArticleBean data, int position) {
            // A fresh tag list per bind keeps a recycled row from showing the previous article's
            // tag.
            List<String> tags = new ArrayList<>();
            // The pinned label is added only when isTop is exactly 1; any other value leaves the
            // list empty.
            if (data.isTop == 1) {
                tags.add("置顶");
            }

            // The title and the possibly empty tag list go to the custom content view together,
            // which handles how the tags are placed.
            binding.tvContent.setContentAndTag(data.title, tags);
            binding.tvTime.setText(data.createTime);
            binding.tvLiuyan.setText(data.views);
            // The "?dx=300" suffix is appended literally to the URL returned by getImageUrl. The
            // banner adapter uses the same form with 750.
            ImageLoaderUtil.displayImage(mContext, binding.ivImage, HttpUtils.getImageUrl(data.image) + "?dx=300", ImageLoaderUtil.getPhotoImageOption());
        }
    }
}
