package com.zendenex.zendenex.customs;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

/**
 * The popups build their views in onCreateContentView() and use them right after super(context).
 * BasePopup 3.x no longer calls it from its constructor, so this base does.
 */
public abstract class CompatPopupWindow extends BasePopupWindow {

    public CompatPopupWindow(Context context) {
        super(context);
        setContentView(onCreateContentView());
    }

    public abstract View onCreateContentView();
}
