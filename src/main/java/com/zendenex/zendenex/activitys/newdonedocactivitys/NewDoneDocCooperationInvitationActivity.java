/*
 * Shows the members who cooperate on one document, named by the qcidStr extra, and lets the user
 * change a member's role or remove a member. getData reloads the member list on every resume and
 * after each successful role change or removal. Each reload replaces mList and the adapter and
 * sets which invite button is visible. Tapping a member with a non-empty auth list opens a popup,
 * and the index picked there is looked up in that member's auth list to choose between the role
 * call and the removal call. Both invite buttons open the next invitation screen with the same
 * qcidStr.
 */
package com.zendenex.zendenex.activitys.newdonedocactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zendenex.zendenex.ActivityManager;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.newdoneadapters.CooperationInvitationAdapter;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneCooperationInvitationBean;
import com.zendenex.zendenex.customs.donesdoc.PopWinDoneDocCooperationSelect;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListsListener;
import com.zendenex.zendenex.interfaces.IsSelectTypeListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewDoneDocCooperationInvitationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView leftBreakImg;
    private TextView tv_name, tv_num, tv_submit, tv_submit2;
    private LinearLayout layout_submit;
    private SwipeRecyclerView mRvMain;

    private String qcidStr = "";
    /**
     * Replaced whole by each successful reply. Item clicks index into it by adapter position,
     * which matches the adapter built from the same list.
     */
    private List<NewDoneCooperationInvitationBean.DataBean.CooperationBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_doc_cooperation_invitation);
        SetBgUtils.setAndroidNativeLightStatusBarsss(NewDoneDocCooperationInvitationActivity.this, true);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, so member changes made on the invitation
        // screen appear here.
        getData();
    }

    private void init() {
        mRvMain = (SwipeRecyclerView) findViewById(R.id.rv_main);
        leftBreakImg = (ImageView) findViewById(R.id.leftBreakImg);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_num = (TextView) findViewById(R.id.tv_num);
        layout_submit = (LinearLayout) findViewById(R.id.layout_submit);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit2 = (TextView) findViewById(R.id.tv_submit2);

        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        mRvMain.setLongPressDragEnabled(false); // 长按拖拽，默认关闭。

        mRvMain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int adapterPosition) {
                // A member whose auth list is null or empty gets no popup, so tapping that row
                // does nothing.
                if (mList.get(adapterPosition).getAuth()!=null && mList.get(adapterPosition).getAuth().size()>0){
                    PopWinDoneDocCooperationSelect popWinDoneCooperationSelect = new PopWinDoneDocCooperationSelect(NewDoneDocCooperationInvitationActivity.this,
                            "2",
                            mList.get(adapterPosition).getAuth(),
                            mList.get(adapterPosition).getIs_owner(),
                            mList.get(adapterPosition).getType_name(), new IsSelectTypeListener() {
                        @Override
                        public void getIntType(int intType) {
                            // intType is an index into this member's auth list. The entry "-2"
                            // takes the remove/quit path. Any other entry is sent as the role.
                            if (mList.get(adapterPosition).getAuth().get(intType).equals("-2")){
                                getDataDelAuth(mList.get(adapterPosition).getId(), mList.get(adapterPosition).getQuit());
                            }else {
                                //1:管理员 2：读写权限 3:查看权限
                                getDataSetAuth(mList.get(adapterPosition).getId(), mList.get(adapterPosition).getAuth().get(intType));
                            }
                        }
                    });
                    popWinDoneCooperationSelect.setOutSideDismiss(true);
                    popWinDoneCooperationSelect.setPopupGravity(Gravity.BOTTOM);
                    popWinDoneCooperationSelect.showPopupWindow();
                }
            }
        });
        leftBreakImg.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_submit2.setOnClickListener(this);

    }

    //获取成员列表
    private void getData() {
        Intent intent = getIntent();
        // The name and qcidStr are read from the launching intent before the request goes out.
        // qcidStr is therefore set before either invite button can pass it on.
        tv_name.setText(intent.getStringExtra("nameStr"));
        qcidStr = intent.getStringExtra("qcidStr");
        HttpNet.doc_work_content_cooperation_lists_net(this, qcidStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retData) {
                if (retCode.equals("200")) {
                    Gson gson = new Gson();
                    NewDoneCooperationInvitationBean newDoneCooperationInvitationBean = gson.fromJson(retData, NewDoneCooperationInvitationBean.class);
                    mList = newDoneCooperationInvitationBean.getData().getCooperation();
                    // The button layout follows the member count. With one member, layout_submit
                    // shows; with more than one, tv_submit2 shows along with a count of the others
                    // (for example, 4 members give 3). A null or empty list runs neither branch
                    // and leaves visibility as it was.
                    if (mList != null && mList.size() == 1) {
                        layout_submit.setVisibility(View.VISIBLE);
                        tv_submit2.setVisibility(View.GONE);
                    }
                    if (mList != null && mList.size() > 1) {
                        layout_submit.setVisibility(View.GONE);
                        tv_submit2.setVisibility(View.VISIBLE);
                        tv_num.setText("与" + (mList.size()-1) + "位成员一起搞定");
                    }
                    //is_owner为1且type为3时隐藏邀请按钮
                    if (mList != null) {
                        // This runs after the count checks, so it overrides them: any single
                        // matching member hides both buttons.
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).getIs_owner()==1 && mList.get(i).getType()==3){
                                layout_submit.setVisibility(View.GONE);
                                tv_submit2.setVisibility(View.GONE);
                            }
                        }
                    }

                    // The adapter's selection callback does nothing; role and removal actions go
                    // through the item click listener set in init.
                    mRvMain.setAdapter(new CooperationInvitationAdapter(NewDoneDocCooperationInvitationActivity.this, mList,"文档类型",new IsSelectListsListener() {
                        @Override
                        public void getSelectLists(List<?> mSelectList, List<String> mSelectString) {

                        }
                    }));
                }
            }
        });
    }

    //设置权限-修改邀请成员角色
    private void getDataSetAuth(String id, String auth) {
        //id: 成员在关联表中的id  auth: 1:管理员 2：读写权限 3:查看权限
        HttpNet.doc_work_content_cooperation_set_auth_net(this, id, auth, qcidStr = getIntent().getStringExtra("qcidStr"), new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retData) {
                if (retCode.equals("200")) {
                    getData();
                }
            }
        });
    }

    //删除成员（也用于退出）,被删除/退出的人需要关闭的页面
    private void getDataDelAuth(String id, int quit) {
        // On success the list is reloaded. When quit is 1, this screen and NewDoneDocWebActivity
        // are closed too.
        HttpNet.doc_work_content_cooperation_remove_net(this, id, qcidStr = getIntent().getStringExtra("qcidStr"), new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retData) {
                if (retCode.equals("200")) {
                    // The list reload is started before the quit check, so it is requested even
                    // when this screen then finishes.
                    getData();
                    if (quit==1){
                        finish();
                        ActivityManager.closeActivity(NewDoneDocWebActivity.class);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.tv_submit:
            case R.id.tv_submit2:
                // Both buttons lead to the same screen. After a reply, at most one of them is
                // visible, as set in getData.
                Intent mIntent = new Intent(this, NewDoneDocCooperationInvitationActivity2.class);
                mIntent.putExtra("qcidStr", qcidStr);
                startActivity(mIntent);
                break;

        }
    }
}
