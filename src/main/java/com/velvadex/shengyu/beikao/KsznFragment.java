/*
 * Shows a paged, pull-to-refresh list of type "2" articles for the category saved in Preferences,
 * and opens AritelDetailActivity titled 考试指南 on a tap. mlistData is the same list object
 * KsZxAdapter renders, so getAritlcList edits it in place and then calls notifyDataSetChanged.
 * page tracks the next page: a refresh sets it to 1, and each successful response adds one. A
 * matching DataSynEvent restarts the refresh.
 */
package com.velvadex.shengyu.beikao;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.KsZxAdapter;
import com.velvadex.shengyu.base.BaseFragment;
import com.velvadex.shengyu.base.BasePageBean1;
import com.velvadex.shengyu.bean.ArticleBean;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.utils.ListViewUtils;
import com.velvadex.shengyu.utils.Preferences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsznFragment extends BaseFragment {
    private ListView lv_list;
    private KsZxAdapter mAdapter;
    private List<ArticleBean> mlistData;
    /**
     * Next page to request, counted from 1; the page size here is the literal 10 in getAritlcList.
     */
    private int page = 1;
    private TwinklingRefreshLayout refresh;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_refresh_listview, null);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mlistData = new ArrayList<>();
        mlistData = new ArrayList<>();
        refresh = (TwinklingRefreshLayout) view.findViewById(R.id.refresh);
        refresh.setFloatRefresh(true);
        lv_list = (ListView) view.findViewById(R.id.lv_list);
        lv_list.setDivider(new BitmapDrawable());
        // The adapter keeps the mlistData instance, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        mAdapter = new KsZxAdapter(getActivity(), mlistData);
        lv_list.setAdapter(mAdapter);
        lv_list.setDivider(new BitmapDrawable());
        lv_list.setDividerHeight(1);
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Back to the first page, so the response replaces the rows instead of appending
                // to them.
                page = 1;
                getAritlcList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Fetches the page left by the last success; a failed request leaves it unchanged,
                // so the same page is tried again.
                getAritlcList();
            }
        });
        // Called once the listener is attached, so the first load runs through onRefresh.
        refresh.startRefresh();
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                bundle.putString("title","考试指南");
                // position maps straight into mlistData because the adapter renders that same
                // list.
                bundle.putSerializable(ArticleBean.KEY, (Serializable) mlistData.get(position));
                changeView(AritelDetailActivity.class,bundle);
            }
        });
        ListViewUtils.setEmptyView(getActivity(), lv_list);
    }

    /**
     * @Description: 方法描述：获取资讯列表
     */
    private void getAritlcList() {
        // Fetches one page of articles and then stops both indicators, whatever the outcome.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(10));
        // The category id comes from Preferences under KEY_USER_CLASSIFYBEAN2, and type "2"
        // separates this list from the type "1" list in KsZxFagment.
        params.put("classifySubId", Preferences.getString("KEY_USER_CLASSIFYBEAN2"));
        params.put("type", "2");
        MyOkHttp.get().post("https://admin.exam-app.example/app/article/listArticle", params, new GsonResponseHandler<BasePageBean1<ArticleBean>>() {
            @Override
            public void onFailure(int statusCode, String error_msg) {
                refresh.finishRefreshing();
                refresh.finishLoadmore();
            }

            @Override
            public void onSuccess(int statusCode, String s, BasePageBean1<ArticleBean> articleBeanBasePageBean1) {
                // A null response or a null root changes neither the rows nor page.
                if (articleBeanBasePageBean1 != null && articleBeanBasePageBean1.root != null) {
                    if (page == 1) {
                        mlistData.clear();
                    }
                    List<ArticleBean> data = articleBeanBasePageBean1.root;

                    mlistData.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    // Example: a refresh loads rows 1 to 10 and sets page to 2, so the next load
                    // more requests rows 11 to 20.
                    page++;
                }
                // Runs on success, even with an empty body, so neither indicator keeps spinning.
                refresh.finishRefreshing();
                refresh.finishLoadmore();
            }
        });
    }


    @Override
    public void onEventMainThread(DataSynEvent event) {
        super.onEventMainThread(event);
        // Reloads only when tagName, trimmed, equals this fragment's CLASSNAME; tagName must not
        // be null.
        if (event.tagName.trim().equals(CLASSNAME.trim())) {
            refresh.startRefresh();
        }
    }
}
