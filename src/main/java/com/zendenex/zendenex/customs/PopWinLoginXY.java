/*
 * Shows the login agreement popup from the popwin_login_xy layout on BasePopupWindow, with show
 * and dismiss animations taken from AnimationUtils. onCreateContentView inflates the view and
 * routes clicks on its four text views to onClick. Accepting stores a flag through
 * SharedPreferenceUtils and closes the popup, and declining only closes it. The two agreement
 * links open MyWebViewActivity on top while the popup stays open.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.MyWebViewActivity;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopWinLoginXY extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;
    private View view;
    private TextView tv1, tv2, tvxy1, tvxy2;


    public PopWinLoginXY(Context context) {
        super(context);
        mContext = context;
        setData();
    }

    /**
     * All four click targets are wired here, so onClick only receives views from this layout.
     */
    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_login_xy);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);

        tvxy1 = view.findViewById(R.id.tvxy1);
        tvxy2 = view.findViewById(R.id.tvxy2);
        tvxy1.setOnClickListener(this);
        tvxy2.setOnClickListener(this);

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
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
                // Only this branch writes the preference as true; tv2 dismisses without touching
                // it.
                SharedPreferenceUtils.setStartXYSp(getContext(), true);
                dismiss();
                break;
            case R.id.tv2:
                dismiss();
                break;
            case R.id.tvxy1:
                // The activity receives the page title under titleStr and the address under
                // urlStr; this case opens the terms-of-service page and the next case opens the
                // privacy-policy page.
                Intent intent = new Intent(mContext, MyWebViewActivity.class);
                intent.putExtra("titleStr", "服务条款");
                intent.putExtra("urlStr", "https://www.app-site.example/legal/eula");
                mContext.startActivity(intent);
                break;
            case R.id.tvxy2:
                Intent intent2 = new Intent(mContext, MyWebViewActivity.class);
                intent2.putExtra("titleStr", "隐私政策");
                intent2.putExtra("urlStr", "https://www.app-site.example/legal/privacy");
                mContext.startActivity(intent2);
                break;
        }
    }
}
