/*
 * Runs a points-recharge screen: it loads buyable packages from the server, lets the user pick one
 * package and one payment channel, then asks the server for an order and hands the reply to Alipay
 * or WeChat. initViews sets up the channel grid, the Alipay callbacks and the package request. The
 * package grid is only built once getGoos has data, via initPay. The chosen package lives in
 * currentRechareBean and the chosen channel in type, and getPay reads both. Alipay reports back
 * through its listener, while a WeChat result arrives later as a DataSynEvent handled in
 * onEventMainThread.
 */
package com.velvadex.shengyu.we;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.velvadex.shengyu.R;
import com.velvadex.shengyu.adapter.PayAdapter;
import com.velvadex.shengyu.adapter.RechargeAdapter;
import com.velvadex.shengyu.base.BaseActivity;
import com.velvadex.shengyu.bean.DataSynEvent;
import com.velvadex.shengyu.bean.MenuBean;
import com.velvadex.shengyu.bean.RechargeBean;
import com.velvadex.shengyu.bean.UserBean;
import com.velvadex.shengyu.dialog.LoadDialog;
import com.velvadex.shengyu.myokhttp.MyOkHttp;
import com.velvadex.shengyu.myokhttp.response.JsonResponseHandler;
import com.velvadex.shengyu.utils.Preferences;
import com.velvadex.shengyu.utils.alipay.Alipay;
import com.velvadex.shengyu.wight.MyGridView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 类描述： 积分充值
 */
public class RechargeActivity extends BaseActivity {

    private TextView iv_gold;
    private TextView iv_pay_money;
    private CheckBox cb_pay;
    private TextView tv_read;
    private MyGridView mygrv;
    private Button btn_pay;
    private RechargeAdapter mAdapter;
    private List<RechargeBean> mlist = new ArrayList<>();
    private RechargeBean currentRechareBean;//当前的充值产品
    private Alipay mAlipay;
    private MyGridView mgv_pay;
    private List<MenuBean> menuBeanList;
    private PayAdapter mPayAdapter;

    /**
     * Holds the tapped position in the channel grid, so it only matches the comment while the menu
     * list keeps Alipay first and WeChat second; it starts at 0, so Alipay is used if the user
     * never taps a channel.
     */
    private int type;//0:支付宝，1：微信
    private IWXAPI api;

    @Override
    protected int setViewLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViews() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        setTitle("积分充值");
        initMenu();
        iv_gold = findView(R.id.iv_gold);
        cb_pay = findView(R.id.cb_pay);
        tv_read = findView(R.id.tv_read);
        iv_pay_money = findView(R.id.iv_pay_money);
        tv_read.setOnClickListener(this);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        mAlipay = new Alipay(this);
        // On Alipay success the screen closes; cancel and failure only show a toast and keep the
        // screen open for another try.
        mAlipay.setmListener(new Alipay.OnAlipayListener() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                showToast("支付成功");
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
        getGoos();


        // The balance label shows the cached user's coin value; with no logged-in user it is left
        // unchanged.
        UserBean userBean = UserBean.getCurrentUser();
        if (userBean != null) {
            iv_gold.setText(userBean.coin);
        }
        btn_pay.setOnClickListener(this);
    }

    //支付方式
    private void initMenu() {
        mgv_pay = findView(R.id.mgv_pay);
        menuBeanList = new ArrayList<>();
        // Insertion order matters: each entry's grid position becomes type, so index 0 must stay
        // Alipay and index 1 WeChat.
        menuBeanList.add(new MenuBean(R.mipmap.ic_pay_apipay, "支付宝", null));
        menuBeanList.add(new MenuBean(R.mipmap.ic_pay_weixin, "微信  ", null));
        mPayAdapter = new PayAdapter(this, menuBeanList);
        mgv_pay.setAdapter(mPayAdapter);
        mgv_pay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                type = position;
                mPayAdapter.uppostiion(position);
            }
        });

    }

    //产品列表
    private void initPay() {
        mygrv = findView(R.id.mygrv);
        mAdapter = new RechargeAdapter(this, mlist);
        mygrv.setAdapter(mAdapter);
        mygrv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a package replaces the selection, moves the adapter's highlight to that
                // position and shows its price with a yuan sign, e.g. a price of 30 shows as ¥30.
                currentRechareBean = (RechargeBean) mygrv.getItemAtPosition(position);
                mAdapter.setSelctPosition(position);
                iv_pay_money.setText("¥" + currentRechareBean.price);
            }
        });
        // Only reached from getGoos when mlist is non-empty, so taking item 0 cannot fail; the
        // first package is preselected and its price shown before any tap.
        currentRechareBean = mlist.get(0);
        iv_pay_money.setText("¥" + currentRechareBean.price);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_read:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                changeView(LawActivity.class, bundle);
                cb_pay.setChecked(true);
                break;
            case R.id.btn_pay:
                getPay();

                break;
        }
    }

    //订单提交
    private void getPay() {
        // Guards the case where the package list never loaded, since currentRechareBean is set
        // only by initPay or a grid tap.
        if (currentRechareBean == null) {
            showToast("没有积分选项");
            return;
        }
        LoadDialog.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("uid", Preferences.getString("user_id"));
        map.put("gid", currentRechareBean.id + "");
        String url = "";
        // The channel picks the order endpoint; both endpoints receive the same uid and package id
        // fields.
        if (type == 0) {
            url = "https://admin.portal.example/app/buy/rechargeByAlipay";
        } else if (type == 1) {
            url = "https://admin.portal.example/app/buy/rechargeByMicroMsg";
        }

        MyOkHttp.get().post(url, map, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                LoadDialog.dismiss(RechargeActivity.this);
                String code = "";
                String msg = "";
                String data = "";

                // The three keys are read in order, so a missing key stops the reads there and
                // leaves that field and every later one as an empty string; for example, a reply
                // without code keeps code empty and falls to the error toast, which then shows an
                // empty message.
                try {
                    code = response.getString("code");
                    msg = response.getString("msg");
                    data = response.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A code of "00" means the order was created; data then holds what the chosen
                // channel needs: a string passed to Alipay as is, or JSON text whose msg object
                // carries the WeChat fields.
                if (code.equals("00")) {
                    if (type == 0) {
                        mAlipay.payInfo(data);
                    } else if (type == 1) {
                        try {
                            JSONObject payInfo = new JSONObject(data);
                            JSONObject JSONmsg = payInfo.getJSONObject("msg") ;
                            weixinPay(JSONmsg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast(msg);
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                // On a network failure the dialog is closed and nothing else is shown, leaving the
                // screen ready for another tap.
                LoadDialog.dismiss(RechargeActivity.this);
            }
        });
    }

    @Override
    public void onEventMainThread(DataSynEvent event) {
        super.onEventMainThread(event);
        // Only events tagged with this activity's class name are handled; for those, object must
        // be a non-null Boolean, true meaning the payment succeeded.
        if (event.tagName.equals(CLASSNAME)) {
            if ((boolean) event.object) {
                showToast("支付成功");
                finish();
            } else {
                showToast("支付失败");
            }
        }
    }

    private void getGoos() {
        LoadDialog.show(this);
        MyOkHttp.get().post("https://admin.portal.example/app/buy/getGoods", new HashMap<String, String>(), new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                LoadDialog.dismiss(RechargeActivity.this);
                try {
                    String data = response.getString("data");
                    // fastjson maps each element of the data array to a RechargeBean; any parse
                    // error is caught below and leaves the package grid unbuilt, so getPay later
                    // reports that there is no option.
                    List<RechargeBean> rechargeBeen = JSON.parseArray(data, RechargeBean.class);
                    mlist.addAll(rechargeBeen);
                    // The list is appended to rather than replaced, and initPay runs only when at
                    // least one package arrived.
                    if (mlist.size() > 0) {
                        initPay();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                LoadDialog.dismiss(RechargeActivity.this);
            }
        });
    }

    /**
     * Copies seven fields from msg into a WeChat PayReq and passes it to the API created in
     * initViews; if any key is missing, the JSONException skips sendReq, so no payment starts and
     * no message is shown.
     */
    private void weixinPay(JSONObject msg) {
        PayReq request = new PayReq();
        try {
            request.appId = msg.getString("appid");
            request.partnerId =msg.getString("partnerid");
            request.prepayId =msg.getString("prepayid");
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

}
