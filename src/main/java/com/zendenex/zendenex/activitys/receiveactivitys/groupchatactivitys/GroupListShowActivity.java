/*
 * Lists the user's groups in a one-column list and filters them live by name. Each resume fetches
 * the full list into mList and shows it. Every change to the search box rebuilds the adapter,
 * either from mShowList (the trimmed substring matches) or from mList when the box is blank.
 * Pull-to-refresh and load-more are both turned off, so the resume fetch is the only way the list
 * reloads.
 */
package com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.receiveadapters.groupchatapters.GroupListShowAdapter;
import com.zendenex.zendenex.beans.receivebeans.groupchatbeans.GroupListShowBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class GroupListShowActivity extends BaseActivity implements View.OnClickListener {

    private ImageView leftBreakImg;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRvMain;
    private EditText et_search_list;
    /**
     * Latest list from the server. Gson may leave it null, which is why the readers check it.
     */
    private List<GroupListShowBean.DataBean> mList = new ArrayList<>();
    /**
     * Search results, rebuilt from mList on every non-blank change to the search box.
     */
    private List<GroupListShowBean.DataBean> mShowList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list_show);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void init() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(GroupListShowActivity.this, 1, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        refreshLayout = findViewById(R.id.refreshLayout);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setRefreshFooter(mClassicsFooter);
        // Refresh header and footer are attached but stay inactive, since both gestures are
        // disabled.
        refreshLayout.setEnableRefresh(false);//下拉刷新
        refreshLayout.setEnableLoadmore(false);//上拉加载
        leftBreakImg = findViewById(R.id.leftBreakImg);
        et_search_list = findViewById(R.id.et_search_list);
        leftBreakImg.setOnClickListener(this);
        mRvMain = findViewById(R.id.rv_main);
        mRvMain.setLayoutManager(gridLayoutManager);

        et_search_list.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before any data has arrived does nothing.
                if (mList != null) {
                    // Text with only spaces counts as blank and shows the full list.
                    if (s.toString().trim().length() > 0) {//搜索框内有字符
                        mShowList.clear();
                        for (int i = 0; i < mList.size(); i++) {
                            // The match is a case-sensitive substring check on the trimmed text.
                            // With groups "Team A", "Team B" and "Work", typing " Team " keeps the
                            // first two.
                            if (mList.get(i).getGroup_name().contains(s.toString().trim())) {
                                mShowList.add(mList.get(i));
                            }
                        }
                        // A new adapter is created on each keystroke instead of notifying the old
                        // one.
                        mRvMain.setAdapter(new GroupListShowAdapter(GroupListShowActivity.this, mShowList));
                    } else {
                        mRvMain.setAdapter(new GroupListShowAdapter(GroupListShowActivity.this, mList));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getData() {
        HttpNet.receive_user_group_list_net(GroupListShowActivity.this, new NetListener() {
            @Override
            public void getRetCodeString(String declareCode, String jData) {
                if (declareCode.equals("200")) {
                    GroupListShowBean groupListShowBean = new Gson().fromJson(jData, GroupListShowBean.class);
                    // Replaces mList with a new list object. Later filtering reads this one.
                    mList = groupListShowBean.getData();
                    if (mList != null) {
                        // After every reload the full list is shown, even if the search box still
                        // holds text.
                        mRvMain.setAdapter(new GroupListShowAdapter(GroupListShowActivity.this, mList));
                    }
                }
            }
        });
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
