/*
 * Binds search results, each row combining tagged text, a title, a description and icons, and
 * opens a detail screen chosen by the row's module type when tapped. Each row's content is a list
 * of groups of text pieces. Group 0 fills the coloured tag tv2, group 1 is joined into tv2_2, and
 * every later group is joined into tv3. After filling, any of these views whose trimmed text is
 * empty is hidden. Every bind resets or overwrites the views it fills and sets a new click
 * listener, so recycled rows do not keep the previous row's data.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListUnitInfoActivity2;
import com.zendenex.zendenex.beans.discoverbeans.DiscoverSearchListBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.TextViewBgColorUtils;

import java.util.List;

/**
 * Each row's module_type selects which activity a tap opens; mEtSearchStr is passed to the title
 * view on every bind.
 */
public class DiscoverSearchListItemAdapter extends RecyclerView.Adapter<DiscoverSearchListItemAdapter.ViewHolder> {
    private Context mContext;
    private List<DiscoverSearchListBean.DataBeanX.DataBean> mList;
    private String mEtSearchStr ="";
    public DiscoverSearchListItemAdapter(Context mContext, List<DiscoverSearchListBean.DataBeanX.DataBean> list, String etSearchStr) {
        this.mContext = mContext;
        this.mList = list;
        this.mEtSearchStr = etSearchStr;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_search_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiscoverSearchListBean.DataBeanX.DataBean infoDataBean = mList.get(position);
        List<List<DiscoverSearchListBean.DataBeanX.DataBean.ContentBean>> th_list = infoDataBean.getContent();
        String th_str_tv2 ="";
        String th_str_tv3 ="";
        // Clears text left over from a recycled row, so that the emptiness check further down sees
        // only this row's tag.
        holder.tv2.setText("");
        // Example: content [[{"A",red}],[{"B"},{"C"}],[{"D"}]] gives tv2 = "A" on a red
        // background, tv2_2 = "B  C  " and tv3 = "D  ". Pieces are joined with two spaces, and the
        // trailing separator stays.
        for (int i=0;i<th_list.size();i++){
            for (int j=0;j<th_list.get(i).size();j++){
                // Every piece in group 0 overwrites tv2 in turn, so the last piece decides both
                // the text and the visibility. A trailing empty piece sets GONE but keeps the text
                // from an earlier piece.
                if (i==0){
                    if (th_list.get(i).get(j).getText() != null && !th_list.get(i).get(j).getText().equals("")) {
                        System.out.println("测试===" + th_list.get(i).get(j).getText());

                        holder.tv2.setVisibility(View.VISIBLE);
                        holder.tv2.setText(th_list.get(i).get(j).getText());

                        TextViewBgColorUtils.setTextViewColor(holder.tv2, th_list.get(i).get(j).getBackground_color(), 6, 20);
                    }else {
                        holder.tv2.setVisibility(View.GONE);
                    }
                }else if (i==1){
                    // Group 1 skips null and empty texts, while groups 2 and later skip only null.
                    // An empty piece there still adds "  ", which the trim check below then treats
                    // as empty.
                    if (th_list.get(i).get(j).getText() != null && !th_list.get(i).get(j).getText().equals("")) {
                        holder.tv2_2.setVisibility(View.VISIBLE);
                        th_str_tv2 = th_str_tv2+ th_list.get(i).get(j).getText() + "  ";
                    }
                }else if (th_list.get(i).get(j).getText() != null) {
                    th_str_tv3 = th_str_tv3+ th_list.get(i).get(j).getText() + "  ";
                }

            }


            if (i != 0) {
                int th_i = th_list.size();
                if (i < (th_i - 1)) {
                } else {

                }
            }


        }


        // Set even when empty, so the previous row's text is cleared.
        holder.tv2_2.setText(th_str_tv2);
        if (th_str_tv3 != null && !th_str_tv3.equals("")) {
            holder.tv3.setVisibility(View.VISIBLE);
            holder.tv3.setText(th_str_tv3);
        }else {
            holder.tv3.setVisibility(View.GONE);
        }

        // Trimming catches text made only of separators, e.g. tv3 = "  " from a single empty
        // piece, and hides the view.
        if (holder.tv2.getText().toString().trim().length() <= 0){
            holder.tv2.setVisibility(View.GONE);
        }

        if (holder.tv2_2.getText().toString().trim().length() <= 0){
            holder.tv2_2.setVisibility(View.GONE);
        }
        if (holder.tv3.getText().toString().trim().length() <= 0){
            holder.tv3.setVisibility(View.GONE);
        }


        // The whole title block is hidden when the title is null or empty.
        if (infoDataBean.getModule_title() !=null && !infoDataBean.getModule_title().equals("")){
            holder.layout_tv1.setVisibility(View.VISIBLE);
        }else {
            holder.layout_tv1.setVisibility(View.GONE);
        }


        // Passes the title, the search string and the colour #186FFF through ColorFontTextView's
        // chained setTextStyle calls.
        holder.tv1
                .setTextStyle(infoDataBean.getModule_title(), mEtSearchStr, "null")
                .setTextStyle("#186FFF").setTextStyle("null");


        holder.tv4.setText(infoDataBean.getModule_desc());

        if (infoDataBean.getModule_icon() !=null && !infoDataBean.getModule_icon().equals("")){
            holder.img1.setVisibility(View.VISIBLE);
            // A 4dp corner radius is converted to pixels for the current screen density before
            // Glide applies it.
            RequestOptions requestOptions = new RequestOptions().transforms(new RoundedCorners(DensityUtil.dip2px(mContext,4)));
            Glide.with(mContext).load(infoDataBean.getModule_icon())
                    .apply(requestOptions)
                    .into(holder.img1);
        }else {
            holder.img1.setVisibility(View.GONE);
        }
        // Only the first title icon is loaded. With a null or empty list, img_sell is left as it
        // was.
        if (infoDataBean.getModule_title_icon() !=null && infoDataBean.getModule_title_icon().size()>0){
            Glide.with(mContext).load(infoDataBean.getModule_title_icon().get(0)).into(holder.img_sell);
        }



        holder.layout_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does something only when ButtonUtils.isFastClick() returns true.
                if (ButtonUtils.isFastClick()) {
                    //企业
                    if (infoDataBean.getModule_type().equals("corp")){
                        Intent intent = new Intent(mContext, DiscoverSearchListUnitInfoActivity2.class);
                        intent.putExtra("lsc", infoDataBean.getLsc());
                        intent.putExtra("id", infoDataBean.getLid());
                        mContext.startActivity(intent);
                    }
                    //商标
                    if (infoDataBean.getModule_type().equals("tm")){
                        Intent intent= new Intent(mContext, DiscoverSearchListInfoActivity.class);
                        intent.putExtra("id", infoDataBean.getLid());
                        mContext.startActivity(intent);
                    }
                    //可售
                    if (infoDataBean.getModule_type().equals("tm_forsale")){
                        Intent intent= new Intent(mContext, DiscoverSearchListInfoActivity.class);
                        intent.putExtra("id", infoDataBean.getLid());
                        intent.putExtra("typeStr", "可售商标");
                        mContext.startActivity(intent);
                    }

                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // One row per entry of the list passed to the constructor. The adapter keeps that list
        // rather than a copy, so changes made by the caller show up after a notify call.
        return mList.size();
    }

    /**
     * Looks up each view of discover_search_list_item once, so that binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_all;
        private LinearLayout layout_tv1;
        private ColorFontTextView tv1;
        private TextView tv2;
        private TextView tv2_2;
        private TextView tv3;
        private TextView tv4;
        private ImageView img_sell;
        private ImageView img1;



        public ViewHolder(View itemView) {
            super(itemView);
            layout_all = itemView.findViewById(R.id.layout_all);
            layout_tv1 = itemView.findViewById(R.id.layout_tv1);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv2_2 = itemView.findViewById(R.id.tv2_2);
            tv3 =itemView.findViewById(R.id.tv3);
            tv4 = itemView.findViewById(R.id.tv4);
            img_sell = itemView.findViewById(R.id.img_sell);
            img1 = itemView.findViewById(R.id.img1);




        }
    }

}
