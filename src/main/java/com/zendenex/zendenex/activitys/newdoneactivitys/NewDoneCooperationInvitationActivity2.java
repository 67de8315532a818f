/*
 * Lets the user choose members to invite to an event and the permission they get, then submits
 * them. getData runs once from onCreate and fetches the auth types and the head lists of member
 * groups; groups with id "-1", "-2" or "0" make radio1, radio2 or radio3 visible. getData2 works
 * out the member count for the active group (idTypeStr) and, for group "-2", for the chosen
 * sub-list (idStr), then rebuilds the adapter. The radio buttons and the switch popup change that
 * state and call getData2 again. getDataAdd turns lscAndLidJsonLists into LscAndLidBean objects
 * and posts them with the auth value held in tv_type, finishing on "200".
 */
package com.zendenex.zendenex.activitys.newdoneactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.newdoneadapters.CooperationInvitationAdapter2;
import com.zendenex.zendenex.beans.newdonebeans.LscAndLidBean;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneCooperationInvitationBean2;
import com.zendenex.zendenex.customs.dones.PopWinDoneCooperationSelect;
import com.zendenex.zendenex.customs.dones.PopWinDoneSwitchTeamSelect;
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
 * 功能：邀请协作人
 */

public class NewDoneCooperationInvitationActivity2 extends BaseActivity implements View.OnClickListener {

    private SwipeRecyclerView mRvMain;
    private ImageView leftBreakImg;
    private RadioButton radio1, radio2, radio3;
    private TextView tv_name, tv_type, tv_text, tv_switchover, tv_submit;

    /**
     * Id of the active group: "0" by default (radio3 starts checked), otherwise "-1" or "-2"; it
     * chooses which group's size goes into nums.
     */
    private String idTypeStr = "0";
    private String eventIdStr = "";
    /**
     * Count handed to the adapter for the active group; for "-2" it is reset to 0 and stays 0
     * unless a matching sub-list is found.
     */
    private int nums = 0;
    private int listData = 0;
    /**
     * Auth options from the server; the index picked in the tv_name popup points into this list.
     */
    private List<NewDoneCooperationInvitationBean2.DataBeanXX.AuthTypeBean> authTypeList = new ArrayList<>();
    private List<NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean> mList = new ArrayList<>();
    /**
     * Sub-lists of group "-2", assigned only while "-2" is active and has entries; the switch
     * popup's index points into it.
     */
    private List<NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean.ListBean> friendList = new ArrayList<>();
    /**
     * The same list objects are passed to every adapter that getData2 builds.
     */
    private List<String> idLists = new ArrayList<>();
    private List<String> lscAndLidJsonLists = new ArrayList<>();
    /**
     * Cleared and rebuilt from lscAndLidJsonLists on each submit.
     */
    private List<LscAndLidBean> lscAndLidBeanLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_cooperation_invitation2);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();
        getData();
    }

    private void init() {
        leftBreakImg = (ImageView) findViewById(R.id.leftBreakImg);
        mRvMain = (SwipeRecyclerView) findViewById(R.id.rv_main);
        radio1 = (RadioButton) findViewById(R.id.radio1);
        radio2 = (RadioButton) findViewById(R.id.radio2);
        radio3 = (RadioButton) findViewById(R.id.radio3);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_text = (TextView) findViewById(R.id.tv_text);
        tv_switchover = (TextView) findViewById(R.id.tv_switchover);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        mRvMain.setLayoutManager(new LinearLayoutManager(this));//设置为线性布局
        mRvMain.setLongPressDragEnabled(false);//设置是否可以拖拽，默认是关闭的

        leftBreakImg.setOnClickListener(this);
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        radio3.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        tv_switchover.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        // Matches the default idTypeStr "0"; getData switches to radio1 if the reply contains a
        // "-1" group.
        radio3.setChecked(true);

        mRvMain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {


            }
        });
    }

    /**
     * Id of the chosen "-2" sub-list; while it is empty getData2 uses the first sub-list.
     */
    String idStr = "";
    String userJsonArrayStr = "";

    private void getData() {
        Intent intent = getIntent();
        eventIdStr = intent.getStringExtra("eventIdStr");
        HttpNet.work_event_cooperation_invite_info_net(this, eventIdStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String netData) {
                if (retCode.equals("200")) {
                    final NewDoneCooperationInvitationBean2 mBean = new Gson().fromJson(netData, NewDoneCooperationInvitationBean2.class);
                    authTypeList = mBean.getData().getAuth_type();
                    mList = mBean.getData().getHead_lists();

                    // The first auth type sets the defaults: "edit" gives the assist label and
                    // tv_type "2", any other type gives the view label and "3". tv_type's text is
                    // the value getDataAdd sends.
                    if (authTypeList != null && authTypeList.size() > 0) {
                        tv_name.setText(authTypeList.get(0).getType().equals("edit") ? "选中成员可协助" : "选中成员可查看");
                        tv_type.setText(authTypeList.get(0).getType().equals("edit") ? "2" : "3");
                    }

                    if (mList != null && mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            // A "-1" group becomes the initial selection: radio1 is shown and
                            // checked, and the switch button is hidden.
                            if (mList.get(i).getId().equals("-1")) {
                                radio1.setVisibility(View.VISIBLE);
                                radio1.setChecked(true);
                                tv_switchover.setVisibility(View.INVISIBLE);
                                idTypeStr = "-1";
                                if (idTypeStr.equals("-1")) {
                                    nums = mList.get(i).getData().size();
                                }
                            }
                        }
                    }

                    // The adapter is built only after the reply has been parsed, so it sees the
                    // groups and the initial idTypeStr.
                    getData2();
                }
            }
        });
    }

    /**
     * Scans every group on each call. Radio buttons are only ever made visible here, never hidden.
     * nums is set from whichever group matches idTypeStr, and a new adapter is built with the
     * current state.
     */
    private void getData2() {
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {

                if (mList.get(i).getId().equals("-1")) {
                    radio1.setVisibility(View.VISIBLE);
                    if (idTypeStr.equals("-1")) {
                        nums = mList.get(i).getData().size();
                    }
                }

                // Group "-2" resets nums to 0 first. With idStr empty it uses sub-list 0.
                // Otherwise it finds the entry whose id equals idStr: if idStr is "7" and
                // friendList[2] has id "7", tv_switchover shows that entry's name and nums becomes
                // its data size. With no match, nums stays 0 and the text is unchanged.
                if (mList.get(i).getId().equals("-2")) {
                    radio2.setVisibility(View.VISIBLE);
                    if (idTypeStr.equals("-2")) {
                        nums = 0;
                    }
                    if (idTypeStr.equals("-2") && mList.get(i).getList() != null && mList.get(i).getList().size() > 0) {
                        friendList = mList.get(i).getList();
                        if (idStr.equals("")) {
                            tv_switchover.setText(mList.get(i).getList().get(0).getName());
                            nums = mList.get(i).getList().get(0).getData().size();
                        } else {
                            for (int y = 0; y < friendList.size(); y++) {
                                if (idStr.equals(friendList.get(y).getId())) {
                                    tv_switchover.setText(mList.get(i).getList().get(y).getName());
                                    nums = mList.get(i).getList().get(y).getData().size();
                                }
                            }
                        }
                    }
                }

                if (mList.get(i).getId().equals("0")) {
                    radio3.setVisibility(View.VISIBLE);
                    if (idTypeStr.equals("0")) {
                        nums = mList.get(i).getData().size();
                    }
                }
            }
        }

        // The adapter gets the count, all groups, the active group and sub-list ids, and the
        // shared selection lists; its callback reports the current selection.
        CooperationInvitationAdapter2 mAdapter = new CooperationInvitationAdapter2(NewDoneCooperationInvitationActivity2.this, nums, mList, idTypeStr, idStr, idLists, lscAndLidJsonLists, "清单类型", new IsSelectListsListener() {
            @Override
            public void getSelectLists(List<?> lists, List<String> listsStr) {
                // An empty selection shows 0. Otherwise the loop writes the same count
                // lists.size() on each pass and prints each entry's name.
                if (lists == null || lists.size() <= 0) {
                    tv_text.setText("当前选中0位成员");
                }
                for (int i = 0; i < lists.size(); i++) {
                    System.out.println("打印名称=" + (String) lists.get(i));
                    tv_text.setText("当前选中" + lists.size() + "位成员");
                }
            }
        });

        mRvMain.setAdapter(mAdapter);
    }

    /**
     * Each string in lscAndLidJsonLists is parsed into an LscAndLidBean, and the beans are
     * serialized back as one JSON array for the request.
     */
    private void getDataAdd() {
        lscAndLidBeanLists.clear();
        for (int i = 0; i < lscAndLidJsonLists.size(); i++) {
            LscAndLidBean mBean = new Gson().fromJson(lscAndLidJsonLists.get(i), LscAndLidBean.class);
            lscAndLidBeanLists.add(mBean);
        }

        userJsonArrayStr = new Gson().toJson(lscAndLidBeanLists);
        // The auth value sent is tv_type's text ("2" or "3"). The screen closes only on "200"; any
        // other reply keeps it open with the selection intact.
        HttpNet.work_event_cooperation_add_net(this, userJsonArrayStr, eventIdStr, tv_type.getText().toString(), new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String netData) {
                if (retCode.equals("200")) {
                    finish();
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

            // Each radio button sets the active group and redraws the list. Only "-2" shows the
            // switch button, because only that group has sub-lists to choose from.
            case R.id.radio1:
                tv_switchover.setVisibility(View.INVISIBLE);
                idTypeStr = "-1";
                getData2();
                break;

            case R.id.radio2:
                tv_switchover.setVisibility(View.VISIBLE);
                idTypeStr = "-2";
                getData2();
                break;

            case R.id.radio3:
                tv_switchover.setVisibility(View.INVISIBLE);
                idTypeStr = "0";
                getData2();
                break;

            // Picking an auth type updates both the label and the hidden value in tv_type, the
            // same way getData sets the defaults.
            case R.id.tv_name:
                PopWinDoneCooperationSelect select = new PopWinDoneCooperationSelect(this, "1", authTypeList, new IsSelectTypeListener() {
                    @Override
                    public void getIntType(int type) {
                        tv_name.setText(authTypeList.get(type).getType().equals("edit") ? "选中成员可协助" : "选中成员可查看");
                        tv_type.setText(authTypeList.get(type).getType().equals("edit") ? "2" : "3");
                    }
                });
                select.setOutSideDismiss(true);
                select.setPopupGravity(Gravity.BOTTOM);
                select.showPopupWindow();

                break;

            // The popup lists friendList with the current sub-list name; picking one stores its id
            // in idStr and redraws so nums and the label follow it.
            case R.id.tv_switchover:
                PopWinDoneSwitchTeamSelect select2 = new PopWinDoneSwitchTeamSelect(this, "1", friendList, tv_switchover.getText().toString().trim(), new IsSelectTypeListener() {
                    @Override
                    public void getIntType(int type) {
                        idStr = friendList.get(type).getId();
                        getData2();
                    }
                });
                select2.setOutSideDismiss(true);
                select2.setPopupGravity(Gravity.BOTTOM);
                select2.showPopupWindow();
                break;

            case R.id.tv_submit:
                getDataAdd();
                break;
        }
    }
}
