/*
 * Binds a list of document and folder entries to rows of a SwipeRecyclerView, choosing what each
 * row shows from a caller-supplied page name, an optional "move" mode and a folder id. The adapter
 * holds the list, page name, mode and folder id, and passes them with the position to
 * ViewHolder.setData on every bind. Each holder also gets the listener, the recycler view and the
 * context when it is created. Tapping a row opens a folder listing, the move screen or a document
 * web page, depending on the entry's type and the mode. Pressing a row's move handle starts a drag
 * on the recycler view. The list is kept by reference, so after changing it the caller has to
 * refresh the adapter.
 */
package com.zendenex.zendenex.adapters.newdonedocadapters;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocFileMoveActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocMyFileListActivity;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocWebActivity;
import com.zendenex.zendenex.adapters.toolsadapters.BaseAdapter;
import com.zendenex.zendenex.beans.newdonedocbeans.DocFileFolderInfoBean;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

/**
 * 列表
 */
public class DoneDocListsAdapter extends BaseAdapter<DoneDocListsAdapter.ViewHolder> {

    /**
     * The caller's own list object; rows read it at bind time and again inside click handlers, so
     * it must not shrink without a refresh.
     */
    private List<DocFileFolderInfoBean.DataBean.InfoBean> mList;
    /**
     * Handed to each holder in onCreateViewHolder, since the static ViewHolder cannot read adapter
     * fields.
     */
    private Context mContext;
    /**
     * Handed to each holder in onCreateViewHolder.
     */
    private IsSelectListener mIsSelectListener;
    /**
     * Drags started from a row's move handle run on this view; when it is null, touches on the
     * handle do nothing.
     */
    private SwipeRecyclerView mMenuRecyclerView;
    /**
     * Stays empty unless the move-file constructor sets it; the value "move" sends folder taps to
     * the move screen instead of opening the folder.
     */
    private String mTypeStr = "";
    /**
     * A folder row whose qcid equals this value is greyed and gets no click listener. It must not
     * be null, since setData calls equals on it. With the first constructor it stays empty, so
     * only a folder with an empty qcid would match.
     */
    private String mQcidStr = "";
    /**
     * setData compares this page name against fixed strings to pick which date, parent title,
     * names and collaboration icons a row shows.
     */
    private String mActivityNameStr = "";

    /**
     * Constructor for plain listing; type and folder id keep their empty defaults.
     */
    public DoneDocListsAdapter(Context mContext, List<DocFileFolderInfoBean.DataBean.InfoBean> data, SwipeRecyclerView menuRecyclerView, String activityNameStr, IsSelectListener mIsSelectListener) {
        super(mContext);
        this.mContext = mContext;
        mList = data;
        this.mIsSelectListener = mIsSelectListener;
        mMenuRecyclerView = menuRecyclerView;
        mActivityNameStr = activityNameStr;
    }

    // 移动文件 构造方法
    public DoneDocListsAdapter(Context mContext, List<DocFileFolderInfoBean.DataBean.InfoBean> data, SwipeRecyclerView menuRecyclerView, String typeStr, String qcidStr, String activityNameStr, IsSelectListener mIsSelectListener) {
        super(mContext);
        this.mContext = mContext;
        mList = data;
        mTypeStr = typeStr;
        mQcidStr = qcidStr;
        mActivityNameStr = activityNameStr;
        this.mIsSelectListener = mIsSelectListener;
        mMenuRecyclerView = menuRecyclerView;
    }

    @Override
    public void notifyDataSetChanged(List<String> newDwarves) {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while parent still
        // supplies the layout params.
        ViewHolder viewHolder = new ViewHolder(getInflater().inflate(R.layout.item_done_doc_lists, parent, false));
        viewHolder.mIsSelectListener = mIsSelectListener;
        viewHolder.mMenuRecyclerView = mMenuRecyclerView;
        viewHolder.mContext = mContext;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Concatenating with "" turns fid into a String whatever its declared type.
        String fid = mList.get(position).getFid() + "";
        holder.setData(mActivityNameStr, mTypeStr, mQcidStr, mList, fid, mList.get(position).getTitle(), position);
    }

    /**
     * Caches one row's views and renders one entry. It keeps no item state of its own, so every
     * bind must reset each view that an earlier entry may have changed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {

        LinearLayout allLayout;
        ImageView img_past_img1;
        ImageView img_past_img2;
        TextView tv_info;
        TextView tv_f_name;
        TextView tv_invite_name;
        ImageView img_move;
        ImageView img_star;
        ImageView img_file;
        ImageView img_file2;
        ImageView img_cooperation_img1;
        ImageView img_cooperation_img2;
        ImageView img_rightfound;
        TextView tv_tile;
        LinearLayout layout_bottom;

        IsSelectListener mIsSelectListener;
        SwipeRecyclerView mMenuRecyclerView;
        Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            allLayout = (LinearLayout) itemView.findViewById(R.id.allLayout);
            img_past_img1 = (ImageView) itemView.findViewById(R.id.img_past_img1);
            img_past_img2 = (ImageView) itemView.findViewById(R.id.img_past_img2);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            tv_f_name = (TextView) itemView.findViewById(R.id.tv_f_name);
            tv_invite_name = (TextView) itemView.findViewById(R.id.tv_invite_name);
            img_move = (ImageView) itemView.findViewById(R.id.img_move);
            img_star = (ImageView) itemView.findViewById(R.id.img_star);
            img_file = (ImageView) itemView.findViewById(R.id.img_file);
            img_file2 = (ImageView) itemView.findViewById(R.id.img_file2);
            img_cooperation_img1 = (ImageView) itemView.findViewById(R.id.img_cooperation_img1);
            img_cooperation_img2 = (ImageView) itemView.findViewById(R.id.img_cooperation_img2);
            img_rightfound = (ImageView) itemView.findViewById(R.id.img_rightfound);
            tv_tile = (TextView) itemView.findViewById(R.id.tv_tile);
            layout_bottom = (LinearLayout) itemView.findViewById(R.id.layout_bottom);

            // Only the move handle starts drags; the row body gets its click listener afresh on
            // each bind.
            img_move.setOnTouchListener(this);
        }

        /**
         * Reads the entry at position straight from the list. The click listener captures the list
         * and position, so a click after the list changes acts on whatever then sits at that
         * index.
         */
        public void setData(String activityNameStr, String typeStr, String qcidStr, List<DocFileFolderInfoBean.DataBean.InfoBean> mList, String fid, String title, int position) {
            tv_tile.setText(title);
            // A non-empty update time is shown, and a null or empty one hides the line. On the
            // "文档共享页面" page, an entry with invite_crc set shows its invite time instead.
            if (mList.get(position).getUpdate_time_name() != null && mList.get(position).getUpdate_time_name().length() > 0) {
                tv_info.setText(mList.get(position).getUpdate_time_name());
                if (activityNameStr != null && activityNameStr.equals("文档共享页面")) {// 共享文档
                    if (mList.get(position).isInvite_crc()) {
                        tv_info.setText(mList.get(position).getInvite_time_name());
                    }
                }
                tv_info.setVisibility(View.VISIBLE);
            } else {
                tv_info.setVisibility(View.GONE);
            }
            // Hidden first so a recycled row does not keep an earlier inviter name; the branches
            // below show it again when a name exists.
            tv_invite_name.setVisibility(View.GONE);
            // Only on the "主页-搞定文档页面" page are the parent title (in corner brackets) and work_name
            // shown; every other page hides the parent title.
            if (activityNameStr != null && activityNameStr.equals("主页-搞定文档页面")) {// 搞定文档页面
                if (mList.get(position).getLast_title() != null && mList.get(position).getLast_title().length() > 0) {
                    tv_f_name.setText("「" + mList.get(position).getLast_title() + "」");
                    tv_f_name.setVisibility(View.VISIBLE);
                } else {
                    tv_f_name.setVisibility(View.GONE);
                }
                // getWork_name(邀请人名字)
                if (mList.get(position).getWork_name()!=null&&!mList.get(position).getWork_name().equals("")) {
                    if (mList.get(position).getWork_name() != null && mList.get(position).getWork_name().length() > 0) {
                        tv_invite_name.setText(mList.get(position).getWork_name());
                        tv_invite_name.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                tv_f_name.setVisibility(View.GONE);
            }
            // getInvite_name(邀请人名字)
            if (mList.get(position).getInvite_name() != null && !mList.get(position).getInvite_name().equals("")) {
                if (mList.get(position).getInvite_name() != null && mList.get(position).getInvite_name().length() > 0) {
                    tv_invite_name.setText(mList.get(position).getInvite_name());
                    tv_invite_name.setVisibility(View.VISIBLE);
                }
            }
            // Type "10" shows the folder icon and "11" the document icon; any other type leaves
            // both icons as the recycled row had them.
            if (mList.get(position).getType() != null && mList.get(position).getType().equals("10")) {// 文件夹
                img_file.setVisibility(View.VISIBLE);
                img_file2.setVisibility(View.GONE);
            } else if (mList.get(position).getType() != null && mList.get(position).getType().equals("11")) {// 文档
                img_file.setVisibility(View.GONE);
                img_file2.setVisibility(View.VISIBLE);
            }
            // Star "1" shows the filled star; any other value, including null, hides it.
            if (mList.get(position).getStar() != null && mList.get(position).getStar().equals("1")) {
                img_star.setImageResource(R.drawable.done_doc_star_true);
                img_star.setVisibility(View.VISIBLE);
            } else {
                img_star.setVisibility(View.GONE);
            }
            // 合作图标
            if (activityNameStr != null && !activityNameStr.equals("文档共享页面")) {// 共享文档
                // 邀请我的人
                if (mList.get(position).isOwner_crc()) {
                    // Reached only when the page name is non-null and not the shared page; there,
                    // owner_crc and invite_crc each toggle one icon. On the shared page neither
                    // icon is touched, so a recycled row keeps its earlier state.
                    img_cooperation_img1.setVisibility(View.VISIBLE);
                } else {
                    img_cooperation_img1.setVisibility(View.GONE);
                }
                // 我邀请的人
                if (mList.get(position).isInvite_crc()) {
                    img_cooperation_img2.setVisibility(View.VISIBLE);
                } else {
                    img_cooperation_img2.setVisibility(View.GONE);
                }
            }

            if (activityNameStr != null && activityNameStr.equals("文档共享页面")) {// 共享文档
                mList.get(position).isOwner_crc();
            }
            // 判断是否显示，编辑时的选项
            img_rightfound.setVisibility(View.GONE);

            // A folder whose qcid equals qcidStr is drawn grey with a translucent icon and cannot
            // be opened. Example: while moving folder "A" with qcidStr "A", the row for A is
            // greyed and folder B stays tappable. When the qcid matches, getType must not be null.
            if (qcidStr.equals(mList.get(position).getQcid()) && mList.get(position).getType().equals("10")) {
                tv_tile.setTextColor(mContext.getResources().getColor(R.color.colorBlack979da5));
                tv_info.setTextColor(mContext.getResources().getColor(R.color.colorBlack979da5));
                img_file.setImageResource(R.drawable.done_doc_new_folder_lucency);
                // The listener is cleared because a recycled row may still carry one from an
                // earlier entry.
                allLayout.setOnClickListener(null);
            } else {
                // Colors and icon are reset on every bind because this recycled row may have been
                // greyed before.
                tv_tile.setTextColor(mContext.getResources().getColor(R.color.colorBlack262626));
                tv_info.setTextColor(mContext.getResources().getColor(R.color.colorBlack979da5));
                img_file.setImageResource(R.drawable.done_doc_new_folder);

                // 选中状态 ，判断类型，文件夹进入文件夹的全部文档，文档进入预览页面
                allLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ButtonUtils.isFastClick()) {
                            // Both branches start a new screen from mContext; only the folder
                            // branch depends on typeStr.
                            if (mList.get(position).getType().equals("10")) { // 文件夹
                                // 移动文件，这种状态只有再移动文件弹窗时，才会有
                                if (typeStr != null && !typeStr.equals("") && typeStr.equals("move")) {
                                    // In move mode, the new screen receives the moving id as
                                    // qcidStr and this folder's id and title as the selected
                                    // target.
                                    Intent intent = new Intent(mContext, NewDoneDocFileMoveActivity.class);
                                    intent.putExtra("qcidStr", qcidStr);
                                    intent.putExtra("select_qcidStr", mList.get(position).getQcid());
                                    intent.putExtra("select_titleStr", mList.get(position).getTitle());
                                    mContext.startActivity(intent);
                                } else {
                                    // 打开文件夹
                                    Intent mIntent = new Intent(mContext, NewDoneDocMyFileListActivity.class);
                                    // The folderInfo extra carries the literal string
                                    // "folderInfo"; folderInfoId and folderInfoName identify the
                                    // folder to open.
                                    mIntent.putExtra("folderInfo", "folderInfo");
                                    mIntent.putExtra("folderInfoId", mList.get(position).getQcid());
                                    mIntent.putExtra("folderInfoName", mList.get(position).getTitle());
                                    mContext.startActivity(mIntent);
                                }

                            } else if (mList.get(position).getType().equals("11")) { // 文档
                                // 打开文件
                                Intent intent = new Intent(mContext, NewDoneDocWebActivity.class);
                                // Only the entry's qcid is passed to the web screen, under the
                                // same folderInfoId key that is used for folders.
                                intent.putExtra("folderInfoId", mList.get(position).getQcid());
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mMenuRecyclerView != null) {
                mMenuRecyclerView.setLongPressDragEnabled(true);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mMenuRecyclerView.startDrag(this);
                }
            }
            return false;
        }
    }
}
