/*
 * Binds each sub-category cell of the nested subject grid, showing only the ClassifyBean's name in
 * the item_suject_children layout; layout reuse and view lookup come from the BsAdapter helpers.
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

public class SujectChildrenAdapter extends BsAdapter<ClassifyBean> {
    public SujectChildrenAdapter(Context context, List<ClassifyBean> arrays) {
        super(context, arrays);
    }

    @Override
    protected View makeView(int tempPosition, View contentView, ViewGroup parent) {
        View convertView = getConvertView(contentView, R.layout.item_suject_children);
        TextView tv_suject_children = getViewById(convertView, R.id.tv_suject_children);
        // tempPosition indexes the list passed to the constructor.
        ClassifyBean classifyBean=getItem(tempPosition);
        tv_suject_children.setText(classifyBean.name);
        return convertView;
    }
}
