/*
 * Bottom popup of actions for one document: it shows the name and a creator and creation-time
 * line, and offers move (tv1), star toggle (tv2), delete (tv3) and collaboration invite (tv4). The
 * constructor stores its arguments, runs workerTypes to hide actions and choose the star request,
 * then runs setData to fill the texts. So the views from onCreateContentView must exist before
 * construction finishes. Star and delete send requests through HttpNet and, on code "200", report
 * back through IsSelectListener. Move and invite start activities keyed by the document id.
 */
package com.zendenex.zendenex.customs.donesdoc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocCooperationInvitationActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocFileMoveActivity;
import com.zendenex.zendenex.customs.dones.PopWinDoneDel;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDoneDocListsInfoSelect extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;
    private View view;
    private TextView tv1, tv2, tv3, tv4;
    private TextView tv_text1, tv_name_date;

    private String mWorker_typeStr = "0";
    private String mCreatorNameStr;
    private String mCreateTimeStr;
    private String mIdStr;
    private String mNameStr;
    private boolean mIsIndex_important;

    /**
     * Selects the request getDataUpdate sends: true uses the cooperation sign call, false the base
     * edit call. Only workerTypes changes it.
     */
    private Boolean mCrcBool = false;

    //接口类
    private IsSelectListener mIsSelectListener;

    public PopWinDoneDocListsInfoSelect(Context context, String creatorName, String createTime, String workerType,
                                        String id, String name, String isIndex, IsSelectListener isSelectListener) {
        super(context);
        mContext = context;

        mCreatorNameStr = creatorName;
        mCreateTimeStr = createTime;

        mWorker_typeStr = workerType;
        mIdStr = id;
        mNameStr = name;
        // Only the exact string "1" marks the document as starred; null, "0" or any other value
        // counts as not starred.
        if (isIndex != null && isIndex.equals("1")) {
            mIsIndex_important = true;
        } else {
            mIsIndex_important = false;
        }
        mIsSelectListener = isSelectListener;

        //判断哪些字体内容不显示
        workerTypes(mWorker_typeStr);

        //加载数据
        setData();
    }

    @Override
    public View onCreateContentView() {
        //实例化 view 布局文件
        view = createPopupById(R.layout.popwin_done_doc_lists_info_select);
        //实例化 控件
        tv_text1 = (TextView) view.findViewById(R.id.tv_text1);
        // setData fills this with a space, the creator name, two spaces, 创建于 and the time; creator
        // "A" and time "T" show " A  创建于T".
        tv_name_date = (TextView) view.findViewById(R.id.tv_name_date);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv1.setOnClickListener(this);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tv2.setOnClickListener(this);
        tv3 = (TextView) view.findViewById(R.id.tv3);
        tv3.setOnClickListener(this);
        tv4 = (TextView) view.findViewById(R.id.tv4);
        tv4.setOnClickListener(this);
        return view;
    }

    /**
     * 判断哪些字体内容不显示
     *
     * @param workerType
     */
    private void workerTypes(String workerType) {
        // workerType must be non-null because equals is called on it. Values "2", "3", "4" and "6"
        // hide move and delete and switch starring to the cooperation call. "1" and "5" keep the
        // false default, and any other value, such as "0", leaves every action visible with
        // mCrcBool false.
        if (workerType.equals("1") || workerType.equals("5")) {
            mCrcBool = false;
        }

        if (workerType.equals("2") || workerType.equals("4")) {
            tv1.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            mCrcBool = true;
        }

        if (workerType.equals("3") || workerType.equals("6")) {
            tv1.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            mCrcBool = true;
        }
    }

    /**
     * 加载数据
     */
    private void setData() {
        //标题文字
        tv_text1.setText(mNameStr);
        //创建于 日期
        tv_name_date.setText(" " + mCreatorNameStr + "  创建于" + mCreateTimeStr);
        //标为星标
        if (mIsIndex_important) {
            // The label and icon name the action a tap will take. A starred document offers
            // removal with the star_false_false icon; an unstarred one offers starring with the
            // yellow icon.
            tv2.setText("   移出星标");
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.star_false_false);
            // setCompoundDrawables draws at the drawable's own bounds, so they are set to its
            // minimum size first; without bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv2.setCompoundDrawables(drawable, null, null, null);
        } else {
            tv2.setText("   标为星标");
            Drawable drawable= mContext.getResources().getDrawable(R.drawable.star_false_yello);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv2.setCompoundDrawables(drawable, null, null, null);
        }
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
            case R.id.tv1:
                // This action, like star and delete, dismisses the popup first. The move screen
                // receives the document id under the "qcidStr" extra.
                dismiss();
                //移动到
                Intent intent = new Intent(mContext, NewDoneDocFileMoveActivity.class);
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
            // The invite path leaves this popup open while the activity starts, and passes both
            // the name and the id.
            case R.id.tv4:
                //协作邀请
                Intent intent2 = new Intent(mContext, NewDoneDocCooperationInvitationActivity.class);
                intent2.putExtra("nameStr", mNameStr);
                intent2.putExtra("qcidStr", mIdStr);
                mContext.startActivity(intent2);
                break;
            default:
                break;
        }
    }

    /**
     * 网络请求 / 删除
     */
    private void getDataDel() {
        // Only the action type "del" and the document id carry data; the other three string
        // arguments are sent empty.
        String type_str = "del";
        String a1 = "";
        String a2 = "";
        String callback = "";
        HttpNet.work_content_base_edit_net(mContext, type_str, a1, a2, callback, mIdStr, new NetListener() {
            @Override
            public void getRetCodeString(String code, String msg) {
                if (code.equals("200")) {
                    if (mIsSelectListener != null) {
                        // A successful delete reports false, while a successful star change
                        // reports true. Any code other than "200" produces no callback.
                        mIsSelectListener.getBoolType(false);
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
            //网络请求
            HttpNet.doc_work_content_cooperation_edit_sign_net(mContext, mIdStr, mIsIndex_important ? "0" : "1", new NetListener() {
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
            // The base edit call flips the state by action name: starred becomes "cancel_star",
            // unstarred "star".
            String type_str = mIsIndex_important ? "cancel_star" : "star";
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
     * 显示弹窗 / 删除
     */
    private void showDonesListsDelPop() {
        // Confirmation popup with fixed document wording. Its callback runs the delete request and
        // then calls dismiss on this popup, which the tv3 tap has already dismissed.
        PopWinDoneDel popWinDoneDel = new PopWinDoneDel(getContext(), mIdStr,
                "删除后需要到官网上恢复哦", "确定删除", new IsSelectListener() {

            @Override
            public void getBoolType(boolean flag) {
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




}
