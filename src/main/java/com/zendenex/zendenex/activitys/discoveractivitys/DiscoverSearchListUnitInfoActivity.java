/*
 * Shows the detail page for one company, using the "lsc" and "id" extras from the launching
 * Intent. `getDiscoverCompanyInfo` fetches the company record through HttpNet and parses the JSON
 * with Gson into `UnitInfoBean`. It keeps the `data` part in `unitInfoBeanInfo`, then fills the
 * header, label chips, four icon slots and contact rows. Finally it calls `setInfo1`, `setInfo2`
 * and `setInfo3`, which build three tab strips, each backed by a ViewPager of fragments. A scroll
 * listener fades the top bar in as the page scrolls. The share and refresh buttons reuse the same
 * id, and the refresh button also reuses the loaded company name.
 */
package com.zendenex.zendenex.activitys.discoveractivitys;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.next.easynavigation.utils.NavigationUtil;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.myadapters.FragmentOrderListAdapter;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ToolsBrandPondInfoListItemAdapter;
import com.zendenex.zendenex.beans.discoverbeans.UnitInfoBean;
import com.zendenex.zendenex.customs.CustomViewPager;
import com.zendenex.zendenex.customs.MyScrollView;
import com.zendenex.zendenex.customs.tools.PopWinShareInfo;
import com.zendenex.zendenex.fragments.discoverfragments.ShareholderFragment1;
import com.zendenex.zendenex.fragments.discoverfragments.ShareholderFragment2;
import com.zendenex.zendenex.fragments.discoverfragments.ShareholderFragment3;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.TextViewBgColorUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the three fragment interaction interfaces so each `ShareholderFragment` page can
 * attach to this activity as its listener; the shared callback at the end of the class is a no-op.
 */
public class DiscoverSearchListUnitInfoActivity extends BaseActivity implements View.OnClickListener,
        ShareholderFragment1.OnFragmentInteractionListener, ShareholderFragment2.OnFragmentInteractionListener,
        ShareholderFragment3.OnFragmentInteractionListener{
    private RecyclerView mRvMain;
    private ImageView img_share;
    private ImageView img_head;
    private TextView tv_name;
    private ImageView img_update;
    private TextView tv_update_time;
    private LinearLayout layout_labels;
    private TextView tv_label;
    private LinearLayout layout_top;
    private LinearLayout layout_bottom;
    private MyScrollView scrollview;
    private TextView tv_tilte;
    private ImageView leftBreakImg;
    private View v_head_bg1;
    private LinearLayout layout_1;
    private LinearLayout layout_2;
    private LinearLayout layout_3;

    private TextView tv_move1;
    private TextView tv_move2;
    private TextView tv_move3;

    private TextView tv_creditCode;
    private TextView tv_legalName;
    private TextView tv_capital;
    private TextView tv_foundDate;
    private TextView tv_desc;

    private ImageView img_1, img_2, img_3, img_4;
    private TextView tv_1, tv_2, tv_3, tv_4;

    private TextView tv_phone;
    private TextView tv_email;
    private TextView tv_web_site;
    private TextView tv_address;
    private LinearLayout layout_address;

    private View v1;
    private View v2;

    private TabLayout orderTab;
    private CustomViewPager viewPager;

    private TabLayout orderTab2;
    private CustomViewPager viewPager2;

    private TabLayout orderTab3;
    private CustomViewPager viewPager3;



    /**
     * Rotation built in `init` and started on the refresh icon when it is clicked; `init` creates
     * it before any click can reach `onClick`.
     */
    RotateAnimation myAlphaAnimation;
    /**
     * Position of the last selected tab in `orderTab`, written only by that strip's
     * `onTabSelected` listener; the two fields below do the same for `orderTab2` and `orderTab3`.
     */
    int th_selectInt = 0;
    int th_selectInt2 = 0;
    int th_selectInt3 = 0;

    /**
     * Intent extras read by `getIntents`; both are sent with the company-info and update requests,
     * and `idStr` is also passed to the share popup.
     */
    private String lscStr = "";
    private String idStr = "";

    /**
     * Pages for the three ViewPagers; `setInfo1`, `setInfo2` and `setInfo3` clear and refill them
     * before building a new adapter.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    ArrayList<Fragment> fragments2 = new ArrayList<>();
    ArrayList<Fragment> fragments3 = new ArrayList<>();


    private List<String> mlist = new ArrayList<>();
    private List<String> mlistData = new ArrayList<>();
    private List<String> mlistCount = new ArrayList<>();

    /**
     * Stays null until a response with code "200" and a non-null `data` part arrives; the refresh
     * click checks it before using it.
     */
    private UnitInfoBean.DataBeanXXX unitInfoBeanInfo = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: `init` binds views and listeners first, and `getIntents` must run
        // before the request because the request sends `lscStr` and `idStr`.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_search_list_unit_info);
        // Passing false matches the fully transparent header shown at scroll position 0; the
        // scroll listener switches this flag as the header becomes opaque.
        SetBgUtils.setAndroidNativeLightStatusBarsss(DiscoverSearchListUnitInfoActivity.this, false);
        init();
        getIntents();
        getDiscoverCompanyInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void init() {
        mRvMain = findViewById(R.id.rv_main);
        img_share = findViewById(R.id.img_share);
        img_share.setOnClickListener(this);
        img_head = findViewById(R.id.img_head);
        tv_name = findViewById(R.id.tv_name);

        img_update = findViewById(R.id.img_update);
        img_update.setOnClickListener(this);

        tv_update_time = findViewById(R.id.tv_update_time);

        layout_labels = findViewById(R.id.layout_labels);
        tv_label = findViewById(R.id.tv_label);
        layout_top = findViewById(R.id.layout_top);
        layout_bottom = findViewById(R.id.layout_bottom);
        scrollview = findViewById(R.id.scrollview);
        tv_tilte = findViewById(R.id.tv_tilte);
        leftBreakImg = findViewById(R.id.leftBreakImg);
        leftBreakImg.setOnClickListener(this);
        v_head_bg1 = findViewById(R.id.v_head_bg1);

        layout_1 = findViewById(R.id.layout_1);
        layout_2 = findViewById(R.id.layout_2);
        layout_3 = findViewById(R.id.layout_3);

        tv_move1 = findViewById(R.id.tv_move1);
        tv_move2 = findViewById(R.id.tv_move2);
        tv_move3 = findViewById(R.id.tv_move3);

        img_update.setImageResource(R.drawable.update_img);
        // Full turn from 0 to 360 degrees around the view's centre (0.5, 0.5 relative to itself).
        myAlphaAnimation = new RotateAnimation(0f, +360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // A repeat count of -1 equals `Animation.INFINITE`, so the icon keeps spinning at one
        // linear turn per 1000 ms.
        myAlphaAnimation.setRepeatCount(-1);
        myAlphaAnimation.setDuration(1000);
        myAlphaAnimation.setInterpolator(new LinearInterpolator());

        tv_creditCode = findViewById(R.id.tv_creditCode);
        tv_legalName = findViewById(R.id.tv_legalName);
        tv_capital = findViewById(R.id.tv_capital);
        tv_foundDate = findViewById(R.id.tv_foundDate);
        tv_desc = findViewById(R.id.tv_desc);

        img_1 = findViewById(R.id.img_1);
        img_2 = findViewById(R.id.img_2);
        img_3 = findViewById(R.id.img_3);
        img_4 = findViewById(R.id.img_4);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);

        tv_phone = findViewById(R.id.tv_phone);
        tv_email = findViewById(R.id.tv_email);
        tv_web_site = findViewById(R.id.tv_web_site);
        tv_address = findViewById(R.id.tv_address);
        layout_address = findViewById(R.id.layout_address);

        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);

        orderTab = findViewById(R.id.orderTab);
        viewPager = findViewById(R.id.order_viewpager);

        orderTab2 = findViewById(R.id.orderTab2);
        viewPager2 = findViewById(R.id.order_viewpager2);

        orderTab3 = findViewById(R.id.orderTab3);
        viewPager3 = findViewById(R.id.order_viewpager3);



        // Each listener styles the tab's own text instead of relying on tab colours. It walks the
        // TabLayout's child views: child 0 is the strip, the child at the tab's position is the
        // tab view, and that view's child 1 is taken as its TextView. If the tab view has a
        // different child order, the casts fail.
        orderTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout tabLayout = ((LinearLayout) orderTab.getChildAt(0));
                LinearLayout tabLayout_tab = ((LinearLayout) tabLayout.getChildAt(tab.getPosition()));
                TextView tabtextView = ((TextView) tabLayout_tab.getChildAt(1));
                tabtextView.setTextAppearance(DiscoverSearchListUnitInfoActivity.this, R.style.TabLayoutSelectTextSize2);
                // Recorded after styling so that `th_selectInt` always names the tab now shown in
                // bold style.
                th_selectInt = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabLayout1 = ((LinearLayout) orderTab.getChildAt(0));
                LinearLayout tabLayout_tab1 = ((LinearLayout) tabLayout1.getChildAt(tab.getPosition()));
                TextView tabtextView1 = ((TextView) tabLayout_tab1.getChildAt(1));
                tabtextView1.setTextAppearance(DiscoverSearchListUnitInfoActivity.this, R.style.TabLayoutNoSelectTextSize2);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Same styling scheme as `orderTab`, applied to the second strip; it writes
        // `th_selectInt2`.
        orderTab2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout tabLayout = ((LinearLayout) orderTab2.getChildAt(0));
                LinearLayout tabLayout_tab = ((LinearLayout) tabLayout.getChildAt(tab.getPosition()));
                TextView tabtextView = ((TextView) tabLayout_tab.getChildAt(1));
                tabtextView.setTextAppearance(DiscoverSearchListUnitInfoActivity.this, R.style.TabLayoutSelectTextSize2);
                th_selectInt2 = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabLayout1 = ((LinearLayout) orderTab2.getChildAt(0));
                LinearLayout tabLayout_tab1 = ((LinearLayout) tabLayout1.getChildAt(tab.getPosition()));
                TextView tabtextView1 = ((TextView) tabLayout_tab1.getChildAt(1));
                tabtextView1.setTextAppearance(DiscoverSearchListUnitInfoActivity.this, R.style.TabLayoutNoSelectTextSize2);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Same styling scheme again for the third strip; it writes `th_selectInt3`.
        orderTab3.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout tabLayout = ((LinearLayout) orderTab3.getChildAt(0));
                LinearLayout tabLayout_tab = ((LinearLayout) tabLayout.getChildAt(tab.getPosition()));
                TextView tabtextView = ((TextView) tabLayout_tab.getChildAt(1));
                tabtextView.setTextAppearance(DiscoverSearchListUnitInfoActivity.this, R.style.TabLayoutSelectTextSize2);
                th_selectInt3 = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout tabLayout1 = ((LinearLayout) orderTab3.getChildAt(0));
                LinearLayout tabLayout_tab1 = ((LinearLayout) tabLayout1.getChildAt(tab.getPosition()));
                TextView tabtextView1 = ((TextView) tabLayout_tab1.getChildAt(1));
                tabtextView1.setTextAppearance(DiscoverSearchListUnitInfoActivity.this, R.style.TabLayoutNoSelectTextSize2);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        TextViewBgColorUtils.setTextViewColor(tv_label, 0xff0000ff);
        // Maps the scroll offset to header opacity over the height of `layout_top`. At or above
        // the top the header is transparent. Past that height it is opaque, shows the title,
        // switches to the dark back icon and sets the light-status-bar flag.
        scrollview.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Read on every scroll event rather than cached, so the fade range follows the
                // laid-out height of `layout_top`.
                int mLayout1Height = layout_top.getHeight();
                if (scrollY <= 0) {
                    v_head_bg1.setBackgroundColor(Color.argb((int) 0, 246, 247, 248));
                    layout_top.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_break));
                    tv_tilte.setVisibility(View.INVISIBLE);
                    SetBgUtils.setAndroidNativeLightStatusBarsss(DiscoverSearchListUnitInfoActivity.this, false);
                } else if (scrollY > 0 && scrollY <= mLayout1Height) {
                    // Linear fade: with a 200 px `layout_top` and `scrollY` = 50, scale is 0.25
                    // and alpha is 63.75, which the int cast truncates to 63; at `scrollY` = 200,
                    // alpha reaches 255.
                    float scale = (float) scrollY / mLayout1Height;

                    float alpha = (255 * scale);
                    // 透明度随滚动距离渐变
                    v_head_bg1.setBackgroundColor(Color.argb((int) alpha, 246, 247, 248));
                    layout_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_break));
                    tv_tilte.setVisibility(View.INVISIBLE);
                    SetBgUtils.setAndroidNativeLightStatusBarsss(DiscoverSearchListUnitInfoActivity.this, false);
                } else {
                    v_head_bg1.setBackgroundColor(Color.argb((int) 255, 246, 247, 248));
                    layout_top.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    leftBreakImg.setImageDrawable(getResources().getDrawable(R.drawable.discover_info_break_black));
                    tv_tilte.setVisibility(View.VISIBLE);
                    SetBgUtils.setAndroidNativeLightStatusBarsss(DiscoverSearchListUnitInfoActivity.this, true);
                }
            }
        });

    }

    /**
     * Builds the first tab strip from `structure.cread_crumb`, where crumb 0 pairs with
     * `manager_shareholder` and crumb 1 with `branch_office`. A crumb gets a tab only when its
     * data list is non-empty. Crumbs past index 1 create a fragment that is never added, so they
     * produce no tab. Needs `unitInfoBeanInfo` to be set.
     */
    private void setInfo1() {
        fragments.clear();
        List<UnitInfoBean.DataBeanXXX.StructureBean.CreadCrumbBean> cread_crumbList = unitInfoBeanInfo.getStructure().getCread_crumb();
        if (cread_crumbList != null && cread_crumbList.size() > 0) {
            String[] types = new String[cread_crumbList.size()];
            String[] title = new String[cread_crumbList.size()];
            for (int i=0; i<cread_crumbList.size(); i++) {
                // Every fragment receives both data sets; `fragmentTypeInt` (the crumb index)
                // tells it which one to show, so a page keeps its index even when it lands in tab
                // slot 0.
                ShareholderFragment1 fragment = new ShareholderFragment1();
                fragment.fragmentData1 = unitInfoBeanInfo.getStructure().getManager_shareholder();
                fragment.fragmentData2 = unitInfoBeanInfo.getStructure().getBranch_office();
                fragment.fragmentTypeInt = i;

                if (i == 0) {
                    if ( unitInfoBeanInfo.getStructure().getManager_shareholder().getData() != null && unitInfoBeanInfo.getStructure().getManager_shareholder().getData().size() > 0) {
                        fragments.add(fragment);
                        title[i] = cread_crumbList.get(i).getText();
                        types[i] = cread_crumbList.get(i).getType();
                    }
                }
                if (i == 1) {
                    if ( unitInfoBeanInfo.getStructure().getBranch_office().getData() != null && unitInfoBeanInfo.getStructure().getBranch_office().getData().size()>0) {
                        fragments.add(fragment);
                        // When the shareholder list is an empty list, the branch tab becomes the
                        // first page, so its title moves to slot 0. Example: with two crumbs, no
                        // shareholders and three branches, fragments is [page with type 1] and
                        // title is [crumb 1 text, null].
                        if (unitInfoBeanInfo.getStructure().getManager_shareholder().getData() != null && unitInfoBeanInfo.getStructure().getManager_shareholder().getData().size() <= 0) {
                            title[0] = cread_crumbList.get(i).getText();
                            types[0]= cread_crumbList.get(i).getType();
                        } else {
                            title[i] = cread_crumbList.get(i).getText();
                            types[i]= cread_crumbList.get(i).getType();
                        }
                    }
                }

                // Divider choice, made only when shareholders exist: both lists present shows `v2`
                // and hides `v1`; shareholders alone shows `v1` and hides `v2`. This does not
                // depend on `i`, so repeating it per crumb gives the same result.
                if (unitInfoBeanInfo.getStructure().getManager_shareholder().getData() != null && unitInfoBeanInfo.getStructure().getManager_shareholder().getData().size()>0) {
                    if (unitInfoBeanInfo.getStructure().getBranch_office().getData() != null && unitInfoBeanInfo.getStructure().getBranch_office().getData().size()>0) {
                        v1.setVisibility(View.GONE);
                        v2.setVisibility(View.VISIBLE);
                    } else {
                        v1.setVisibility(View.VISIBLE);
                        v2.setVisibility(View.GONE);
                    }
                }

                // An `is_more` value of "1" reveals the "more" link `tv_move1`; any other value
                // leaves its visibility as the layout set it.
                if (unitInfoBeanInfo.getStructure().getManager_shareholder().getIs_more().equals("1")) {
                    tv_move1.setVisibility(View.VISIBLE);
                }
            }

            // The adapter pairs fragments with titles by position, which is why titles were
            // written to the same slot each fragment took in the list.
            FragmentOrderListAdapter adapter = new FragmentOrderListAdapter(getSupportFragmentManager(), fragments, title);

            // With both lists empty there are no tabs at all, so the whole first section is
            // hidden.
            if (unitInfoBeanInfo.getStructure().getManager_shareholder().getData().size() <= 0 && unitInfoBeanInfo.getStructure().getBranch_office().getData().size() <= 0) {
                layout_1.setVisibility(View.GONE);
            }

            viewPager.setAdapter(adapter);
            // Links the strip to the pager so tab titles come from the adapter's titles and tab
            // taps change pages.
            orderTab.setupWithViewPager(viewPager);
        }
    }

    /**
     * Builds the second strip from `media.cread_crumb`. Unlike `setInfo1`, every crumb gets a tab,
     * and every page shares the `web_site` data, told apart by `fragmentTypeInt`. The section is
     * hidden when `web_site` has no entries.
     */
    private void setInfo2() {
        fragments2.clear();
        List<UnitInfoBean.DataBeanXXX.MediaBean.CreadCrumbBeanX> cread_crumbList = unitInfoBeanInfo.getMedia().getCread_crumb();
        if (cread_crumbList != null && cread_crumbList.size() > 0) {
            String[] types = new String[cread_crumbList.size()];
            String[] title = new String[cread_crumbList.size()];
            for (int i=0; i<cread_crumbList.size(); i++) {
                title[i] = cread_crumbList.get(i).getText();
                types[i]= cread_crumbList.get(i).getType();

                ShareholderFragment2 fragment = new ShareholderFragment2();
                fragment.fragmentData1 = unitInfoBeanInfo.getMedia().getWeb_site();
                fragment.fragmentTypeInt = i;

                fragments2.add(fragment);

                // An `is_more` value of "1" on `web_site` reveals `tv_move2`; the check does not
                // depend on the crumb, so one match is enough.
                if (unitInfoBeanInfo.getMedia().getWeb_site().getIs_more().equals("1")) {
                    tv_move2.setVisibility(View.VISIBLE);
                }
            }

            FragmentOrderListAdapter adapter = new FragmentOrderListAdapter(getSupportFragmentManager(),fragments2, title);
            viewPager2.setAdapter(adapter);
            orderTab2.setupWithViewPager(viewPager2);

            // The adapter is already attached, so hiding only removes the section from view; the
            // tabs stay built.
            if (unitInfoBeanInfo.getMedia().getWeb_site().getData().size() <= 0) {
                layout_2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Third strip, built like `setInfo2` but from `resource.cread_crumb`, with every page sharing
     * the `tm_brand` data. An `is_more` value of "1" shows `tv_move3`, and the section is hidden
     * when `tm_brand` has no entries.
     */
    private void setInfo3() {
        fragments3.clear();
        List<UnitInfoBean.DataBeanXXX.ResourceBean.CreadCrumbBeanXX> cread_crumbList = unitInfoBeanInfo.getResource().getCread_crumb();
        if (cread_crumbList != null && cread_crumbList.size() > 0) {
            String[] types = new String[cread_crumbList.size()];
            String[] title = new String[cread_crumbList.size()];
            for (int i=0; i<cread_crumbList.size(); i++) {
                title[i] = cread_crumbList.get(i).getText();
                types[i]= cread_crumbList.get(i).getType();

                ShareholderFragment3 fragment = new ShareholderFragment3();
                fragment.fragmentData1 = unitInfoBeanInfo.getResource().getTm_brand();
                fragment.fragmentTypeInt = i;

                fragments3.add(fragment);
                if (unitInfoBeanInfo.getResource().getTm_brand().getIs_more().equals("1")) {
                    tv_move3.setVisibility(View.VISIBLE);
                }
            }
            FragmentOrderListAdapter adapter = new FragmentOrderListAdapter(getSupportFragmentManager(),fragments3, title);
            viewPager3.setAdapter(adapter);
            orderTab3.setupWithViewPager(viewPager3);

            if (unitInfoBeanInfo.getResource().getTm_brand().getData().size() <= 0) {
                layout_3.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fills the two request keys. Either one may be null if the launching Intent lacks that extra.
     */
    private void getIntents() {
        Intent intent = getIntent();
        lscStr = intent.getStringExtra("lsc");
        idStr = intent.getStringExtra("id");
    }


    private void getData(String id, String orderId) {
        mlist.clear();
        mlistData.clear();
        mlistCount.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvMain.setLayoutManager(linearLayoutManager);//这里用线性显示 类似于listview
        mlist.add("商标注册");
        mlist.add("商标初审");
        mlist.add("商标申请");

        mlistCount.add("");

        ToolsBrandPondInfoListItemAdapter myAdapter = new ToolsBrandPondInfoListItemAdapter(DiscoverSearchListUnitInfoActivity.this, mlist, mlistData, mlistCount);
        mRvMain.setAdapter(myAdapter);
    }



    /**
     * Turns each label with non-blank text into a small rounded chip in `layout_labels`, coloured
     * from the label's `background_color`. It appends to the container without clearing it, and it
     * runs once per successful company-info response.
     */
    private void getDataStatus() {
        if (unitInfoBeanInfo != null && unitInfoBeanInfo.getBase_info() != null) {
            if (unitInfoBeanInfo.getBase_info().getLabel() != null) {
                for (int i = 0; i < unitInfoBeanInfo.getBase_info().getLabel().size(); i++) {
                    // 如果标签没有内容，则取消该标签
                    if (unitInfoBeanInfo.getBase_info().getLabel().get(i).getText().toString().trim().length() > 0) {
                        TextView tv = new TextView(this);
                        tv.setText(unitInfoBeanInfo.getBase_info().getLabel().get(i).getText());
                        tv.setTextSize(12);
                        // Each chip wraps its text. The 5-unit margins are raw pixels, while the
                        // padding is 6 sp horizontal and 2 sp vertical, converted to pixels by
                        // `NavigationUtil.sp2px`.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        int lm = 5;
                        int tm = 5;
                        int rm = 5;
                        int bm = 5;
                        layoutParams.leftMargin = lm;
                        layoutParams.rightMargin = rm;
                        layoutParams.topMargin = tm;
                        layoutParams.bottomMargin = bm;
                        tv.setPadding(NavigationUtil.sp2px(this, 6), NavigationUtil.sp2px(this, 2), NavigationUtil.sp2px(this, 6), NavigationUtil.sp2px(this, 2));
                        tv.setLayoutParams(layoutParams);
                        // The extra arguments 6 and 20 go to `TextViewBgColorUtils` along with the
                        // label's colour string.
                        TextViewBgColorUtils.setTextViewColor(tv, unitInfoBeanInfo.getBase_info().getLabel().get(i).getBackground_color(), 6, 20);
                        layout_labels.addView(tv);
                    }
                }
            }
        }
    }


    /**
     * Requests the company record with `lscStr` and `idStr`. Only a "200" code with a non-null
     * `data` part fills the page; otherwise the screen keeps its layout defaults. After the base
     * info, labels, icons and contacts, it builds the three tab sections in the order 1, 2, 3.
     */
    private void getDiscoverCompanyInfo() {
        HttpNet.discover_company_info_net(DiscoverSearchListUnitInfoActivity.this, lscStr, idStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCodeInt, String data) {
                if (retCodeInt.equals("200")) {
                    Gson gson = new Gson();
                    System.out.println("打印：===" + data);
                    UnitInfoBean unitInfoBean = gson.fromJson(data, UnitInfoBean.class);
                    if (unitInfoBean != null && unitInfoBean.getData() !=null) {
                        unitInfoBeanInfo = unitInfoBean.getData();
                    } else {
                        return;
                    }

                    // Label chips are built before the texts below, and this method checks for a
                    // missing `base_info` itself.
                    getDataStatus();

                    if (unitInfoBeanInfo.getBase_info() != null) {
                        System.out.println("打印：===666" + unitInfoBeanInfo.getBase_info().getName());
                        tv_tilte.setText(unitInfoBeanInfo.getBase_info().getName());
                        tv_name.setText(unitInfoBeanInfo.getBase_info().getName());
                        tv_update_time.setText(unitInfoBeanInfo.getBase_info().getUpdateTime());
                    }
                    // A head image is loaded only for a non-null, non-empty URL; otherwise the
                    // view is removed from the layout rather than left blank.
                    if (unitInfoBeanInfo.getBase_info().getHead_image() != null && !unitInfoBeanInfo.getBase_info().getHead_image().equals("")) {
                        Glide.with(DiscoverSearchListUnitInfoActivity.this).load(unitInfoBeanInfo.getBase_info().getHead_image()).into(img_head);
                        img_head.setVisibility(View.VISIBLE);
                    } else {
                        img_head.setVisibility(View.GONE);
                    }

                    tv_creditCode.setText(unitInfoBeanInfo.getBase_info().getCreditCode());
                    tv_legalName.setText(unitInfoBeanInfo.getBase_info().getLegalName());
                    tv_capital.setText(unitInfoBeanInfo.getBase_info().getCapital());
                    tv_foundDate.setText(unitInfoBeanInfo.getBase_info().getFoundDate());
                    tv_desc.setText(unitInfoBeanInfo.getBase_info().getDesc());
                    // The description row is hidden for a null or zero-length value, but not for
                    // whitespace-only text.
                    if (unitInfoBeanInfo.getBase_info().getDesc() == null || unitInfoBeanInfo.getBase_info().getDesc().length() <=0) {
                        tv_desc.setVisibility(View.GONE);
                    }


                    // Shared by the four icon loads: shows `img_bg` while loading and rounds
                    // corners by 4 dp, converted to pixels through `DensityUtil`.
                    RequestOptions options = new RequestOptions().placeholder(R.drawable.img_bg).transforms(new RoundedCorners(DensityUtil.dip2px(DiscoverSearchListUnitInfoActivity.this, 4f)));

                    if (unitInfoBeanInfo.getBase_info() !=null && unitInfoBeanInfo.getBase_info().getExt() != null) {

                        // Ext items map by index to the fixed slots `img_1`/`tv_1` …
                        // `img_4`/`tv_4`. Items after the fourth are ignored, and with fewer items
                        // the remaining slots keep their layout defaults.
                        for (int i=0; i<unitInfoBeanInfo.getBase_info().getExt().size(); i++) {
                            if (i == 0) {
                                Glide.with(DiscoverSearchListUnitInfoActivity.this).load(unitInfoBeanInfo.getBase_info().getExt().get(i).getIcon()).apply(options).into(img_1);
                                tv_1.setText(unitInfoBeanInfo.getBase_info().getExt().get(i).getText());
                            }
                            if (i == 1) {
                                Glide.with(DiscoverSearchListUnitInfoActivity.this).load(unitInfoBeanInfo.getBase_info().getExt().get(i).getIcon()).apply(options).into(img_2);
                                tv_2.setText(unitInfoBeanInfo.getBase_info().getExt().get(i).getText());
                            }
                            if (i == 2) {
                                Glide.with(DiscoverSearchListUnitInfoActivity.this).load(unitInfoBeanInfo.getBase_info().getExt().get(i).getIcon()).apply(options).into(img_3);
                                tv_3.setText(unitInfoBeanInfo.getBase_info().getExt().get(i).getText());
                            }
                            if (i == 3) {
                                Glide.with(DiscoverSearchListUnitInfoActivity.this).load(unitInfoBeanInfo.getBase_info().getExt().get(i).getIcon()).apply(options).into(img_4);
                                tv_4.setText(unitInfoBeanInfo.getBase_info().getExt().get(i).getText());
                            }
                        }
                    }

                    // Each contact value gets two leading spaces as a gap after its icon; the
                    // checks below trim the text, so a row whose value is empty still counts as
                    // empty.
                    tv_phone.setText("  "+unitInfoBeanInfo.getContact_way().getPhone());
                    tv_email.setText("  "+unitInfoBeanInfo.getContact_way().getEmail());
                    tv_web_site.setText("  "+unitInfoBeanInfo.getContact_way().getWeb_site());
                    tv_address.setText("  "+unitInfoBeanInfo.getContact_way().getAddress());

                    if (tv_phone.getText().toString().trim().length() <=0) {
                        tv_phone.setVisibility(View.GONE);
                    }
                    if (tv_email.getText().toString().trim().length() <=0) {
                        tv_email.setVisibility(View.GONE);
                    }
                    if (tv_web_site.getText().toString().trim().length() <=0) {
                        tv_web_site.setVisibility(View.GONE);
                    }

                    // For the address, the whole `layout_address` row is hidden rather than just
                    // the text, unlike phone, email and website.
                    if (tv_address.getText().toString().trim().length() <=0) {
                        layout_address.setVisibility(View.GONE);
                    }

                    // All three builders read `unitInfoBeanInfo`, so they must run after it has
                    // been assigned above.
                    setInfo1();
                    setInfo2();
                    setInfo3();
                }
            }
        });
    }

    /**
     * Opens the share popup anchored to the bottom of the screen, passing the company id the page
     * was opened with.
     */
    private void showSharePop() {
        PopWinShareInfo menuPopW = new PopWinShareInfo(DiscoverSearchListUnitInfoActivity.this, idStr);
        menuPopW.setPopupGravity(Gravity.BOTTOM);
        menuPopW.showPopupWindow();
    }



    @Override
    public void onClick(View v) {
        // Dispatch on view id. Only `img_share`, `img_update` and `leftBreakImg` get this listener
        // in `init`.
        switch (v.getId()) {
            case R.id.img_share:
                showSharePop();

                break;
            case R.id.img_update:
                // Refreshing needs the company name from a loaded record, so clicks before a
                // successful load do nothing.
                if (unitInfoBeanInfo == null || unitInfoBeanInfo.getBase_info() == null) {
                    break;
                }
                img_update.setAnimation(myAlphaAnimation);
                img_update.startAnimation(myAlphaAnimation);
                myAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // Asks the server to update this company, identified by its name plus `lscStr` and
                // `idStr`; a "200" reply triggers no further work here.
                HttpNet.corp_update_net(DiscoverSearchListUnitInfoActivity.this, unitInfoBeanInfo.getBase_info().getName(), lscStr, idStr, new NetListener() {
                    @Override
                    public void getRetCodeString(String retCodeInt, String data) {
                        if (retCodeInt.equals("200")) {
                        }
                    }
                });
                break;
            case R.id.leftBreakImg:
                // The back arrow closes the page and returns to the previous screen.
                finish();
                break;
            case R.id.layout_seller:
                ToastUtils.showLong("拨打客服电话");
                break;
        }
    }



    /**
     * Shared callback for all three `ShareholderFragment` interfaces; fragments may call it, but
     * the activity takes no action.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
