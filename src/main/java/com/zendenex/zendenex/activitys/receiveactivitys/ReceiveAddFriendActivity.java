/*
 * Lets the user search for another user and, on a hit, opens ReceiveAddFriendInfoActivity with
 * that user's details. init sets up a text watcher that shows or hides the clear icon and a
 * keyboard search action that calls getData. It also fills the header TextView tv from the cached
 * user-info JSON in shared preferences. getData sends the trimmed search text to the user-search
 * endpoint and passes the found ids, the search text and the whole result bean to the next screen
 * as extras. The same tv that shows the user's own code at start is overwritten when a search
 * finds no user.
 */
package com.zendenex.zendenex.activitys.receiveactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.UserInfoBean;
import com.zendenex.zendenex.beans.receivebeans.ReceiveUserSearchBean;
import com.zendenex.zendenex.customs.LastInputEditText;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;

public class ReceiveAddFriendActivity extends BaseActivity implements View.OnClickListener{

    private LastInputEditText searchET;
    private TextView tv;

    private ImageView iv_search_clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_add_friend);
        //白底黑字状态栏
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        //设置标题
        setTitleTV(this, true, "添加朋友", "", null);

        init();

    }

    private void init(){
        searchET = (LastInputEditText) findViewById(R.id.searchET);
        tv = (TextView) findViewById(R.id.tv);
        iv_search_clear = (ImageView) findViewById(R.id.iv_search_clear);

        iv_search_clear.setOnClickListener(this);

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trimming means whitespace-only input counts as empty, so the clear icon stays
                // hidden; getData applies the same test before searching.
                if (charSequence.toString().trim().length() > 0) {
                    iv_search_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_search_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.i("---", "搜索操作执行");
                    // The keyboard is closed before the request starts, so it does not cover the
                    // next screen or the not-found text.
                    KeyBoardUtils.closeKeybord(searchET, ReceiveAddFriendActivity.this);
                    getData();
                }
                // Returning false reports the action as unhandled, so the editor's default
                // handling still runs after the search.
                return false;
            }
        });

        // The cached user info is a JSON string that is parsed here with Gson; the code sits two
        // data levels deep, at getData().getData().
        String userInfo = SharedPreferenceUtils.getUserInfoSp(ReceiveAddFriendActivity.this);

        Gson gson = new Gson();
        UserInfoBean userInfoBean = gson.fromJson(userInfo, UserInfoBean.class);

        // The code is shown only when the bean and its outer data exist and the code itself is
        // non-null; otherwise tv keeps its layout text.
        if(userInfoBean!=null&&userInfoBean.getData()!=null){
            String qlStr = userInfoBean.getData().getData().getQl_code();
            if (qlStr!=null){
                tv.setText("我的巧鹿号："+qlStr);
            }
        }
    }


    private void getData(){

        // Blank input never reaches the network; a long toast asks for input instead.
        if (searchET.getText().toString().trim().length() > 0) {
            HttpNet.receive_user_search_net(ReceiveAddFriendActivity.this, searchET.getText().toString().trim(), new NetListener() {
                @Override
                public void getRetCodeString(String retCode, String retMsg) {
                    // Only code "200" is acted on; any other code leaves the screen unchanged with
                    // no message.
                    if (retCode.equals("200")){
                        Gson gson = new Gson();
                        ReceiveUserSearchBean bean = gson.fromJson(retMsg, ReceiveUserSearchBean.class);

                        // A match needs both data and its user_im_rel; if either is missing, the
                        // search counts as user not found.
                        if (bean.getData()!=null&&bean.getData().getUser_im_rel()!=null){
                            // Appending "" turns the user id into text for the string extra.
                            String userIdStr = bean.getData().getUser_im_rel().getUser()+"";

                            String accountStr = bean.getData().getUser_im_rel().getAccid();

                            String idS = bean.getData().getId()+"";

                            // isShowCardInfo must be true or the info screen never loads the card,
                            // and idStr is the target id for its add and delete calls. Passing the
                            // bean as an extra requires ReceiveUserSearchBean to be Serializable
                            // or Parcelable.
                            Intent intent =new Intent(ReceiveAddFriendActivity.this, ReceiveAddFriendInfoActivity.class);
                            intent.putExtra("userId", userIdStr==null?"":userIdStr);
                            intent.putExtra("account", accountStr==null?"":accountStr);
                            intent.putExtra("isShowCardInfo", true);
                            intent.putExtra("idStr", idS==null?"":idS);
                            intent.putExtra("searchInfo", searchET.getText().toString().trim());
                            intent.putExtra("receiveUserSearchBean", bean);
                            startActivity(intent);

                        } else {
                            // Only init sets tv, so the not-found text stays until the screen is
                            // created again, even after a later successful search.
                            tv.setText("用户不存在");

                        }

                    }
                }
            });

        } else {
            ToastUtils.showLong("请先输入内容");
        }


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_search_clear:
                searchET.setText("");
                iv_search_clear.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen loses the foreground, not only after a
        // search.
        KeyBoardUtils.closeKeybord(searchET, ReceiveAddFriendActivity.this);
    }
}
