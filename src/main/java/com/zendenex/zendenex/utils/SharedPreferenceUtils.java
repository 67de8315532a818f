/*
 * Persists app state in four private preference files, each chosen by purpose. Login data is kept
 * as Gson JSON alongside the chat accid and token, profile data as the raw server JSON, the
 * agreement as a boolean, and each search history as one opaque string. Every public method goes
 * through sp(), so a null Context falls back to the application instance. Writes use apply() and
 * are visible to later reads at once. Readers decode stored JSON on every call, and parse failures
 * become empty results rather than exceptions.
 */
package com.zendenex.zendenex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.beans.LoginInfo_alyBean;
import com.zendenex.zendenex.beans.UserInfoBean;

/**
 * 本地保存的数据，按用途分文件：
 * "login"（登录信息和云信账号）、"user_info"（用户资料）、"start"（首次启动协议）、"sousuo"（各页搜索历史）。
 * 字符串取值没有保存过时返回 ""（云信 accid/token 为 null）。
 */
public class SharedPreferenceUtils {

    /**
     * Names passed to getSharedPreferences; renaming one leaves data already saved under the old
     * name unreachable.
     */
    private static final String SP_LOGIN = "login";
    private static final String SP_USER_INFO = "user_info";
    private static final String SP_START = "start";
    private static final String SP_SOUSUO = "sousuo";

    /**
     * The accid and token keys share the login file with the login JSON, so deleteLoginSp clears
     * them along with it.
     */
    private static final String KEY_LOGIN = "login_info";
    private static final String KEY_WYYX_ACCID = "wyyx_accid";
    private static final String KEY_WYYX_TOKEN = "wyyx_token";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_START_XY = "start_xy";

    /**
     * All search-history keys live in the one sousuo file; each page owns exactly one key.
     */
    private static final String KEY_SOUSUO = "sousuo_tools";
    private static final String KEY_SOUSUO_BRAND_POND = "sousuo_brand_pond";
    private static final String KEY_SOUSUO_DISCOVER_UNIT = "sousuo_discover_unit";
    private static final String KEY_SOUSUO_DISCOVER_BRAND = "sousuo_discover_brand";
    private static final String KEY_SOUSUO_DISCOVER_FORSALE_BRAND = "sousuo_discover_forsale_brand";
    private static final String KEY_SOUSUO_DISCOVER_ALL = "sousuo_discover_all";
    private static final String KEY_SOUSUO_DONE_EVENT = "sousuo_done_event";
    private static final String KEY_SOUSUO_NEW_DONE = "sousuo_new_done";
    private static final String KEY_SOUSUO_NEW_DONE_DOC = "sousuo_new_done_doc";
    private static final String KEY_SOUSUO_ORDER = "sousuo_order";

    /** context 为 null 时用 Application */
    private static SharedPreferences sp(Context context, String name) {
        // Falling back to the application context keeps a null caller context from being
        // dereferenced, and MODE_PRIVATE keeps each file readable only by this app.
        Context ctx = context != null ? context : MyApplication.getInstance();
        return ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String name, String key) {
        // A missing key yields "", so callers test for "" rather than null.
        return sp(context, name).getString(key, "");
    }

    private static void putString(Context context, String name, String key, String value) {
        // apply() updates the in-memory copy immediately and writes to disk in the background, so
        // a read right after sees the new value even before it is persisted.
        sp(context, name).edit().putString(key, value).apply();
    }

    private static void remove(Context context, String name, String key) {
        sp(context, name).edit().remove(key).apply();
    }

    /* ----------------------------- 登录信息 ----------------------------- */

    /** 保存登录接口返回的整个 bean（JSON） */
    public static void setLoginSp(Context context, LoginInfo_alyBean bean) {
        // A null bean stores "" instead of removing the key, and getLoginSp then treats that the
        // same as never having logged in.
        putString(context, SP_LOGIN, KEY_LOGIN, bean == null ? "" : new Gson().toJson(bean));
    }

    /**
     * 保存的登录信息；未登录时返回空 bean（getData() 为 null），不返回 null。
     */
    public static LoginInfo_alyBean getLoginSp(Context context) {
        String json = getString(context, SP_LOGIN, KEY_LOGIN);
        LoginInfo_alyBean bean = null;
        // Only non-empty text is handed to Gson; malformed JSON is caught and handled like no
        // saved login.
        if (!json.equals("")) {
            try {
                bean = new Gson().fromJson(json, LoginInfo_alyBean.class);
            } catch (JsonSyntaxException e) {
                bean = null;
            }
        }
        // Because a bean is always returned, isLoginSp and other callers only need to test
        // getData().
        return bean == null ? new LoginInfo_alyBean() : bean;
    }

    /** 是否已登录：保存了带 data 的登录信息 */
    public static boolean isLoginSp(Context context) {
        // Each call re-reads and re-parses the stored JSON; nothing is cached between calls.
        return getLoginSp(context).getData() != null;
    }

    /** 退出登录：清除登录信息和云信账号 */
    public static void deleteLoginSp(Context context) {
        // clear() empties the whole login file; the user_info, start and sousuo files are separate
        // and survive logout.
        sp(context, SP_LOGIN).edit().clear().apply();
    }

    /** 保存云信登录用的 accid 和 token（取自登录信息 data.userInfo.nim） */
    public static void set_wyyx_LoginSp(Context context, LoginInfo_alyBean bean) {
        // Both values start as null, so a bean without the nested nim data removes the stored
        // accid and token, because putString with a null value acts as remove.
        String accid = null;
        String token = null;
        // Each level of data.userInfo.nim is checked in order, so a missing level leads to the
        // null case instead of a NullPointerException.
        if (bean != null && bean.getData() != null && bean.getData().getUserInfo() != null
                && bean.getData().getUserInfo().getNim() != null) {
            accid = bean.getData().getUserInfo().getNim().getAccid();
            token = bean.getData().getUserInfo().getNim().getToken();
        }
        sp(context, SP_LOGIN).edit()
                .putString(KEY_WYYX_ACCID, accid)
                .putString(KEY_WYYX_TOKEN, token)
                .apply();
    }

    /** 云信 accid；没有保存时为 null */
    public static String get_wyyx_Login_accid_Sp(Context context) {
        // These two getters bypass getString and default to null rather than "", so callers must
        // null-check.
        return sp(context, SP_LOGIN).getString(KEY_WYYX_ACCID, null);
    }

    /** 云信 token；没有保存时为 null（应用启动时自动登录云信用） */
    public static String get_wyyx_Login_token_Sp(Context context) {
        return sp(context, SP_LOGIN).getString(KEY_WYYX_TOKEN, null);
    }

    /* ----------------------------- 用户资料 ----------------------------- */

    /** 保存用户资料接口返回的原始 JSON（UserInfoBean） */
    public static void setUserInfoSp(Context context, String json) {
        // The string is stored as given without validation; getUserHeadSp parses it later.
        putString(context, SP_USER_INFO, KEY_USER_INFO, json);
    }

    /** 用户资料 JSON；没有时 "" */
    public static String getUserInfoSp(Context context) {
        return getString(context, SP_USER_INFO, KEY_USER_INFO);
    }

    public static void deleteUserInfoSp(Context context) {
        // Removes only the profile key; the login file is untouched.
        remove(context, SP_USER_INFO, KEY_USER_INFO);
    }

    /** 用户头像链接，取自保存的用户资料（data.data.headimgurl）；没有时 "" */
    public static String getUserHeadSp(Context context) {
        String json = getUserInfoSp(context);
        // No saved profile and a profile without an avatar both give "".
        if (json.equals("")) {
            return "";
        }
        try {
            // Parsed on every call; a malformed profile or any missing level of
            // data.data.headimgurl ends at the final empty return.
            UserInfoBean bean = new Gson().fromJson(json, UserInfoBean.class);
            if (bean != null && bean.getData() != null && bean.getData().getData() != null
                    && bean.getData().getData().getHeadimgurl() != null) {
                return bean.getData().getData().getHeadimgurl();
            }
        } catch (JsonSyntaxException ignored) {
        }
        return "";
    }

    /* ----------------------------- 启动协议 ----------------------------- */

    /** 是否已同意服务条款和隐私政策 */
    public static boolean isStartXYSp(Context context) {
        // Defaults to false, so a fresh install or a cleared file reads as not agreed.
        return sp(context, SP_START).getBoolean(KEY_START_XY, false);
    }

    public static void setStartXYSp(Context context, boolean agreed) {
        // Storing false reads back the same as never having stored anything.
        sp(context, SP_START).edit().putBoolean(KEY_START_XY, agreed).apply();
    }

    /* ------------------ 搜索历史（各页自己拼接分隔符） ------------------ */

    /** 工具搜索 */
    public static String getSouSuoSp(Context context) {
        // Each get/set/delete group below works on one key in the sousuo file; set replaces the
        // entire string, so adding one term means reading, changing and writing back the whole
        // value.
        return getString(context, SP_SOUSUO, KEY_SOUSUO);
    }

    public static void setSouSuoSp(Context context, String value) {
        putString(context, SP_SOUSUO, KEY_SOUSUO, value);
    }

    public static void deleteSouSuoSp(Context context) {
        remove(context, SP_SOUSUO, KEY_SOUSUO);
    }

    /** 商标池搜索 */
    public static String getSouSuoBrandPondSp(Context context) {
        return getString(context, SP_SOUSUO, KEY_SOUSUO_BRAND_POND);
    }

    public static void setSouSuoBrandPondSp(Context context, String value) {
        putString(context, SP_SOUSUO, KEY_SOUSUO_BRAND_POND, value);
    }

    public static void deleteSouSuoBrandPondSp(Context context) {
        remove(context, SP_SOUSUO, KEY_SOUSUO_BRAND_POND);
    }

    /** 发现：查企业 */
    public static String getSouSuoDiscoverUnitSp(Context context) {
        return getString(context, SP_SOUSUO, KEY_SOUSUO_DISCOVER_UNIT);
    }

    public static void setSouSuoDiscoverUnitSp(Context context, String value) {
        putString(context, SP_SOUSUO, KEY_SOUSUO_DISCOVER_UNIT, value);
    }

    public static void deleteSouSuoDiscoverUnitSp(Context context) {
        remove(context, SP_SOUSUO, KEY_SOUSUO_DISCOVER_UNIT);
    }

    /** 发现：查商标 */
    public static String getSouSuoDiscoverBrandSp(Context context) {
        return getString(context, SP_SOUSUO, KEY_SOUSUO_DISCOVER_BRAND);
    }

    public static void setSouSuoDiscoverBrandSp(Context context, String value) {
        putString(context, SP_SOUSUO, KEY_SOUSUO_DISCOVER_BRAND, value);
    }

    public static void deleteSouSuoDiscoverBrandSp(Context context) {
        remove(context, SP_SOUSUO, KEY_SOUSUO_DISCOVER_BRAND);
    }

    /** 发现：在售商标 */
    public static String getSouSuoDiscoverForsaleBrandSp(Context context) {
        return getString(context, SP_SOUSUO, KEY_SOUSUO_DISCOVER_FORSALE_BRAND);
    }

    public static void setSouSuoDiscoverForsaleBrandSp(Context context, String value) {
        putString(context, SP_SOUSUO, KEY_SOUSUO_DISCOVER_FORSALE_BRAND, value);
    }

    public static void deleteSouSuoDiscoverForsaleBrandSp(Context context) {
        remove(context, SP_SOUSUO, KEY_SOUSUO_DISCOVER_FORSALE_BRAND);
    }

    /** 发现：全部 */
    public static String getSouSuoDiscoverAllSp(Context context) {
        return getString(context, SP_SOUSUO, KEY_SOUSUO_DISCOVER_ALL);
    }

    public static void setSouSuoDiscoverAllSp(Context context, String value) {
        putString(context, SP_SOUSUO, KEY_SOUSUO_DISCOVER_ALL, value);
    }

    public static void deleteSouSuoDiscoverAllSp(Context context) {
        remove(context, SP_SOUSUO, KEY_SOUSUO_DISCOVER_ALL);
    }

    /** 清单（事件）搜索 */
    public static String getSouSuoDoneEventBeanSp(Context context) {
        return getString(context, SP_SOUSUO, KEY_SOUSUO_DONE_EVENT);
    }

    public static void setSouSuoDoneEventBeanSp(Context context, String value) {
        putString(context, SP_SOUSUO, KEY_SOUSUO_DONE_EVENT, value);
    }

    public static void deleteSouSuoDoneEventBean(Context context) {
        // Removes only this page's key; the other search histories in the same file are kept.
        remove(context, SP_SOUSUO, KEY_SOUSUO_DONE_EVENT);
    }

    /** 新版清单搜索 */
    public static String getSouSuoNewDoneSearchSp(Context context) {
        return getString(context, SP_SOUSUO, KEY_SOUSUO_NEW_DONE);
    }

    public static void setSouSuoNewDoneSearchSp(Context context, String value) {
        putString(context, SP_SOUSUO, KEY_SOUSUO_NEW_DONE, value);
    }

    public static void deleteSouSuoNewDoneSearchSp(Context context) {
        remove(context, SP_SOUSUO, KEY_SOUSUO_NEW_DONE);
    }

    /** 文档搜索 */
    public static String getSouSuoNewDoneDocSearchSp(Context context) {
        return getString(context, SP_SOUSUO, KEY_SOUSUO_NEW_DONE_DOC);
    }

    public static void setSouSuoNewDoneDocSearchSp(Context context, String value) {
        putString(context, SP_SOUSUO, KEY_SOUSUO_NEW_DONE_DOC, value);
    }

    /** 订单搜索 */
    public static String getSouSuoOrderSp(Context context) {
        return getString(context, SP_SOUSUO, KEY_SOUSUO_ORDER);
    }

    public static void setSouSuoOrderSp(Context context, String value) {
        putString(context, SP_SOUSUO, KEY_SOUSUO_ORDER, value);
    }

    public static void deleteSouSuoOrderSp(Context context) {
        remove(context, SP_SOUSUO, KEY_SOUSUO_ORDER);
    }
}
