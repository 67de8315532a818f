/*
 * Loads the cooperation-invite options for the document whose id arrives in the "qcidStr" extra,
 * then lets the user pick members to invite and a permission level before posting the invitation.
 * getData fetches the server data into authTypeList and mList and then calls getData2. getData2
 * rebuilds the member list for the currently chosen group. The shared fields idTypeStr (which
 * group), idStr (which friend subgroup) and nums (row count) decide what each rebuilt adapter
 * shows. The radio buttons and the group-switch popup change those fields and call getData2 again.
 * Submit serialises the collected selections and posts them together with the permission code held
 * in tv_type.
 */
package com.zendenex.zendenex.activitys.newdonedocactivitys;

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

public class NewDoneDocCooperationInvitationActivity2 extends BaseActivity implements View.OnClickListener {
    private TextView tv_text;
    private TextView tv_switchover;
    private TextView tv_submit;
    private ImageView leftBreakImg;
    private SwipeRecyclerView mRvMain;
    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;
    private TextView tv_name;
    private TextView tv_type;

    /**
     * Compared against each HeadListsBean id in getData2 to pick the group whose size becomes
     * nums; it starts at "0" to match radio3, which init checks by default.
     */
    private String idTypeStr = "0";//分组类型 -1、-2（好友）、0
    private String qcidStr = "";//文档id
    /**
     * Row count handed to the adapter, taken from the data size of the selected group or friend
     * subgroup; it stays 0 when the chosen group has no entries.
     */
    private int nums = 0;
    private int listData = 0;


    private List<NewDoneCooperationInvitationBean2.DataBeanXX.AuthTypeBean> authTypeList = new ArrayList<>();


    private List<NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean> mList = new ArrayList<>();
    private List<NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean.ListBean> friendList = new ArrayList<>();//好友列表

    /**
     * The same list instances are passed to every adapter getData2 creates, and getDataAdd reads
     * lscAndLidJsonLists at submit, so their contents do not depend on any one adapter.
     */
    private List<String> idLists = new ArrayList<>();//存放id选择
    private List<String> lscAndLidJsonLists = new ArrayList<>();//存放json id选择
    private List<LscAndLidBean> lscAndLidBeanLists = new ArrayList<>();//存放json id选择

    /**
     * Id of the chosen friend subgroup; an empty value makes getData2 fall back to the first
     * subgroup.
     */
    String idStr = "";
    String userJsonArrayStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_done_doc_cooperation_invitation2);

        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);

        // init must run first because the network callback in getData writes to views that init
        // looks up.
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

        mRvMain.setLayoutManager(new LinearLayoutManager(this));
        mRvMain.setLongPressDragEnabled(false); // 确定是否触发长按事件

        leftBreakImg.setOnClickListener(this);
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        radio3.setOnClickListener(this);

        tv_name.setOnClickListener(this);
        tv_switchover.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        radio3.setChecked(true);


        mRvMain.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View vh, int adapterPosition) {

            }
        });


    }

    private void getData() {
        qcidStr = getIntent().getStringExtra("qcidStr");
        // Only a "200" response is handled; any other code leaves the default labels and creates
        // no adapter.
        HttpNet.doc_work_content_cooperation_invite_info_net(NewDoneDocCooperationInvitationActivity2.this, qcidStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retString) {
                if (retCode.equals("200")) {
                    NewDoneCooperationInvitationBean2 bean = new Gson().fromJson(retString, NewDoneCooperationInvitationBean2.class);
                    authTypeList = bean.getData().getAuth_type();
                    mList = bean.getData().getHead_lists();

                    if (authTypeList != null && authTypeList.size() > 0) {
                        // The first auth type sets the default permission: "edit" maps to code "2"
                        // and any other type maps to "3". tv_type holds the code that getDataAdd
                        // later sends.
                        tv_name.setText(authTypeList.get(0).getType().equals("edit") ? "选中成员可协助" : "选中成员可查看");
                        tv_type.setText(authTypeList.get(0).getType().equals("edit") ? "2" : "3");//协助
                    }
                    if (mList != null && mList.size() > 0) {
                        for (int i = 0; i < mList.size(); i++) {
                            // When a "-1" group exists it replaces the default "0" selection, so
                            // radio1 is checked and the subgroup switcher is hidden.
                            if (mList.get(i).getId().equals("-1")) {
                                radio1.setVisibility(View.VISIBLE);
                                radio1.setChecked(true);// 设置第一个被选中
                                tv_switchover.setVisibility(View.INVISIBLE);
                                idTypeStr = "-1";
                                if (idTypeStr.equals("-1")) {
                                    nums = mList.get(i).getData().size();
                                }
                            }
                        }
                    }
                    // Runs even when mList is empty, in which case the adapter is built with nums
                    // 0.
                    getData2();
                }
            }
        });
    }

    private void getData2() {
        // Walks every group, making the radio for each id present visible and taking nums from the
        // group that matches idTypeStr. For example, with idTypeStr "0" and a "0" group holding 5
        // entries, nums becomes 5.
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {

                if (mList.get(i).getId().equals("-1")) {
                    radio1.setVisibility(View.VISIBLE);
                    if (idTypeStr.equals("-1")) {
                        nums = mList.get(i).getData().size();
                    }
                }

                if (mList.get(i).getId().equals("-2")) {
                    radio2.setVisibility(View.VISIBLE);

                    if (idTypeStr.equals("-2")) {//好友的
                        // Friend counts come from a subgroup rather than the group's own data, so
                        // nums is cleared first; if the group has no subgroups it stays 0.
                        nums = 0;
                        if (mList.get(i).getList() != null && mList.get(i).getList().size() > 0) {
                            // Kept so the tv_switchover popup can list the subgroups and map the
                            // picked index back to an id.
                            friendList = mList.get(i).getList();

                            // If idStr matches no subgroup in the loop below, the label keeps its
                            // previous value and nums stays 0.
                            if (idStr.equals("")) {//首次

                                tv_switchover.setText(mList.get(i).getList().get(0).getName());
                                nums = mList.get(i).getList().get(0).getData().size();
                            } else {//二次

                                // Matches the stored id rather than a position, so the label and
                                // the count follow the chosen subgroup by id.
                                for (int j = 0; j < friendList.size(); j++) {
                                    if (idStr.equals(friendList.get(j).getId())) {
                                        tv_switchover.setText(mList.get(i).getList().get(j).getName());
                                        nums = mList.get(i).getList().get(j).getData().size();
                                    }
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


        // A fresh adapter is built on each call, carrying the current group, subgroup id and the
        // shared selection lists.
        mRvMain.setAdapter(new CooperationInvitationAdapter2(NewDoneDocCooperationInvitationActivity2.this, nums, mList, idTypeStr, idStr, idLists, lscAndLidJsonLists, "文档类型", new IsSelectListsListener() {
            @Override
            public void getSelectLists(List<?> lists, List<String> strings) {
                // The label reports lists.size(), and each element is cast to String.
                if (lists == null || lists.size() <= 0) {
                    tv_text.setText("当前选中0位成员");
                }

                for (int i = 0; i < lists.size(); i++) {
                    String activityObject = (String) lists.get(i);
                    System.out.println("打印名称=" + activityObject);

                    tv_text.setText("当前选中" + lists.size() + "位成员");
                }
            }
        }));

    }

    private void getDataAdd() {
        // Cleared before the rebuild so that repeated submits do not send the same member twice.
        lscAndLidBeanLists.clear();
        for (int i = 0; i < lscAndLidJsonLists.size(); i++) {
            LscAndLidBean bean = new Gson().fromJson(lscAndLidJsonLists.get(i), LscAndLidBean.class);
            lscAndLidBeanLists.add(bean);
        }
        // Each stored JSON string is parsed into an LscAndLidBean and the whole list is
        // re-serialised as one JSON array for the request.
        userJsonArrayStr = new Gson().toJson(lscAndLidBeanLists);

        HttpNet.doc_work_content_cooperation_add_net(NewDoneDocCooperationInvitationActivity2.this, userJsonArrayStr, qcidStr, tv_type.getText().toString(), new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retString) {
                if (retCode.equals("200")) {
                    // The screen closes only on a "200" reply; on any other code the selections
                    // stay in place.
                    finish();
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
            // Each radio case sets the group id and rebuilds through getData2. Only the friends
            // group shows the subgroup switcher.
            case R.id.radio1:

                tv_switchover.setVisibility(View.INVISIBLE);
                idTypeStr = "-1";
                getData2();
                break;
            case R.id.radio2://好友
                tv_switchover.setVisibility(View.VISIBLE);
                idTypeStr = "-2";
                getData2();

                break;
            case R.id.radio3:
                tv_switchover.setVisibility(View.INVISIBLE);
                idTypeStr = "0";
                getData2();
                break;
            case R.id.tv_name://选中成员可协助
                PopWinDoneCooperationSelect popWinSearchSelect = new PopWinDoneCooperationSelect(NewDoneDocCooperationInvitationActivity2.this, "1", authTypeList, new IsSelectTypeListener() {
                    @Override
                    public void getIntType(int typeInt) {
                        // typeInt indexes authTypeList and applies the same "edit" → "2",
                        // otherwise → "3" mapping that getData uses.
                        tv_name.setText(authTypeList.get(typeInt).getType().equals("edit") ? "选中成员可协助" : "选中成员可查看");
                        tv_type.setText(authTypeList.get(typeInt).getType().equals("edit") ? "2" : "3");
                    }
                });
                popWinSearchSelect.setOutSideDismiss(true);
                popWinSearchSelect.setPopupGravity(Gravity.BOTTOM);
                popWinSearchSelect.showPopupWindow();
                break;
            case R.id.tv_switchover://切换分组
                // Passes the current subgroup name along with friendList, which getData2 fills
                // only after the friends group has been shown.
                PopWinDoneSwitchTeamSelect popWinSwitchTeamSelect = new PopWinDoneSwitchTeamSelect(NewDoneDocCooperationInvitationActivity2.this, "1", friendList, tv_switchover.getText().toString().trim(), new IsSelectTypeListener() {
                    @Override
                    public void getIntType(int typeInt) {
                        // Because idStr is now non-empty, getData2 takes the by-id branch and
                        // shows the chosen subgroup.
                        idStr = friendList.get(typeInt).getId();
                        getData2();

                    }
                });
                popWinSwitchTeamSelect.setOutSideDismiss(true);
                popWinSwitchTeamSelect.setPopupGravity(Gravity.BOTTOM);
                popWinSwitchTeamSelect.showPopupWindow();
                break;

            case R.id.tv_submit://提交
                getDataAdd();
                break;
        }
    }


}
