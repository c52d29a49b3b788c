/*
 * Lists recharge options, each cell showing its coin amount followed by 金币, and gives one cell the
 * selected state; setSelctPosition stores the index and redraws the list.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.mymodule.base.baseadapter.BsAdapter;
import com.velvadex.dingtiku.bean.RechargeBean;

import java.util.List;

public class RechargeAdapter extends BsAdapter<RechargeBean> {

    /**
     * An int field starts at 0, so the first option is selected until setSelctPosition is called.
     */
    public int selectedPosition;

    public RechargeAdapter(Context context, List<RechargeBean> list) {
        super(context, list);
    }



    @Override
    public View makeView(int position, View convertView, ViewGroup parent) {
        convertView = getConvertView(convertView, R.layout.item_recharge);
        TextView tv_money = (TextView) getViewById(convertView, R.id.tv_money);
        tv_money.setText(getItem(position).coin + "金币");
        tv_money.setSelected(selectedPosition == position);
        return convertView;
    }

    public void setSelctPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
