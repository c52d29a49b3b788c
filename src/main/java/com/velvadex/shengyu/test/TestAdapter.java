/*
 * Flat list adapter that shows one item_content_test row per position, each with an inner ListView
 * given an empty TestChlidAdapter; no item data is bound to the text views.
 */
package com.velvadex.shengyu.test;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.TestChlidAdapter;
import com.velvadex.shengyu.base.BsAdapter;

import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends BsAdapter<OrTaskBean> {

    public TestAdapter(Context mContext, List<OrTaskBean> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public int getCount() {
        // Reports 200 more rows than the backing list holds, so 3 projects give 203 rows. makeView
        // never reads the item at position, so the extra rows do not index the list here.
        return super.getCount() + 200;
    }

    @Override
    protected View makeView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call instead of reusing convertView, so all eight text views
        // are looked up again each time.
        convertView = View.inflate(mContext, R.layout.item_content_test, null);

        TextView id_tv_01 = (TextView) getViewById(convertView, R.id.id_tv_01);
        TextView id_tv_02 = (TextView) getViewById(convertView, R.id.id_tv_02);
        TextView id_tv_03 = (TextView) getViewById(convertView, R.id.id_tv_03);
        TextView id_tv_04 = (TextView) getViewById(convertView, R.id.id_tv_04);
        TextView id_tv_05 = (TextView) getViewById(convertView, R.id.id_tv_05);
        TextView id_tv_06 = (TextView) getViewById(convertView, R.id.id_tv_06);
        TextView id_tv_07 = (TextView) getViewById(convertView, R.id.id_tv_07);
        TextView id_tv_08 = (TextView) getViewById(convertView, R.id.id_tv_08);

        ListView listView = (ListView) getViewById(convertView, R.id.lv_list);

        listView.setAdapter(new TestChlidAdapter(mContext, new ArrayList<>()));
        return convertView;
    }
}
