/*
 * Lists tests for one type and one isSolve value taken from the launch bundle, with the same
 * paging and two-view layout as SectionExerciseFrament's list but without the counters. A pull
 * refresh sets page to 1, load-more asks for the next page, and the response handler fills
 * mlistData in place and notifies the adapter that matches type. Tapping a row opens
 * OnlineExerciseActivity with this screen's isSolve; an OK result reloads the list and is passed
 * back to the caller with setResult.
 */
package com.velvadex.shengyu.tike;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.CtggAndCollectionAdapter;
import com.velvadex.shengyu.adapter.SectionExerciseAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.base.BasePageBean1;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待解决
 */

public class WaitSolveActivity extends BaseActivity{
    private ExpandableListView elv_listview;
    private ListView listView;
    private CtggAndCollectionAdapter mAdapter2;
    private SectionExerciseAdapter mAdapter;
    private List<TestInfoBean> mlistData;
    private String type;
    /**
     * Either "0" or "1" from the caller: it picks the title and is forwarded both to the list
     * request and to each test opened here; any other value leaves the title unset.
     */
    private String isSolve;
    private TwinklingRefreshLayout relayout;
    private int rows=10;
    /**
     * Starts at 0, but the first request comes from startRefresh through onRefresh, which sets it
     * to 1 beforehand.
     */
    private int page;

    @Override
    protected void initViews() {
        mlistData = new ArrayList<>();
        // The launch intent must hold a bundle under "bundle" with "type" and "isSolve"; a missing
        // one throws at the equals calls below.
        Bundle bundle=getIntent().getBundleExtra("bundle");
        type=bundle.getString("type");
        isSolve=bundle.getString("isSolve");
        if (isSolve.equals("0")){
            setTitle("待解决");
        } else if (isSolve.equals("1")){
            setTitle("已解决");
        }
        listView= (ListView) findViewById(R.id.lv_list);
        relayout = (TwinklingRefreshLayout) findViewById(R.id.relayout);
        relayout.setFloatRefresh(true);
        elv_listview= (ExpandableListView) findViewById(R.id.elv_listview);
        // Attached before type is checked; for "01" it is replaced below by a new adapter on the
        // same list.
        mAdapter= new SectionExerciseAdapter(this, mlistData);
        elv_listview.setAdapter(mAdapter);
        // A refresh restarts from page 1; load-more reuses the current page, which onSuccess has
        // already advanced.
        relayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page=1;
                getListErrorTest();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getListErrorTest();
            }
        });
        elv_listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int
                    groupPosition, int childPosition, long id) {
                TestInfoBean testInfoBean= (TestInfoBean) mAdapter.getChild(groupPosition,childPosition);
                Bundle bundle2 = new Bundle();
                bundle2.putString("testId", testInfoBean.id);//考卷编号
                bundle2.putString("name",testInfoBean.name);
                // Unlike SectionExerciseFrament, this forwards the screen's own isSolve rather
                // than a fixed "0".
                bundle2.putString("isSolve", isSolve);
                bundle2.putInt("testType", 1);
                changeViewForResult(OnlineExerciseActivity.class, bundle2, 200);
                return true;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mAdapter2 exists only for a type other than "01", the only case where listView
                // is shown.
                TestInfoBean testInfoBean= (TestInfoBean) mAdapter2.getItem(position);
                Bundle bundle2 = new Bundle();
                bundle2.putString("testId", testInfoBean.id);//考卷编号
                bundle2.putString("name",testInfoBean.name);
                bundle2.putString("isSolve", isSolve);
                bundle2.putInt("testType", 1);
                changeViewForResult(OnlineExerciseActivity.class, bundle2, 200);
            }
        });
        if (type.equals("01")){
            elv_listview.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            mAdapter = new SectionExerciseAdapter(this, mlistData);
            elv_listview.setAdapter(mAdapter);
        }else{
            elv_listview.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            mAdapter2 = new CtggAndCollectionAdapter(this, mlistData);
            listView.setAdapter(mAdapter2);
        }
        // Called after adapters and listeners are set, since the refresh it starts fills the list.
        relayout.startRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && -1 == resultCode) {
            // Passing RESULT_OK back lets SectionExerciseFrament, which opened this screen with
            // request code 200, refresh its list and counters as well.
            setResult(RESULT_OK);
            relayout.startRefresh();
        }
    }
    /**
     * 答过分页题列表
     *
     */
    private void getListErrorTest() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        map.put("uid", Preferences.getString("user_id"));
        map.put("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        map.put("type",type);//测试类型
        map.put("isSolve", isSolve);//0待解决 1已解决
        MyOkHttp.get().post("https://admin.app.example/app/question/listErrorTest", map, new GsonResponseHandler<BasePageBean1<TestInfoBean>>() {

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // page stays unchanged, so a later load-more asks for the same page again.
                relayout.finishRefreshing();
                relayout.finishLoadmore();
            }

            @Override
            public void onSuccess(int statusCode, String message, BasePageBean1<TestInfoBean> response) {
                // An empty or missing page leaves page as it is, and a refresh that returns an
                // empty page empties the list.
                if (response != null && response.root != null && response.root.size() > 0) {
                    if (page == 1) {
                        mlistData.clear();
                    }
                    List<TestInfoBean> list = response.root;
                    // For "01" the groups are kept; otherwise only their children are appended,
                    // e.g. groups with 3 and 2 children give 5 rows.
                    if (type.equals("01")){
                        mlistData.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        List<TestInfoBean> list2 = new ArrayList<>();
                        for (TestInfoBean testInfoBeans:list) {
                            list2.addAll(testInfoBeans.children);
                        }
                        mlistData.addAll(list2);
                        mAdapter2.notifyDataSetChanged();
                    }
                    // Advanced only after data was added, so after a refresh the next load-more
                    // asks for page 2.
                    page++;
                } else if (page == 1 && response != null) {
                    mlistData.clear();
                    if (type.equals("01")) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mAdapter2.notifyDataSetChanged();
                    }
                }
                relayout.finishRefreshing();
                relayout.finishLoadmore();
            }
        });
    }


    @Override
    protected int setViewLayout() {
        // This layout must contain lv_list, relayout and elv_listview, the ids looked up in
        // initViews.
        return R.layout.activity_wait_solve;
    }
}
