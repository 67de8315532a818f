/*
 * Shows the user's subscriptions as two vertical lists, current ones and overdue ones, loaded once
 * when the screen is created. onCreate sets up the layout, status bar and title, then init binds
 * both RecyclerViews before getData sends the request. The callback parses the JSON reply with
 * Gson, replaces both list fields and hides the empty-state view if either list has entries. It
 * then gives each RecyclerView its own adapter.
 */
package com.zendenex.zendenex.activitys.myactivitys.subscriptions;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.myadapters.MySubscriptionListAdapter;
import com.zendenex.zendenex.beans.mybeans.subscriptionBeans.MySubscriptionListBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;

import java.util.ArrayList;
import java.util.List;

public class MySubscriptionActivity extends BaseActivity {
    /**
     * Empty-state view, shown at the start of every response and hidden only when at least one of
     * the two lists has entries.
     */
    public View layout_bg_default;
    private RecyclerView mRvMain;
    private RecyclerView mRvMain2;
    /**
     * Replaced as a whole by the parsed response, so it can become null if the reply lacks this
     * list.
     */
    private List<MySubscriptionListBean.DataBean.NormalListBean> NormalList = new ArrayList<>();
    private List<MySubscriptionListBean.DataBean.OverdueListBean> OverdueList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_subscription);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        setTitleTV(this, true, "我的订阅", "", null);
        // init must run before getData because the response callback uses the views it looks up.
        init();
        getData();
    }

    private void init(){
        // A span count of 1 makes the grid a single-column list; the setOrientation call repeats
        // the orientation already given to the constructor.
        GridLayoutManager mgr=new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);
        mgr.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager mgr2=new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);
        mgr2.setOrientation(GridLayoutManager.VERTICAL);
        layout_bg_default = (View) findViewById(R.id.layout_bg_default);
        mRvMain = (RecyclerView) findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(mgr);
        mRvMain2 = (RecyclerView) findViewById(R.id.rv_main2);
        mRvMain2.setLayoutManager(mgr2);
    }

    //负责获取网络数据
    private void getData(){
        HttpNet.user_service_list_net(this, new NetListener() {
            @Override
            public void getRetCodeString(String code, String message) {
                // Made visible first, so a non-200 code leaves the empty state showing; for
                // example, with 0 normal and 2 overdue entries, only the second check hides it.
                layout_bg_default.setVisibility(View.VISIBLE);
                if (code.equals("200")) {
                    MySubscriptionListBean bean = new Gson().fromJson(message, MySubscriptionListBean.class);
                    NormalList = bean.getData().getNormal_list();
                    OverdueList = bean.getData().getOverdue_list();
                    if(NormalList!=null&&NormalList.size()>0){
                        layout_bg_default.setVisibility(View.GONE);
                    }
                    if(OverdueList!=null&&OverdueList.size()>0){
                        layout_bg_default.setVisibility(View.GONE);
                    }
                    // Both lists use the same adapter class; each adapter gets one list and null
                    // in the other list's position.
                    mRvMain.setAdapter(new MySubscriptionListAdapter(MySubscriptionActivity.this, NormalList, null));
                    mRvMain2.setAdapter(new MySubscriptionListAdapter(MySubscriptionActivity.this, null, OverdueList));
                }
            }
        });
    }

}
