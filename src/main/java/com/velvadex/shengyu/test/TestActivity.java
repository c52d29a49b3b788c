/*
 * Screen that fetches a page of projects over HTTP and shows them in an ExpandableListView.
 * initViews creates the shared list, hands that same list object to TestExAdapter, and then starts
 * the request. The success callback appends the parsed OrTaskBean objects to that list and
 * notifies the adapter, so both must exist before getData runs.
 */
package com.velvadex.shengyu.test;

import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSON;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.RawResponseHandler;
import com.velvadex.shengyu.myokhttp.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestActivity extends BaseActivity {
    private ExpandableListView lv_list;
    private TestExAdapter mAdpter;
    private List<OrTaskBean> mlist;
    private String url = "http://203.0.113.10:71/HosConSys/diagram/getPrjListOrTask.action";

    @Override
    protected void initViews() {
        setTitle("演示单位测试App");
        mlist = new ArrayList<>();

        lv_list = (ExpandableListView) findViewById(R.id.lv_list);
        lv_list.setGroupIndicator(null);
        mAdpter = new TestExAdapter(this, mlist);
        lv_list.setAdapter(mAdpter);
        getData();
    }

    private void getData() {
        // Both callbacks dismiss the loading dialog, so it stays up only until the request
        // succeeds or fails.
        LoadDialog.show(this);
        HashMap<String, String> headerParams = new HashMap<>();

        Map<String, String> params = new HashMap<>();
        // Asks for the first page with ten items and empty sort settings.
        params.put("pageIndex", "0");
        params.put("pageSize", "10");
        params.put("sortField", "");
        params.put("sortOrder", "");
        params.put("appKey", "test");
        MyOkHttp.get().post(url, params, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                LoadDialog.dismiss(TestActivity.this);
                LogUtils.i("jdoe", response);
                // Appends rather than replaces, so calling getData again would add the new results
                // after the rows already shown.
                mlist.addAll(JSON.parseArray(response, OrTaskBean.class));
                mAdpter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(TestActivity.this);
            }
        });
    }

    @Override
    protected int setViewLayout() {
        return R.layout.activity_test;
    }
}
