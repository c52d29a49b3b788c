/*
 * Shows shipment tracking in one of two modes, chosen in onCreate from the launching intent's
 * "bundle" extra. With neither an order number nor an id, it starts with an empty list of the
 * user's logistics codes. Tapping the query button fills that list through loadLogisticsCodes.
 * Tapping a row expands it, fetching its traces through queryTraces and fetchShippingInfo and
 * caching them on the item. With either value present, it hides the list and query controls and
 * loads one shipment's traces into the detail list through loadShippingInfo. The codes and traces
 * lists are created here and handed to the adapters, so each update changes them in place and then
 * notifies the adapter.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.LogisticsAdapter;
import com.velvadex.dingtiku.adapter.LogisticsCodeListAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.LogisticsCode;
import com.velvadex.dingtiku.bean.ShippingInfo;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityLogisticsQueryBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 物流查询界面
 */
public class LogisticsQueryActivity extends BaseActivity<ActivityLogisticsQueryBinding> {
    /**
     * Created only in detail mode; stays null in list mode, so only detail-mode code may touch it.
     */
    public LogisticsAdapter logisticsAdapter;
    /**
     * Created only in list mode; the list-mode callbacks that notify it never run in detail mode.
     */
    public LogisticsCodeListAdapter codeListAdapter;
    public List<LogisticsCode> codes;
    public List<ShippingInfo.TraceBean> traces;
    public int page = 1;
    /**
     * Page size sent with each list request. Page is reset to 1 and never advanced here, so one
     * request asks for up to 9999 codes.
     */
    public int rows = 9999;
    /**
     * Records which branch onCreate took.
     */
    public boolean isDetailMode = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_query);
        setTitle("物流查询");
        codes = new ArrayList<>();
        traces = new ArrayList<>();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String orderNumber = null;
        String id = null;
        if (bundle != null) {
            orderNumber = bundle.getString("orderNumber");
            id = bundle.getString("id");
        }
        // TextUtils.isEmpty treats null and "" alike. A missing bundle gives two nulls and selects
        // list mode; a bundle holding only an id selects detail mode.
        if (TextUtils.isEmpty(orderNumber) && TextUtils.isEmpty(id)) {
            isDetailMode = false;
            bindingView.llDetail.setVisibility(View.GONE);
            bindingView.rvList.setLayoutManager(new LinearLayoutManager(this));
            codeListAdapter = new LogisticsCodeListAdapter(this, codes);
            bindingView.rvList.setAdapter(codeListAdapter);
            // A tap on an expanded row collapses it. A tap on a collapsed row with cached
            // shippingInfo re-expands it without a request. Otherwise the row's traces are fetched
            // first.
            codeListAdapter.setOnItemClickListener((v, item, position) -> {
                if (item.isExpanded) {
                    item.isExpanded = false;
                    codeListAdapter.notifyItemChanged(position);
                } else {
                    if (item.shippingInfo != null) {
                        item.isExpanded = true;
                        codeListAdapter.notifyItemChanged(position);
                    } else {
                        queryTraces(item, position);
                    }
                }
            });
            bindingView.btnQuery.setOnClickListener(v -> onQueryClicked());
            // Returning here keeps the detail-mode setup below from running in list mode.
            return;
        }
        isDetailMode = true;
        bindingView.btnQuery.setVisibility(View.GONE);
        bindingView.tvDisclaimer.setVisibility(View.GONE);
        bindingView.rvList.setVisibility(View.GONE);
        bindingView.llDetail.setVisibility(View.VISIBLE);
        bindingView.rvTraces.setLayoutManager(new LinearLayoutManager(this));
        logisticsAdapter = new LogisticsAdapter(this, traces);
        bindingView.rvTraces.setAdapter(logisticsAdapter);
        // One of the two values may be empty; loadShippingInfo sends only the non-empty ones.
        loadShippingInfo(id, orderNumber);
    }

    /**
     * Starts a fresh query from page 1, using the logged-in user's phone.
     */
    public final void onQueryClicked() {
        page = 1;
        String phone = UserBean.getUserBean().phone;
        loadLogisticsCodes(phone);
    }

    /**
     * The request runs on the io scheduler and is observed on the main thread, so the callbacks
     * may update views and the adapter directly.
     */
    public final void loadLogisticsCodes(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("page", page);
        map.put("rows", rows);
        map.put("uid", UserBean.getUserId());

        HttpClient.Builder.getZkdsBuilder()
                .getLogisticsCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<LogisticsCode>>>(this, true) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<BasePageBean<LogisticsCode>> responseBody, Throwable throwable) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<BasePageBean<LogisticsCode>> responseBody) {
                        // A null body or null rows leaves the previous list on screen. A non-null
                        // but empty rows list clears the list and shows the same toast below.
                        if (responseBody.data == null || responseBody.data.rows == null) {
                            ToastUtil.showToast("未查询到物流信息");
                            return;
                        }
                        // Cleared and refilled rather than reassigned, because codeListAdapter
                        // holds this same list object.
                        codes.clear();
                        codes.addAll(responseBody.data.rows);
                        codeListAdapter.notifyDataSetChanged();
                        if (codes.isEmpty()) {
                            ToastUtil.showToast("未查询到物流信息");
                        }
                    }
                });
    }

    /**
     * Only non-empty identifiers go into the request. An item with neither sends an empty map.
     */
    public final void queryTraces(LogisticsCode item, int position) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(item.id)) map.put("id", item.id);
        if (!TextUtils.isEmpty(item.orderNumber)) map.put("orderNumber", item.orderNumber);
        fetchShippingInfo(map, item, position);
    }

    public final void loadShippingInfo(String id, String orderNumber) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(id)) map.put("id", id);
        if (!TextUtils.isEmpty(orderNumber)) map.put("orderNumber", orderNumber);
        HttpClient.Builder.getZkdsBuilder()
                .getShippingInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<ShippingInfo>>(this, true) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<ShippingInfo> responseBody, Throwable throwable) {
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<ShippingInfo> responseBody) {
                        // Clearing comes before the null check, so a response without data empties
                        // the trace list. The two header texts change only when their fields are
                        // non-empty; otherwise they keep their previous text.
                        traces.clear();
                        if (responseBody.data != null) {
                            if (!TextUtils.isEmpty(responseBody.data.shippingCode)) {
                                bindingView.tvOrderNumber.setText("快递单号: " + responseBody.data.shippingCode);
                            }
                            if (!TextUtils.isEmpty(responseBody.data.expressCode)) {
                                bindingView.tvExpressCode.setText("物流公司: " + responseBody.data.expressCode);
                            }
                            if (responseBody.data.traces != null) {
                                traces.addAll(responseBody.data.traces);
                            }
                        }
                        logisticsAdapter.notifyDataSetChanged();
                        if (traces.isEmpty()) {
                            ToastUtil.showToast("暂无物流轨迹信息");
                        }
                    }
                });
    }

    /**
     * On error the row is collapsed. On success the info is cached only when it has at least one
     * trace, so a row that came back empty is fetched again on its next tap.
     */
    public final void fetchShippingInfo(Map<String, Object> map, LogisticsCode item, int position) {
        HttpClient.Builder.getZkdsBuilder()
                .getShippingInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<ShippingInfo>>(this, true) {
                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<ShippingInfo> responseBody, Throwable throwable) {
                        ToastUtil.showToast(msg);
                        item.isExpanded = false;
                        codeListAdapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<ShippingInfo> responseBody) {
                        if (responseBody.data != null && responseBody.data.traces != null && !responseBody.data.traces.isEmpty()) {
                            item.shippingInfo = responseBody.data;
                            item.isExpanded = true;
                            // Rebinds every row rather than only the given position.
                            codeListAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast("暂无物流轨迹信息");
                            item.isExpanded = false;
                            codeListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
