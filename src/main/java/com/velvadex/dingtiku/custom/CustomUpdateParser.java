/*
 * Turns the update-check JSON into an XUpdate UpdateEntity. Both parse entry points go through
 * getParseResult. A non-empty data.url becomes an update to that url that cannot be skipped, and
 * the integer version is used as both code and name. An empty url shows a toast and gives null,
 * and a null result or missing data also gives null.
 */
package com.velvadex.dingtiku.custom;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velvadex.dingtiku.utils.GsonUtils;
import com.velvadex.mymodule.utils.ToastUtil;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;

public class CustomUpdateParser implements IUpdateParser {

    private UpdateEntity getParseResult(String json) {
        CustomResult customResult = GsonUtils.GsonToBean(json, CustomResult.class);
        if (customResult != null && customResult.getData() != null) {
            if (!TextUtils.isEmpty(customResult.getData().getUrl())){
                // Example: version 12 with a url gives versionCode 12 and versionName "12", with
                // empty update content and a size of -1.
                return new UpdateEntity()
                        .setHasUpdate(true)
                        .setIsIgnorable(false)
                        .setVersionCode(customResult.getData().getVersion())
                        .setVersionName(customResult.getData().getVersion() + "")
                        .setUpdateContent("")
                        .setDownloadUrl(customResult.getData().getUrl())
                        .setSize(-1);
            }else {
                // The toast is shown from inside the parser, and null is still returned
                // afterwards.
                ToastUtil.showToast("已是最新版本");
            }
        }
        return null;
    }

    /**
     * 解析
     *
     * @param json     返回后台的json
     * @return 更新信息
     */
    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    /**
     * 是否是异步解析
     *
     * @return true：异步解析  false：反之
     */
    @Override
    public boolean isAsyncParser() {
        // Returning false tells XUpdate to use the synchronous parseJson(String); the callback
        // overload gives the same result.
        return false;
    }

    /**
     * 解析
     *
     * @param json     返回后台的json
     * @param callback 解析结果回调
     */
    @Override
    public void parseJson(String json, @NonNull IUpdateParseCallback callback) throws Exception {
        callback.onParseResult(getParseResult(json));
    }
}
