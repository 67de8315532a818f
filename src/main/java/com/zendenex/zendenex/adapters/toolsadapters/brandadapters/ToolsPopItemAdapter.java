/*
 * Shows ClassListBean.DataBean categories as radio buttons in a popup, each paired with an
 * icon-font glyph. The constructor parses IconFortBean.iconFortJsonStr with Gson once. On each
 * bind, the row's icon name is matched against the glyph names to get a code point, which is drawn
 * in tv_img with iconfont1.ttf. The row whose trimmed name equals the text passed in is shown
 * checked with a check drawable and its glyph hidden. Tapping a button unchecks the button tapped
 * before it and reports the new position to PopSelectCancelListener as a string.
 */
package com.zendenex.zendenex.adapters.toolsadapters.brandadapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.IconFortBean;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.ClassListBean;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;

import java.util.List;

public class ToolsPopItemAdapter extends RecyclerView.Adapter<ToolsPopItemAdapter.ViewHolder> {

    private Context mContext;
    private List<ClassListBean.DataBean> mList;
    private String mTextStr;
    /**
     * This listener is called on click without a null check, so the popup must supply one.
     */
    private PopSelectCancelListener th_popSelectCancelListener;
    private IconFortBean iconFortStr = null;
    /**
     * This holds the last button tapped. The button checked during bind from mTextStr is not
     * stored here, so the first tap does not uncheck it.
     */
    private RadioButton selectRadioButton;

    public ToolsPopItemAdapter(Context context, List<ClassListBean.DataBean> items, String textStr, PopSelectCancelListener popSelectCancelListener) {
        this.mContext = context;
        this.mList = items;
        this.mTextStr = textStr;
        this.th_popSelectCancelListener = popSelectCancelListener;
        iconFortStr = new Gson().fromJson(IconFortBean.iconFortJsonStr, IconFortBean.class);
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_pop_item, parent, false);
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
        final ClassListBean.DataBean bean = mList.get(position);
        holder.radio_btn.setText("  " + bean.getName());
        holder.radio_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RadioButton click never unchecks the button, so isChecked() is true here;
                // tapping the selected row again reports its position again.
                if (holder.radio_btn.isChecked()) {
                    if (selectRadioButton != null) {
                        selectRadioButton.setChecked(false);
                    }
                    selectRadioButton = (RadioButton) v;
                    // The position is sent as text, e.g. the third row gives "2".
                    th_popSelectCancelListener.getSelectCancelInfo(position + "");
                }
            }
        });
        // mTextStr must be non-null. Names are trimmed before comparing, so a name "Food " matches
        // the text "Food".
        if (mTextStr.equals(mList.get(position).getName().trim())) {
            holder.radio_btn.setChecked(true);
            // setBounds is required because setCompoundDrawables draws using the drawable's own
            // bounds; without them the check icon would have zero size.
            Drawable img = mContext.getResources().getDrawable(R.drawable.pop_check_true);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            holder.radio_btn.setCompoundDrawables(img, null, null, null);

            holder.tv_img.setVisibility(View.GONE);
        } else {
            holder.radio_btn.setChecked(false);
            // Clearing the drawable and showing the glyph again resets a recycled holder that was
            // previously the checked row.
            holder.radio_btn.setCompoundDrawables(null, null, null, null);
            holder.tv_img.setVisibility(View.VISIBLE);
        }
        if (iconFortStr != null) {
            String unidode = "";
            String cc1 = "";
            // This is a linear search, and the first glyph with a matching name wins. getIcon()
            // must be non-null. If nothing matches, cc1 stays empty and tv_img shows no glyph.
            for (int i = 0; i < iconFortStr.getGlyphs().size(); i++) {
                String iconUrl = mList.get(position).getIcon();
                String name = iconFortStr.getGlyphs().get(i).getName();
                if (iconUrl.equals(name)) {
                    unidode = iconFortStr.getGlyphs().get(i).getUnicode();
                    // The hex code point becomes an HTML numeric entity, e.g. "e600" gives
                    // "&#xe600;", which Html.fromHtml turns into the single character U+E600 drawn
                    // by iconfont1.ttf.
                    cc1 = "&#x" + unidode + ";";
                    System.out.println("45大类对应图标值" + i + "=" + cc1);
                    break;
                }
            }
            //设置字体
            Typeface typeface1 = Typeface.createFromAsset(mContext.getAssets(), "iconfont1.ttf");
            holder.tv_img.setText(Html.fromHtml(cc1));
            holder.tv_img.setTextSize(16);
            holder.tv_img.setTextColor(mContext.getResources().getColor(R.color.color_break_262626));
            holder.tv_img.setTypeface(typeface1); //只是显示样式而已，文字还是原来的数据。//单独设置字体
            System.out.println("iconfonticonfonticonfonticonfonticonfont===" + cc1);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_img;
        private RadioButton radio_btn;

        public ViewHolder(View view) {
            super(view);
            tv_img = view.findViewById(R.id.tv_img);
            radio_btn = view.findViewById(R.id.radio_btn);
        }
    }
}
