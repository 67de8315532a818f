/*
 * Shows one level of a region list and drives a drill-down through it. Tapping a region below
 * level 3 opens a new MyAccountSelectAddressActivity1 for that region's children. A level-3
 * region, or one of a few special entries, instead ends the walk: it opens MyAccountMoveActivity
 * with the chosen address and finishes the current screen. The names picked so far travel between
 * screens in the "name" extra and are held here in name. Drill-down screens are not finished, so
 * earlier levels stay on the back stack. The Context must be an Activity, because the leaf
 * branches cast it to call finish().
 */
package com.zendenex.zendenex.adapters.myadapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountMoveActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountSelectAddressActivity1;
import com.zendenex.zendenex.beans.mybeans.AllAddressListBean;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import java.util.List;

public class SelectAddressListAdapter1 extends RecyclerView.Adapter<SelectAddressListAdapter1.ViewHolder> {

    private Context mContext;
    private List<AllAddressListBean.DataBean> mList;
    /**
     * Path of names from earlier levels, built as name + "-" + entry; when the first screen passes
     * an empty path it reads like "-A-B".
     */
    private String name ="";

    public SelectAddressListAdapter1(Context mContext, List<AllAddressListBean.DataBean> mList,String name) {
        this.mContext = mContext;
        this.mList = mList;
        this.name = name;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_select_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AllAddressListBean.DataBean infoBean = mList.get(position);
        // The arrow shows only when a tap would open a deeper level: levelType below 3, and not
        // one of the fid/id values that the click handler treats as having no children.
        if(infoBean.getLevelType() < 3){
            if (infoBean.getFid() == 5 || infoBean.getId() == 710000 || infoBean.getId() == 810000 || infoBean.getId() == 820000) {
                //香港、澳门、台湾
                holder.img_go.setVisibility(View.INVISIBLE);
            } else {
                holder.img_go.setVisibility(View.VISIBLE);
            }
        } else {
            holder.img_go.setVisibility(View.INVISIBLE);
        }

        holder.tv_text.setText(infoBean.getName());

        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ButtonUtils.isFastClick()){
                    //判断是否有子类
                    if (infoBean.getFid() == 5 || infoBean.getId() == 710000 || infoBean.getId() == 810000
                            || infoBean.getId() == 820000){
                        ToastUtils.showLong("返回数据");
                        Intent intent = new Intent(mContext, MyAccountMoveActivity.class);
                        intent.putExtra("tv_address",infoBean.getName());
                        mContext.startActivity(intent);
                        ((Activity)mContext).finish();
                    } else {
                        if(infoBean.getLevelType() < 3){
                            //继续转到新的界面
                            Intent intent = new Intent(mContext, MyAccountSelectAddressActivity1.class);
                            // fid carries the tapped entry's id as a string so the next screen
                            // lists that region's children, and the path grows by "-" plus this
                            // entry's name.
                            intent.putExtra("fid",""+infoBean.getId());
                            intent.putExtra("name",name+"-"+infoBean.getName());
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.showLong("返回数据");
                            Intent intent = new Intent(mContext, MyAccountMoveActivity.class);
                            // Example: with name "-A-B" and a level-3 entry C, substring(1) drops
                            // the leading "-" and the result is "A-B-C". The special-entry branch
                            // above sends only the entry's own name, not the path.
                            intent.putExtra("tv_address",name.substring(1,name.length())+"-"+infoBean.getName());
                            mContext.startActivity(intent);
                            ((Activity)mContext).finish();
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout allLayout;
        private TextView tv_text;
        private ImageView img_go;

        public ViewHolder(View view) {
            super(view);
            allLayout = (LinearLayout) view.findViewById(R.id.allLayout);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
            img_go = (ImageView) view.findViewById(R.id.img_go);
        }
    }
}
