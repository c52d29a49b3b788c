/*
 * Shows an order confirmation screen for buying either a video course or a question bank, lets the
 * user apply a coupon, and submits payment. initViews reads the type and ids from the launching
 * intent's "bundle" extra, binds the views and requests the purchase details. The response fills
 * orderBean, and showData renders it and seeds both price fields. A coupon picked in
 * CouponActivity comes back through onActivityResult and lowers prices from basePrice. Submitting
 * copies prices into orderBean and posts the payment request; a success code there broadcasts
 * refresh events and closes the purchase screens.
 */
package com.velvadex.shengyu.we;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.CouponBean;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.OrderBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.fragment.TikeFragment;
import com.velvadex.shengyu.kecheng.AllVideoFragment;
import com.velvadex.shengyu.kecheng.CollectionFragment;
import com.velvadex.shengyu.kecheng.PlayDetailActivity;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.GsonResponseHandler;
import com.velvadex.shengyu.myokhttp.response.JsonResponseHandler;
import com.velvadex.shengyu.tike.YylxActivity;
import com.velvadex.shengyu.tike.ZjlxXzActivity;
import com.velvadex.shengyu.utils.AppManager;
import com.velvadex.shengyu.utils.Preferences;

import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单支付
 */

public class OrderActivity extends BaseActivity {
    private TextView tvName;
    private TextView tvContent;
    private TextView tvCouseName;
    private TextView tvValidity;
    private TextView tvTotal;
    private TextView tvSelectConpou;
    private TextView tvPrices;
    private TextView tvShijiMoney;
    private TextView tv_content_lable;
    private RelativeLayout layout_coupon;
    private TextView tvShijiMoney1;
    private TextView tv_couse_name_lable;
    private TextView tvSubmit;

    /**
     * Purchase details from the server. It stays null until getBuyDetail succeeds, so
     * onActivityResult and the submit click both check it before use.
     */
    private OrderBean orderBean;
    private int type;//0是视频1是题库
    private String vcid;
    private String courseInfoId;
    /**
     * Amount to pay after any coupon. It is copied into orderBean.price on submit.
     */
    private double prices;
    /**
     * Undiscounted price. Picking a second coupon subtracts from this original price rather than
     * from an already reduced one.
     */
    private double basePrice;

    @Override
    protected int setViewLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected void initViews() {
        setTitle("确认订单");
        assignViews();
        // On first entry orderBean is still null, so this returns without drawing; the real render
        // happens in the getBuyDetail success callback.
        showData();
    }

    private void assignViews() {
        // Requires the launching intent to carry a "bundle" extra; without it getBundleExtra
        // returns null and these reads throw.
        type = getIntent().getBundleExtra("bundle").getInt("type");
        vcid = getIntent().getBundleExtra("bundle").getString("vcid");
        courseInfoId = getIntent().getBundleExtra("bundle").getString("courseInfoId");
        tv_content_lable = (TextView)findViewById(R.id.tv_content_lable);
        // Wraps the label's layout text in u tags so Html.fromHtml displays it underlined.
        tv_content_lable.setText(Html.fromHtml("<u>" +tv_content_lable.getText().toString() + "</u>"));
        tv_couse_name_lable = (TextView)findViewById(R.id.tv_couse_name_lable);
        tv_couse_name_lable.setText(Html.fromHtml("<u>" +tv_couse_name_lable.getText().toString() + "</u>"));
        tvName = (TextView) findViewById(R.id.tv_name);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCouseName = (TextView) findViewById(R.id.tv_couse_name);
        tvValidity = (TextView) findViewById(R.id.tv_validity);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        tvPrices = (TextView) findViewById(R.id.tv_prices);
        tvSelectConpou = (TextView) findViewById(R.id.tv_select_conpou);
        tvShijiMoney = (TextView) findViewById(R.id.tv_shiji_money);
        tvShijiMoney1 = (TextView) findViewById(R.id.tv_shiji_money1);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);

        layout_coupon = (RelativeLayout) findViewById(R.id.layout_coupon);

        layout_coupon.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        // The request is sent only after every view is bound, because its success callback calls
        // showData, which writes to them.
        getBuyDetail();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_coupon://选择优惠卷
                changeViewForResult(CouponActivity.class, new Bundle(), 200);
                break;
            case R.id.tv_submit://提交订单
                if (orderBean == null) {
                    showToast("未获取到订单详情,请重试");
                    return;
                }
                // Keeps orderBean's price in step with the amount on screen after any coupon.
                orderBean.price = prices;
                getPay();
                break;
        }
    }

    /**
     * 获取购买详情
     */
    private void getBuyDetail() {
        LoadDialog.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("uid", Preferences.getString("user_id"));
        map.put("type", type + "");
        // For question banks the course id comes from the stored preference and no vcid is sent;
        // for videos both intent values are sent.
        if (type == 1) {//题库
            map.put("courseInfoId", Preferences.getString("KEY_USER_CLASSIFYBEAN"));
        } else {//视频
            map.put("courseInfoId", courseInfoId);
            map.put("vcid", vcid);
        }
        MyOkHttp.get().post("https://admin.buy-service.example/app/buy/getBuyDetails", map, new GsonResponseHandler<OrderBean>() {
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        OrderActivity.this.showToast(error_msg);
                        LoadDialog.dismiss(OrderActivity.this);
                    }

                    @Override
                    public void onSuccess(int statusCode, String response, OrderBean bean) {
                        // The loading dialog is dismissed on both success and failure, so it never
                        // stays up after a response.
                        LoadDialog.dismiss(OrderActivity.this);
                        orderBean = bean;
                        showData();
                    }
                }
        );
    }

    /**
     * 数据展示
     */
    private void showData() {
        if (orderBean == null) {
            return;
        }
        tvName.setText("[" + orderBean.name + "]");
        if (type == 1) {//题库
            tvContent.setText(orderBean.introduce);
            tvCouseName.setText(orderBean.courseInfoName);
        } else {//视频
            tvContent.setText(orderBean.introduce);
            tvCouseName.setText(orderBean.videoName);
        }
        // The period is shown in months; a period of 12 renders as 12个月.
        tvValidity.setText(Html.fromHtml("<u>使用期限:</u> " + orderBean.period + "个月"));
        tvTotal.setText("" + Html.fromHtml("<u>价格:</u> ¥" + orderBean.price));
        tvPrices.setText("" + Html.fromHtml("<u>价格:</u> ¥" + orderBean.price));
        tvShijiMoney.setText("¥" + orderBean.price);
        tvShijiMoney1.setText("¥" + orderBean.price);
        // Both fields start at the server price, so with no coupon the amount shown and submitted
        // equals it.
        prices = orderBean.price;
        basePrice = orderBean.price;
    }

    //获取优惠卷
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200://优惠卷
                // Request code 200 matches the one used when onClick launches CouponActivity.
                if (RESULT_OK == resultCode && data != null && orderBean != null) {
                    // A coupon is applied only once orderBean has been loaded.
                    CouponBean serializableExtra = (CouponBean) data.getSerializableExtra("Counpbe");
                    // Example: basePrice 99.0 with a coupon of 20.0 gives 79.0; a coupon of 120.0
                    // gives -21.0, which the next check clamps to 0.0.
                    prices = basePrice - serializableExtra.price;
                    if (prices<=0){
                        prices = 0.0;
                    }
                    tvSelectConpou.setText("减"+serializableExtra.price);
                    // The coupon id reaches the server as cid in getPay.
                    orderBean.cid=serializableExtra.id;
                    tvShijiMoney.setText("¥" + prices);
                    tvShijiMoney1.setText("¥" + prices);

                }
                break;

        }
    }

    private void getPay() {
        LoadDialog.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("uid", Preferences.getString("user_id"));
        map.put("pid", orderBean.id);
        map.put("cid", orderBean.cid);

        MyOkHttp.get().post("https://admin.buy-service.example/app/buy/payment", map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                LoadDialog.dismiss(OrderActivity.this);
                try {
                    String code = response.getString("code");
                    String msg = response.getString("msg");
                    // "00" is treated as a completed payment: refresh events go out and the
                    // purchase screens close. "05" opens RechargeActivity instead. The server
                    // message is toasted whenever both fields parse; a missing code or msg ends in
                    // the catch with no toast.
                    if (code.equals("00")) {
                        setData();
                        AppManager.getAppManager().finishActivity(OrderActivity.class);
                        AppManager.getAppManager().finishActivity(OrderBean.class);
                        AppManager.getAppManager().finishActivity(BuyCenterActivity.class);
                        finish();
                    }else if (code.equals("05")){
                        changeView(RechargeActivity.class,null);
                    }
                    showToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(OrderActivity.this);
                showToast(error_msg);
            }
        });
    }


    private void setData() {
        // Posts one DataSynEvent per screen, tagged with that screen's simple class name, so
        // subscribers that filter on tagName can reload their data. Each post gets its own event
        // object.
        DataSynEvent synEvent = new DataSynEvent();
        synEvent.tagName = TikeFragment.class.getSimpleName();
        EventBus.getDefault().post(synEvent);
        synEvent = new DataSynEvent();
        synEvent.tagName = ZjlxXzActivity.class.getSimpleName();
        EventBus.getDefault().post(synEvent);
        synEvent = new DataSynEvent();
        synEvent.tagName = YylxActivity.class.getSimpleName();
        EventBus.getDefault().post(synEvent);
        synEvent = new DataSynEvent();
        synEvent.tagName = AllVideoFragment.class.getSimpleName();
        EventBus.getDefault().post(synEvent);
        synEvent = new DataSynEvent();
        synEvent.tagName = CollectionFragment.class.getSimpleName();
        EventBus.getDefault().post(synEvent);
        synEvent = new DataSynEvent();
        synEvent.tagName = PlayDetailActivity.class.getSimpleName();
        EventBus.getDefault().post(synEvent);
    }
}
