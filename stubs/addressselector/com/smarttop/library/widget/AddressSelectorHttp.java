/*
 * Stand-in for the smarttop AddressSelector fork (com.smarttop.library.widget.AddressSelectorHttp),
 * which no registry serves. Written from the app's calls (MyPopAddressActivity): a cascade picker
 * whose lower levels come from the app over HTTP.
 *
 * getView() is a title bar (hideable), a tab per level (省份 / 城市 / 区县, "请选择" until one is
 * chosen) with an indicator under the current one, and a list of the current level. Choosing a
 * province asks the SelectProvinceListener for its cities by id, and the app answers through
 * retrieveCitiesWith; choosing a city asks the SelectCityListener, answered through
 * retrieveCountiesWith; choosing a county reports the three through OnAddressSelectedListener.
 * A level that comes back empty ends the choice there (the lower levels are reported as null).
 * Tapping a tab goes back to that level.
 */
package com.smarttop.library.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smarttop.library.SelectCityListener;
import com.smarttop.library.SelectProvinceListener;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectorHttp implements AdapterView.OnItemClickListener {

    private static final int INDEX_PROVINCE = 0;
    private static final int INDEX_CITY = 1;
    private static final int INDEX_COUNTY = 2;

    private final Context context;
    private final SelectProvinceListener selectProvinceListener;
    private final SelectCityListener selectCityListener;
    private OnAddressSelectedListener listener;

    private final List<Province> provinces = new ArrayList<>();
    private final List<City> cities = new ArrayList<>();
    private final List<County> counties = new ArrayList<>();
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int countyIndex = -1;
    private int tabIndex = INDEX_PROVINCE;

    private int selectedColor = Color.parseColor("#262626");
    private int unSelectedColor = Color.parseColor("#999999");
    private int indicatorColor = Color.parseColor("#186fff");
    private float textSize = 14;

    private final LinearLayout view;
    private final RelativeLayout relativeLayout_top;
    private final TextView textViewProvince;
    private final TextView textViewCity;
    private final TextView textViewCounty;
    private final LinearLayout layoutTab;
    private final View indicator;
    private final ListView listView;
    private final LevelAdapter adapter = new LevelAdapter();

    public AddressSelectorHttp(Context context, List<Province> provinceList,
                               SelectProvinceListener selectProvinceListener, SelectCityListener selectCityListener) {
        this.context = context;
        this.selectProvinceListener = selectProvinceListener;
        this.selectCityListener = selectCityListener;
        if (provinceList != null) {
            provinces.addAll(provinceList);
        }

        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        relativeLayout_top = new RelativeLayout(context);
        TextView title = new TextView(context);
        title.setText("所在地区");
        title.setTextColor(Color.parseColor("#262626"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout_top.addView(title, titleParams);
        view.addView(relativeLayout_top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        layoutTab = new LinearLayout(context);
        layoutTab.setOrientation(LinearLayout.HORIZONTAL);
        textViewProvince = newTab(INDEX_PROVINCE);
        textViewCity = newTab(INDEX_CITY);
        textViewCounty = newTab(INDEX_COUNTY);
        view.addView(layoutTab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout indicatorRow = new FrameLayout(context);
        indicator = new View(context);
        indicatorRow.addView(indicator, new FrameLayout.LayoutParams(0, dp(2)));
        view.addView(indicatorRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
        layoutTab.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                placeIndicator();
            }
        });

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#e5e5e5"));
        view.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        updateTabs();
    }

    private TextView newTab(final int index) {
        TextView tab = new TextView(context);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(dp(15), dp(12), dp(15), dp(12));
        tab.setSingleLine(true);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabIndex = index;
                updateTabs();
            }
        });
        layoutTab.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tab;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** A colour resource id, or a colour value when it is none. */
    private int color(int colorRes) {
        try {
            return context.getResources().getColor(colorRes, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return colorRes;
        }
    }

    // ---------------------------------------------------------------- the app's setters

    public View getView() {
        return view;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    /** true hides the title bar above the tabs. */
    public void setRelativeLayout_topHide(boolean hide) {
        relativeLayout_top.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /** Text size of the tabs and the list, in sp. */
    public void setTextSize(float size) {
        textSize = size;
        updateTabs();
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        indicatorColor = color(colorRes);
        updateTabs();
    }

    public void setTextSelectedColor(int colorRes) {
        selectedColor = color(colorRes);
        updateTabs();
    }

    public void setTextUnSelectedColor(int colorRes) {
        unSelectedColor = color(colorRes);
        updateTabs();
    }

    /** The cities of province provinceId, as the SelectProvinceListener's answer. */
    public void retrieveCitiesWith(int provinceId, List<City> cityList) {
        if (provinceIndex < 0 || provinces.get(provinceIndex).id != provinceId) {
            return;
        }
        cities.clear();
        if (cityList != null) {
            cities.addAll(cityList);
        }
        if (cities.isEmpty()) {
            report();
        } else {
            updateTabs();
        }
    }

    /** The counties of city cityId, as the SelectCityListener's answer. */
    public void retrieveCountiesWith(int cityId, List<County> countyList) {
        if (cityIndex < 0 || cities.get(cityIndex).id != cityId) {
            return;
        }
        counties.clear();
        if (countyList != null) {
            counties.addAll(countyList);
        }
        if (counties.isEmpty()) {
            report();
        } else {
            updateTabs();
        }
    }

    /** Shows a chosen area on the tabs (the province is marked in the list when it is there). */
    public void getSelectedArea(Province province, City city, County county) {
        provinceIndex = -1;
        for (int i = 0; province != null && i < provinces.size(); i++) {
            if (provinces.get(i).id == province.id) {
                provinceIndex = i;
            }
        }
        updateTabs();
        if (province != null) {
            textViewProvince.setText(province.name);
        }
        if (city != null) {
            textViewCity.setText(city.name);
            textViewCity.setVisibility(View.VISIBLE);
        }
        if (county != null) {
            textViewCounty.setText(county.name);
            textViewCounty.setVisibility(View.VISIBLE);
        }
    }

    // ---------------------------------------------------------------- choosing

    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        switch (tabIndex) {
            case INDEX_PROVINCE:
                provinceIndex = position;
                cityIndex = -1;
                countyIndex = -1;
                cities.clear();
                counties.clear();
                tabIndex = INDEX_CITY;
                updateTabs();
                if (selectProvinceListener != null) {
                    selectProvinceListener.getSelectProvinceId(String.valueOf(provinces.get(position).id));
                }
                break;
            case INDEX_CITY:
                cityIndex = position;
                countyIndex = -1;
                counties.clear();
                tabIndex = INDEX_COUNTY;
                updateTabs();
                if (selectCityListener != null) {
                    selectCityListener.getSelectCityId(String.valueOf(cities.get(position).id));
                }
                break;
            default:
                countyIndex = position;
                updateTabs();
                report();
                break;
        }
    }

    private void report() {
        if (listener == null) {
            return;
        }
        Province province = provinceIndex >= 0 ? provinces.get(provinceIndex) : null;
        City city = cityIndex >= 0 ? cities.get(cityIndex) : null;
        County county = countyIndex >= 0 ? counties.get(countyIndex) : null;
        listener.onAddressSelected(province, city, county, null);
    }

    private void updateTabs() {
        textViewProvince.setText(provinceIndex >= 0 ? provinces.get(provinceIndex).name : "请选择");
        textViewCity.setText(cityIndex >= 0 ? cities.get(cityIndex).name : "请选择");
        textViewCounty.setText(countyIndex >= 0 ? counties.get(countyIndex).name : "请选择");
        textViewCity.setVisibility(provinceIndex >= 0 ? View.VISIBLE : View.GONE);
        textViewCounty.setVisibility(cityIndex >= 0 ? View.VISIBLE : View.GONE);
        TextView[] tabs = {textViewProvince, textViewCity, textViewCounty};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tabs[i].setTextColor(i == tabIndex ? selectedColor : unSelectedColor);
        }
        indicator.setBackgroundColor(indicatorColor);
        placeIndicator();
        adapter.notifyDataSetChanged();
    }

    private void placeIndicator() {
        TextView tab = tabIndex == INDEX_PROVINCE ? textViewProvince : tabIndex == INDEX_CITY ? textViewCity : textViewCounty;
        ViewGroup.LayoutParams params = indicator.getLayoutParams();
        if (params.width != tab.getWidth()) {
            params.width = tab.getWidth();
            indicator.setLayoutParams(params);
        }
        indicator.setTranslationX(tab.getLeft());
    }

    /** The list of the current level. */
    private class LevelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tabIndex == INDEX_PROVINCE ? provinces.size() : tabIndex == INDEX_CITY ? cities.size() : counties.size();
        }

        @Override
        public Object getItem(int position) {
            return tabIndex == INDEX_PROVINCE ? provinces.get(position) : tabIndex == INDEX_CITY ? cities.get(position) : counties.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            item.setPadding(dp(15), dp(12), dp(15), dp(12));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            String name;
            int chosen;
            if (tabIndex == INDEX_PROVINCE) {
                name = provinces.get(position).name;
                chosen = provinceIndex;
            } else if (tabIndex == INDEX_CITY) {
                name = cities.get(position).name;
                chosen = cityIndex;
            } else {
                name = counties.get(position).name;
                chosen = countyIndex;
            }
            item.setText(name);
            item.setTextColor(position == chosen ? indicatorColor : Color.parseColor("#262626"));
            return item;
        }
    }
}
