/*
 * Popup that shows a single-column list built from the non-empty group strings, passed to the
 * adapter together with the nested group bean lists. getData runs from the constructor and uses
 * mRvMain, so onCreateContentView must already have run during super(mContext). The list is built
 * once per instance. The close icon, the title, or any touch on the outer layout dismisses it.
 */
package com.zendenex.zendenex.customs.tools.brandpond;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ToolsBrandPondInfoGroupListItemAdapter;
import com.zendenex.zendenex.beans.discoverbeans.TrademarkInfoBean2;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinGroup extends CompatPopupWindow implements View.OnClickListener {
    private Context mContext;
    private View view;
    private RecyclerView mRvMain;
    private LinearLayout layout_pop_all;
    private TextView tv_title;
    private ImageView img_close;
    PopSelectListener th_popSelectListener=null;
    /**
     * Filtered copy of mLists; the constructor argument itself is left unchanged.
     */
    private List<String> mlist=new ArrayList<>();
    private List<String> mLists;
    private List<List<TrademarkInfoBean2.DataBean.TmInfoBean.TmGroupListBean>> mTmGroupListBeanList;
    public PopWinGroup(Context mContext,List<String> mLists,List<List<TrademarkInfoBean2.DataBean.TmInfoBean.TmGroupListBean>> mTmGroupListBeanList) {
        super(mContext);
        this.mContext=mContext;
        this.mLists=mLists;
        this.mTmGroupListBeanList=mTmGroupListBeanList;
        // Called once here, so the content is fixed for the life of this popup and is not rebuilt
        // when it is shown again.
        getData();
    }
    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_group_list);
        mRvMain =  view.findViewById(R.id.rv_main);
        layout_pop_all=view.findViewById(R.id.layout_pop_all);
        tv_title=view.findViewById(R.id.tv_title);
        img_close=view.findViewById(R.id.img_close);
        tv_title.setOnClickListener(this);
        img_close.setOnClickListener(this);
        // Any touch event on the outer layout dismisses. Returning false leaves the event
        // unconsumed, so the view's normal handling still runs.
        layout_pop_all.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        return view;
    }
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationBottom_Up_start();
    }
    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }
    private void getData() {
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,1,GridLayoutManager.VERTICAL,false);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        mRvMain.setLayoutManager(layoutManager);
        // Null and empty entries are dropped, so ["01", "", null, "05"] becomes ["01", "05"].
        for (int i = 0; i < mLists.size(); i++) {
            if (mLists.get(i)!=null&&!mLists.get(i).equals("")){
                mlist.add(mLists.get(i));
            }
        }
        ToolsBrandPondInfoGroupListItemAdapter adapter=new ToolsBrandPondInfoGroupListItemAdapter(mContext, mlist, mTmGroupListBeanList);
        mRvMain.setAdapter(adapter);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The close icon and the title fall through to the same dismiss.
            case R.id.img_close:
            case R.id.tv_title:
                dismiss();
                break;
            default:
                break;
        }
    }

}
