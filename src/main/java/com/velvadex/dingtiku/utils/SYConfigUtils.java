/*
 * Builds the customised one-key login authorization page and wires its extra buttons to other
 * login routes, including a full WeChat login. getCConfig inflates a privacy-consent overlay, kept
 * in the static privacyLayout, and a row of other-login buttons, then hands both and the page
 * drawables to a ShanYanUIConfig builder. toLogin installs that config before opening the login
 * activity. The WeChat button first requires the page's privacy checkbox to be checked. It then
 * fetches the WeChat profile through ShareSDK, sends its unionId to the server, and either stores
 * the returned user and token or routes to account binding. Several paths cast the given Context
 * to BaseActivity, so callers must pass one.
 */
package com.velvadex.dingtiku.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ConfigPrivacyBean;
import com.chuanglan.shanyan_sdk.tool.OperatorInfoBean;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.velvadex.dingtiku.R;
import com.velvadex.dingtiku.activity.BindWxActivity;
import com.velvadex.dingtiku.activity.LoginActivity;
import com.velvadex.dingtiku.activity.MainActivity;
import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.dingtiku.base.BaseObjBean;
import com.velvadex.dingtiku.bean.ThreeUserBean;
import com.velvadex.dingtiku.bean.UserBean;
import com.velvadex.dingtiku.http.BaseObserver;
import com.velvadex.dingtiku.http.HttpClient;
import com.velvadex.mymodule.utils.AppManager;
import com.velvadex.mymodule.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SYConfigUtils {

    /**
     * Null until getCConfig first runs, and replaced by a freshly inflated overlay on every later
     * call, so it always refers to the overlay built for the most recent config.
     */
    public static RelativeLayout privacyLayout;
    public static RelativeLayout getPrivacyLayout() {
        return privacyLayout;
    }

    /**
     * Demo样式UI设置
     */
    public static ShanYanUIConfig getCConfig(Context context) {

        Drawable bt = context.getResources().getDrawable(R.drawable.login_demo_auth_bt_cus_a);
        Drawable logo = context.getResources().getDrawable(R.mipmap.ic_launcher);
        Drawable checkBoxImgPath = context.getResources().getDrawable(R.mipmap.ic_login_check);
        Drawable uncheckImg = context.getResources().getDrawable(R.mipmap.ic_login_nornmal);

        // Inflated with no parent, so the MATCH_PARENT params are set by hand on the next lines to
        // make the overlay cover the whole page.
        privacyLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.login_demo_dialog_privacy, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        privacyLayout.setLayoutParams(layoutParams);
        privacyLayout.findViewById(R.id.login_demo_privace_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the SDK's privacy checkbox unchecked and hides the overlay; the
                // ensure button below does the same but checks it, which is what later lets
                // authorizeWechat proceed.
                OneKeyLoginManager.getInstance().setCheckBoxValue(false);
                getPrivacyLayout().setVisibility(View.GONE);
            }
        });
        privacyLayout.findViewById(R.id.login_demo_privacy_ensure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneKeyLoginManager.getInstance().setCheckBoxValue(true);
                getPrivacyLayout().setVisibility(View.GONE);
            }
        });


        // The other-login row is anchored bottom-centre, lifted 80dp above the bottom edge by its
        // bottom margin.
        RelativeLayout otherLoginLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.login_demo_other_login_item_a, null);
        RelativeLayout.LayoutParams otherLoginLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        otherLoginLayoutParams.setMargins(0, 0, 0, AbScreenUtils.dp2px(context, 80));
        otherLoginLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        otherLoginLayout.setLayoutParams(otherLoginLayoutParams);
        bindOtherLoginButtons(context, otherLoginLayout);
        // The vertical offsets stack the page top to bottom: number at 150, slogan at 190, login
        // button at 250, privacy text at 320. setPrivacyState(false) starts the checkbox
        // unchecked, so the user must tick it or confirm the overlay before WeChat login will run.
        ShanYanUIConfig mUiConfig = new ShanYanUIConfig.Builder()
                .setCheckedImgPath(checkBoxImgPath)
                .setUncheckedImgPath(uncheckImg)
                .setCheckBoxWH(16, 16)
                .setNavText("")
                .setLogoImgPath(logo)
                .setNumFieldOffsetY(150)
                .setNumberSize(22)
                .setPrivacyNavTextSize(50)
                .setSloganOffsetY(190)
                .setLogBtnOffsetY(250)
                .setPrivacyTextSize(14)
                .setLogBtnImgPath(bt)
                .setPrivacyState(false)
                .setPrivacyOffsetY(320)
                .setAppPrivacyColor(Color.parseColor("#292929"), Color.parseColor("#3c7bfe"))
                .setAppPrivacyOne("钉题库用户协议",  "https://www.quizapp.example/user-agreement")
                .setAppPrivacyTwo("隐私政策",  "https://www.quizapp.example/privacy-agreement")
                .setPrivacyText("同意","和","","","")
                .addCustomView(otherLoginLayout, false, false, null)
                .build();
        return mUiConfig;
    }

    public static void setPrivacyLayoutVisible() {
        if (privacyLayout != null) {
            privacyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The three buttons are looked up in the inflated row, so the layout must contain all three
     * ids or the listener calls throw. Each click casts context to BaseActivity, so a plain
     * Context fails only when clicked.
     */
    public static void bindOtherLoginButtons(Context context, RelativeLayout otherLoginLayout) {
        RelativeLayout wx_bt = otherLoginLayout.findViewById(R.id.login_demo_weixin_bt);
        RelativeLayout qq_bt = otherLoginLayout.findViewById(R.id.login_demo_qq_bt);
        RelativeLayout wb_bt = otherLoginLayout.findViewById(R.id.login_demo_weibo_bt);
        wx_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWechatLogin(context);
            }
        });
        qq_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // qq_bt opens LoginActivity with tab 1 and wb_bt opens it with tab 0; both then
                // close the authorization page so it does not stay behind the new screen.
                BaseActivity activity = (BaseActivity) context;
                Bundle bundle = new Bundle();
                bundle.putInt("tab", 1);
                activity.changeView(LoginActivity.class, bundle);
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
        wb_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity activity = (BaseActivity) context;
                Bundle bundle = new Bundle();
                bundle.putInt("tab", 0);
                activity.changeView(LoginActivity.class, bundle);
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        });
    }

    /**
     * Returns a new list of four OperatorInfoBean entries on every call, so callers may modify it
     * freely.
     */
    public static List<OperatorInfoBean> buildOperatorInfos () {
        List<OperatorInfoBean> opList = new ArrayList<OperatorInfoBean>();
        opList.add(new OperatorInfoBean("中国移动协议","https://aa.bb.com/","中国移动提供服务"));
        opList.add(new OperatorInfoBean("中国联通协议","https://aa.bb.com/","中国联通提供服务"));
        opList.add(new OperatorInfoBean("中国电信协议","https://aa.bb.com/","中国电信提供服务"));
        opList.add(new OperatorInfoBean("中国移动香港协议","https://aa.bb.com/","中国香港移动提供服务"));
        return opList;
    }


    /**
     * 增加停留页隐私条款
     */
    public static List<ConfigPrivacyBean> buildPrivacyItems() {
        // Builds five ConfigPrivacyBean entries using the three constructor forms; entries 4 and 5
        // get colour, middle string and title through setters instead.
        List<ConfigPrivacyBean> ppList = new ArrayList<ConfigPrivacyBean>();
        ppList.add(new ConfigPrivacyBean("闪验隐私政策1", "https://api.253.com.html", Color.parseColor("#cc00cc"), "间隔1"));
        ppList.add(new ConfigPrivacyBean("闪验隐私政策2","https://api.253.com.html",Color.parseColor("#00cc00")));
        ppList.add(new ConfigPrivacyBean("闪验隐私政策3","https://api.253.com.html"));
        ConfigPrivacyBean privacy4 = new ConfigPrivacyBean("闪验隐私政策4","https://api.253.com.html");
        privacy4.setColor(Color.parseColor("#0000cc"));
        privacy4.setMidStr("间隔4");
        privacy4.setTitle("闪验隐私政策4");
        ppList.add(privacy4);
        ConfigPrivacyBean privacy5 = new ConfigPrivacyBean("闪验隐私政策5","https://api.253.com.html",Color.parseColor("#aacc00"));
        privacy5.setMidStr("间隔5");
        privacy5.setTitle("闪验隐私政策5");
        ppList.add(privacy5);
        return ppList;
    }

    /**
     * 用当前上下文，调起授权页
     *
     */
    public static void toLogin(Activity activity) {
        // The theme must be set before the page opens so the SDK draws it with this config; this
        // call also rebuilds privacyLayout for the given activity.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getCConfig(activity), null);


        BaseActivity activity1 = (BaseActivity) activity;
        activity1.openLoginActivity(null);
    }


    public static void startWechatLogin(Context context) {
        authorizeWechat(context);
    }

    public static void authorizeWechat(Context context) {
        // Gate: with the SDK checkbox unchecked the user only gets a toast, and no ShareSDK work
        // starts.
        if (!OneKeyLoginManager.getInstance().getPrivacyCheckBox().isChecked()) {
            ToastUtil.showToast("请勾选");
            return;
        }
        BaseActivity activity = (BaseActivity) context;

        Platform plat = ShareSDK.getPlatform(Wechat.NAME);
        plat.SSOSetting(false);

        // The listener is registered before showUser so the result reaches it. Its callbacks are
        // wrapped in runOnUiThread so toasts, navigation and the network call start on the UI
        // thread.
        plat.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                activity.runOnUiThread(() -> ToastUtil.showToast("微信授权失败，请重试"));
            }

            @Override
            public void onComplete(Platform platform1, int i, HashMap<String, Object> hashMap) {
                activity.runOnUiThread(() -> {
                    ThreeUserBean threeUserBean = ThreeUserBean.fromShareMap(hashMap);

                    // A missing bean or unionId is treated like an authorization error, and no
                    // server request is made.
                    if (threeUserBean == null || !threeUserBean.hasUnionId()) {
                        ToastUtil.showToast("微信授权失败，请重试");
                        return;
                    }

                    Map<String, String> paramMap = new HashMap<>();
                    paramMap.put("unionId", threeUserBean.unionid);

                    // The request runs on the io scheduler and its result is delivered on the main
                    // thread, where the handlers below touch views and storage.
                    HttpClient.Builder.getZkdsBuilder().loginByWX(paramMap)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<BaseObjBean<Object>>(context, true) {
                                @Override
                                public void onHandleError(int code, String message, BaseObjBean<Object> objectBaseObjBean, Throwable throwable) {
                                    // Server code 6 sends the user to BindWxActivity, carrying the
                                    // WeChat profile as a serialized bean; any other error code
                                    // just shows the server's message.
                                    if (code == 6) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("threeUserBean", threeUserBean);
                                        activity.changeView(BindWxActivity.class, bundle);
                                    } else {
                                        ToastUtil.showToast(message);
                                    }
                                }

                                @Override
                                public void onHandleSuccess(int doamin, String message, BaseObjBean<Object> objectBaseObjBean) {
                                    // data is typed Object, so it is written back to JSON and
                                    // re-read as UserBean.
                                    UserBean userBean = GsonUtils.GsonToBean(GsonUtils.GsonString(objectBaseObjBean.data), UserBean.class);
                                    // Gson reads untyped numbers as Double, so an id can arrive as
                                    // "123.0". Rounding the parsed double turns that into "123". A
                                    // null or non-numeric id throws here.
                                    userBean.id = String.valueOf(Math.round(Double.parseDouble(userBean.id)));
                                    // Both entries go to SpUtil's default file; the token is
                                    // stored separately so it can be read without parsing the
                                    // whole user JSON.
                                    SpUtil.put("userBean", GsonUtils.GsonString(userBean));
                                    SpUtil.put("token", userBean.loginToken);

                                    // When MainActivity is already running, it is notified through
                                    // RxBus messages 1 and 15 on code 0 instead of being launched
                                    // a second time; otherwise it is opened.
                                    if (AppManager.getAppManager().isExistActivity(MainActivity.class)) {
                                        RxBus.getDefault().post(0, new RxBusBaseMessage(1, null));
                                        RxBus.getDefault().post(0, new RxBusBaseMessage(15, null));
                                    } else {
                                        activity.changeView(MainActivity.class, null);
                                    }
                                    // Runs in both branches, so the authorization page never stays
                                    // open after a successful login.
                                    OneKeyLoginManager.getInstance().finishAuthActivity();
                                }
                            });
                });
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {}
        });

        // Checked after the listener is set but before any request; with no WeChat client, a long
        // toast is shown and nothing else happens.
        if(!plat.isClientValid()){
            Toast.makeText(context, "微信未安装,请先安装微信", Toast.LENGTH_LONG).show();
            return;
        }
        // Any cached authorization is dropped first, so the showUser call below has to authorize
        // again rather than reuse an old session.
        if(plat.isAuthValid()){
            plat.removeAccount(true);
        }
        // Starts the authorization and profile fetch; the outcome arrives in onComplete or onError
        // above.
        plat.showUser(null);
    }
}
