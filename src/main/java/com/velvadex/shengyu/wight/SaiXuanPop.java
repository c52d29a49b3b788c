/*
 * A PopupWindow whose content is a layout with two ListViews. The context constructor inflates it,
 * gives both lists a white divider, wraps the window height to its content, and makes it focusable
 * and dismissed by outside touches. Callers supply one adapter per list and a single click
 * listener for both. showPopupWindow then toggles the window, showing it below an anchor or
 * dismissing it if it is already up.
 */
package com.velvadex.shengyu.wight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.velvadex.shengyu.R;

/**
 * 筛选pop，包含两个列表
 */

public class SaiXuanPop extends PopupWindow {
    private ListView listView2;
    private ListView listView1;

    public SaiXuanPop() {}

    public SaiXuanPop(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.pop_saixuan, null);
        listView1 = (ListView) view.findViewById(R.id.lv1);
        listView2 = (ListView) view.findViewById(R.id.lv2);

        // One drawable serves as the divider for both lists. setDividerHeight takes pixels.
        ColorDrawable sage = new ColorDrawable(Color.WHITE);
        listView1.setDivider(sage);
        listView1.setDividerHeight(1);

        listView2.setDivider(sage);
        listView2.setDividerHeight(1);

        this.setContentView(view);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);// 触摸popupwindow外部，popupwindow消失。这个要求你的popupwindow要有背景图片才可以成功
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    /**
     * Both lists share this listener; it can tell them apart by the AdapterView argument it
     * receives.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClick) {
        listView1.setOnItemClickListener(itemClick);
        listView2.setOnItemClickListener(itemClick);
    }

    /**
     * adapter1 fills lv1 and adapter2 fills lv2.
     */
    public void setAdapter(BaseAdapter adapter1, BaseAdapter adapter2) {
        listView1.setAdapter(adapter1);
        listView2.setAdapter(adapter2);
    }


    public void showPopupWindow(View view) {
        // Calling this twice in a row shows the window and then hides it.
        if (!this.isShowing()) {
            this.showAsDropDown(view, 0, 0);// 这里X轴，Y轴的偏移不加的话，默认坐标原点为控件的左下角位置。
        } else {
            this.dismiss();
        }
    }

    /**
     * @param parent 锚点控件
     * @param xoff   水平方向偏移量
     * @param yoff   垂直方向偏移量
     */
    public void showPopupWindow(View parent, int xoff, int yoff) {
        // This works like the one-argument form, but passes the offsets straight to
        // showAsDropDown.
        if (!this.isShowing()) {
            this.showAsDropDown(parent, xoff, yoff);
        } else {
            this.dismiss();
        }
    }
}
