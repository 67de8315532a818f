/*
 * Shows a bottom popup with a company invoice title and a QR code for sharing it, both loaded from
 * the two ids passed to the constructor. After the fields are stored, setData attaches a touch
 * handler and two HTTP requests start. One request fills six text views from the title data, and
 * the other turns a returned link into a QR bitmap. Each callback acts only on the result code
 * "200". The copy button puts a labelled text block of the six values on the clipboard and reports
 * "0" to the listener; the other button reports "1".
 */
package com.zendenex.zendenex.customs.discover;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.discoverbeans.CorpInvoiceTitleBean;
import com.zendenex.zendenex.beans.discoverbeans.CorpInvoiceTitleCodeBean;
import com.zendenex.zendenex.customs.MyOnTouch;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.CopyAndPasteUtils;
import com.zendenex.zendenex.utils.DensityUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinTwoInvoiceInfo extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;
    private String th_lscStr, th_lidStr;
    private View view;
    private IsSelectStringListener mIsSelectTypeListener;
    private LinearLayout layout_all;
    private FrameLayout frame;
    private LinearLayout layout_head_close;
    private ImageView img_code;
    private TextView tv1, tv2, tv_1,tv_2, tv_3, tv_4, tv_5, tv_6;
    /**
     * Stays null until the title request succeeds; it is read only inside that callback.
     */
    private CorpInvoiceTitleBean.DataBean dataBean = null;
    /**
     * Rebuilt on every copy tap from whatever the six text views currently show.
     */
    private String copyStr = "";

    /**
     * setData and both requests touch bound views, so onCreateContentView must have run first. The
     * two responses can arrive in either order, since each one fills separate views.
     */
    public PopWinTwoInvoiceInfo(Context context, String th_lscStr, String th_lidStr, IsSelectStringListener isSelectStringListener) {
        super(context);
        mContext = context;
        this.th_lscStr = th_lscStr;
        this.th_lidStr = th_lidStr;
        mIsSelectTypeListener = isSelectStringListener;

        setData();
        getData();
        getCodeData();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_two_invoice_info);
        layout_all = (LinearLayout) view.findViewById(R.id.layout_all);
        frame = (FrameLayout) view.findViewById(R.id.frame);
        layout_head_close = (LinearLayout) view.findViewById(R.id.layout_head_close);
        img_code = (ImageView) view.findViewById(R.id.img_code);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);

        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_3 = (TextView) view.findViewById(R.id.tv_3);
        tv_4 = (TextView) view.findViewById(R.id.tv_4);
        tv_5 = (TextView) view.findViewById(R.id.tv_5);
        tv_6 = (TextView) view.findViewById(R.id.tv_6);

        frame.setOnClickListener(this);
        layout_head_close.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        // This touch listener and the one on layout_head_close return true, so the views' own
        // click handling does not run for them. Dismissal happens on the first touch event, the
        // press itself.
        frame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });

        layout_head_close.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });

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

    private void setData() {
        layout_all.setOnTouchListener(new MyOnTouch());

    }

    private void getData() {
        HttpNet.corp_invoice_title_net(mContext, th_lscStr, th_lidStr, new NetListener() {
            @Override
            public void getRetCodeString(String ResultStr, String ResultBody) {
                // Any other code leaves the six views as laid out. The phone value is concatenated
                // with "" so that a non-String value shows as text; a null value would show as
                // "null".
                if (ResultStr.equals("200")) {
                    CorpInvoiceTitleBean bean = new Gson().fromJson(ResultBody, CorpInvoiceTitleBean.class);
                    dataBean = bean.getData();
                    tv_1.setText(dataBean.getName());
                    tv_2.setText(dataBean.getTaxpayer_no());
                    tv_3.setText(dataBean.getPhone()+"");
                    tv_4.setText(dataBean.getAddress());
                    tv_5.setText(dataBean.getOa_bank());
                    tv_6.setText(dataBean.getBank_account());
                }

            }
        });
    }

    private void getCodeData() {
        HttpNet.share_corporation_invoice_title_net(mContext, th_lscStr, th_lidStr, new NetListener() {
            @Override
            public void getRetCodeString(String ResultStr, String ResultBody) {
                if (ResultStr.equals("200")) {
                    CorpInvoiceTitleCodeBean bean = new Gson().fromJson(ResultBody, CorpInvoiceTitleCodeBean.class);
                    String codeStr = bean.getData().getLink();
                    // A QR code is drawn only for a non-empty link, 156 dp square converted to
                    // pixels, with null as the last argument. If the link is empty, img_code keeps
                    // its layout image.
                    if (codeStr != null && codeStr.length() > 0) {
                        Bitmap bitmap = CodeUtils.createImage(codeStr,
                                DensityUtil.dip2px(getContext(), 156), DensityUtil.dip2px(getContext(), 156), null);

                        img_code.setImageBitmap(bitmap);
                    }

                }

            }
        });
    }


    //滑动弹动
    private View.OnTouchListener shopCarSettleTouch = new View.OnTouchListener() {

        // Hold the raw screen position of the previous event, so each MOVE shifts the view by the
        // distance moved since the last event, not since the press.
        int lastX, lastY;
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            int ea = event.getAction();
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            // 屏幕宽度（像素）
            int screenWidth = metrics.widthPixels;
            // 屏幕高度（像素）
            int screenHeight = metrics.heightPixels;
            switch (ea) {
                // There is no break here: DOWN records the position and then falls into MOVE,
                // where dx and dy are 0, so the view is laid out again at its current bounds.
                case MotionEvent.ACTION_DOWN: // 按下，之后继续按移动处理
                    lastX = (int) event.getRawX();// 获取触摸事件触摸位置的原始X坐标
                    lastY = (int) event.getRawY();
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) event.getRawX() - lastX;
                    int dy = (int) event.getRawY() - lastY;

                    int l = v.getLeft() + dx;
                    int b = v.getBottom() + dy;
                    int r = v.getRight() + dx;
                    int t = v.getTop() + dy;
                    // The clamps keep the view on screen at its own size. Example with width 200
                    // and screenWidth 1080: a computed l of 950 gives r of 1150, so r becomes 1080
                    // and l becomes 880. The right and bottom checks run last, so they win when
                    // the view is larger than the screen.
                    if (l < 0) {//左
                        l = 0;
                        r = l + v.getWidth();
                    }
                    if (t < 0) {//上
                        t = 0;
                        b = t + v.getHeight();
                    }
                    if (r > screenWidth) {//右
                        r = screenWidth;
                        l = r - v.getWidth();
                    }
                    if (b > screenHeight) {//下
                        b = screenHeight;
                        t = b - v.getHeight();
                    }
                    v.layout(l, t, r, b);
                    Log.e("TAG", "onTouch: " + l + "==" + t + "==" + r + "==" + b);
                    // Saved after layout so the next MOVE measures only its own step.
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    v.postInvalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returns true for every action, so this listener keeps receiving the whole gesture up
            // to ACTION_UP.
            return true;
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frame:
                break;
            case R.id.layout_head_close:
                dismiss();
                break;
            case R.id.tv1://复制文字
                // Each row is a label, three tabs and the value, with a blank line between rows
                // and a single newline at the end. If the title request has not succeeded, the
                // copied text holds whatever the views show from the layout.
                copyStr = "名称\t\t\t"+tv_1.getText().toString()+"\n\n"+
                        "税号\t\t\t"+tv_2.getText().toString()+"\n\n"+
                        "电话\t\t\t"+tv_3.getText().toString()+"\n\n"+
                        "地址\t\t\t"+tv_4.getText().toString()+"\n\n"+
                        "开户银行\t\t\t"+tv_5.getText().toString()+"\n\n"+
                        "银行账户\t\t\t"+tv_6.getText().toString()+"\n";
                CopyAndPasteUtils.copy(getContext(), copyStr);
                // The listener hears "0" after the copy, while tv2 below reports "1"; in both
                // cases the popup then dismisses.
                mIsSelectTypeListener.getSelectStr("0");
                dismiss();
                break;
            case R.id.tv2:
                mIsSelectTypeListener.getSelectStr("1");
                dismiss();
                break;
        }
    }
}
