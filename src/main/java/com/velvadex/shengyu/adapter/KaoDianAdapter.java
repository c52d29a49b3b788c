/*
 * Shows each TestessenceBean as a one-line row holding only its title, using the item_jhkd layout.
 */
package com.velvadex.shengyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BsAdapter;
import com.velvadex.shengyu.bean.TestessenceBean;

import java.util.List;

public class KaoDianAdapter extends BsAdapter<TestessenceBean> {
    public KaoDianAdapter(Context mContext, List<TestessenceBean> data) {
        super(mContext, data);
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        View view = getConvertView(convertView, R.layout.item_jhkd);
        TextView tvContent = getViewById(view, R.id.tv_content);
        TestessenceBean testIdessenceBean = getItem(position);
        // title is the only field read from the bean, so no other field changes how the row looks.
        tvContent.setText(testIdessenceBean.title);
        return view;
    }
}
