/*
 * Shows an event's cooperation members and lets the user change a member's auth or remove them.
 * getData reads the event's name, id and status from the launching Intent and requests the member
 * list. It then decides which of two invite buttons to show and rebuilds the adapter. Tapping a
 * member with auth options opens a bottom popup; the pick sends either a set-auth or a remove
 * request, and both reload the list through getData on a "200" reply. Both invite buttons open
 * NewDoneCooperationInvitationActivity2 with the same event id.
 */
package com.zendenex.zendenex.activitys.newdoneactivitys;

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
import com.zendenex.zendenex.activitys.doneactivitys.DoneListsInfoActivity;
import com.zendenex.zendenex.adapters.newdoneadapters.CooperationInvitationAdapter;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneCooperationInvitationBean;
import com.zendenex.zendenex.customs.dones.PopWinDoneCooperationSelect;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListsListener;
import com.zendenex.zendenex.interfaces.IsSelectTypeListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：协助人列表
 */

public class NewDoneCooperationInvitationActivity extends BaseActivity implements View.OnClickListener {

    private SwipeRecyclerView mRvMain;
    private ImageView leftBreakImg;
    private TextView tv_name, tv_num, tv_submit, tv_submit2;
    private LinearLayout layout_submit;

    /**
     * Event id taken from the launching Intent; it is read again before each request and forwarded
     * to the invite screen.
     */
    private String eventIdStr = "";
    private String statusStr = "";
    /**
     * Members from the latest reply; each reload replaces the list. The click handler indexes it
     * by position, which matches the adapter built from the same list.
     */
    private List<NewDoneCooperationInvitationBean.DataBean.CooperationBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_cooperation_invitation);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();
    }

    /**
     * Loading here instead of in onCreate refetches the list every time the screen comes back to
     * the front, for example after returning from the invite screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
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
        mRvMain.setLayoutManager(new LinearLayoutManager(this));//设置为线性布局
        mRvMain.setLongPressDragEnabled(false);//设置是否可以拖拽，默认是关闭的
        mRvMain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // A member whose auth list is null or empty gets no popup, so the tap does
                // nothing.
                if (mList.get(position).getAuth() != null && mList.get(position).getAuth().size() > 0) {
                    // The popup gets this member's auth codes, is_owner flag and type name; the
                    // index passed back to getIntType points into that same auth list.
                    PopWinDoneCooperationSelect select = new PopWinDoneCooperationSelect(NewDoneCooperationInvitationActivity.this, "2", mList.get(position).getAuth(), mList.get(position).getIs_owner(), mList.get(position).getType_name(), new IsSelectTypeListener() {
                        @Override
                        public void getIntType(int type) {
                            // An auth entry of "-2" means remove the member. Any other pick sends
                            // the picked auth code as the auth type.
                            if (mList.get(position).getAuth().get(type).equals("-2")) {
                                // The member's quit flag is handed along so the remove callback
                                // can decide whether to leave this screen as well.
                                getDataDelAuth(mList.get(position).getId(), mList.get(position).getQuit());
                            } else {
                                getDataSetAuth(mList.get(position).getId(), mList.get(position).getAuth().get(type));
                            }
                        }
                    });
                    select.setOutSideDismiss(true);
                    select.setPopupGravity(Gravity.BOTTOM);
                    select.showPopupWindow();
                }
            }
        });

        leftBreakImg.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_submit2.setOnClickListener(this);
    }

    /**
     * The name, event id and status are read from the Intent on every call, so every reload uses
     * the values this activity was started with.
     */
    private void getData() {
        final Intent intent = getIntent();
        tv_name.setText(intent.getStringExtra("nameStr"));
        eventIdStr = intent.getStringExtra("eventIdStr");
        statusStr = intent.getStringExtra("statusStr");

        HttpNet.work_event_cooperation_lists_net(this, eventIdStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String netData) {
                if (retCode.equals("200")) {
                    NewDoneCooperationInvitationBean mBean = new Gson().fromJson(netData, NewDoneCooperationInvitationBean.class);
                    mList = mBean.getData().getCooperation();

                    // With exactly one member only layout_submit shows. With more, only tv_submit2
                    // shows and tv_num counts the others: 4 members give "与3位成员一起搞定". An empty
                    // list matches neither branch, so both views keep their current visibility.
                    if (mList != null && mList.size() == 1) {
                        layout_submit.setVisibility(View.VISIBLE);
                        tv_submit2.setVisibility(View.GONE);
                    }
                    if (mList != null && mList.size() > 1) {
                        layout_submit.setVisibility(View.GONE);
                        tv_submit2.setVisibility(View.VISIBLE);
                        tv_num.setText("与" + (mList.size() - 1) + "位成员一起搞定");
                    }

                    // Runs after the count checks so it can override them: if any member has
                    // is_owner 1 and type 3, both invite buttons are hidden.
                    if (mList != null) {
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).getIs_owner() == 1 && mList.get(i).getType() == 3) {
                                layout_submit.setVisibility(View.GONE);
                                tv_submit2.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Checked last, so a status of "2" hides both buttons whatever the earlier
                    // rules chose.
                    if (statusStr.equals("2")) {
                        layout_submit.setVisibility(View.GONE);
                        tv_submit2.setVisibility(View.GONE);
                    }

                    // A new adapter is built on every load. Its selection callback has no body, so
                    // selections on this screen trigger nothing here.
                    CooperationInvitationAdapter mAdapter = new CooperationInvitationAdapter(NewDoneCooperationInvitationActivity.this, mList, "清单类型", new IsSelectListsListener() {
                        @Override
                        public void getSelectLists(List<?> lists, List<String> listsStr) {

                        }
                    });
                    mRvMain.setAdapter(mAdapter);
                }
            }
        });
    }


    /**
     * Sends the picked auth code for one member of this event and reloads the list on "200"; any
     * other code leaves the list as it is.
     */
    private void getDataSetAuth(String cooperationids, final String auth_types) {
        Intent intent = getIntent();
        eventIdStr = intent.getStringExtra("eventIdStr");
        HttpNet.work_event_cooperation_set_auth_net(this, cooperationids, auth_types, eventIdStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String netData) {
                if (retCode.equals("200")) {
                    getData();
                }
            }
        });
    }

    /**
     * Removes one member from this event. On "200" it reloads the list, and when quitInt is 1 it
     * also finishes this screen and closes DoneListsInfoActivity through ActivityManager.
     */
    private void getDataDelAuth(String cooperationids, final int quitInt) {
        Intent intent = getIntent();
        eventIdStr = intent.getStringExtra("eventIdStr");
        HttpNet.work_event_cooperation_remove_net(this, cooperationids, eventIdStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String netData) {
                if (retCode.equals("200")) {
                    getData();
                    if (quitInt == 1) {
                        finish();
                        ActivityManager.closeActivity(DoneListsInfoActivity.class);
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

            // Both buttons start the same invite screen with the current event id; the list
            // refreshes in onResume when the user comes back.
            case R.id.tv_submit:
                Intent intent = new Intent(this, NewDoneCooperationInvitationActivity2.class);
                intent.putExtra("eventIdStr", eventIdStr);
                startActivity(intent);
                break;

            case R.id.tv_submit2:
                Intent intent2 = new Intent(this, NewDoneCooperationInvitationActivity2.class);
                intent2.putExtra("eventIdStr", eventIdStr);
                startActivity(intent2);
                break;
        }
    }

}
