/*
 * Renders coupon rows from a CouponBean list, showing the price and the validity range. Every row
 * is restyled by the type fixed at construction: 2 marks coupons as used, 3 marks them as expired,
 * and any other value keeps the default coupon background. The private setTextColor walks the
 * row's view tree to recolor all text before the status label gets its own color.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends BsAdapter<CouponBean> {
    /**
     * Chosen once per adapter, so every row takes the same branch in makeView.
     */
    private int type;

    public CouponAdapter(Context mContext, List<CouponBean> mList, int type) {
        super(mContext, mList);
        this.type = type;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        convertView = getConvertView(convertView, R.layout.item_coupon);
        ImageView image = getViewById(convertView, R.id.image);
        CouponBean couponBean = mList.get(position);
        TextView tv_prices = getViewById(convertView, R.id.tv_prices);
        TextView tv_validity = getViewById(convertView, R.id.tv_validity);
        tv_prices.setText("" + couponBean.price);
        // Both dates are concatenated exactly as stored in the bean, with no formatting.
        tv_validity.setText("有效期:" + couponBean.beginDate + "到" + couponBean.endDate);
        image.setImageResource(R.mipmap.bg_youhuiquan);
        ImageView iv_line = getViewById(convertView, R.id.iv_line);
        TextView tv_status = getViewById(convertView, R.id.tv_status);
        // The recursive recolor runs first and also turns tv_status white, so the status color
        // must be set after it. The status text puts one character on each line so the label
        // stacks vertically.
        if (type == 2) {
            setTextColor((ViewGroup) convertView, Color.WHITE);
            tv_status.setText("已\n使\n用");
            tv_status.setTextColor(mContext.getResources().getColor(R.color.color_125FA7));
            image.setImageResource(R.mipmap.bg_yiguoqi_g);//已过期的底色
            //分割线
            iv_line.setImageResource(R.mipmap.line_black);
        } else if (type == 3) {
            setTextColor((ViewGroup) convertView, Color.WHITE);
            tv_status.setTextColor(Color.parseColor("#d0d0d0"));
            tv_status.setText("已\n过\n期");
            image.setImageResource(R.mipmap.bg_yiguoqi_g);//已过期的底色
            iv_line.setImageResource(R.mipmap.line_black);//虚线分割
        }
        return convertView;
    }

    /**
     * Depth-first over the children: nested ViewGroups are recursed into, and the cast to TextView
     * holds because EditText and Button both extend TextView.
     */
    private void setTextColor(ViewGroup viewGroupItem, int color) {
        //遍历item view
        for (int i = 0; i < viewGroupItem.getChildCount(); i++) {
            View view = viewGroupItem.getChildAt(i);
            if (view instanceof ViewGroup) {
                //递归
                setTextColor((ViewGroup) view, color);
            } else if (view instanceof EditText || view instanceof TextView || view instanceof Button) {
                //如果是EditText或者TextView或Button，则设置文字颜色
                ((TextView) view).setTextColor(color);
            }
        }
    }
}
