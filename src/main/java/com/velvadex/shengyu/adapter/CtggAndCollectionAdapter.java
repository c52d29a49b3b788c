/*
 * Shows TestInfoBean items as plain rows of name and number, reusing the item_exercise_child
 * layout with part of it switched off.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.TestInfoBean;

import java.util.List;

public class CtggAndCollectionAdapter extends BsAdapter<TestInfoBean> {
    public CtggAndCollectionAdapter(Context mContext, List<TestInfoBean> data) {
        super(mContext, data);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        View view = getConvertView(convertView, R.layout.item_exercise_child);
        // The layout's layout_test section is hidden on every bind, so these rows show only the
        // content and number text, whatever state a reused view arrived in.
        getViewById(view, R.id.layout_test).setVisibility(View.GONE);
        TextView tvContent = getViewById(view, R.id.tv_content);
        TextView tvNumber = getViewById(view, R.id.tv_number);
        TestInfoBean testInfoBean = getItem(position);
        tvContent.setText(testInfoBean.name);
        tvNumber.setText(testInfoBean.number);
        return view;
    }
}
