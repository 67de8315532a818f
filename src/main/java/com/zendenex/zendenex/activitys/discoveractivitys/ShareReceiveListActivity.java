/*
 * Lists friends, filtered by a search term and the "tid" intent extra, in an alphabetically
 * indexed RecyclerView and lets the user pick who receives the bitmap cached in CacheDatas.
 * onCreate first wires the views in init(), then reads the bitmap, clears any selection and calls
 * getData(). Each edit of the search box calls getData() again, and a response is dropped if the
 * search text has changed since its request. In single-select mode, tapping a friend opens a
 * PopWinReceives dialog for that friend alone. The activity is also passed to each adapter as a
 * listener, and its getObjectInfo keeps the multi-select list selectBean, the avatar strip and the
 * done button in step; the done button opens the dialog for the whole selection.
 */
package com.zendenex.zendenex.activitys.discoveractivitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.netease.nim.uikit.common.ui.recyclerview.decoration.DividerItemDecoration;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.CacheDatas;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.discoveradapters.ShareReceiveFriendAdapter;
import com.zendenex.zendenex.beans.receivebeans.groupchatbeans.FriendBean;
import com.zendenex.zendenex.beans.receivebeans.groupchatbeans.GroupChatSettingBean;
import com.zendenex.zendenex.customs.discover.PopWinReceives;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectObjectListener;
import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.SetBgUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareReceiveListActivity extends BaseActivity implements View.OnClickListener, IsSelectObjectListener {
    private static final String TAG = "zxt";
    private static final String INDEX_STRING_TOP = "\u2191";

    private TextView   titleTV,tv_leftBreak,tv_leftBreak2,rightTitleTV,rightTitleTV2;

    /**
     * The same list instance is held by the adapter, SuspensionDecoration and IndexBar. getData
     * clears and refills it in place instead of replacing it, so all three keep seeing the current
     * friends.
     */
    private List<FriendBean> mDatas = new ArrayList<>();
    private RecyclerView                 mRv;
    private ShareReceiveFriendAdapter    mAdapter;
    private SuspensionDecoration         mDecoration;
    private IndexBar                     mIndexBar;
    private TextView                     mTvSideBarHint;
    private LinearLayoutManager          mManager;

    /**
     * Given to the adapter only through its constructor, so switching mode in onClick builds a new
     * adapter. Starts true; rightTitleTV sets it false and tv_leftBreak2 sets it back to true.
     */
    private boolean isSingleSelect=true;
    /**
     * Trimmed text of the search box, sent with each request and compared in the callback with the
     * query captured when that request was sent.
     */
    private String searchStr="";
    /**
     * Taken from the "tid" extra in init(), or "" when the extra is absent; sent unchanged with
     * every request.
     */
    private String tidStr="";

    private EditText edit_search;
    private LinearLayout layout_head1;
    private LinearLayout layout_head2;
    private LinearLayout layout_add_head;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_receive_list);
        SetBgUtils.setAndroidNativeLightStatusBarsss(ShareReceiveListActivity.this,true);
        init();
        // Runs after init(). The image to send is the one LongImgShareActivity shows.
        getIntents();
//        首先把上次已经勾选的清空
        if (selectBean != null) {
            selectBean.clear();
        }
        if (layout_add_head!=null){
            layout_add_head.removeAllViews();
        }
//        开始获取数据
        getData();
    }

    /**
     * The image handed to every PopWinReceives. It is read when a dialog is built, so getIntents()
     * must have run before any tap.
     */
    Bitmap bitmap=null;

    private void getIntents(){
        bitmap = CacheDatas.mBitmap;
    }

    /**
     * Must run before getData(), because the response callback uses mAdapter, mIndexBar and
     * mDecoration, which are created here.
     */
    private void init(){
        Intent intent=getIntent();
        tidStr = intent.getStringExtra("tid") == null ? "" : intent.getStringExtra("tid");

        titleTV=findViewById(R.id.titleTV);
        tv_leftBreak=findViewById(R.id.tv_leftBreak);
        tv_leftBreak2=findViewById(R.id.tv_leftBreak2);
        rightTitleTV=findViewById(R.id.rightTitleTV);
        rightTitleTV2=findViewById(R.id.rightTitleTV2);
        layout_head1=findViewById(R.id.layout_head1);
        layout_head2=findViewById(R.id.layout_head2);
        edit_search=findViewById(R.id.edit_search);
        layout_add_head=findViewById(R.id.layout_add_head);

        tv_leftBreak.setOnClickListener(this);
        tv_leftBreak2.setOnClickListener(this);
        rightTitleTV.setOnClickListener(this);
        rightTitleTV2.setOnClickListener(this);
        layout_head1.setOnClickListener(this);
        layout_head2.setOnClickListener(this);

        mRv = (RecyclerView) findViewById(R.id.rv);
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        // The first listener is the activity itself (multi-select bookkeeping). The second builds
        // a one-element list from the tapped friend and opens the send dialog for it.
        mAdapter = new ShareReceiveFriendAdapter(this, mDatas,isSingleSelect,this, new IsSelectObjectListener() {
            @Override
            public <T> T getObjectInfo(T info) {
                List<FriendBean> selectBean=new ArrayList<>();
                FriendBean friendBean=(FriendBean)info;
                selectBean.add(friendBean);
                // Gets its own new one-element list, so a single-select tap never adds to or
                // removes from the selectBean field. The string callback is empty, so nothing is
                // reported back here.
                PopWinReceives popWinReceives = new PopWinReceives(ShareReceiveListActivity.this, selectBean, bitmap, new IsSelectStringListener() {
                    @Override
                    public void getSelectStr(String selectStr) {
                    }
                });
                popWinReceives.setPopupGravity(Gravity.CENTER);
                popWinReceives.showPopupWindow();
                return null;
            }
        });
        mRv.setAdapter(mAdapter);
        mDecoration = new SuspensionDecoration(this,mDatas);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRv.addItemDecoration(mDecoration);
        mRv.addItemDecoration(new DividerItemDecoration(this, 1));
        //indexbar初始化
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        // The index bar scrolls through mManager; it receives its data only in getData's callback,
        // after mDatas is filled.
        mIndexBar = (IndexBar) findViewById(R.id.indexBar);//IndexBar
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(false)//不使用真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends a request with no delay. Typing "abc" sends "a", "ab"
                // and "abc"; if the "a" reply arrives after searchStr is "abc", the check in the
                // callback discards it.
                searchStr=s.toString().trim();
                getData();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private ArrayList<GroupChatSettingBean.DataBean.MemberListBean> mList = new ArrayList<>();

    /**
     * Fetches the friend list for the current search text and tid. On a fresh reply it rebuilds
     * mDatas from the "data" array and pushes the list to the adapter, index bar and decoration.
     */
    private void getData(){
        // Captured at send time so the callback can tell whether the user has typed since.
        final String query = searchStr;
        HttpNet.receive_user_group_friend_list_net(ShareReceiveListActivity.this,searchStr,tidStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retStr) {
                // Any other status, or a stale query, leaves mDatas and the views as they were.
                if (retCode.equals("200") && query.equals(searchStr)) {
                    mDatas.clear();
                    JsonElement jsonElement = new JsonParser().parse(retStr);
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    // An explicit JSON null "data" means no matches: the emptied list is pushed to
                    // all three views so the old rows disappear.
                    if (jsonObject.get("data").isJsonNull()) {
                        mDatas.clear();
                        mAdapter.setDatas(mDatas);
                        mAdapter.notifyDataSetChanged();
                        mIndexBar.setmSourceDatas(mDatas)//设置数据
                                .invalidate();
                        mDecoration.setmDatas(mDatas);
                    } else {
                        if (jsonObject.get("data") == null) {
                            return;
                        }
                        // A non-array "data" returns here after mDatas has already been cleared,
                        // without refreshing the adapter, index bar or decoration.
                        if (!jsonObject.get("data").isJsonArray()) {
                            return;
                        }
                        JsonArray dataArray = jsonObject.get("data").getAsJsonArray();
                        try {
                            // The Gson array is reserialized and parsed again with org.json so
                            // fields can be read by key. getString throws JSONException for a
                            // missing key, which ends the loop; friends parsed before that stay in
                            // mDatas and are still shown below.
                            JSONArray jsonArray = new JSONArray(dataArray.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                FriendBean friendBean = new FriendBean();
                                // 将json数组里面的每一个值作为一个json对象
                                JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                                // 每一个json对象中的值解析一下
                                String userId = jsonObject1.getString("user");
                                String nickname = jsonObject1.getString("nickname");
                                String headimgUrl = jsonObject1.getString("headimgurl");
                                String remark = jsonObject1.getString("remark");
                                String accid = jsonObject1.getString("accid");
                                // getString throws if "selected" is absent, so the key is
                                // required; only a non-empty value is copied onto the bean.
                                if (!jsonObject1.getString("selected").isEmpty()) {
                                    String selected = jsonObject1.getString("selected");
                                    friendBean.setSelected(selected);
                                }
                                friendBean.setUser(userId);
                                friendBean.setNickname(nickname);
                                friendBean.setHeadimgurl(headimgUrl);
                                friendBean.setRemark(remark);
                                friendBean.setAccid(accid);
                                // The name shown is the remark when it is non-empty, otherwise the
                                // nickname. Nickname "n1" with remark "" shows "n1"; the same
                                // friend with remark "r1" shows "r1".
                                String showStr=nickname;
                                if (remark.equals("")) {
                                    showStr = nickname;
                                } else {
                                    showStr = remark;
                                }
                                friendBean.setShowname(showStr);

                                String id = getIntent().getStringExtra("userId");
//                                已勾选过的好友保持选中状态
                                System.out.println("id=~~~~~~~~~~~~~~~~~~~~" + id + "`~~" + userId);
                                // Each reply builds new FriendBean objects, so earlier choices are
                                // matched by user id. A friend already in selectBean comes back
                                // checked after a new search.
                                for (int j = 0; j < selectBean.size(); j++) {
                                    if (selectBean.get(j).getUser().equals(userId)) {
                                        friendBean.setIsSelectBool(true);
                                        break;
                                    }
                                }

                                mDatas.add(friendBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Also reached after a JSONException, in which case only the friends
                        // parsed before the exception are shown.
                        mAdapter.setDatas(mDatas);
                        mAdapter.notifyDataSetChanged();
                        mIndexBar.setmSourceDatas(mDatas)//设置数据
                                .invalidate();
                        mDecoration.setmDatas(mDatas);
                    }

                }
            }
        });
    }

    /**
     * Friends chosen in multi-select mode, at most one entry per user id. getObjectInfo rebuilds
     * it, getData reads it to restore check marks, and showShareReceivePop sends it.
     */
    private List<FriendBean> selectBean = new ArrayList<>();

    @Override
    public <T> T getObjectInfo(T info) {
        FriendBean friendBean=(FriendBean)info;
       //将父布局全部删除后重新添加
        layout_add_head.removeAllViews();
        for (int i = 0; i < selectBean.size(); i++) {
            if (selectBean.get(i).getUser().equals(friendBean.getUser())) {
                selectBean.remove(i);
                System.out.println(friendBean.getUser() + "打印选中值=过滤" + friendBean.getShowname());
                break;
            }
        }
        // Adding only after the removal keeps one entry per user. It also swaps in the current
        // bean in place of one from an earlier response.
        if (friendBean.getIsSelectBool()) {
            selectBean.add(friendBean);
        }
        for (int x = 0; x < selectBean.size(); x++) {
            System.out.println(selectBean.get(x).getUser() + "打印选中值=" + selectBean.get(x).getShowname());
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
        // One 39dp avatar per selected friend, with 8dp rounded corners and img_bg shown while
        // Glide loads. The strip was emptied at the top, so it always mirrors selectBean exactly.
        for (int i = 0; i < selectBean.size(); i++) {
            ImageView headImg = new ImageView(ShareReceiveListActivity.this);
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dip2px(this,39), DensityUtil.dip2px(this, 39));
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            headImg.setPadding(5,5,5,5);
            RequestOptions options = new RequestOptions().placeholder(R.drawable.img_bg)
                    .transforms(new RoundedCorners(DensityUtil.dip2px(this,8)));
            Glide.with(ShareReceiveListActivity.this).load(selectBean.get(i).getHeadimgurl())
                    .apply(options)
                    .into(headImg);
            headImg.setLayoutParams(layoutParams);
            layout_add_head.addView(headImg);
        }

       // With at least one friend selected, the button shows the count, e.g. three friends gives
       // "完成(3)" on the blue background; with none it shows plain "完成" in gray.
       if(selectBean!=null&&selectBean.size()>0){
           rightTitleTV2.setText("完成(" + selectBean.size() + ")");
           rightTitleTV2.setTextColor(getResources().getColor(R.color.colorWhite));
           rightTitleTV2.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
       }else{
           rightTitleTV2.setText("完成");
           rightTitleTV2.setTextColor(getResources().getColor(R.color.colorBlack666a73));
           rightTitleTV2.setBackgroundResource(R.drawable.bg_solid_all_gray_edf0f4_4dp);
       }
        return null;
    }

    /**
     * Opens the send dialog with the selectBean field and the cached bitmap, whatever the size of
     * the selection.
     */
    private void showShareReceivePop(){
        PopWinReceives popWinReceives = new PopWinReceives(ShareReceiveListActivity.this, selectBean, bitmap, new IsSelectStringListener() {
            @Override
            public void getSelectStr(String selectStr) {
            }
        });
        popWinReceives.setPopupGravity(Gravity.CENTER);
        popWinReceives.showPopupWindow();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_leftBreak:
                finish();
                break;
            // Back to single-select: swaps the headers and installs a new single-select adapter
            // over the same mDatas. selectBean and the avatar strip are left as they are.
            case R.id.tv_leftBreak2:
                layout_head1.setVisibility(View.VISIBLE);
                layout_head2.setVisibility(View.GONE);
                isSingleSelect=true;
                mAdapter =  new ShareReceiveFriendAdapter(ShareReceiveListActivity.this,mDatas,isSingleSelect,this, new IsSelectObjectListener() {
                    @Override
                    public <T> T getObjectInfo(T info) {
                        List<FriendBean> selectBean=new ArrayList<>();
                        FriendBean friendBean=(FriendBean)info;
                        selectBean.add(friendBean);
                        PopWinReceives popWinReceives = new PopWinReceives(ShareReceiveListActivity.this, selectBean, bitmap, new IsSelectStringListener() {
                            @Override
                            public void getSelectStr(String selectStr) {
                            }
                        });
                        popWinReceives.setPopupGravity(Gravity.CENTER);
                        popWinReceives.showPopupWindow();
                        return null;
                    }
                });
                mRv.setAdapter(mAdapter);
                mRv.getAdapter().notifyDataSetChanged();
                break;
            // Enters multi-select mode: shows the second header and installs a new adapter built
            // with isSingleSelect false. The tap listener is the same single-friend dialog
            // listener used in init().
            case R.id.rightTitleTV:
                layout_head1.setVisibility(View.GONE);
                layout_head2.setVisibility(View.VISIBLE);
                isSingleSelect=false;
                mAdapter =  new ShareReceiveFriendAdapter(ShareReceiveListActivity.this,mDatas,isSingleSelect,this, new IsSelectObjectListener() {
                    @Override
                    public <T> T getObjectInfo(T info) {
                        List<FriendBean> selectBean=new ArrayList<>();
                        FriendBean friendBean=(FriendBean)info;
                        selectBean.add(friendBean);
                        PopWinReceives popWinReceives = new PopWinReceives(ShareReceiveListActivity.this, selectBean, bitmap, new IsSelectStringListener() {
                            @Override
                            public void getSelectStr(String selectStr) {
                            }
                        });
                        popWinReceives.setPopupGravity(Gravity.CENTER);
                        popWinReceives.showPopupWindow();
                        return null;
                    }
                });
                mRv.setAdapter(mAdapter);
                mRv.getAdapter().notifyDataSetChanged();
                break;
            // The done button in the multi-select header sends to everyone in selectBean.
            case R.id.rightTitleTV2:
                showShareReceivePop();
                break;
        }
    }
}
