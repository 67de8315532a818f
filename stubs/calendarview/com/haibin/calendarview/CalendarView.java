/*
 * Stand-in for CalendarView (com.haibin.calendarview.CalendarView), which no registry serves.
 * Written from the app's calls (PopWinDoneListsInfoDate2): a month grid, Sunday first, that opens
 * on today's month with today selected.
 *
 * Tapping a day selects it and calls OnCalendarSelectListener.onCalendarSelect(day, true). A
 * horizontal swipe (or scrollToNext/scrollToPre) turns the month and calls OnMonthChangeListener
 * (and OnYearChangeListener when the year changes). scrollToCalendar(year, month, day) turns to that
 * month and selects the day with isClick false. There is no range, so onCalendarOutOfRange is
 * never called.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_WEEK = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#186fff");

    private OnYearChangeListener mYearChangeListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mCalendarSelectListener;

    private int mYear;
    private int mMonth;
    private Calendar mSelected;
    private final TextView[] mCells = new TextView[42];
    private final GestureDetector mGestureDetector;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only LinearLayout, unlike the library, which reads its CalendarView
     * attributes (colors, week start, view modes) from them; here the colors and the Sunday start
     * are fixed.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mYear = today.get(java.util.Calendar.YEAR);
        mMonth = today.get(java.util.Calendar.MONTH) + 1;
        mSelected = new Calendar(mYear, mMonth, today.get(java.util.Calendar.DAY_OF_MONTH));

        LinearLayout weekRow = new LinearLayout(context);
        for (String name : WEEK) {
            TextView week = cell(context);
            week.setText(name);
            week.setTextColor(COLOR_WEEK);
            weekRow.addView(week, new LayoutParams(0, dp(36), 1f));
        }
        addView(weekRow, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final TextView day = cell(context);
                day.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object tag = v.getTag();
                        if (tag instanceof Integer) {
                            select((Integer) tag, true);
                        }
                    }
                });
                mCells[row * 7 + col] = day;
                line.addView(day, new LayoutParams(0, dp(44), 1f));
            }
            addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A month turns only on a fling that is more across than down and at least 40dp
                // long, unlike the library, whose months sit in a ViewPager that follows the
                // finger.
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())
                        || Math.abs(e2.getX() - e1.getX()) < dp(40)) {
                    return false;
                }
                if (e2.getX() < e1.getX()) {
                    scrollToNext();
                } else {
                    scrollToPre();
                }
                return true;
            }
        });
        showMonth();
    }

    private TextView cell(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    /** Turns to the month of the given day (month 1 to 12) and selects that day. */
    public void scrollToCalendar(int year, int month, int day) {
        turnTo(year, month);
        select(day, false);
    }

    public void scrollToNext() {
        turnTo(mMonth == 12 ? mYear + 1 : mYear, mMonth == 12 ? 1 : mMonth + 1);
    }

    public void scrollToPre() {
        turnTo(mMonth == 1 ? mYear - 1 : mYear, mMonth == 1 ? 12 : mMonth - 1);
    }

    private void turnTo(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        year = c.get(java.util.Calendar.YEAR);
        month = c.get(java.util.Calendar.MONTH) + 1;
        boolean yearChanged = year != mYear;
        boolean monthChanged = yearChanged || month != mMonth;
        mYear = year;
        mMonth = month;
        showMonth();
        if (yearChanged && mYearChangeListener != null) {
            mYearChangeListener.onYearChange(year);
        }
        if (monthChanged && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    private void select(int day, boolean isClick) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        day = Math.max(1, Math.min(c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH), day));
        mSelected = new Calendar(mYear, mMonth, day);
        showMonth();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    private void showMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mYear, mMonth - 1, 1);
        int first = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < mCells.length; i++) {
            TextView cell = mCells[i];
            int day = i - first + 1;
            // Cells before the 1st and after the last day stay blank and can't be tapped, unlike
            // the library's default month view, which fills them with days of the months before
            // and after.
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setClickable(false);
                cell.setBackground(null);
                continue;
            }
            cell.setText(String.valueOf(day));
            cell.setTag(day);
            cell.setClickable(true);
            boolean selected = mSelected != null && mSelected.getYear() == mYear
                    && mSelected.getMonth() == mMonth && mSelected.getDay() == day;
            if (selected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(COLOR_SELECTED);
                cell.setBackground(circle);
                cell.setTextColor(Color.WHITE);
            } else {
                cell.setBackground(null);
                cell.setTextColor(COLOR_TEXT);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // the day cells take taps; swipes across them turn the month
        return mGestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
