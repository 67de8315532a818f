/*
 * Shows the detail screen for one company entry, identified by the "lsc" and "id" intent extras.
 * onCreate binds the views, reads the extras and sends one info request. On a "200" reply, Gson
 * parses the JSON into UnitInfoBean, and its data is kept in unitInfoBeanInfo. That data fills the
 * header, the label chips, the basic fields and the contact rows, and then setInfo1, setInfo2 and
 * setInfo3 build three sections in that order. The follow state lives in th_ConcernStr, which the
 * scroll listener, the follow request and the attention icon all share. onClick routes taps to the
 * share and invoice popups, the follow and update requests, and other activities that receive the
 * same two ids.
 */
package com.zendenex.zendenex.activitys.discoveractivitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.next.easynavigation.utils.NavigationUtil;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.CacheDatas;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.myadapters.FragmentOrderListAdapter;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ToolsBrandPondInfoListItemAdapter;
import com.zendenex.zendenex.beans.discoverbeans.UnitInfoBean;
import com.zendenex.zendenex.customs.CustomViewPager;
import com.zendenex.zendenex.customs.MyScrollView;
import com.zendenex.zendenex.customs.discover.PopWinTwoInvoiceInfo;
import com.zendenex.zendenex.customs.tools.PopWinShares;
import com.zendenex.zendenex.fragments.discoverfragments.ShareholderFragment1;
import com.zendenex.zendenex.fragments.discoverfragments.ShareholderFragment2;
import com.zendenex.zendenex.fragments.discoverfragments.ShareholderFragment3;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.BitmapUtils;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.TextViewBgColorUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements the three fragment interaction listeners so that the ShareholderFragment1/2/3
 * instances built below can report back; the shared callback is onFragmentInteraction at the end
 * of the class.
 */
public class DiscoverSearchListUnitInfoActivity2 extends BaseActivity implements View.OnClickListener, ShareholderFragment1.OnFragmentInteractionListener, ShareholderFragment2.OnFragmentInteractionListener, ShareholderFragment3.OnFragmentInteractionListener {
    private RecyclerView mRvMain;
    private ImageView img_attention;
    private ImageView img_share;

    private ImageView img_head;
    private TextView tv_name;
    private ImageView img_update;
    private TextView tv_update_time;
    private LinearLayout layout_labels;//标签布局
    private LinearLayout layout_frameLayout_labels1;
    private TextView tv_label;//标签

    int th_selectInt = 0;

    /**
     * Holds the position of the tab last selected in orderTab2; the tab listener writes it in
     * init.
     */
    int th_selectInt2 = 0;
    /**
     * Holds the position of the tab last selected in orderTab3; the tab listener writes it in
     * init.
     */
    int th_selectInt3 = 0;
    /**
     * Holds "" until getIntents runs, then whatever the "lsc" extra held. It is sent with every
     * request here and forwarded with every activity started.
     */
    private String lscStr = "";
    /**
     * Holds the "id" extra. It goes out under the same key to requests, but under the key "lid" in
     * the intents started from onClick.
     */
    private String idStr = "";
    private LinearLayout layout_top;
    private LinearLayout layout_bottom;
    private LinearLayout layout_all;
    private MyScrollView scrollview;
    private TextView tv_tilte;
    private ImageView leftBreakImg;
    private View v_head_bg1;
    private TextView tv_bottom_ql;


    private LinearLayout layout_1;
    private LinearLayout layout_2;
    private LinearLayout layout_3;
    private TextView tv_move1;
    private TextView tv_move2;
    private TextView tv_move3;
    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;
    private LinearLayout layout4;
    private TextView tv_creditCode;
    private TextView tv_legalName;
    private TextView tv_capital;
    private TextView tv_foundDate;
    private TextView tv_desc;
    private ImageView img_1;
    private ImageView img_2;
    private ImageView img_3;
    private ImageView img_4;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private LinearLayout layout_tv_phone;
    private TextView tv_phone;
    private LinearLayout layout_tv_email;
    private TextView tv_email;
    private TextView tv_web_site;
    private TextView tv_address;
    private LinearLayout layout_address;
    private View v1;
    private View v2;
    private FrameLayout fragment_container;
    private FrameLayout fragment_container2;

    /**
     * Lists the two slots setInfo1 fills in order: fragment 0 goes into the first container and
     * fragment 1 into the second. setInfo1 adds fragments only at indexes 0 and 1, so this
     * two-entry array covers every index its transaction loop reads.
     */
    private int[] fragmentContainers = new int[]{R.id.fragment_container,R.id.fragment_container2};

    private TabLayout orderTab2;
    private CustomViewPager viewPager2;
    private TabLayout orderTab3;
    private CustomViewPager viewPager3;

    /**
     * Holds the fragments of the three sections, one list each; each setInfo method clears its own
     * list before rebuilding it.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<Fragment> fragments2 = new ArrayList<>();
    ArrayList<Fragment> fragments3 = new ArrayList<>();


    /**
     * Holds the titles, data and counts given to the RecyclerView adapter in getData, which clears
     * all three first.
     */
    private List<String> mlist = new ArrayList<>();
    private List<String> mlistData = new ArrayList<>();
    private List<String> mlistCount = new ArrayList<>();

    /**
     * Holds "0" for not followed and any other value for followed. The info reply and a successful
     * follow request set it, and the scroll listener reads it on every scroll to choose between
     * the two icon families.
     */
    private String th_ConcernStr = "0";

    /**
     * Stays null until the info request succeeds. The update click checks it, and setInfo1/2/3 and
     * getDataStatus read it without a null check, so they run only from the success callback.
     */
    private UnitInfoBean.DataBeanXXX unitInfoBeanInfo = null;


    /**
     * Holds the status sent by the last follow request: "1" to follow and "0" to unfollow. The
     * response callback reads this field to decide which state to apply.
     */
    String statusStr = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_search_list_unit_info2);
        //设置状态栏白色字体图标，
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,false);
        // Order matters here. init binds the views that the request callback writes to, and
        // getIntents must set lscStr and idStr before getDiscoverCompanyInfo sends them.
        init();
        getIntents();
        getDiscoverCompanyInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Binds every view by id, registers this activity as click listener on the tappable ones,
     * prepares the refresh-icon rotation, and installs the tab and scroll listeners. It makes no
     * request and reads no intent data.
     */
    private void init() {
        mRvMain= (RecyclerView) findViewById(R.id.rv_main);

        img_attention = (ImageView) findViewById(R.id.img_attention);
        img_attention.setOnClickListener(this);
        img_share = (ImageView) findViewById(R.id.img_share);
        img_share.setOnClickListener(this);

        img_head = (ImageView) findViewById(R.id.img_head);
        tv_name = (TextView) findViewById(R.id.tv_name);
        img_update = (ImageView) findViewById(R.id.img_update);
        img_update.setOnClickListener(this);
        tv_update_time = (TextView) findViewById(R.id.tv_update_time);
        tv_update_time.setOnClickListener(this);
        layout_labels = (LinearLayout) findViewById(R.id.layout_labels);
        layout_frameLayout_labels1 = (LinearLayout) findViewById(R.id.layout_frameLayout_labels1);
        tv_label = (TextView) findViewById(R.id.tv_label);

        layout_top = (LinearLayout) findViewById(R.id.layout_top);
        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
        layout_all = (LinearLayout) findViewById(R.id.layout_all);
        scrollview = (MyScrollView) findViewById(R.id.scrollview);
        tv_tilte = (TextView) findViewById(R.id.tv_tilte);
        leftBreakImg = (ImageView) findViewById(R.id.leftBreakImg);
        leftBreakImg.setOnClickListener(this);
        v_head_bg1 = (View) findViewById(R.id.v_head_bg1);
        tv_bottom_ql = (TextView) findViewById(R.id.tv_bottom_ql);


        layout_1 = (LinearLayout) findViewById(R.id.layout_1);
        layout_2 = (LinearLayout) findViewById(R.id.layout_2);
        layout_3 = (LinearLayout) findViewById(R.id.layout_3);
        tv_move1 = (TextView) findViewById(R.id.tv_move1);
        tv_move2 = (TextView) findViewById(R.id.tv_move2);
        tv_move3 = (TextView) findViewById(R.id.tv_move3);
        tv_move1.setOnClickListener(this);
        tv_move2.setOnClickListener(this);
        tv_move3.setOnClickListener(this);
        layout1 = (LinearLayout) findViewById(R.id.layout1);
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        layout3 = (LinearLayout) findViewById(R.id.layout3);
        layout4 = (LinearLayout) findViewById(R.id.layout4);
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        layout4.setOnClickListener(this);

        img_update.setImageResource(R.drawable.update_img);
        // Spins the icon a full turn around its own centre: both pivots are 0.5 relative to the
        // view itself.
        myAlphaAnimation =new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        myAlphaAnimation.setRepeatCount(Animation.INFINITE);//循环次数
        myAlphaAnimation.setDuration(1000);//动画多久执行完成
        //插值器：线性均匀运动
        myAlphaAnimation.setInterpolator(new LinearInterpolator());


        tv_creditCode = (TextView) findViewById(R.id.tv_creditCode);
        tv_legalName = (TextView) findViewById(R.id.tv_legalName);
        tv_capital = (TextView) findViewById(R.id.tv_capital);
        tv_foundDate = (TextView) findViewById(R.id.tv_foundDate);
        tv_desc = (TextView) findViewById(R.id.tv_desc);

        img_1 = (ImageView) findViewById(R.id.img_1);
        img_2 = (ImageView) findViewById(R.id.img_2);
        img_3 = (ImageView) findViewById(R.id.img_3);
        img_4 = (ImageView) findViewById(R.id.img_4);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        layout_tv_phone = (LinearLayout) findViewById(R.id.layout_tv_phone);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        layout_tv_email = (LinearLayout) findViewById(R.id.layout_tv_email);
        tv_email = (TextView) findViewById(R.id.tv_email);
        tv_web_site = (TextView) findViewById(R.id.tv_web_site);
        tv_address = (TextView) findViewById(R.id.tv_address);
        layout_address = (LinearLayout) findViewById(R.id.layout_address);

        v1 = (View) findViewById(R.id.v1);
        v2 = (View) findViewById(R.id.v2);

        orderTab2 = (TabLayout) findViewById(R.id.orderTab2);
        viewPager2 = (CustomViewPager) findViewById(R.id.order_viewpager2);
        orderTab3 = (TabLayout) findViewById(R.id.orderTab3);
        viewPager3 = (CustomViewPager) findViewById(R.id.order_viewpager3);

        fragment_container = (FrameLayout) findViewById(R.id.fragment_container);
        fragment_container2 = (FrameLayout) findViewById(R.id.fragment_container2);


        //TabLayout监听器
        orderTab2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reaches the tab's text view by walking TabLayout's own view tree. Child 0 of the
                // TabLayout is the strip of tab views, each tab view is a LinearLayout, and the
                // text view is its child 1. A different tab layout structure would make these
                // casts fail.
                LinearLayout MyLayout = (LinearLayout)orderTab2.getChildAt(0);
                LinearLayout linearLayout =(LinearLayout)MyLayout.getChildAt(tab.getPosition());
                TextView mTextView=(TextView)linearLayout.getChildAt(1);
                mTextView.setTextAppearance(DiscoverSearchListUnitInfoActivity2.this,R.style.TabLayoutSelectTextSize2);
                // Records the position of the new tab and applies the bold "select" text style to
                // it; onTabUnselected restores the other style on the previous tab.
                th_selectInt2=tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout MyLayout = (LinearLayout)orderTab2.getChildAt(0);
                LinearLayout linearLayout =(LinearLayout)MyLayout.getChildAt(tab.getPosition());
                TextView mTextView=(TextView)linearLayout.getChildAt(1);
                // Resets the tab that lost selection to the "no select" text size style.
                mTextView.setTextAppearance(DiscoverSearchListUnitInfoActivity2.this,R.style.TabLayoutNoSelectTextSize2);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Uses the same text-styling scheme as orderTab2, but stores the selected position in
        // th_selectInt3.
        orderTab3.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout MyLayout = (LinearLayout)orderTab3.getChildAt(0);
                LinearLayout linearLayout =(LinearLayout)MyLayout.getChildAt(tab.getPosition());
                TextView mTextView=(TextView)linearLayout.getChildAt(1);
                mTextView.setTextAppearance(DiscoverSearchListUnitInfoActivity2.this,R.style.TabLayoutSelectTextSize2);
                th_selectInt3 =tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout MyLayout = (LinearLayout)orderTab3.getChildAt(0);
                LinearLayout linearLayout =(LinearLayout)MyLayout.getChildAt(tab.getPosition());
                TextView mTextView=(TextView)linearLayout.getChildAt(1);
                mTextView.setTextAppearance(DiscoverSearchListUnitInfoActivity2.this,R.style.TabLayoutNoSelectTextSize2);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



        // Tints the static label view blue through the helper; the chips added at runtime get
        // their colours from the response instead.
        TextViewBgColorUtils.setTextViewColor(tv_label,Color.BLUE);

        //监听ScrollView的滑动事件
        scrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Uses the top bar's height as the fade distance. It is read on every scroll, so a
                // change in layout height is picked up.
                int h =layout_top.getHeight();
                // At the very top, both header backgrounds are fully transparent, the back and
                // share icons use their white variants, the title is hidden, and the status bar
                // icons stay light.
                if (scrollY <= 0) {   //表示已经到最顶部了
                    v_head_bg1.setBackgroundColor(Color.argb((int) 0, 246, 247, 248));
                    layout_top.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_break));
                    img_share.setImageDrawable(getResources().getDrawable(R.drawable.tool_all_share_while));
                    tv_tilte.setVisibility(View.INVISIBLE);
                    //设置状态栏白色字体图标，
                    SetBgUtils.setAndroidNativeLightStatusBarsss(DiscoverSearchListUnitInfoActivity2.this, false);
                    // While the header is not opaque, the attention icon uses the "2" drawables.
                    // Past the header height it switches to the "1" drawables below, matching the
                    // threshold that getDiscoverConcern uses.
                    if (th_ConcernStr.equals("0")) {
                        //未关注
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_false2));
                    } else {
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_true2));
                    }
                } else if (scrollY > 0 && scrollY <= h) { //滚动区域在渐变区间
                    //算出滚动条滚动的距离占头部区域高度百分比，乘以255，就是透明度了
                    float scale = (float) scrollY / h;
                    // For example, with a bar height of 200 and scrollY of 50, scale is 0.25 and
                    // alpha is 63.75, which the int cast below turns into 63. At scrollY equal to
                    // h, alpha reaches exactly 255.
                    float alpha = (255 * scale);
                    v_head_bg1.setBackgroundColor(Color.argb((int) alpha, 246, 247, 248));
                    layout_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_break));
                    img_share.setImageDrawable(getResources().getDrawable(R.drawable.tool_all_share_while));
                    tv_tilte.setVisibility(View.INVISIBLE);
                    //设置状态栏白色字体图标，
                    SetBgUtils.setAndroidNativeLightStatusBarsss(DiscoverSearchListUnitInfoActivity2.this, false);
                    if (th_ConcernStr.equals("0")) {
                        //未关注
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_false2));
                    } else {
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_true2));
                    }
                } else {    //滚动到了头部透明度不变
                    // Once scrolled past the bar height, the header is fully opaque, dark icons
                    // are used, the title appears, and the status bar switches to dark icons. The
                    // icons are set again on every scroll event, even when they have not changed.
                    v_head_bg1.setBackgroundColor(Color.argb((int) 255, 246, 247, 248));
                    layout_top.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_break_black));
                    img_share.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_share));
                    tv_tilte.setVisibility(View.VISIBLE);
                    //设置状态栏黑色字体图标，
                    SetBgUtils.setAndroidNativeLightStatusBarsss(DiscoverSearchListUnitInfoActivity2.this, true);
                    if (th_ConcernStr.equals("0")) {
                        //未关注
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_false1));
                    } else {
                        img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_true1));
                    }
                }
            }
        });

    }


    /**
     * Builds the shareholder/branch section without a ViewPager. At most two ShareholderFragment1
     * instances are each given both data lists, their index and the two ids. They are placed
     * straight into the two FrameLayouts, and getDataStatusFrameLayout draws the titles that
     * switch between them.
     */
    private void setInfo1() {
        fragments.clear();
        List<UnitInfoBean.DataBeanXXX.StructureBean.CreadCrumbBean> creadCrumBeanInfos = unitInfoBeanInfo.getStructure().getCread_crumb();
        // With no crumbs, the method returns after clearing the list. The containers, tv_move1 and
        // layout_1 keep their current state.
        if (creadCrumBeanInfos == null || creadCrumBeanInfos.size() <= 0) {
            return;
        }
        // The arrays are at least two long, so slots 0 and 1 always exist: one crumb still gives
        // length 2, and three crumbs give length 3, with slot 2 left null.
        String[] types = new String[Math.max(2, creadCrumBeanInfos.size())];
        String[] type = new String[Math.max(2, creadCrumBeanInfos.size())];
        for (int i = 0; i < creadCrumBeanInfos.size(); i++) {
            ShareholderFragment1 myFragment = new ShareholderFragment1();

            myFragment.fragmentData1 = unitInfoBeanInfo.getStructure().getManager_shareholder();
            myFragment.fragmentData2 = unitInfoBeanInfo.getStructure().getBranch_office();
            myFragment.fragmentTypeInt = i;
            myFragment.lscInfo = lscStr;
            myFragment.lidInfo = idStr;

            // Slots 0 and 1 are filled on every pass, whatever i is. Crumb 0 titles the
            // shareholder container and crumb 1 the branch container, each only when its data list
            // has entries, otherwise "". Crumb 1 is read only when there is branch data.
            if(unitInfoBeanInfo.getStructure().getManager_shareholder().getData()!=null&&unitInfoBeanInfo.getStructure().getManager_shareholder().getData().size()>0){
                 types[0]=creadCrumBeanInfos.get(0).getText();
                type[0]=creadCrumBeanInfos.get(0).getType();
            }else{
                types[0]="";
                type[0]="";
            }

            // Only the first two passes keep their fragment. With three crumbs, the third fragment
            // is built and dropped, so fragments ends with size 2.
            if (i == 0) {
                fragments.add(myFragment);
            }


            if(unitInfoBeanInfo.getStructure().getBranch_office().getData()!=null&&unitInfoBeanInfo.getStructure().getBranch_office().getData().size()>0){
                types[1]=creadCrumBeanInfos.get(1).getText();
                type[1]=creadCrumBeanInfos.get(1).getType();
            }else{
                types[1]="";
                type[1]="";
            }

            if (i == 1) {
                fragments.add(myFragment);
            }


            // Shows the "more" link when the shareholder block reports is_more "1". Nothing here
            // hides it again.
            if(unitInfoBeanInfo.getStructure().getManager_shareholder().getIs_more().equals("1")){
                tv_move1.setVisibility(View.VISIBLE);
            }
        }

        //预先配
        FragmentOrderListAdapter frage_adapter = new FragmentOrderListAdapter(getSupportFragmentManager(), fragments, types);

        //两个没数据隐藏
        if(unitInfoBeanInfo.getStructure().getManager_shareholder().getData().size()<=0&&unitInfoBeanInfo.getStructure().getBranch_office().getData().size()<=0){
            layout_1.setVisibility(View.GONE);
        }

        // Draws one clickable title per non-empty slot. It reads slots 0 and 1 directly, and the
        // two-slot minimum above guarantees both exist.
        getDataStatusFrameLayout(types);

        // Puts fragment i into container i in one transaction. With a single crumb, only the first
        // container receives a fragment.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            beginTransaction.replace(fragmentContainers[i], fragments.get(i));
        }
        beginTransaction.commit();


    }


    /**
     * Builds the news section: one ShareholderFragment2 per crumb, all sharing the web_site data
     * and told apart by index. They are shown in viewPager2, and the adapter titles label
     * orderTab2's tabs.
     */
    private void setInfo2() {
        fragments2.clear();
        List<UnitInfoBean.DataBeanXXX.MediaBean.CreadCrumbBeanX> creadCrumBeanInfos = unitInfoBeanInfo.getMedia().getCread_crumb();
        if (creadCrumBeanInfos == null || creadCrumBeanInfos.size() <= 0) {
            return;
        }
        // Sizes the arrays to the crumb count exactly. Unlike setInfo1, every crumb gets a title
        // and a fragment.
        String[] types = new String[creadCrumBeanInfos.size()];
        String[] type = new String[creadCrumBeanInfos.size()];
        for (int i = 0; i < creadCrumBeanInfos.size(); i++) {
            types[i] = creadCrumBeanInfos.get(i).getText();
            type[i] = creadCrumBeanInfos.get(i).getType();
            ShareholderFragment2 myFragment = new ShareholderFragment2();
            myFragment.fragmentData1 = unitInfoBeanInfo.getMedia().getWeb_site();
            myFragment.fragmentTypeInt = i;

            fragments2.add(myFragment);
            if(unitInfoBeanInfo.getMedia().getWeb_site().getIs_more().equals("1")){
                tv_move2.setVisibility(View.VISIBLE);
            }
        }

        //预先配
        FragmentOrderListAdapter frage_adapter = new FragmentOrderListAdapter(getSupportFragmentManager(), fragments2, types);

        //设置fragment
        viewPager2.setAdapter(frage_adapter);
        // Creates the tabs from the pager adapter's page titles. The selection listener added in
        // init then restyles them as the user switches.
        orderTab2.setupWithViewPager(viewPager2);

        //没数据隐藏
        if(unitInfoBeanInfo.getMedia().getWeb_site().getData().size()<=0){
            layout_2.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the brand section the same way as setInfo2, using the tm_brand data, and also passes
     * the two ids to each fragment.
     */
    private void setInfo3() {
        fragments3.clear();
        List<UnitInfoBean.DataBeanXXX.ResourceBean.CreadCrumbBeanXX> creadCrumBeanInfos = unitInfoBeanInfo.getResource().getCread_crumb();
        if (creadCrumBeanInfos == null || creadCrumBeanInfos.size() <= 0) {
            return;
        }
        String[] types = new String[creadCrumBeanInfos.size()];
        String[] type = new String[creadCrumBeanInfos.size()];
        for (int i = 0; i < creadCrumBeanInfos.size(); i++) {
            types[i] = creadCrumBeanInfos.get(i).getText();
            type[i] = creadCrumBeanInfos.get(i).getType();
            ShareholderFragment3 myFragment = new ShareholderFragment3();
            myFragment.fragmentData1 = unitInfoBeanInfo.getResource().getTm_brand();
            myFragment.fragmentTypeInt = i;
            myFragment.lscInfo = lscStr;
            myFragment.lidInfo = idStr;

            fragments3.add(myFragment);

            if(unitInfoBeanInfo.getResource().getTm_brand().getIs_more().equals("1")){
                tv_move3.setVisibility(View.VISIBLE);
            }

        }

        //预先配
        FragmentOrderListAdapter frage_adapter = new FragmentOrderListAdapter(getSupportFragmentManager(), fragments3, types);

        //设置fragment
        viewPager3.setAdapter(frage_adapter);
        orderTab3.setupWithViewPager(viewPager3);

        // Hides the brand section when tm_brand has no data rows.
        if(unitInfoBeanInfo.getResource().getTm_brand().getData().size()<=0){
            layout_3.setVisibility(View.GONE);
        }
    }


    /**
     * Replaces the "" defaults with the intent extras. Intent.getStringExtra returns null for a
     * missing key, so either field can become null here.
     */
    private void getIntents() {
        //取出传入的参数
        Intent intent = getIntent();
        lscStr = intent.getStringExtra("lsc");
        idStr = intent.getStringExtra("id");

    }


    /**
     * Sets up mRvMain as a vertical list of three fixed titles with one empty count entry and no
     * data entries. It clears the lists first, so a repeat call does not duplicate rows. The lsc
     * and id parameters are not read.
     */
    private void getData(String lsc,String id) {
        mlist.clear();
        mlistData.clear();
        mlistCount.clear();
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置排列方向
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //Sets the layout manager
        mRvMain.setLayoutManager(linearLayoutManager);
        mlist.add("商标注册");
        mlist.add("商标初审");
        mlist.add("商标申请");
        mlistCount.add("");

        ToolsBrandPondInfoListItemAdapter mRecyclerViewAdapter=new ToolsBrandPondInfoListItemAdapter(DiscoverSearchListUnitInfoActivity2.this, mlist,mlistData,mlistCount);

        //设置Adapter
        mRvMain.setAdapter(mRecyclerViewAdapter);
    }



    //动态加载TextView标签
    private void getDataStatus() {

        // Adds one chip per label with non-blank text into layout_labels. Chips are only appended
        // and the layout is never cleared, so each call adds a full new set.
        if (unitInfoBeanInfo != null) {
            if (unitInfoBeanInfo.getBase_info() != null && unitInfoBeanInfo.getBase_info().getLabel() != null) {
                for (int i = 0; i < unitInfoBeanInfo.getBase_info().getLabel().size(); i++) {
                    if (unitInfoBeanInfo.getBase_info().getLabel().get(i).getText().toString().trim().length() > 0) {
                        TextView tv = new TextView(this);
                        tv.setText(unitInfoBeanInfo.getBase_info().getLabel().get(i).getText());
                        tv.setTextSize(12);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.leftMargin = 5;
                        lp.rightMargin = 5;
                        lp.topMargin = 5;
                        lp.bottomMargin = 5;
                        // Padding is 6 sp horizontally and 2 sp vertically, converted to pixels,
                        // while the margins above are raw 5 px values.
                        tv.setPadding(NavigationUtil.sp2px(this, 6),NavigationUtil.sp2px(this, 2), NavigationUtil.sp2px(this, 6),NavigationUtil.sp2px(this, 2));
                        tv.setLayoutParams(lp);
                        //颜色
                        TextViewBgColorUtils.setTextViewColor(tv, unitInfoBeanInfo.getBase_info().getLabel().get(i).getBackground_color(), unitInfoBeanInfo.getBase_info().getLabel().get(i).getBottom_color(), 6);
                        layout_labels.addView(tv);

                        System.out.println("tv=" + tv.getText().toString() + "文字颜色=" + unitInfoBeanInfo.getBase_info().getLabel().get(i).getBackground_color() + "底色=" + unitInfoBeanInfo.getBase_info().getLabel().get(i).getBottom_color());
                    }
                }
            }
        }
    }


    /**
     * Holds the title currently shown in bold in the shareholder/branch title row. It is null
     * until getDataStatusFrameLayout selects one, and each click resets the previous one to normal
     * before styling the new one.
     */
    private TextView th_tv;
    //动态加载TextView标签
    private void getDataStatusFrameLayout(String[] titleStr) {


        // Adds a title view for each non-empty entry. A null or "" slot gets no view, so an empty
        // shareholder list leaves only the branch title, and the reverse.
        if (titleStr != null && titleStr.length > 0) {
            for (int i = 0; i < titleStr.length; i++) {
                if (titleStr[i] != null && titleStr[i].length() > 0) {
                    final TextView tv = new TextView(this);
                    //设置文字颜色
                    tv.setTextColor(getResources().getColor(R.color.colorBlack666a73));
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv.setText(titleStr[i]);
                    tv.setTextSize(15);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    lp.leftMargin = 0;
                    lp.rightMargin = 0;
                    lp.topMargin = 0;
                    lp.bottomMargin = 0;

                    tv.setPadding(NavigationUtil.sp2px(this, 0),NavigationUtil.sp2px(this, 20), NavigationUtil.sp2px(this, 20),NavigationUtil.sp2px(this, 15));
                    tv.setLayoutParams(lp);

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if(th_tv!=null){
                                th_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                th_tv.setTextColor(getResources().getColor(R.color.colorBlack666a73));
                            }
                            // Picks the container by the title's text rather than its index: a
                            // title containing "股东" shows the first container and one containing
                            // "分支" shows the second. A title with neither only changes the
                            // highlight.
                            if(tv.getText().toString().contains("股东")){
                                fragment_container.setVisibility(View.VISIBLE);
                                fragment_container2.setVisibility(View.GONE);
                            }
                            if(tv.getText().toString().contains("分支")){
                                fragment_container2.setVisibility(View.VISIBLE);
                                fragment_container.setVisibility(View.GONE);
                            }
                            th_tv = tv;
                            tv.setTextColor(getResources().getColor(R.color.colorBlack262626));
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    });


                    // Sets the initial selection. If slot 0 is empty and slot 1 is not, title 1 is
                    // bold and the second container is shown. For example, titles ["", "B"] skip
                    // i=0 and select i=1.
                    if(titleStr[0].equals("")&&!titleStr[1].equals("")&&titleStr[1].length()>0){
                        if(i==1){
                            th_tv = tv;
                            tv.setTextColor(getResources().getColor(R.color.colorBlack262626));
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            fragment_container.setVisibility(View.GONE);
                            fragment_container2.setVisibility(View.VISIBLE);
                        }
                    }
                    // A non-empty slot 0 always wins the initial selection: title 0 is bolded and
                    // the first container shown. The check runs on every pass but acts only at i
                    // 0.
                    if(!titleStr[0].equals("")&&titleStr[0].length()>0){
                        if(i==0){
                            th_tv = tv;
                            tv.setTextColor(getResources().getColor(R.color.colorBlack262626));
                            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            fragment_container.setVisibility(View.VISIBLE);
                            fragment_container2.setVisibility(View.GONE);
                        }
                    }



                    layout_frameLayout_labels1.addView(tv);
                }
            }
        }

    }







    //登记详情信息请求
    private void getDiscoverCompanyInfo(){

        // Sends the two ids and handles the reply on the callback. Only ret "200" is handled; any
        // other code leaves the screen as the layout defined it.
        HttpNet.discover_company_info_net(this,lscStr,idStr, new NetListener() {
            @Override
            public void getRetCodeString(String ret, String json) {
                if(ret.equals("200")){
                    //登记详情
                    Gson gson = new Gson();
                    System.out.println("打印：===" + json);
                    UnitInfoBean unitInfoBean = gson.fromJson(json,UnitInfoBean.class);

                    if(unitInfoBean!=null){
                        if(unitInfoBean.getData()!=null){
                            // Stored before the helpers below run, because getDataStatus and
                            // setInfo1/2/3 read the field rather than taking the data as a
                            // parameter.
                            unitInfoBeanInfo = unitInfoBean.getData();

                            //动态加载标签
                            getDataStatus();

                            if (unitInfoBeanInfo.getBase_info()!=null) {
                                // Any is_concern above 0 counts as followed. The icon set here is
                                // always a "2" variant, the one the scroll listener uses up to the
                                // header height.
                                if(unitInfoBean.getData().getBase_info().getIs_concern()>0){
                                    //已关注
                                    img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_true2));
                                    th_ConcernStr="1";
                                }else{
                                    //未关注
                                    img_attention.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_attention_false2));
                                    th_ConcernStr="0";
                                }

                                System.out.println("打印："+"===666"+unitInfoBeanInfo.getBase_info().getName());
                                tv_tilte.setText(unitInfoBeanInfo.getBase_info().getName());
                                tv_name.setText(unitInfoBeanInfo.getBase_info().getName());
                                tv_update_time.setText(unitInfoBeanInfo.getBase_info().getUpdateTime());
                            }

                            //首页信息
                            if(unitInfoBeanInfo.getBase_info()!=null&&unitInfoBeanInfo.getBase_info().getHead_image()!=null&&!unitInfoBeanInfo.getBase_info().getHead_image().equals("")){
                                Glide.with(DiscoverSearchListUnitInfoActivity2.this).load(unitInfoBeanInfo.getBase_info().getHead_image()).into(img_head);
                                img_head.setVisibility(View.VISIBLE);
                            }else{
                                img_head.setVisibility(View.GONE);
                            }


                            // Without base_info the method stops here, so the basic fields,
                            // contact rows and all three sections are skipped.
                            if(unitInfoBeanInfo.getBase_info()==null){
                                return;
                            }

                            tv_creditCode.setText(unitInfoBeanInfo.getBase_info().getCreditCode());
                            tv_legalName.setText(unitInfoBeanInfo.getBase_info().getLegalName());
                            tv_capital.setText(unitInfoBeanInfo.getBase_info().getCapital());
                            tv_foundDate.setText(unitInfoBeanInfo.getBase_info().getFoundDate());
                            tv_desc.setText(unitInfoBeanInfo.getBase_info().getDesc());
                            // Hides the description when it is null or "". Whitespace-only text
                            // still counts as content.
                            if(unitInfoBeanInfo.getBase_info().getDesc()==null||unitInfoBeanInfo.getBase_info().getDesc().length()<=0){
                                tv_desc.setVisibility(View.GONE);
                            }

                            // Shared by the four extra icons: a placeholder while loading and
                            // corners rounded by 4 dp converted to pixels.
                            RequestOptions myOptions =new RequestOptions()
                                    .placeholder(R.drawable.img_bg)
                                    .transforms(new RoundedCorners(DensityUtil.dip2px(DiscoverSearchListUnitInfoActivity2.this,4)));

                            if(unitInfoBeanInfo.getBase_info()!=null){
                                if(unitInfoBeanInfo.getBase_info().getExt()!=null){
                                    // Maps extra entries 0 to 3 onto the four fixed icon/text
                                    // pairs. Entries past the fourth are ignored, and with fewer
                                    // entries the remaining pairs keep their layout content.
                                    for (int j = 0; j < unitInfoBeanInfo.getBase_info().getExt().size(); j++) {

                                        if(j==0){
                                            Glide.with(DiscoverSearchListUnitInfoActivity2.this).load(unitInfoBeanInfo.getBase_info().getExt().get(j).getIcon()).apply(myOptions).into(img_1);
                                            tv_1.setText(unitInfoBeanInfo.getBase_info().getExt().get(j).getText());
                                        }
                                        if(j==1){
                                            Glide.with(DiscoverSearchListUnitInfoActivity2.this).load(unitInfoBeanInfo.getBase_info().getExt().get(j).getIcon()).apply(myOptions).into(img_2);
                                            tv_2.setText(unitInfoBeanInfo.getBase_info().getExt().get(j).getText());
                                        }
                                        if(j==2){
                                            Glide.with(DiscoverSearchListUnitInfoActivity2.this).load(unitInfoBeanInfo.getBase_info().getExt().get(j).getIcon()).apply(myOptions).into(img_3);
                                            tv_3.setText(unitInfoBeanInfo.getBase_info().getExt().get(j).getText());
                                        }
                                        if(j==3){
                                            Glide.with(DiscoverSearchListUnitInfoActivity2.this).load(unitInfoBeanInfo.getBase_info().getExt().get(j).getIcon()).apply(myOptions).into(img_4);
                                            tv_4.setText(unitInfoBeanInfo.getBase_info().getExt().get(j).getText());
                                        }
                                    }
                                }
                            }

                            // The phone, email and site texts get two leading spaces, so the blank
                            // checks below trim before testing. An empty phone gives "  ", which
                            // trims to length 0 and hides the row.
                            tv_phone.setText("  "+unitInfoBeanInfo.getContact_way().getPhone());
                            tv_email.setText("  "+unitInfoBeanInfo.getContact_way().getEmail());
                            tv_web_site.setText("  "+unitInfoBeanInfo.getContact_way().getWeb_site());
                            tv_address.setText(""+unitInfoBeanInfo.getContact_way().getAddress());


                            // Hides both the phone row container and its text when the trimmed
                            // text is empty.
                            if(tv_phone.getText().toString().trim().length()<=0){
                                layout_tv_phone.setVisibility(View.GONE);
                                tv_phone.setVisibility(View.GONE);
                            }

                            if(tv_email.getText().toString().trim().length()<=0){
                                layout_tv_email.setVisibility(View.GONE);
                                tv_email.setVisibility(View.GONE);
                            }

                            // The web site has no container layout of its own here, so only the
                            // text view is hidden.
                            if(tv_web_site.getText().toString().trim().length()<=0){
                                tv_web_site.setVisibility(View.GONE);
                            }

                            if(tv_address.getText().toString().trim().length()<=0){
                                layout_address.setVisibility(View.GONE);
                            }

                            //设置股东信息
                            setInfo1();

                            //设置新闻信息
                            setInfo2();

                            //设置商标信息
                            setInfo3();

                        }
                    }
                }
            }
        });
    }



    RotateAnimation myAlphaAnimation;

    /**
     * Opens the bottom share popup for idStr. Choosing "4" captures the scroll view's content as a
     * bitmap, crops it, stores it in the static CacheDatas.mBitmap, and then starts
     * LongImgShareActivity; the bitmap is stored before the activity starts.
     */
    private void showSharePop(){
        PopWinShares popWinShare = new PopWinShares(DiscoverSearchListUnitInfoActivity2.this, idStr, new IsSelectStringListener() {
            @Override
            public void getSelectStr(String selectStr) {
                if(selectStr.equals("4")){

                    // 截取scrollview的屏幕
                    Bitmap bitmap = BitmapUtils.getScrollViewBitmap(DiscoverSearchListUnitInfoActivity2.this,scrollview,70);
                    CacheDatas.mBitmap = BitmapUtils.cropBitmap(bitmap, DiscoverSearchListUnitInfoActivity2.this, 70);

                    Intent editImgIntent = null;
                    editImgIntent = new Intent(DiscoverSearchListUnitInfoActivity2.this, LongImgShareActivity.class);
                    startActivity(editImgIntent);
                }
            }
        });
        //监听弹窗关闭的回调
        popWinShare.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the view that onClick makes visible just before opening this popup, so it
                // shows only while the popup is open.
                tv_bottom_ql.setVisibility(View.GONE);

            }
        });

        popWinShare.setPopupGravity(Gravity.BOTTOM);
        popWinShare.showPopupWindow();

    }


    /**
     * Opens the invoice-info popup for the two ids, anchored to the bottom right; a touch outside
     * it dismisses it.
     */
    private void showReceiveAddSelectPop(){
        //popUpWindow弹窗页面
        PopWinTwoInvoiceInfo popUpWindowSelect = new PopWinTwoInvoiceInfo(DiscoverSearchListUnitInfoActivity2.this,lscStr,idStr,new IsSelectStringListener() {
            @Override
            public void getSelectStr(String selectStr) {
                if(selectStr.equals("0")){

                }
                if(selectStr.equals("1")){

                }
            }
        });
        popUpWindowSelect.setOutSideDismiss(true);
        popUpWindowSelect.setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT);
        popUpWindowSelect.showPopupWindow();
    }



    //关注请求
    private void getDiscoverConcern(){
        // Sends the opposite of the current state: not followed asks for "1", followed asks for
        // "0". The state itself changes only after a "200" reply.
        if(th_ConcernStr.equals("0")){
            //未关注 请求加关注
            statusStr="1";
        }else{
            //已关注 请求取消关注
            statusStr="0";
        }
        // Sends the follow toggle with the type "corp" and the two ids. Any code other than "200"
        // leaves the icon and th_ConcernStr unchanged and shows no message.
        HttpNet.discover_concern_net(this,"corp",statusStr,lscStr,idStr,new NetListener() {
            @Override
            public void getRetCodeString(String ret, String json) {
                System.out.println("~~~~~~~~~~~~~~"+json);
                if(ret.equals("200")){

                    // Picks the icon family with the same threshold as the scroll listener. For
                    // example, with a header 150 high and scrollY 300, 300 > 150 picks the "1"
                    // drawable; at scrollY 100 it picks the "2" drawable.
                    if(statusStr.equals("0")){
                        //取消关注
                        img_attention.setImageDrawable(getResources().getDrawable(scrollview.getScrollY() > layout_top.getHeight()
                                ? R.drawable.discover_info_attention_false1 : R.drawable.discover_info_attention_false2));
                        th_ConcernStr="0";
                        ToastUtils.showLong("取消成功");
                    }else{
                        //加关注
                        img_attention.setImageDrawable(getResources().getDrawable(scrollview.getScrollY() > layout_top.getHeight()
                                ? R.drawable.discover_info_attention_true1 : R.drawable.discover_info_attention_true2));
                        th_ConcernStr="1";
                        ToastUtils.showLong("关注成功");
                    }

                }


            }
        });
    }



    @Override
    public void onClick(View view) {

        // Follow, share, business-info and invoice taps proceed only when
        // ButtonUtils.isFastClick() returns true. The update, back and "more" taps are not gated.
        switch (view.getId()) {
            case R.id.img_attention:
                //关注
                if (ButtonUtils.isFastClick()) {
                    //关注请求
                    getDiscoverConcern();
                }
                break;
            case R.id.img_share:
                if (ButtonUtils.isFastClick()) {
                    tv_bottom_ql.setVisibility(View.VISIBLE);
                    showSharePop();
                }
                break;
            // The update needs loaded data, because the request sends the company name from
            // base_info; before the info reply arrives, the tap does nothing.
            case R.id.img_update:
            case R.id.tv_update_time:
                if(unitInfoBeanInfo==null||unitInfoBeanInfo.getBase_info()==null){
                    break;
                }

                // The animation runs infinitely, 1000 ms per turn. The listener is attached right
                // after startAnimation, and onAnimationStart fires only when the first frame is
                // drawn, after this handler returns, so the "更新中" text is still set.
                img_update.setAnimation(myAlphaAnimation);
                img_update.startAnimation(myAlphaAnimation);
                myAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        //开始动画时，显示更新中
                        tv_update_time.setText("更新中");
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        //重复动画时，回调

                    }
                });


                //更新请求
                HttpNet.corp_update_net(DiscoverSearchListUnitInfoActivity2.this,unitInfoBeanInfo.getBase_info().getName(),lscStr, idStr, new NetListener() {
                    @Override
                    public void getRetCodeString(String ret, String json) {
                        if(ret.equals("200")){
                        }


                    }
                });


                break;
            // Opens the business-info screen, passing idStr under the key "lid", not "id".
            case R.id.layout1:
                if (ButtonUtils.isFastClick()) {
                    //工商信息
                    Intent intent = new Intent(DiscoverSearchListUnitInfoActivity2.this,TwoBusinessInfoActivity.class);
                    intent.putExtra("lsc",lscStr);
                    intent.putExtra("lid",idStr);
                    startActivity(intent);
                }
                break;
            case R.id.layout2:
                if (ButtonUtils.isFastClick()) {
                    showReceiveAddSelectPop();
                }
                break;
            case R.id.layout_seller:
                ToastUtils.showLong("拨打客服电话");
                break;
            // Closes this screen; the back icon is the only exit handled here.
            case R.id.leftBreakImg:
                finish();
                break;

            // Each "more" link starts its list screen with the same "lsc" and "lid" extras. These
            // links are shown only when setInfo1/2/3 found is_more "1".
            case R.id.tv_move1:
                //跳转更多股东信息
                Intent intent1 = new Intent(DiscoverSearchListUnitInfoActivity2.this,TwoShareholderListActivity.class);
                intent1.putExtra("lsc",lscStr);
                intent1.putExtra("lid",idStr);
                startActivity(intent1);
                break;
            case R.id.tv_move2:
                //跳转更多动态信息
                Intent intent2 = new Intent(DiscoverSearchListUnitInfoActivity2.this,TwoWebListActivity.class);
                intent2.putExtra("lsc",lscStr);
                intent2.putExtra("lid",idStr);
                startActivity(intent2);
                break;
            case R.id.tv_move3:
                //跳转更多品牌信息
                Intent intent3 = new Intent(DiscoverSearchListUnitInfoActivity2.this,TwoBrandListActivity.class);
                intent3.putExtra("lsc",lscStr);
                intent3.putExtra("lid",idStr);
                startActivity(intent3);
                break;


            default:
                break;
        }

    }



    /**
     * Required by the three fragment listener interfaces; a fragment calling it causes no action
     * here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
