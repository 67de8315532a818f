/*
 * Shows a single image loaded from a URL in a popup that slides up from the bottom. The
 * constructor stores the URL and has Glide load it into img_show with a small rounded-corner
 * transform. Tapping the image closes the popup.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.IsSelectTypeListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.DensityUtil;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinImageShow extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;
    private View view;
    private ImageView img_show;

    private String mImgUrlStr;

    private IsSelectTypeListener mIsSelectTypeListener;

    public PopWinImageShow(Context context, String url, IsSelectTypeListener isSelectTypeListener) {
        super(context);
        mContext = context;
        mImgUrlStr = url;
        mIsSelectTypeListener = isSelectTypeListener;
        // setData loads into img_show, so it relies on onCreateContentView having run within
        // super(context).
        setData();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_done_image_show);
        img_show = (ImageView) view.findViewById(R.id.img_show);
        img_show.setOnClickListener(this);
        return view;
    }

    private void setData() {
        // The corner radius is 2dp, which DensityUtil.dip2px converts to pixels for this context,
        // so the rounding looks the same at any screen density.
        RequestOptions requestOptions = new RequestOptions().transforms(new RoundedCorners(DensityUtil.dip2px(getContext(),2.0F)));
        Glide.with(getContext()).load(mImgUrlStr).apply(requestOptions).into(img_show);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The image is the only view with a click listener, so a tap anywhere on it closes the
            // popup.
            case R.id.img_show:
                dismiss();
                break;
        }
    }
}
