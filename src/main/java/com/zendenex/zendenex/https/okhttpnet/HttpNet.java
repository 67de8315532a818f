/*
 * Sends each backend call of the app through OkHttp3Utils as a form post, JSON post, GET, PUT,
 * DELETE or multipart upload, building the body from the method's arguments and handing the raw
 * response text to a NetListener. Most methods pass the response to SuccessRequest or
 * FailureRequest, which read the code and msg fields with Gson's JsonParser, show a toast, call
 * the listener and hide the calling BaseActivity's loading indicator. The login, profile and
 * file-upload methods repeat those steps inline. Every success path ends in allExitGoLogin, which
 * clears the saved login and restarts at StartsActivity when msg reports an expired login, and
 * which opens a version-update popup on code "102". The popup and the download address are static
 * fields shared by all calls, and every method returns void, so results reach the caller only
 * through the listener.
 */
package com.zendenex.zendenex.https.okhttpnet;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.azhon.appupdate.manager.DownloadManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zendenex.zendenex.ActivityManager;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.StartsActivity;
import com.zendenex.zendenex.activitys.myactivitys.orders.MyOrderInfoActivity;
import com.zendenex.zendenex.beans.mybeans.VersionUpdateBean;
import com.zendenex.zendenex.customs.mys.PopWinVersionUpdate;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DateUtils;
import com.zendenex.zendenex.utils.FilesUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ShowUtils;
import com.zendenex.zendenex.utils.StringUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

public class HttpNet {
    /**
     * Shared by every call of showVersionUpdatePop. A new popup is built only when this is null or
     * the previous one is no longer showing, so a second "102" reply that arrives while the popup
     * is open creates nothing. The field keeps the last popup, and with it the Context it was
     * built from, until it is replaced.
     */
    private static PopWinVersionUpdate popWinVersionUpdate;


    /**
     * Address that getDataVersion hands to DownloadManager. showVersionUpdatePop replaces it with
     * the url of every update response whose data is present. This starting value is downloaded
     * only if the popup was opened from a response without data before any response with data had
     * arrived.
     */
    private static String mUpdateUrl = "http://m.youdao.com/requestlog?c=MOBILE_DOWNLOAD&keyfrom=soft.download.web&url=youdaodict_android.apk&wid=AAAAAFP%2Fhz0";


    //手机号登录
    public static void login_net(final Context context, String mobile, String vcode, final NetListener netListener) {
        // The cast makes a BaseActivity a precondition: any other Context throws
        // ClassCastException here, before the request is built or sent. The indicator shown on the
        // next line is hidden again in both callbacks below.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.ssoLogin_url;
        HashMap<String, String> params = new HashMap<>();
        // login_type and login_redis_type are fixed literals. Only mobile and vcode come from the
        // caller, and both are put even when null or empty, so any validation happens before this
        // call or on the server.
        params.put("login_type", "mobile");
        params.put("mobile", mobile);
        params.put("vcode", vcode);
        params.put("login_redis_type", "APP");//类型
        // The form helper receives this HashMap<String, String>, while the JSON helpers used
        // further down receive HashMap<String, Object>, so the map type differs between methods
        // depending on the helper used.
        OkHttp3Utils.postFormRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                // These inline copies need both code and msg in the body. JsonObject.get returns
                // null for an absent member, and calling getAsString on that null throws, so the
                // listener, hideLodding and allExitGoLogin would then not run. SuccessRequest
                // instead treats a missing msg as "".
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                // The toast helper receives the raw body, message, code and request address.
                // Unlike SuccessRequest, no message is filtered out before it is called.
                ShowUtils.showLogAndToast(data, msg, code, url);
                // The listener is optional. With null, the response still produces the toast,
                // hides the indicator and goes through the logout and update checks.
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                // Order matters here. The listener runs while the indicator is still up, and
                // allExitGoLogin runs last, so a logout redirect or update popup starts only after
                // the caller has handled the code.
                activity.hideLodding();
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // On a transport failure the listener is never called and only the indicator
                // disappears, so a screen that waits on getRetCodeString gets no signal for this
                // case.
                System.out.println(request.toString());
                activity.hideLodding();
            }
        });
    }


    //app_mobile_quick_login/app_mobile_quick_login
    public static void app_mobile_quick_login_url_net(final Context context, String ali_access_token, final NetListener netListener) {
        // There is no activity cast and no loading indicator, so any Context works here. The
        // context is used only by allExitGoLogin, to start StartsActivity or to build the update
        // popup. app_type is fixed to "Android".
        String url = Urls.app_mobile_quick_login_url;
        HashMap<String, String> params = new HashMap<>();
        params.put("ali_access_token", ali_access_token);
        params.put("app_type", "Android");//类型
        OkHttp3Utils.postFormRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // The failure branch only prints the request. Neither the listener nor any UI is
                // touched.
                System.out.println(request.toString());
            }
        });
    }

    //app_wechat_login/app_wechat_login
    public static void app_wechat_login_url_net(final Context context, String code, final NetListener netListener) {
        // Uses the same response handling as the other login calls but shows no loading indicator.
        // login_redis_type is fixed, and the only variable field is the code passed in.
        String url = Urls.app_wechat_login_url;
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("login_redis_type", "APP");//类型
        OkHttp3Utils.postFormRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                // This local code shadows the method parameter of the same name. From here on,
                // code means the server's result code, not the value that was sent.
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println(request.toString());
            }
        });
    }

    //登录绑定mobile
    public static void ssoBind_net(final Context context, String mobile_type, String id,
                                   String ali_access_token, String mobile, String vcode, final NetListener netListener) {
        // mobile_type and id are put unconditionally. Each of the three credentials is added only
        // when it is non-null and not "". For example, ali_access_token "t" with mobile "" and
        // vcode null sends just mobile_type, id and ali_access_token.
        String url = Urls.ssoBind_url;
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile_type", mobile_type);//类型
        params.put("id", id);
        if (ali_access_token != null && !ali_access_token.equals("")) {
            params.put("ali_access_token", ali_access_token);
        }
        if (mobile != null && !mobile.equals("")) {
            params.put("mobile", mobile);
        }
        if (vcode != null && !vcode.equals("")) {
            params.put("vcode", vcode);
        }

        OkHttp3Utils.postFormRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println(request.toString());
            }
        });
    }


    //oauthBind
    public static void oauthBind_net(final Context context, String code, final NetListener netListener) {
        // Unlike the form-based login calls, this one posts JSON, so the map is HashMap<String,
        // Object>. type is fixed to "app_wechat", and code is the only value taken from the
        // caller.
        String url = Urls.oauthBind_url;
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "app_wechat");//类型
        params.put("code", code);

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                // The response's code shadows the parameter named code here, as in
                // app_wechat_login_url_net.
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println(request.toString());
            }
        });

    }

    //退出登录
    public static void loginOut_net(final Context context, final NetListener netListener) {
        // Posts an empty form while the indicator is shown. A successful reply goes through
        // allExitGoLogin like any other, so the saved login is cleared there only if msg matches
        // the expired-login text, not merely because this call succeeded.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.userLayout_url;
        HashMap<String, String> params = new HashMap<>();
        OkHttp3Utils.postFormRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                activity.hideLodding();
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println(request.toString());
                activity.hideLodding();
            }
        });
    }

    //请求验证码
    public static void send_sms_net(final Context context, String mobile, final NetListener netListener) {
        // type is fixed to "bind". The mobile number is put even if null or empty, so no local
        // validation happens here.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.send_sms_url;
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", "bind");
        OkHttp3Utils.postFormRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                activity.hideLodding();
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Among the inline handlers, only this failure branch also toasts the request
                // description and prints the exception message before hiding the indicator.
                ToastUtils.showLong("request" + request);
                System.out.println("request===" + request.toString());
                System.out.println("IOException===" + e.getMessage());
                activity.hideLodding();
            }
        });
    }

    //我的信息
    public static void user_mp_index_net(final Context context, final NetListener netListener) {
        // The cast makes a BaseActivity mandatory, yet no indicator is shown here. Both callbacks
        // still call hideLodding.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.user_mp_index_url;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                activity.hideLodding();
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println(request.toString());
                activity.hideLodding();
            }
        });
    }


    //获取用户信息
    public static void user_info_net(final Context context, final NetListener netListener) {
        // Same shape as user_mp_index_net, but sent through the GET helper with an empty parameter
        // map.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.user_info_url;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                activity.hideLodding();
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println(request.toString());
                activity.hideLodding();
            }
        });
    }


    //user_edit
    public static void user_edit_net(final Context context, String username, String sex, String headimgurl,
                                     String ql_code, String desc, String mobile, String email, String vcode,
                                     String province, String city, String country, String code, String wx_headimgurl,
                                     String nickname, final NetListener netListener) {
        // The cast comes before showLodding, so a context that is not a BaseActivity fails before
        // the indicator or any request exists.
        final BaseActivity activity = (BaseActivity) context;

        activity.showLodding();
        String url = Urls.user_edit_url;
        HashMap<String, String> params = new HashMap<>();
        // Each optional field is added only when StringUtils.isEmpty reports it as not empty. A
        // caller can therefore change one attribute by leaving the others null or "".
        if (!StringUtils.isEmpty(username)) {
            params.put("username", username);
        }
        if (!StringUtils.isEmpty(sex)) {
            params.put("sex", sex);
        }

        if (!StringUtils.isEmpty(headimgurl)) {
            params.put("headimgurl", headimgurl);
        }
        if (!StringUtils.isEmpty(ql_code)) {
            params.put("ql_code", ql_code);
        }
        // desc is only null-checked. Passing "" sends an empty desc, while null leaves the field
        // out entirely.
        if (desc != null) {
            params.put("desc", desc);
        }
        if (!StringUtils.isEmpty(mobile)) {
            params.put("mobile", mobile);
        }
        if (!StringUtils.isEmpty(email)) {
            params.put("email", email);
        }
        if (!StringUtils.isEmpty(vcode)) {
            params.put("vcode", vcode);
        }
        if (!StringUtils.isEmpty(province)) {
            params.put("province", province);
        }
        if (!StringUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!StringUtils.isEmpty(country)) {
            params.put("country", country);
        }

        // type is sent as "app_wechat" on every edit, whether or not a code comes with it.
        params.put("type", "app_wechat");
        if (!StringUtils.isEmpty(code)) {
            params.put("code", code);
        }
        if (!StringUtils.isEmpty(wx_headimgurl)) {
            params.put("wx_headimgurl", wx_headimgurl);
        }
        if (!StringUtils.isEmpty(nickname)) {
            params.put("nickname", nickname);
        }


        // Sent through the form helper, matching the String-only map built above.
        OkHttp3Utils.postFormRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                activity.hideLodding();
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println(request.toString());
                activity.hideLodding();
            }
        });
    }


    //talk/upload/upload(NOs）
    public static void ql_upload_net(final Context context, String path, final NetListener netListener) {
        // The user id comes from the login saved through SharedPreferenceUtils, so this call
        // assumes a login has been stored. Nothing here shows the indicator, but both callbacks
        // hide it.
        final BaseActivity activity = (BaseActivity) context;
        // Concatenating with "" turns the stored id into a String whatever its type, so 15 becomes
        // "15" and fits the String map.
        String uid = "" + SharedPreferenceUtils.getLoginSp(context).getData().getUserInfo().getId();
        String file = path;
        String url = Urls.ql_upload_url;
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("id", uid);
        // name and lsc are fixed literals, and the file path sits under the key "23".
        // formDataJsonRequest receives all four entries in one map.
        parmas.put("name", "用户");
        parmas.put("lsc", "19");
        parmas.put("23", file);
        OkHttp3Utils.formDataJsonRequest(url, parmas, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                activity.hideLodding();
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // The failure toast includes the request description. The listener is not called
                // on this path.
                ToastUtils.showLong("上传头像失败" + request);
                System.out.println(request.toString());
                activity.hideLodding();
            }
        });
    }

    /********************新通道文件上传**********************/
    //无加密、无缩略图
    public static void new_ql_upload_net(final Context context, String id, String lid, String lsc, final String name,
                                         String path, final NetListener netListener) {
        // The caller supplies id, lid, lsc and name. The file path is stored under a key equal to
        // name, and name is also passed as a separate argument to formDataJsonRequest.
        final BaseActivity activity = (BaseActivity) context;
        String file = path;
        String url = Urls.ql_upload_url;
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("id", id);
        parmas.put("lid", lid);
        parmas.put("lsc", lsc);
        parmas.put("name", name);
        // Because the key is name itself, a name equal to "id", "lid", "lsc" or "name" replaces
        // that entry with the path. For example, name "lsc" makes the lsc value sent become the
        // path.
        parmas.put(name, file);
        OkHttp3Utils.formDataJsonRequest(url, parmas, name, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                activity.hideLodding();
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                ToastUtils.showLong("上传头像失败" + request);
                System.out.println(request.toString());
                activity.hideLodding();
            }
        });
    }

    //district_dict/search-search
    public static void district_dict_search_net(final Context context, String search, final NetListener netListener) {
        // No cast and no indicator. An empty search sends an empty form.
        String url = Urls.district_dict_search_url;
        HashMap<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(search)) {
            params.put("search", search);
        }

        OkHttp3Utils.postFormRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println(request.toString());
            }
        });
    }

    //district_dict/lists
    public static void district_dict_lists_net(final Context context, String fid, String type, final NetListener netListener) {
        // fid and type are both optional. With neither, the form body is empty.
        String url = Urls.district_dict_lists_url;
        HashMap<String, String> params = new HashMap<>();

        if (!StringUtils.isEmpty(fid)) {
            params.put("fid", fid);
        }
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);//类型
        }

        OkHttp3Utils.postFormRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println(request.toString());
            }
        });
    }


    //address/list
    public static void address_list_net(final Context context,final NetListener netListener) {
        // Casts the context but never shows an indicator. The callbacks hide it anyway.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.address_list_url;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                activity.hideLodding();
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println(request.toString());
                activity.hideLodding();
            }
        });
    }

    //address/add
    public static void address_add_net(final Context context, String province, String city, String district, String detail, String consignee,
                                       String consignee_mobile, int is_tolerate, int address_type, final NetListener netListener) {
        // Strings are included only when non-empty, and the two int fields use -1 to mean "leave
        // out". is_tolerate 0 is sent as 0, while is_tolerate -1 is omitted.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.address_add_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(province)) {
            params.put("province", province);
        }
        if (!StringUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!StringUtils.isEmpty(district)) {
            params.put("district", district);
        }
        if (!StringUtils.isEmpty(detail)) {
            params.put("detail", detail);
        }
        if (!StringUtils.isEmpty(consignee)) {
            params.put("consignee", consignee);
        }
        if (!StringUtils.isEmpty(consignee_mobile)) {
            params.put("consignee_mobile", consignee_mobile);
        }

        // -1 is the only excluded value. Any other int, including negatives such as -2, is sent.
        if (is_tolerate != -1) {
            params.put("is_tolerate", is_tolerate);
        }
        if (address_type != -1) {
            params.put("address_type", address_type);
        }
        // client_type is sent on every call as the Integer 1, independent of the arguments.
        params.put("client_type", 1);

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                activity.hideLodding();
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println(request.toString());
                activity.hideLodding();
            }
        });
    }

    //address/edit
    public static void address_edit_net(final Context context, String address_id, String province, String city, String district, String detail,
                                        String consignee, String consignee_mobile, int is_tolerate, int address_type, final NetListener netListener) {
        // Uses the same body rules as address_add_net. The record to edit is picked by the
        // address, not by a body field.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        // address_id is appended directly to the base address with no separator, so
        // Urls.address_edit_id_url must already end where the id belongs. A null id becomes the
        // text "null".
        String url = Urls.address_edit_id_url + address_id;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(province)) {
            params.put("province", province);
        }
        if (!StringUtils.isEmpty(city)) {
            params.put("city", city);
        }
        if (!StringUtils.isEmpty(district)) {
            params.put("district", district);
        }
        if (!StringUtils.isEmpty(detail)) {
            params.put("detail", detail);
        }
        if (!StringUtils.isEmpty(consignee)) {
            params.put("consignee", consignee);
        }
        if (!StringUtils.isEmpty(consignee_mobile)) {
            params.put("consignee_mobile", consignee_mobile);
        }

        if (is_tolerate != -1) {
            params.put("is_tolerate", is_tolerate);
        }
        if (address_type != -1) {
            params.put("address_type", address_type);
        }
        params.put("client_type", 1);


        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                activity.hideLodding();
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println(request.toString());
                activity.hideLodding();
            }
        });
    }

    //address/del
    public static void address_del_net(final Context context, String address_id, final NetListener netListener) {
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        // The id is appended to the address as in address_edit_net, and the JSON body is empty.
        // Deletion here is a POST, not the DELETE helper.
        String url = Urls.address_del_url + address_id;
        HashMap<String, Object> params = new HashMap<>();


        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                activity.hideLodding();
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println(request.toString());
                activity.hideLodding();
            }
        });
    }


    //user-userapp/lists
    public static void user_userapp_lists_net(final Context context, String search, final NetListener netListener) {
        // search must not be null, because equals is called on it before any emptiness check and
        // null throws NullPointerException. An empty search skips the indicator and, below, the
        // search field as well.
        final BaseActivity activity = (BaseActivity) context;
        if (!search.equals("")) {
            activity.showLodding();
        }
        String url = Urls.user_userapp_lists_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(search)) {
            params.put("search", search);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                // The context is passed on, so SuccessRequest hides the indicator even when none
                // was shown for an empty search.
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //user-userapp/order
    public static void user_userapp_order_net(final Context context, String id, String order_id, final NetListener netListener) {
        // The context is never used: both callbacks pass null. No indicator is hidden, and an
        // expired-login reply restarts the app from the application instance.
        String url = Urls.user_userapp_order_url;
        HashMap<String, Object> params = new HashMap<>();

        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }

        if (!StringUtils.isEmpty(order_id)) {
            params.put("order_id", order_id);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(null, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(null, request);
            }
        });
    }

    //	user-userapp/del
    public static void user_userapp_net(final Context context, String id, final NetListener netListener) {
        // The id becomes part of the address, and the helper issues a DELETE with an empty map.
        // The callbacks pass a null context, as in user_userapp_order_net.
        String url = Urls.user_userapp_url + id;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.deleteJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(null, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(null, request);
            }
        });
    }

    //user-userapp/enter
    public static void user_userapp_enter_net(final Context context, String id, final NetListener netListener) {
        // Uses the PUT helper with the id in the address and an empty body.
        String url = Urls.user_userapp_enter_url + id;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.putJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(null, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(null, request);
            }
        });
    }

    //获取市场列表
    //tm/resource/listS
    public static void tm_resource_list_net(final Context context, String search,
                                            String page, String tmClass, String min_price,
                                            String max_price, String is_paginate, String id,
                                            String term_start, String chin_num, String eng_num,
                                            String is_strict, String is_sole, String order_price,
                                            String order_new, String order_popularity, boolean is_show_lodding, final NetListener netListener) {
        // is_show_lodding only decides whether the indicator is shown. Because context is passed
        // to both shared handlers, they hide it in either case.
        final BaseActivity activity = (BaseActivity) context;
        if (is_show_lodding) {
            activity.showLodding();
        }

        String url = Urls.tm_resource_list_url;
        // Every filter goes into the map as a String, including page and the price bounds. Each is
        // sent only when non-empty, so any subset can be combined, and with all of them empty the
        // map stays empty.
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(search)) {
            params.put("search", search);
        }
        if (!StringUtils.isEmpty(page)) {
            params.put("page", page);
        }
        if (!StringUtils.isEmpty(tmClass)) {
            params.put("tmClass", tmClass);
        }
        if (!StringUtils.isEmpty(min_price)) {
            params.put("min_price", min_price);
        }
        if (!StringUtils.isEmpty(max_price)) {
            params.put("max_price", max_price);
        }
        if (!StringUtils.isEmpty(is_paginate)) {
            params.put("is_paginate", is_paginate);
        }
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!StringUtils.isEmpty(term_start)) {
            params.put("term_start", term_start);
        }
        if (!StringUtils.isEmpty(chin_num)) {
            params.put("chin_num", chin_num);
        }
        if (!StringUtils.isEmpty(eng_num)) {
            params.put("eng_num", eng_num);
        }
        if (!StringUtils.isEmpty(is_strict)) {
            params.put("is_strict", is_strict);
        }
        if (!StringUtils.isEmpty(is_sole)) {
            params.put("is_sole", is_sole);
        }
        if (!StringUtils.isEmpty(order_price)) {
            params.put("order_price", order_price);
        }
        if (!StringUtils.isEmpty(order_new)) {
            params.put("order_new", order_new);
        }
        if (!StringUtils.isEmpty(order_popularity)) {
            params.put("order_popularity", order_popularity);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                // Prints the raw body to the console before the usual handling. It does not affect
                // the result.
                System.out.println("~~~~~~~~~~~~~~~返回1111111222~" + data);
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println("~~~~~~~~~~~~~~~返回1111115551~" + request.toString());
                FailureRequest(context, request);
            }
        });
    }

    // tm/class/list
    public static void tm_class_list_net(final Context context, final NetListener netListener) {
        // GET with an empty map. Both callbacks pass a null context, so there is no indicator
        // handling, and the application instance is used for any logout redirect.
        String url = Urls.tm_class_list_url;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(null, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(null, request);
            }
        });
    }

    //获取资源详情
    //tm/resource/info
    public static void tm_resource_net(final Context context, String ids, final NetListener netListener) {
        // ids is appended to the address as given, with no encoding or separator added. The
        // indicator shown here is hidden by the shared handlers.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.tm_resource_url + ids;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //购买商标
    //trade/sell/create
    public static void ql_trade_sell_create_net(final Context context, String address_id,
                                                String lsc, String lid,
                                                final NetListener netListener) {
        // lsc and lid are renamed on the way out to source_lsc and source_lid, while address_id
        // keeps its name. Each is sent only when non-empty.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.ql_trade_sell_create_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(address_id)) {
            params.put("address_id", address_id);
        }
        if (!StringUtils.isEmpty(lsc)) {
            params.put("source_lsc", lsc);
        }
        if (!StringUtils.isEmpty(lid)) {
            params.put("source_lid", lid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //trade/sell/create
    public static void ql_trade_sell_create_net_H5(final Context context, String address_id,
                                                   HashMap<String, Object> params,
                                                   final NetListener netListener) {
        // The caller's params map becomes the body and is changed in place: address_id is added to
        // it when non-empty, so the caller sees that entry afterwards. If address_id is empty, any
        // address_id already in the map is sent unchanged.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.ql_trade_sell_create_url;
        if (!StringUtils.isEmpty(address_id)) {
            params.put("address_id", address_id);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //user/trade/pay/getLink
    public static void user_trade_pay_get_link_net(final Context context, String payment_id,
                                                   final NetListener netListener) {
        // Only payment_id is sent. Both callbacks pass a null context, so the caller has to manage
        // any indicator itself.
        String url = Urls.user_trade_pay_get_link_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(payment_id)) {
            params.put("payment_id", payment_id);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(null, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(null, request);
            }
        });
    }


    //user/trade/update-address
    public static void user_trade_update_address_net(final Context context, String id, String address_id,
                                                     final NetListener netListener) {
        // id and address_id are each dropped when empty, with no check that both are present.
        String url = Urls.user_trade_update_address_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!StringUtils.isEmpty(address_id)) {
            params.put("address_id", address_id);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(null, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(null, request);
            }
        });
    }

    //user/trade/del
    public static void user_trade_del_net(final Context context, String id,
                                          final NetListener netListener) {
        // The id travels in the JSON body of a POST. By contrast, user_userapp_net puts its id in
        // the address of a DELETE.
        String url = Urls.user_trade_del_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(null, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(null, request);
            }
        });
    }

    //user/trade/cancel-reason
    public static void user_trade_cancel_reason_net(final Context context,
                                                    final NetListener netListener) {
        // GET with no parameters, and a null context in both callbacks.
        String url = Urls.user_trade_cancel_reason_url;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(null, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(null, request);
            }
        });
    }


    //user/trade/buy-again
    public static void user_trade_buy_again_net(final Context context, String id,
                                                final NetListener netListener) {
        // Uses the GET helper even though a parameter is set, so how id is carried is decided
        // inside OkHttp3Utils.getJsonRequest.
        String url = Urls.user_trade_buy_again_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(null, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(null, request);
            }
        });
    }

    //trade/balance
    public static void trade_balance_net(final Context context, String lsc, String ids,
                                         final NetListener netListener) {
        // source_lsc is put unconditionally, even when lsc is null or "", whereas ids is dropped
        // when empty. The indicator is shown here and hidden by the shared handlers.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.trade_balance_url;
        HashMap<String, Object> params = new HashMap<>();
        params.put("source_lsc", lsc);
        if (!StringUtils.isEmpty(ids)) {
            params.put("ids", ids);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    /**
     * Uses the same endpoint as trade_balance_net, but the caller builds the whole body. Nothing
     * is added to or checked in parms before it is sent.
     */
    public static void trade_balance_net_H5(final Context context, HashMap<String, Object> parms,
                                            final NetListener netListener) {
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.trade_balance_url;
        OkHttp3Utils.postJsonRequest(url, parms, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //user/trade/cancel
    public static void user_trade_cancel_net(final Context context, String id, String cancel_reason,
                                             final NetListener netListener) {
        // Nothing here casts the context, but the shared handlers do when it is non-null. A
        // non-null context that is not a BaseActivity therefore throws inside the callback rather
        // than at the call.
        String url = Urls.user_trade_cancel_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!StringUtils.isEmpty(cancel_reason)) {
            params.put("cancel_reason", cancel_reason);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //user/ql-trade/sell-create
    public static void user_ql_trade_sell_create_net(final Context context, String source_lsc, String source_lid,
                                                     String address_id,
                                                     final NetListener netListener) {
        // Three optional fields, each dropped when empty. Both callbacks pass a null context.
        String url = Urls.user_ql_trade_sell_create_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(source_lsc)) {
            params.put("source_lsc", source_lsc);
        }
        if (!StringUtils.isEmpty(source_lid)) {
            params.put("source_lid", source_lid);
        }
        if (!StringUtils.isEmpty(address_id)) {
            params.put("address_id", address_id);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(null, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(null, request);
            }
        });
    }

    //user/trade/lists
    public static void user_trade_list_net(final Context context, String search,
                                           String page, String status,
                                           final NetListener netListener) {
        // Paged list in which page, status and search are optional strings. No indicator is shown,
        // though the handlers hide one.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.user_trade_list_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(search)) {
            params.put("search", search);
        }
        if (!StringUtils.isEmpty(page)) {
            params.put("page", page);
        }
        if (!StringUtils.isEmpty(status)) {
            params.put("status", status);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //user/trade/info
    public static void user_trade_net(final Context context, String ids,
                                      final NetListener netListener) {
        // The cast restricts callers to MyOrderInfoActivity, and any other Context throws
        // ClassCastException immediately. The activity is then passed to the shared handlers,
        // which cast it again to BaseActivity.
        final MyOrderInfoActivity activity = (MyOrderInfoActivity) context;
        // ids is appended to the address exactly as given.
        String url = Urls.user_trade_url + ids;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(activity, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(activity, request);
            }
        });
    }

    /**
     * Sends pay_id and residue_trade_id, each dropped when empty, and reports only through the
     * listener. Both callbacks pass a null context, so there is no indicator handling.
     */
    public static void user_ql_trade_sell_merge_net(final Context context, String pay_id, String residue_trade_id,
                                                    final NetListener netListener) {
        String url = Urls.user_ql_trade_sell_merge_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(pay_id)) {
            params.put("pay_id", pay_id);
        }
        if (!StringUtils.isEmpty(residue_trade_id)) {
            params.put("residue_trade_id", residue_trade_id);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(null, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(null, request);
            }
        });
    }


    //user-preference/treasure/list
    public static void user_preference_treasure_list_net(final Context context,
                                                         final NetListener netListener) {
        // Empty JSON body. The cast still makes a BaseActivity mandatory for this call.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.user_preference_treasure_list_url;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //user-preference/delete/treasure
    public static void user_preference_delete_treasure_net(final Context context, String handle_data, String type,
                                                           final NetListener netListener) {
        // handle_data and type are optional. The indicator shown here is cleared by the shared
        // handlers.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.user_preference_delete_treasure_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(handle_data)) {
            params.put("handle_data", handle_data);
        }
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //user-preference
    public static void user_preference_net(final Context context, final String type, final String source_lsc,
                                           final String source_lid, final String operate,
                                           final NetListener netListener) {
        // Every argument is optional. There is no cast and no indicator here, but the shared
        // handlers will cast a non-null context.
        String url = Urls.user_preference_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!StringUtils.isEmpty(source_lsc)) {
            params.put("source_lsc", source_lsc);
        }

        if (!StringUtils.isEmpty(source_lid)) {
            params.put("source_lid", source_lid);
        }
        if (!StringUtils.isEmpty(operate)) {
            params.put("operate", operate);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //user/ql-tm/pay/choose
    public static void user_ql_tm_pay_choose_net(final Context context, final String pay_type, final String pay_way,
                                                 final String id,
                                                 final NetListener netListener) {
        // pay_type, pay_way and id are each dropped when empty.
        String url = Urls.user_ql_tm_pay_choose_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(pay_type)) {
            params.put("pay_type", pay_type);
        }
        if (!StringUtils.isEmpty(pay_way)) {
            params.put("pay_way", pay_way);
        }
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //user/tm-pay/info
    public static void user_tm_pay_info_net(final Context context,
                                            final String id,
                                            final NetListener netListener) {
        // Sends only id. Both callbacks pass a null context.
        String url = Urls.user_tm_pay_info_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(null, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(null, request);
            }
        });
    }


    /*************************** 云信 ***************************/
    //判断用户是否好友或者群成员
    public static void receive_user_common_judge_net(final Context context, String accid, String tid, final NetListener netListener) {
        // accid and tid are both optional. A call with neither sends an empty body, and the answer
        // then depends solely on the server.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.receive_user_common_judge_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(accid)) {
            params.put("accid", accid);
        }
        if (!StringUtils.isEmpty(tid)) {
            params.put("tid", tid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //获取用户名片
    public static void receive_user_card_info_net(final Context context, String accid, String userId, final NetListener netListener) {
        // accid and userId are each dropped when empty, so either can be sent alone.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.receive_user_card_info_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(accid)) {
            params.put("accid", accid);
        }
        if (!StringUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //删除好友
    public static void receive_user_delete_net(final Context context, String userId, final NetListener netListener) {
        // Shows the indicator and sends userId when it is non-empty. The shared handlers hide the
        // indicator.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.receive_user_delete_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //通过或拒绝好友请求
    public static void receive_user_add_net(final Context context, String userId, String type, final NetListener netListener) {
        // userId and type are each dropped when empty. The indicator stays up until the shared
        // handlers run.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.receive_user_add_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //搜索好友
    public static void receive_user_search_net(final Context context, String search, final NetListener netListener) {
        // Shows the indicator. An empty search sends an empty body rather than being rejected
        // locally.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.receive_user_search_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(search)) {
            params.put("search", search);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //新好友列表
    public static void receive_user_new_friend_list_net(final Context context, final NetListener netListener) {
        // GET with no parameters and no indicator.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.receive_user_new_friend_list_url;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //新好友记录删除
    public static void receive_user_new_friend_record_del_net(final Context context, String id, final NetListener netListener) {
        // id is dropped when empty. No indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.receive_user_friend_record_del_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //好友修改备注
    public static void receive_user_friend_edit_net(final Context context, String userId, String alias, final NetListener netListener) {
        // Only userId is filtered. alias is put unconditionally, so "" or null goes into the body
        // as given.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.receive_user_friend_edit_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }
        params.put("alias", alias);
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //群更新头像
    public static void receive_user_group_avator_update_net(final Context context, String tid, final NetListener netListener) {
        // PUT with tid in the body rather than in the address.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.receive_user_group_avator_update_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(tid)) {
            params.put("tid", tid);
        }
        OkHttp3Utils.putJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //获取群信息
    public static void receive_user_group_info_list_net(final Context context, String tid, final NetListener netListener) {
        // tid is dropped when empty. No indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.receive_user_group_info_list_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(tid)) {
            params.put("tid", tid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //我的群成员
    public static void receive_user_group_friend_list_net(final Context context, String search, String tid, final NetListener netListener) {
        // search and tid are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.receive_user_group_friend_list_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(search)) {
            params.put("search", search);
        }
        if (!StringUtils.isEmpty(tid)) {
            params.put("tid", tid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //群创建
    public static void receive_user_group_create_net(final Context context, String tname, String members, final NetListener netListener) {
        // tname and members are each dropped when empty. members is a single String, so its
        // internal format is set by the caller.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.receive_user_group_create_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(tname)) {
            params.put("tname", tname);
        }
        if (!StringUtils.isEmpty(members)) {
            params.put("members", members);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //踢出群
    public static void receive_user_group_members_kick_net(final Context context, String tid, String members, final NetListener netListener) {
        // Same body shape as receive_user_group_members_add_net, sent to a different address with
        // the indicator shown.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.receive_user_group_members_kick_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(tid)) {
            params.put("tid", tid);
        }

        if (!StringUtils.isEmpty(members)) {
            params.put("members", members);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //邀请成员加入群
    public static void receive_user_group_members_add_net(final Context context, String tid, String members, final NetListener netListener) {
        // tid and members are each dropped when empty and posted while the indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.receive_user_group_members_add_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(tid)) {
            params.put("tid", tid);
        }

        if (!StringUtils.isEmpty(members)) {
            params.put("members", members);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //群保存通讯录、群消息提醒、群备注设置
    public static void receive_user_group_members_save_net(final Context context, String tid, String is_save,
                                                           String is_message, String tname, final NetListener netListener) {
        // The three settings are independent optional fields, so one call can change just one of
        // them by leaving the others empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.receive_user_group_members_save_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(tid)) {
            params.put("tid", tid);
        }
        if (!StringUtils.isEmpty(is_save)) {
            params.put("is_save", is_save);
        }
        if (!StringUtils.isEmpty(is_message)) {
            params.put("is_message", is_message);
        }
        if (!StringUtils.isEmpty(tname)) {
            params.put("tname", tname);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //我的群列表台
    public static void receive_user_group_list_net(final Context context, final NetListener netListener) {
        // GET with no parameters. No indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.receive_user_group_list_url;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //退出并删除群列表台
    public static void receive_user_group_leave_net(final Context context, String tid, final NetListener netListener) {
        // Shows the indicator. tid is dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.receive_user_group_leave_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(tid)) {
            params.put("tid", tid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    /*******企业列表搜索*******/
    public static void new_work_event_com_lists_search_net(final Context context, String search, final NetListener netListener) {
        // Shares its address with work_event_com_lists_search_net, but adds event_group "-1" on
        // every call.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_com_lists_search_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(search)) {
            params.put("search", search);
        }
        params.put("event_group", "-1");
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //工作事项-协作邀请信息
    public static void work_event_cooperation_invite_info_net(final Context context, String event, final NetListener netListener) {
        // show_lists is fixed at "1", and event is dropped when empty. The indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.work_event_cooperation_invite_info_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(event)) {
            params.put("event", event);
        }
        params.put("show_lists", "1");
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //工作事项-编辑自己的协作标签
    public static void work_event_cooperation_edit_sign_net(final Context context, String event, String index_urge, String index_important,
                                                            String event_status, final NetListener netListener) {
        // All four fields are optional. No indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_cooperation_edit_sign_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(event)) {
            params.put("event", event);
        }
        if (!StringUtils.isEmpty(index_urge)) {
            params.put("index_urge", index_urge);
        }
        if (!StringUtils.isEmpty(index_important)) {
            params.put("index_important", index_important);
        }
        if (!StringUtils.isEmpty(event_status)) {
            params.put("event_status", event_status);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //工作事项-协作列表
    public static void work_event_cooperation_lists_net(final Context context, String event, final NetListener netListener) {
        // event is dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_cooperation_lists_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(event)) {
            params.put("event", event);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //工作事项-取消协作、删除协作记录
    public static void work_event_cooperation_remove_net(final Context context, String id, String event, final NetListener netListener) {
        // id and event are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_cooperation_remove_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!StringUtils.isEmpty(event)) {
            params.put("event", event);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //工作事项-设置协作权限
    public static void work_event_cooperation_set_auth_net(final Context context, String id, String type, String event, final NetListener netListener) {
        // id, type and event are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_cooperation_set_auth_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!StringUtils.isEmpty(event)) {
            params.put("event", event);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //工作事项-协作邀请
    public static void work_event_cooperation_add_net(final Context context, String user, String event, String type, final NetListener netListener) {
        // Shows the indicator. user, event and type are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.work_event_cooperation_add_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(user)) {
            params.put("user", user);
        }
        if (!StringUtils.isEmpty(event)) {
            params.put("event", event);
        }
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //工作事项- 设置今天（工作事项）
    public static void work_event_update_url_today_net(final Context context, String id, final NetListener netListener) {
        // PUT to the same base address as work_event_update_net, with only index_urge "0" in the
        // body. No other field is sent.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.work_event_update_url + id;
        HashMap<String, Object> params = new HashMap<>();
        params.put("index_urge", "0");
        OkHttp3Utils.putJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //工作事项-设置紧急状态为否(会议事项)
    public static void work_event_update_url_today2_net(final Context context, String event, final NetListener netListener) {
        // Posts to the edit-sign address used by work_event_cooperation_edit_sign_net. Here event
        // is put unconditionally, and index_urge is fixed at "0".
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.work_event_cooperation_edit_sign_url;
        HashMap<String, Object> params = new HashMap<>();
        params.put("event", event);
        params.put("index_urge", "0");
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //工作事项-设为任务（会议事项）
    public static void work_event_set_index_urge_net(final Context context, String ids, final NetListener netListener) {
        // ids is put even when empty or null.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.work_event_set_index_urge_url;
        HashMap<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //工作事项-获取组合和工作事项
    public static void work_event_com_group_and_event_net(final Context context, final NetListener netListener) {
        // GET with no parameters, while the indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.work_event_com_group_and_event_url;
        HashMap<String, Object> params = new HashMap<>();

        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //工作事项-获取收到的协作列表
    public static void work_event_com_lists_my_invitation_net(final Context context, String status, String is_crc_owner, String crc, final NetListener netListener) {
        // event_group is always "-1". status, is_crc_owner and crc are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_com_lists_my_invitation_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(status)) {
            params.put("status", status);
        }
        if (!StringUtils.isEmpty(is_crc_owner)) {
            params.put("is_crc_owner", is_crc_owner);
        }

        if (!StringUtils.isEmpty(crc)) {
            params.put("crc", crc);
        }

        params.put("event_group", "-1");

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //工作事项-获取我协作邀请的列表
    public static void work_event_com_lists_invitation_my_net(final Context context, String status, String crc, final NetListener netListener) {
        // Same pattern as work_event_com_lists_my_invitation_net, without is_crc_owner.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_com_lists_invitation_my_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(status)) {
            params.put("status", status);
        }

        if (!StringUtils.isEmpty(crc)) {
            params.put("crc", crc);
        }

        params.put("event_group", "-1");

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //工作事项-最近处理
    public static void work_event_com_lists_recent_treatment_net(final Context context, final NetListener netListener) {
        // All three fields are fixed literals, so the caller supplies only the listener.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_com_lists_recent_treatment_url;
        HashMap<String, Object> params = new HashMap<>();

        params.put("event_group", "-1");
        params.put("lately_status", "1");
        params.put("show_count", "-1");

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //工作事项-最近删除记录数
    public static void work_event_com_lists_recent_del_net(final Context context, final NetListener netListener) {
        // status "0" and event_group "-1" are fixed. The caller gives no input.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_com_lists_recent_del_url;
        HashMap<String, Object> params = new HashMap<>();

        params.put("status", "0");
        params.put("event_group", "-1");


        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //批量删除事项
    public static void work_event_destroy_net(final Context context, String ids, final NetListener netListener) {
        // ids is dropped when empty. The indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.work_event_destroy_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(ids)) {
            params.put("ids", ids);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //最近删除记录恢复
    public static void work_event_recover_net(final Context context, String id, final NetListener netListener) {
        // Sends a PUT with status "1" to the recover address plus id. Its counterpart,
        // work_event_del_net, sends status "0" by PUT to its own address plus id.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.work_event_recover_url + id;
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", "1");
        OkHttp3Utils.putJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    /**************************工作事项分组管理********************************/
    //工作事项群组列表
    public static void work_event_group_lists_net(final Context context, final NetListener netListener) {
        // Empty JSON body. No indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_group_lists_url;
        HashMap<String, Object> params = new HashMap<>();

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //工作事项群组添加
    public static void work_event_group_add_net(final Context context, String name, final NetListener netListener) {
        // name is dropped when empty. No indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_group_add_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    ///work/event_group/update-update
    public static void work_event_group_edit_net(final Context context, String id, String name, final NetListener netListener) {
        // PUT with the id in the address. Only name goes in the body, so an empty name leaves the
        // body empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_group_update_url + id;
        HashMap<String, Object> params = new HashMap<>();

        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }


        OkHttp3Utils.putJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    ///work/event_group/delete-delete
    public static void work_event_group_delete_net(final Context context, String id, final NetListener netListener) {
        // DELETE with the id in the address and an empty map.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_group_delete_url + id;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.deleteJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //新建工作步骤
    public static void work_event_step_add_net(final Context context, String event, String name, final NetListener netListener) {
        // event and name are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_step_add_url;
        HashMap<String, Object> params = new HashMap<>();

        if (!StringUtils.isEmpty(event)) {
            params.put("event", event);
        }

        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //更新工作步骤
    public static void work_event_step_update_net(final Context context, String id, String status,
                                                  String name, String dead_line, final NetListener netListener) {
        // PUT with the id in the address. status, name and dead_line are each optional, so one
        // field can be changed on its own.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_step_update_url + id;
        HashMap<String, Object> params = new HashMap<>();

        if (!StringUtils.isEmpty(status)) {
            params.put("status", status);
        }

        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }

        if (!StringUtils.isEmpty(dead_line)) {
            params.put("dead_line", dead_line);
        }
        OkHttp3Utils.putJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //删除工作步骤
    public static void work_event_step_delete_net(final Context context, String id, final NetListener netListener) {
        // DELETE with the id in the address.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_step_delete_url + id;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.deleteJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //pbc/note/list-info
    public static void pbc_note_list_net(final Context context, String id, final NetListener netListener) {
        // lsc is fixed at "300", the same literal used by pbc_note_add_net and
        // ql_event_upload_net. id is optional.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.pbc_note_list_url;
        HashMap<String, Object> params = new HashMap<>();
        params.put("lsc", "300");

        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //添加备忘录
    public static void pbc_note_add_net(final Context context, String lid, String content, final NetListener netListener) {
        // lsc is fixed at "300". lid and content are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.pbc_note_add_url;
        HashMap<String, Object> params = new HashMap<>();

        params.put("lsc", "300");

        if (!StringUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }

        if (!StringUtils.isEmpty(content)) {
            params.put("content", content);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    ///pbc/note/info-destroy
    public static void pbc_note_delete_net(final Context context, String id, final NetListener netListener) {
        // DELETE with the id appended to the address.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.pbc_note_delete_url + id;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.deleteJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //新建事项标签顺序
    public static void work_event_group_order_net(final Context context, String ids, final NetListener netListener) {
        // ids is a single String whose order the caller sets. It is dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_group_order_url;
        HashMap<String, Object> params = new HashMap<>();

        if (!StringUtils.isEmpty(ids)) {
            params.put("ids", ids);
        }


        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //更新工作事项
    public static void work_event_update_net(final Context context, String id, String dead_line,
                                             String index_urge, String index_important, String status,
                                             String event_group, String name, String content,
                                             final NetListener netListener) {
        // PUT with the id in the address. The fields follow different inclusion rules, as the
        // checks below show.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_update_url + id;
        HashMap<String, Object> params = new HashMap<>();

        // null and the literal text "null" are dropped, but "" is sent as is.
        if (dead_line != null && !dead_line.equals("null")) {
            params.put("dead_line", dead_line);
        }
        if (!StringUtils.isEmpty(index_urge)) {
            params.put("index_urge", index_urge);
        }
        if (!StringUtils.isEmpty(index_important)) {
            params.put("index_important", index_important);
        }
        if (!StringUtils.isEmpty(status)) {
            params.put("status", status);
        }
        if (!StringUtils.isEmpty(event_group)) {
            params.put("event_group", event_group);
        }
        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }
        // content is only null-checked, so "" is sent as empty content.
        if (content != null) {
            params.put("content", content);
        }

        OkHttp3Utils.putJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //work/event_com/lists-search
    public static void work_event_com_lists_search_net(final Context context, String search, final NetListener netListener) {
        // Uses the same address as new_work_event_com_lists_search_net, but without the fixed
        // event_group.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_com_lists_search_url;
        HashMap<String, Object> params = new HashMap<>();

        if (!StringUtils.isEmpty(search)) {
            params.put("search", search);
        }


        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    /***work/event/info-info 工作事项详情***/
    public static void work_event_info_net(final Context context, String id, final NetListener netListener) {
        // GET with the id appended to the address.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_info_url + id;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //工作事项-工作事项删除
    public static void work_event_del_net(final Context context, String id, final NetListener netListener) {
        // Deletion here is a PUT that sets status "0", not a DELETE request.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_del_url + id;
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", "0");
        OkHttp3Utils.putJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //工作事项-获取组合最新的工作事项
    public static void event_com_lists_lately_net(final Context context, String page, String status, final NetListener netListener) {
        // event_group is fixed at "-1". page and status are optional.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.event_com_lists_lately_url;
        HashMap<String, Object> params = new HashMap<>();
        params.put("event_group", "-1");
        if (!StringUtils.isEmpty(page)) {
            params.put("page", page);
        }

        if (!StringUtils.isEmpty(status)) {
            params.put("status", status);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    /****获取今日、紧急、重要事项***/
    public static void event_com_lists_important_net(final Context context, String page, String index_urge,
                                                     String index_important, String page_size,
                                                     String status,
                                                     final NetListener netListener) {
        // event_group is fixed at "-1". page, index_urge, index_important, page_size and status
        // are each optional, so this one call serves several filtered lists.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.event_com_lists_important_url;
        HashMap<String, Object> params = new HashMap<>();

        params.put("event_group", "-1");

        if (!StringUtils.isEmpty(page)) {
            params.put("page", page);
        }

        if (!StringUtils.isEmpty(index_urge)) {
            params.put("index_urge", index_urge);
        }

        if (!StringUtils.isEmpty(index_important)) {
            params.put("index_important", index_important);
        }

        if (!StringUtils.isEmpty(page_size)) {
            params.put("page_size", page_size);
        }

        if (!StringUtils.isEmpty(status)) {
            params.put("status", status);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //工作事项-获取组合未完成
    public static void work_event_com_lists_unfinished_net(final Context context, String event_group, final NetListener netListener) {
        // status is fixed at "1" and event_group is optional, unlike the many calls that force it
        // to "-1".
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_com_lists_unfinished_url;
        HashMap<String, Object> params = new HashMap<>();

        if (!StringUtils.isEmpty(event_group)) {
            params.put("event_group", event_group);
        }

        params.put("status", "1");

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //工作事项-获取组合已完成
    public static void work_event_com_lists_net(final Context context, String page, String event_group, final NetListener netListener) {
        // status is fixed at "2" and page is optional. Compare
        // work_event_com_lists_unfinished_net, which fixes status at "1".
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_com_lists_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(page)) {
            params.put("page", page);
        }

        if (!StringUtils.isEmpty(event_group)) {
            params.put("event_group", event_group);
        }

        params.put("status", "2");

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    /*******工作事项-获取组合及事项（未完成、紧急）********/
    public static void new_work_event_com_lists_url_net(final Context context, String page, final NetListener netListener) {
        // Shows the indicator. event_group "-1", status "1" and list_index_urge "1" are fixed, and
        // only page varies.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.new_work_event_com_lists_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(page)) {
            params.put("page", page);
        }
        params.put("event_group", "-1");
        params.put("status", "1");
        params.put("list_index_urge", "1");
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    ///work/event_com/save-save
    public static void work_event_com_add_net(final Context context, String event_group, String name, String index_urge,
                                              String index_important,
                                              final NetListener netListener) {
        // All four fields are optional. No indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_event_com_add_url;
        HashMap<String, Object> params = new HashMap<>();

        if (!StringUtils.isEmpty(event_group)) {
            params.put("event_group", event_group);
        }


        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }


        if (!StringUtils.isEmpty(index_urge)) {
            params.put("index_urge", index_urge);
        }

        if (!StringUtils.isEmpty(index_important)) {
            params.put("index_important", index_important);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //事项通道文件上传 /upload/upload
    public static void ql_event_upload_net(final Context context, String path, final NetListener netListener) {
        // Needs a stored login, read the same way as in ql_upload_net. The indicator is shown here
        // and hidden in both callbacks below.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String uid = "" + SharedPreferenceUtils.getLoginSp(context).getData().getUserInfo().getId();
        String file = path;
        String url = Urls.ql_event_upload_url;
        // This is a raw HashMap, so its entries are untyped Objects. The key "123", under which
        // the path is stored, is also passed as the second argument to formDataJsonRequest_event.
        HashMap parmas = new HashMap<>();
        parmas.put("id", uid);
        // The upload name joins what DateUtils.getDateStr() returns and what
        // FilesUtils.getFormatName returns for the path, with a dot between them.
        parmas.put("name", DateUtils.getDateStr() + "." + FilesUtils.getFormatName(file));
        parmas.put("lsc", "300");
        parmas.put("123", file);
        OkHttp3Utils.formDataJsonRequest_event(url, "123", parmas, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                JsonParser jsonParser = new JsonParser();
                JsonElement jsonElement = jsonParser.parse(data);
                String code = jsonElement.getAsJsonObject().get("code").getAsString();
                String msg = jsonElement.getAsJsonObject().get("msg").getAsString();
                ShowUtils.showLogAndToast(data, msg, code, url);
                if (netListener != null) {
                    netListener.getRetCodeString(code, data);
                }
                activity.hideLodding();
                allExitGoLogin(context, code, msg, data);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // On failure it toasts and prints the request. The listener is not called.
                ToastUtils.showLong("上传文件失败" + request);
                System.out.println(request.toString());
                activity.hideLodding();
            }
        });
    }


    //工作事项-上传文件到工作事项
    ///work/event/upload-upload
    public static void work_event_upload_net(final Context context, String id, String type, String files,
                                             final NetListener netListener) {
        // PUT with the id in the address. type and files are optional, and files is a single
        // String prepared by the caller.
        final BaseActivity activity = (BaseActivity) context;

        String url = Urls.work_event_upload_url + id;
        HashMap<String, Object> params = new HashMap<>();

        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }


        if (!StringUtils.isEmpty(files)) {
            params.put("files", files);
        }


        OkHttp3Utils.putJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    /*************************** 资料---协同  ***********************************/
    //资料-协作邀请信息
    public static void doc_work_content_cooperation_invite_info_net(final Context context, String qcid, final NetListener netListener) {
        // Shows the indicator. qcid is dropped when empty, and show_lists is fixed at "1".
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.work_content_cooperation_invite_info_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(qcid)) {
            params.put("qcid", qcid);
        }
        params.put("show_lists", "1");
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //资料-编辑自己的协作标签
    public static void doc_work_content_cooperation_edit_sign_net(final Context context, String qcid, String star,
                                                                  final NetListener netListener) {
        // star is put unconditionally, even when null or "", while qcid is filtered.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_content_cooperation_edit_sign_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(qcid)) {
            params.put("qcid", qcid);
        }
        params.put("star", star);
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //资料-协作列表
    public static void doc_work_content_cooperation_lists_net(final Context context, String qcid,
                                                              final NetListener netListener) {
        // qcid is dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_content_cooperation_lists_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(qcid)) {
            params.put("qcid", qcid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //资料-取消协作、删除协作记录
    public static void doc_work_content_cooperation_remove_net(final Context context, String id,
                                                               String qcid, final NetListener netListener) {
        // id and qcid are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_content_cooperation_remove_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!StringUtils.isEmpty(qcid)) {
            params.put("qcid", qcid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //资料-设置协作权限
    public static void doc_work_content_cooperation_set_auth_net(final Context context, String id, String type,
                                                                 String qcid, final NetListener netListener) {
        // id, type and qcid are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_content_cooperation_set_auth_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(id)) {
            params.put("id", id);
        }
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!StringUtils.isEmpty(qcid)) {
            params.put("qcid", qcid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //资料-协作邀请
    public static void doc_work_content_cooperation_add_net(final Context context, String user, String qcid,
                                                            String type, final NetListener netListener) {
        // Shows the indicator. user, qcid and type are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.work_content_cooperation_add_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(user)) {
            params.put("user", user);
        }
        if (!StringUtils.isEmpty(qcid)) {
            params.put("qcid", qcid);
        }
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //资料-最近处理 及删除记录
    public static void work_content_recently_del_net(final Context context, final NetListener netListener) {
        // type is fixed at "-1". The caller gives no input.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_content_recently_del_url;
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "-1");
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //资料-清空回收站(清空企业清单)
    public static void work_content_recycle_bin_clear_net(final Context context, String qcid,
                                                          final NetListener netListener) {
        // Shows the indicator. qcid is dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.work_content_recycle_bin_clear_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(qcid)) {
            params.put("qcid", qcid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //资料-文件夹信息(获取下一级或根下企业清单)
    public static void work_content_file_folder_info_net(final Context context, String type, String qcid,
                                                         String ext_type, String search, String invite_type,
                                                         final NetListener netListener) {
        // Five optional filters, each dropped when empty, so any subset can be sent.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_content_file_folder_info_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!StringUtils.isEmpty(qcid)) {
            params.put("qcid", qcid);
        }

        if (!StringUtils.isEmpty(ext_type)) {
            params.put("ext_type", ext_type);
        }

        if (!StringUtils.isEmpty(search)) {
            params.put("search", search);
        }

        if (!StringUtils.isEmpty(invite_type)) {
            params.put("invite_type", invite_type);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //资料-基础编辑(文件夹批量删除、文件夹重命名)
    public static void work_content_base_edit_net(final Context context, String option, String title,
                                                  String type, String fid, String qcid,
                                                  final NetListener netListener) {
        // option, title, type, fid and qcid are each dropped when empty, so the caller chooses
        // which of them to send.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_content_base_edit_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(option)) {
            params.put("option", option);
        }
        if (!StringUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!StringUtils.isEmpty(fid)) {
            params.put("fid", fid);
        }

        if (!StringUtils.isEmpty(qcid)) {
            params.put("qcid", qcid);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //新建文件夹
    public static void work_content_file_folder_add_net(final Context context, String title, String type,
                                                        String fid, String star, final NetListener netListener) {
        // Shows the indicator. title, type, fid and star are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.work_content_file_folder_add_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!StringUtils.isEmpty(fid)) {
            params.put("fid", fid);
        }
        if (!StringUtils.isEmpty(star)) {
            params.put("star", star);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //类别数量获取
    public static void work_content_type_count_net(final Context context, final NetListener netListener) {
        // GET with no parameters.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.work_content_type_count_url;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //购买商标录入时
    // 商标详情->获取商标服务情况
    public static void user_service_info_net(final Context context, String id, final NetListener netListener) {
        // Shows the indicator and sends a GET with the id appended to the address.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.user_service_info_url + id;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    // 商标详情->商标服务列表
    public static void user_service_list_net(final Context context, final NetListener netListener) {
        // Empty JSON POST. No indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.user_service_list_url;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //商标大脑 -商标提醒页面
    public static void user_trade_sell_add_renew_trade_net(final Context context, String service_id,
                                                           String product_item_id, final NetListener netListener) {
        // Shows the indicator. service_id and product_item_id are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.user_trade_sell_add_renew_trade_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(service_id)) {
            params.put("service_id", service_id);
        }
        if (!StringUtils.isEmpty(product_item_id)) {
            params.put("product_item_id", product_item_id);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    /*****************************企业清单文件API********************************/
    //编辑企业清单
    public static void corp_update_net(final Context context, String name, String lsc, String lid,
                                       final NetListener netListener) {
        // name, lsc and lid are each dropped when empty. No indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.corp_update_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(name)) {
            params.put("name", name);
        }
        if (!StringUtils.isEmpty(lsc)) {
            params.put("lsc", lsc);
        }
        if (!StringUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //获取企业信息
    public static void discover_company_info_net(final Context context, String lsc, String lid, final NetListener netListener) {
        // Shows the indicator. The extra prints log the raw body on success, and the request plus
        // the exception message on failure, before the shared handlers run.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.discover_company_info_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(lsc)) {
            params.put("lsc", lsc);
        }
        if (!StringUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                System.out.println("~~~~~~~~~~~~~~~返回~" + data);
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println("~~~~~~~~~~~~~~~返回22~" + request.toString());
                System.out.println("~~~~~~~~~~~~~~~返回33~" + e.getMessage());
                FailureRequest(context, request);
            }
        });
    }

    //发现-商标信息
    public static void discover_tm_trademark_info_net(final Context context, String id, final NetListener netListener) {
        // GET with the id appended, with the same extra logging as discover_company_info_net.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.discover_tm_trademark_info_url + id;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                System.out.println("~~~~~~~~~~~~~~~返回1~" + data);
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println("~~~~~~~~~~~~~~~返回122~" + request.toString());
                System.out.println("~~~~~~~~~~~~~~~返回133~" + e.getMessage());
                FailureRequest(context, request);
            }
        });
    }

    /**
     * index_type 2 is the only value that suppresses the indicator. search is put unconditionally,
     * while type and page are dropped when empty.
     */
    public static void discover_search_list_net(final Context context, String type, String search, String page,
                                                int index_type, final NetListener netListener) {
        final BaseActivity activity = (BaseActivity) context;

        if (index_type != 2) {
            activity.showLodding();
        }


        String url = Urls.discover_search_list_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        // Because search is put even when null or empty, the key is present on every call.
        params.put("search", search);

        if (!StringUtils.isEmpty(page)) {
            params.put("page", page);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //发现-查询类型
    public static void discover_search_type_net(final Context context, final NetListener netListener) {
        // GET with no parameters. The prints only log and do not change the handling.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.discover_search_type_url;
        HashMap<String, Object> params = new HashMap<>();
        OkHttp3Utils.getJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                System.out.println("~~~~~~~~~~~~~~~返回1111111~" + data);
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println("~~~~~~~~~~~~~~~返回222222~" + request.toString());
                FailureRequest(context, request);
            }
        });
    }

    /*****************************企业*********************************/
    public static void discover_search_pull_net(final Context context, String type, String search, final NetListener netListener) {
        // search is put unconditionally and type is dropped when empty. No indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.discover_search_pull_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("search", search);

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //基本信息
    public static void corp_base_info_net(final Context context, String lsc, String lid, final NetListener netListener) {
        // Shows the indicator. lsc and lid are each dropped when empty, the same pair used by the
        // other company calls below.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.corp_base_info_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(lsc)) {
            params.put("lsc", lsc);
        }
        if (!StringUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //股权结构
    public static void corp_corp_structure_net(final Context context, String lsc, String lid, final NetListener netListener) {
        // Same shape as corp_base_info_net, sent to a different address.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.corp_corp_structure_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(lsc)) {
            params.put("lsc", lsc);
        }
        if (!StringUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //企业发票抬头信息
    public static void corp_invoice_title_net(final Context context, String lsc, String lid, final NetListener netListener) {
        // Sends the lsc and lid pair without showing an indicator.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.corp_invoice_title_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(lsc)) {
            params.put("lsc", lsc);
        }
        if (!StringUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //查询商标发现的关注状态(商标或企业)
    public static void discover_concern_net(final Context context, String types, String status, String lsc,
                                            String lid, final NetListener netListener) {
        // Shows the indicator. types, status, lsc and lid are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.discover_concern_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(types)) {
            params.put("types", types);
        }
        if (!StringUtils.isEmpty(status)) {
            params.put("status", status);
        }
        if (!StringUtils.isEmpty(lsc)) {
            params.put("lsc", lsc);
        }
        if (!StringUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);

            }

        });
    }


    //企业网站
    public static void corp_website_net(final Context context, String lsc, String lid, String page,
                                        final NetListener netListener) {
        // Sends the lsc and lid pair plus an optional page, with the indicator shown.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.corp_website_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(lsc)) {
            params.put("lsc", lsc);
        }
        if (!StringUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }

        if (!StringUtils.isEmpty(page)) {
            params.put("page", page);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //商标组合信息
    public static void tm_trademark_brand_info_net(final Context context, String brand_id, String lsc, String lid,
                                                   String page, final NetListener netListener) {
        // brand_id, lsc, lid and page are each dropped when empty. No indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.tm_trademark_brand_info_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(brand_id)) {
            params.put("brand_id", brand_id);
        }
        if (!StringUtils.isEmpty(lsc)) {
            params.put("lsc", lsc);
        }
        if (!StringUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }
        if (!StringUtils.isEmpty(page)) {
            params.put("page", page);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //商标组合列表
    public static void tm_trademark_brand_list_net(final Context context, String lsc, String lid, String page,
                                                   final NetListener netListener) {
        // lsc, lid and page are each dropped when empty. No indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.tm_trademark_brand_list_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(lsc)) {
            params.put("lsc", lsc);
        }

        if (!StringUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }

        if (!StringUtils.isEmpty(page)) {
            params.put("page", page);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //分享的商标或企业（通过source_lsc和source_lid来定）的发票抬头（分享点开商标）
    public static void share_corporation_invoice_title_net(final Context context, String lsc, String lid,
                                                           final NetListener netListener) {
        // Shows the indicator and sends the lsc and lid pair.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.share_corporation_invoice_title_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(lsc)) {
            params.put("lsc", lsc);
        }
        if (!StringUtils.isEmpty(lid)) {
            params.put("lid", lid);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    /*********************PC端登录*******************/

    //授权登录
    public static void user_inform_web_login_net(final Context context, String code,
                                                 final NetListener netListener) {
        // There is no cast here, but the shared handlers cast a non-null context, so callers pass
        // a BaseActivity or null.
        String url = Urls.user_inform_web_login_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(code)) {
            params.put("code", code);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //查询授权登录
    public static void user_query_web_login_net(final Context context,
                                                final NetListener netListener) {
        // Empty body, with the same context rule as user_inform_web_login_net.
        String url = Urls.user_query_web_login_url;
        HashMap<String, Object> params = new HashMap<>();

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }


    //扫码登录
    public static void pc_login_by_app_net(final Context context, String token,
                                           final NetListener netListener) {
        // Shows the indicator. Unlike the other calls, the address is a literal in this method
        // rather than a field of Urls, so edits to Urls do not change it.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = "http://loginapi.company.example/user/user/pc_login_by_app";
        HashMap<String, Object> params = new HashMap<>();

        if (!StringUtils.isEmpty(token)) {
            params.put("token", token);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //获取二维码内容
    public static void user_get_oauth_info_net(final Context context, String code,
                                               final NetListener netListener) {
        // code is dropped when empty. No indicator is shown.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.user_get_oauth_info_url;
        HashMap<String, Object> params = new HashMap<>();

        if (!StringUtils.isEmpty(code)) {
            params.put("code", code);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    /***********************商标列表录入***************************/
    public static void user_trade_sell_check_tm_trade_net(final Context context, String source_lsc,
                                                          String source_lid, final NetListener netListener) {
        // source_lsc is put unconditionally, and source_lid is dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.user_trade_sell_check_tm_trade_url;
        HashMap<String, Object> params = new HashMap<>();

        params.put("source_lsc", source_lsc);
        if (!StringUtils.isEmpty(source_lid)) {
            params.put("source_lid", source_lid);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //意见反馈user-feedback/feedback
    public static void pbc_feedback_net(final Context context, String content, String version,
                                        String files, final NetListener netListener) {
        // Shows the indicator. content, version and files are each dropped when empty.
        final BaseActivity activity = (BaseActivity) context;
        activity.showLodding();
        String url = Urls.pbc_feedback_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(content)) {
            params.put("content", content);
        }
        if (!StringUtils.isEmpty(version)) {
            params.put("version", version);
        }
        if (!StringUtils.isEmpty(files)) {
            params.put("files", files);
        }
        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(context, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(context, request);
            }
        });
    }

    //用户登录状态确认(若登录过期重新登录 ,调用该API确认）
    public static void user_login_status_check_net(final Context context, final String authKey, String sessionId, final NetListener netListener) {
        // authKey and sessionId are put unconditionally. Both callbacks pass a null context, so an
        // expired-login reply restarts the app through the application instance rather than any
        // screen.
        String url = Urls.user_login_status_check_url;
        HashMap<String, Object> params = new HashMap<>();
        params.put("authKey", authKey);
        params.put("sessionId", sessionId);

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(null, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {

                FailureRequest(null, request);
            }
        });

    }


    //手机app版本更新
    public static void user_app_version_check_update_net(final Context context, final String appid,
                                                         String version, final NetListener netListener) {
        // The cast makes a BaseActivity mandatory. That activity is the context allExitGoLogin
        // uses to build the update popup when the reply carries code "102".
        final BaseActivity activity = (BaseActivity) context;
        String url = Urls.user_app_version_check_update_url;
        HashMap<String, Object> params = new HashMap<>();
        if (!StringUtils.isEmpty(appid)) {
            params.put("appid", appid);
        }

        if (!StringUtils.isEmpty(version)) {
            params.put("version", version);
        }

        OkHttp3Utils.postJsonRequest(url, params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String data) throws Exception {
                SuccessRequest(activity, data, url, netListener);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                FailureRequest(activity, request);
            }
        });

    }

    /***************************** APP返回信息处理***********************************/
    private static void SuccessRequest(final Context context, String data, String url, final NetListener netListener) {
        // Shared success path. It prints the body, reads code (required) and msg (optional),
        // toasts, notifies the listener, hides the indicator and finally runs allExitGoLogin.
        System.out.println("后台返回数据" + data);
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement = jsonParser.parse(data);
        // code must be present. A body without it makes getAsString on null throw, and nothing
        // after this line runs.
        String code = jsonElement.getAsJsonObject().get("code").getAsString();
        // msg starts as "" and is replaced only when the member exists, so the msg handed to
        // allExitGoLogin from this path is non-null.
        String msg = "";
        if (jsonElement.getAsJsonObject().get("msg") != null) {
            msg = jsonElement.getAsJsonObject().get("msg").getAsString();
        }
        //"该事件无查看权限" 时不提示
        if (msg == null || !msg.equals("该事件无查看权限")) {
            // Only the toast is skipped for that exact message. The listener, the indicator and
            // the logout and update checks still run.
            ShowUtils.showLogAndToast(data, msg, code, url);
        }

        if (netListener != null) {
            netListener.getRetCodeString(code, data);
        }
        // A null context skips the indicator. A non-null context must be a BaseActivity, or this
        // cast throws ClassCastException inside the callback.
        if (context != null) {
            final BaseActivity activity = (BaseActivity) context;
            activity.hideLodding();
        }
        // Runs after the listener, so the caller handles the code before any logout redirect or
        // update popup.
        allExitGoLogin(context, code, msg, data);

    }

    /**
     * The listener is never told about transport failures here. Only the request is printed, and
     * for a non-null context the indicator is hidden, after the same BaseActivity cast as in
     * SuccessRequest.
     */
    private static void FailureRequest(final Context context, Request request) {
        System.out.println(request.toString());

        if (context != null) {
            final BaseActivity activity = (BaseActivity) context;
            activity.hideLodding();
        }
    }

    /**
     * The two checks are independent, so one reply can both log out and open the update popup. msg
     * must be non-null because equals is called on it. SuccessRequest ensures this, while the
     * inline handlers pass on whatever getAsString returned.
     */
    public static void allExitGoLogin(Context context, String code, String msg, String data) {
        if (msg.equals("登录已失效")) {
            ActivityManager.exit();
            SharedPreferenceUtils.deleteLoginSp(context);
            // Without a context, the application instance starts StartsActivity with
            // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a
            // non-activity context. With a context the flag is not added, so that context should
            // be an Activity.
            if (context == null) {
                MyApplication.getInstance().startActivity(new Intent(MyApplication.getInstance(), StartsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                context.startActivity(new Intent(context, StartsActivity.class));
            }
        }
        // Code "102" makes Gson deserialize the whole body into VersionUpdateBean, whatever msg
        // says.
        if (code.equals("102")) {
            System.out.println("打印监听输出---app版本更新");
            Gson gson = new Gson();
            // Gson leaves members absent from the body as null, so getData may be null.
            // showVersionUpdatePop falls back to defaults in that case.
            VersionUpdateBean bean = gson.fromJson(data, VersionUpdateBean.class);
            showVersionUpdatePop(context, bean);
        }
    }


    /***************************app版本更新*******************************/
    private static void showVersionUpdatePop(Context context, VersionUpdateBean bean) {
        // Defaults apply when the bean or its data is missing: status 2 and empty content, with
        // mUpdateUrl keeping its previous value. The popup is still offered in that case.
        int status = 2;
        String content = "";
        if (bean != null && bean.getData() != null) {
            status = bean.getData().getStatus();
            content = bean.getData().getDesc();
            // This is set before the showing guard below, so a reply that finds a popup already
            // open still changes the address that popup's action will download.
            mUpdateUrl = bean.getData().getUrl();
        }

        // While a popup is showing, a further "102" reply builds nothing, so its new status and
        // content are not displayed.
        if (popWinVersionUpdate == null || !popWinVersionUpdate.isShowing()) {
            popWinVersionUpdate = new PopWinVersionUpdate(context, status, content, new IsSelectListener() {
                @Override
                public void getBoolType(boolean type) {
                    // The boolean from the popup is ignored, so any selection reported through
                    // getBoolType starts the download.
                    getDataVersion(context);
                }
            });
            // status -1 passes false to setOutSideDismiss. Any other status, including the default
            // 2, passes true.
            if (status == -1) {
                popWinVersionUpdate.setOutSideDismiss(false);
            } else {
                popWinVersionUpdate.setOutSideDismiss(true);
            }

            // The popup is shown anchored at the bottom.
            popWinVersionUpdate.setPopupGravity(Gravity.BOTTOM);
            popWinVersionUpdate.showPopupWindow();
        }
    }


    /**
     * Reached only from the update popup. It reads mUpdateUrl at call time, so it downloads the
     * address from the most recent update response that carried data.
     */
    private static void getDataVersion(Context context) {

        ToastUtils.showLong("版本更新");
        DownloadManager manager = DownloadManager.getInstance(context);
        // If the manager reports a download already in progress, it only toasts and returns, so
        // repeated taps do not start a second download.
        if (manager.isDownloading()) {
            ToastUtils.showLong("当前正在后台下载, 请稍等...");
            return;
        }

        // The saved file name is fixed, so every update download uses the same name. The address
        // comes from the shared field, and the notification icon comes from R.drawable.
        manager.setApkName("zendenex.apk")
                .setApkUrl(mUpdateUrl)
                //你需要在 res/drawable 下准备一张通知栏的小图标
                .setSmallIcon(R.drawable.blue_logo)
                .download();
    }

}
