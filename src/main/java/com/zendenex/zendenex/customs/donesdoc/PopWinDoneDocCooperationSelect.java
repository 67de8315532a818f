/*
 * Bottom popup that lists selectable entries in a SwipeRecyclerView and reports the tapped row's
 * position to an IsSelectTypeListener. Each constructor stores its arguments and then calls
 * setData, which builds a PopDocCooperationSelectAdapter from them and attaches it to
 * recyclerView. So onCreateContentView must already have inflated the layout and assigned
 * recyclerView by then. Tapping a row or the close text dismisses the popup, but only a row tap
 * notifies the listener.
 */
package com.zendenex.zendenex.customs.donesdoc;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.newdonedocadapters.PopDocCooperationSelectAdapter;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneCooperationInvitationBean2;
import com.zendenex.zendenex.interfaces.IsSelectTypeListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDoneDocCooperationSelect extends CompatPopupWindow implements View.OnClickListener {

    private Context mContext;
    private View view;
    private SwipeRecyclerView recyclerView;
    private TextView tv_close;

    private String mTypeStr = "1";
    private List<?> mAuthTypeList = new ArrayList<>();
    private int mOwnerInt = 0;
    private String mTypeNameStr = "";

    //接口类
    private IsSelectTypeListener mIsSelectTypeListener;
    private List<?> mList = new ArrayList<>();
    private List<NewDoneCooperationInvitationBean2.DataBeanXX.AuthTypeBean> mList2 = new ArrayList<>();

    public PopWinDoneDocCooperationSelect(Context context, String type_str, List<?> authTypeList, int owner_int, String typeName_str, IsSelectTypeListener isSelectTypeListener) {
        super(context);
        mContext = context;

        mTypeStr = type_str;
        mAuthTypeList = authTypeList;
        mOwnerInt = owner_int;
        mTypeNameStr = typeName_str;
        mIsSelectTypeListener = isSelectTypeListener;
        //加载数据
        setData();
    }

    /**
     * This shorter constructor leaves mOwnerInt at 0 and mTypeNameStr at the empty string, and the
     * adapter receives those defaults.
     */
    public PopWinDoneDocCooperationSelect(Context context,String type_str, List<?> authTypeList,IsSelectTypeListener isSelectTypeListener) {
        super(context);
        mContext = context;
        mTypeStr = type_str;
        mAuthTypeList = authTypeList;
        mIsSelectTypeListener = isSelectTypeListener;
        //加载数据
        setData();
    }


    @Override
    public View onCreateContentView() {
        //实例化 view 布局文件
        view = createPopupById(R.layout.popwin_done_cooperation_select);
        //实例化 控件
        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.rv_main);

        //实际话swipe
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Dragging and swiping are both turned off, so the list works only as a tap-to-pick menu.
        recyclerView.setLongPressDragEnabled(false);// 长按拖拽，默认关闭。
        recyclerView.setItemViewSwipeEnabled(false);
        tv_close = (TextView) view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(this);

        //item点击事件
        recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                // The zero-based adapter position is the only value passed back. The listener is
                // called without a null check, so callers must supply one.
                mIsSelectTypeListener.getIntType(position);
                dismiss();
            }
        });
        return view;
    }

    /**
     * 加载数据
     */
    private void setData() {
        // The last adapter argument is null. The adapter gets the caller's list object as passed
        // in, because this class makes no copy.
        PopDocCooperationSelectAdapter adapter = new PopDocCooperationSelectAdapter(mContext, mTypeStr, mAuthTypeList, mOwnerInt, mTypeNameStr, null);
        recyclerView.setAdapter(adapter);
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
        // Only tv_close is registered with this listener, so every other id falls through to the
        // default branch.
        switch (view.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            default:
                break;

        }

    }
}
