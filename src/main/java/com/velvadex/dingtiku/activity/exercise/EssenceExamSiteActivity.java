/*
 * Shows a list of TestessenceBean items for the course id in preferences, with rows that expand
 * and collapse and detail pages gated by purchase. loadTestInfo first fetches test info and sets
 * purchased from the first row's isBuy, then calls loadEssenceList, which refills essenceList and
 * passes purchased to the adapter. Pull-to-refresh, onReload, an RxBus message with code 15 and an
 * OK result for request 200 all rerun this chain. A row click toggles its position in spreadMap. A
 * second click listener opens either the order screen or a web page for the item.
 */
package com.velvadex.dingtiku.activity.exercise;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.WebViewActivity;
import com.velvadex.dingtiku.activity.we.OrderConfirmActivity;
import com.velvadex.dingtiku.adapter.EssenceAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.TestInfoBean;
import com.velvadex.dingtiku.bean.TestessenceBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SYConfigUtils;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EssenceExamSiteActivity extends BaseActivity<ActivityRefreshRvlistBinding> {



    public EssenceAdapter adapter;
    /**
     * Keys are the adapter positions of expanded rows: a present key means expanded, and removing
     * it collapses the row. Being positions rather than ids, the state stays with the slot after a
     * reload.
     */
    public Map<Integer, Boolean> spreadMap = new HashMap<>();//展开的 Map
    public List<TestessenceBean> essenceList = new ArrayList<>();

    /**
     * Set from the first test-info row; it starts false and keeps its old value when the rows are
     * empty.
     */
    public boolean purchased;//是否购买了题库

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_rvlist);

        // Callers must pass a "bundle" extra; a missing or empty "title" uses the default title.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (!TextUtils.isEmpty(bundle.getString("title"))) {
            setTitle(bundle.getString("title"));
        } else {
            setTitle("精华考点");
        }


        bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EssenceAdapter(this, essenceList);
        adapter.setSpreadMap(spreadMap);
        bindingView.rvList.setAdapter(adapter);
        // Only pull-down refresh is used; load-more is off and its callback is empty.
        bindingView.refresh.setEnableLoadmore(false);
        setListeners();
        loadTestInfo();
        subscribeRxBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK (-1) for request 200, as used when opening order confirmation, starts a
        // refresh, whose listener reloads through loadTestInfo.
        if (200 == requestCode && -1 == resultCode) {
            bindingView.refresh.startRefresh();
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        loadTestInfo();
    }

    private void setListeners() {
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadTestInfo();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }

        });

        adapter.setOnItemClickListener((v, data, position) -> {
            // A present key is removed and a missing one is added as true, so each click flips
            // that row.
            if (spreadMap.get(position) != null) {
                spreadMap.remove(position);
            } else {
                spreadMap.put(position, true);
            }
            adapter.notifyDataSetChanged();
        });

        adapter.setOnClickTwoItemListener((v, data, position) -> {
            Bundle bundle = new Bundle();
            // The item opens directly when the course is purchased or allowTry equals "是".
            // Otherwise login is required first, then order confirmation opens for result 200, so
            // an OK result refreshes the list.
            if(!purchased && !"是".equals(data.allowTry)){
                if (!UserBean.isLogin()) {
                    SYConfigUtils.toLogin(this);
                    return;
                }
                bundle.putInt("type", 1);
                changeViewForResult(OrderConfirmActivity.class, bundle, 200);
            }else {
                bundle.putString("Text",data.title);
                // The detail URL is the base URL plus the item id, e.g. id 7 ends with
                // getTestEssenceDetails?id=7.
                bundle.putString("URL", HttpUtils.getBaseUrl() + "app/course/getTestEssenceDetails?id="+data.id);
                changeView(WebViewActivity.class, bundle);
            }
        });
    }

    private void subscribeRxBus() {
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class).subscribe(rxBusBaseMessage -> {
            // Only code 15 reloads; other codes on channel 0 are ignored.
            if (rxBusBaseMessage.getCode() == 15) {
                loadTestInfo();
            }
        }));
    }


    public final void loadTestInfo() {
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");

        HttpClient.Builder.getZkdsBuilder().listTestInfo(1, 1, UserBean.getUserId(), courseInfoId, "01")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<TestInfoBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int status, String msg, BaseObjBean<BasePageBean<TestInfoBean>> result) {
                        // With null rows the essence list is not requested, so the refresh
                        // indicator is finished here instead.
                        if (result.data.rows != null) {
                            // An empty rows list still loads the essence list but keeps the
                            // previous purchased value.
                            if (!result.data.rows.isEmpty()) {
                                TestInfoBean testInfoBean = result.data.rows.get(0);
                                // Any isBuy above 0 counts as purchased.
                                purchased = testInfoBean.isBuy > 0;
                            }
                            loadEssenceList();
                        } else {
                            bindingView.refresh.finish();
                        }
                    }

                    @Override
                    public void onHandleError(int status, String msg, BaseObjBean<BasePageBean<TestInfoBean>> result, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    public final void loadEssenceList() {
        // The loading state shown here is replaced by showSuccess or showError in the callbacks
        // below.
        showLoading();
        String courseInfoId = (String) SpUtil.get("courseInfoId", "");
        HttpClient.Builder.getZkdsBuilder().listTestEssence2(UserBean.getUserId(), courseInfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<TestessenceBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int status, String msg, BaseObjBean<List<TestessenceBean>> result) {
                        showSuccess();
                        // Cleared before adding, so null data leaves an empty list.
                        essenceList.clear();
                        if (result.data != null) {
                            essenceList.addAll(result.data);
                        }
                        // The purchase flag from loadTestInfo reaches the adapter only after the
                        // list has been refilled.
                        adapter.setBuy(purchased);
                        bindingView.refresh.finish();

                    }

                    @Override
                    public void onHandleError(int status, String msg, BaseObjBean<List<TestessenceBean>> result, Throwable e) {
                        ToastUtil.showToast(msg);
                        // The refresh indicator is finished on failure as well, and the error
                        // state is shown so onReload can retry.
                        bindingView.refresh.finish();
                        showError();
                    }
                });
    }
}
