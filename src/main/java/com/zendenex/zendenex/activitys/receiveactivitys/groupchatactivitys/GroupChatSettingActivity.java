/*
 * Shows the settings screen for one group chat, identified by the "id" extra, and lets the user
 * change it. Each resume reloads the group from the server: its name, two switch states and a
 * member grid, with an "add" cell and, for admins only, a "subtract" cell appended after the
 * members. Grid taps open member profiles or the add/remove member screen. Toggling either switch
 * saves both switch states at once. Leaving the group goes through a bottom popup, a leave
 * request, a jump to MainActivity and a delayed conversation-delete event.
 */
package com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.google.gson.Gson;
import com.netease.nim.uikit.eventbus3.MessageEvent_del_conversation;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveAddFriendInfoActivity;
import com.zendenex.zendenex.adapters.receiveadapters.groupchatapters.GroupChatHeadAdapter;
import com.zendenex.zendenex.beans.receivebeans.groupchatbeans.GroupChatSettingBean;
import com.zendenex.zendenex.customs.receive.PopWinReceiveGroupChatOut;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GroupChatSettingActivity extends BaseActivity implements View.OnClickListener {

    private SwipeRecyclerView rv_main;
    private LinearLayout layout_edit_name;
    private TextView tv_group_chat_name, tv_out;
    private ImageView img_go;
    private Switch switch_on_off1, switch_on_off2;
    /**
     * Group id taken from the "id" extra, or "" when that extra is missing. Every request here
     * uses it, and it is forwarded as "tid" to the screens this one opens.
     */
    private String tid = "";

    /**
     * Real members first, then the sentinel cells whose nicknames are "add" or "subtract". The
     * adapter gets this same list, so click positions index straight into it.
     */
    private ArrayList<GroupChatSettingBean.DataBean.MemberListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_setting);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(this, true, "聊天信息", "", null);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets changes made in the screens started from here, such as a
        // new name or new members, show up on return.
        getData();
    }

    private void init() {
        Intent intent = getIntent();
        tid = (intent.getStringExtra("id") == null) ? "" : intent.getStringExtra("id");
        rv_main = findViewById(R.id.rv_main);
        layout_edit_name = findViewById(R.id.layout_edit_name);
        img_go = findViewById(R.id.img_go);
        tv_group_chat_name = findViewById(R.id.tv_group_chat_name);
        switch_on_off1 = findViewById(R.id.switch_on_off1);
        switch_on_off2 = findViewById(R.id.switch_on_off2);
        tv_out = findViewById(R.id.tv_out);

        // The name row stays unclickable until getData succeeds and attaches the click handler.
        layout_edit_name.setOnClickListener(null);
        tv_out.setOnClickListener(this);

        rv_main.setLongPressDragEnabled(false);
        rv_main.setItemViewSwipeEnabled(false);
        rv_main.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int adapterPosition) {
                // Action cells differ from members only by their nickname text. The "add" and
                // "subtract" cells both open GroupChatListActivity, each with its own boolean
                // extra.
                if (mList.get(adapterPosition).getNickname().equals("add")) {
                    Intent intent = new Intent(GroupChatSettingActivity.this, GroupChatListActivity.class);
                    intent.putExtra("tid", tid);
                    intent.putExtra("add", true);
                    startActivity(intent);
                } else if (mList.get(adapterPosition).getNickname().equals("subtract")) {
                    Intent intent = new Intent(GroupChatSettingActivity.this, GroupChatListActivity.class);
                    intent.putExtra("tid", tid);
                    intent.putExtra("subtract", true);
                    startActivity(intent);
                } else {
                    //跳转到用户信息
                    Intent intent = new Intent(GroupChatSettingActivity.this, ReceiveAddFriendInfoActivity.class);
                    // Real member cells carry a user object. Its id is turned into a String by
                    // concatenating it with "".
                    intent.putExtra("userId", mList.get(adapterPosition).getUser().getId() + "");
                    intent.putExtra("isShowCardInfo", true);
                    startActivity(intent);

                }


            }
        });

        // A tap on either switch sends the current state of both switches, so one request always
        // carries the full settings.
        switch_on_off1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataGroupSet();
            }
        });
        switch_on_off2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataGroupSet();
            }
        });
    }

    private void getData() {
        HttpNet.receive_user_group_info_list_net(GroupChatSettingActivity.this, tid, new NetListener() {
            @Override
            public void getRetCodeString(String declareCode, String jData) {
                if (declareCode.equals("200")) {
                    // Empties the list the current adapter holds before the new data replaces it.
                    mList.clear();
                    GroupChatSettingBean groupChatSettingBean = new Gson().fromJson(jData, GroupChatSettingBean.class);
                    tv_group_chat_name.setText(groupChatSettingBean.getData().getTname());
                    // Any nonzero is_message value checks switch 1, and any nonzero is_save value
                    // checks switch 2.
                    switch_on_off1.setChecked(groupChatSettingBean.getData().getIs_message() == 0 ? false : true);
                    switch_on_off2.setChecked(groupChatSettingBean.getData().getIs_save() == 0 ? false : true);

                    // The parsed member list becomes mList, so the sentinel cells are appended to
                    // the server data itself.
                    mList = (ArrayList<GroupChatSettingBean.DataBean.MemberListBean>) groupChatSettingBean.getData().getMember_list();
                    // The count is taken before the sentinels are added. With 3 members the title
                    // reads 聊天信息(3), while the grid shows 4 cells, or 5 for an admin.
                    setTle("聊天信息(" + mList.size() + ")");
                    GroupChatSettingBean.DataBean.MemberListBean memberListBean = new GroupChatSettingBean.DataBean.MemberListBean();
                    memberListBean.setNickname("add");
                    GroupChatSettingBean.DataBean.MemberListBean memberListBean1 = new GroupChatSettingBean.DataBean.MemberListBean();
                    memberListBean1.setNickname("subtract");
                    mList.add(memberListBean);
                    // Only when is_admin is 1 does the "subtract" cell appear. Both branches
                    // enable the name row and show its arrow.
                    if (groupChatSettingBean.getData().getIs_admin() == 1) {
                        mList.add(memberListBean1);
                        layout_edit_name.setOnClickListener(GroupChatSettingActivity.this::onClick);
                        img_go.setVisibility(View.VISIBLE);
                    } else {
                        layout_edit_name.setOnClickListener(GroupChatSettingActivity.this::onClick);
                        img_go.setVisibility(View.VISIBLE);
                    }
                    // Five cells per row. A new layout manager and adapter are set up on every
                    // successful load.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(GroupChatSettingActivity.this, 5, GridLayoutManager.VERTICAL, false);
                    gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                    rv_main.setLayoutManager(gridLayoutManager);//设置布局管理器
                    rv_main.setAdapter(new GroupChatHeadAdapter(GroupChatSettingActivity.this, mList));//设置适配器
                    rv_main.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    //群聊设置
    private void getDataGroupSet() {
        // The second argument comes from switch 2, which was loaded from is_save, and the third
        // from switch 1, which was loaded from is_message. Keep this pairing if either side
        // changes. The fourth argument is an empty string.
        HttpNet.receive_user_group_members_save_net(GroupChatSettingActivity.this, tid,
                switch_on_off2.isChecked() ? "1" : "0",
                switch_on_off1.isChecked() ? "1" : "0",
                "", new NetListener() {
                    @Override
                    public void getRetCodeString(String declareCode, String jData) {
                        if (declareCode.equals("200")) {
                        }
                    }
                });
    }

    //退出群聊
    private void getDataGroupOut() {
        HttpNet.receive_user_group_leave_net(GroupChatSettingActivity.this, tid, new NetListener() {
            @Override
            public void getRetCodeString(String declareCode, String jData) {
                if (declareCode.equals("200")) {
                    // Fired with no listener, so its result is ignored.
                    HttpNet.receive_user_group_avator_update_net(GroupChatSettingActivity.this, tid, null);
                    IntentUtils.goIntent(GroupChatSettingActivity.this, MainActivity.class);
                    // The event is posted from a background thread after a 2000 ms sleep, so the
                    // UI thread is not blocked. By then this activity has already been finished.
                    // If the sleep is interrupted, the trace is printed and the event is still
                    // posted.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(new MessageEvent_del_conversation(tid));
                        }
                    }).start();

                    finish();
                }
            }
        });
    }

    private void showGroupChatOutPop() {
        // The callback calls the leave request whatever boolean the popup passes in.
        PopWinReceiveGroupChatOut popWinReceiveGroupChatOut = new PopWinReceiveGroupChatOut(GroupChatSettingActivity.this, new IsSelectListener() {
            @Override
            public void getBoolType(boolean isTrue) {
                getDataGroupOut();
            }
        });
        popWinReceiveGroupChatOut.setOutSideDismiss(true);
        popWinReceiveGroupChatOut.setPopupGravity(Gravity.BOTTOM);
        popWinReceiveGroupChatOut.showPopupWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_edit_name:
                // Hands the editor the name currently shown on screen together with the group id.
                Intent intent = new Intent(GroupChatSettingActivity.this, GroupChatEditNameActivity.class);
                intent.putExtra("tid", tid);
                intent.putExtra("groupChatNameStr", tv_group_chat_name.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_out:
                showGroupChatOutPop();
                break;
        }
    }


}
