/*
 * Bottom-sheet menu for a whole list that offers rename and delete. Either choice dismisses this
 * menu and opens a follow-up popup for the same list id. The rename popup's callback forwards true
 * to the caller's IsSelectListener. The delete confirmation fires a delete request that reports
 * true only on a "200" reply. These callbacks run after this menu has been dismissed and still use
 * its fields and listener.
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

public class PopWinDoneSelect extends CompatPopupWindow implements View.OnClickListener {


    private View view;
    private Context mContext;
    private TextView tv1;
    private TextView tv2;
    private TextView tv_close;
    private TextView tv_text1;


    private String mIdStr;
    /**
     * The current list name, handed to the rename popup.
     */
    private String mNameStr;
    private IsSelectListener mIsSelectListener;

    public PopWinDoneSelect(Context context, String idStr, String nameStr, IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        this.mIdStr = idStr;
        this.mNameStr = nameStr;
        this.mIsSelectListener = isSelectListener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_done_select);
        tv_text1=view.findViewById(R.id.tv_text1);
        tv_close = view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        return view;
    }

    private void setData() {
    }

    /**
     * Deletes the list by id and calls the listener only on a "200" reply. There is no null check
     * here, so a listener must be passed to the constructor.
     */
    private void getDataDel() {
        HttpNet.work_event_group_delete_net(mContext, mIdStr, new NetListener() {
            @Override
            public void getRetCodeString(String code, String retString) {
                if (code.equals("200")) {
                    mIsSelectListener.getBoolType(true);
                }
            }
        });
    }

    /**
     * 重命名清单
     */
    private void showDonesNameEditPop() {
        // Any result from the rename popup counts as success: true is forwarded, and dismiss is
        // called again on this already dismissed menu.
        PopWinDonesNameEdit popWinDonesNameEdit = new PopWinDonesNameEdit(getContext(), mIdStr, mNameStr, new IsSelectListener() {
            @Override
            public void getBoolType(boolean isSelect) {
                mIsSelectListener.getBoolType(true);
                dismiss();
            }
        });
        popWinDonesNameEdit.setOutSideDismiss(true);
        popWinDonesNameEdit.setPopupGravity(Gravity.BOTTOM);
        popWinDonesNameEdit.showPopupWindow();
    }

    /**
     * 删除清单
     */
    private void showDonesDelPop() {
        // The confirm callback starts the delete request and dismisses without waiting for the
        // reply.
        PopWinDoneDel popWinDoneDel = new PopWinDoneDel(getContext(), mIdStr, "确认删除此清单？删除后事件将归入待办清单", "删除清单", new IsSelectListener() {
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
        // tv1 opens rename and tv2 opens delete confirmation; both close this menu before the next
        // popup appears.
        switch (v.getId()) {
            case R.id.tv1:
                dismiss();
                showDonesNameEditPop();
                break;
            case R.id.tv2:
                dismiss();
                showDonesDelPop();
                break;
            case R.id.tv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
