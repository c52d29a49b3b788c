/*
 * Lists ErrorTypeBean choices as checkboxes, each labelled with the bean's value and ticked
 * according to its isCheck flag.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.ErrorTypeBean;

import java.util.List;

public class ErrorTypeAdapter extends BsAdapter<ErrorTypeBean> {


    public ErrorTypeAdapter(Context mContext, List<ErrorTypeBean> data) {
        super(mContext, data);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        View view = getConvertView(convertView, R.layout.item_errory_type);
        CheckBox cbDaywt = getViewById(view, R.id.cb_daywt);
        ErrorTypeBean errorTypeBean = getItem(position);
        cbDaywt.setText(errorTypeBean.value);
        // The tick is set from the bean on every bind, so a reused row never carries over the
        // previous item's checked state.
        cbDaywt.setChecked(errorTypeBean.isCheck);
        return view;
    }
}
