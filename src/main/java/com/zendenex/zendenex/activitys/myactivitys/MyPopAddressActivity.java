/*
 * Shows a pop-up screen where the user picks a province, city and district, either level by level
 * from a selector fed by the server or from a text search, and returns the choice to the caller as
 * a RESULT_OK intent. onCreate loads the top level first, and the selector reports each tapped
 * province or city id back through getSelectProvinceId and getSelectCityId. Those fetch the next
 * level and hand it to the selector, until onAddressSelected builds the result and finishes.
 * Typing in the search box swaps layout_pop1 for layout_pop2 and sends a search on each change,
 * while a tap on the located-district row returns the stored location instead. Every exit goes
 * through the overridden finish, which applies the close animations read from the theme.
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.myadapters.PopHotCityAdapter;
import com.zendenex.zendenex.adapters.myadapters.PopSearchCityAdapter;
import com.zendenex.zendenex.beans.mybeans.AddressSearchBean;
import com.zendenex.zendenex.beans.mybeans.AllAddressListBean;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.smarttop.library.SelectCityListener;
import com.smarttop.library.SelectProvinceListener;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.AddressSelectorHttp;
import com.smarttop.library.widget.OnAddressSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：选择地址（省市区）
 */
public class MyPopAddressActivity extends Activity implements View.OnClickListener, SelectProvinceListener, SelectCityListener {

    /**
     * Backdrop around the pop-up content; a tap on it closes the screen through onClick.
     */
    private View view_bg;
    /**
     * layout_pop1：热门城市与地址选择
     * layout_pop2：搜索结果
     */

    private LinearLayout layout_pop1, layout_pop2;


    /**
     * Labels for the four-column hot-city grid, filled once by getDataHot.
     */
    private List<String> mHotlist = new ArrayList<>();
    private RecyclerView rv_main_hot;

    /**
     * Shared list of joined area strings; each accepted search response clears and refills it
     * before setting a new adapter.
     */
    private List<String> mlistSearch = new ArrayList<>();
    private RecyclerView rv_main_search;

    /**
     * Search input; its watcher switches between the selector layout and the result layout and
     * starts searches.
     */
    private EditText searchET;
    /**
     * Row showing the current located district; tapping it returns that location as the result.
     */
    private LinearLayout layout_address;

    private TextView tv_district_address;

    private ImageView img_pop_close;
    //清空输入框图片按钮
    private ImageView iv_search_clear;

    //关闭页面时动画的两个属性
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pop_address);
        // init must run before the loaders: getDataHot and getData use the views it binds, and
        // getData's response adds the selector into layout_pop1.
        init();
        getDataHot();
        //获取第一级省份
        getData();
        // Two-step theme lookup: first the resource id of the window animation style, then the
        // close enter and exit animations inside that style. Each getResourceId falls back to 0
        // when the attribute is missing, and each TypedArray is recycled before the variable is
        // reused.
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = a.getResourceId(0, 0);
        a.recycle();
        a = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = a.getResourceId(0, 0);
        activityCloseExitAnimation = a.getResourceId(1, 0);
        a.recycle();
    }

    private void init() {
        view_bg = findViewById(R.id.view_bg);
        view_bg.setOnClickListener(this);
        //每个layout分别代表一个状态
        layout_pop1 = (LinearLayout) findViewById(R.id.layout_pop1);
        layout_pop2 = (LinearLayout) findViewById(R.id.layout_pop2);
        rv_main_hot = (RecyclerView) findViewById(R.id.rv_main_hot);
        rv_main_search = (RecyclerView) findViewById(R.id.rv_main_search);
        searchET = (EditText) findViewById(R.id.searchET);
        layout_address = (LinearLayout) findViewById(R.id.layout_address);
        tv_district_address = (TextView) findViewById(R.id.tv_district_address);
        iv_search_clear = (ImageView) findViewById(R.id.iv_search_clear);
        iv_search_clear.setOnClickListener(this);
        img_pop_close = (ImageView) findViewById(R.id.img_pop_close);
        img_pop_close.setOnClickListener(this);
        layout_address.setOnClickListener(this);

        //默认为当前定位的区
        tv_district_address.setText(Configurations.gaodeDistrictStr);

        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs after every edit, including the setText("") in onClick; text made only of
            // spaces trims to empty and takes the else branch.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //只要搜索框内容长度>0,就调用getDataSearch获取搜索内容
                if (s.toString().trim().length() > 0) {
                    iv_search_clear.setVisibility(View.VISIBLE);
                    layout_pop2.setVisibility(View.VISIBLE);
                    layout_pop1.setVisibility(View.GONE);
                    // A search request goes out on every text change, and only a response for the
                    // current text is shown. The list is rebuilt from that response alone.
                    getDataSearch(searchET.getText().toString().trim());
                } else {
                    //文本框内容为空，回到地址选择模式
                    iv_search_clear.setVisibility(View.GONE);
                    layout_pop2.setVisibility(View.GONE);
                    layout_pop1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 获取热门城市
     */
    private void getDataHot() {
        // Four columns, so the eight entries added below lay out as two rows of four.
        GridLayoutManager layoutManager = new GridLayoutManager(MyPopAddressActivity.this, 4, GridLayoutManager.VERTICAL, false);
        //添加布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_main_hot.setLayoutManager(layoutManager);

        for (int i = 0; i < 8; i++) {
            mHotlist.add("杭州" + i);
        }
        // The adapter gets mHotlist itself, which is complete before the adapter is set and is not
        // changed later in this class.
        PopHotCityAdapter popHotCityAdapter = new PopHotCityAdapter(MyPopAddressActivity.this, mHotlist);
        rv_main_hot.setAdapter(popHotCityAdapter);


    }


    /**
     * 地址搜索功能
     *
     * @param str
     */
    private void getDataSearch(String str) {
        mlistSearch.clear();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //线性布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_main_search.setLayoutManager(layoutManager);
        // Layout manager and adapter are replaced on each search. Only a response with retCode
        // "200", non-null data and a query matching the current text changes what is shown.
        HttpNet.district_dict_search_net(this, str, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String msg) {
                if (retCode.equals("200")) {
                    // Here str is the query this request was sent with; if the box now holds other
                    // text the response is stale and is dropped without touching the list.
                    if (!str.equals(searchET.getText().toString().trim())) {
                        return;
                    }
                    // Cleared here as well as before the request, since another response may have
                    // filled the shared list in between.
                    mlistSearch.clear();
                    Gson gson = new Gson();
                    //接口返回回来的对象
                    AddressSearchBean addressSearchBean = gson.fromJson(msg, AddressSearchBean.class);
                    if (addressSearchBean.getData() == null) {
                        return;
                    }
                    //若返回结果不为空，以下操作为将省市区拼起来展示给用户
                    for (int i = 0; i < addressSearchBean.getData().size(); i++) {
                        String str = "";
                        for (int j = 0; j < addressSearchBean.getData().get(i).size(); j++) {
                            if (j == addressSearchBean.getData().get(i).size() - 1) {
                                str = str + addressSearchBean.getData().get(i).get(j).getName();
                            } else {
                                str = str + addressSearchBean.getData().get(i).get(j).getName() + "-";
                            }
                        }
                        mlistSearch.add(str);
                    }


                    // The adapter receives the query text as it is when the response arrives,
                    // which matches the text that was searched.
                    PopSearchCityAdapter popSearchCityAdapter = new PopSearchCityAdapter(MyPopAddressActivity.this, mlistSearch, searchET.getText().toString().trim());
                    rv_main_search.setAdapter(popSearchCityAdapter);

                }
            }
        });
    }


    //加载地址选择框
    AddressSelectorHttp selector;

    /**
     * 更新选中地址行政区
     *
     * @param province
     * @param city
     * @param county
     */
    private void updateAddress(Province province, City city, County county) {
        selector.getSelectedArea(province, city, county);
    }

    /**
     * Builds the selector from the loaded provinces, passing this activity for both listener
     * parameters so taps on a province or city reach getSelectProvinceId and getSelectCityId.
     */
    private void selectAddressHttp(List<Province> provinceList) {
        //初始化地址选择器
        selector = new AddressSelectorHttp(MyPopAddressActivity.this, provinceList, this, this);
        //隐藏顶部栏
        selector.setRelativeLayout_topHide(true);
        //设置字体大小
        selector.setTextSize(14);
        //添加背景色
        selector.setIndicatorBackgroundColor(R.color.color_blue_186fff);
        //设置选中的颜色
        selector.setTextSelectedColor(R.color.color_break_262626);
        //设置未选中的颜色
        selector.setTextUnSelectedColor(R.color.color_blue_186fff);
        //监听某一行
        selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                String provinceName = "";
                String cityName = "";
                String countyName = "";
                String streetName = "";

                if (province != null) {
                    provinceName = province.name;
                }
                if (city != null) {
                    cityName = city.name;
                }
                if (county != null) {
                    countyName = county.name;
                }
                if (street != null) {
                    streetName = street.name;
                }
                // The level objects, including any null ones and the street, go into the result
                // unchanged under the keys province, city, county and street.
                Intent intent = new Intent();
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("county", county);
                intent.putExtra("street", street);
                //省市区都选中时才返回拼接好的地址
                if (province != null && city != null && county != null) {
                    // Joined with single spaces, so A, B, C give "A B C"; the street name is never
                    // part of it.
                    intent.putExtra("addressInfo", provinceName + " " + cityName
                            + " " + countyName);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The selector's view is appended to layout_pop1, so it is hidden and shown together with
        // the hot-city grid when the search toggles the layouts.
        View view = selector.getView();
        layout_pop1.addView(view);

    }

    /**
     * Parent id sent for the top level; getData passes it unchanged to the list request.
     */
    private String fid = "100000";

    /**
     * Provinces built from the latest top-level response and handed to the selector.
     */
    private List<Province> provinceList = new ArrayList<>();
    private List<AllAddressListBean.DataBean> mList = new ArrayList<>();

    /**
     * 获取省份
     */
    private void getData() {
        //省份的上级id为100000
        provinceList.clear();
        // The selector is created only when this response arrives with 200; until then the
        // selector field is null and nothing is added to layout_pop1.
        HttpNet.district_dict_lists_net(MyPopAddressActivity.this, fid, null, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String msg) {
                if (retCode.equals("200")) {
                    provinceList.clear();
                    Gson gson = new Gson();
                    AllAddressListBean allAddressListBean = gson.fromJson(msg, AllAddressListBean.class);
                    mList = allAddressListBean.getData();

                    for (int i = 0; i < mList.size(); i++) {
                        Province province = new Province();
                        province.name = mList.get(i).getName();
                        // The server id passes through string form and Integer.valueOf, so an id
                        // that is not plain integer text throws NumberFormatException. code is
                        // only the position in the response, so the third province gets "2".
                        province.id = Integer.valueOf(mList.get(i).getId() + "");
                        province.code = i + "";
                        provinceList.add(province);
                    }
                    // Creating the selector here, after the list is complete, starts the province,
                    // city, county chain.
                    selectAddressHttp(provinceList);
                }
            }
        });
    }

    /**
     * Rebuilt by each city response and passed to the selector.
     */
    private List<City> cityList = new ArrayList<>();

    private List<AllAddressListBean.DataBean> mList2 = new ArrayList<>();

    /**
     * 获取市
     */
    private void getDataCity(String fidStr) {
        // Cleared before the request and again on a 200 response before being refilled; other
        // codes leave the selector without an update.
        cityList.clear();
        HttpNet.district_dict_lists_net(MyPopAddressActivity.this, fidStr, null, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String msg) {
                if (retCode.equals("200")) {
                    cityList.clear();
                    Gson gson = new Gson();
                    AllAddressListBean allAddressListBean2 = gson.fromJson(msg, AllAddressListBean.class);
                    mList2 = allAddressListBean2.getData();

                    for (int i = 0; i < mList2.size(); i++) {
                        City city = new City();
                        city.name = mList2.get(i).getName();
                        city.id = Integer.valueOf(mList2.get(i).getId() + "");
                        city.code = i + "";
                        cityList.add(city);
                    }
                    // fidStr is the province id the selector reported and must be integer text,
                    // since Integer.valueOf throws otherwise; it is passed back together with the
                    // cities.
                    selector.retrieveCitiesWith(Integer.valueOf(fidStr), cityList);
                }
            }
        });
    }


    private List<County> countyList = new ArrayList<>();

    private List<AllAddressListBean.DataBean> mList3 = new ArrayList<>();

    /**
     * 获取县
     */
    private void getDataCounty(String fidStr) {
        // Same steps as getDataCity one level down, with the reported city id as the parent id and
        // the counties handed back through retrieveCountiesWith.
        countyList.clear();
        HttpNet.district_dict_lists_net(MyPopAddressActivity.this, fidStr, null, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String msg) {
                if (retCode.equals("200")) {
                    countyList.clear();
                    Gson gson = new Gson();
                    AllAddressListBean allAddressListBean3 = gson.fromJson(msg, AllAddressListBean.class);
                    mList3 = allAddressListBean3.getData();
                    for (int i = 0; i < mList3.size(); i++) {
                        County county = new County();
                        county.name = mList3.get(i).getName();
                        county.id = Integer.valueOf(mList3.get(i).getId() + "");
                        county.code = i + "";
                        countyList.add(county);
                    }
                    selector.retrieveCountiesWith(Integer.valueOf(fidStr), countyList);

                }
            }
        });
    }

    //动画
    @Override
    public void finish() {
        // The transition override comes right after super.finish and uses the ids read in
        // onCreate, so the close button, backdrop, a selected address and the current-address row
        // all get the theme's close animation.
        super.finish();
        //重载退出的动画，否则点击返回键或者关闭按钮，没有动画效果
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_pop_close:
            case R.id.view_bg:
                finish();
                break;
            // setText("") also runs the watcher's empty branch, which makes these same three
            // visibility changes.
            case R.id.iv_search_clear:
                searchET.setText("");
                iv_search_clear.setVisibility(View.GONE);
                layout_pop2.setVisibility(View.GONE);
                layout_pop1.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_address://点击当前返回至上一个页面，并返回值为当前地址
                // The returned objects carry only names taken from the stored location in
                // Configurations; their other fields keep their defaults, and street is put in as
                // an empty string rather than a Street object.
                Province province = new Province();
                province.name = Configurations.gaodeProvinceStr;

                City city = new City();
                city.name = Configurations.gaodeCityStr;
                County county = new County();
                county.name = Configurations.gaodeDistrictStr;

                Intent intent = new Intent();
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("county", county);
                intent.putExtra("street", "");
                // Joined like a selector result: province, city and district separated by single
                // spaces.
                intent.putExtra("addressInfo", province.name + " " + city.name
                        + " " + county.name);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    /**
     * Called by the selector when a province is tapped; the id string becomes the parent id of the
     * city request.
     */
    @Override
    public void getSelectProvinceId(String id) {
        getDataCity(id);
    }

    /**
     * Called when a city is tapped; starts the county request, whose result reaches the selector
     * through retrieveCountiesWith.
     */
    @Override
    public void getSelectCityId(String id) {
        getDataCounty(id);
    }


}
