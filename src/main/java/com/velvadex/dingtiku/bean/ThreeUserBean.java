/*
 * Holds a third-party login profile and builds it from a loosely typed share-result map. The map
 * is turned back into JSON and parsed into the bean with Gson. Then any id, name or avatar field
 * that is still empty is filled from the map, trying several key spellings in order. hasUnionId
 * lets callers check whether unionid arrived.
 */
package com.velvadex.dingtiku.bean;

import android.text.TextUtils;

import com.velvadex.dingtiku.utils.GsonUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ThreeUserBean implements Serializable {
    public String unionid; //微信和QQ返回的   唯一
    public String openid;
    public String nickname = "";
    public String headimgurl;
    public String sex;
    public String city;
    public String country;
    public String province;

    /**
     * Walks keys in order and returns the first value whose string form is non-empty and not the
     * text null in any letter case; missing keys and rejected strings fall through, and null is
     * returned if none qualify. Example: {nickName: "null", name: "abc"} with keys nickname,
     * nickName, name yields abc.
     */
    private static String firstString(Map<String, Object> map, String... keys) {
        for (String key : keys) {
            Object v = map.get(key);
            if (v == null) {
                continue;
            }
            String s = String.valueOf(v);
            if (!TextUtils.isEmpty(s) && !"null".equalsIgnoreCase(s)) {
                return s;
            }
        }
        return null;
    }

    /**
     * 用宽容方式解析 Gson，解析失败或字段为空时用原始 Map 按多别名补齐关键字段。
     */
    public static ThreeUserBean fromShareMap(HashMap<String, Object> map) {
        // Null or empty input yields null rather than a blank bean, so callers must null-check.
        if (map == null || map.isEmpty()) {
            return null;
        }
        ThreeUserBean bean = null;
        // Exceptions are swallowed so that a value of an unexpected type still leaves the alias
        // fallback below to run.
        try {
            bean = GsonUtils.GsonToBean(GsonUtils.GsonString(map), ThreeUserBean.class);
        } catch (Exception ignored) {
        }
        if (bean == null) {
            bean = new ThreeUserBean();
        }
        if (TextUtils.isEmpty(bean.unionid)) {
            bean.unionid = firstString(map, "unionid", "unionId", "unionID");
        }
        if (TextUtils.isEmpty(bean.openid)) {
            bean.openid = firstString(map, "openid", "openId", "openID");
        }
        // Unlike the other back-filled fields, nickname never ends up null; it falls back to an
        // empty string.
        if (TextUtils.isEmpty(bean.nickname)) {
            String n = firstString(map, "nickname", "nickName", "name");
            bean.nickname = n != null ? n : "";
        }
        // Only unionid, openid, nickname and headimgurl get alias fallback; sex, city, country and
        // province come from the Gson pass alone.
        if (TextUtils.isEmpty(bean.headimgurl)) {
            bean.headimgurl = firstString(map, "headimgurl", "headImgUrl", "icon", "avatar");
        }
        return bean;
    }

    public boolean hasUnionId() {
        return !TextUtils.isEmpty(unionid);
    }
}
