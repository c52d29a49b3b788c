/*
 * Lets the user buy a recharge option and pay for it with WeChat Pay or Alipay, then shows the
 * updated coin balance. On create it builds the pay-method grid, then starts two requests: one
 * loads the user for the balance, the other loads the recharge options. The pay-method grid sets
 * payType, and the options grid sets selectedRecharge. submitRecharge reads both, asks the server
 * for an order through the endpoint that matches payType, and hands the reply to the matching pay
 * SDK. A successful payment calls loadUserInfo again, which stores the fresh user and redraws the
 * balance.
 */
package com.velvadex.dingtiku.activity.we;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import cn.ieclipse.pay.alipay.Alipay;
import cn.ieclipse.pay.alipay.PayResult;
import cn.ieclipse.pay.wxpay.Wxpay;

import com.google.gson.internal.LinkedTreeMap;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.adapter.PayAdapter;
import com.velvadex.dingtiku.adapter.RechargeAdapter;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.MenuBean;
import com.velvadex.dingtiku.bean.RechargeBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.databinding.ActivityRechargeBinding;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.dingtiku.utils.SpUtil;
import com.velvadex.dingtiku.wight.MyGridView;
import com.velvadex.mymodule.dialog.LoadDialog;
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

public class RechargeActivity extends BaseActivity<ActivityRechargeBinding> implements View.OnClickListener {

    public PayAdapter payAdapter;
    public MyGridView payGrid;
    /**
     * Grid position of the chosen pay method: 0 is WeChat and 1 is Alipay, following the order of
     * payMenus. Its default of 0 means WeChat is used until the user taps another item.
     */
    public int payType;

    public RechargeAdapter rechargeAdapter;
    public MyGridView rechargeGrid;
    /**
     * Filled by loadGoods and handed to RechargeAdapter, so the adapter and the click handlers
     * read this same list.
     */
    public List<RechargeBean> rechargeList = new ArrayList<>();
    public List<MenuBean> payMenus;

    /**
     * Stays null until the options arrive; submitRecharge refuses to pay while it is null.
     */
    public RechargeBean selectedRecharge;
    public TextView payMoneyView;
    public TextView goldView;
    public Button payButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Sets up the WeChat pay helper here, before startWxpay asks Wxpay.getInstance for it.
        Wxpay.init(this, "YOUR_WECHAT_APP_ID", false);
        setTitle("钱包");
        initPayGrid();

        // These views are bound before loadUserInfo and loadGoods start, because their callbacks
        // write to goldView and payMoneyView.
        goldView = bindingView.ivGold;
        payMoneyView = bindingView.ivPayMoney;
        payButton = bindingView.btnPay;
        payButton.setOnClickListener(this);

        loadUserInfo();
        loadGoods();
    }

    /**
     * Requests the recharge options with an empty parameter map and appends them to rechargeList.
     * The grid is built only when the list is non-empty, so initRechargeGrid can always read
     * element 0.
     */
    public final void loadGoods() {
        HttpClient.Builder.getZkdsBuilder().getGoods(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<List<RechargeBean>>>(this, true) {

                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<List<RechargeBean>> bean) {
                        List<RechargeBean> lst = bean.data;
                        rechargeList.addAll(lst);
                        if (rechargeList.size() > 0) {
                            initRechargeGrid();
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<List<RechargeBean>> bean, Throwable t) {
                        ToastUtil.showToast(msg);

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // The pay button is the only view that registers this listener.
        if (view.getId() == R.id.btn_pay) {
            submitRecharge();
        }
    }

    /**
     * Sends the user id and the selected option id. payType 1 goes to the Alipay endpoint and 0 to
     * the WeChat endpoint; any other value sends no request.
     */
    public final void submitRecharge() {
        if (selectedRecharge == null) {
            ToastUtil.showToast("没有积分选项");
            return;
        }

        LoadDialog.show(this);
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserBean.getUserId());
        // Appending an empty string turns the id into the String the parameter map needs.
        params.put("gid", selectedRecharge.id + "");
        if (payType == 1) {
            HttpClient.Builder.getZkdsBuilder().rechargeByAlipay(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseObjBean<Object>>(this, true) {

                        @Override
                        public void onHandleSuccess(int code, String msg, BaseObjBean<Object> bean) {
                            // For Alipay the reply's data is an order string, which is passed
                            // unchanged to payV2.
                            String msg1 = (String) bean.data;
                            startAlipay(msg1);
                        }

                        @Override
                        public void onHandleError(int code, String msg, BaseObjBean<Object> bean, Throwable t) {
                            ToastUtil.showToast(msg);
                        }
                    });
        } else if (payType == 0) {
            HttpClient.Builder.getZkdsBuilder().rechargeByMicroMsg(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseObjBean<Object>>(this, true) {
                        @Override
                        public void onHandleSuccess(int code, String msg, BaseObjBean<Object> bean) {
                            // Gson turns the untyped data into a LinkedTreeMap, and the WeChat
                            // fields sit in a nested map under the key "msg".
                            LinkedTreeMap m = (LinkedTreeMap) bean.data;
                            m = (LinkedTreeMap) m.get("msg");
                            startWxpay(m);
                        }

                        @Override
                        public void onHandleError(int code, String msg, BaseObjBean<Object> bean, Throwable t) {
                            ToastUtil.showToast(msg);
                        }
                    });
        }

    }

    /**
     * Fetches the user, saves it as JSON under "userBean", and reads it back through
     * UserBean.getUserBean, so the balance shown is the stored copy. Errors are ignored and the
     * old balance stays.
     */
    public final void loadUserInfo() {
        HttpClient.Builder.getZkdsBuilder().getUserInfo(UserBean.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseObjBean<UserBean>>(this) {
                    @Override
                    public void onHandleSuccess(int code, String msg, BaseObjBean<UserBean> userBeanBaseObjBean) {
                        UserBean baseBean = userBeanBaseObjBean.data;
                        SpUtil.put("userBean", GsonUtils.GsonString(baseBean));
                        UserBean userBeans = UserBean.getUserBean();
                        if (userBeans != null) {
                            goldView.setText(userBeans.coin);
                        }
                    }

                    @Override
                    public void onHandleError(int code, String msg, BaseObjBean<UserBean> userBeanBaseObjBean, Throwable t) {

                    }
                });
    }

    public final void initPayGrid() {
        payGrid = bindingView.mgvPay;
        payMenus = new ArrayList<>();
        // This order fixes the meaning of payType: position 0 is WeChat and 1 is Alipay, matching
        // the branches in submitRecharge.
        payMenus.add(new MenuBean(R.mipmap.ic_pay_weixin, "微信  ", null, 0));
        payMenus.add(new MenuBean(R.mipmap.ic_pay_apipay, "支付宝", null, 0));
        payAdapter = new PayAdapter(this, payMenus);
        payGrid.setAdapter(payAdapter);
        payGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                payType = position;
                // Lets the adapter mark the tapped position as selected.
                payAdapter.uppostiion(position);
            }
        });
    }

    public final void initRechargeGrid() {
        rechargeGrid = bindingView.mygrv;
        rechargeAdapter = new RechargeAdapter(this, rechargeList);
        rechargeGrid.setAdapter(rechargeAdapter);
        rechargeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the option from the grid's adapter and shows its price after a yuan sign,
                // so a price of 30 shows "¥30".
                selectedRecharge = (RechargeBean) rechargeGrid.getItemAtPosition(position);
                rechargeAdapter.setSelctPosition(position);
                payMoneyView.setText("¥" + selectedRecharge.price);
            }
        });
        // Selects the first option by default, so the user can pay without tapping one.
        selectedRecharge = rechargeList.get(0);
        payMoneyView.setText("¥" + selectedRecharge.price);
    }

    /**
     * Starts Alipay with the server's order string. Only a success refreshes the balance; waiting,
     * failure and cancel just show a toast.
     */
    private void startAlipay(String orderInfo) {
        Alipay alipay =  new Alipay(this);
        alipay.setPayListener(new Alipay.PayListener() {
            @Override
            public void onPaySuccess(PayResult result) {
                ToastUtil.showToast(RechargeActivity.this, "支付成功");
                loadUserInfo();
            }

            @Override
            public void onPayWaiting(PayResult result) {
                ToastUtil.showToast(RechargeActivity.this, "支付结果确认中...");
            }

            @Override
            public void onPayFailure(PayResult result) {
                ToastUtil.showToast(RechargeActivity.this, "支付失败\n" + result.getMemo());
            }

            @Override
            public void onPayCancel(PayResult result) {
                // 取消
                ToastUtil.showToast(RechargeActivity.this, "您已取消支付");
            }
        });
        alipay.payV2(orderInfo);
    }

    /**
     * Builds a WeChat PayReq from the server's map and starts the payment. The result comes back
     * through the listener, and a success reloads the user.
     */
    private void startWxpay(LinkedTreeMap params) {
        Wxpay wxpay = Wxpay.getInstance(this);

        wxpay.setPayListener(new Wxpay.PayListener() {
            @Override
            public void onPaySuccess(BaseResp resp) {
                loadUserInfo();
                ToastUtil.showToast(RechargeActivity.this, "支付成功");
            }

            @Override
            public void onPayFailure(BaseResp resp) {
                ToastUtil.showToast(RechargeActivity.this, "支付失败");

            }

            @Override
            public void onPayCanceled(BaseResp resp) {
                ToastUtil.showToast(RechargeActivity.this, "支付取消");
            }

        });
        // Gson reads JSON numbers into untyped maps as Double. BigDecimal.toPlainString avoids
        // exponent notation: 1.7E9 becomes "1700000000" instead of the "1.7E9" that
        // Double.toString gives.
        Double   timStamp=  (Double) params.get("timestamp");
        BigDecimal bigD=  new  BigDecimal(timStamp);
        PayReq req = new PayReq();
        req.appId = (String) params.get("appid");
        req.partnerId = (String) params.get("partnerid");
        req.prepayId = (String) params.get("prepayid");
        req.nonceStr = (String) params.get("noncestr");
        req.timeStamp = bigD.toPlainString();
        req.packageValue = (String) params.get("package");
        req.sign = (String) params.get("sign");
        req.extData = "app data";
        wxpay.pay(req);
    }
}
