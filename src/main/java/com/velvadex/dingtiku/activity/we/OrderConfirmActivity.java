/*
 * Shows a purchase confirmation screen where the user picks a delivery address and a coupon, then
 * creates the order and pays it with WeChat Pay or Alipay. The Intent's "bundle" extra supplies
 * type (1 or 2) and the ids. loadBuyDetail fetches the product into buyDetail, then
 * calculatePrice, loadCouponCount and showBuyDetail fill the screen, and loadDefaultAddress runs
 * too when the product ships. The address and coupon pickers return through onActivityResult with
 * request codes 200 and 201 and update selectedAddress and selectedCoupon, which submitOrder
 * sends. If the new order needs payment, a chooser calls payOrder2, which fetches signed payment
 * data for payByWxpay or payByAlipay.
 */
package com.velvadex.dingtiku.activity.we;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ieclipse.pay.alipay.Alipay;
import cn.ieclipse.pay.alipay.PayResult;
import cn.ieclipse.pay.wxpay.Wxpay;

import com.google.gson.internal.LinkedTreeMap;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.study.CouseBuyStartActivity;
import com.velvadex.dingtiku.activity.study.CouseDetailActivity;
import com.velvadex.dingtiku.adapter.CourseGiveAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.base.BasePageBean;
import com.velvadex.dingtiku.bean.AddressBean;
import com.velvadex.dingtiku.bean.BuyDetailModel;
import com.velvadex.dingtiku.bean.CouponBean;
import com.velvadex.dingtiku.bean.CourseBean;
import com.velvadex.dingtiku.bean.CreateOrderBean;
import com.velvadex.dingtiku.bean.ParamBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityOrderConfirmBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.http.HttpUtils;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The coupon controls only act once buyDetail is set, because calculatePrice, loadCouponCount and
 * the coupon picker all read buyDetail.id.
 */
public class OrderConfirmActivity extends BaseActivity<ActivityOrderConfirmBinding> implements View.OnClickListener {
    /**
     * Filled by the address picker result or by loadDefaultAddress. submitOrder adds its id as
     * addressId only when it is set.
     */
    private AddressBean selectedAddress;
    /**
     * Set by the coupon picker and cleared by the close icon. While it is non-null, calculatePrice
     * and submitOrder both send its id as cid, so the quoted price and the ordered price use the
     * same coupon.
     */
    private CouponBean selectedCoupon;
    /**
     * List price parsed from buyDetail.price in showBuyDetail, so "99.00" becomes 99.0. The totals
     * on screen come from calculatePrice's reply instead.
     */
    private double payPrice;
    private BuyDetailModel buyDetail;
    /**
     * Type 1 shows the course layout and reads courseInfoId from SpUtil. Type 2 shows the video
     * layout and takes courseInfoId and vcid from the Intent bundle. The type also decides where a
     * finished purchase leads.
     */
    private int type;
    private String videoCourseId, courseInfoId;
    /**
     * Kept so that a type 2 purchase can pass the same bundle on to CouseBuyStartActivity.
     */
    private Bundle extras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        setTitle("订单确认");
        // type and vcid are read for every type, but courseInfoId only for type 2.
        extras = getIntent().getBundleExtra("bundle");
        type = extras.getInt("type");
        videoCourseId = extras.getString("vcid");
        // Any type other than 1 or 2 leaves these layouts as the XML declares them.
        if (type == 2) {
            bindingView.layoutVideo.setVisibility(View.VISIBLE);
            bindingView.layoutCourse.setVisibility(View.GONE);
            courseInfoId = extras.getString("courseInfoId");
            bindingView.layoutContent.setVisibility(View.GONE);
        } else if (type == 1) {
            bindingView.layoutVideo.setVisibility(View.GONE);
            bindingView.layoutCourse.setVisibility(View.VISIBLE);
            bindingView.layoutContent.setVisibility(View.VISIBLE);
        }
        // All these views go to onClick, and several share one action: three different views open
        // the address picker.
        bindingView.tvSelectAddress.setOnClickListener(this);
        bindingView.tvSelectCoupon.setOnClickListener(this);
        bindingView.layoutSelectAddress.setOnClickListener(this);
        bindingView.layoutCoupon.setOnClickListener(this);
        bindingView.tvOrderConfrim.setOnClickListener(this);
        bindingView.ivClose.setOnClickListener(this);
        bindingView.tvCustomer.setOnClickListener(this);
        bindingView.layoutAddress.setOnClickListener(this);
        // WeChat Pay is initialised here so that it is set up before payByWxpay can run.
        Wxpay.init(this, "YOUR_WECHAT_APP_ID", false);
        // Starts the load chain that fills buyDetail. No price or coupon work runs until that load
        // succeeds.
        loadBuyDetail();
    }

    @Override
    public void onReload() {
        super.onReload();
        loadBuyDetail();
    }

    @Override
    public void onClick(View view) {
        // Passes type 1 to AddressManageActivity. The chosen AddressBean comes back in
        // onActivityResult under request code 200.
        if (view.getId() == R.id.tv_select_address || view.getId() == R.id.layout_select_address || view.getId() == R.id.layout_address) {
            Bundle bundle=new Bundle();
            bundle.putInt("type",1);
            changeViewForResult(AddressManageActivity.class,bundle,200);
        } else if (view.getId() == R.id.tv_select_coupon || view.getId() == R.id.layout_coupon) {
            // The coupon list is per product, so the picker needs buyDetail.id, and taps before
            // the detail loads are ignored. The chosen coupon comes back under request code 201.
            if (buyDetail != null) {
                Bundle bundle = new Bundle();
                bundle.putString("pid", buyDetail.id);
                changeViewForResult(UseCouponActivity.class, bundle, 201);
            }
        } else if (view.getId() == R.id.tv_order_confrim) {
            submitOrder();
        } else if (view.getId() == R.id.iv_close) {
            // Removing the coupon drops the selection, so submitOrder sends no cid, and asks the
            // server for the price without it. It also reloads the available-coupon count so the
            // label replaces the discount text.
            if (buyDetail != null) {
                selectedCoupon = null;
                bindingView.ivClose.setVisibility(View.GONE);
                bindingView.tvSelectCoupon.setText("");
                calculatePrice();
                loadCouponCount();
            }
        } else if (view.getId() == R.id.tv_customer) {
            WeChatCustomerServiceHelper.open(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data counts, so a cancelled pick keeps the previous address.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                AddressBean addressBean = (AddressBean) data.getSerializableExtra("AddressBean");
                selectedAddress = addressBean;
                // Same layout as loadDefaultAddress: name, phone and area separated by spaces,
                // then the detail joined to the area with no space.
                bindingView.tvSelectAddress.setText(String.format("%s %s %s%s", addressBean.realname, addressBean.phone, addressBean.areaInfo, addressBean.addressDetail));
                bindingView.layoutCurrentAddress.setVisibility(View.VISIBLE);
                bindingView.layoutSelectAddress.setVisibility(View.GONE);
            }
        } else if (requestCode == 201 && resultCode == RESULT_OK) {
            if (data != null) {
                CouponBean couponBean = (CouponBean) data.getSerializableExtra("CouponBean");
                // Picking a coupon shows the close icon and asks the server for the new price. The
                // discount label is then written by calculatePrice.
                selectedCoupon = couponBean;
                bindingView.ivClose.setVisibility(View.VISIBLE);
                calculatePrice();  //计算一下实际价格
            }
        }
    }

    /**
     * Copies buyDetail into the views and does nothing if the load returned no data. For a
     * shipping product it first switches back to the picker prompt and then starts
     * loadDefaultAddress, so a reload resets the address display.
     */
    private void showBuyDetail() {
        if (buyDetail != null) {
            payPrice = Double.parseDouble(buyDetail.price);
            bindingView.tvName.setText(buyDetail.name);
            bindingView.tvCourseName.setText(String.format("所选科目: %s", buyDetail.courseInfoName));
            // A set period is shown in months; otherwise the fixed end date periodDate is shown.
            // tvVaildData below follows the same rule.
            if (!TextUtils.isEmpty(buyDetail.period)) {
                bindingView.tvValidity.setText(String.format("使用期限: %s个月", buyDetail.period));
            } else {
                bindingView.tvValidity.setText(String.format("使用期限: 截止时间至%s", buyDetail.periodDate));
            }
            bindingView.tvContent.setText(buyDetail.introduce);
            bindingView.tvTopTip.setVisibility(buyDetail.isShipping ? View.VISIBLE : View.GONE);
            bindingView.layoutAddress.setVisibility(buyDetail.isShipping ? View.VISIBLE : View.GONE);
            if (buyDetail.isShipping) {
                bindingView.layoutCurrentAddress.setVisibility(View.GONE);
                bindingView.layoutSelectAddress.setVisibility(View.VISIBLE);
                loadDefaultAddress();
            }
            List<CourseBean.GiftBean> giftList = buyDetail.giftList;
            // A null gift list and an empty one both hide the gift section.
            if (giftList == null || giftList.isEmpty()) {
                bindingView.layoutGift.setVisibility(View.GONE);
            } else {
                bindingView.layoutGift.setVisibility(View.VISIBLE);
                bindingView.rvGift.setLayoutManager(new LinearLayoutManager(this));
                bindingView.rvGift.setAdapter(new CourseGiveAdapter(this, buyDetail.giftList));
            }
            // The video card's image, price and validity are filled only for type 2, matching the
            // layout chosen in onCreate.
            if (type == 2) {
                ImageLoaderUtil.displayImage(this, bindingView.roundImg, HttpUtils.getImageUrl(buyDetail.videoImage), ImageLoaderUtil.getPhotoImageOption());
                bindingView.tvJiage.setText("¥" + buyDetail.price);
                bindingView.tvVideoName.setText(buyDetail.name);
                bindingView.layoutVideo.setVisibility(View.VISIBLE);
                bindingView.tvVaildData.setText(!TextUtils.isEmpty(buyDetail.period) ? "有效期: " + buyDetail.period + "个月" : "有效期: 截止时间至" + buyDetail.periodDate);
            }
        }
    }

    /**
     * Asks the server for the payable amount of buyDetail with the current coupon, then shows list
     * price, coin deduction and final price from the reply. Its showLoading and showSuccess pair
     * also ends the loading state started by loadBuyDetail. On error the screen switches to
     * showError.
     */
    private void calculatePrice() {
        showLoading();
        Map<String, String> subscriptionMap = new HashMap<>();
        subscriptionMap.put("pid", buyDetail.id);
        subscriptionMap.put("platform", "android");
        subscriptionMap.put("uid", UserBean.getUserId());
        if (selectedCoupon != null) {
            subscriptionMap.put("cid", selectedCoupon.id);
        }
        HttpClient.Builder.getZkdsBuilder().calcOrderPrice(subscriptionMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<ParamBean>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<ParamBean> bean) {
                        // The coin deduction row appears only for a positive coinPrice: 5 shows
                        // "-¥5", while 0 hides the row.
                        if (bean.data.coinPrice > 0) {
                            bindingView.tvConinPrice.setText("-¥" + bean.data.coinPrice);
                            bindingView.layoutCoinPrice.setVisibility(View.VISIBLE);
                        } else {
                            bindingView.layoutCoinPrice.setVisibility(View.GONE);
                        }
                        bindingView.tvShopOldPrice.setText("¥" + bean.data.price);
                        bindingView.tvFinalPrice.setText("¥" + bean.data.actualPrice);
                        bindingView.tvShopFinalPrice.setText("¥" + bean.data.actualPrice);
                        // Only a positive discount overwrites the coupon label. Otherwise the text
                        // set by loadCouponCount, or cleared in onClick, stays.
                        if (bean.data.discount > 0)
                            bindingView.tvSelectCoupon.setText("-¥" + bean.data.discount);
                        showSuccess();
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<ParamBean> bean, Throwable error) {
                        ToastUtil.showToast(message);
                        showError();
                    }
                });
    }

    /**
     * Lists the coupons usable on this product (type 1 in the query) and writes their count into
     * the coupon label, so 3 coupons show "可用优惠券3张". A null or empty list shows the none-available
     * text, and errors only show a toast.
     */
    private void loadCouponCount() {
        Map<String, String> subscriptionMap = new HashMap<>();
        subscriptionMap.put("uid", UserBean.getUserId());
        subscriptionMap.put("pid", buyDetail.id);
        subscriptionMap.put("type", String.valueOf(1));
        HttpClient.Builder.getZkdsBuilder().listCoupon(subscriptionMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<CouponBean>>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<List<CouponBean>> bean) {
                        if (bean.data != null && bean.data.size() > 0) {
                            bindingView.tvSelectCoupon.setText(String.format("可用优惠券%d张", bean.data.size()));
                        } else {
                            bindingView.tvSelectCoupon.setText("暂无可用优惠券");
                        }
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<List<CouponBean>> bean, Throwable error) {
                        ToastUtil.showToast(message);
                    }
                });
    }


    /**
     * Fetches one page of up to 10 saved addresses and shows one of them as the current address.
     * An empty list and errors are both ignored, which leaves the picker prompt visible.
     */
    private void loadDefaultAddress() {
        Map<String, String> deliverMap = new HashMap<>();
        deliverMap.put("page", String.valueOf(page));
        deliverMap.put("rows", String.valueOf(10));
        deliverMap.put("uid", UserBean.getUserId());
        HttpClient.Builder.getZkdsBuilder().orderaddressList(deliverMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BasePageBean<AddressBean>>>(OrderConfirmActivity.this) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onHandleSuccess(int code, String message, BaseObjBean<BasePageBean<AddressBean>> bean1) {
                        if (bean1.data.root == null || bean1.data.root.isEmpty()) {
                            return;
                        }
                        // The first address in the list is used as the default one
                        selectedAddress = bean1.data.root.get(0);
                        bindingView.tvSelectAddress.setText(selectedAddress.realname + " " + selectedAddress.phone + " " + selectedAddress.areaInfo + selectedAddress.addressDetail);
                        bindingView.layoutCurrentAddress.setVisibility(View.VISIBLE);
                        bindingView.layoutSelectAddress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<BasePageBean<AddressBean>> bean1, Throwable error) {
                    }
                });
    }

    /**
     * Asks the server for payment data for an order number that already exists. payWay is sent as
     * payMode (2 for WeChat, 1 for Alipay) and also decides how bean.data is read.
     */
    private void payOrder2(String order, int payWay) {
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("platform", "android");
        loginMap.put("uid", UserBean.getUserId());
        loginMap.put("orderNumber", order);
        loginMap.put("payMode", String.valueOf(payWay));
        HttpClient.Builder.getZkdsBuilder().payOrder(loginMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<Object>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<Object> bean) {
                        if (payWay == 2) {   //微信
                            // For WeChat the data arrives as a Gson map whose "msg" entry holds
                            // the signed fields that payByWxpay copies into a PayReq.
                            LinkedTreeMap wathsAapp = (LinkedTreeMap) bean.data;
                            LinkedTreeMap<String, Object> msgMap = (LinkedTreeMap<String, Object>) wathsAapp.get("msg");
                            payByWxpay(msgMap);
                        } else if (payWay == 1) {  //支付宝
                            // For Alipay the data is an order string that goes straight to payV2.
                            String orderInfo = (String) bean.data;
                            payByAlipay(orderInfo);
                        }
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<Object> bean, Throwable error) {
                        ToastUtil.showToast(message);
                    }
                });
    }

    /**
     * Registers the result listener before calling payV2 so that it receives the outcome. Only
     * success leaves this screen; failure, waiting and cancel only show a toast.
     */
    private void payByAlipay(String orderInfo) {
        Alipay alipay = new Alipay(OrderConfirmActivity.this);
        final Activity activity = this;
        alipay.setPayListener(new Alipay.PayListener() {
            @Override
            public void onPaySuccess(PayResult result) {
                ToastUtil.showToast(activity, "支付成功");
                // Same exit as the free-order path in submitOrder. Type 2 closes the course detail
                // screen and opens CouseBuyStartActivity with the original bundle; other types
                // return RESULT_OK to the caller.
                if (type == 2) {
                    AppManager.getAppManager().finishActivity(CouseDetailActivity.class);
                    changeView(CouseBuyStartActivity.class, extras);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onPayFailure(PayResult result) {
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
        alipay.payV2(orderInfo);
    }

    /**
     * Registers the result listener, then builds a PayReq from the server's signed fields and
     * sends it.
     */
    private void payByWxpay(LinkedTreeMap<String, Object> msgMap) {
        Wxpay wxpay = Wxpay.getInstance(this);
        final Activity activity = this;
        wxpay.setPayListener(new Wxpay.PayListener() {
            @Override
            public void onPaySuccess(BaseResp baseResp) {
                ToastUtil.showToast(activity, "支付成功");
                // Same exit as the Alipay success and the free-order path.
                if (type == 2) {
                    AppManager.getAppManager().finishActivity(CouseDetailActivity.class);
                    changeView(CouseBuyStartActivity.class, extras);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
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
        // Gson turns JSON numbers in a map into Double. BigDecimal.toPlainString turns 1.5E9 into
        // "1500000000", where Double.toString would give "1.5E9".
        Double timestamp = (Double) msgMap.get("timestamp");
        BigDecimal bigDecimal = new BigDecimal(timestamp);
        PayReq payRequest = new PayReq();
        payRequest.appId = (String) msgMap.get("appid");
        payRequest.partnerId = (String) msgMap.get("partnerid");
        payRequest.prepayId = (String) msgMap.get("prepayid");
        payRequest.nonceStr = (String) msgMap.get("noncestr");
        payRequest.timeStamp = bigDecimal.toPlainString();
        payRequest.packageValue = (String) msgMap.get("package");
        payRequest.sign = (String) msgMap.get("sign");    // 签名
        payRequest.extData = "app data";
        wxpay.pay(payRequest);
    }

    /**
     * Creates the order for the product, adding cid and addressId only when a coupon or an address
     * is set. The reply decides whether to finish at once or ask for a payment method.
     */
    private void submitOrder() {
        Map<String, String> courseMap = new HashMap<>();
        courseMap.put("platform", "android");
        courseMap.put("uid", UserBean.getUserId());
        courseMap.put("pid", buyDetail.id);
        if (selectedCoupon != null) {
            courseMap.put("cid", selectedCoupon.id);
        }
        if (selectedAddress != null) {
            courseMap.put("addressId", selectedAddress.id);
        }
        HttpClient.Builder.getZkdsBuilder().createOrderBean(courseMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<CreateOrderBean>>(this, true) {
                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<CreateOrderBean> bean) {
                        // needPay 0 skips the payment step and takes the same exit as a paid
                        // success.
                        if (bean.data.needPay == 0) {  //不需要支付
                            if (type == 2) {
                                AppManager.getAppManager().finishActivity(CouseDetailActivity.class);
                                changeView(CouseBuyStartActivity.class, extras);
                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }
                        } else {
                            // The list index maps to payMode: item 0 (微信) sends 2 and item 1 (支付宝)
                            // sends 1.
                            new AlertDialog.Builder(OrderConfirmActivity.this)
                                    .setItems(new String[]{"微信", "支付宝"}, (dialog, which) -> {
                                        if (which == 0) {
                                            payOrder2(bean.data.orderNumber, 2);
                                        } else if (which == 1) {
                                            payOrder2(bean.data.orderNumber, 1);
                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<CreateOrderBean> bean, Throwable error) {
                        ToastUtil.showToast(message);
                        // Other error codes only show the toast and keep the user on this screen.
                        if (code == 505) {
                            changeView(MyOrderActivity.class, null);
                            finish();
                        }
                    }
                });
    }

    /**
     * Fetches the purchasable product for the current type and course, then starts the rest of the
     * screen setup.
     */
    private void loadBuyDetail() {
        showLoading();
        Map<String, String> studentMap = new HashMap<>();
        studentMap.put("type", String.valueOf(type));
        studentMap.put("uid", UserBean.getUserId());
        // Type 2 uses the ids from the Intent. Other types use the courseInfoId stored in SpUtil,
        // which defaults to an empty string.
        if (type == 2) {
            studentMap.put("courseInfoId", courseInfoId);
            studentMap.put("vcid", videoCourseId);
        } else {
            Object savedCourseInfoId = SpUtil.get("courseInfoId", "");
            studentMap.put("courseInfoId", (String) savedCourseInfoId);
        }
        HttpClient.Builder.getZkdsBuilder().getBuyDetails(studentMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<BuyDetailModel>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String message, BaseObjBean<BuyDetailModel> bean) {
                        // buyDetail must be assigned first, because calculatePrice and
                        // loadCouponCount read buyDetail.id. This callback never calls
                        // showSuccess; calculatePrice's reply ends the loading state.
                        buyDetail = bean.data;
                        calculatePrice();
                        loadCouponCount();
                        showBuyDetail();
                    }

                    @Override
                    public void onHandleError(int code, String message, BaseObjBean<BuyDetailModel> bean, Throwable error) {
                        ToastUtil.showToast(message);
                        showError();
                    }
                });
    }
}
