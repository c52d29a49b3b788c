/*
 * Lists articles in a pull-to-refresh RecyclerView and opens a tapped article's detail page in
 * WebViewActivity. The adapter is built over the articles field. Refresh and load-more both go
 * through requestData, and refresh first resets page to 1. A refresh starts as soon as the view is
 * set up, so the first load needs no gesture from the user.
 */
package com.velvadex.dingtiku.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.activity.WebViewActivity;
import com.velvadex.dingtiku.adapter.InformationAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.bean.ArticleBean;
import com.velvadex.dingtiku.databinding.FragmentInformationBinding;
import com.velvadex.mymodule.base.baseadapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class InformationFragment extends BaseFragment<FragmentInformationBinding> {
    public InformationAdapter adapter;
    public List<ArticleBean> articles = new ArrayList<>();

    @Override
    public int setContent() {
        return R.layout.fragment_information;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();
        bindingView.include.refresh.setFloatRefresh(true);
        bindingView.include.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given the articles list field itself, not a separate list.
        adapter = new InformationAdapter(getActivity(), articles);
        bindingView.include.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<ArticleBean>() {
            @Override
            public void onClick(View view, ArticleBean o, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("Text","详情");
                // The detail URL is the base URL plus the article path and id: for id 15 it ends
                // in app/article/getArticleDetails?id=15. It is passed under the key URL, with the
                // page title under Text.
                bundle.putString("URL",HttpUtils.getBaseUrl() + "app/article/getArticleDetails?id="+o.id);
                changeView(WebViewActivity.class,bundle);
            }
        });
        bindingView.include.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                requestData();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // page comes from the base class; refresh restarts paging at the first page, while
                // load-more calls requestData with the current value unchanged.
                page = 1;
                requestData();
            }
        });
        // Starts a refresh in code, which fires onRefresh and so sets page to 1 before the first
        // requestData call.
        bindingView.include.refresh.startRefresh();
    }

    public final void requestData() {
    }
}
