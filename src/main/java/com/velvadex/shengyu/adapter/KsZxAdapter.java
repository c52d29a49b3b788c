/*
 * Shows ArticleBean items in the item_beikao layout. Each row holds the title, the creation time,
 * the views value and a cover image.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.ArticleBean;
import com.velvadex.shengyu.utils.ImageLoadProxy;
import com.velvadex.shengyu.utils.UrlUtil;

import java.util.List;

public class KsZxAdapter extends BsAdapter<ArticleBean> {
    public KsZxAdapter(Context mContext, List<ArticleBean> data) {
        super(mContext, data);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        View view = getConvertView(convertView, R.layout.item_beikao);
        TextView tvContent = getViewById(view, R.id.tv_content);
        TextView tvTime = getViewById(view, R.id.tv_time);
        TextView tvLiuyan = getViewById(view, R.id.tv_liuyan);
        ImageView ivImage = getViewById(view, R.id.iv_image);
        ArticleBean articleBean = getItem(position);
        tvContent.setText(articleBean.title);
        // createTime and views are passed to setText exactly as stored, with no formatting here.
        tvTime.setText(articleBean.createTime);
        tvLiuyan.setText(articleBean.views);
        // The image path goes through UrlUtil.getURLEncoderString and then
        // ImageLoadProxy.getImageUrl before it is loaded into ivImage, with ic_defalt_bg passed as
        // the default drawable, the same way as in the course-video rows.
        ImageLoadProxy.displayImageList(ImageLoadProxy.getImageUrl(UrlUtil.getURLEncoderString(articleBean.image)), ivImage, R.drawable.ic_defalt_bg, null, null);
        return view;
    }
}
