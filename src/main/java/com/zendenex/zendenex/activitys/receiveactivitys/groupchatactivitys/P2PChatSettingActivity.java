/*
 * Shows the settings screen for a one-to-one chat with the user whose account id comes in as the
 * "id" extra. On creation it loads that user's card once. From it, info builds a grid with one
 * cell for the user and a trailing "creates" cell. Tapping the user cell opens their profile.
 * Tapping "creates" opens GroupChatListActivity to start a group, passing both the account id and
 * the numeric user id taken from the card.
 */
package com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveAddFriendInfoActivity;
import com.zendenex.zendenex.adapters.receiveadapters.groupchatapters.GroupChatHeadAdapter;
import com.zendenex.zendenex.beans.receivebeans.ReceiveUserCardInfoBean;
import com.zendenex.zendenex.beans.receivebeans.groupchatbeans.GroupChatSettingBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

public class P2PChatSettingActivity extends BaseActivity implements View.OnClickListener {

    private SwipeRecyclerView rv_main;
    /**
     * accid comes from the "id" extra ("" when missing) and is the key for the card request.
     * userId stays "" until the card loads.
     */
    private String accid = "", userId = "";

    private ArrayList<GroupChatSettingBean.DataBean.MemberListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p2p_chat_setting);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(this, true, "聊天设置", "", null);
        init();
        // Data is fetched only here, not on resume, so info runs at most once and mList ends up
        // holding exactly two cells.
        getData();
    }

    private void init() {
        Intent intent = getIntent();
        accid = (intent.getStringExtra("id") == null) ? "" : intent.getStringExtra("id");
        rv_main = findViewById(R.id.rv_main);
        // Long-press dragging is on here, while the group screen turns it off.
        rv_main.setLongPressDragEnabled(true);
        rv_main.setItemViewSwipeEnabled(false);
        rv_main.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // Cells are told apart by nickname. "creates" starts group creation with this
                // chat's user.
                if (mList.get(adapterPosition).getNickname().equals("creates")) {
                    Intent intent = new Intent(P2PChatSettingActivity.this, GroupChatListActivity.class);
                    intent.putExtra("accid", accid);
                    intent.putExtra("userId", userId);
                    intent.putExtra("creates", true);
                    startActivity(intent);
                } else if (!mList.get(adapterPosition).getNickname().equals("subtract")) {
                    //跳转到用户信息
                    Intent intent = new Intent(P2PChatSettingActivity.this, ReceiveAddFriendInfoActivity.class);
                    intent.putExtra("userId", mList.get(adapterPosition).getUser().getId() + "");
                    intent.putExtra("isShowCardInfo", true);
                    startActivity(intent);

                }


            }
        });
    }

    private void getData() {
        HttpNet.receive_user_card_info_net(P2PChatSettingActivity.this, accid, "", new NetListener() {
            @Override
            public void getRetCodeString(String declareCode, String jData) {
                if (declareCode.equals("200")) {
                    ReceiveUserCardInfoBean receiveUserCardInfoBean = new Gson().fromJson(jData, ReceiveUserCardInfoBean.class);
                    if (receiveUserCardInfoBean != null) {
                        info(receiveUserCardInfoBean);
                    }
                }
            }
        });
    }

    private void info(ReceiveUserCardInfoBean receiveUserCardInfoBean) {

        // The user cell reuses the group member bean so GroupChatHeadAdapter can draw it. Its own
        // nickname is set to "" so the click handler takes the profile branch, and the display
        // data sits in the nested user bean.
        GroupChatSettingBean.DataBean.MemberListBean memberListBean = new GroupChatSettingBean.DataBean.MemberListBean();
        memberListBean.setNickname("");
        GroupChatSettingBean.DataBean.MemberListBean.UserBean userBean = new GroupChatSettingBean.DataBean.MemberListBean.UserBean();
        userBean.setId(receiveUserCardInfoBean.getData().getId());
        userBean.setNickname(receiveUserCardInfoBean.getData().getNickname());
        userBean.setRemark(receiveUserCardInfoBean.getData().getRemark());
        userBean.setHeadimgurl(receiveUserCardInfoBean.getData().getHeadimgurl());
        userBean.setQq_headimgurl(receiveUserCardInfoBean.getData().getQq_headimgurl());
        userBean.setWx_headimgurl(receiveUserCardInfoBean.getData().getWx_headimgurl());
        memberListBean.setUser(userBean);
        mList.add(memberListBean);
        // userId is set before the "creates" cell is added. Once that cell is on screen, the
        // create request always carries the loaded id.
        userId = "" + receiveUserCardInfoBean.getData().getId();
        GroupChatSettingBean.DataBean.MemberListBean memberListBean1 = new GroupChatSettingBean.DataBean.MemberListBean();
        memberListBean1.setNickname("creates");
        mList.add(memberListBean1);

        // Same five-column grid and adapter as the group settings screen, so the two cells sit
        // side by side in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(P2PChatSettingActivity.this, 5, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_main.setLayoutManager(gridLayoutManager);//设置布局管理器
        rv_main.setAdapter(new GroupChatHeadAdapter(P2PChatSettingActivity.this, mList));//设置适配器
        rv_main.getAdapter().notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


}
