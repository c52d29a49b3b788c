/*
 * Stand-in for XUpdate's UpdateManager (com.github.xuexiangjys:XUpdate, not served): one update
 * check. update() asks the configured IUpdateHttpService for the update URL (GET or POST with the
 * common parameters), hands the answer to the parser and, when it reports a version newer than the
 * installed one, shows a dialog about it. Downloading and installing the APK is out of scope, as
 * the dialog says. Every other outcome goes to the failure listener; "no newer version" has code
 * UpdateError.NO_NEW_VERSION (2004).
 */
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateManager {

    private static final String TAG = "XUpdate";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final IUpdateParser updateParser;
    private final String updateUrl;

    private UpdateManager(Builder builder) {
        this.context = builder.context;
        this.updateParser = builder.updateParser;
        this.updateUrl = builder.updateUrl;
    }

    public void update() {
        final XUpdate config = XUpdate.get();
        if (config.updateHttpService == null || updateParser == null || TextUtils.isEmpty(updateUrl)) {
            fail(new UpdateError(UpdateError.CHECK_REQUEST_FAILED, "未设置检查更新"));
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>(config.params);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(final String result) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        parse(result);
                    }
                });
            }

            @Override
            public void onError(final Throwable error) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        fail(new UpdateError(UpdateError.CHECK_REQUEST_FAILED, String.valueOf(error.getMessage()), error));
                    }
                });
            }
        };
        if (config.debug) {
            Log.d(TAG, "checking " + updateUrl + " with " + params);
        }
        if (config.isGet) {
            config.updateHttpService.asyncGet(updateUrl, params, callback);
        } else {
            config.updateHttpService.asyncPost(updateUrl, params, callback);
        }
    }

    private void parse(String json) {
        try {
            if (updateParser.isAsyncParser()) {
                updateParser.parseJson(json, new IUpdateParseCallback() {
                    @Override
                    public void onParseResult(UpdateEntity updateEntity) {
                        onEntity(updateEntity);
                    }
                });
            } else {
                onEntity(updateParser.parseJson(json));
            }
        } catch (Exception e) {
            fail(new UpdateError(UpdateError.CHECK_PARSE_FAILED, String.valueOf(e.getMessage()), e));
        }
    }

    private void onEntity(UpdateEntity entity) {
        if (entity == null || !entity.isHasUpdate() || entity.getVersionCode() <= UpdateUtils.getVersionCode(context)) {
            fail(new UpdateError(UpdateError.NO_NEW_VERSION, "no new version"));
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        StringBuilder message = new StringBuilder("发现新版本 ").append(entity.getVersionName());
        if (!TextUtils.isEmpty(entity.getUpdateContent())) {
            message.append("\n\n").append(entity.getUpdateContent());
        }
        message.append("\n\n此版本不支持应用内下载安装，请前往应用商店更新。");
        // The dialog has only a dismiss button, and isIgnorable only decides whether back can
        // close it; XUpdate's own update prompt uses isIgnorable to offer a button that ignores
        // this version.
        new AlertDialog.Builder(context)
                .setTitle("版本更新")
                .setMessage(message)
                .setCancelable(entity.isIgnorable())
                .setPositiveButton("知道了", null)
                .show();
    }

    private void fail(UpdateError error) {
        if (XUpdate.get().debug) {
            Log.d(TAG, error.toString());
        }
        XUpdate.get().onUpdateError(error);
    }

    public static class Builder {
        private final Context context;
        private IUpdateParser updateParser;
        private String updateUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
