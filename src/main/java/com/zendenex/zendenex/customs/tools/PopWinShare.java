/*
 * Bottom popup that lists trademark items in a three-column grid and shares the chosen ones to
 * WeChat as one web page link. The user can switch into a selection mode. The adapter reports the
 * selected count through a callback, which sets the counter text and whether the delete icon
 * responds. Item taps come back through add(), which flies a check mark along a curve to the
 * delete icon. share() builds the link from the beans' own selection flags, the two checkboxes and
 * the stored user info, while the select and cancel buttons flip the static showShareBg flag and
 * refresh the whole adapter.
 */
package com.zendenex.zendenex.customs.tools;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ToolsBrandPondListAdapter;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ToolsPopShareItemAdapter;
import com.zendenex.zendenex.beans.UserInfoBean;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.ResourceListBean;
import com.zendenex.zendenex.customs.BezierTypeEvaluator;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.https.okhttpnet.Urls;
import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.interfaces.PopSelectShareListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

/**
 * 商标列表分享
 */
public class PopWinShare extends CompatPopupWindow implements View.OnClickListener, ToolsBrandPondListAdapter.ShopOnClickListtener {
    PopSelectListener th_popSelectListener = null;
    /**
     * Item beans shown in the grid; share() reads each bean's bool_select flag from this list, so
     * selection has to be recorded on these same objects.
     */
    ArrayList<ResourceListBean.DataBeanX.ForSaleDataBean.DataBean> mSelectSareList=new ArrayList<>();
    private Context mContext;
    private View view;
    private RecyclerView mRvMain;
    private LinearLayout layout;
    private IsSelectStringListener mIsSelectStringListener;
    private TextView tv_title, tv_select, tv_cancel,tv_select_number;
    private CheckBox checkbox1,checkbox2;
    private ImageView img_wx, img_del, img_close;
    /**
     * Public and static, so one value is shared by all instances and can be read from other
     * classes; true while selection mode is on, and reset to false each time a content view is
     * built.
     */
    public static boolean showShareBg = false;
    int selectNum=0;
    private LinearLayout layout_bottom_share1,layout_bottom_share2;
    /**
     * getData() dereferences mRvMain and tv_title, so it relies on onCreateContentView having
     * already bound them during super(context).
     */
    public PopWinShare(Context context,ArrayList<ResourceListBean.DataBeanX.ForSaleDataBean.DataBean> dataList,IsSelectStringListener listener) {
        super(context);
        this.mContext = context;
        this.mSelectSareList = dataList;
        this.mIsSelectStringListener=listener;
        getData();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_share_list);
        layout = view.findViewById(R.id.layout);
        mRvMain = view.findViewById(R.id.rv_main);
        tv_title = view.findViewById(R.id.tv_title);
        layout_bottom_share1 = view.findViewById(R.id.layout_bottom_share1);
        layout_bottom_share2 = view.findViewById(R.id.layout_bottom_share2);
        tv_select = view.findViewById(R.id.tv_select);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        checkbox1 = view.findViewById(R.id.checkbox1);
        checkbox2 = view.findViewById(R.id.checkbox2);
        img_wx = view.findViewById(R.id.img_wx);
        img_del = view.findViewById(R.id.img_del);
        img_close = view.findViewById(R.id.img_close);
        tv_select_number = view.findViewById(R.id.tv_select_number);
        tv_select.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        img_wx.setOnClickListener(this);
        img_del.setOnClickListener(this);
        img_close.setOnClickListener(this);
        // Every newly built content view starts outside selection mode.
        PopWinShare.showShareBg = false;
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
     * Builds a vertical three-column grid with an adapter over mSelectSareList. The adapter's
     * callback passes the selected count as a string, which Integer.valueOf parses, so a
     * non-numeric value throws NumberFormatException. The title gets the item count only for a
     * non-empty list; for a null or empty list the layout's own text stays.
     */
    private void getData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvMain.setLayoutManager(gridLayoutManager);
        ToolsPopShareItemAdapter itemAdapter = new ToolsPopShareItemAdapter(mContext, mSelectSareList, new PopSelectShareListener() {
            @Override
            public void getSelectShareInfo(String shareInfo) {
                pudateSelectNumber(Integer.valueOf(shareInfo));
            }
        });
        // Item taps from the adapter arrive in add() and remove() of this class.
        itemAdapter.setShopOnClickListtener(this);
        mRvMain.setAdapter(itemAdapter);

        if(mSelectSareList!=null&&mSelectSareList.size()>0){
            tv_title.setText("发朋友看一看（"+mSelectSareList.size()+"）");
        }
    }

    /**
     * Negative counts are clamped to 0. A count above 0 shows the active delete drawable and
     * attaches this class as its click listener; at 0 the listener is removed, so taps on the icon
     * do nothing. Example: -1 shows 已选0个 and disables delete.
     */
    private void pudateSelectNumber(int number){
        if(number<0){
            number=0;
        }
        tv_select_number.setText("已选"+number+"个");
        if(number>0){
            img_del.setImageDrawable(mContext.getResources().getDrawable(R.drawable.del_img_true));
            img_del.setOnClickListener(this);
        }else{
            img_del.setImageDrawable(mContext.getResources().getDrawable(R.drawable.del_img_false));
            img_del.setOnClickListener(null);
        }
    }

    /**
     * The link carries showHead fixed at 0, showPrice 1 only when checkbox1 is checked, and
     * showPrsInfo 1 only when checkbox2 is checked.
     */
    private void share(int shareType, Bitmap bitmap, Boolean isSaveBM) {
        String showHead = "0";
        String showPrice = "0";//是否显示商品价格
        if(checkbox1.isChecked()){
            showPrice="1";
        }
        String showPrsInfo = "1";//是否显示商标信息价格
        if(checkbox2.isChecked()){
            showPrsInfo="1";
        }else {
            showPrsInfo="0";
        }
        // User info is stored as JSON; Gson returns null for a null or empty string, and then
        // mobile and username stay empty in the link.
        String jsonUserInfo = SharedPreferenceUtils.getUserInfoSp(getContext());
        UserInfoBean userInfoBean = new Gson().fromJson(jsonUserInfo, UserInfoBean.class);
        String mobile = "";
        String username = "";
        if (userInfoBean != null) {
            mobile = userInfoBean.getData().getData().getMobile();
            username = userInfoBean.getData().getData().getUsername();
        }

        // 选中条目的 id，以逗号分隔
        String shareId="";
        // Joins the ids of beans whose bool_select is true, putting a comma before the second and
        // later ids: ids 5, 8 and 12 with 5 and 12 selected give 5,12. With nothing selected
        // shareIds is empty.
        for (int i=0;i<mSelectSareList.size();i++){
            if(mSelectSareList.get(i).getBool_select()){
                if(!shareId.isEmpty()){
                    shareId=shareId+",";
                }
                shareId=shareId+mSelectSareList.get(i).getId();
            }
        }

        // mobile and username are percent-encoded with Uri.encode; shareId and the flag values are
        // appended as they are.
        String url1 = Urls.weixinShareUrl + "?mobile=" + Uri.encode(mobile) + "&shareIds=" + shareId + "&showHead=" + showHead + "&showPrice=" + showPrice + "&showPrsInfo=" + showPrsInfo + "&source=app&username=" + Uri.encode(username);
        System.out.println("分享链接地址："+url1);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url1;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "商标分享";
        msg.description = "我的巧鹿，一个属于我的平台。探索充满创新的世界，创造属于我的价值。一起让工作更有价值，生活更有味道，学习更有乐趣；万物互融，价值共创，让世界更美好";
        msg.setThumbImage(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.home_tab5_true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp keeps the transaction string distinct between successive requests.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // 0 sends to a chat, 1 to Moments and 2 to favorites; any other value leaves scene at the
        // request's default.
        if (shareType == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (shareType == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (shareType == 2) {
            req.scene = SendMessageToWX.Req.WXSceneFavorite;
        }
        // A fresh API handle is created for each share with the app id from Configurations, and
        // sendReq passes the request to the WeChat app.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, Configurations.APPID);
        api.sendReq(req);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Enters selection mode: swaps the select button for cancel, swaps the two bottom
            // bars, sets the shared flag and rebinds every item so it redraws for the new mode.
            case R.id.tv_select:
                tv_select.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                layout_bottom_share1.setVisibility(View.GONE);
                layout_bottom_share2.setVisibility(View.VISIBLE);
                PopWinShare.showShareBg=true;
                mRvMain.getAdapter().notifyDataSetChanged();
                break;
            // Reverses tv_select: restores the normal bar and rebinds every item with the flag
            // off.
            case R.id.tv_cancel:
                tv_select.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                layout_bottom_share1.setVisibility(View.VISIBLE);
                layout_bottom_share2.setVisibility(View.GONE);
                PopWinShare.showShareBg=false;
                mRvMain.getAdapter().notifyDataSetChanged();
                break;
            // Shares to a chat and leaves this popup open.
            case R.id.img_wx:
                share(0, null, false);
                break;
            // The listener gets the adapter's data before removeDate() runs, so it sees the list
            // as it was before the delete. Afterwards the counter resets to 0, which also detaches
            // the delete icon's listener, and the title is recomputed from the adapter's remaining
            // item count.
            case R.id.img_del:

                if(mIsSelectStringListener!=null){
                    mIsSelectStringListener.getSelectStr(((ToolsPopShareItemAdapter)mRvMain.getAdapter()).getarrayListData());
                }

                ((ToolsPopShareItemAdapter)mRvMain.getAdapter()).removeDate();
                pudateSelectNumber(0);
                tv_title.setText("发朋友看一看（"+mRvMain.getAdapter().getItemCount()+"）");
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    /**
     * Flies a 60 by 60 pixel check mark from the tapped item toward the delete icon along a
     * quadratic curve, then scales the icon back up from 0.6.
     */
    @Override
    public void add(View view, int pos,ResourceListBean.DataBeanX.ForSaleDataBean.DataBean mData) {
        int[] start_location = new int[2];
        int[] end_location = new int[2];
        int[] parent_location = new int[2];
        view.getLocationInWindow(start_location);
        img_del.getLocationInWindow(end_location);
        mRvMain.getLocationInWindow(parent_location);
        PointF startF = new PointF();
        PointF endF = new PointF();
        PointF controlF = new PointF();
        startF.x = start_location[0];
        startF.y = start_location[1];
        endF.x = end_location[0];
        endF.y = end_location[1];
        // The control point takes the end x and the start y, so the path leaves the item sideways
        // and bends toward the icon. For example, start (100, 800) and end (500, 1500) give
        // control (500, 800).
        controlF.x = endF.x;
        controlF.y = startF.y;
        ImageView imageView = new ImageView(mContext);
        // The mark goes into the popup's root layout, and onAnimationEnd removes it again, so each
        // finished flight leaves no extra view behind.
        layout.addView(imageView);
        imageView.setImageResource(R.drawable.check_true_blue);
        imageView.getLayoutParams().width = 60;
        imageView.getLayoutParams().height = 60;
        imageView.setVisibility(View.VISIBLE);
        imageView.setX(startF.x);
        imageView.setY(startF.y);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierTypeEvaluator(controlF), startF, endF);
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                layout.removeView(imageView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                // Each frame places the mark at the curve point, shifted right by half its width
                // and up by DensityUtil.px2dip(mContext, 300).
                imageView.setX(pointF.x + imageView.getWidth() / 2);
                imageView.setY(pointF.y - DensityUtil.px2dip(mContext,300));
                Log.i("wangjtiao", "viewF:" + view.getX() + "," + view.getY());
            }
        });

        ObjectAnimator objectAnimator1 = new ObjectAnimator();
        objectAnimator1 = ObjectAnimator.ofFloat(img_del, "scaleX", 0.6f, 1f);

        ObjectAnimator objectAnimator2 = new ObjectAnimator();
        objectAnimator2 = ObjectAnimator.ofFloat(img_del, "scaleY", 0.6f, 1f);

        objectAnimator1.setInterpolator(new AccelerateInterpolator());
        objectAnimator2.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        // Both scale animators start together once the curve finishes. setDuration on the set
        // gives every child 300 ms, so the flight takes 300 ms and the scale-up another 300 ms.
        set.play(objectAnimator1).with(objectAnimator2).after(valueAnimator);
        set.setDuration(300);
        set.start();


    }

    /**
     * Left empty: a remove event from the adapter changes nothing in this popup.
     */
    @Override
    public void remove(View view, int pos, ResourceListBean.DataBeanX.ForSaleDataBean.DataBean mData) {

    }
}
