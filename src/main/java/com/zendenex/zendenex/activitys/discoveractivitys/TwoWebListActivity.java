/*
 * Shows a company's website entries in one list. The "lsc" and "lid" extras and a page number go
 * into one request. A "200" response replaces the list and calls setInfo, which attaches the
 * adapter. init must run before getData, because the callback uses rv_main.
 */
package com.zendenex.zendenex.activitys.discoveractivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.discoveradapters.TwoWebItemAdapter;
import com.zendenex.zendenex.beans.discoverbeans.TwoWebListBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;
import com.zendenex.zendenex.utils.SetBgUtils;

import java.util.ArrayList;
import java.util.List;

public class TwoWebListActivity extends BaseActivity implements View.OnClickListener{
    private ImageView leftBreakImg;
    private RecyclerView rv_main;
    private String lscStr = "";
    private String lidStr = "";
    /**
     * Page number for the request; it starts at 1, and getData concatenates it onto an empty
     * string, so 1 is sent as "1".
     */
    private int pageInt = 1;//分页用
    List<TwoWebListBean.DataBean.HandleDataBean> webHandleDataBeanList = new ArrayList<>();
    List<String> mList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_web_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        init();
        getIntentInfo();
        getData();
    }

    private void init() {
        leftBreakImg = findViewById(R.id.leftBreakImg);
        rv_main = findViewById(R.id.rv_main);
        leftBreakImg.setOnClickListener(this);
        // A grid with one span in vertical orientation lays the items out as a single column.
        GridLayoutManager linearLayoutManager=new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_main.setLayoutManager(linearLayoutManager);
    }

    private void getIntentInfo() {
        Intent intent = getIntent();
        lscStr = intent.getStringExtra("lsc");
        lidStr = intent.getStringExtra("lid");
    }
    /**获取数据*/
    private void getData() {
        HttpNet.corp_website_net(this,lscStr,lidStr,""+pageInt, new NetListener() {
            @Override
            public void getRetCodeString(String code, String info) {
                if(code.equals("200")){
                    TwoWebListBean bean = new Gson().fromJson(info,TwoWebListBean.class);
                    // handle_data replaces the list wholesale rather than being appended to the
                    // current contents.
                    webHandleDataBeanList = bean.getData().getHandle_data();
                    setInfo();
                }
            }
        });
    }

    private void setInfo() {
        // With a null or empty result no adapter is set, so the list stays blank; the item
        // callback does nothing.
        if(webHandleDataBeanList!=null && webHandleDataBeanList.size()>0){
            rv_main.setAdapter(new TwoWebItemAdapter(this, webHandleDataBeanList, new PopSelectCancelListener() {
                @Override
                public void getSelectCancelInfo(String selectId) {

                }
            }));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.leftBreakImg:
                finish();
                break;
        }
    }
}
