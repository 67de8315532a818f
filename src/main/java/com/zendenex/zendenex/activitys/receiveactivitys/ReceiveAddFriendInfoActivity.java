/*
 * Shows another user's profile card and lets the viewer follow, message, delete, annotate the
 * relation or enlarge the avatar. The card is requested again on every onResume when the launching
 * intent has isShowCardInfo set. The parsed card is kept in receiveUserCardInfoBean and its id in
 * idS. The add, delete and alias actions take the target id from the idStr extra and fall back to
 * idS when that extra is missing or empty. The label of tv_go also serves as state: onClick reads
 * it to choose between follow and message, and between the two alias pop-ups. EventBus
 * registration in onCreate lets a consent event reload the card until onDestroy unregisters.
 */
package com.zendenex.zendenex.activitys.receiveactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.receivebeans.ReceiveUserCardInfoBean;
import com.zendenex.zendenex.customs.dones.PopWinImageShow;
import com.zendenex.zendenex.customs.receive.PopWinReceiveAlias;
import com.zendenex.zendenex.customs.receive.PopWinReceiveAliasShow;
import com.zendenex.zendenex.eventutils.MessageEvent_consent_add_friend;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.MobileUtils;
import com.zendenex.zendenex.utils.SetBgUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveAddFriendInfoActivity extends BaseActivity implements View.OnClickListener{

    private ImageView leftBreakImg;
    private ImageView img_head;
    private TextView tv_name;
    private TextView tv_nick;
    private ImageView img_move;
    private TextView tv_ql_number;
    private TextView tv_address;
    private TextView tv_signature;
    private TextView tv_source;
    private TextView tv_go;
    private TextView tv_delete;
    private LinearLayout layout_source;
    private LinearLayout layout_signature;

    private View view;

    /**
     * Holds the search text from the previous screen; it is null when that extra is absent and is
     * used only to label the source.
     */
    private String searchInfo = "";

    /**
     * Stays null until the first card response arrives; several click paths check it or pass it on
     * as is.
     */
    ReceiveUserCardInfoBean receiveUserCardInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_add_friend_info);
        //白底黑字状态栏
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);

        // The isRegistered check keeps EventBus from throwing on a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refreshes the card every time the screen returns to the foreground,
        // not just once.
        getCardInfo();
    }

    private void init(){

        Intent intent = getIntent();

        leftBreakImg =(ImageView)findViewById(R.id.leftBreakImg);
        leftBreakImg.setOnClickListener(this);
        img_head =(ImageView)findViewById(R.id.img_head);
        img_head.setOnClickListener(this);
        img_move =(ImageView)findViewById(R.id.img_move);
        img_move.setOnClickListener(this);
        tv_name =(TextView)findViewById(R.id.tv_name);
        tv_nick =(TextView)findViewById(R.id.tv_nick);
        tv_ql_number =(TextView)findViewById(R.id.tv_ql_number);
        tv_address =(TextView)findViewById(R.id.tv_address);
        tv_signature =(TextView)findViewById(R.id.tv_signature);
        tv_source =(TextView)findViewById(R.id.tv_source);
        tv_go =(TextView)findViewById(R.id.tv_go);
        tv_go.setOnClickListener(this);
        tv_delete =(TextView)findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(this);
        view =findViewById(R.id.view);

        layout_signature =(LinearLayout)findViewById(R.id.layout_signature);
        layout_source =(LinearLayout)findViewById(R.id.layout_source);

        searchInfo = intent.getStringExtra("searchInfo");
        if (searchInfo!=null){
            // Searches that look like a phone number get one source label and anything else gets
            // the other; getCardInfo hides the row once a card loads.
            if (MobileUtils.isMobileNum(searchInfo)){
                tv_source.setText("来自手机号搜索");
            } else {
                tv_source.setText("来自巧鹿号搜索");
            }
        }


    }

    private void getCardInfo(){

        Intent intent = getIntent();

        // Missing extras become "", so the request always gets strings, never null.
        String userId = intent.getStringExtra("userId")==null?"":intent.getStringExtra("userId");
        String acid =  intent.getStringExtra("account")==null?"":intent.getStringExtra("account");

        // When the flag is false or absent, no request is made and every field keeps its layout
        // default.
        if (intent.getBooleanExtra("isShowCardInfo", false)){

            HttpNet.receive_user_card_info_net(ReceiveAddFriendInfoActivity.this, acid, userId, new NetListener() {

                @Override
                public void getRetCodeString(String retCode, String retMsg) {
                    if (retCode.equals("200")){
                        Gson gson = new Gson();
                        receiveUserCardInfoBean = gson.fromJson(retMsg, ReceiveUserCardInfoBean.class);

                        if (receiveUserCardInfoBean!=null){
                            // idS becomes the fallback target id for add, delete and the alias
                            // pop-ups when the intent has no idStr.
                            idS = receiveUserCardInfoBean.getData().getId()+"";

                            // The 4dp corner radius is converted to pixels for the current screen
                            // density.
                            RequestOptions options = new RequestOptions()
                                    .transforms(new RoundedCorners(DensityUtil.dip2px(ReceiveAddFriendInfoActivity.this, 4.0F)));

                            Glide.with(ReceiveAddFriendInfoActivity.this) //上下文
                                    .load(receiveUserCardInfoBean.getData().getHeadimgurl()) //网络路径
                                    .apply(options) //类型处理
                                    .into(img_head); //要显示的控件

                            // A non-empty remark takes the main name slot and moves the nickname
                            // to the second line. tv_nick is only ever made visible here, never
                            // hidden again.
                            if (receiveUserCardInfoBean.getData().getRemark()!=null&&!receiveUserCardInfoBean.getData().getRemark().equals("")){
                                tv_name.setText(receiveUserCardInfoBean.getData().getRemark());
                                tv_nick.setText("昵称："+receiveUserCardInfoBean.getData().getNickname());
                                tv_nick.setVisibility(View.VISIBLE);
                            } else {
                                tv_name.setText(receiveUserCardInfoBean.getData().getNickname());
                            }

                            tv_ql_number.setText("巧鹿号："+receiveUserCardInfoBean.getData().getQl_code());
                            tv_address.setText("地区："+receiveUserCardInfoBean.getData().getProvince()+" "+receiveUserCardInfoBean.getData().getCity());
                            tv_signature.setText(""+receiveUserCardInfoBean.getData().getDesc());

                            // This label is what onClick compares against, so is_friend "0" routes
                            // a tap to getDataAdd and any other value to seadMessage.
                            if (receiveUserCardInfoBean.getData().getIs_friend().equals("0")){
                                tv_go.setText("关注");
                            } else {
                                tv_go.setText("发消息");
                            }

                            layout_source.setVisibility(View.GONE);

                            // For is_friend "2" the action button and the more icon are both
                            // hidden, so neither click path can be reached.
                            if (receiveUserCardInfoBean.getData().getIs_friend().equals("2")){
                                tv_go.setVisibility(View.GONE);
                                img_move.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            });

        }
    }

    /**
     * Sends the add request with the fixed argument "2". On code 200 it reloads the card, which
     * updates the tv_go label and the button visibility.
     */
    private void getDataAdd(){
        Intent intent = getIntent();
        String idStr="";

        if (intent.getStringExtra("idStr") == null) {
            idStr = "";
        } else {
            idStr = intent.getStringExtra("idStr");
        }

        // If the card has not loaded yet, idS is still "" and the request goes out with an empty
        // id.
        if (idStr==null||idStr.equals("")){
            idStr = idS;
        }

        HttpNet.receive_user_add_net(ReceiveAddFriendInfoActivity.this, idStr, "2", new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retMsg) {
                if (retCode.equals("200")){
                    getCardInfo();
                }
            }
        });


    }

    /**
     * Deletes the relation with the same id fallback as getDataAdd and closes the screen only on
     * code 200.
     */
    private void getDataDel(){

        Intent intent = getIntent();
        String idStr="";

        if (intent.getStringExtra("idStr") == null) {
            idStr = "";
        } else {
            idStr = intent.getStringExtra("idStr");
        }

        if (idStr==null||idStr.equals("")){
            idStr = idS;
        }

        HttpNet.receive_user_delete_net(ReceiveAddFriendInfoActivity.this, idStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retMsg) {
                if (retCode.equals("200")){
                    finish();
                }
            }
        });

    }

    /**
     * Empty until getCardInfo stores the loaded card's id.
     */
    String idS = "";

    /**
     * Holds the accid saved by getfAccidMessage so the history callback knows whose chat to open.
     */
    private  String th_faccid = "";

    /**
     * Prints each fetched message. It opens the chat with th_faccid whenever an accid is set, even
     * when the history result is null.
     */
    private  RequestCallback<List<IMMessage>> callback = new RequestCallbackWrapper<List<IMMessage>>() {
        @Override
        public void onResult(int code, List<IMMessage> result, Throwable exception) {

            // result is null when the history request fails
            if (result != null) {
                for (int i=0;i<result.size();i++){
                    System.out.println("anchor=========="+result.get(i).getContent());
                }
            }

            if (th_faccid!=null&&!th_faccid.equals("")){
                NimUIKit.startP2PSession(ReceiveAddFriendInfoActivity.this, th_faccid);
            }
        }
    };

    /**
     * Builds an empty P2P message stamped with the current time as an anchor and pulls up to 100
     * messages of history from it. The chat opens only from the callback, after the pull
     * completes.
     */
    private void getfAccidMessage(String fAccid){
        this.th_faccid = fAccid;

        final long time = System.currentTimeMillis();
        IMMessage anchor = MessageBuilder.createEmptyMessage(fAccid, SessionTypeEnum.P2P, time);
        NIMClient.getService(MsgService.class).pullMessageHistory(anchor, 100, true, true).setCallback(callback);
    }

    //发消息
    private void seadMessage(){

        Intent intent = getIntent();

        // Messaging does nothing until a card has loaded, because the accid comes from the card.
        if (receiveUserCardInfoBean == null) {
            return;
        }
        //发起会话
        getfAccidMessage(receiveUserCardInfoBean.getData().getAccid());

    }

    //关系备注+朋友圈
    private void showReceiveAliasPop(){

        Intent intent = getIntent();
        String idStr="";

        if (intent.getStringExtra("idStr") == null) {
            idStr = "";
        } else {
            idStr = intent.getStringExtra("idStr");
        }

        if (idStr==null||idStr.equals("")){
            idStr = idS;
        }


        // This editable pop-up receives receiveUserCardInfoBean as it is, which may still be null
        // if no card has loaded.
        PopWinReceiveAlias popWinReceiveAlias =
                new PopWinReceiveAlias(ReceiveAddFriendInfoActivity.this, idStr, receiveUserCardInfoBean);
        popWinReceiveAlias.setOutSideDismiss(true);
        popWinReceiveAlias.setPopupGravity(Gravity.BOTTOM);
        popWinReceiveAlias.showPopupWindow();
    }

    //关系备注+朋友圈
    private void showReceiveAliasShowPop(){

        Intent intent = getIntent();
        String idStr="";

        if (intent.getStringExtra("idStr") == null) {
            idStr = "";
        } else {
            idStr = intent.getStringExtra("idStr");
        }

        if (idStr==null||idStr.equals("")){
            idStr = idS;
        }

        // This read-only variant reloads the card through its listener when it reports back,
        // whatever value it passes.
        PopWinReceiveAliasShow popWinReceiveAliasShow =
                new PopWinReceiveAliasShow(ReceiveAddFriendInfoActivity.this, idStr, receiveUserCardInfoBean, new IsSelectListener() {
                    @Override
                    public void getBoolType(boolean isSelect) {
                        getCardInfo();
                    }
                });
        popWinReceiveAliasShow.setOutSideDismiss(true);
        popWinReceiveAliasShow.setPopupGravity(Gravity.BOTTOM);
        popWinReceiveAliasShow.showPopupWindow();
    }

    /**
     * 查看大图
     * @param text
     */
    private void showImageShowPop(String text){
        PopWinImageShow popWinImageShow = new PopWinImageShow(ReceiveAddFriendInfoActivity.this, text, null);
        // Tapping outside does not close the image viewer, unlike the alias pop-ups.
        popWinImageShow.setOutSideDismiss(false);
        popWinImageShow.setPopupGravity(Gravity.BOTTOM);
        popWinImageShow.showPopupWindow();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.tv_go:
                // Before the first card loads, the label is whatever the layout defines, so the
                // branch depends on that default.
                if (tv_go.getText().toString().equals("关注")){
                    getDataAdd();
                } else {
                    seadMessage();
                }
                break;
            case R.id.tv_delete:
                getDataDel();
                break;
            case R.id.img_move:
                //关注、关系备注+朋友圈
                if (tv_go.getText().toString().equals("关注")){
                    //关系备注+朋友圈(不可编辑)
                    showReceiveAliasShowPop();
                } else {
                    //关系备注+朋友圈(可编辑)
                    showReceiveAliasPop();
                }
                break;
            case R.id.img_head:
                // Tapping the avatar does nothing until a card has loaded.
                if (receiveUserCardInfoBean != null) {
                    showImageShowPop(receiveUserCardInfoBean.getData().getHeadimgurl());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the card on the main thread when the other side accepts, so the button label and
     * relation views update without leaving the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent_consent_add_friend(MessageEvent_consent_add_friend messageEvent_consent_add_friend) {
        System.out.println("监听对方是否同意了好友请求，如果同意进行数据和UI更新");
        getCardInfo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference, so no further events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
