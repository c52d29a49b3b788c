/*
 * Shows one order's detail page and lets the user pay, cancel, resume study, check logistics or
 * contact customer service. The order passed in the intent is used only to request a fresh copy
 * from the server, which replaces the shared `order` field and drives `bindOrderViews`. Paying
 * runs in two stages: `payOrder3` asks the server for payment parameters for the chosen channel,
 * then `payWithWxpay` or `payWithAlipay` hands them to the matching SDK. A successful payment or
 * cancellation sets `RESULT_OK` and closes the page, so the caller can refresh its list.
 */
package com.velvadex.dingtiku.activity.we;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.ieclipse.pay.alipay.Alipay;
import cn.ieclipse.pay.alipay.PayResult;
import cn.ieclipse.pay.wxpay.Wxpay;

import com.google.gson.internal.LinkedTreeMap;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.activity.study.MyCouseDetailActivity;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.OrderBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityOrderDetailBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.http.HttpUtils;
import com.velvadex.dingtiku.utils.DateUtil;
import com.velvadex.dingtiku.utils.RxBus;
import com.velvadex.dingtiku.utils.RxBusBaseMessage;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.dingtiku.utils.WeChatCustomerServiceHelper;
import com.velvadex.mymodule.utils.AppManager;
import com.velvadex.mymodule.utils.ImageLoaderUtil;
import com.velvadex.mymodule.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> implements View.OnClickListener {
    /**
     * Starts as the intent's copy and is replaced by the server's copy after each successful load;
     * every click handler reads whatever copy is current at that moment.
     */
    public OrderBean order;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setTitle("订单详情");
        // Precondition: the intent must carry a bundle under "bundle" holding a serializable
        // "OrderBean"; if it does not, `loadOrderDetail` throws when it reads `order.id`.
        this.order = (OrderBean) getIntent().getBundleExtra("bundle").getSerializable("OrderBean");
        bindingView.tvStudy.setOnClickListener(this);
        bindingView.tvPay.setOnClickListener(this);
        bindingView.tvChat.setOnClickListener(this);
        bindingView.tvLogistics.setOnClickListener(this);
        bindingView.tvCancelOrder.setOnClickListener(this);
        // 将该app注册到微信
        Wxpay.init(this, "YOUR_WECHAT_APP_ID", false);
        // Both course blocks start hidden so that `bindOrderViews` can reveal exactly one of them,
        // chosen by whether the order has a video image.
        bindingView.layoutCourse.setVisibility(View.GONE);
        bindingView.layoutVideo.setVisibility(View.GONE);
        loadOrderDetail();
    }

    @Override
    public void onReload() {
        super.onReload();
        // Retries the same request that `onCreate` made, typically after `showError` has put the
        // screen into its error state.
        loadOrderDetail();
    }

    public final void openCustomerService() {
        WeChatCustomerServiceHelper.open(this);
    }

    /**
     * 加载订单详情
     */
    public final void loadOrderDetail() {
        showLoading();
        Map<String, String> requestMap = new HashMap<>();
        // The first request uses the id and number from the intent; after a successful load these
        // come from the server's copy instead.
        requestMap.put("id", order.id);
        requestMap.put("uid", UserBean.getUserId());
        requestMap.put("orderNumber", order.orderNumber);
        HttpClient.Builder.getZkdsBuilder()
                .orderDetail(requestMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<OrderBean>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<OrderBean> resultT) {
                        order = resultT.data;
                        showSuccess();
                        // A success response with no data is treated as a broken order, so the
                        // page closes instead of binding empty views.
                        if (order != null) {
                            bindOrderViews();
                        } else {
                            ToastUtil.showToast("订单异常");
                            finish();
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<OrderBean> resultT, Throwable e) {
                        ToastUtil.showToast(msg);
                        showError();
                    }

                });
    }

    private void bindOrderViews() {
        if (this.order == null) return;

        // All fields are rebound on every load, so a reload fully overwrites what an earlier
        // response displayed.
        bindingView.tvPayStatus.setText(this.order.getStatusText());
        // 基本信息
        bindingView.tvClassifySubName.setText(this.order.name);
        bindingView.tvCourseInfoName.setText(this.order.courseInfoName);
        bindingView.tvOldPrice.setText("¥" + this.order.price);
        bindingView.tvPayWay.setText(this.order.getPayModeText());
        // 实际金额 = 0 | actualPrice
        double finalPrice = (order.orderNumberType == 2 || order.orderNumberType == 5) ? 0 : order.actualPrice;
        bindingView.tvFinalPrice.setText("¥" + finalPrice);
        // A `packagePeriod` of 0 means the validity is a fixed deadline date; any other value is a
        // count of months.
        if (order.packagePeriod == 0) {
            bindingView.tvValidity.setText("有效期: 截止时间至" + order.packagePeriodDate);
        } else {
            bindingView.tvValidity.setText("有效期: " + order.packagePeriod + "个月");
        }
        bindingView.tvOrderNumber.setText("订单编号: " + order.orderNumber);
        // The regex matches a newline followed by two tabs and replaces it with a single space, so
        // "a\n\t\tb" is shown as "a b".
        bindingView.tvCreateTime.setText("订单时间: " + order.createTime.replaceAll("\\n\\t\\t", " "));
        bindingView.tvCoinPrice.setText("-¥" + order.coinPrice);
        bindingView.tvCouponPrice.setText("-¥" + order.discount);
        // 重新学习 | 马上支付 按钮
        bindingView.tvStudy.setVisibility(View.GONE);
        bindingView.tvCancelOrder.setVisibility(View.GONE);
        bindingView.tvPay.setVisibility(View.GONE);
        if (order.status == 0) {
            bindingView.tvPay.setVisibility(View.VISIBLE);
            bindingView.tvCancelOrder.setVisibility(View.VISIBLE);
        } else if (order.status == 1) {
            // The validity end is the last second of `beginDate` plus `packagePeriod` months. For
            // example, with a period of 6 it is 23:59:59 on the same day six months later; with a
            // period of 0 it is the end of the begin day itself.
            Date beginDateDate = DateUtil.StringToDate(order.beginDate + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(beginDateDate);
            calendar.add(Calendar.MONTH, (int) order.packagePeriod);
            long endDate = calendar.getTime().getTime();

            if (order.canStudy == 1) {
                // Study stays visible up to and including the computed end instant, and only when
                // `canStudy` is 1.
                if (System.currentTimeMillis() - endDate <= 0) {
                    bindingView.tvStudy.setVisibility(View.VISIBLE);
                } else {
                    bindingView.tvStudy.setVisibility(View.GONE);
                }
            } else {
                bindingView.tvStudy.setVisibility(View.GONE);
            }

        }
        // 收货人
        bindingView.tvConsignee.setText(this.order.reciverRealname);
        bindingView.tvConsigneePhone.setText(this.order.reciverPhone);
        bindingView.tvConsigneeAddress.setText(this.order.reciverAreaInfo + this.order.reciverAddressDetail);
        // When `isShipping` is 1, both the consignee block and the logistics button are shown; any
        // other value hides both.
        bindingView.layoutConsignee.setVisibility(this.order.isShipping == 1 ? View.VISIBLE : View.GONE);
        bindingView.tvLogistics.setVisibility(this.order.isShipping == 1 ? View.VISIBLE : View.GONE);
        // 课程
        if (TextUtils.isEmpty(this.order.videoImage)) {
            bindingView.layoutCourse.setVisibility(View.VISIBLE);
        } else {
            bindingView.tvVideoName.setText(order.name);
            ImageLoaderUtil.displayImage(this, bindingView.roundImg, HttpUtils.getImageUrl(order.videoImage), ImageLoaderUtil.getPhotoImageOption());
            bindingView.tvJiage.setText("¥" + order.price);
            bindingView.layoutVideo.setVisibility(View.VISIBLE);
            if (order.packagePeriod == 0) {
                bindingView.tvVaildData.setText("有效期: 截止时间至" + order.packagePeriodDate);
            } else {
                bindingView.tvVaildData.setText("有效期: " + order.packagePeriod + "个月");
            }
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pay) {
            new AlertDialog.Builder(this)
                    .setItems(new String[]{"微信", "支付宝"}, (dialog, which) -> {
                        if (which == 0) {
                            payOrder3(order.orderNumber, 2);
                        } else if (which == 1) {
                            payOrder3(order.orderNumber, 1);
                        }
                    }).show();
        } else if (v.getId() == R.id.tv_study) {
            if (order.type == 1) {// 重新学习
                // For type 1, the course selection is stored in preferences and an RxBus message
                // is posted before `MainActivity` opens. The order list and this page are then
                // both closed, so going back does not return to them.
                SpUtil.put("classifyId", order.classifyId);
                SpUtil.put("classifySubId", order.classifySubId);
                SpUtil.put("classifySubName", order.classifySubName);
                SpUtil.put("courseInfoId", order.courseInfoId);
                SpUtil.put("courseinfoname", order.courseInfoName);
                RxBus.getDefault().post(0, new RxBusBaseMessage(1, null));
                this.changeView(MainActivity.class, null);
                // 退出界面
                AppManager.getAppManager().finishActivity(MyOrderActivity.class);
                this.finish();
            } else if (order.type == 2) {// 重新学习
                Bundle bundle = new Bundle();
                // The key is spelled "couseId" because that is what `MyCouseDetailActivity` is
                // given here. Orders whose type is neither 1 nor 2 do nothing when study is
                // tapped.
                bundle.putString("couseId", order.videoCourseId);//课程Id
                this.changeView(MyCouseDetailActivity.class, bundle);
                // 退出界面
                AppManager.getAppManager().finishActivity(MyOrderActivity.class);
                this.finish();
            }


        } else if (v.getId() == R.id.tv_chat) {
            openCustomerService();
        } else if (v.getId() == R.id.tv_logistics) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNumber", order.orderNumber);
            this.changeView(LogisticsQueryActivity.class, bundle);
        } else if (v.getId() == R.id.tv_cancel_order) {
            // Cancels immediately, without a confirmation dialog.
            cancelOrder2(order.orderNumber);
        }
    }

    /**
     * The shape of the response depends on `payMode`. Mode 2 expects an object whose "msg" entry
     * is a map of WeChat parameters. Mode 1 expects a plain string that is passed to Alipay.
     */
    private void payOrder3(String number, int payMode) {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "android");
        map.put("uid", UserBean.getUserId());
        map.put("orderNumber", number);
        map.put("payMode", String.valueOf(payMode));
        HttpClient.Builder.getZkdsBuilder().payOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<Object>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<Object> resultT) {
                        if (payMode == 2) {
                            // Gson deserializes an untyped JSON object into a `LinkedTreeMap`,
                            // which is why the data is cast to that type here.
                            LinkedTreeMap data = (LinkedTreeMap) resultT.data;
                            payWithWxpay((LinkedTreeMap) data.get("msg"));
                        } else if (payMode == 1) {
                            payWithAlipay((String) resultT.data);
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<Object> resultT, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    public final void cancelOrder2(String number) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", UserBean.getUserId());
        map.put("orderNumber", number);
        HttpClient.Builder.getZkdsBuilder().cancelOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseBean resultT) {
                        // On success, the result is set to `RESULT_OK` so the calling list can
                        // refresh after this page closes.
                        ToastUtil.showToast(msg);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseBean resultT, Throwable e) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    private void payWithWxpay(LinkedTreeMap info) {
        Wxpay wxpay = Wxpay.getInstance(this);
        // The listener is set before `pay` is called so that the SDK's result callback reaches
        // this activity. Only success closes the page; failure and cancellation leave it open so
        // the user can retry.
        wxpay.setPayListener(new Wxpay.PayListener() {
            @Override
            public void onPaySuccess(BaseResp resp) {
                ToastUtil.showToast(OrderDetailActivity.this, "支付成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onPayFailure(BaseResp resp) {
                ToastUtil.showToast(OrderDetailActivity.this, "支付失败");
            }

            @Override
            public void onPayCanceled(BaseResp resp) {
                ToastUtil.showToast(OrderDetailActivity.this, "支付取消");
            }
        });

        // Gson parses JSON numbers inside untyped maps as `Double`, and `Double.toString` would
        // print 1600000000.0 as "1.6E9". `BigDecimal.toPlainString` prints "1600000000" instead,
        // without an exponent.
        double timestamp = (Double) info.get("timestamp");
        BigDecimal timestampBigDecimal = new BigDecimal(timestamp);
        PayReq request = new PayReq();
        request.appId = (String) info.get("appid");
        request.partnerId = (String) info.get("partnerid");
        request.prepayId = (String) info.get("prepayid");
        request.nonceStr = (String) info.get("noncestr");
        request.timeStamp = timestampBigDecimal.toPlainString();
        request.packageValue = (String) info.get("package");
        request.sign = (String) info.get("sign");
        request.extData = "app data";
        wxpay.pay(request);
    }

    /**
     * `orderInfo` is the order string from the server, passed unchanged to `payV2`. Only
     * `onPaySuccess` closes the page; the failure toast adds the SDK's memo, while waiting and
     * cancel just inform the user.
     */
    private void payWithAlipay(String orderInfo) {
        Alipay alipay = new Alipay(this);
        alipay.setPayListener(new Alipay.PayListener() {
            @Override
            public void onPaySuccess(PayResult result) {
                ToastUtil.showToast(OrderDetailActivity.this, "支付成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onPayFailure(PayResult result) {
                ToastUtil.showToast(OrderDetailActivity.this, "支付失败\n" + result.getMemo());
            }

            @Override
            public void onPayWaiting(PayResult result) {
                ToastUtil.showToast(OrderDetailActivity.this, "支付结果确认中...");
            }

            @Override
            public void onPayCancel(PayResult result) {
                ToastUtil.showToast(OrderDetailActivity.this, "您已取消支付");
            }
        });
        alipay.payV2(orderInfo);
    }

}
