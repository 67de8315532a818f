/*
 * Lists a company's shareholders in two stacked lists, one for holders with capital and one for
 * those without. init sets up both lists with non-scrolling managers. The "lsc" and "lid" extras
 * then drive a single request whose "200" response replaces both lists. setInfo then attaches an
 * adapter to each list that has entries, and the second section, layout2, is made visible only
 * when its list is non-empty.
 */
package com.zendenex.zendenex.activitys.discoveractivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.discoveradapters.TwoShareholderItemAdapter;
import com.zendenex.zendenex.adapters.discoveradapters.TwoShareholderItemAdapter2;
import com.zendenex.zendenex.beans.discoverbeans.TwoShareholderListBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;
import com.zendenex.zendenex.utils.SetBgUtils;

import java.util.ArrayList;
import java.util.List;

public class TwoShareholderListActivity extends BaseActivity implements View.OnClickListener{
    private ImageView leftBreakImg;
    private LinearLayout layout2;
    private RecyclerView rv_main,rv_main2;
    private String lscStr = "";
    private String lidStr = "";
    /**
     * Both lists start empty; the response overwrites them with whatever the parsed data holds,
     * which may be null.
     */
    List<TwoShareholderListBean.DataBean.ManagerShareholderBean.ListsBean.HasCapitalListsBean> hasCapitalListsBean = new ArrayList<>();
    List<TwoShareholderListBean.DataBean.ManagerShareholderBean.ListsBean.NoCapitalListsBean> noCapitalListsBean = new ArrayList<>();
    List<String> mList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_shareholder_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        init();
        getIntentInfo();
        getData();
    }

    private void init() {
        leftBreakImg = findViewById(R.id.leftBreakImg);
        rv_main = findViewById(R.id.rv_main);
        rv_main2 = findViewById(R.id.rv_main2);
        layout2 = findViewById(R.id.layout2);
        leftBreakImg.setOnClickListener(this);
        GridLayoutManager linearLayoutManager=new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv_main.setLayoutManager(linearLayoutManager);

        GridLayoutManager linearLayoutManager2=new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);
        linearLayoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        rv_main2.setLayoutManager(linearLayoutManager2);

        // This replaces the grid manager set above. Because it reports that it cannot scroll
        // vertically, the list does not scroll on its own.
        rv_main.setLayoutManager( new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return false;
            }
        });
        rv_main2.setLayoutManager( new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return false;
            }
        });
    }

    private void getIntentInfo() {
        Intent intent = getIntent();
        lscStr = intent.getStringExtra("lsc");
        lidStr = intent.getStringExtra("lid");
    }
    /**获取数据*/
    private void getData() {
        HttpNet.corp_corp_structure_net(this,lscStr,lidStr, new NetListener() {
            @Override
            public void getRetCodeString(String code, String info) {
                if(code.equals("200")){
                    TwoShareholderListBean bean = new Gson().fromJson(info,TwoShareholderListBean.class);
                    // Both lists come from the same nested lists object, and setInfo runs only
                    // after both have been assigned.
                    hasCapitalListsBean = bean.getData().getManager_shareholder().getLists().getHas_capital_lists();
                    noCapitalListsBean = bean.getData().getManager_shareholder().getLists().getNo_capital_lists();
                    setInfo();
                }
            }
        });
    }

    private void setInfo() {
        // A null or empty list leaves its RecyclerView without an adapter; the selection callbacks
        // passed to the adapters do nothing.
        if(hasCapitalListsBean!=null && hasCapitalListsBean.size()>0){
            rv_main.setAdapter(new TwoShareholderItemAdapter(this, hasCapitalListsBean, new PopSelectCancelListener() {
                @Override
                public void getSelectCancelInfo(String selectId) {
                }
            }));
        }
        if(noCapitalListsBean!=null && noCapitalListsBean.size()>0){
            // layout2 wraps the no-capital section and is revealed only here. For example, a
            // company whose every holder has capital leaves it in its layout state.
            layout2.setVisibility(View.VISIBLE);
            rv_main2.setAdapter(new TwoShareholderItemAdapter2(this, noCapitalListsBean, new PopSelectCancelListener() {
                @Override
                public void getSelectCancelInfo(String selectId) {
                }
            }));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // The back arrow is the only view registered with this listener, so it is the only
            // case handled.
            case R.id.leftBreakImg:
                finish();
                break;
        }
    }
}
