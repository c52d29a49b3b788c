/*
 * Lists ClassifyBean entries as plain text rows: makeView gets a row from the base class's
 * getConvertView for item_suject_children, finds its text view and writes the entry's name into
 * it.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.mymodule.base.baseadapter.BsAdapter;

import java.util.List;

public class SujectChildrenAdapter extends BsAdapter<ClassifyBean> {
    public SujectChildrenAdapter(Context mContext, List<ClassifyBean> mData) {
        super(mContext, mData);
    }

    @Override
    public View makeView(int position, View convertView, ViewGroup parent) {
        // The base helper decides whether convertView is reused or a new row is inflated.
        convertView = getConvertView(convertView,R.layout.item_suject_children);
        TextView childrenTextview = getViewById(convertView,R.id.tv_suject_children);
        ClassifyBean childBean = getItem(position);
        childrenTextview.setText(childBean.name);
        return convertView;
    }
}
