/*
 * Binds a plain list of ClassifyBean items, each row showing only the item's name in the item_text
 * layout through the BsAdapter helpers.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.ClassifyBean;

import java.util.List;

public class TextAdapter extends BsAdapter<ClassifyBean> {
    public TextAdapter(Context mContext, List<ClassifyBean> arrays) {
        super(mContext, arrays);
    }

    @Override
    protected View makeView(int tempPosition, View contentView, ViewGroup parent) {
        View convertView = getConvertView(contentView, R.layout.item_text);
        TextView tv_text = getViewById(convertView, R.id.tv_text);
        // The row at position n shows the name of the n-th list element; no other field is used.
        ClassifyBean classifyBean=getItem(tempPosition);
        tv_text.setText(classifyBean.name);
        return convertView;
    }
}
