/*
 * Smaller action sheet for an event on the completion page, offering move to another list, toggle
 * important, or delete. Either constructor stores the event fields, hides rows by worker type and
 * crcBool, and sets the important label. onClick closes the sheet before starting the chosen
 * action. The requests and follow-up popups report true to mIsSelectListener on success, and a
 * failed reply reports nothing. The important flag is read once, so the toggle always sends its
 * opposite.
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

/**
 * 完成页面清单选择
 */
public class PopWinDoneListsSelect extends CompatPopupWindow implements View.OnClickListener {

    private View view, v_line1, v_line2;
    private TextView tv_text1, tv_close, tv1, tv2, tv3;
    private String mWorker_typeStr = "0";
    private Context mContext;
    private String mIdStr, mNameStr, mInventoryIdStr;
    /**
     * Stored boxed, but unboxed when passed to workerTypes and when tested in getDataUpdate.
     */
    private Boolean mCrcBool = false;
    private boolean mIs_index_important;
    private IsSelectListener mIsSelectListener;

    /**
     * Chosen when the caller passes a Boolean object; a null crcBool throws when it is unboxed for
     * workerTypes. A plain boolean argument selects the other constructor, which does the same
     * work.
     */
    public PopWinDoneListsSelect(Context context, String worker_typeStr, Boolean crcBool,
                                 String idStr, String nameStr,
                                 String inventory_id, boolean is_index_important,
                                 IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        this.mWorker_typeStr = worker_typeStr;
        this.mCrcBool = crcBool;
        this.mIdStr = idStr;
        this.mNameStr = nameStr;
        this.mInventoryIdStr = inventory_id;
        this.mIs_index_important = is_index_important;
        mIsSelectListener = isSelectListener;
        // Both calls touch the views, so onCreateContentView must already have bound them during
        // super(context).
        workerTypes(mWorker_typeStr, mCrcBool);
        setData();
    }
    public PopWinDoneListsSelect(Context context, String worker_typeStr,
                                 boolean crcBool, String idStr,String nameStr,
                                 String inventory_id,boolean is_index_important,
                                 IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        this.mWorker_typeStr = worker_typeStr;
        this.mCrcBool = crcBool;
        this.mIdStr = idStr;
        this.mNameStr = nameStr;
        this.mInventoryIdStr = inventory_id;
        this.mIs_index_important = is_index_important;
        mIsSelectListener = isSelectListener;
        workerTypes(mWorker_typeStr, mCrcBool);
        setData();
    }
    @Override
    public View onCreateContentView() {
        // Binds the title, the close text, two dividers and three action rows; the close text and
        // every action row route to onClick.
        view = createPopupById(R.layout.popwin_done_lists_select);
        tv_text1 = view.findViewById(R.id.tv_text1);
        tv_close = view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        v_line1 = view.findViewById(R.id.v_line1);
        v_line2 = view.findViewById(R.id.v_line2);
        tv1 = view.findViewById(R.id.tv1);
        tv1.setOnClickListener(this);
        tv2 = view.findViewById(R.id.tv2);
        tv2.setOnClickListener(this);
        tv3 = view.findViewById(R.id.tv3);
        tv3.setOnClickListener(this);

        return view;
    }

    /**
     * Types "2", "3", "4" and "6" hide the move row and its divider. crcBool hides the delete row
     * and its divider, so delete is offered only when crcBool is false.
     */
    private void workerTypes(String type, boolean crcBool) {
        if (type.equals("1")) {
        } else if (type.equals("5")) {
        }
        if (type.equals("2") || type.equals("4")) {
            tv1.setVisibility(View.GONE);
            v_line1.setVisibility(View.GONE);
        }
        if (type.equals("3") || type.equals("6")) {
            tv1.setVisibility(View.GONE);
            v_line1.setVisibility(View.GONE);
        }
        if(crcBool){
            v_line2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
        }
    }

    private void setData() {
        // The label names the action the tap will take: remove from important if the event is
        // flagged, mark as important if not.
        if(mIs_index_important){
            tv2.setText("移出重要");
        }else {
            tv2.setText("标为重要");
        }
    }

    //*****************************网络请求区******************************//
    //删除事件
    private void getDataDel() {
        // Reports true on a "200" reply, unlike the info sheet's delete, which reports false.
        HttpNet.work_event_del_net(mContext, mIdStr, new NetListener() {
            @Override
            public void getRetCodeString(String code, String data) {
                if (code.equals("200")) {
                    if(mIsSelectListener!=null){
                        mIsSelectListener.getBoolType(true);
                    }

                }
            }
        });
    }

    //修改
    public void getDataUpdate() {
        if(mCrcBool){
            // The important value goes in the second flag position; e.g. when mIs_index_important
            // is true the request sends "0".
            HttpNet.work_event_cooperation_edit_sign_net(mContext,
                    mIdStr,
                    "",
                    mIs_index_important ? "0" : "1",
                    "",
                    new NetListener() {
                        @Override
                        public void getRetCodeString(String code, String data) {
                            if (code.equals("200")) {
                                if(mIsSelectListener!=null){
                                    mIsSelectListener.getBoolType(true);
                                }
                            }
                        }
                    });
        }else {
            // The third argument is the text "null", which leaves the deadline alone.
            HttpNet.work_event_update_net(mContext, mIdStr, "null",
                    "", mIs_index_important ? "0" : "1", "",
                    "", "", null,
                    new NetListener() {
                        @Override
                        public void getRetCodeString(String code, String data) {
                            if (code.equals("200")) {
                                if(mIsSelectListener!=null){
                                    mIsSelectListener.getBoolType(true);
                                }
                            }
                        }
                    });
        }

    }
    //事件修改移至其它清单
    private void showDonesListMovePop() {
        // Any result from the move popup is forwarded as true, whatever boolean it carries.
        PopWinDoneListsMoveTo popWinDoneListsMoveTo = new PopWinDoneListsMoveTo(getContext(), mIdStr,
                mInventoryIdStr, new IsSelectListener() {
            @Override
            public void getBoolType(boolean bool) {
                if(mIsSelectListener!=null){
                    mIsSelectListener.getBoolType(true);
                }
            }
        });
        popWinDoneListsMoveTo.setOutSideDismiss(true);
        popWinDoneListsMoveTo.setPopupGravity(Gravity.BOTTOM);
        popWinDoneListsMoveTo.showPopupWindow();
    }

    private void showDonesListsDelPop() {
        // Confirming runs getDataDel whatever boolean the confirm popup passes, then dismisses
        // this sheet.
        PopWinDoneDel popWinDoneDel = new PopWinDoneDel(getContext(), mIdStr,
                "确认删除此事件？删除后不可恢复哦~",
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
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }

    @Override
    public void onClick(View v) {
        // Every action row closes the sheet before acting; tv_close only closes it.
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv1:
                dismiss();
                showDonesListMovePop();
                break;
            case R.id.tv2:
                dismiss();
                getDataUpdate();
                break;
            case R.id.tv3:
                dismiss();
                showDonesListsDelPop();
                break;
        }
    }

}
