/*
 * Shows a paged, pull-to-refresh list of the user's orders filtered by a status passed in the
 * fragment arguments, and lets the user pay for an order or go on to study it. onCreate reads the
 * status, then onActivityCreated wires the adapter callbacks and the refresh layout and starts a
 * first refresh. Each refresh or load-more calls loadOrders, which fills the shared orders list
 * that the adapter displays. Paying goes through requestPayment, which asks the server for payment
 * data and passes it to payWithWechat or payWithAlipay. A successful payment, an order detail
 * screen returning RESULT_OK, an adapter countdown or the fragment becoming visible each restart
 * the refresh.
 */
package com.velvadex.dingtiku.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ieclipse.pay.alipay.Alipay;
import cn.ieclipse.pay.alipay.PayResult;
import cn.ieclipse.pay.wxpay.Wxpay;

import com.google.gson.internal.LinkedTreeMap;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.study.MyCouseDetailActivity;
import com.velvadex.dingtiku.activity.we.OrderDetailActivity;
import com.velvadex.dingtiku.adapter.OrderAdapter;
import com.velvadex.dingtiku.base.BaseFragment;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.OrderBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRefreshRvlistBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.mymodule.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class OrderFragment extends BaseFragment<ActivityRefreshRvlistBinding> {

    /**
     * Bundle key under which newInstance stores the order status and onCreate reads it back.
     */
    public static final String ARG_ORDER_TYPE = "arg_order_type";

    /**
     * Status filter sent to the server; -1 means all orders and is sent as an empty status, and it
     * stays 0 if no arguments were set.
     */
    public int orderType;
    /**
     * The adapter is built over this same list object, so loadOrders changes it in place and then
     * only has to notify the adapter.
     */
    public List<OrderBean> orders = new ArrayList<>();
    public OrderAdapter adapter;

    /**
     * Putting the type in the arguments, not in a constructor, lets the framework rebuild the
     * fragment with the same filter.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ORDER_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.activity_refresh_rvlist;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The WeChat pay SDK is set up here, before any item can offer the payment dialog.
        Wxpay.init(getActivity(), "YOUR_WECHAT_APP_ID", false);

        bindingView.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderAdapter(getActivity(), orders);
        bindingView.rvList.setAdapter(adapter);

        bindingView.refresh.setFloatRefresh(true);
        bindingView.refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Going back to page 1 makes loadOrders clear the list before adding, so a refresh
                // replaces the data instead of appending to it.
                page = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page is moved forward before the request; onHandleError moves it back if the
                // request fails.
                page++;
                loadOrders();
            }
        });

        adapter.setOnItemClickListener((view, orderBean, i) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("OrderBean", orderBean);
            // Request code 200 is matched in onActivityResult, which refreshes the list when the
            // detail screen returns RESULT_OK.
            changeViewForResult(OrderDetailActivity.class, bundle, 200);
        });

        adapter.setiOptionsLister(new OrderAdapter.IOptionsLister() {
            @Override
            public void toPayLister(OrderBean orderBean) {
                // Item 0 (WeChat) maps to server pay mode 2 and item 1 (Alipay) to pay mode 1;
                // requestPayment and its success handler rely on the same codes.
                new AlertDialog.Builder(getActivity()).setItems(new String[]{"微信", "支付宝"}, (dialog, which) -> {
                    if (which == 0) {
                        requestPayment(orderBean.orderNumber, 2);
                    } else if (which == 1) {
                        requestPayment(orderBean.orderNumber, 1);
                    }
                }).show();
            }

            @Override
            public void toStudyLister(OrderBean orderBean) {
                // Type 1 saves the course selection to preferences, posts a code-1 message on
                // RxBus channel 0 and closes the host with RESULT_OK; type 2 opens the video
                // course detail; any other type does nothing.
                if (orderBean.type == 1) {
                    SpUtil.put("classifyId", orderBean.classifyId);
                    SpUtil.put("classifySubId", orderBean.classifySubId);
                    SpUtil.put("classifySubName", orderBean.classifySubName);
                    SpUtil.put("courseInfoId", orderBean.courseInfoId);
                    SpUtil.put("courseinfoname",orderBean.courseInfoName);
                    RxBus.getDefault().post(0, new RxBusBaseMessage(1, null));
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else if (orderBean.type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("couseId", orderBean.videoCourseId);
                    changeView(MyCouseDetailActivity.class, bundle);
                    getActivity().finish();
                }
            }
        });

        // When an order's countdown in the adapter ends, the whole list is refreshed so its status
        // comes from the server.
        adapter.setiCountDownTimer(orderId -> bindingView.refresh.startRefresh());

        // Triggers the first load through the refresh listener instead of calling loadOrders
        // directly, so the refresh indicator is shown.
        bindingView.refresh.startRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderType = getArguments().getInt(ARG_ORDER_TYPE);
        }

    }

    /**
     * The infoStr argument is the signed order string returned by the server and is passed to the
     * Alipay SDK unchanged; only success reloads the list, while failure, waiting and cancel just
     * show a toast.
     */
    private void payWithAlipay(final String infoStr) {
        final Activity activity = getActivity();
        Alipay alipay = new Alipay(activity);
        alipay.setPayListener(new Alipay.PayListener() {

            @Override
            public void onPaySuccess(PayResult result) {
                ToastUtil.showToast(activity, "支付成功");
                bindingView.refresh.startRefresh();
            }

            @Override
            public void onPayFailure(PayResult result) {
                // The SDK's memo is appended so the user sees the reason the payment failed.
                ToastUtil.showToast(activity, "支付失败\n" + result.getMemo());
            }

            @Override
            public void onPayWaiting(PayResult result) {
                ToastUtil.showToast(activity, "支付结果确认中...");
            }

            @Override
            public void onPayCancel(PayResult result) {
                ToastUtil.showToast(activity, "您已取消支付");
            }
        });
        alipay.payV2(infoStr);
    }

    // 微信支付
    private void payWithWechat(final LinkedTreeMap infoMap) {
        // The activity is captured once so that the toasts in the callbacks use the activity that
        // started the payment.
        final Activity activity = getActivity();

        // 调起微信支付SDK
        Wxpay wxpay = Wxpay.getInstance(activity);
        wxpay.setPayListener(new Wxpay.PayListener() {

            @Override
            public void onPaySuccess(BaseResp baseResp) {
                ToastUtil.showToast(activity, "支付成功");
                bindingView.refresh.startRefresh();
            }

            @Override
            public void onPayFailure(BaseResp baseResp) {
                ToastUtil.showToast(activity, "支付失败");
            }

            @Override
            public void onPayCanceled(BaseResp baseResp) {
                ToastUtil.showToast(activity, "支付取消");
            }
        });
        // Gson turns an untyped JSON number into a Double, so the timestamp arrives as a Double;
        // BigDecimal.toPlainString avoids scientific notation, e.g. 1.5E9 becomes "1500000000"
        // rather than "1.5E9".
        Double d =  (Double) infoMap.get("timestamp");
        BigDecimal bd = new BigDecimal(d);
        PayReq pr = new PayReq();
        // Each PayReq field is copied from the matching lowercase key in the server's map.
        pr.appId = (String) infoMap.get("appid");
        pr.partnerId = (String) infoMap.get("partnerid");
        pr.prepayId = (String) infoMap.get("prepayid");
        pr.nonceStr = (String) infoMap.get("noncestr");
        pr.timeStamp = bd.toPlainString();
        pr.packageValue = (String) infoMap.get("package");
        pr.sign = (String) infoMap.get("sign");
        pr.extData = "app data";
        wxpay.pay(pr);
    }

    /**
     * Asks the server to prepare payment for one order; payMode 1 means Alipay and payMode 2 means
     * WeChat, and the success handler reads the response according to that same code.
     */
    private void requestPayment(String orderNumber, int payMode) {
        Map<String, String> param = new HashMap<>();
        param.put("platform", "android");
        param.put("uid", UserBean.getUserId());
        param.put("orderNumber", orderNumber);
        param.put("payMode", String.valueOf(payMode));
        HttpClient.Builder.getZkdsBuilder().payOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<Object>>(getActivity(), true) {
                    @Override
                    public void onHandleSuccess(int status, String msg, BaseObjBean<Object> baseObjBean) {
                        // For WeChat the data is a map whose "msg" entry holds the pay fields; for
                        // Alipay the data itself is the order string.
                        if (payMode == 2) { //微信
                            LinkedTreeMap msgMap = (LinkedTreeMap) baseObjBean.data;
                            payWithWechat((LinkedTreeMap) msgMap.get("msg"));
                        } else if (payMode == 1) { //支付宝
                            String infoStr = (String) baseObjBean.data;
                            payWithAlipay(infoStr);
                        }
                    }

                    @Override
                    public void onHandleError(int status, String msg, BaseObjBean<Object> baseObjBean, Throwable throable) {
                        // Errors only show the server's message, and no payment SDK is started.
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Requests one page of orders using the page and rows counters that the refresh listener has
     * just set.
     */
    public final void loadOrders() {
        Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        param.put("rows", String.valueOf(rows));
        param.put("uid", UserBean.getUserId());
        // Example: orderType 3 sends status "3", and orderType -1 sends an empty status.
        param.put("status", orderType == -1 ? "" : String.valueOf(orderType));
        HttpClient.Builder.getZkdsBuilder().listOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<OrderBean>>>(getActivity()) {
                    @Override
                    public void onHandleSuccess(int i, String s, BaseObjBean<BasePageBean<OrderBean>> data) {
                        // A null root leaves the list as it is, but the refresh indicator is still
                        // finished below.
                        if (data.data.root != null) {
                            // Only the first page clears the old orders; later pages are appended
                            // after the rows already loaded.
                            if (page == 1) {
                                orders.clear();
                                // An empty first page shows the empty state, and notifying the
                                // adapter with the cleared list removes any old rows.
                                if (data.data.root.size() == 0) { //无数据
                                    showEmpty();
                                }
                            }
                            orders.addAll(data.data.root);
                            adapter.notifyDataSetChanged();
                        }
                        // Finishing the refresh on every path stops the refresh and load-more
                        // indicator.
                        bindingView.refresh.finish();
                    }

                    @Override
                    public void onHandleError(int i, String s, BaseObjBean<BasePageBean<OrderBean>> basePageBeanBaseObjBean, Throwable throwable) {
                        ToastUtil.showToast(s);
                        // Undoes the page++ from onLoadMore so that the next load-more asks for
                        // the same page again; page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        bindingView.refresh.finish();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 200 comes from the order detail screen and reloads the orders; code 201 passes
        // RESULT_OK on to the host activity and closes it.
        if (requestCode == 200 && Activity.RESULT_OK == resultCode) { //刷新订单
            bindingView.refresh.startRefresh();
        } else if (requestCode == 201 && Activity.RESULT_OK == resultCode) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The view binding may not exist yet when the fragment becomes visible, so the refresh is
        // only started once the views are bound.
        if (bindingView != null && bindingView.refresh != null) {
            bindingView.refresh.startRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // The adapter's countdown timers are stopped before destruction so that they cannot call
        // back into a destroyed fragment.
        adapter.cancelAllTimers();
        super.onDestroy();
    }
}
