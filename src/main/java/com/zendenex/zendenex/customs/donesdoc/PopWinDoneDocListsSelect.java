/*
 * Bottom "more" popup for an entry in the collaboration document list, offering rename (tv0), move
 * (tv1), star toggle (tv2) and delete (tv3), plus a close button. The constructor stores its
 * arguments, then workerTypes hides actions by worker type and by entry type and settles which
 * star request to use. Then setData sets the star label, so the views from onCreateContentView
 * must exist before construction finishes. Star and delete go through HttpNet, and rename and
 * delete through secondary popups. Each successful outcome reports true to the IsSelectListener,
 * and move opens an activity keyed by the entry id.
 */
package com.zendenex.zendenex.customs.donesdoc;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocFileMoveActivity;
import com.zendenex.zendenex.customs.dones.PopWinDoneDel;
import com.zendenex.zendenex.customs.dones.PopWinDoneListsMoveTo;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

/**
 * 弹窗 / 文档协作列表MorePopupWindow
 */
public class PopWinDoneDocListsSelect extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;
    private View view;
    private TextView tv0, tv1, tv2, tv3;
    private View v_line0, v_line1, v_line2;
    private TextView tv_text1, tv_close;

    /**
     * Entry type: "10" hides starring and uses folder wording on delete, and "11" hides renaming.
     * The value is also passed to the rename popup.
     */
    private String mTypeStr = "11";
    private String mWorker_typeStr = "0";

    /**
     * Set from the constructor, then overridden by workerTypes for worker types "1" to "6". For
     * any other worker type, the caller's value decides which star request getDataUpdate sends.
     */
    private Boolean mCrcBool = false;

    private String mIdStr;
    private String mNameStr;
    private String mInventoryIdStr;
    private boolean mIs_index_important;

    //接口类
    private IsSelectListener mIsSelectListener;


    public PopWinDoneDocListsSelect(Context context, String typeStr, String worker_typeStr, Boolean crcBool,
                                    String idStr, String nameStr, String inventory_id, boolean is_index_important,
                                    IsSelectListener isSelectListener) {
        super(context);
        mContext = context;

        mTypeStr = typeStr;
        mWorker_typeStr = worker_typeStr;
        mCrcBool = crcBool;

        mIdStr = idStr;
        mNameStr = nameStr;
        mInventoryIdStr = inventory_id;

        mIs_index_important = is_index_important;

        mIsSelectListener = isSelectListener;

        //判断哪些字体内容不显示
        workerTypes(mWorker_typeStr);

        //加载数据
        setData();
    }

    @Override
    public View onCreateContentView() {
        //实例化 view 布局文件
        view = createPopupById(R.layout.popwin_done_doc_lists_select);
        //实例化 控件
        tv_text1 = (TextView) view.findViewById(R.id.tv_text1);

        //关闭按钮
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);

        //line line
        v_line0 = view.findViewById(R.id.v_line0);
        v_line1 = view.findViewById(R.id.v_line1);
        v_line2 = view.findViewById(R.id.v_line2);

        tv0 = (TextView) view.findViewById(R.id.tv0);
        tv0.setOnClickListener(this);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv1.setOnClickListener(this);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv2.setOnClickListener(this);
        tv3 = (TextView) view.findViewById(R.id.tv3);
        tv3.setOnClickListener(this);
        return view;
    }

    /**
     * 判断哪些字体内容不显示
     *
     * @param workerType
     */
    private void workerTypes(String workerType) {
        // workerType must be non-null. Worker types "2", "3", "4" and "6" hide move and delete
        // along with the separators v_line1 and v_line2, and force the cooperation star call. "1"
        // and "5" force the base call.
        if (workerType.equals("1") || workerType.equals("5")) {
            mCrcBool = false;
        }

        if (workerType.equals("2") || workerType.equals("4")) {
            tv1.setVisibility(View.GONE);
            v_line1.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            v_line2.setVisibility(View.GONE);
            mCrcBool = true;
        }

        if (workerType.equals("3") || workerType.equals("6")) {
            tv1.setVisibility(View.GONE);
            v_line1.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            v_line2.setVisibility(View.GONE);
            mCrcBool = true;
        }


        // These checks run after the worker-type checks and only hide views, so the two combine:
        // worker type "2" with entry type "10" leaves only rename visible.
        if (mTypeStr != null && mTypeStr.equals("10")) {
            tv2.setVisibility(View.GONE);
            v_line2.setVisibility(View.GONE);
        }
        if (mTypeStr != null && mTypeStr.equals("11")) {
            tv0.setVisibility(View.GONE);
            v_line0.setVisibility(View.GONE);
        }

    }

    /**
     * 加载数据
     */
    private void setData() {
        //标为星标
        if (mIs_index_important) {
            // Only the label changes here; a tap sends whichever request reverses the current
            // state.
            tv2.setText("移出星标");
        } else {
            tv2.setText("标为星标");
        }
    }


    /**
     * 显示弹窗 /文档夹重命名
     */
    private void showDonesDocNameEditPop() {
        // The rename popup receives the entry type, id and current name. On its callback, the
        // listener is called with true without a null check, and dismiss is called on this popup
        // again.
        PopWinDonesDocNameEdit popDonesNameEdit = new PopWinDonesDocNameEdit(getContext(), mTypeStr, mIdStr, mNameStr, new IsSelectListener() {

            @Override
            public void getBoolType(boolean flag) {
                mIsSelectListener.getBoolType(true);
                dismiss();
            }
        });
        //判断是否可以关闭
        popDonesNameEdit.setOutSideDismiss(true);
        //底部显示
        popDonesNameEdit.setPopupGravity(Gravity.BOTTOM);
        popDonesNameEdit.showPopupWindow();
    }


    /**
     * 网络请求 / 删除
     */
    private void getDataDel() {
        String type_str = "del";
        String a1 = "";
        String a2 = "";
        String callback = "";
        // A successful delete reports true; responses other than "200" trigger no callback.
        HttpNet.work_content_base_edit_net(mContext, type_str, a1, a2, callback, mIdStr, new NetListener() {
            @Override
            public void getRetCodeString(String code, String msg) {
                if (code.equals("200")) {
                    if (mIsSelectListener != null) {
                        mIsSelectListener.getBoolType(true);
                    }
                }
            }
        });

    }


    /**
     * 网络请求标星
     */
    public void getDataUpdate() {
        if (mCrcBool) {
            // A starred entry sends "0" and an unstarred one "1", so each tap flips the state on
            // the cooperation endpoint.
            HttpNet.doc_work_content_cooperation_edit_sign_net(mContext, mIdStr, mIs_index_important ? "0" : "1", new NetListener() {
                @Override
                public void getRetCodeString(String code, String msg) {
                    if (code.equals("200")) {
                        if (mIsSelectListener != null) {
                            mIsSelectListener.getBoolType(true);
                        }
                    }
                }
            });
        } else {
            // On the base edit endpoint the same flip is expressed as "cancel_star" or "star",
            // with the other string arguments empty.
            String type_str = mIs_index_important ? "cancel_star" : "star";
            String a1 = "";
            String a2 = "";
            String callback = "";
            HttpNet.work_content_base_edit_net(mContext, type_str, a1, a2, callback, mIdStr, new NetListener() {
                @Override
                public void getRetCodeString(String code, String msg) {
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
     * 显示弹窗 / 文档移动
     */
    private void showDonesListMovePop() {
        // Passes the entry id and the inventory id given to the constructor. The move popup's
        // callback forwards true to this popup's listener when one is set.
        PopWinDoneListsMoveTo popDonesLists = new PopWinDoneListsMoveTo(getContext(), mIdStr, mInventoryIdStr, new IsSelectListener() {

            @Override
            public void getBoolType(boolean flag) {
                if (mIsSelectListener != null) {
                    mIsSelectListener.getBoolType(true);
                }
            }
        });
        //判断是否可以关闭
        popDonesLists.setOutSideDismiss(true);
        //底部显示
        popDonesLists.setPopupGravity(Gravity.BOTTOM);
        popDonesLists.showPopupWindow();
    }


    /**
     * 显示弹窗 / 删除
     */
    private void showDonesListsDelPop() {
        String content = "";
        String confirm = "";
        // A folder entry (type "10") warns that all its subfolders and documents go with it.
        // Anything else, including a null type, gets the standard wording.
        if (mTypeStr != null && mTypeStr.equals("10")) {
            content = "该文件夹及其下所有子文件夹和文档都会被删除哦";
            confirm = "删除文件夹";
        } else {
            content = "删除后需要到官网上恢复哦";
            confirm = "确定删除";
        }
        PopWinDoneDel popWinDoneDel = new PopWinDoneDel(getContext(), mIdStr,
                content, confirm, new IsSelectListener() {

            @Override
            public void getBoolType(boolean flag) {
                // Confirming runs the delete request and calls dismiss on this popup, which the
                // tv3 tap has already dismissed before opening the confirmation.
                getDataDel();
                dismiss();
            }
        });
        //判断是否可以关闭
        popWinDoneDel.setOutSideDismiss(true);
        //底部显示
        popWinDoneDel.setPopupGravity(Gravity.BOTTOM);
        popWinDoneDel.showPopupWindow();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        //popupWindow 打开动画
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        //popupWindow 关闭动画
        return AnimationUtils.AnimationBottom_down_close();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each action dismisses this popup before it opens its follow-up screen or popup or
            // sends its request.
            case R.id.tv0:
                dismiss();
                showDonesDocNameEditPop();
                break;
            case R.id.tv1:
                dismiss();
                //移动到
                Intent intent = new Intent(mContext, NewDoneDocFileMoveActivity.class);
                // The move screen receives the entry id under "qcidStr".
                intent.putExtra("qcidStr", mIdStr);
                mContext.startActivity(intent);
                break;
            case R.id.tv2:
                dismiss();
                getDataUpdate();
                break;
            case R.id.tv3:
                dismiss();
                showDonesListsDelPop();
                break;
            case R.id.tv_close:
                dismiss();
            default:
                break;
        }
    }


}
