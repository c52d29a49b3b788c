package com.velvadex.dingtiku.http;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonParseException;
import com.velvadex.dingtiku.base.BaseBean;
import com.velvadex.mymodule.dialog.LoadDialog;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of an API call whose answer is a BaseBean (or subclass): code 1 goes to
 * onHandleSuccess, any other code, and code 1 with the message NOT_BOUGHT, to onHandleError with
 * the answer itself; a failed call goes to
 * onHandleError with a negative code, a readable message, no answer and the exception. With
 * showLoadingDialog a LoadDialog shows while the call runs. An answer that arrives after the
 * screen was destroyed is dropped.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_TIMEOUT = -2;
    public static final int ERROR_HTTP = -3;
    public static final int ERROR_PARSE = -4;
    public static final int ERROR_UNKNOWN = -5;
    /** The message of a code-1 refusal: the question bank isn't bought (EnterExamsActivity). */
    public static final String NOT_BOUGHT = "未购买题库";

    private final Context mContext;
    private final boolean mShowLoadingDialog;
    private Disposable mDisposable;

    public BaseObserver(Context context) {
        this(context, false);
    }

    public BaseObserver(Context context, boolean showLoadingDialog) {
        mContext = context;
        mShowLoadingDialog = showLoadingDialog;
    }

    public abstract void onHandleSuccess(int code, String msg, T data);

    public abstract void onHandleError(int code, String msg, T data, Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        // A call made off the main thread (a timer's) shows no dialog: dialogs need the main thread.
        if (mShowLoadingDialog && mContext != null && Looper.myLooper() == Looper.getMainLooper()) {
            LoadDialog.show(mContext);
        }
    }

    @Override
    public void onNext(T t) {
        dismissDialog();
        if (isDestroyed()) {
            mDisposable.dispose();
            return;
        }
        BaseBean bean = (BaseBean) t;
        if (bean != null && bean.code == 1 && !NOT_BOUGHT.equals(bean.msg)) {
            onHandleSuccess(bean.code, bean.msg, t);
        } else if (bean != null) {
            onHandleError(bean.code, bean.msg, t, null);
        } else {
            onHandleError(ERROR_PARSE, "数据解析错误", null, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        if (isDestroyed()) {
            return;
        }
        e.printStackTrace();
        if (e instanceof SocketTimeoutException) {
            onHandleError(ERROR_TIMEOUT, "网络连接超时，请稍后重试", null, e);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            onHandleError(ERROR_NETWORK, "网络连接失败，请检查网络", null, e);
        } else if (e instanceof HttpException) {
            onHandleError(ERROR_HTTP, "服务器错误(" + ((HttpException) e).code() + ")", null, e);
        } else if (e instanceof JsonParseException) {
            onHandleError(ERROR_PARSE, "数据解析错误", null, e);
        } else if (e instanceof IOException) {
            onHandleError(ERROR_NETWORK, "网络连接失败，请检查网络", null, e);
        } else {
            onHandleError(ERROR_UNKNOWN, "请求失败，请稍后重试", null, e);
        }
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    private void dismissDialog() {
        if (mShowLoadingDialog && mContext != null) {
            LoadDialog.dismiss(mContext);
        }
    }

    private boolean isDestroyed() {
        return mContext instanceof Activity && ((Activity) mContext).isDestroyed();
    }
}
