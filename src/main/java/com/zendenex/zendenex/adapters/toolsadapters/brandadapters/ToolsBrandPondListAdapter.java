/*
 * Binds the for-sale entries of a ResourceListBean.DataBeanX.ForSaleDataBean into RecyclerView
 * rows. The row layout (list or grid) is picked from the static flag BrandPondListActivity.bool11
 * when a holder is created. Each bind fills in the name with search styling, the first trademark
 * class and goods, the code, three badge icons, the price and a Glide-loaded logo. Tapping a row
 * opens DiscoverSearchListInfoActivity for the entry's tid. Tapping its checkbox reports add or
 * remove to the registered ShopOnClickListtener and writes the checked state back into the bean,
 * so the selection lives in the data list rather than in the views.
 */
package com.zendenex.zendenex.adapters.toolsadapters.brandadapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondListActivity;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.ResourceListBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.HashSet;

public class ToolsBrandPondListAdapter extends RecyclerView.Adapter<ToolsBrandPondListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Binding and getItemCount both read getData() from this object, so that list must be non-null
     * before the adapter is attached.
     */
    private ResourceListBean.DataBeanX.ForSaleDataBean mList;
    private String mEtSearchStr;
    private HashSet<ResourceListBean.DataBeanX.ForSaleDataBean.DataBean> mDataBeans;
    private ShopOnClickListtener mShopOnClickListtener;

    public ToolsBrandPondListAdapter(Context context, ResourceListBean.DataBeanX.ForSaleDataBean entityList, HashSet<ResourceListBean.DataBeanX.ForSaleDataBean.DataBean> beans, String etSearchStr) {
        this.mContext = context;
        this.mList = entityList;
        this.mDataBeans = beans;
        this.mEtSearchStr = etSearchStr;
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The flag is read only when a new holder is inflated; holders that are recycled keep the
        // layout they were created with.
        if (BrandPondListActivity.bool11) {
            //列表
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_brandpond_list_item, parent, false);
        } else {
            //网格
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_brandpond_grid_item, parent, false);
        }
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 数据的绑定显示
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ResourceListBean.DataBeanX.ForSaleDataBean.DataBean infoBean = mList.getData().get(position);
        // The name goes to ColorFontTextView together with the search text given to the
        // constructor and the colour #186FFF; the "null" arguments are passed through as given.
        holder.tv_name.setTextStyle(infoBean.getName(), mEtSearchStr, "null")
                .setTextStyle("#186FFF")
                .setTextStyle("null");
        // Only the first tm_info entry is shown, e.g. class 25 becomes "25类"; with a null or empty
        // list neither text view is set in this bind.
        if (infoBean.getTm_info() != null && infoBean.getTm_info().size() > 0) {
            holder.tv_classs.setText(infoBean.getTm_info().get(0).getClassX() + "类");
            holder.tv_goods.setText(infoBean.getTm_info().get(0).getGoods());
        }
        // Concatenating "" makes the argument a String, so setText treats the code as text rather
        // than as a resource id if it is numeric.
        holder.tv_id.setText(infoBean.getTmcode() + "");

        // Each badge is shown only for a flag value of exactly 1. Both branches set visibility so
        // that a recycled holder never keeps a badge from its previous row.
        if (infoBean.getIs_strict() == 1) {
            //严格审查
            holder.img_strict.setVisibility(View.VISIBLE);
        } else {
            holder.img_strict.setVisibility(View.GONE);
        }
        if (infoBean.getIs_sole() == 1) {
            //独家专卖
            holder.img_sole.setVisibility(View.VISIBLE);
        } else {
            holder.img_sole.setVisibility(View.GONE);
        }
        if (infoBean.getIs_special_offer() == 1) {
            //独家优惠
            holder.img_special_offer.setVisibility(View.VISIBLE);
        } else {
            holder.img_special_offer.setVisibility(View.GONE);
        }
        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started only when ButtonUtils.isFastClick() returns true;
                // otherwise the tap is ignored.
                if (ButtonUtils.isFastClick()) {
                    Intent intent = new Intent(mContext, DiscoverSearchListInfoActivity.class);
                    intent.putExtra("id", infoBean.getTid());//帖子ID
                    intent.putExtra("sourceType", "toolsBrand");
                    mContext.startActivity(intent);
                }
            }
        });
        // The plain price text is set first, then restyled through ColorFontTextView with the
        // pattern "¥||.00", sizes "10|20|10" and bold weights.
        holder.tv_all_prce.setText("¥" + infoBean.getPrice());
        holder.tv_all_prce.setTextStyle("¥" + infoBean.getPrice(), "¥||.00", "10|20|10")
                .setTextStyle("bold|bold|bold");
        // The logo shows the img_bg placeholder while loading and gets 4dp corners, converted to
        // pixels by DensityUtil for this device.
        Glide.with(mContext)
                .load(infoBean.getSelf_logo_url())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.img_bg)
                        .transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 4))))
                .into(holder.img_head);

        // The box is restored from the bean's bool_select flag, so a recycled holder shows the
        // state of the row it now holds.
        holder.checkBox_share.setChecked(mList.getData().get(position).getBool_select());
        holder.checkBox_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so isChecked() is the new
                // state: true calls add, false calls remove. A null listener is skipped.
                if (holder.checkBox_share.isChecked()) {
                    if (mShopOnClickListtener != null) {
                        mShopOnClickListtener.add(v, position, mList.getData().get(position));//选中
                    }
                } else {
                    if (mShopOnClickListtener != null) {
                        mShopOnClickListtener.remove(v, position, mList.getData().get(position));//移除
                    }
                }
                // Writing the state back keeps the bean in step with the box, so the next bind of
                // this position restores it.
                mList.getData().get(position).setBool_select(holder.checkBox_share.isChecked());//赋值
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.getData().size();
    }

    /**
     * Caches the child views of both the list and the grid layout, which are looked up by the same
     * ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout allLayout;
        private RecyclerView rv_main_item;
        private ColorFontTextView tv_all_prce;
        private ImageView img_head;
        private CheckBox checkBox_share;
        private ColorFontTextView tv_name;
        private TextView tv_classs;
        private TextView tv_goods;
        private TextView tv_id;
        private ImageView img_special_offer;//独家优惠
        private ImageView img_sole;//独家专卖
        private ImageView img_strict;//严格审查

        public ViewHolder(View view) {
            super(view);
            allLayout = view.findViewById(R.id.allLayout);
            rv_main_item = view.findViewById(R.id.rv_main_item);
            tv_all_prce = view.findViewById(R.id.tv_all_prce);
            img_head = view.findViewById(R.id.img_head);
            checkBox_share = view.findViewById(R.id.checkBox_share);
            tv_name = view.findViewById(R.id.tv_name);
            tv_classs = view.findViewById(R.id.tv_classs);
            tv_goods = view.findViewById(R.id.tv_goods);
            tv_id = view.findViewById(R.id.tv_id);
            img_special_offer = view.findViewById(R.id.img_special_offer);
            img_sole = view.findViewById(R.id.img_sole);
            img_strict = view.findViewById(R.id.img_strict);
        }
    }


    /**
     * Receives selection changes with the tapped view, row position and bean.
     * ToolsPopShareItemAdapter also takes this interface, but it calls only add.
     */
    public interface ShopOnClickListtener {
        void add(View v, int position, ResourceListBean.DataBeanX.ForSaleDataBean.DataBean forSaleDataBean);

        void remove(View v, int position, ResourceListBean.DataBeanX.ForSaleDataBean.DataBean forSaleDataBean);
    }

    /**
     * Without a listener the selection is still stored in the beans, but nothing outside the
     * adapter is told about it.
     */
    public void setShopOnClickListtener(ShopOnClickListtener shopOnClickListtener) {
        mShopOnClickListtener = shopOnClickListtener;
    }
}
