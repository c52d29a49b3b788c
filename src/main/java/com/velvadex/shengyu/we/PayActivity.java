/*
 * Acts as a checkout screen that pays an existing order through Alipay or WeChat Pay. initViews
 * reads the order from the launching intent, builds a two-entry payment grid whose positions
 * double as the type value, and wires an Alipay listener. The pay button works only once the
 * agreement box is ticked, and then posts to the server endpoint for the chosen method. The
 * response either hands a payment string to Alipay or signed fields to the WeChat SDK; when it has
 * no usable data, it is read as a plain code and message. Every success route, including an event
 * received in onEventMainThread, broadcasts refresh events through setData and closes the purchase
 * screens.
 */
package com.velvadex.shengyu.we;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.PayAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.MenuBean;
import com.velvadex.shengyu.bean.OrderBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.fragment.TikeFragment;
import com.velvadex.shengyu.kecheng.AllVideoFragment;
import com.velvadex.shengyu.kecheng.CollectionFragment;
import com.velvadex.shengyu.kecheng.PlayDetailActivity;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.JsonResponseHandler;
import com.velvadex.shengyu.tike.YylxActivity;
import com.velvadex.shengyu.tike.ZjlxXzActivity;
import com.velvadex.shengyu.utils.AppManager;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.utils.alipay.Alipay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单支付
 */

public class PayActivity extends BaseActivity {
    /**
     * WeChat API handle created in initViews; weixinPay uses it to send the payment request.
     */
    private IWXAPI api;
    private TextView tv_read;
    private GridView mygrv;
    private CheckBox cb_pay;
    private TextView tv_prices;

    private PayAdapter mAdapter;
    /**
     * Alipay wrapper whose listener decides the outcome of Alipay payments.
     */
    private Alipay mAlipay;

    private List<MenuBean> menuBeanList;
    private OrderBean orderBean;

    private Button btn_pay;
    /**
     * Doubles as the grid position the user picked, so the entry order in initMenu must stay
     * Alipay first, then WeChat.
     */
    private int type = 0;//0支付宝1微信
    private TextView pay_type;
    private boolean isUpdata;

    @Override
    protected int setViewLayout() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initViews() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        setTitle("钉题库-收银台");
        // The order must be in the bundle under "orderBean"; its price is read a few lines below,
        // so a missing order fails at startup.
        orderBean = (OrderBean) getIntent().getBundleExtra("bundle").getSerializable("orderBean");
        isUpdata = getIntent().getBundleExtra("bundle").getBoolean("isUpdate");
        // Runs before the adapter is created because the adapter is handed this list.
        initMenu();
        pay_type = (TextView) findViewById(R.id.pay_type);
        cb_pay = (CheckBox) findView(R.id.cb_pay);
        tv_read = (TextView) findView(R.id.tv_read);
        mygrv = (GridView) findViewById(R.id.mygrv);
        tv_prices = (TextView) findViewById(R.id.tv_prices);
        btn_pay = (Button) findView(R.id.btn_pay);

        mAdapter = new PayAdapter(this, menuBeanList);
        mygrv.setAdapter(mAdapter);
        tv_prices.setText(orderBean.price + "元");
        btn_pay.setOnClickListener(this);
        tv_read.setOnClickListener(this);
        mygrv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                type = position;
                // Tells the adapter which position to mark as selected.
                mAdapter.uppostiion(position);
                if (type == 0) {
                    pay_type.setText("支付宝");
                } else if (type == 1) {
                    pay_type.setText("微信");
                }
            }
        });
        mAlipay = new Alipay(this);
        mAlipay.setmListener(new Alipay.OnAlipayListener() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                // Same success path as the other routes: notify screens, toast, close the order
                // and buy screens, then this one.
                setData();
                showToast("支付成功");
                AppManager.getAppManager().finishActivity(OrderActivity.class);
                AppManager.getAppManager().finishActivity(OrderBean.class);
                AppManager.getAppManager().finishActivity(BuyCenterActivity.class);
                finish();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                showToast("支付取消");
            }

            @Override
            public void onFail() {
                super.onFail();
                showToast("支付失败");
            }
        });
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        menuBeanList = new ArrayList<>();
        menuBeanList.add(new MenuBean(R.mipmap.ic_pay_apipay, "支付宝", null));
        menuBeanList.add(new MenuBean(R.mipmap.ic_pay_weixin, "微信  ", null));
    }

    /**
     * Copies the server's signed prepay fields into a PayReq and hands it to the WeChat app. If
     * any field is missing, the JSONException is printed and no request is sent. The payment
     * result does not come back through this method.
     */
    private void weixinPay(JSONObject msg) {
        PayReq request = new PayReq();
        try {
            request.appId = msg.getString("appid");
            request.partnerId = msg.getString("partnerid");
            request.prepayId = msg.getString("prepayid");
            request.nonceStr = msg.getString("noncestr");
            request.timeStamp = msg.getString("timestamp");
            request.packageValue = msg.getString("package");
            request.sign = msg.getString("sign");
            request.extData = "app data"; // optional
            api.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_pay:
                // Payment is blocked until the agreement box is ticked; opening the agreement
                // through tv_read ticks it automatically.
                if (!cb_pay.isChecked()) {
                    showToast("请阅读协议");
                    return;
                }
                // Both branches call getPay, which itself switches on type to pick the endpoint.
                if (type == 0) {
                    getPay();
                } else if (type == 1) {
                    getPay();
                }
                break;
            case R.id.tv_read:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                changeView(LawActivity.class, bundle);
                // The box is ticked as soon as the agreement screen is opened, not when it is
                // closed.
                cb_pay.setChecked(true);
                break;
        }
    }

    private void getPay() {
        LoadDialog.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("uid", Preferences.getString("user_id"));
        map.put("pid", orderBean.id);
        map.put("cid", orderBean.cid);

        // Defaults to the Alipay endpoint, so a type other than 0 or 1 is sent there.
        String url = "https://admin.buy-service.example/app/buy/paymentByAlipay";
        if (type == 0) {
            url = "https://admin.buy-service.example/app/buy/paymentByAlipay";
        } else if (type == 1) {
            url = "https://admin.buy-service.example/app/buy/paymentByMicroMsg";
        }
        MyOkHttp.get().post(url, map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                LoadDialog.dismiss(PayActivity.this);
                // type is read when the response arrives, not when the request was sent, so
                // changing the grid selection in between changes how the response is handled.
                if (type == 0) {
                    try {
                        // A "data" string means the payment is finished in Alipay. Without it the
                        // code lands in the catch, where a 200 response is read as a plain code
                        // and msg result.
                        String data = response.getString("data");
                        mAlipay.payInfo(data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (statusCode == 200) {
                            try {
                                String code = response.getString("code");
                                String msg = response.getString("msg");
                                // "00" takes the same success path as a completed SDK payment; the
                                // message is toasted afterwards in every case, even after finish.
                                if (code.equals("00")) {
                                    setData();
                                    showToast("支付成功");
                                    AppManager.getAppManager().finishActivity(OrderActivity.class);
                                    AppManager.getAppManager().finishActivity(OrderBean.class);
                                    AppManager.getAppManager().finishActivity(BuyCenterActivity.class);
                                    finish();
                                }
                                showToast(msg);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }

                        }

                    }
                } else if (type == 1) {
                    try {
                        String data = response.getString("data");
                        // The "data" field is itself a JSON string whose "msg" object holds the
                        // WeChat fields, so it is parsed a second time.
                        weixinPay(new JSONObject(data).getJSONObject("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (statusCode == 200) {
                            try {
                                String code = response.getString("code");
                                String msg = response.getString("msg");
                                if (code.equals("00")) {
                                    setData();
                                    showToast("支付成功");
                                    AppManager.getAppManager().finishActivity(OrderActivity.class);
                                    AppManager.getAppManager().finishActivity(OrderBean.class);
                                    AppManager.getAppManager().finishActivity(BuyCenterActivity.class);
                                    finish();
                                }
                                showToast(msg);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // Only the loading dialog is closed; no message is shown for a failed request.
                LoadDialog.dismiss(PayActivity.this);

            }
        });
    }

    @Override
    public void onEventMainThread(DataSynEvent synEvent) {
        super.onEventMainThread(synEvent);
        // Handles only events tagged with this activity's CLASSNAME. Their object must be a
        // non-null Boolean, because the cast is unboxed: true runs the success path and false
        // shows a failure toast.
        if (synEvent.tagName.equals(this.CLASSNAME)) {
            boolean object = (Boolean) synEvent.object;
            if (object) {
                setData();
                showToast("支付成功");
                AppManager.getAppManager().finishActivity(OrderActivity.class);
                AppManager.getAppManager().finishActivity(OrderBean.class);
                AppManager.getAppManager().finishActivity(BuyCenterActivity.class);
                finish();

            } else {
                showToast("支付失败");
            }
        }
    }

    /**
     * Posts one DataSynEvent per screen, tagged with its simple class name, so listening screens
     * can refresh after a purchase. Each post gets its own event instance.
     */
    private void setData() {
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
