/*
 * Posts an empty parameter map as a JSON request to a fixed endpoint as soon as the screen is
 * created. It prints the response body on success, or the request on failure, to standard output,
 * and updates no views.
 */
package com.zendenex.zendenex.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.https.okhttpnet.OkHttp3Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class test extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // The map has no entries, so the request carries no parameters. Both callbacks only print,
        // so the screen never shows the outcome.
        OkHttp3Utils.postJsonRequest("http://192.168.1.117:8080/user", params, new OkHttp3Utils.DataCallBack() {
            @Override
            public void requestSuccess(String result) throws Exception {
                System.out.println("request_success=" + result);
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                System.out.println("request_failure=" + request.toString());
            }
        });
    }
}
