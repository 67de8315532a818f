/*
 * Fills a list with twelve placeholder titles and passes it to MyTab through its static setTabs
 * method. It also looks up the tab view from the layout, and its click handler has no cases.
 */
package com.zendenex.zendenex.activitys.discoveractivitys;

import android.os.Bundle;
import android.view.View;

import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.customs.MyTab;
import com.zendenex.zendenex.utils.SetBgUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTabActivity extends BaseActivity implements View.OnClickListener{

    private List<String> listTabs = new ArrayList<>();
    private MyTab customs_my_tab;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tab);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);

        init();
    }

    private void init() {
        // Indexes 0 to 11 give the labels "标题1" to "标题12".
        for(int i=0;i<12;i++){
            listTabs.add("标题"+(i+1));
        }
        customs_my_tab = findViewById(R.id.customs_my_tab);

        MyTab.setTabs(listTabs);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            default:
        }
    }
}
