/*
 * Shows study cards as a flat list: each OrderBean row shows its name, introduction, validity in
 * months, price and an expired marker. Layout reuse and view lookup come from the BsAdapter
 * helpers.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.OrderBean;

import java.util.List;

/**
 * 学习卡Adapter
 */
public class StudyAdapter extends BsAdapter<OrderBean> {
    public StudyAdapter(Context context, List<OrderBean> list) {
        super(context, list);
    }

    @Override
    protected View makeView(int position, View contentView, ViewGroup parent) {
        View convertView = getConvertView(contentView, R.layout.item_study);
        TextView tv_title = getViewById(convertView, R.id.tv_title);
        TextView tv_content = getViewById(convertView, R.id.tv_content);
        TextView tv_validity = getViewById(convertView, R.id.tv_validity);
        TextView tv_pirce = getViewById(convertView, R.id.tv_pirce);
        ImageView iv_ygq = getViewById(convertView, R.id.iv_ygq);
        OrderBean orderBean = getItem(position);
        tv_title.setText(orderBean.name);
        tv_content.setText(orderBean.introduce);
        // Validity is the label, the period and 月, so period 12 reads "有效期:12月"; price 99 reads
        // "¥99".
        tv_validity.setText("有效期:" + orderBean.period + "月");
        tv_pirce.setText("¥" + orderBean.price);
        // Both branches set the marker, since a reused row may still show the previous card's
        // expired state.
        if (orderBean.isExpire) {
            iv_ygq.setVisibility(View.VISIBLE);
        } else {
            iv_ygq.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Walks a view tree depth-first, recursing into every ViewGroup and applying the color to each
     * EditText, TextView or Button leaf; other leaves are left unchanged.
     */
    private void setTextColor(ViewGroup viewTree, int color) {
        for (int i = 0; i < viewTree.getChildCount(); i++) {
            View child = viewTree.getChildAt(i);
            if (child instanceof ViewGroup) {
                setTextColor((ViewGroup) child, color);
            } else if (child instanceof EditText) {
                ((EditText) child).setTextColor(color);
            } else if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof Button) {
                ((Button) child).setTextColor(color);
            }
        }
    }
}
