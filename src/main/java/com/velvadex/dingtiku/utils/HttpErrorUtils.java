package com.velvadex.dingtiku.utils;

import android.app.Activity;

import com.velvadex.dingtiku.base.BaseActivity;
import com.velvadex.mymodule.utils.ToastUtil;
import com.velvadex.mymodule.view.loadinglayout.LoadingLayout;

/**
 * Shows a failed request: the message as a toast, and a page still waiting on its load turns
 * into the error page, whose reload button calls the screen's onReload.
 */
public class HttpErrorUtils {

    public static void showErrorStatus(Activity activity, int code, String msg, Throwable e) {
        ToastUtil.showToast(msg);
        if (activity instanceof BaseActivity) {
            BaseActivity<?> baseActivity = (BaseActivity<?>) activity;
            if (baseActivity.getLoadingStatus() == LoadingLayout.Loading) {
                baseActivity.showError();
            }
        }
    }
}
