/*
 * Shows a searchable, paged list of articles and opens the chosen one in a web view. onCreate
 * wires the list and adapter, registers the refresh listeners and then starts a refresh; each
 * refresh, search-key action or load-more ends in fetchArticles. fetchArticles reads the shared
 * page counter and the search box, and its callback either replaces the list (page 1) or appends
 * to it. On error it steps the counter back.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.WebViewActivity;
import com.velvadex.dingtiku.adapter.BeiKaoAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.ArticleBean;
import com.velvadex.dingtiku.databinding.ActivityBeikaoSearchListBinding;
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

//搜索
public class BeiKaoSearchListActivity extends BaseActivity<ActivityBeikaoSearchListBinding> {
    /**
     * Backing list shared with the adapter by reference; it is mutated in place and the adapter is
     * then notified, so it must never be reassigned.
     */
    public List<ArticleBean> articles = new ArrayList<>();
    public BeiKaoAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beikao_search_list);
        setTitle("搜索");
        bindingView.include.refresh.setFloatRefresh(true);
        bindingView.include.rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initListeners, which attaches the item click listener to
        // it.
        adapter = new BeiKaoAdapter(this, articles);
        bindingView.include.rvList.setAdapter(adapter);
        initListeners();
        // Runs after initListeners so the refresh listener is in place; the pull-to-refresh path
        // resets page to 1 and performs the first load.
        bindingView.include.refresh.startRefresh();

        // 设置EditText的回车键监听
        bindingView.etKey.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action triggers a reload; it reuses the refresh path, so a new
            // keyword always starts again from page 1.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 触发刷新监听重新加载数据
                bindingView.include.refresh.startRefresh();
            }

            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    /**
     * Binds pull-to-refresh and load-more to the page counter, and item taps to the article detail
     * page.
     */
    private void initListeners() {
        bindingView.include.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Advances the counter before fetching; if the request fails, onHandleError rolls
                // it back.
                page++;
                fetchArticles();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                fetchArticles();
            }
        });

        adapter.setOnItemClickListener((view, data, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("Text", data.title);
            // The detail URL is the base URL plus the article path and id, so an article with id
            // 42 opens ".../app/article/getArticleDetails?id=42".
            bundle.putString("URL", HttpUtils.getBaseUrl() + "app/article/getArticleDetails?id=" + data.id);
            bundle.putBoolean("isShowShare", true);
            changeView(WebViewActivity.class, bundle);
        });
    }

    public final void fetchArticles() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(rows));
        // Subject id stored in preferences, defaulting to an empty string when none has been
        // saved.
        params.put("classifySubId", (String) SpUtil.get("classifySubId", ""));//科目id
        // Both article category filters are sent empty, so the search covers all categories within
        // the subject.
        params.put("articleClassifyParentId", "");
        params.put("articleClassifyId", "");
        params.put("condition", bindingView.etKey.getText().toString());

        HttpClient.Builder.getZkdsBuilder().listArticle(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseObjBean<BasePageBean<ArticleBean>>>(this) {
            @Override
            public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<ArticleBean>> basePageBeanBaseObjBean) {
                // A page-1 response replaces the list rather than extending it, which clears old
                // results on refresh or a new keyword.
                if (page == 1)
                    articles.clear();
                // A null root adds nothing, but the adapter is still notified and the refresh
                // indicator is still stopped.
                List<ArticleBean> ls = basePageBeanBaseObjBean.data.root;
                if (ls != null)
                    articles.addAll(ls);
                adapter.notifyDataSetChanged();
                bindingView.include.refresh.finish();
            }

            @Override
            public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<ArticleBean>> basePageBeanBaseObjBean, Throwable e) {
                ToastUtil.showToast(msg);
                // Undoes the load-more increment so the same page is requested again; for example,
                // a failed load of page 3 leaves page at 2. Page 1 is never decremented.
                if (page > 1)
                    page--;
                bindingView.include.refresh.finish();
            }
        });
    }
}
