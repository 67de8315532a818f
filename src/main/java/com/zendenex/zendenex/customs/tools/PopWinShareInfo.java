/*
 * Bottom popup that shares a single trademark, identified by the id given to the constructor, to a
 * WeChat chat as a web page link. share() builds the same link as the list popup, but with
 * showHead fixed at 1 and shareIds set to that one id. The two checkboxes choose showPrice and
 * showPrsInfo. The share icon sends and then dismisses; the close icon only dismisses.
 */
package com.zendenex.zendenex.customs.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.UserInfoBean;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.https.okhttpnet.Urls;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

/**
 * 底部弹出框 --分享商标详情
 */
public class PopWinShareInfo extends CompatPopupWindow implements View.OnClickListener {
    /**
     * Static flag separate from PopWinShare.showShareBg; this class only resets it to false when a
     * content view is built.
     */
    public static boolean showShareBg;
    PopSelectListener th_popSelectListener = null;
    /**
     * Sent as the shareIds query value without encoding. The constructor replaces the default -1
     * with whatever it receives, and a null would appear as the text null in the link.
     */
    String mSelectSareId = "-1";
    private Context mContext;
    private View view;
    private LinearLayout layout;

    private TextView tv_title, tv_select_number;
    private CheckBox checkbox1, checkbox2;
    private ImageView img_wx, img_del, img_close;
    private LinearLayout  layout_bottom_share1, layout_bottom_share2;

    public PopWinShareInfo(Context context, String mSelectSareId) {
        super(context);
        this.mContext = context;
        this.mSelectSareId = mSelectSareId;
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_share_info);
        layout = view.findViewById(R.id.layout);
        tv_title = view.findViewById(R.id.tv_title);
        layout_bottom_share1 = view.findViewById(R.id.layout_bottom_share1);
        layout_bottom_share2 = view.findViewById(R.id.layout_bottom_share2);

        checkbox1 = view.findViewById(R.id.checkbox1);
        checkbox2 = view.findViewById(R.id.checkbox2);
        img_wx = view.findViewById(R.id.img_wx);
        img_del = view.findViewById(R.id.img_del);
        img_close = view.findViewById(R.id.img_close);
        tv_select_number = view.findViewById(R.id.tv_select_number);
        img_wx.setOnClickListener(this);
        // img_del gets this listener, but onClick has no case for it, so its taps do nothing.
        img_del.setOnClickListener(this);
        img_close.setOnClickListener(this);
        showShareBg = false;
        return view;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }


    /**
     * showPrice and showPrsInfo are each 1 only when checkbox1 or checkbox2, respectively, is
     * checked at the moment of sharing.
     */
    private void share(int shareType, Bitmap bitmap, Boolean isSaveBM) {
        String showHead = "1";
        String showPrice = "0";//是否显示商品价格
        if(checkbox1.isChecked()){
            showPrice="1";
        }
        String showPrsInfo = "0";//是否显示商标信息价格
        if(checkbox2.isChecked()){
            showPrsInfo="1";
        }else {
            showPrsInfo="0";
        }
        String jsonUserInfo = SharedPreferenceUtils.getUserInfoSp(getContext());
        // Gson returns null for null or empty JSON, and then mobile and username stay empty in the
        // link.
        UserInfoBean userInfoBean = new Gson().fromJson(jsonUserInfo, UserInfoBean.class);
        String mobile = "";
        String username = "";
        if (userInfoBean != null) {
            mobile = userInfoBean.getData().getData().getMobile();
            username = userInfoBean.getData().getData().getUsername();
        }

        String shareId=mSelectSareId;

        String url1 = Urls.weixinShareUrl + "?mobile=" + Uri.encode(mobile) + "&shareIds=" + shareId + "&showHead=" + showHead + "&showPrice=" + showPrice + "&showPrsInfo=" + showPrsInfo + "&source=app&username=" + Uri.encode(username);
        System.out.println("分享链接地址："+url1);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url1;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "商标分享";
        msg.description = "我的巧鹿，一个属于我的平台。探索充满创新的世界，创造属于我的价值。一起让工作更有价值，生活更有味道，学习更有乐趣；万物互融，价值共创，让世界更美好";
        msg.setThumbImage(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.home_tab5_true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // onClick passes only 0, so requests go to a chat; 1 and 2 would pick Moments and
        // favorites.
        if (shareType == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (shareType == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (shareType == 2) {
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, Configurations.APPID);
        api.sendReq(req);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Sends the request and closes the popup right away.
            case R.id.img_wx:
                share(0, null, false);
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }


}
