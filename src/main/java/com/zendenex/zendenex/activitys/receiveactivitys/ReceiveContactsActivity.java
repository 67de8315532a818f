/*
 * A contacts hub that shows how many new-friend entries have type 2 and routes taps to add-friend
 * search, the new-friend list and the group list. getData clears the badge and requests the
 * new-friend list; it runs on every onResume, on onNewIntent and on each MessageEvent_contacts
 * post. The last parsed response stays in receiveUserNewFiendListBean and is passed unchanged to
 * ReceiveNewFriendListActivity.
 */
package com.zendenex.zendenex.activitys.receiveactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.receiveactivitys.groupchatactivitys.GroupListShowActivity;
import com.zendenex.zendenex.beans.receivebeans.ReceiveUserNewFiendListBean;
import com.zendenex.zendenex.eventutils.MessageEvent_contacts;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveContactsActivity extends BaseActivity implements View.OnClickListener{

    private ImageView leftBreakImg;
    private ImageView img_chat_add;
    private LinearLayout layout_show_friend;
    private LinearLayout layout_show_group;
    private TextView tv_sum;

    /**
     * The number of entries with type 2 in the latest response; it is reset at the start of each
     * request.
     */
    private int sum = 0;

    ReceiveUserNewFiendListBean receiveUserNewFiendListBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_contacts);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //白底黑字状态栏
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);

        init();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent. Because onResume follows
        // onNewIntent, the list is requested again right after this call.
        this.setIntent(intent);
        getData();
    }

    private void init(){

        layout_show_friend = (LinearLayout) findViewById(R.id.layout_show_friend);
        layout_show_group = (LinearLayout) findViewById(R.id.layout_show_group);

        layout_show_friend.setOnClickListener(this);
        layout_show_group.setOnClickListener(this);

        tv_sum = (TextView) findViewById(R.id.tv_sum);

        img_chat_add =(ImageView)findViewById(R.id.img_chat_add);
        img_chat_add.setOnClickListener(this);
        leftBreakImg =(ImageView)findViewById(R.id.leftBreakImg);
        leftBreakImg.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData(){
        // Clearing first means a failed or non-200 request leaves the badge empty rather than
        // showing an old count.
        sum = 0;
        tv_sum.setText("");

        HttpNet.receive_user_new_friend_list_net(ReceiveContactsActivity.this, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retMsg) {
                if (retCode.equals("200")){
                    Gson gson =new Gson();
                    receiveUserNewFiendListBean = gson.fromJson(retMsg, ReceiveUserNewFiendListBean.class);

                    if (receiveUserNewFiendListBean!=null&&receiveUserNewFiendListBean.getData()!=null){

                        sum = 0;

                        // The badge is rewritten on each match, so types [1, 2, 2] end with "2".
                        // With no matches the text stays empty instead of showing "0".
                        for (int i=0;i<receiveUserNewFiendListBean.getData().size();i++){

                            if (receiveUserNewFiendListBean.getData().get(i).getType()==2){
                                sum++;
                                tv_sum.setText(""+sum);
                            }
                        }

                    }
                }
            }
        });

    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.img_chat_add:
                IntentUtils.goIntent(this, ReceiveAddFriendActivity.class);
                break;
            case R.id.layout_show_friend:
                Intent intent = new Intent(ReceiveContactsActivity.this, ReceiveNewFriendListActivity.class);
                // The extra is null if no successful response has arrived yet. Passing the bean
                // requires it to be Serializable or Parcelable.
                intent.putExtra("ReceiveUserNewFiendListBean", receiveUserNewFiendListBean);
                startActivity(intent);
                break;
            case R.id.layout_show_group:
                IntentUtils.goIntent(this, GroupListShowActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent_contacts(MessageEvent_contacts messageEvent_contacts) {
        // Any post of this event reloads the count on the main thread, even while the screen is in
        // the background.
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference, so events stop calling getData on a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
