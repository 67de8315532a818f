/*
 * Bottom sheet of actions for one event on the completion page. The constructor stores the event's
 * fields, hides some rows by worker type and fills the labels from the today and important flags.
 * Each tap in onClick closes the sheet first, then does one of three things: sends a request,
 * opens a follow-up popup (move to another list or confirm delete), or starts the
 * cooperation-invitation screen. Results reach the caller only through mIsSelectListener: true
 * after a successful today, important or move change, and false after a successful delete. The
 * flags are read once, so each toggle sends the opposite of the value the sheet was built with.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneCooperationInvitationActivity;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

/**
 * 完成页面 事件 添加 至清单
 */
public class PopWinDoneListsInfoSelect extends CompatPopupWindow implements View.OnClickListener {

    private View view;
    private TextView tv_text1, tv_name_date;
    private TextView tv0, tv1, tv2, tv3, tv4;
    /**
     * Worker type code as given by the caller; only "2", "3", "4" and "6" change the layout.
     */
    private String mWorker_typeStr = "0";
    private Context mContext;
    private String mIdStr, mNameStr, mInventoryIdStr, mStatusStr, mCreatorNameStr, mCreateTimeStr;
    /**
     * When true, the toggles use the cooperation sign endpoint; when false, they use the general
     * event update endpoint.
     */
    private Boolean mCrcBool = false;
    /**
     * Parsed once in the constructor; they pick both the row labels and the value each toggle
     * sends.
     */
    private boolean mIsIndex_today, mIsIndex_important;
    /**
     * Receives the outcome of successful requests; when null, the results are dropped.
     */
    private IsSelectListener mIsSelectListener;

    /**
     * worker_typeStr must not be null because workerTypes calls equals on it. The two flag strings
     * may be null and then count as false.
     */
    public PopWinDoneListsInfoSelect(Context context, String statusStr, boolean crcBool,
                                     String creator_nameStr, String create_timeStr,
                                     String worker_typeStr, String idStr, String nameStr, String inventoryIdStr,
                                     String is_index_todayStr, String is_index_importantStr,
                                     IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        this.mStatusStr = statusStr;
        this.mCrcBool = crcBool;
        this.mCreatorNameStr = creator_nameStr;
        this.mCreateTimeStr = create_timeStr;
        this.mWorker_typeStr = worker_typeStr;
        this.mIdStr = idStr;
        this.mNameStr = nameStr;
        this.mInventoryIdStr = inventoryIdStr;
        // Only the exact string "1" sets a flag; null, "0" or any other value leaves it false.
        if (is_index_todayStr != null && is_index_todayStr.equals("1")) {
            mIsIndex_today = true;
        } else {
            mIsIndex_today = false;
        }
        if (is_index_importantStr != null && is_index_importantStr.equals("1")) {
            mIsIndex_important = true;
        } else {
            mIsIndex_important = false;
        }
        mIsSelectListener = isSelectListener;
        // Both calls touch the TextViews, so onCreateContentView must already have bound them
        // during super(context).
        workerTypes(mWorker_typeStr);
        setData();
    }
    
    @Override
    public View onCreateContentView() {
        // Binds the title, the creator/time line and the five action rows; tv0 to tv4 all route to
        // onClick.
        view = createPopupById(R.layout.popwin_done_lists_info_select);
        tv_text1 = view.findViewById(R.id.tv_text1);
        tv_name_date = view.findViewById(R.id.tv_name_date);
        tv0 = view.findViewById(R.id.tv0);
        tv0.setOnClickListener(this);
        tv1 = view.findViewById(R.id.tv1);
        tv1.setOnClickListener(this);
        tv2 = view.findViewById(R.id.tv2);
        tv2.setOnClickListener(this);
        tv3 = view.findViewById(R.id.tv3);
        tv3.setOnClickListener(this);
        tv4 = view.findViewById(R.id.tv4);
        tv4.setOnClickListener(this);
        return view;
    }

    /**
     * Hides the move row (tv1) and the delete row (tv3) for types "2", "3", "4" and "6"; any other
     * type keeps all five rows.
     */
    private void workerTypes(String type) {
        if (type.equals("1")) {
        } else if (type.equals("5")) {
        }
        if (type.equals("2") || type.equals("4")) {
            tv1.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
        }
        if (type.equals("3") || type.equals("6")) {
            tv1.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
        }
    }

    private void setData() {
        tv_text1.setText(mNameStr);
        // Joins creator and time with a leading space and two spaces between them, so "A" and "B"
        // show as " A  B". A null part appears as the text "null".
        tv_name_date.setText(" " + mCreatorNameStr + "  " + mCreateTimeStr);
        // Each label offers the opposite of the current state: a flagged event shows the cancel
        // text, and an unflagged one shows the plain text.
        if (mIsIndex_today) {
            tv0.setText("   取消今日");
            Drawable img_rig = mContext.getResources().getDrawable(R.drawable.event_today_false);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; otherwise the icon would have empty bounds and not show.
            img_rig.setBounds(0, 0, img_rig.getMinimumWidth(), img_rig.getMinimumHeight());
            tv0.setCompoundDrawables(img_rig, null, null, null);
        } else {
            tv0.setText("   今日");
            Drawable img_rig = mContext.getResources().getDrawable(R.drawable.event_today_true);
            img_rig.setBounds(0, 0, img_rig.getMinimumWidth(), img_rig.getMinimumHeight());
            tv0.setCompoundDrawables(img_rig, null, null, null);
        }
        if (mIsIndex_important) {
            tv2.setText("   取消重要");
            Drawable img_rig = mContext.getResources().getDrawable(R.drawable.star_false_false);
            img_rig.setBounds(0, 0, img_rig.getMinimumWidth(), img_rig.getMinimumHeight());
            tv2.setCompoundDrawables(img_rig, null, null, null);
        } else {
            tv2.setText("   重要");
            Drawable img_rig = mContext.getResources().getDrawable(R.drawable.star_false_yello);
            img_rig.setBounds(0, 0, img_rig.getMinimumWidth(), img_rig.getMinimumHeight());
            tv2.setCompoundDrawables(img_rig, null, null, null);
        }
    }

    //*****************************网络请求区******************************//
    //删除事件
    private void getDataDel() {
        // Deletes the event by id and reports false on code "200"; any other code is ignored and
        // nothing is reported.
        HttpNet.work_event_del_net(mContext, mIdStr, new NetListener() {
            @Override
            public void getRetCodeString(String code, String data) {
                if (code.equals("200")) {
                    if (mIsSelectListener != null) {
                        mIsSelectListener.getBoolType(false);
                    }
                }
            }
        });
    }
    //事件修改移至其它清单
    private void showDonesListMovePop() {
        // The move popup's own result value is ignored; any callback from it is passed on as true.
        PopWinDoneListsMoveTo popWinDoneListsMoveTo = new PopWinDoneListsMoveTo(getContext(), mIdStr, mInventoryIdStr, new IsSelectListener() {
            @Override
            public void getBoolType(boolean bool) {
                if (mIsSelectListener != null) {
                    mIsSelectListener.getBoolType(true);
                }
            }
        });
        popWinDoneListsMoveTo.setOutSideDismiss(true);
        popWinDoneListsMoveTo.setPopupGravity(Gravity.BOTTOM);
        popWinDoneListsMoveTo.showPopupWindow();
    }
    //修改今天
    public void getDataUpdateToday() {
        // Sends the opposite of the stored today flag: when mIsIndex_today is true the request
        // carries "0", otherwise "1".
        if (mCrcBool) {
            String is_index_todayStr = "";
            if (mIsIndex_today) {
                is_index_todayStr = "0";
            } else {
                is_index_todayStr = "1";
            }
            // The today value goes in the first flag position, with empty strings for the other
            // two.
            HttpNet.work_event_cooperation_edit_sign_net(mContext, mIdStr, is_index_todayStr, "",
                    "", new NetListener() {
                        @Override
                        public void getRetCodeString(String code, String data) {
                            if (code.equals("200")) {
                                if (mIsSelectListener != null) {
                                    mIsSelectListener.getBoolType(true);
                                }
                            }
                        }
                    });
        } else {
            String is_index_todayStr = "";
            if (mIsIndex_today) {
                is_index_todayStr = "0";
            } else {
                is_index_todayStr = "1";
            }
            // Here the today value is the fourth argument. Only a "200" reply triggers the
            // listener.
            HttpNet.work_event_update_net(mContext, mIdStr, "null", is_index_todayStr, "",
                    "", "", "", null, new NetListener() {
                        @Override
                        public void getRetCodeString(String code, String data) {
                            if (code.equals("200")) {
                                if (mIsSelectListener != null) {
                                    mIsSelectListener.getBoolType(true);
                                }
                            }
                        }
                    });
        }
    }

    //修改重要
    public void getDataUpdateImportant() {
        // Same pattern as getDataUpdateToday but for the important flag. It sits in the second
        // flag position of the sign call and is the fifth argument of the update call; e.g. a
        // flagged event sends "0".
        if (mCrcBool) {
            String is_index_importantStr = "";
            if (mIsIndex_important) {
                is_index_importantStr = "0";
            } else {
                is_index_importantStr = "1";
            }
            HttpNet.work_event_cooperation_edit_sign_net(mContext, mIdStr, "",
                    is_index_importantStr, "", new NetListener() {
                        @Override
                        public void getRetCodeString(String code, String data) {
                            if (code.equals("200")) {
                                if (mIsSelectListener != null) {
                                    mIsSelectListener.getBoolType(true);
                                }
                            }
                        }
                    });
        } else {
            String is_index_importantStr = "";
            if (mIsIndex_important) {
                is_index_importantStr = "0";
            } else {
                is_index_importantStr = "1";
            }
            HttpNet.work_event_update_net(mContext, mIdStr, "null", "",
                    is_index_importantStr, "", "", "", null, new NetListener() {
                        @Override
                        public void getRetCodeString(String code, String data) {
                            if (code.equals("200")) {
                                if (mIsSelectListener != null) {
                                    mIsSelectListener.getBoolType(true);
                                }
                            }
                        }
                    });
        }
    }


    private void showDonesListsDelPop() {
        // The confirm popup's callback deletes whatever boolean it passes, then dismisses this
        // sheet.
        PopWinDoneDel popWinDoneDel = new PopWinDoneDel(getContext(), mIdStr, "确认删除此事件？删除后不可恢复哦~",
                "确定删除", new IsSelectListener() {
            @Override
            public void getBoolType(boolean isSelect) {
                getDataDel();
                dismiss();
            }
        });
        popWinDoneDel.setOutSideDismiss(true);
        popWinDoneDel.setPopupGravity(Gravity.BOTTOM);
        popWinDoneDel.showPopupWindow();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The sheet slides up from the bottom on show and back down on dismiss.
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }

    @Override
    public void onClick(View v) {
        // Every branch dismisses first. The request or follow-up popup then runs from this
        // instance's fields, which stay readable after dismiss.
        switch (v.getId()) {
            case R.id.tv0:
                dismiss();
                getDataUpdateToday();
                break;
            case R.id.tv1:
                dismiss();
                showDonesListMovePop();
                break;
            case R.id.tv2:
                dismiss();
                getDataUpdateImportant();
                break;
            case R.id.tv3:
                dismiss();
                showDonesListsDelPop();
                break;
            case R.id.tv4:
                dismiss();
                // Opens the invitation screen with the event's name, id and status under the keys
                // nameStr, eventIdStr and statusStr.
                Intent intent = new Intent(mContext, NewDoneCooperationInvitationActivity.class);
                intent.putExtra("nameStr", mNameStr);
                intent.putExtra("eventIdStr", mIdStr);
                intent.putExtra("statusStr", mStatusStr);
                mContext.startActivity(intent);
                break;
        }
    }

}
