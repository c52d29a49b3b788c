/*
 * Binds exam-prep articles to rows that show the title, creation time, view count and a thumbnail
 * loaded from the article's image path.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.ArticleBean;
import com.velvadex.dingtiku.databinding.ItemHomeBeikaoBinding;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页备考攻略
 */
public class HomeBeiKaoAdapter extends BaseRecyclerViewAdapter<ArticleBean> {

    public HomeBeiKaoAdapter(Context context, List<ArticleBean> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_home_beikao);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<ArticleBean, ItemHomeBeikaoBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }


        @Override
        public void onBindViewHolder(ArticleBean data, int position) {
            // Passes an empty list, so setContentAndTag receives the title with no tags.
            List<String> tagList = new ArrayList<>();
            binding.tvContent.setContentAndTag(data.title,tagList);
            binding.tvTime.setText(data.createTime);
            binding.tvLiuyan.setText(data.views);
            // Appends the query ?dx=300 to the full URL built by HttpUtils, then loads it with the
            // shared photo display options.
            ImageLoaderUtil.displayImage(mContext, binding.ivImage, HttpUtils.getImageUrl(data.image) + "?dx=" + 300, ImageLoaderUtil.getPhotoImageOption());
        }
    }
}
