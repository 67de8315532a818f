/*
 * One screen per level of the region picker. It reads the parent id "fid" and the chosen path
 * "name" from the intent, asks district_dict_lists_net for that level's entries, and shows them in
 * a list whose adapter receives the path so far.
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.myadapters.SelectAddressListAdapter1;
import com.zendenex.zendenex.beans.mybeans.AllAddressListBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-地区：一级一屏地选择。"fid" 为上一级的 id，首屏不带 fid，列出最顶层（国家）；
 * "name" 为已选的路径（"-中国-浙江省"）。选到最后一级后由 SelectAddressListAdapter1
 * 把 "中国-浙江省-杭州市…" 交回 MyAccountMoveActivity。
 */
public class MyAccountSelectAddressActivity1 extends BaseActivity {
    private RecyclerView mRvMain;
    /**
     * Starts as an empty list so the adapter never receives null.
     */
    private List<AllAddressListBean.DataBean> mList = new ArrayList<>();
    private String fid;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_select_address1);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(this, true, "选择地区", "", null);

        fid = getIntent().getStringExtra("fid");
        name = getIntent().getStringExtra("name");
        // Without a path, as on the first screen, name becomes "", so the adapter always gets a
        // non-null string.
        if (name == null) {
            name = "";
        }
        mRvMain = findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        getData();
    }

    private void getData() {
        HttpNet.district_dict_lists_net(this, fid, null, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String msg) {
                // For any code other than "200", no adapter is set and the list stays blank.
                if (retCode.equals("200")) {
                    AllAddressListBean bean = new Gson().fromJson(msg, AllAddressListBean.class);
                    // When the reply has no data, the list stays empty, but the adapter is still
                    // set so an empty list is shown.
                    if (bean.getData() != null) {
                        mList = bean.getData();
                    }
                    mRvMain.setAdapter(new SelectAddressListAdapter1(MyAccountSelectAddressActivity1.this, mList, name));
                }
            }
        });
    }
}
