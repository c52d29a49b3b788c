/*
 * Opens a WeChat customer-service chat. open() checks that WeChat is present, registers an API
 * instance, and sends an open-customer-service-chat request through the SDK when the reported API
 * support level is high enough. When that level is too low or sendReq returns false, it falls back
 * to openWebCustomerService. That method launches the chat link in WeChat by package name and, if
 * that launch throws, in any app that can view the link. Failures end in a toast rather than an
 * exception reaching the caller.
 */
package com.velvadex.dingtiku.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.velvadex.mymodule.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信客服助手类
 */
public final class WeChatCustomerServiceHelper {

    public static final String WECHAT_PACKAGE_NAME = "com.tencent.mm";

    /**
     * 检查微信是否已安装
     */
    public static boolean isWeChatInstalled(Context context) {
        // 方法1: 通过SDK检查
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        // The SDK check runs first; a false result falls through to the PackageManager lookup, so
        // either check succeeding counts as installed.
        if (api.isWXAppInstalled()) {
            return true;
        }
        // 方法2: 通过PackageManager检查
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // case maps to false.
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 通过链接打开微信客服页面，优先用微信打开，失败时交给其他应用
     */
    public static void openWebCustomerService(Context context) {
        // 方案A: 尝试用微信打开链接
        try {
            Intent wechatIntent = new Intent(Intent.ACTION_VIEW, 
                    Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID"));
            // NEW_TASK lets this start from a non-Activity context such as the application
            // context.
            wechatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Pinning the package makes startActivity throw when WeChat cannot handle the link,
            // which is what drives the fallback below.
            wechatIntent.setPackage("com.tencent.mm");
            context.startActivity(wechatIntent);
            // Returning here keeps the link from being opened a second time in another app.
            return;
        } catch (Exception e) {
            // 微信不可用，转浏览器
        }
        
        // 方案B: 转浏览器打开
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
                    Uri.parse("https://work.weixin.qq.com/kfid/YOUR_KF_ID"));
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With no package set, the system picks any app that can view the link.
            context.startActivity(browserIntent);
        } catch (Exception e) {
            // Reached only when no app at all could be started for the link.
            ToastUtil.showToast("无法打开微信客服，请更新微信后重试");
        }
    }

    /**
     * 打开微信客服
     * @param context 上下文
     */
    public static void open(Context context) {
        if (context == null) {
            // A null context makes the call do nothing, with no toast.
            return;
        }
        
        // The SDK instance gets the application context, while the web fallback below is still
        // given the caller's original context.
        Context appContext = context.getApplicationContext();
        
        // 1. 检查微信是否已安装
        if (!isWeChatInstalled(appContext)) {
            ToastUtil.showToast("请先安装微信");
            return;
        }
        
        // 2. 创建微信API实例
        IWXAPI api = WXAPIFactory.createWXAPI(appContext, "YOUR_WX_APP_ID", false);
        // The app is registered with this instance before any request is sent through it.
        api.registerApp("YOUR_WX_APP_ID");
        
        // 3. 检查是否支持客服功能
        int wxSdkVersion = api.getWXAppSupportAPI();
        // A reported support level below this fixed minimum skips the SDK request and goes
        // straight to the link-based path.
        if (wxSdkVersion < 671090490) {
            // 微信版本不支持，打开浏览器版本
            openWebCustomerService(context);
            return;
        }
        
        // 4. 尝试调用SDK打开客服
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = "YOUR_WX_CORP_ID";
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
        
        // A false result means the request was not handed to WeChat; only then is the link-based
        // fallback tried.
        boolean success = api.sendReq(req);
        if (!success) {
            // SDK调用失败，打开浏览器
            openWebCustomerService(context);
        }
    }
}
