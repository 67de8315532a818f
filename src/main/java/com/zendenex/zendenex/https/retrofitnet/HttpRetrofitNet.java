/*
 * Sends the resource-list request asynchronously through the ApiService from RetrofitHttp. It
 * shows the BaseActivity loading indicator first and hides it on success or failure. A non-null
 * body is turned back into JSON and handed to the NetListener with its code.
 */
package com.zendenex.zendenex.https.retrofitnet;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.interfaces.NetListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpRetrofitNet {

    /**
     * The context is cast to BaseActivity, so callers must pass one. Retrofit drops null query
     * values, so only is_strict = "1" is sent.
     */
    public static void pick_tm_resource_list_net(Context mContext, NetListener netListener) {

        ((BaseActivity) mContext).showLodding();

        final Map<String, String> params = new HashMap<>();
        final Call<Object> call = RetrofitHttp.getInstance(mContext).pick_tm_resource_list_url(null,null,"1");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                String data = new Gson().toJson(response.body());
                if (response.body() != null) {
                    // Passes the top-level code value first and the whole JSON text second.
                    netListener.getRetCodeString(new JsonParser().parse(data).getAsJsonObject().get("code").getAsString(), data);
                }
                ((BaseActivity) mContext).hideLodding();
            }

            // Network or conversion failures only hide the indicator; the listener is not called.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ((BaseActivity) mContext).hideLodding();
            }
        });

    }

    public static void pick_tm_resource_list_net_rxjava(Context mContext, NetListener netListener) {

    }

}
