/*
 * Lets the user pick a duration in minutes on a cyclic wheel, then starts the timer screen with
 * it. init binds the views, fills the wheel from dateList and reads idStr and titleStr from the
 * incoming intent. onClick passes those two values and the chosen dateNum to
 * NewDoneSpecialSetActivity2, then closes this screen. The go button's click listener is removed
 * while the wheel scrolls and set again once an item is selected, so go can only start with a
 * settled value.
 */
package com.zendenex.zendenex.activitys.newdoneactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.ArrayWheelAdapter;
import com.zendenex.zendenex.utils.ScreenKeepOnUtils;

import java.util.ArrayList;
import java.util.List;

public class NewDoneSpecialSetActivity extends BaseActivity implements View.OnClickListener {

    private ImageView leftBreakImg;
    private TextView tv_title, tv_go;
    private WheelView wheelView;
    /**
     * These are the minute values shown on the wheel. Each must parse as an int, because
     * onItemSelected converts the picked entry with Integer.valueOf.
     */
    private String[] dateList = {"5", "10", "15", "20", "30", "45", "60", "90", "120"};
    /**
     * Defaults to 20, the entry at index 3, which is the wheel's starting item. Pressing go
     * without scrolling therefore sends 20.
     */
    private int dateNum = 20;
    String idStr = "";
    String titleStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_new_done_special_set);
        init();
    }

    private void init() {
        leftBreakImg = (ImageView) findViewById(R.id.leftBreakImg);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_go = (TextView) findViewById(R.id.tv_go);
        leftBreakImg.setOnClickListener(this);
        tv_go.setOnClickListener(this);
        // Paired with the false call in onDestroy.
        ScreenKeepOnUtils.setKeepScreenOn(tv_go, true);

        wheelView = (WheelView) findViewById(R.id.wheelview);
        // The wheel is cyclic, so scrolling past "120" wraps back to "5".
        wheelView.setCyclic(true);
        /*选中项文字颜色*/
        wheelView.setTextColorCenter(getResources().getColor(R.color.white));
        /*未选中项文字颜色*/
        wheelView.setTextColorOut(getResources().getColor(R.color.colorBlack808695));
        /*分割线颜色*/
        wheelView.setDividerColor(getResources().getColor(R.color.transparent));
        /**条目文字大小**/
        wheelView.setTextSize(45.0f);
        /**设置自定义显示的条目数，要求为奇数。**/
        wheelView.setItemsVisibleCount(5);
        /**设置初始始显示的条目项。**/
        wheelView.setCurrentItem(3);

        Intent intent = getIntent();
        idStr = intent.getStringExtra("idStr");
        String str = intent.getStringExtra("titleStr");
        titleStr = str;
        if (str != null) {
            tv_title.setText(titleStr);
        }

        final List mOptionsItems = new ArrayList<>();
        for (int i = 0; i < dateList.length; i++) {
            mOptionsItems.add(dateList[i]);
        }
        wheelView.setAdapter(new ArrayWheelAdapter(this, mOptionsItems));
        wheelView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                System.out.println("打印名称===");
                // Removes the go handler while the wheel moves, and onItemSelected sets it again.
                // A tap during a scroll therefore does nothing.
                tv_go.setOnClickListener(null);
            }
        });
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Example: selecting index 4 gives "30", so dateNum becomes 30 and the next screen
                // counts down 30 × 60 × 1000 = 1,800,000 ms.
                dateNum = Integer.valueOf((String) mOptionsItems.get(index));
                tv_go.setOnClickListener(NewDoneSpecialSetActivity.this);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tv_go != null)
            ScreenKeepOnUtils.setKeepScreenOn(tv_go, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key without calling the superclass, so the base onKeyDown
        // handling never runs here.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.tv_go:
                Intent intent = new Intent(NewDoneSpecialSetActivity.this, NewDoneSpecialSetActivity2.class);
                intent.putExtra("idStr", idStr);
                intent.putExtra("titleStr", titleStr);
                // Sent as an int in minutes. The receiver converts it to milliseconds and falls
                // back to 20 if it is missing.
                intent.putExtra("dateNum", dateNum);
                startActivity(intent);
                finish();
                break;


        }
    }
}
