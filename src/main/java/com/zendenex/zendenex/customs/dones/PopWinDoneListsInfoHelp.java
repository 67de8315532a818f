/*
 * Help popup that slides in from the right and shows a web page in a WebView. setData loads a
 * fixed address and installs a WebViewClient that routes followed links back into the same
 * WebView. The click handler is empty, and nothing here calls the stored listener.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDoneListsInfoHelp extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;
    private IsSelectListener mIsSelectListener;

    private WebView wv_web;

    private View view;

    /**
     * 入口
     *
     * @param context
     * @param listener
     */
    public PopWinDoneListsInfoHelp(Context context, IsSelectListener listener) {
        super(context);
        mContext = context;
        mIsSelectListener = listener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        // 绑定布局
        view = createPopupById(R.layout.popwin_done_lists_info_help);

        return view;
    }

    private void setData() {
        // Uses the popup's own findViewById rather than the view field, so the content view must
        // exist by the time setData runs from the constructor.
        wv_web = findViewById(R.id.wv_web);

        wv_web.loadUrl("https://baidu.com");

        // 不使用系统自带浏览器后 -- 打开网页
        wv_web.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {// 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                // Returning true after loadUrl tells WebView the navigation is already handled, so
                // it does not also process the original request.
                view.loadUrl(url);
                return true;
            }

        });


    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationRight_left_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationRight_right_close();
    }

    @Override
    public void onClick(View v) {
    }

}
