/*
 * Provides a loading dialog whose content is inflated from dialog_loading in onCreate. Its window
 * background is made transparent so only the layout shows. show and hide also toggle the
 * visibility of the inflated root view.
 */
package com.zendenex.zendenex.customs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zendenex.zendenex.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MyDialog extends Dialog {
    private Context mContext;

    public MyDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    View view;
    private AVLoadingIndicatorView avi;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = View.inflate(mContext, R.layout.dialog_loading, null);
        avi = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
        setContentView(view);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void show() {
        super.show();
        // super.show() creates the dialog on its first call, so view is already set when this line
        // runs.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        super.hide();
        view.setVisibility(View.GONE);
    }
}
