/*
 * Sets up a list screen with a refresh layout and a KqmyAdapter over a new empty list. No data is
 * loaded and no refresh listener is set here, so the list keeps whatever the adapter starts with.
 */
package com.velvadex.shengyu.tike;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ListView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.KqmyAdapter;
import com.velvadex.shengyu.base.BaseActivity;

import java.util.ArrayList;

public class KqmyActivity extends BaseActivity {
    private TwinklingRefreshLayout refreshLayout;
    private ListView lv_list;
    private KqmyAdapter mAdapter;

    @Override
    protected void initViews() {
        setTitle("考前密押");

        refreshLayout = (TwinklingRefreshLayout) findView(R.id.refresh);
        lv_list = (ListView) findView(R.id.lv_list);

        mAdapter = new KqmyAdapter(this, new ArrayList<>());
        lv_list.setAdapter(mAdapter);
        // A bitmap-less drawable with a height of 1 leaves a one-pixel gap between rows in place
        // of the default divider line.
        lv_list.setDivider(new BitmapDrawable());
        lv_list.setDividerHeight(1);
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_refresh_lv;
    }
}
