/*
 * Date picker popup with three quick rows, one for each date DateUtils.beforeAfterDate returns for
 * 0, 1 and 2, plus a row that opens the calendar popup PopWinDoneListsInfoDate2. The constructor's
 * selectDateStr decides which row is tinted as current. Each quick row passes its date string to
 * IsSelectStringListener and dismisses. For the calendar row, the current date and the same
 * listener go to the second popup, so the caller gets that popup's result directly while this one
 * closes. setData runs from the constructor and reads view fields bound in onCreateContentView.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.DateUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDoneListsInfoDate1 extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;
    private IsSelectStringListener mIsSelectStringListener;
    private String mSelectDateStr;

    private ImageView img_close, img_1, img_2, img_3, img_select;

    private LinearLayout layout_date1, layout_date2, layout_date3, layout_date_select;

    /**
     * tv1_1..tv1_3 pair with img_1..img_3 and tv1..tv3 by row number and are tinted together;
     * img_select and tv_select_date belong to the calendar row.
     */
    private TextView tv1_1, tv1_2, tv1_3, tv1, tv2, tv3, tv_select_date;

    private View view;

    /**
     * 入口
     *
     * @param context
     * @param listener
     */
    public PopWinDoneListsInfoDate1(Context context, String selectDateStr, IsSelectStringListener listener) {
        super(context);
        mContext = context;
        mSelectDateStr = selectDateStr;
        mIsSelectStringListener = listener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        // 绑定布局
        view = createPopupById(R.layout.popwin_done_lists_info_date1);

        img_close = view.findViewById(R.id.img_close);

        layout_date_select = view.findViewById(R.id.layout_date_select);

        img_1 = view.findViewById(R.id.img_1);
        img_2 = view.findViewById(R.id.img_2);
        img_3 = view.findViewById(R.id.img_3);
        img_select = view.findViewById(R.id.img_select);

        tv1_1 = view.findViewById(R.id.tv1_1);
        tv1_2 = view.findViewById(R.id.tv1_2);
        tv1_3 = view.findViewById(R.id.tv1_3);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv_select_date = view.findViewById(R.id.tv_select_date);

        layout_date1 = view.findViewById(R.id.layout_date1);
        layout_date2 = view.findViewById(R.id.layout_date2);
        layout_date3 = view.findViewById(R.id.layout_date3);

        img_close.setOnClickListener(this);
        layout_date_select.setOnClickListener(this);
        layout_date1.setOnClickListener(this);
        layout_date2.setOnClickListener(this);
        layout_date3.setOnClickListener(this);

        return view;
    }

    private void setData() {
        // Each weekday label uses the same argument that its row sends in onClick, so a row's
        // label and reported date come from one beforeAfterDate value.
        tv1.setText(DateUtils.getWeekOfDate(DateUtils.beforeAfterDate(0)));
        tv2.setText(DateUtils.getWeekOfDate(DateUtils.beforeAfterDate(1)));
        tv3.setText(DateUtils.getWeekOfDate(DateUtils.beforeAfterDate(2)));

        // Null or empty means nothing is selected, and no row is tinted.
        if (mSelectDateStr != null && !mSelectDateStr.equals("")) {
            // The match is exact string equality with beforeAfterDate output; a value matching
            // none of the three, such as one picked earlier from the calendar, tints the calendar
            // row instead.
            if (mSelectDateStr.equals(DateUtils.beforeAfterDate(0))) {
                img_1.setColorFilter(mContext.getResources().getColor(R.color.colorBlue1a7dff));
                tv1_1.setTextColor(mContext.getResources().getColor(R.color.colorBlue1a7dff));
                tv1.setTextColor(mContext.getResources().getColor(R.color.colorBlue1a7dff));
            } else if (mSelectDateStr.equals(DateUtils.beforeAfterDate(1))) {
                img_2.setColorFilter(mContext.getResources().getColor(R.color.colorBlue1a7dff));
                tv1_2.setTextColor(mContext.getResources().getColor(R.color.colorBlue1a7dff));
                tv2.setTextColor(mContext.getResources().getColor(R.color.colorBlue1a7dff));
            } else if (mSelectDateStr.equals(DateUtils.beforeAfterDate(2))) {
                img_3.setColorFilter(mContext.getResources().getColor(R.color.colorBlue1a7dff));
                tv1_3.setTextColor(mContext.getResources().getColor(R.color.colorBlue1a7dff));
                tv3.setTextColor(mContext.getResources().getColor(R.color.colorBlue1a7dff));
            } else {
                img_select.setColorFilter(mContext.getResources().getColor(R.color.colorBlue1a7dff));
                tv_select_date.setTextColor(mContext.getResources().getColor(R.color.colorBlue1a7dff));
            }
        }
    }

    private void showDonesListsInfoDate2Pop() {
        // The calendar receives mSelectDateStr so it can open on the current choice, and the
        // caller's own listener so a pick or a clear there goes straight back to the caller.
        PopWinDoneListsInfoDate2 popWinDoneListsInfoDate2 = new PopWinDoneListsInfoDate2(
                mContext,
                mSelectDateStr,
                mIsSelectStringListener);
        // An outside tap closes the calendar, and the calendar is placed at the bottom of the
        // screen.
        popWinDoneListsInfoDate2.setOutSideDismiss(true);
        popWinDoneListsInfoDate2.setPopupGravity(Gravity.BOTTOM);
        popWinDoneListsInfoDate2.showPopupWindow();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.layout_date_select:
                // This row sends nothing itself; the calendar popup is shown first, then this
                // popup is dismissed.
                showDonesListsInfoDate2Pop();
                dismiss();
                break;
            case R.id.layout_date1:
                // The date is computed again at tap time rather than kept from setData, so the
                // value sent is whatever beforeAfterDate returns at the moment of the tap.
                mIsSelectStringListener.getSelectStr(DateUtils.beforeAfterDate(0));
                dismiss();
                break;
            case R.id.layout_date2:
                mIsSelectStringListener.getSelectStr(DateUtils.beforeAfterDate(1));
                dismiss();
                break;
            case R.id.layout_date3:
                mIsSelectStringListener.getSelectStr(DateUtils.beforeAfterDate(2));
                dismiss();
                break;
        }
    }

}
