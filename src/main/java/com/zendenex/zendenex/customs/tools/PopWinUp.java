/*
 * Popup that, each time it is shown, requests a class list over the network and lays it out as a
 * three-column grid that fades in. onCreateContentView finds the list, background and "all" views,
 * and onShowing then calls getData, which needs those views to exist. A successful reply is parsed
 * into mlist and handed to an adapter. The adapter's selection callback looks up the item's icon
 * glyph, reports its id, name and icon string to the listener, and closes the popup. The "all"
 * text reports a fixed choice instead, and the background only closes.
 */
package com.zendenex.zendenex.customs.tools;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ToolsPopItemAdapter;
import com.zendenex.zendenex.beans.IconFortBean;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.ClassListBean;
import com.zendenex.zendenex.customs.MaxHeightRecyclerView;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;
import com.zendenex.zendenex.interfaces.PopSelectTwoListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinUp extends CompatPopupWindow implements View.OnClickListener {
    private Context mContext;
    private View view;
    private String mTextStr;
    private MaxHeightRecyclerView mRvMain;
    private LinearLayout layout_bg;
    private TextView tv_all;
    /**
     * Replaced by the parsed server list on each successful load, and the selection callback
     * indexes into it by the position it receives.
     */
    private List<ClassListBean.DataBean>  mlist=new ArrayList<>();
    /**
     * May be null, so every report to it is guarded and the popup still dismisses without it.
     */
    private PopSelectTwoListener th_PopSelectTwoListener=null;
    /**
     * Kept as a field so the network callback can start the fade that getData attached to the
     * grid.
     */
    private AlphaAnimation alphaAnimation;
    public PopWinUp(Context mContext,String mTextStr,PopSelectTwoListener th_PopSelectTwoListener) {
        super(mContext);
        this.mContext=mContext;
        this.mTextStr=mTextStr;
        this.th_PopSelectTwoListener=th_PopSelectTwoListener;
        ClassicsHeader classicsHeader=new ClassicsHeader(mContext);
        ClassicsFooter classicsFooter = new ClassicsFooter(mContext);
    }
    @Override
    public View onCreateContentView() {
        // The views found here are used by getData, so this must have run before onShowing
        // triggers a load.
        view = createPopupById(R.layout.popwin_up_list);
        mRvMain = view.findViewById(R.id.rv_main);
        layout_bg=view.findViewById(R.id.layout_bg);
        tv_all=view.findViewById(R.id.tv_all);
        layout_bg.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        return view;
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationUp_down_start();
    }
    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationUp_up_close();
    }
    @Override
    public void onShowing() {
        super.onShowing();
        // Loading here rather than in the constructor refetches and rebuilds the grid on every
        // show.
        getData();
    }
    @Override
    public void onDismiss() {
        super.onDismiss();
    }
    private void getData() {
        // Three columns, scrolling vertically, so items fill rows of three.
        GridLayoutManager layoutManager=new GridLayoutManager(mContext,3,GridLayoutManager.VERTICAL,false);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        mRvMain.setLayoutManager(layoutManager);
        // Fades from fully transparent to opaque over 800 ms. fillAfter keeps the final opacity,
        // and the fade is only started once data arrives.
        alphaAnimation= new AlphaAnimation(0,1);
        alphaAnimation.setDuration(800);
        alphaAnimation.setFillAfter(true);
        mRvMain.setAnimation(alphaAnimation);
        HttpNet.tm_class_list_net(mContext, new NetListener() {
            @Override
            public void getRetCodeString(String RetCodeStr, String RetDataStr) {
                // Any other return code leaves the grid as it was, with no adapter set on a first
                // failed load.
                if (RetCodeStr.equals("200")){
                    alphaAnimation.start();
                    ClassListBean classListBean=new Gson().fromJson(RetDataStr,ClassListBean.class);
                    mlist=classListBean.getData();
                    // The adapter reports a tapped item's position as a string, which is parsed
                    // back with Integer.valueOf to index mlist.
                    ToolsPopItemAdapter adapter=new ToolsPopItemAdapter(mContext, mlist, mTextStr, new PopSelectCancelListener() {
                        @Override
                        public void getSelectCancelInfo(String postion) {
                            // Stays empty when no glyph name matches the item's icon_check. On a
                            // match it becomes a hex character reference, e.g. unicode "e6a1"
                            // gives "&#xe6a1;".
                            String icon_str="";
                            // The glyph table is parsed again from the static JSON string on every
                            // selection.
                            IconFortBean iconFortBean = new Gson().fromJson(IconFortBean.iconFortJsonStr, IconFortBean.class);
                            if (iconFortBean!=null){
                                for (int i=0;i<iconFortBean.getGlyphs().size();i++){
                                    // A linear search for the first glyph whose name equals the
                                    // item's icon_check; the break keeps that first match.
                                    if (mlist.get(Integer.valueOf(postion)).getIcon_check().equals(iconFortBean.getGlyphs().get(i).getName())){
                                        icon_str="&#x"+iconFortBean.getGlyphs().get(i).getUnicode()+";";
                                        break;
                                    }
                                }
                            }
                            if (th_PopSelectTwoListener!=null){
                                // The id is turned into a string by concatenation, so an id of 12
                                // is sent as "12".
                                th_PopSelectTwoListener.getSelectInfoThree(""+mlist.get(Integer.valueOf(postion)).getId(),mlist.get(Integer.valueOf(postion)).getName(),icon_str);
                            }
                            dismiss();
                        }
                    });
                    mRvMain.setAdapter(adapter);
                }
            }
        });

    }
    @Override
    public void onClick(View view) {
         switch (view.getId()){
             case R.id.layout_bg:
                 dismiss();
                 break;
             case R.id.tv_all:
                 if (th_PopSelectTwoListener!=null){
                     // "-1" stands for no specific class, paired with a fixed label and an empty
                     // icon string.
                     th_PopSelectTwoListener.getSelectInfoThree("-1","全部分类","");
                 }
                 dismiss();
                 break;
            default:
                 break;

         }
    }

}
