/*
 * Lists the user's delivery addresses from address_list_net in a RecyclerView and shows
 * layout_bg_default when the list is empty. The list is fetched again in every onResume and after
 * a RESULT_OK or result code 2 from a child page. Each fetch replaces the adapter with a new
 * AddressListAdapter. The title bar's right button opens MyAccountAddAddressActivity, and an
 * "addressType" of 2 from the intent changes both the title and the add page.
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.myadapters.AddressListAdapter;
import com.zendenex.zendenex.beans.mybeans.AddressGoodsBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BarRightClickListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表页
 */
public class MyAccountAddressListActivity extends BaseActivity implements BarRightClickListener {
    //控件
    private View layout_bg_default;
    private RecyclerView mRvMain;
    private SmartRefreshLayout refreshLayout;
    /**
     * Replaced by the server list on each successful load, not appended to.
     */
    private List<AddressGoodsBean.DataBean> mList = new ArrayList<>();
    /**
     * A value of 2 changes the title to "修改地址" and is passed to the adapter and to the add page.
     * Any other value uses the default flow.
     */
    private int th_addressType = 1;
    public static int REQUEST_ADD_ADDRESS_NUMBER = 0x01;
    public static int REQUEST_UPDATE_ADDRESS_NUMBER = 0x02;
    /**
     * 虚函数
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_address_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        setTitleTV2(this,true,"收货地址","新增地址",false,this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData("");
    }

    private void init(){
        th_addressType = getIntent().getIntExtra("addressType",1);
        if(th_addressType ==2){
            setTle("修改地址");
        }
        mRvMain = findViewById(R.id.rv_main);
        layout_bg_default = findViewById(R.id.layout_bg_default);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setRefreshFooter(mClassicsFooter);
        // Pull-to-refresh and load-more are both off, so reloads come only from onResume and
        // onActivityResult.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

    }

    /**
     * 获取地址列表数据
     */
    private void getData(final String addressId){
        HttpNet.address_list_net(this, new NetListener() {
            @Override
            public void getRetCodeString(String msg, String retString) {
                if(msg.equals("200")){
                    AddressGoodsBean mDate = new Gson().fromJson(retString, AddressGoodsBean.class);
                    mList = mDate.getData();
                    // A null or empty list shows the placeholder view. The adapter is still set
                    // with that list.
                    if(mList !=null && mList.size()>0){
                        layout_bg_default.setVisibility(View.GONE);
                    }else {
                        layout_bg_default.setVisibility(View.VISIBLE);
                    }
                    AddressListAdapter mAdapter = new AddressListAdapter(MyAccountAddressListActivity.this, mList, th_addressType);
                    mRvMain.setAdapter(mAdapter);

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            //新增地址页面刷新事件
            if(requestCode == REQUEST_ADD_ADDRESS_NUMBER ){
                getData("");
            }
            // For an update, the addressId from the child page is passed back to this page's own
            // caller with RESULT_OK. The caller receives it only when this page finishes.
            if(requestCode ==REQUEST_UPDATE_ADDRESS_NUMBER){
                getData(data.getStringExtra("addressId"));

                //数据回传
                Intent intent = new Intent();
                intent.putExtra("addressId",data.getStringExtra("addressId"));
                setResult(RESULT_OK, intent);//addressId
            }

        }
        // Result code 2 is a separate reply from the update page. It reloads the list but sets no
        // result for this page.
        if(resultCode ==2){
            //修改地址页面回调
            if(requestCode ==REQUEST_UPDATE_ADDRESS_NUMBER){
                getData(data.getStringExtra("addressId"));
            }
        }
    }

    @Override
    public void onBarRightClick() {
        // Both branches use REQUEST_ADD_ADDRESS_NUMBER, so a RESULT_OK from the add page always
        // triggers a reload in onActivityResult. Only the "addressType" extra differs.
        if(th_addressType ==2){
            Intent intent = new Intent(this,MyAccountAddAddressActivity.class);
            intent.putExtra("addressType",2);
            startActivityForResult(intent,REQUEST_ADD_ADDRESS_NUMBER);

        }else {
            startActivityForResult(new Intent(this,MyAccountAddAddressActivity.class),
                    REQUEST_ADD_ADDRESS_NUMBER);
        }
    }
}
