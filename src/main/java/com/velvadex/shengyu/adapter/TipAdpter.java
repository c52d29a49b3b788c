/*
 * Shows a list of tip strings, one row per string, inflating tip_item only when no recycled row
 * view is available.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;

import java.util.List;

public class TipAdpter extends BsAdapter<String>{
    public TipAdpter(Context mContext, List<String> mList) {
        super(mContext, mList);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView = View.inflate(mContext, R.layout.tip_item,null);
        }
        TextView tvTip = (TextView) getViewById(convertView,R.id.tv_tip);
        View viewLine = getViewById(convertView,R.id.view);
        // Only the first row shows the divider view, and the else branch resets it to GONE because
        // a recycled view may come from row 0.
        if(position ==0){
            viewLine.setVisibility(View.VISIBLE);
        }else {
            viewLine.setVisibility(View.GONE);
        }
        tvTip.setText(mList.get(position));
        return convertView;
    }
}
