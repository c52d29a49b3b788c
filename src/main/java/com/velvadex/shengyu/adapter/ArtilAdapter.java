/*
 * Binds each ArticleBean in a BsAdapter-backed list to an item_artil row, showing only the
 * article's title in its tv_content text view.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.ArticleBean;

import java.util.List;

public class ArtilAdapter extends BsAdapter<ArticleBean> {
    public ArtilAdapter(Context mContext, List<ArticleBean> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        convertView = getConvertView(convertView, R.layout.item_artil);
        TextView tv_content = getViewById(convertView, R.id.tv_content);
        // The item from getItem is cast back to ArticleBean; only its title is shown, and no other
        // field is used.
        tv_content.setText(((ArticleBean) getItem(position)).title);
        return convertView;
    }
}
