/*
 * Opens the activity_my_attention_activiny layout with a light status bar and a title bar from
 * BaseActivity. It fetches nothing, and init has no body.
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.os.Bundle;
import android.view.View;

import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.utils.SetBgUtils;

public class AttentionActivity extends BaseActivity implements View.OnClickListener{

    /**
     * 虚函数
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention_activiny);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        setTitleTV(AttentionActivity.this,true,"","",null);

        init();
    }

    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View view) {

        // The one listed id, lin_title_left, falls straight to break, so every click routed here
        // is ignored.
        switch (view.getId()){

            case R.id.lin_title_left:
                break;
        }
    }

    private void init(){
    }


}
