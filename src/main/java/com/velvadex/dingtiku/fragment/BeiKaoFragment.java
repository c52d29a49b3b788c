/*
 * Shows one article category as a paged pull-to-refresh list and opens an article in a web page
 * when it is tapped. newInstance hands over the category, and onCreate rebuilds it from the
 * arguments when the instance was recreated without it. onActivityCreated creates the adapter and
 * listeners, and loadData starts the first refresh lazily. Refresh and load-more both go through
 * requestArticles, which shares the page counter with the listeners and the articles list with the
 * adapter.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.WebViewActivity;
import com.velvadex.dingtiku.adapter.BeiKaoAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.ArticleBean;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公用备考页面，横向pager
 **/
@SuppressLint("ValidFragment")
public class BeiKaoFragment extends BaseFragment<ActivityRefreshRvlistBinding> {
    public static final String ARG_CLASSIFY_ID = "arg_classify_id";

    /**
     * requestArticles reads only its id. After recreation it is an object rebuilt from
     * ARG_CLASSIFY_ID, with an empty id if that entry is absent.
     */
    public ClassifyBean classify;

    public List<ArticleBean> articles = new ArrayList<>();
    public BeiKaoAdapter adapter;


    /**
     * Requests one page of articles for the current page value and merges it into articles. A null
     * classify ends the refresh at once, so the layout does not stay in its loading state.
     */
    private void requestArticles() {
        if (classify == null) {
            bindingView.refresh.finish();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(rows));
        // Subject id saved in preferences, empty when nothing is stored. articleClassifyId and
        // condition are always sent empty.
        map.put("classifySubId", (String) SpUtil.get("classifySubId", ""));
        map.put("articleClassifyParentId", classify.id);
        map.put("articleClassifyId", "");
        map.put("condition", "");

        HttpClient.Builder.getZkdsBuilder()
                .listArticle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<ArticleBean>>>(getActivity()) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<ArticleBean>> result) {
                        // Page 1 replaces the list, as on refresh, while later pages append, as on
                        // load-more.
                        if (page == 1) {
                            articles.clear();
                        }
                        List<ArticleBean> datas = result.data.root;
                        articles.addAll(datas);
                        adapter.notifyDataSetChanged();
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<ArticleBean>> result, Throwable e) {
                        ToastUtil.showToast(msg);
                        // Undoes the increment made by onLoadMore so the failed page is requested
                        // again. For example, a failed load of page 3 sets page back to 2, and the
                        // next load-more asks for 3 again.
                        if (page > 1) {
                            page--;
                        }
                        bindingView.refresh.finish();
                    }
                });
    }
    @Override
    public int setContent() {
        return R.layout.activity_refresh_rvlist;
    }

    private void setListeners() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                page++;
                requestArticles();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                requestArticles();
            }
        });

        // Opens the detail page for info.id in WebViewActivity, with a fixed title and sharing
        // enabled.
        adapter.setOnItemClickListener((view, info, position1) -> {
            Bundle bundle = new Bundle();
            bundle.putString("Text", "备考专区");
            String url = HttpUtils.getBaseUrl() + "app/article/getArticleDetails?id="+info.id;
            bundle.putString("URL", url);
            bundle.putBoolean("isShowShare",true);
            changeView(WebViewActivity.class, bundle);
        });
    }


    public static BeiKaoFragment newInstance(ClassifyBean classify) {
        BeiKaoFragment fragment = new BeiKaoFragment();
        Bundle args = new Bundle();
        if (classify != null) {
            args.putString(ARG_CLASSIFY_ID, classify.id);
        }
        fragment.setArguments(args);
        // The object is kept directly and its id is also stored in the arguments. Only the id
        // survives fragment recreation.
        fragment.classify = classify;
        return fragment;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Loads at most once per instance, and only when the view is ready and the page is
        // visible. startRefresh goes through the refresh listener, which resets page to 1 and
        // fetches.
        if (mIsprepared && mIsVisible && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
            bindingView.refresh.startRefresh();
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showSuccess();
        bindingView.refresh.setFloatRefresh(true);
        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter wraps the same articles list that requestArticles changes, so
        // notifyDataSetChanged is enough to show new pages.
        adapter = new BeiKaoAdapter(getActivity(), articles);
        bindingView.rvList.setAdapter(adapter);
        setListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (classify == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                String classifyId = bundle.getString(ARG_CLASSIFY_ID, "");
                classify = new ClassifyBean();
                classify.id = classifyId;
            }
        }
    }
}
