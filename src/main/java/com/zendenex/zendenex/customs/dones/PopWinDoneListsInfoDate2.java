/*
 * Month calendar popup that slides in from the right. It scrolls to the date passed in, keeps a
 * year-month title in step with the visible month, and reports a tapped day as a year-month-day
 * string through IsSelectStringListener. The delete control reports an empty string instead, which
 * PopWinDoneListsInfoDate1 treats as no selection. Back dismisses without a callback. setData runs
 * from the constructor and needs calendarView and tv_title already bound by onCreateContentView.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDoneListsInfoDate2 extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;
    private IsSelectStringListener mIsSelectStringListener;

    private ImageView img_back;

    private TextView tv_title;
    private TextView tv_del;

    private CalendarView calendarView;

    private View view;

    private String mSelectDateStr;
    /**
     * Hold the split parts of the incoming date; they stay empty when no usable date is given.
     */
    String yearStr = "", monthStr = "", dayStr = "";

    /**
     * 入口
     *
     * @param context
     * @param listener
     */
    public PopWinDoneListsInfoDate2(Context context, String selectDateStr, IsSelectStringListener listener) {
        super(context);
        mContext = context;
        mSelectDateStr = selectDateStr;
        mIsSelectStringListener = listener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        // 绑定布局
        view = createPopupById(R.layout.popwin_done_lists_info_date2);

        img_back = view.findViewById(R.id.img_back);

        tv_title = view.findViewById(R.id.tv_title);
        tv_del = view.findViewById(R.id.tv_del);

        calendarView = view.findViewById(R.id.calendarView);

        img_back.setOnClickListener(this);
        tv_del.setOnClickListener(this);

        return view;
    }

    private void setData() {
        if (mSelectDateStr != null && !mSelectDateStr.equals("")) {
            // The input is split on "-" and the first three parts are read as year, month and day.
            // Extra parts are ignored, fewer than three skip the scroll and title, and a
            // non-numeric part makes Integer.valueOf throw NumberFormatException.
            String[] strs = mSelectDateStr.split("-");
            if (strs.length >= 3) {
                yearStr = strs[0];
                monthStr = strs[1];
                dayStr = strs[2];
                calendarView.scrollToCalendar(Integer.valueOf(yearStr), Integer.valueOf(monthStr), Integer.valueOf(dayStr));
                // Integer.valueOf drops leading zeros, so a month part of "03" shows as 3 in the
                // title.
                tv_title.setText(Integer.valueOf(yearStr) + "年" + Integer.valueOf(monthStr) + "月");
            }
        }

        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                System.out.println("~~~~~~年" + year);
            }
        });

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Keeps the title matching whichever month the user pages to.
                tv_title.setText(year + "年" + month + "月");
                System.out.println("~~~~~~" + year + "年" + month + "月");
            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only selections flagged as clicks are reported and close the popup; any other
                // selection change is ignored.
                if (isClick) {
                    // Year, month and day are joined as plain ints, so single-digit values get no
                    // leading zero; month 3 and day 5, for example, end the string in "-3-5".
                    mIsSelectStringListener.getSelectStr(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                    dismiss();
                }
            }
        });

    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationRight_left_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationRight_right_close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                dismiss();
                break;
            case R.id.tv_del:
                // An empty string signals a cleared selection. The listener is null-checked before
                // this call, and the popup is dismissed either way.
                if (mIsSelectStringListener != null) {
                    mIsSelectStringListener.getSelectStr("");
                }
                dismiss();
                break;
        }
    }

}
