/*
 * Lists a user's collected tests for one category, given by the "type" argument, with
 * pull-to-refresh and load-more paging. Type "01" shows the results grouped in an expandable list
 * through SectionExerciseAdapter; any other type flattens each returned item's children into a
 * plain list through CtggAndCollectionAdapter. Both views share mlistData, and only the adapter
 * for the current type is created. Tapping a test opens OnlineExerciseActivity with request code
 * 200, and a RESULT_OK return triggers a full refresh. Every load goes through getListErrorTest,
 * which advances the page counter.
 */
package com.velvadex.shengyu.tike;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.CtggAndCollectionAdapter;
import com.velvadex.shengyu.adapter.SectionExerciseAdapter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.base.BasePageBean1;
import com.velvadex.shengyu.bean.TestInfoBean;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.Preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionExerciseFrament extends BaseFragment {
    private ExpandableListView expandableListView;
    private ListView listView;
    private SectionExerciseAdapter mAdapter;
    private CtggAndCollectionAdapter mAdapter2;
    private List<TestInfoBean> mlistData;
    private TwinklingRefreshLayout relayout;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private int rows = 10;
    private String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_section_exercise, null);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with a "type" string argument; it selects both the request
        // type and which list is shown.
        type = getArguments().getString("type");
        view.findViewById(R.id.layout_solev).setVisibility(View.GONE);
        mlistData = new ArrayList<>();
        expandableListView = (ExpandableListView) view.findViewById(R.id.elv_listview);
        listView = (ListView) view.findViewById(R.id.lv_list);
        relayout = (TwinklingRefreshLayout) view.findViewById(R.id.relayout);
        relayout.setFloatRefresh(true);
        //设置下拉刷新和上拉加载监听
        relayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh resets the page so the success handler clears the list before adding;
                // load more keeps the current page.
                page = 1;
                getListErrorTest();

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                getListErrorTest();
            }

        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                TestInfoBean bean = (TestInfoBean) mAdapter.getChild(groupPosition, childPosition);
                Bundle bundle = new Bundle();
                bundle.putString("testId", bean.id);
                bundle.putString("name", bean.name);
                // Both click paths open the same screen with testType 2 and request code 200,
                // which onActivityResult checks for.
                bundle.putInt("testType", 2);
                changeViewForResult(OnlineExerciseActivity.class, bundle, 200);
                return true;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TestInfoBean bean = (TestInfoBean) mAdapter2.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("testId", bean.id);
                bundle.putString("name", bean.name);
                bundle.putInt("testType", 2);
                changeViewForResult(OnlineExerciseActivity.class, bundle, 200);
            }
        });
        // Only the list view for this type is made visible and given an adapter, so the other
        // adapter field stays null.
        if (type.equals("01")) {
            expandableListView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            mAdapter = new SectionExerciseAdapter(getActivity(), mlistData);
            expandableListView.setAdapter(mAdapter);
        } else {
            expandableListView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            mAdapter2 = new CtggAndCollectionAdapter(getActivity(), mlistData);
            listView.setAdapter(mAdapter2);
        }
        // Starting the refresh loads the first page as soon as the view exists.
        relayout.startRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200 && Activity.RESULT_OK == resultCode) {
            relayout.startRefresh();
        }
    }

    private void getListErrorTest() {
        final Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        // uid and courseInfoId come from stored preferences rather than the fragment arguments.
        params.put("uid", Preferences.getString("user_id"));
        params.put("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        params.put("type", type);
        MyOkHttp.get()
                .post("https://admin.tiku.example/app/question/listCollectTest", params, (new GsonResponseHandler<BasePageBean1<TestInfoBean>>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        // A failed load leaves the list and page as they were and only stops the
                        // spinners.
                        relayout.finishRefreshing();
                        relayout.finishLoadmore();
                    }
                    @Override
                    public void onSuccess(int statusCode, String response, BasePageBean1<TestInfoBean> pageBean) {

                        // A non-empty page is appended, after clearing the old rows when it is
                        // page 1.
                        if (pageBean != null && pageBean.root != null && pageBean.root.size() > 0) {
                            if (page == 1) {
                                mlistData.clear();
                            }
                            List<TestInfoBean> beanList = pageBean.root;
                            if (type.equals("01")) {
                                mlistData.addAll(beanList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // For the flat list each returned item contributes its children,
                                // so two items with 3 and 2 children add 5 rows.
                                List<TestInfoBean> list = new ArrayList<>();
                                for (TestInfoBean bean : beanList) {
                                    list.addAll(bean.children);
                                }
                                mlistData.addAll(list);
                                mAdapter2.notifyDataSetChanged();
                            }
                            page++;
                        } else if (page == 1 && pageBean != null) {
                            mlistData.clear();
                            if (type.equals("01")) {
                                mAdapter.notifyDataSetChanged();
                            } else {
                                mAdapter2.notifyDataSetChanged();
                            }
                        }
                        // Both spinner kinds are stopped whichever gesture started the load.
                        relayout.finishRefreshing();
                        relayout.finishLoadmore();
                    }
                }));
    }
}
