/*
 * Bottom-sheet action menu for one to-do item with three actions: move it to another list, toggle
 * its important flag, or move it to today. Each action dismisses the menu first. It then either
 * opens PopWinDoneListsMoveTo or sends a request through HttpNet, and on a "200" reply it reports
 * true through the supplied IsSelectListener so the caller can refresh. mCrcBool picks between two
 * endpoint families for the flag and today updates, and the worker type given to the longer
 * constructor can hide the move-to row. The views must already be bound by onCreateContentView
 * before the constructors call workerTypes and setData, since both touch the views directly.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDoneListsSelectToDay extends CompatPopupWindow implements View.OnClickListener {


    private View view;
    private Context mContext;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv_close;
    private TextView tv_text1;
    private View v_line1, v_line2;


    /**
     * The shorter constructor keeps this at "0" and mCrcBool at false, so that path uses the
     * non-crc endpoints and hides no rows.
     */
    private String mWorker_typeStr = "0";

    private Boolean mCrcBool = false;


    private String mIdStr;
    private String mNameStr;
    private String mInventoryIdStr;
    private boolean mIs_index_important;
    /**
     * Told true after any successful action; every use checks it for null first.
     */
    private IsSelectListener mIsSelectListener;

    /**
     * Full constructor: it also takes the worker type and crc flag, and applies row visibility
     * before setting the label text.
     */
    public PopWinDoneListsSelectToDay(Context context, String worker_typeStr, Boolean crcBool, String idStr, String nameStr, String inventoryIdStr, boolean isIndexImportant, IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        this.mWorker_typeStr = worker_typeStr;
        this.mCrcBool = crcBool;
        this.mIdStr = idStr;
        this.mNameStr = nameStr;
        this.mInventoryIdStr = inventoryIdStr;
        this.mIs_index_important = isIndexImportant;
        this.mIsSelectListener = isSelectListener;
        workerTypes(worker_typeStr);
        setData();
    }

    /**
     * Short constructor: no worker type or crc flag, so all rows stay visible and the plain
     * endpoints are used.
     */
    public PopWinDoneListsSelectToDay(Context context, String idStr, String nameStr, String inventoryIdStr, boolean isIndexImportant, IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        this.mIdStr = idStr;
        this.mNameStr = nameStr;
        this.mInventoryIdStr = inventoryIdStr;
        this.mIs_index_important = isIndexImportant;
        this.mIsSelectListener = isSelectListener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_done_lists_select_today);

        tv_text1=view.findViewById(R.id.tv_text1);
        tv_close = view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        v_line1 = view.findViewById(R.id.v_line1);
        v_line2 = view.findViewById(R.id.v_line2);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);

        return view;
    }

    /**
     * Types "2", "4", "3" and "6" hide the move-to row tv1 together with its divider v_line1. Any
     * other value, including "1" and "5", leaves every row shown. The type is compared with equals
     * on itself, so a null type throws here.
     */
    private void workerTypes(String worker_type) {
        if (worker_type.equals("1")){

        }
        if (worker_type.equals("2")||worker_type.equals("4")){
            tv1.setVisibility(View.GONE);
            v_line1.setVisibility(View.GONE);
        }
        if (worker_type.equals("3")||worker_type.equals("6")) {
            tv1.setVisibility(View.GONE);
            v_line1.setVisibility(View.GONE);
        }
        if (worker_type.equals("5")) {

        }
    }

    /**
     * The tv2 label names the action a tap will take, so it shows the removing text for an
     * important item and the marking text otherwise.
     */
    private void setData() {
        if (mIs_index_important) {
            tv2.setText("移出重要");
        } else {
            tv2.setText("标为重要");
        }
    }

    /**
     * 移至今日
     */
    private void getDataToDayUpdate() {
        // With mCrcBool true the today2 endpoint is used, otherwise the plain today endpoint. Both
        // send only the item id, and any reply code other than "200" is ignored without feedback.
        if (mCrcBool) {
            HttpNet.work_event_update_url_today2_net(mContext, mIdStr, new NetListener() {
                @Override
                public void getRetCodeString(String code, String retString) {
                    if (code.equals("200")) {
                        if (mIsSelectListener != null) {
                            mIsSelectListener.getBoolType(true);
                        }
                    }
                }
            });
        } else {
            HttpNet.work_event_update_url_today_net(mContext, mIdStr, new NetListener() {
                @Override
                public void getRetCodeString(String code, String retString) {
                    if (code.equals("200")) {
                        if (mIsSelectListener != null) {
                            mIsSelectListener.getBoolType(true);
                        }
                    }
                }
            });
        }

    }

    /**
     * 标重要
     */

    public void getDataUpdate() {
        // Sends the opposite of the current flag: mIs_index_important true sends "0" and false
        // sends "1", so one tap toggles the item.
        if (mCrcBool) {

            // The crc endpoint takes the new flag as its third value, with empty strings in the
            // slots around it.
            HttpNet.work_event_cooperation_edit_sign_net(mContext, mIdStr, "", mIs_index_important ? "0" : "1", "", new NetListener() {
                @Override
                public void getRetCodeString(String code, String retString) {
                    if (code.equals("200")) {
                        if (mIsSelectListener != null) {
                            mIsSelectListener.getBoolType(true);
                        }
                    }
                }
            });
        } else {
            // This endpoint carries the flag in the fourth slot; the literal "null" string, empty
            // strings and a null fill its other slots.
            HttpNet.work_event_update_net(mContext, mIdStr, "null", "", (mIs_index_important ? "0" : "1"), "", "", "", null, new NetListener() {
                @Override
                public void getRetCodeString(String code, String retString) {
                    if (code.equals("200")) {
                        if (mIsSelectListener != null) {
                            mIsSelectListener.getBoolType(true);
                        }
                    }
                }
            });
        }
    }

    /**
     * 移至
     */

    private void showDonesListMovePop() {
        // The child popup gets the item id and its current list id. Whatever result it reports,
        // this forwards true to mIsSelectListener, even though this menu was already dismissed in
        // onClick.
        PopWinDoneListsMoveTo popWinDoneListsMoveTo = new PopWinDoneListsMoveTo(getContext(), mIdStr, mInventoryIdStr, new IsSelectListener() {
            @Override
            public void getBoolType(boolean isSelect) {
                if (mIsSelectListener != null) {
                    mIsSelectListener.getBoolType(true);
                }
            }
        });
        popWinDoneListsMoveTo.setOutSideDismiss(true);
        popWinDoneListsMoveTo.setPopupGravity(Gravity.BOTTOM);
        popWinDoneListsMoveTo.showPopupWindow();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }

    /**
     * Each handled view dismisses the menu before starting its action; taps on any other view do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
                dismiss();
                showDonesListMovePop();
                break;
            case R.id.tv2:
                //标重要
                dismiss();
                getDataUpdate();
                break;
            case R.id.tv3:
                //移至今日
                dismiss();
                getDataToDayUpdate();
                break;
            case R.id.tv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
