/*
 * Parses a fixed JSON sample with Gson into a TestBean and shows its name, age and info strings in
 * three text views.
 */
package com.zendenex.zendenex.activitys;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.TestBean;

public class TestActivity extends AppCompatActivity {

    private TextView textView1, textView2, textView3;
    /**
     * The sample has only the nameStr and ageStr keys.
     */
    private String jsonStr = "{\"nameStr\":\"testname\",\"ageStr\":\"20\"}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);
        textView3 = findViewById(R.id.textView3);

        Gson gson = new Gson();
        TestBean bean = gson.fromJson(jsonStr, TestBean.class);
        textView1.setText(bean.getNameStr());
        textView2.setText(bean.getAgeStr());
        // The third view stays empty when the info string equals "info", and otherwise shows that
        // string.
        textView3.setText(bean.getInfoStr().equals("info")?"":bean.getInfoStr());
    }
}
