/*
 * Shows the list of invalid liked items as flat rows with a source name, product name and class,
 * and a rounded logo. Only the first row shows a header with the item count and a clear button.
 * Clear, after the isFastClick gate, sends all ids joined by commas to
 * HttpNet.user_preference_delete_treasure_net with type "2". On reply code "200" the list is
 * emptied and redrawn.
 */
package com.zendenex.zendenex.adapters.myadapters.likesadapters;

import android.content.Context;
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
import com.zendenex.zendenex.beans.mybeans.likebeans.LikeDoteyBean;
import com.zendenex.zendenex.customs.AmountView;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.List;

public class MyLikeDoteyListItemAdapter2 extends RecyclerView.Adapter<MyLikeDoteyListItemAdapter2.ViewHolder> {

    private Context mContext;
    private List<LikeDoteyBean.DataBean.InvalidListBean> mList;

    public MyLikeDoteyListItemAdapter2(Context cnontext, List<LikeDoteyBean.DataBean.InvalidListBean> list) {
        this.mContext = cnontext;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_like_dotey_item2, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final LikeDoteyBean.DataBean.InvalidListBean normalListBean = mList.get(position);
        // The header appears only on row 0 and shows the list size; with 3 entries the title reads
        // "失效宝贝3件". Other rows use GONE, so the header takes no space there.
        if (position == 0) {
            viewHolder.top_layout.setVisibility(View.VISIBLE);
            viewHolder.tv_title_name.setText("失效宝贝" + mList.size() + "件");
        } else {
            viewHolder.top_layout.setVisibility(View.GONE);
        }
        // Each bind installs a new listener, replacing the one left from the recycled view's
        // previous bind.
        viewHolder.tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastClick()) {
                    getData();
                }
            }
        });

        viewHolder.tv_name.setText(normalListBean.getSource());
        // Joins the product name and class as "name/class类".
        viewHolder.tv_info.setText(normalListBean.getProduct_name() + "/" + normalListBean.getProduct_class() + "类");
        // The 4dp corner radius is converted to pixels for the screen density, and the placeholder
        // shows until the logo loads.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_bg)
                .transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 4)));
        Glide.with(mContext).load(normalListBean.getSelf_logo_url()).apply(options).into(viewHolder.img_head);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv_main_item;
        private LinearLayout top_layout;
        private TextView tv_title_name;

        private ImageView img_head;
        private TextView tv_type1;
        private TextView tv_type2;
        private TextView tv_info;
        private ColorFontTextView tv_prce;
        private AmountView amount_view;
        private TextView tv_name;
        private TextView tv_clear;

        public ViewHolder(View view) {
            super(view);
            tv_title_name = view.findViewById(R.id.tv_title_name);
            rv_main_item = view.findViewById(R.id.rv_main_item);
            top_layout = view.findViewById(R.id.top_layout);

            img_head = view.findViewById(R.id.img_head);
            tv_type1 = view.findViewById(R.id.tv_type1);
            tv_type2 = view.findViewById(R.id.tv_type2);
            tv_info = view.findViewById(R.id.tv_info);
            tv_prce = view.findViewById(R.id.tv_prce);
            amount_view = view.findViewById(R.id.amount_view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_clear = view.findViewById(R.id.tv_clear);
        }
    }

    /**
     * 宝贝ids
     */
    private void getData() {
        // Builds the id string over every entry. With ids 5 and 9 the loop gives "5,9," and the
        // trailing comma is cut, leaving "5,9".
        String ids = "";
        for (int i = 0; i < mList.size(); i++) {
            ids += mList.get(i).getId() + ",";
        }
        // An empty list leaves ids as "", so the trim is skipped and substring never gets an end
        // of -1.
        if (!ids.equals("") && ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        HttpNet.user_preference_delete_treasure_net(mContext, ids, "2", new NetListener() {
            @Override
            public void getRetCodeString(String retcode, String retmsg) {
                // Only code "200" clears the list; any other code leaves the rows as they are.
                if (retcode.equals("200")) {
                    mList.clear();
                    notifyDataSetChanged();
                }
            }
        });

    }
}
