/*
 * Builds the study-prep screen: a tab strip and pager with one BeiKaoFragment per article category
 * of the currently chosen subject. loadClassifies fetches the categories for the subject ids saved
 * in preferences, prepends an "all" entry and calls setupTabs to rebuild the pager. An RxBus
 * subscription repeats that load and refreshes the title whenever the subject changes. onReload
 * retries after an error.
 */
package com.velvadex.dingtiku.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.ChoosingSubjectActivity;
import com.velvadex.dingtiku.activity.we.BeiKaoSearchListActivity;
import com.velvadex.dingtiku.adapter.CustomFragmentPagerAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.ClassifyBean;
import com.velvadex.dingtiku.databinding.FragmentBeikaomainBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 备考专区主页面
 **/
public class BeiKaoMainFragment extends BaseFragment<FragmentBeikaomainBinding> {
    /**
     * Holds the server categories with the added "全部" entry at index 0. Its order is the tab
     * order.
     */
    public List<ClassifyBean> classifies = new ArrayList<>();

    private void loadClassifies(){
        // Each call switches the page to its loading state. Success or error below moves it to the
        // content or error state.
        showLoading();
        String classifySubId = (String) SpUtil.get("classifySubId", "");
        String classifyId = (String) SpUtil.get("classifyId", "");
        Map<String,String> map = new HashMap<>();
        map.put("classifyId",classifyId);
        map.put("classifySubId",classifySubId);
        HttpClient.Builder.getZkdsBuilder()
                .listArticleClassify(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<ClassifyBean>>>(getActivity()) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<List<ClassifyBean>> result) {
                        showSuccess();
                        classifies.clear();
                        classifies.addAll(result.data);

                        // The added first entry has an empty id, so its BeiKaoFragment requests
                        // articles with an empty parent category.
                        ClassifyBean first = new ClassifyBean();
                        first.alias = "全部";
                        first.id = "";

                        classifies.add(0,first);

                        setupTabs();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<List<ClassifyBean>> result, Throwable e) {
                        ToastUtil.showToast(msg);
                        showError();
                    }
                });
    }

    /**
     * Creates a new adapter and new child fragments on every call, replacing whatever pages were
     * shown before. Tab text uses alias and falls back to name when alias is null or empty. For
     * example, a server list with one entry whose alias is "" and name is "N" gives the tabs "全部"
     * and "N".
     */
    private void setupTabs() {
        CustomFragmentPagerAdapter pagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        List<String> tabs = new ArrayList<>();
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        for (ClassifyBean classify : classifies) {
            if (!TextUtils.isEmpty(classify.alias)) {
                tabs.add(classify.alias);
            } else {
                tabs.add(classify.name);
            }
            BeiKaoFragment fragment = BeiKaoFragment.newInstance(classify);
            fragments.add(fragment);
            // Titles are left blank here because the tab strip receives them separately through
            // the ts array.
            pagerAdapter.addFrag(fragment, "");
        }

        String[] ts = new String[tabs.size()];
        tabs.toArray(ts);

        bindingView.vp.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive.
        bindingView.vp.setOffscreenPageLimit(1);
        bindingView.tab.setViewPager(bindingView.vp, ts);
        if (fragments.size() > 0) {
            // Calls the tab strip's page-selected handler for index 0 so the strip matches the
            // first page after the adapter is swapped in.
            bindingView.tab.onPageSelected(0);
        }
    }

    private void subscribeSubjectChange(){
        //订阅考试类目改变事件
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class)
                .subscribe(rxBusBaseMessage -> {
                    // Only messages with code 1 on channel 0 count as a subject change. The new
                    // subject name and ids are read back from preferences, not from the message.
                    if (rxBusBaseMessage.getCode() == 1) {
                        String classifySubName = (String) SpUtil.get("classifySubName", "");
                        bindingView.tvTitle.setText(classifySubName);
                        loadClassifies();
                    }
                }));
    }

    @Override
    public int setContent() {
        return R.layout.fragment_beikaomain;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadClassifies();
        subscribeSubjectChange();
        bindingView.tvTitle.setOnClickListener(v -> changeView(ChoosingSubjectActivity.class,null));
        bindingView.layoutRight.setOnClickListener(v -> changeView(BeiKaoSearchListActivity.class,null));
        String classifySubName = (String) SpUtil.get("classifySubName", "");
        bindingView.tvTitle.setText(classifySubName);
    }

    @Override
    public void onReload() {
        super.onReload();
        loadClassifies();
    }
}
