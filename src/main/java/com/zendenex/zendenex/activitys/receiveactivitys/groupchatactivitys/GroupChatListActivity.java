/*
 * Lets the user pick contacts in one of three modes set by intent extras: creating a group
 * (neither "add" nor "subtract"), inviting friends into the group given by "tid", or removing its
 * members. init wires up the list, the index bar and the search box. getData then loads candidates
 * from the server and runs again on every search edit, refilling mDatas in place for the adapter,
 * the sticky-header decoration and the index bar. Row toggles come back through getObjectInfo,
 * which keeps selectBean, the avatar strip and the done button in step. The done button calls
 * getDataCreate, which joins the chosen ids and names and sends the add, kick or create request.
 */
package com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.netease.nim.uikit.common.ui.recyclerview.decoration.DividerItemDecoration;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.receiveadapters.groupchatapters.FriendAdapter;
import com.zendenex.zendenex.beans.LoginInfo_alyBean;
import com.zendenex.zendenex.beans.receivebeans.groupchatbeans.CreateGroupBean;
import com.zendenex.zendenex.beans.receivebeans.groupchatbeans.FriendBean;
import com.zendenex.zendenex.beans.receivebeans.groupchatbeans.GroupChatSettingBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectObjectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the back arrow and done button, and as the selection listener
 * handed to FriendAdapter.
 */
public class GroupChatListActivity extends BaseActivity implements View.OnClickListener, IsSelectObjectListener {
    /**
     * Action string of the local broadcast sent after a group is created, which carries the new
     * group id under "resource"; a receiver must register for this same string.
     */
    public static String AD_DOWNLOAD_ACTION = "test";
    private static final String TAG = "zxt";

    private static final String INDEX_STRING_TOP = "↑";
    private RecyclerView mRv;
    /**
     * One list instance shared with the adapter, SuspensionDecoration and IndexBar; getData clears
     * and refills it rather than replacing it, so all three see the current rows.
     */
    private List<FriendBean> mDatas = new ArrayList<>();//全局Content数据源
    private FriendAdapter mAdapter;
    private LinearLayoutManager mManager;
    private TextView mTvSideBarHint;
    private IndexBar mIndexBar;
    private SuspensionDecoration mDecoration;

    private TextView titleTV, rightTitleTV;
    private ImageView leftBreakImg;
    //头部添加
    private LinearLayout layout_add_head;
    private EditText edit_search;
    private HorizontalScrollView horizontalScrollView;
    private String searchStr = "";
    /**
     * Becomes "" when the "tid" extra is absent.
     */
    private String tidStr = "";//群组id
    private boolean isCreates = false;
    /**
     * Set once the creating user's row has been preselected, so that reloads caused by search
     * edits do not add that user to selectBean or the avatar strip a second time.
     */
    private boolean isCreates2 = false;
    /**
     * Mode flags read once in init and not changed afterwards; when neither is set the screen
     * creates a new group.
     */
    private boolean isAdd = false;
    private boolean isSubtract = false;

    private ArrayList<GroupChatSettingBean.DataBean.MemberListBean> mList = new ArrayList<>();
    /**
     * Current choices, kept across reloads and matched by user id, so rows that come back after a
     * new search are shown checked again.
     */
    private List<FriendBean> selectBean = new ArrayList<>();
    /**
     * Filled by getDataCreate just before a request is sent.
     */
    private String idsStr = "", namesStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run first, because it reads the mode flags and builds the adapter and views
        // that getData fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        init();

        if (selectBean != null) {
            selectBean.clear();
        }
        if (layout_add_head != null) {
            layout_add_head.removeAllViews();
        }
        // First load, with empty search text.
        getData();
    }

    /**
     * Reads the mode extras before building the adapter, because FriendAdapter receives isCreates,
     * isAdd and isSubtract when it is constructed.
     */
    private void init() {
        Intent intent = getIntent();
        tidStr = intent.getStringExtra("tid") == null ? "" : intent.getStringExtra("tid");
        isCreates = intent.getBooleanExtra("creates", false);
        isAdd = intent.getBooleanExtra("add", false);
        isSubtract = intent.getBooleanExtra("subtract", false);

        titleTV = findViewById(R.id.titleTV);
        leftBreakImg = findViewById(R.id.leftBreakImg);
        rightTitleTV = findViewById(R.id.rightTitleTV);
        edit_search = findViewById(R.id.edit_search);
        layout_add_head = findViewById(R.id.layout_add_head);
        horizontalScrollView = findViewById(R.id.horizontalScrollView);

        leftBreakImg.setOnClickListener(this);
        rightTitleTV.setOnClickListener(this);

        mRv = findViewById(R.id.rv);
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        // Passing this as the last argument makes row toggles arrive in getObjectInfo.
        mAdapter = new FriendAdapter(this, mDatas, isCreates, isAdd, isSubtract, this);
        mRv.setAdapter(mAdapter);
        // The decoration is given the same mDatas list; getData also re-sets it after each reload.
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas));
        mRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        mTvSideBarHint = findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = findViewById(R.id.indexBar);//IndexBar
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//不使用真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke stores the trimmed text and reloads from the server; invite mode
                // later compares this value with the query a reply was sent for.
                searchStr = s.toString().trim();
                getData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        if (isAdd) {
            titleTV.setText("选择联系人");
        }
        // If both "add" and "subtract" were passed, the later assignment wins and the kick title
        // is shown.
        if (isSubtract) {
            titleTV.setText("聊天成员");
        }

        if (!isAdd && !isSubtract) {
            titleTV.setText("选择联系人");
        }
    }

    /**
     * Loads candidates for the current mode and rebuilds mDatas; any row whose user id is already
     * in selectBean is flagged as selected, so choices survive new searches.
     */
    private void getData() {
        // Kick mode loads the group member list and filters it here rather than on the server: a
        // member is kept only when the nickname contains the search box text and the id differs
        // from the logged-in user, so users cannot pick themselves. Empty search text matches
        // every nickname.
        if (isSubtract) {//踢出
            HttpNet.receive_user_group_info_list_net(GroupChatListActivity.this, tidStr, new NetListener() {
                @Override
                public void getRetCodeString(String RetCode, String data) {
                    if (RetCode.equals("200")) {
                        mList.clear();
                        mDatas.clear();


                        Gson gson = new Gson();
                        GroupChatSettingBean groupChatSettingBean = gson.fromJson(data, GroupChatSettingBean.class);

                        List<GroupChatSettingBean.DataBean.MemberListBean> ls = groupChatSettingBean.getData().getMember_list();


                        for (int i = 0; i < ls.size(); i++) {

                            FriendBean friendBean = new FriendBean();

                            friendBean.setUser(ls.get(i).getUser().getId() + "");
                            friendBean.setNickname(ls.get(i).getUser().getNickname());
                            friendBean.setHeadimgurl(ls.get(i).getUser().getHeadimgurl());
                            friendBean.setRemark(ls.get(i).getUser().getRemark());
                            // Every member starts with selected "0"; the check state comes from
                            // isSelectBool below.
                            friendBean.setSelected("0");
                            // A non-empty remark wins over the nickname: remark "" with nickname
                            // "Ann" shows "Ann".
                            friendBean.setShowname(ls.get(i).getUser().getRemark().equals("") ? ls.get(i).getUser().getNickname() : ls.get(i).getUser().getRemark());

                            String s = ls.get(i).getUser().getNickname();
                            // 昵称匹配搜索内容且不是当前用户
                            if (s != null && s.contains(edit_search.getText().toString().trim()) && !(ls.get(i).getUser().getId() + "").equals(SharedPreferenceUtils.getLoginSp(GroupChatListActivity.this).getData().getUserInfo().getId())) {

                                // Earlier choices are matched by user id, as in invite mode.
                                for (int j = 0; j < selectBean.size(); j++) {
                                    if (selectBean.get(j).getUser().equals(friendBean.getUser())) {
                                        friendBean.setIsSelectBool(true);
                                        System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~" + ls.get(i).getUser().getNickname() + "~~~" + friendBean.getSelected());
                                    }
                                }

                                mDatas.add(friendBean);
                            }
                        }


                        // All three views are refreshed together so the index letters and sticky
                        // headers match the rows.
                        mAdapter.setDatas(mDatas);
                        mAdapter.notifyDataSetChanged();
                        mIndexBar.setmSourceDatas(mDatas).invalidate();
                        mDecoration.setmDatas(mDatas);

                    }
                }
            });
        } else {//邀请
            // The query is captured so the reply can be compared with searchStr when it arrives.
            final String query = searchStr;
            HttpNet.receive_user_group_friend_list_net(GroupChatListActivity.this, query, tidStr, new NetListener() {
                @Override
                public void getRetCodeString(String RetCode, String data) {
                    // Stale replies are dropped: typing "ab" sends "a" and then "ab", and if the
                    // "a" reply arrives last it is ignored because searchStr is now "ab".
                    if (!query.equals(searchStr)) {
                        return;
                    }
                    if (RetCode.equals("200")) {

                        mDatas.clear();
                        JsonElement root = new JsonParser().parse(data);
                        // A JSON null "data" means no matches, so the on-screen list is emptied
                        // before returning.
                        if (root.getAsJsonObject().get("data").isJsonNull()) {//返回的数据为空时，清空列表数据
                            mDatas.clear();
                            mAdapter.setDatas(mDatas);
                            mAdapter.notifyDataSetChanged();
                            mIndexBar.setmSourceDatas(mDatas).invalidate();
                            mDecoration.setmDatas(mDatas);
                            return;
                        }
                        if (root.getAsJsonObject().get("data") == null) {
                            return;
                        }

                        if (!root.getAsJsonObject().get("data").isJsonArray()) {
                            return;
                        }
                        JsonArray dataArray = root.getAsJsonObject().get("data").getAsJsonArray();

                        try {
                            // The Gson array is read again with org.json so each field can be
                            // taken with getString.
                            JSONArray jsonArray = new JSONArray(dataArray.toString());

                            for (int i = 0; i < jsonArray.length(); i++) {

                                FriendBean friendBean = new FriendBean();
                                JSONObject jsonObjectCause = (JSONObject) jsonArray.get(i);

                                // getString throws JSONException for a missing key; the catch
                                // below then ends the loop, and the rows parsed before it are
                                // still shown.
                                String user = jsonObjectCause.getString("user");
                                String nickname = jsonObjectCause.getString("nickname");
                                String headimgurl = jsonObjectCause.getString("headimgurl");
                                String remark = jsonObjectCause.getString("remark");
                                // The server's "selected" value is copied only when it is
                                // non-empty; otherwise it is left unset here.
                                if (!jsonObjectCause.getString("selected").isEmpty()) {
                                    String selectedStr = jsonObjectCause.getString("selected");
                                    friendBean.setSelected(selectedStr);
                                    if (isAdd) {
                                        if (selectedStr.equals("1")) {
                                        }

                                    }
                                }
                                friendBean.setUser(user);
                                friendBean.setNickname(nickname);
                                friendBean.setHeadimgurl(headimgurl);
                                friendBean.setRemark(remark);
                                friendBean.setShowname(remark.equals("") ? nickname : remark);

                                //创建时
                                String idd = getIntent().getStringExtra("userId");
                                System.out.println("id=~~~~~~~~~~~~~~~~~~~~" + idd + "`~~" + user);
                                // In create mode, the row whose id equals the "userId" extra is
                                // marked selected on every load.
                                if (isCreates && idd != null && user.equals(idd)) {
                                    friendBean.setSelected("1");
                                }
                                // The first such match also adds the row to selectBean, draws its
                                // avatar and shows "完成(1)" on the done button; isCreates2 stops
                                // later reloads from doing this again.
                                if (isCreates && idd != null && user.equals(idd) && !isCreates2) {
                                    isCreates2 = true;
                                    friendBean.setSelected("1");
                                    selectBean.add(friendBean);
                                    ImageView imageView = new ImageView(GroupChatListActivity.this);
                                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(GroupChatListActivity.this, 39), DensityUtil.dip2px(GroupChatListActivity.this, 39));
                                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                                    imageView.setPadding(5, 5, 5, 5);
                                    RequestOptions requestOptions = new RequestOptions()
                                            .placeholder(R.drawable.img_bg)
                                            .transforms(new RoundedCorners(DensityUtil.dip2px(GroupChatListActivity.this, 8)));
                                    Glide.with(GroupChatListActivity.this).load(headimgurl).apply(requestOptions).into(imageView);
                                    imageView.setLayoutParams(layoutParams);
                                    layout_add_head.addView(imageView);

                                    rightTitleTV.setText("完成(" + selectBean.size() + ")");
                                    rightTitleTV.setTextColor(getResources().getColor(R.color.colorWhite));
                                    rightTitleTV.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
                                }


                                // Restores the check mark for rows already chosen, matched by user
                                // id.
                                for (int j = 0; j < selectBean.size(); j++) {
                                    if (selectBean.get(j).getUser().equals(user)) {
                                        friendBean.setIsSelectBool(true);
                                        break;
                                    }
                                }

                                if (isSubtract) {//踢人群组踢人
                                    if (friendBean.getSelected().equals("1")) {
                                        mDatas.add(friendBean);
                                    }
                                }
                                if (!isSubtract) {
                                    mDatas.add(friendBean);
                                }


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        mAdapter.setDatas(mDatas);
                        mAdapter.notifyDataSetChanged();
                        mIndexBar.setmSourceDatas(mDatas).invalidate();
                        mDecoration.setmDatas(mDatas);
                    }

                }
            });
        }


    }

    /**
     * Called by the adapter with the toggled row's bean; it rebuilds the selection, the avatar
     * strip and the done button from scratch, and always returns null.
     */
    @Override
    public <T> T getObjectInfo(T obj) {
        FriendBean friendBean = (FriendBean) obj;

        // The strip is cleared here and redrawn below from selectBean, so the avatars follow
        // selection order.
        layout_add_head.removeAllViews();

        // Any earlier entry with the same user id is removed first, and the bean is added back
        // only if it is now selected, so a toggle never adds a duplicate. Selecting A, then B,
        // then deselecting A leaves [B].
        for (int i = 0; i < selectBean.size(); i++) {
            if (selectBean.get(i).getUser().equals(friendBean.getUser())) {
                selectBean.remove(i);
                System.out.println(friendBean.getUser() + "打印选中值=过滤" + friendBean.getShowname());
                break;
            }
        }
        if (friendBean.getIsSelectBool()) {
            selectBean.add(friendBean);
        }


        for (int i = 0; i < selectBean.size(); i++) {
            System.out.println(selectBean.get(i).getUser() + "打印选中值=" + selectBean.get(i).getShowname());
        }

        for (int i = 0; i < selectBean.size(); i++) {
            if (selectBean.get(i).getUser().equals(friendBean.getUser())) {
                if (!friendBean.getIsSelectBool()) {
                    if (selectBean != null) {
                        selectBean.remove(friendBean);
                    }
                }
            }
        }

        // Draws one 39dp avatar per selected user, padded 5px and rounded 8dp, showing img_bg
        // until the image loads.
        for (int i = 0; i < selectBean.size(); i++) {

            ImageView imageView = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(this, 39), DensityUtil.dip2px(this, 39));
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            imageView.setPadding(5, 5, 5, 5);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.img_bg)
                    .transforms(new RoundedCorners(DensityUtil.dip2px(this, 8)));
            Glide.with(this).load(selectBean.get(i).getHeadimgurl()).apply(requestOptions).into(imageView);

            imageView.setLayoutParams(layoutParams);
            layout_add_head.addView(imageView);

        }

        if (selectBean != null && selectBean.size() > 0) {
            // With any selection, the button shows the count in white on blue.
            rightTitleTV.setText("完成(" + selectBean.size() + ")");
            rightTitleTV.setTextColor(getResources().getColor(R.color.colorWhite));
            rightTitleTV.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);

            if (!isAdd && !isSubtract) {//创建群组
                // Creating a group needs at least two chosen contacts, so with one the count stays
                // but the button turns grey; onClick applies the same limit.
                if (selectBean.size() <= 1) {
                    rightTitleTV.setText("完成(" + selectBean.size() + ")");
                    rightTitleTV.setTextColor(getResources().getColor(R.color.colorBlack666a73));
                    rightTitleTV.setBackgroundResource(R.drawable.bg_solid_all_gray_edf0f4_4dp);
                }
            }

        } else {
            // With nothing chosen, the button shows the plain label in grey.
            rightTitleTV.setText("完成");
            rightTitleTV.setTextColor(getResources().getColor(R.color.colorBlack666a73));
            rightTitleTV.setBackgroundResource(R.drawable.bg_solid_all_gray_edf0f4_4dp);
        }

        return null;
    }

    /**
     * Turns selectBean into a comma-joined id list and a display name, then sends the request for
     * the current mode; when nothing is selected, idsStr stays empty and no request is sent.
     */
    private void getDataCreate() {
        idsStr = "";
        namesStr = "";
        LoginInfo_alyBean loginInfo_alyBean = SharedPreferenceUtils.getLoginSp(this);
        if (loginInfo_alyBean != null) {
            // namesStr starts with the logged-in username followed by "、" only when login data
            // exists.
            namesStr = loginInfo_alyBean.getData().getUserInfo().getUsername() + "、";
            System.out.println("打印监听输出---" + "当前用户名称：" + namesStr);
        }

        // Builds ids joined by "," and nicknames joined by "、" after the user's own name,
        // appending "..." after the last name only when more than two are selected. For ids 5, 7,
        // 9 with names A, B, C the result is "5,7,9" and "Me、A、B、C...". For two it is "5,7" and
        // "Me、A、B".
        for (int i = 0; i < selectBean.size(); i++) {
            if (i == selectBean.size() - 1) {
                idsStr += selectBean.get(i).getUser();
                namesStr += selectBean.get(i).getNickname();
                if (selectBean.size() > 2) {
                    namesStr += "...";
                }
            } else {
                idsStr += selectBean.get(i).getUser() + ",";
                namesStr += selectBean.get(i).getNickname() + "、";

            }
        }
        System.out.println("打印监听输出---" + "群成员名称：" + namesStr);
        if (idsStr != null && !idsStr.equals("")) {

            if (isAdd) {
                HttpNet.receive_user_group_members_add_net(this, tidStr, idsStr, new NetListener() {
                    @Override
                    public void getRetCodeString(String RetCode, String data) {
                        if (RetCode.equals("200")) {

                            // After a successful add, the group avatar update is sent without a
                            // listener and the screen closes at once, without waiting for that
                            // second reply.
                            HttpNet.receive_user_group_avator_update_net(GroupChatListActivity.this, tidStr, null);

                            GroupChatListActivity.this.finish();
                        }
                    }
                });
            }
            if (isSubtract) {

                HttpNet.receive_user_group_members_kick_net(GroupChatListActivity.this, tidStr, idsStr, new NetListener() {
                    @Override
                    public void getRetCodeString(String RetCode, String data) {
                        if (RetCode.equals("200")) {

                            // Kicking follows the same order: avatar update, then close.
                            HttpNet.receive_user_group_avator_update_net(GroupChatListActivity.this, tidStr, null);

                            GroupChatListActivity.this.finish();
                        }
                    }
                });
            }
            if (!isAdd && !isSubtract) {//创建
                // namesStr is used as the new group's name.
                HttpNet.receive_user_group_create_net(GroupChatListActivity.this, namesStr, idsStr, new NetListener() {
                    @Override
                    public void getRetCodeString(String RetCode, String data) {
                        if (RetCode.equals("200")) {
                            Gson gson = new Gson();
                            CreateGroupBean createGroupBean = gson.fromJson(data, CreateGroupBean.class);

                            createGroupBean.getData().getTid();

                            // On success the app goes to MainActivity and broadcasts the new group
                            // id locally under "resource" with action AD_DOWNLOAD_ACTION.
                            IntentUtils.goIntent(GroupChatListActivity.this, MainActivity.class);
                            Intent broadcast = new Intent(GroupChatListActivity.AD_DOWNLOAD_ACTION);
                            broadcast.putExtra("resource", createGroupBean.getData().getTid());
                            LocalBroadcastManager.getInstance(GroupChatListActivity.this).sendBroadcast(broadcast);
                        }
                    }
                });
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.rightTitleTV:
                // With zero or one choice, Done proceeds only in add or kick mode, because
                // creating needs two or more. In add mode with zero choices, getDataCreate builds
                // an empty idsStr and sends nothing.
                if (selectBean != null && selectBean.size() <= 1) {
                    if (isAdd || isSubtract) {
                        getDataCreate();
                    }
                } else {
                    getDataCreate();
                }


                break;
        }
    }

}
