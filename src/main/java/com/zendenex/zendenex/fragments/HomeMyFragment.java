/*
 * Shows the user's profile header (name, signature, code, friend, follow and fan counts, and
 * avatar) and sends taps on its rows to other screens. onCreateView inflates the layout, and init
 * then binds the views, makes this fragment the one click listener and sets up pull-to-refresh.
 * While logged in, onResume and each pull fire two requests. One fills the header from a parsed
 * UserIndexBean. The other stores the raw user-info response in shared preferences. The parsed
 * bean is kept in a field so a later tap on the code row can pass avatar, name and code to
 * CodeActivity. While logged out, onResume shows placeholder text and zero counts instead.
 */
package com.zendenex.zendenex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zendenex.zendenex.BaseFragment;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.CodeActivity;
import com.zendenex.zendenex.activitys.LoginOneKey;
import com.zendenex.zendenex.activitys.MyWebViewTestActivity;
import com.zendenex.zendenex.activitys.ScanActivity;
import com.zendenex.zendenex.activitys.myactivitys.AssistantActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountInfoActivity;
import com.zendenex.zendenex.activitys.myactivitys.MySettingActiviny;
import com.zendenex.zendenex.activitys.myactivitys.likes.MyLikeDoteyActivity;
import com.zendenex.zendenex.activitys.myactivitys.orders.MyOrderListActivity;
import com.zendenex.zendenex.activitys.myactivitys.subscriptions.MySubscriptionActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveContactsActivity;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondListActivity;
import com.zendenex.zendenex.beans.UserIndexBean;
import com.zendenex.zendenex.customs.MyDialog;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.https.okhttpnet.Urls;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class HomeMyFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private View fragment_home_my;
    private ImageView img_head;
    private LinearLayout layout_right;
    private LinearLayout layout_user;
    private LinearLayout layout_assistant;
    private LinearLayout layout_setting;
    private LinearLayout layout_like;
    private LinearLayout layout_subscription;
    private LinearLayout layout_orders;
    private TextView tv_user;
    private TextView tv_stv;
    private TextView tv_signature;
    private TextView tv_friend_number;
    private TextView tv_attention_number;
    private TextView tv_fans_number;
    private LinearLayout layout_friend_number;
    private ImageView img_go;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout layout_scan;
    private LinearLayout layout_test;
    private LinearLayout layout_test0;
    MyDialog myDialog;
    /**
     * Last index response that returned code 200. It stays null until the first such response, and
     * onClick reads it for the code row.
     */
    UserIndexBean userIndexBean = null;

    public HomeMyFragment() {
    }

    /**
     * Stores both strings in the arguments bundle under the param1 and param2 keys so they survive
     * recreation of the fragment; onCreate reads them back.
     */
    public static HomeMyFragment newInstance(String param1, String param2) {
        HomeMyFragment fragment = new HomeMyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the no-arg constructor, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragment_home_my = inflater.inflate(R.layout.fragment_home_my, container, false);
        // Must run after inflation, because every lookup in init goes through fragment_home_my.
        init();

        return fragment_home_my;
    }

    private void init() {
        img_head = fragment_home_my.findViewById(R.id.img_head);
        refreshLayout = fragment_home_my.findViewById(R.id.refreshLayout);
        layout_right = fragment_home_my.findViewById(R.id.layout_right);
        layout_user = fragment_home_my.findViewById(R.id.layout_user);
        layout_assistant = fragment_home_my.findViewById(R.id.layout_assistant);
        layout_setting = fragment_home_my.findViewById(R.id.layout_setting);
        layout_like = fragment_home_my.findViewById(R.id.layout_like);
        layout_subscription = fragment_home_my.findViewById(R.id.layout_subscription);
        layout_orders = fragment_home_my.findViewById(R.id.layout_orders);
        tv_user = fragment_home_my.findViewById(R.id.tv_user);
        tv_stv = fragment_home_my.findViewById(R.id.tv_stv);
        tv_signature = fragment_home_my.findViewById(R.id.tv_signature);
        tv_friend_number = fragment_home_my.findViewById(R.id.tv_friend_number);
        tv_attention_number = fragment_home_my.findViewById(R.id.tv_attention_number);
        tv_fans_number = fragment_home_my.findViewById(R.id.tv_fans_number);
        layout_friend_number = fragment_home_my.findViewById(R.id.layout_friend_number);
        img_go = fragment_home_my.findViewById(R.id.img_go);
        layout_scan = fragment_home_my.findViewById(R.id.layout_scan);
        layout_test0 = fragment_home_my.findViewById(R.id.layout_test0);
        layout_test = fragment_home_my.findViewById(R.id.layout_test);

        // Every row shares this one listener, and onClick tells them apart by view id.
        layout_right.setOnClickListener(this);
        layout_user.setOnClickListener(this);
        layout_assistant.setOnClickListener(this);
        layout_setting.setOnClickListener(this);
        layout_like.setOnClickListener(this);
        layout_subscription.setOnClickListener(this);
        layout_orders.setOnClickListener(this);
        layout_friend_number.setOnClickListener(this);
        img_go.setOnClickListener(this);
        layout_scan.setOnClickListener(this);
        layout_test0.setOnClickListener(this);
        layout_test.setOnClickListener(this);

        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        refreshLayout.setRefreshHeader(classicsHeader);// 下拉头部样式|设置刷新头
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after a 2000 ms delay whether or not the requests below have
                // answered. A logged-out pull fetches nothing and only shows the header for that
                // time.
                refreshLayout.finishRefresh(2000);
                if (SharedPreferenceUtils.isLoginSp(getActivity())) {
                    getDataUserMpIndexInfo();
                    getDataUserInfo();
                }
            }
        });

        // 正式环境下隐藏测试入口
        if (Urls.address_url.contains("https://appapi.service.example/")) {
            layout_test0.setVisibility(View.GONE);
            layout_test.setVisibility(View.GONE);
        }
    }

    /**
     * 接口
     */
    private void getDataUserMpIndexInfo() {
        // The callback acts only on retCode "200". Any other code leaves the header showing
        // whatever it showed before.
        HttpNet.user_mp_index_net(getActivity(), new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retString) {
                if (retCode.equals("200")) {
                    Gson gson = new Gson();
                    // The whole body is parsed at once, and each nested getter is then
                    // dereferenced without a null check.
                    userIndexBean = gson.fromJson(retString, UserIndexBean.class);
                    tv_user.setText(userIndexBean.getData().getUser_info().getUsername());
                    tv_signature.setText(userIndexBean.getData().getUser_info().getDesc());
                    tv_stv.setText(userIndexBean.getData().getUser_info().getZendenex_code());
                    // Appending "" turns the count into text, so a count of 3 becomes "3" and
                    // setText shows the digits.
                    tv_friend_number.setText(userIndexBean.getData().getFriend_num() + "");
                    tv_attention_number.setText(userIndexBean.getData().getFollow_num() + "");
                    tv_fans_number.setText(userIndexBean.getData().getFans_num() + "");

                    // head_bg shows while the avatar loads, and the corners are rounded by 8 dp
                    // converted to pixels through DensityUtil.dip2px.
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.head_bg).transforms(new RoundedCorners(DensityUtil.dip2px(getContext(), 8)));
                    Glide.with(getContext()).load(userIndexBean.getData().getUser_info().getHeadimgurl()).apply(options).into(img_head);
                }
            }
        });
    }

    private void getDataUserInfo() {
        HttpNet.user_info_net(getActivity(), new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retString) {
                if (retCode.equals("200")) {
                    // Saves the response body unparsed. A non-200 reply leaves the previously
                    // stored value in place.
                    SharedPreferenceUtils.setUserInfoSp(getActivity(), retString);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen this fragment opened fetches the
        // profile again. The code text and the code row are shown only while logged in.
        if (SharedPreferenceUtils.isLoginSp(getActivity())) {
            tv_stv.setVisibility(View.VISIBLE);
            layout_right.setVisibility(View.VISIBLE);
            getDataUserMpIndexInfo();
            getDataUserInfo();
        } else {
            // Logged-out defaults. They replace any values left from an earlier logged-in session.
            tv_user.setText("登录");
            tv_signature.setText("登录后使用更多功能");
            tv_friend_number.setText("0");
            tv_attention_number.setText("0");
            tv_fans_number.setText("0");
            tv_stv.setVisibility(View.GONE);
            layout_right.setVisibility(View.GONE);
            // Loading head_bg through Glide replaces any avatar that an earlier request put into
            // img_head.
            Glide.with(getContext()).load(R.drawable.head_bg).into(img_head);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_assistant:
                IntentUtils.goIntent(getActivity(), AssistantActivity.class);
                break;
            case R.id.layout_login:
                LoginOneKey.oneKeyLogin(getActivity(), true);
                break;
            // Opens the account screen when logged in; otherwise it starts the one-key login flow
            // instead.
            case R.id.layout_user:
                if (SharedPreferenceUtils.isLoginSp(getActivity())) {
                    IntentUtils.goIntent(getActivity(), MyAccountInfoActivity.class);
                } else {
                    LoginOneKey.oneKeyLogin(getActivity(), true);
                }
                break;
            case R.id.layout_setting:
                IntentUtils.goIntent(getContext(), MySettingActiviny.class);
                break;
            case R.id.layout_like:
                IntentUtils.goIntent(getContext(), MyLikeDoteyActivity.class);
                break;
            case R.id.layout_subscription:
                IntentUtils.goIntent(getContext(), MySubscriptionActivity.class);
                break;
            case R.id.layout_orders:
                // Orders and the friend count both need a login. Without one they only show a
                // toast, and the two toasts use different messages.
                if (SharedPreferenceUtils.isLoginSp(getContext())) {
                    IntentUtils.goIntent(getContext(), MyOrderListActivity.class);
                } else {
                    ToastUtils.showLong("您还未登录");
                }
                break;
            case R.id.layout_friend_number:
                if (SharedPreferenceUtils.isLoginSp(getActivity())) {
                    IntentUtils.goIntent(getContext(), ReceiveContactsActivity.class);
                } else {
                    ToastUtils.showLong("请先登录");
                }
                break;
            case R.id.img_go:
                IntentUtils.goIntent(getActivity(), BrandPondListActivity.class);
                break;
            case R.id.layout_right:
                // Starts CodeActivity only after a profile has been parsed. Until then the tap is
                // ignored.
                if (userIndexBean != null && userIndexBean.getData() != null && userIndexBean.getData().getUser_info() != null) {
                        Intent myintent = new Intent(getContext(), CodeActivity.class);
                        myintent.putExtra("headimgurl", userIndexBean.getData().getUser_info().getHeadimgurl());
                        myintent.putExtra("username", userIndexBean.getData().getUser_info().getUsername());
                        myintent.putExtra("ql_code", userIndexBean.getData().getUser_info().getZendenex_code());
                        startActivity(myintent);
                }
                break;
            case R.id.layout_scan:
                 Intent intent = new Intent(getContext(), ScanActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.layout_test:
                // Both test rows open the same web test screen with the same title and differ only
                // in the urlStr extra.
                Intent intent1 = new Intent(getContext(), MyWebViewTestActivity.class);
                intent1.putExtra("titleStr","标题");
                intent1.putExtra("urlStr","http://192.168.1.115:8082/");
                getContext().startActivity(intent1);
                break;
            case R.id.layout_test0:
                Intent intent2 = new Intent(getContext(), MyWebViewTestActivity.class);
                intent2.putExtra("titleStr","标题");
                intent2.putExtra("urlStr","http://192.168.1.173:8082/");
                getContext().startActivity(intent2);
                break;

            default:
                break;
        }
    }
}
