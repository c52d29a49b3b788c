/*
 * Binds news articles to rows with a fixed 热门 label, the article's source as the heading line and
 * its title as the body text.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.ArticleBean;
import com.velvadex.dingtiku.databinding.ItemInformationBinding;
import com.velvadex.dingtiku.utils.DrawableUtils;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewAdapter;
import com.velvadex.mymodule.base.baseadapter.BaseRecyclerViewHolder;
import com.velvadex.mymodule.utils.DensityUtil;
import com.velvadex.mymodule.view.loadinglayout.Utils;

import java.util.List;

/**
 * 首页资讯
 */
public class InformationAdapter extends BaseRecyclerViewAdapter<ArticleBean> {

    public InformationAdapter(Context context, List<ArticleBean> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mContext, parent, R.layout.item_information);
    }

    public class ViewHolder extends BaseRecyclerViewHolder<ArticleBean, ItemInformationBinding> {

        public ViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }


        @Override
        public void onBindViewHolder(ArticleBean data, int position) {
            binding.tvLable.setText("热门");
            // Each bind builds a new rounded label background from the color_3376ff resource, read
            // through Utils.getColor, with a 30dp corner value converted to pixels by DensityUtil.
            binding.tvLable.setBackgroundDrawable(DrawableUtils.getGradientDrawable(Utils.getColor(mContext,R.color.color_3376ff), DensityUtil.dip2px(30)));
            // tvTitle receives source and tvContent receives title, so the heading line shows
            // where the article came from.
            binding.tvTitle.setText(data.source);
            binding.tvContent.setText(data.title);
        }
    }
}
