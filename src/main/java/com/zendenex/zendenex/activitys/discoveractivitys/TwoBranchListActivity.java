/*
 * Shows the branch entries of a company structure. onCreate binds the views, reads the "lsc" and
 * "lid" intent extras and then requests the structure through HttpNet. A "200" reply is parsed
 * with Gson, and data.branch.lists is shown in a one-column vertical grid. The back image finishes
 * the activity.
 */
package com.zendenex.zendenex.activitys.discoveractivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.discoveradapters.TwoBranchItemAdapter;
import com.zendenex.zendenex.beans.discoverbeans.TwoShareholderListBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;
import com.zendenex.zendenex.utils.SetBgUtils;

import java.util.ArrayList;
import java.util.List;

public class TwoBranchListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView leftBreakImg;

    private RecyclerView rv_main;

    private LinearLayout layout2;

    /**
     * The "" defaults are overwritten in getIntentInfo() by the extras, which are null when the
     * caller did not set them.
     */
    private String lscStr = "", lidStr = "";

    /**
     * Replaced wholesale by the list from the parsed response rather than filled in place.
     */
    List<TwoShareholderListBean.DataBean.BranchBean.ListsBeanX> BranchBeanList = new ArrayList<>();
    List<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_branch_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(TwoBranchListActivity.this, true);
        init();
        getIntentInfo();
        getData();
    }

    private void init() {
        leftBreakImg = findViewById(R.id.leftBreakImg);
        rv_main = findViewById(R.id.rv_main);
        layout2 = findViewById(R.id.layout2);
        leftBreakImg.setOnClickListener(this);

        // A grid with one column lays rows out like a vertical list; setOrientation repeats the
        // orientation already given to the constructor.
        GridLayoutManager manager=new GridLayoutManager(this,1, GridLayoutManager.VERTICAL,false);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv_main.setLayoutManager(manager);
    }

    /**
     * Must run before getData(), which sends these two values with the request.
     */
    private void getIntentInfo() {
        Intent intent = getIntent();
        lscStr = intent.getStringExtra("lsc");
        lidStr = intent.getStringExtra("lid");
    }

    private void getData() {
        HttpNet.corp_corp_structure_net(TwoBranchListActivity.this, lscStr, lidStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retStr) {
                // Replies with any other code are ignored, so the list keeps no adapter and stays
                // blank.
                if (retCode.equals("200")) {
                    TwoShareholderListBean twoShareholderListBean = new Gson().fromJson(retStr, TwoShareholderListBean.class);
                    BranchBeanList = twoShareholderListBean.getData().getBranch().getLists();
                    setInfo();
                }
            }
        });
    }

    private void setInfo() {
        // An adapter is set only when there is at least one branch, so a null or empty list leaves
        // rv_main blank. The cancel listener passed in does nothing.
        if (BranchBeanList!=null&&BranchBeanList.size()>0) {
            TwoBranchItemAdapter twoBranchItemAdapter = new TwoBranchItemAdapter(this, BranchBeanList, new PopSelectCancelListener() {
                @Override
                public void getSelectCancelInfo(String retStr) {
                }
            });
            rv_main.setAdapter(twoBranchItemAdapter);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBreakImg:
                finish();
                break;
        }
    }
}
