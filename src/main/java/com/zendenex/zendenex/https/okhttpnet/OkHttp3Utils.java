/*
 * Sends HTTP requests through one lazily built OkHttpClient and delivers every result on the main
 * thread. Each public method builds a Request (a JSON body, a query string, a form or a multipart
 * body) and hands it to enqueue. enqueue runs the request asynchronously and posts the callback
 * through mHandler. For every call, the client's interceptors run in the order they were added:
 * the first adds authKey and sessionId from the saved login, and the second can redirect the
 * request to the server named by the zendenex.server system property.
 */
package com.zendenex.zendenex.https.okhttpnet;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.beans.LoginInfo_alyBean;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：JSON、表单、GET、PUT、DELETE、文件上传。登录后的请求都带上 authKey 和 sessionId，
 * 结果在主线程回调。
 */
public class OkHttp3Utils {

    /**
     * 系统属性 zendenex.server（如 http://127.0.0.1:8080）把每个请求改发到这台服务器，路径不变；
     * 未设置时用代码里的地址。
     */
    public static final String SERVER_PROPERTY = "zendenex.server";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient mClient;
    /**
     * Bound to the main looper, so callbacks posted here run on the UI thread.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface DataCallBack {
        /**
         * requestSuccess may throw; enqueue catches anything it throws and reports it through
         * requestFailure instead.
         */
        void requestSuccess(String result) throws Exception;

        void requestFailure(Request request, IOException e);
    }

    /**
     * Synchronized so that concurrent first calls build only one client. Both interceptors read
     * their inputs on every request, so the client never needs rebuilding after login or a
     * property change.
     */
    private static synchronized OkHttpClient getClient() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder builder = chain.request().newBuilder();
                            // The login is re-read for each request, so logging in or out takes
                            // effect on the next call. Without login data, neither header is
                            // added.
                            LoginInfo_alyBean.DataBean data = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData();
                            if (data != null) {
                                // Null fields become empty strings, because OkHttp's header()
                                // rejects null values.
                                builder.header("authKey", data.getAuthKey() == null ? "" : data.getAuthKey());
                                builder.header("sessionId", data.getSessionId() == null ? "" : data.getSessionId());
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .addInterceptor(serverSetting())
                    .build();
        }
        return mClient;
    }

    /**
     * 按 zendenex.server 改写请求的协议、主机和端口。
     */
    public static Interceptor serverSetting() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String server = System.getProperty(SERVER_PROPERTY);
                // An unset, empty or unparsable property leaves target null, and the request goes
                // out unchanged.
                HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
                if (target == null) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        };
    }

    public static void postJsonRequest(String url, Map<String, ?> params, DataCallBack callBack) {
        enqueue(new Request.Builder().url(url).post(jsonBody(params)).build(), callBack);
    }

    public static void getJsonRequest(String url, HashMap<String, Object> params, DataCallBack callBack) {
        // Entries with null values are skipped. Others are converted with String.valueOf and
        // percent-encoded, for example page=2 becomes ?page=2.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    public static void putJsonRequest(String url, HashMap<String, Object> params, DataCallBack callBack) {
        enqueue(new Request.Builder().url(url).put(jsonBody(params)).build(), callBack);
    }

    public static void deleteJsonRequest(String url, HashMap<String, Object> params, DataCallBack callBack) {
        // Sends DELETE with a JSON body built the same way as for POST and PUT.
        enqueue(new Request.Builder().url(url).delete(jsonBody(params)).build(), callBack);
    }

    public static void postFormRequest(String url, HashMap<String, String> params, DataCallBack callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are dropped rather than sent as empty fields.
                if (entry.getValue() != null) {
                    builder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        enqueue(new Request.Builder().url(url).post(builder.build()).build(), callBack);
    }

    /**
     * 上传：值为已存在文件路径的参数作为文件发送，其余作为文本。
     */
    public static void formDataJsonRequest(String url, HashMap<String, String> params, DataCallBack callBack) {
        formData(url, params, null, callBack);
    }

    /**
     * 上传：fileKey 对应的值是文件路径。
     */
    public static void formDataJsonRequest(String url, HashMap<String, String> params, String fileKey, DataCallBack callBack) {
        formData(url, params, fileKey, callBack);
    }

    public static void formDataJsonRequest_event(String url, String fileKey, HashMap params, DataCallBack callBack) {
        formData(url, params, fileKey, callBack);
    }

    private static void formData(String url, Map<?, ?> params, String fileKey, DataCallBack callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            String key = String.valueOf(entry.getKey());
            // A null value becomes "", and new File("") is not a file, so it is sent as an empty
            // text part.
            String value = entry.getValue() == null ? "" : String.valueOf(entry.getValue());
            File file = new File(value);
            // Without fileKey, any value naming an existing file becomes a file part. With
            // fileKey, only that key is sent as a file, whatever its value.
            boolean isFile = fileKey == null ? file.isFile() : key.equals(fileKey);
            if (isFile) {
                // The content type is guessed from the file name, for example "a.png" gives
                // "image/png". Unknown names fall back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                builder.addFormDataPart(key, file.getName(),
                        RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
            } else {
                builder.addFormDataPart(key, value);
            }
        }
        enqueue(new Request.Builder().url(url).post(builder.build()).build(), callBack);
    }

    private static RequestBody jsonBody(Map<String, ?> params) {
        // Null params are serialized as "{}".
        return RequestBody.create(JSON, new Gson().toJson(params == null ? new HashMap<String, Object>() : params));
    }

    /**
     * Every request method ends here.
     */
    private static void enqueue(final Request request, final DataCallBack callBack) {
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.requestFailure(request, e);
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's thread, because string() blocks and the body can be
                // consumed only once. Any HTTP status, including error codes, reaches
                // requestSuccess with its body.
                final String body = response.body() == null ? "" : response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack == null) {
                            return;
                        }
                        try {
                            callBack.requestSuccess(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Exceptions that are not IOExceptions are wrapped so that they fit
                            // requestFailure's parameter type.
                            callBack.requestFailure(request, e instanceof IOException ? (IOException) e : new IOException(e));
                        }
                    }
                });
            }
        });
    }
}
