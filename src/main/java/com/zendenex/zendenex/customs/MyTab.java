/*
 * Inflates the my_tab layout into this LinearLayout and, when the view is built from XML
 * attributes, adds one fixed-text label to its layout_tabs container. The context and views it
 * keeps are static, so they reflect the most recently inflated instance; setTabs takes a list of
 * strings but leaves the tabs unchanged.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.next.easynavigation.utils.NavigationUtil;
import com.zendenex.zendenex.R;

import java.util.List;

public class MyTab extends LinearLayout{

    private static Context mContext;
    private static View tabView;
    private static LinearLayout layout_tabs;

    /**
     * Creating the view from code skips the inflation, so the static views stay unset unless an
     * attribute-based instance was built earlier.
     */
    public MyTab(Context context) {
        super(context);
    }

    public MyTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        // The fields are static, so every instance overwrites the same context and views. The tab
        // container comes from the my_tab layout inflated into this view.
        tabView = LayoutInflater.from(mContext).inflate(R.layout.my_tab, this, true);
        layout_tabs = tabView.findViewById(R.id.layout_tabs);

        TextView tv1 = new TextView(mContext);
        tv1.setTextColor(mContext.getResources().getColor(R.color.colorBlack666a73));
        tv1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv1.setText("测试");
        tv1.setTextSize(15);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = 0;
        params.rightMargin = 0;
        params.topMargin = 0;
        params.bottomMargin = 0;
        // NavigationUtil converts each value from sp to pixels for the current display, giving
        // padding of left 0, top 20, right 20 and bottom 15.
        tv1.setPadding(NavigationUtil.sp2px(mContext, 0f), NavigationUtil.sp2px(mContext, 20f),
                NavigationUtil.sp2px(mContext, 20f), NavigationUtil.sp2px(mContext, 15f));
        tv1.setLayoutParams(params);
        layout_tabs.addView(tv1);
    }

    public static void setTabs(List<String> list){

    }
}
