/*
 * Draws the items of one group, each with a source, product name and class, rounded logo, price
 * and checkbox. A checkbox tap writes the item's flag and reports the bean and its new state to
 * the return listener, which the parent adapter uses to count ticks. A long press stores the item
 * id in idStr and opens PopWinTreasureDel, with this adapter as its IsSelectListener. When that
 * callback reports true, matching items are removed. If none remain, the parent's listener is told
 * so it can drop the whole group.
 */
package com.zendenex.zendenex.adapters.myadapters.likesadapters;

import android.content.Context;
import android.view.Gravity;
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
import com.zendenex.zendenex.beans.mybeans.likebeans.LikeDoteyBean;
import com.zendenex.zendenex.customs.AmountView;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.customs.mys.PopWinTreasureDel;
import com.zendenex.zendenex.interfaces.IsSelecReturnListener;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.ToastUtils;

import java.util.List;

public class MyLikeDoteyListItem_infoAdapter extends RecyclerView.Adapter<MyLikeDoteyListItem_infoAdapter.ViewHolder> implements IsSelectListener {

    private Context mContext;
    private List<LikeDoteyBean.DataBean.NormalListBean.InfoListBean> mList;
    private IsSelectListener mIsSelectListener;
    private IsSelecReturnListener mIsSelecReturnListener;

    public MyLikeDoteyListItem_infoAdapter(Context cnontext, List<LikeDoteyBean.DataBean.NormalListBean.InfoListBean> list, IsSelectListener isSelectListener, IsSelecReturnListener isSelecReturnListener) {
        this.mContext = cnontext;
        this.mList = list;
        this.mIsSelectListener = isSelectListener;
        this.mIsSelecReturnListener = isSelecReturnListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_like_dotey_item_info, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final LikeDoteyBean.DataBean.NormalListBean.InfoListBean infoBean = mList.get(i);
        viewHolder.tv_name.setText(infoBean.getSource());
        viewHolder.tv_info.setText(infoBean.getProduct_name() + "/" + infoBean.getProduct_class() + "类");

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_bg)
                .transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 4)));
        Glide.with(mContext).load(infoBean.getSelf_logo_url()).apply(options).into(viewHolder.img_head);
        // The box is set from the bean on every bind, so recycled rows never show another item's
        // tick.
        viewHolder.check.setChecked(infoBean.getIsCheckBool());
        // The plain price text is set first and then restyled by ColorFontTextView.setTextStyle
        // with the pattern and sizes given.
        viewHolder.tv_prce.setText("¥" + infoBean.getPrice());
        viewHolder.tv_prce.setTextStyle("¥" + infoBean.getPrice(), "¥||.00", "10|17|10")
                .setTextStyle("bold|bold|bold");
        viewHolder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is updated before the listener runs, so the parent reads the new flag
                // when it counts. A click within the isFastClick window is undone by flipping the
                // already toggled box back.
                if (ButtonUtils.isFastClick()) {
                    infoBean.setIsCheckBool(viewHolder.check.isChecked());
                    mIsSelecReturnListener.getTInfo(infoBean, viewHolder.check.isChecked());
                } else {
                    viewHolder.check.setChecked(!viewHolder.check.isChecked());
                }
            }
        });

        viewHolder.layout_all.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // idStr is set before the popup opens, because getBoolType later reads it to know
                // which items to remove.
                idStr = infoBean.getId();
                showReceiveLookPop();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * The id or ids of the last long-pressed item, shared by all rows. getBoolType splits it on
     * commas, so it may carry several ids.
     */
    String idStr = "";

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox check;
        private LinearLayout layout_all;

        private ImageView img_head;
        private TextView tv_type1;
        private TextView tv_type2;
        private TextView tv_info;
        private ColorFontTextView tv_prce;
        private AmountView amount_view;
        private TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            check = view.findViewById(R.id.check);
            layout_all = view.findViewById(R.id.layout_all);
            img_head = view.findViewById(R.id.img_head);
            tv_type1 = view.findViewById(R.id.tv_type1);
            tv_type2 = view.findViewById(R.id.tv_type2);
            tv_info = view.findViewById(R.id.tv_info);
            tv_prce = view.findViewById(R.id.tv_prce);
            amount_view = view.findViewById(R.id.amount_view);
            amount_view.setClick(false);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    private void showReceiveLookPop() {
        // Passes this adapter as the popup's callback, so its result comes back through
        // getBoolType below.
        PopWinTreasureDel popWinTreasureDel = new PopWinTreasureDel(mContext, null, "1", idStr, this);
        popWinTreasureDel.setOutSideDismiss(true);
        popWinTreasureDel.setPopupGravity(Gravity.BOTTOM);
        popWinTreasureDel.showPopupWindow();
    }

    @Override
    public void getBoolType(boolean b) {
        // Only a true result removes anything; false leaves the list untouched.
        if (b) {
            /**移除已删除的宝贝*/
            if (idStr != null && idStr.length() > 0) {
                // Each item id is compared against every comma-separated id, and matches are
                // removed from mList, the group bean's own child list.
                String[] splits = idStr.split(",");
                for (int i = 0; i < mList.size(); i++) {
                    for (int j = 0; j < splits.length; j++) {
                        if (mList.get(i).getId().equals(splits[j])) {
                            mList.remove(i);
                        }
                    }
                }
                // When nothing is left, a toast is shown and the parent is told, so it can remove
                // the group row itself.
                if (mList == null || mList.size() <= 0) {
                    ToastUtils.showLong("删除完了~");
                    mIsSelectListener.getBoolType(true);
                }
                // Redraws this nested list whenever ids were present, whether or not any item
                // matched.
                notifyDataSetChanged();
            }
        }
    }
}
