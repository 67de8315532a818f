/*
 * Binds a list of website records into a RecyclerView, showing a name, a home URL, an ICP licence,
 * its audit time, and one text line per domain. onCreateViewHolder inflates item_web_list_item,
 * and onBindViewHolder fills a holder per position, rebuilding the domain lines each time. Every
 * row is clickable and opens MyWebViewActivity on the row's jump value with the title 网站. Unlike
 * the brand and shareholder adapters, no "0" id disables the click.
 */
package com.zendenex.zendenex.adapters.discoveradapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.next.easynavigation.utils.NavigationUtil;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.MyWebViewActivity;
import com.zendenex.zendenex.beans.discoverbeans.TwoWebListBean;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.util.List;

public class TwoWebItemAdapter extends RecyclerView.Adapter<TwoWebItemAdapter.ViewHolder>{

    private Context mContext;
    private List<TwoWebListBean.DataBean.HandleDataBean> th_mList;
    private PopSelectCancelListener th_popSelectCancelListener;

    public TwoWebItemAdapter(Context context, List<TwoWebListBean.DataBean.HandleDataBean> mList, PopSelectCancelListener popSelectCancelListener){
        mContext=context;
        th_mList=mList;
        th_popSelectCancelListener=popSelectCancelListener;
    }

    /*自定义一个ViewHolder，继承自RecyclerView的ViewHolder*/
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * layout_all is the whole row and takes the click; layout_domains holds the generated
         * domain lines.
         */
        private LinearLayout layout_all,layout_domains;
        private TextView tv_name,tv_web,tv1,tv2;
        private ImageView img_go;
        public ViewHolder(View view) {
            super(view);
            layout_all=view.findViewById(R.id.layout_all);
            tv_name=view.findViewById(R.id.tv_name);
            tv_web=view.findViewById(R.id.tv_web);
            img_go=view.findViewById(R.id.img_go);
            tv1=view.findViewById(R.id.tv1);
            tv2=view.findViewById(R.id.tv2);
            layout_domains=view.findViewById(R.id.layout_domains);
        }
    }
    /*创建ViewHolder*/
    @Override
    public TwoWebItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_web_list_item, parent, false);
        TwoWebItemAdapter.ViewHolder holder = new TwoWebItemAdapter.ViewHolder(view);
        return holder;
    }

    /*绑定ViewHolder*/
    @Override
    public void onBindViewHolder(TwoWebItemAdapter.ViewHolder holder, int position) {
        TwoWebListBean.DataBean.HandleDataBean infoBean=th_mList.get(position);
        holder.tv_name.setText(infoBean.getName());
        holder.tv_web.setText(infoBean.getHome_url());
        // The licence and its audit time are shown as received strings, without formatting.
        holder.tv1.setText(infoBean.getIcp_licence());
        holder.tv2.setText(infoBean.getIcp_audit_time());

        // Cleared before adding, since a recycled holder still holds the domain lines of its
        // previous row.
        holder.layout_domains.removeAllViews();
        // The loop needs getDomain_list() to return a list. An empty list leaves the container
        // empty, while two domains give two stacked lines.
        for (int i=0;i<infoBean.getDomain_list().size();i++){
            TextView tv1=new TextView(mContext);
            tv1.setText(infoBean.getDomain_list().get(i));
            tv1.setTextSize(14);
            // Text color is read from the colorBlack262626 resource through Resources.getColor.
            tv1.setTextColor(mContext.getResources().getColor(R.color.colorBlack262626));
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the bottom padding is non-zero; 5, converted by NavigationUtil.sp2px, separates
            // consecutive domain lines.
            tv1.setPadding(NavigationUtil.sp2px(mContext,0), NavigationUtil.sp2px(mContext,0), NavigationUtil.sp2px(mContext,0), NavigationUtil.sp2px(mContext,5));
            tv1.setLayoutParams(params1);
            holder.layout_domains.addView(tv1);
        }

        // Set unconditionally on each bind, replacing whatever handler the recycled holder
        // carried.
        holder.layout_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the page only when ButtonUtils.isFastClick() returns true. "titleStr" is
                // fixed to 网站, and "urlStr" takes the row's jump value, not its home URL.
                if (ButtonUtils.isFastClick()) {
                    Intent intent = new Intent(mContext, MyWebViewActivity.class);
                    intent.putExtra("titleStr", "网站");
                    intent.putExtra("urlStr", infoBean.getJump());
                    mContext.startActivity(intent);
                }
            }
        });
    }
    /*获取列表长度*/
    @Override
    public int getItemCount() {
        return th_mList.size();
    }
}
