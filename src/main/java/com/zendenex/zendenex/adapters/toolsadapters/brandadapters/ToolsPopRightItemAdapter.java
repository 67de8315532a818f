/*
 * Shows a list of strings as checkboxes that behave as a single choice, with the starting
 * selection passed as an index in string form. Binding checks the row whose index equals that
 * string and records its box and position. A click on an unchecked box unchecks the previous one,
 * records the new one and reports its index to PopSelectCancelListener. Unchecking the recorded
 * box clears the selection. The popup uses reset() to clear the choice and confirm() to read it.
 */
package com.zendenex.zendenex.adapters.toolsadapters.brandadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;

import java.util.List;

public class ToolsPopRightItemAdapter extends RecyclerView.Adapter<ToolsPopRightItemAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    /**
     * This is parsed with Integer.valueOf on every bind, so it must be a decimal integer such as
     * "-1" or "3"; any other text throws NumberFormatException.
     */
    private String mSelectPosition;
    private PopSelectCancelListener th_popSelectCancelListener;
    /**
     * selectPosition and selectRadioButton change together: -1 and null mean nothing is chosen.
     */
    private int selectPosition = -1;
    private CheckBox selectRadioButton = null;//全局 对象

    public ToolsPopRightItemAdapter(Context context, List<String> items, String selectPosition, PopSelectCancelListener popSelectCancelListener) {
        this.mContext = context;
        this.mList = items;
        this.mSelectPosition = selectPosition;
        this.th_popSelectCancelListener = popSelectCancelListener;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_pop_right_item, parent, false);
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
        final String name = mList.get(position);
        holder.radio_btn.setText(name);

        // For example, "2" checks row 2 when it is bound and records that box; "-1" skips this
        // block for every row.
        if (Integer.valueOf(mSelectPosition) != -1) {
            if (Integer.valueOf(mSelectPosition) == position) {
                holder.radio_btn.setChecked(true);
                selectRadioButton = holder.radio_btn;
                selectPosition = position;
            }
        }

        holder.radio_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox toggles before onClick runs, so isChecked() is already the state
                // after the tap.
                if (holder.radio_btn.isChecked()) {
                    if (selectRadioButton != null) {
                        selectRadioButton.setChecked(false);
                    }
                    holder.radio_btn.setChecked(true);
                    selectRadioButton = holder.radio_btn;
                    selectPosition = position;
                    th_popSelectCancelListener.getSelectCancelInfo(position + "");
                } else {
                    // Unchecking a box other than the recorded one leaves the recorded selection
                    // as it is.
                    if (selectRadioButton != null && selectRadioButton == holder.radio_btn) {
                        selectRadioButton.setChecked(false);
                        selectRadioButton = null;
                        selectPosition = -1;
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

        private CheckBox radio_btn;

        public ViewHolder(View view) {
            super(view);
            radio_btn = view.findViewById(R.id.radio_btn);
        }
    }

    //重置
    public void reset() {
        // Unchecks the recorded box but keeps the reference, so a later confirm() returns -1
        // because that box is no longer checked.
        if (selectRadioButton != null) {
            selectRadioButton.setChecked(false);
        }
        selectPosition = -1;
    }

    //确定
    public int confirm() {
        // Returns the recorded index only while its box is still checked; otherwise -1, e.g. after
        // reset() or after the user unchecks it.
        if (selectRadioButton != null && selectRadioButton.isChecked()) {
            return selectPosition;
        }
        return -1;
    }
}
