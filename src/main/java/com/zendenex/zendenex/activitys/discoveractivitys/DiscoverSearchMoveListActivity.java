/*
 * Shows the friend-list results for a search text passed in the intent, with no paging. init finds
 * the views and calls getIntentInfo to fill the search text. onCreate then makes one request,
 * whose result replaces mList and installs a new adapter that also receives the type and query
 * strings.
 */
package com.zendenex.zendenex.activitys.discoveractivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.discoveradapters.DiscoverSearchMoveListItemAdapter;
import com.zendenex.zendenex.beans.discoverbeans.DiscoverSearchMoveFriendListBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverSearchMoveListActivity extends BaseActivity implements View.OnClickListener{

    private ImageView leftBreakImg;
    private TextView tv_search;
    private RecyclerView rv_main;

    /**
     * Overwritten directly by the intent's "typeStr" extra, so it is null when that extra is
     * missing.
     */
    String th_typeStr = "all";
    String etSearchStr = "";
    String page = "";
    private List<DiscoverSearchMoveFriendListBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_search_move_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);

        init();

        getDataSearchList();
    }

    private void init() {
        rv_main = findViewById(R.id.rv_main);
        leftBreakImg = findViewById(R.id.leftBreakImg);
        tv_search = findViewById(R.id.tv_search);

        leftBreakImg.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv_main.setLayoutManager(manager);

        // Runs after the views are found because it writes the query into tv_search.
        getIntentInfo();


    }

    private void getIntentInfo(){
        Intent intent = getIntent();
        etSearchStr = intent.getStringExtra("etSearch");
        th_typeStr = intent.getStringExtra("typeStr");
        tv_search.setText(etSearchStr);
    }

    private void getDataSearchList(){
        // Sends the trimmed search text and an empty second string; only a "200" code changes the
        // screen.
        HttpNet.receive_user_group_friend_list_net(this,tv_search.getText().toString().trim(),"",new NetListener(){
            @Override
            public void getRetCodeString(String retCode, String str) {
                if(retCode.equals("200")) {
                    DiscoverSearchMoveFriendListBean bean = new Gson().fromJson(str,DiscoverSearchMoveFriendListBean.class);
                    if(bean!=null && bean.getData()!=null) {
                        // The response list replaces mList outright; if the response or its data
                        // is null, the current list is cleared instead.
                        mList = bean.getData();
                    }else{
                        if(mList!=null){
                            mList.clear();
                        }
                    }
                    // A fresh adapter is set on every successful response, even when the list is
                    // empty, so the view always shows the latest result.
                    rv_main.setAdapter(new DiscoverSearchMoveListItemAdapter(DiscoverSearchMoveListActivity.this, mList, th_typeStr, etSearchStr));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both the back arrow and the search text finish the activity.
        switch (v.getId()){
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.tv_search:
                finish();
                break;

            default:
        }
    }
}
