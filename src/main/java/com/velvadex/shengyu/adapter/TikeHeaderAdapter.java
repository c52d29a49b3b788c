/*
 * Binds the header menu entries: each MenuBean gives a caption and an icon drawn into the
 * item_tike_header layout.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.MenuBean;

import java.util.List;

public class TikeHeaderAdapter extends BsAdapter<MenuBean> {
    public TikeHeaderAdapter(Context context, List<MenuBean> list) {
        super(context, list);
    }

    @Override
    protected View makeView(int position, View contentView, ViewGroup parent) {
        View view = getConvertView(contentView, R.layout.item_tike_header);
        TextView tv_content = getViewById(view, R.id.tv_content);
        ImageView iv_iamge = getViewById(view, R.id.iv_iamge);
        MenuBean menuBean = getItem(position);
        tv_content.setText(menuBean.content);
        // icon is passed to setImageResource as a drawable resource id, so it must name a packaged
        // resource rather than a URL or path.
        iv_iamge.setImageResource(menuBean.icon);
        return view;
    }
}
