/*
 * Builds an OkHttp client with 15-second timeouts and three interceptors, wraps it in a Retrofit,
 * and hands out ApiService proxies from it. getInstance creates the Retrofit lazily on first use.
 * getRetrofit builds a fresh client each time it is called and overwrites both cached fields. The
 * header interceptor reads the saved login data on every request and, when it is present, copies
 * its two keys into the static fields before adding them as headers.
 */
package com.zendenex.zendenex.https.retrofitnet;

import android.content.Context;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.zendenex.zendenex.MyApplication;
import com.zendenex.zendenex.https.okhttpnet.OkHttp3Utils;
import com.zendenex.zendenex.utils.NetUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHttp {

    /**
     * All three are milliseconds: 15*1000 = 15000 ms, or 15 seconds.
     */
    public static final int READ_TIME_OUT = 15*1000;
    public static final int CONNECT_TIME_OUT = 15*1000;
    public static final int WRITE_TIME_OUT = 15*1000;

    private static ApiService mApiService;
    private static OkHttpClient mClient;
    private static Retrofit mRetrofit;

    /**
     * Holds the last values copied from the login data; only the header interceptor writes them,
     * and every request shares them.
     */
    private static String authKey = "";
    private static String sessionId = "";

    public static Retrofit getRetrofit() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // OkHttp runs application interceptors in the order they are added, so the logger sees
        // each request before the header interceptor changes it.
        builder.readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(getLoggerInterceptor())//添加日志拦截器
                .addInterceptor(OkHttp3Utils.serverSetting());

        //添加公共参数拦截器
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Without saved login data, the request goes out unchanged.
                if (SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData() == null) {
                    return chain.proceed(chain.request());
                }

                authKey = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getAuthKey();

                sessionId = SharedPreferenceUtils.getLoginSp(MyApplication.getInstance()).getData().getSessionId();

                Request.Builder requestBuilder = chain.request().newBuilder()
                        .addHeader("authKey", authKey)
                        .addHeader("sessionId", sessionId)
                        .addHeader("Content-Type", "text/html;charset:utf-8");

                Request request = requestBuilder.build();
                Logger.e("添加的头部信息为：" + request.headers().names());
                return chain.proceed(request);
            }
        });

        mClient = builder.build();

        // Gson converts bodies, and the RxJava2 adapter makes the Observable return type in
        // ApiService work.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(ApiService.address_url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mClient)
                .build();
        return mRetrofit;
    }

    //日志拦截器
    private static HttpLoggingInterceptor getLoggerInterceptor() {
        // BODY logs request and response lines, headers and bodies.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

                Log.e("ApiUrl------>", message);
            }

        });
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }

    public static ApiService getInstance(Context mContext) {

        // Being offline is only printed; the call carries on.
        if (!NetUtils.isConnected(MyApplication.getInstance())) {
            System.out.println("当前网络连接失败");
        }
        if (mRetrofit == null) {
            mRetrofit = getRetrofit();
        }
        // Creates a new proxy on every call, while the Retrofit behind it is reused.
        mApiService = mRetrofit.create(ApiService.class);
        return mApiService;
    }

}
