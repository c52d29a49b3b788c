/*
 * Shows each ArticleBean as a row holding only its title and image, using the item_kszn layout.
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

public class KsznAdapter extends BsAdapter<ArticleBean> {
    public KsznAdapter(Context mContext, List<ArticleBean> data) {
        super(mContext, data);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        View view = getConvertView(convertView, R.layout.item_kszn);
        // This layout names its image view image rather than iv_image as the other article row
        // does.
        ImageView ivImage = getViewById(view, R.id.image);
        TextView tvMenu = getViewById(view, R.id.tv_menu);
        ArticleBean articleBean = getItem(position);
        tvMenu.setText(articleBean.title);
        // The image is loaded the same way as in the other article rows: URL-encode the path,
        // build the address with getImageUrl, and pass ic_defalt_bg as the default drawable.
        ImageLoadProxy.displayImageList(ImageLoadProxy.getImageUrl(UrlUtil.getURLEncoderString(articleBean.image)), ivImage, R.drawable.ic_defalt_bg, null, null);
        return view;
    }
}
