/*
 * Lists payment options as item_pay rows with an icon and a label, highlighting the row at
 * selectedPosition. uppostiion stores a new selection and calls notifyDataSetChanged, so every
 * visible row redraws with the new highlight.
 */
package com.velvadex.dingtiku.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvadex.dingtiku.R;
import com.velvadex.mymodule.base.baseadapter.BsAdapter;
import com.velvadex.dingtiku.bean.MenuBean;

import java.util.List;

public class PayAdapter extends BsAdapter<MenuBean> {

    /**
     * Defaults to 0, so the first option is highlighted until uppostiion is called.
     */
    public int selectedPosition;

    public PayAdapter(Context context, List<MenuBean> mDatas) {
        super(context, mDatas);
    }

    @Override
    public View makeView(int i, View convertView, ViewGroup viewGroup) {
        convertView = getConvertView(convertView, R.layout.item_pay);
        MenuBean item = getItem(i);

        ImageView ivImage = getViewById(convertView, R.id.iv_image);
        TextView tvContent = getViewById(convertView, R.id.tv_content);
        LinearLayout layoutbg = getViewById(convertView, R.id.layoutbg);

        ivImage.setImageResource(item.icon);
        tvContent.setText(item.text);
        // The selected row gets a blue background with white text, and the others a white
        // background with grey text. Both colors are set on every call because row views are
        // reused.
        layoutbg.setBackgroundColor(selectedPosition == i ? Color.parseColor("#3c7bfe") : Color.parseColor("#ffffff"));
        tvContent.setTextColor(selectedPosition == i ? Color.parseColor("#ffffff") : Color.parseColor("#999999"));
        return convertView;
    }

    public void uppostiion(int positiion) {
        this.selectedPosition = positiion;
        notifyDataSetChanged();
    }


}
