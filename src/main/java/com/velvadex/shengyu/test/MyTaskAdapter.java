/*
 * List adapter that turns each GreeBean into one item_test_text row whose background colour
 * reflects the task's status.
 */
package com.velvadex.shengyu.test;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;

import java.util.List;

public class MyTaskAdapter extends BsAdapter<GreeBean> {

    public MyTaskAdapter(Context mContext, List<GreeBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {

        // Gets the row from the base class helper for this layout. Rows can be recycled, so every
        // branch below sets a background and no colour carries over from an earlier item.
        convertView = getConvertView(convertView, R.layout.item_test_text);

        final TextView tv_tetx = (TextView) getViewById(convertView, R.id.tv_test);
        GreeBean gessBean = getItem(position);
        // A null or empty status takes the transparent branch, and so does any status text other
        // than the four recognised strings. Only the background is changed here, never the text.
        if (!TextUtils.isEmpty(gessBean.taskStatus)) {
            //正常完成  延期完成  进行中  未开始
            if (gessBean.taskStatus.equals("正常完成")) {
                tv_tetx.setBackgroundColor(Color.GREEN);
            } else if (gessBean.taskStatus.equals("延期完成")) {
                tv_tetx.setBackgroundColor(Color.RED);
            } else if (gessBean.taskStatus.equals("进行中")) {
                tv_tetx.setBackgroundColor(Color.BLUE);
            } else if (gessBean.taskStatus.equals("未开始")) {
                tv_tetx.setBackgroundColor(Color.BLACK);
            } else {
                tv_tetx.setBackgroundColor(Color.TRANSPARENT);
            }
        } else {
            tv_tetx.setBackgroundColor(Color.TRANSPARENT);
        }

        return convertView;
    }


}
