/*
 * Supplies group headers and child rows for a docking expandable list of discover-search results,
 * and handles taps on those rows. Callers first build the data with addGroup and addChild, which
 * fill two tables keyed by group position 0, 1, 2 and so on. The view methods read those tables
 * and, by the same position, the search result list given to the constructor, so group N must
 * match entry N of that list. Each child row's layout, "more" link and tap action are chosen by
 * that entry's module type and flags. Taps start search or detail activities, notify the optional
 * selection listener, or, for friend rows, pull chat history and then open a one-to-one chat.
 */
package com.zendenex.zendenex.customs.discover;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListUnitInfoActivity2;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchMoveListActivity;
import com.zendenex.zendenex.beans.discoverbeans.SearchListInfoBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DemoDockingAdapterDataSource implements IDockingAdapterDataSource {
    /**
     * Group titles keyed by position; addGroup checks the values here to skip a repeated title,
     * and getGroupCount is its size.
     */
    private HashMap<Integer, String> mGroups = new HashMap<>();
    /**
     * Child strings per group position, created empty in addGroup and appended to by addChild.
     */
    private SparseArray<List<String>> mGroupData = new SparseArray<>();
    /**
     * Position of the last group added; starts at -1 so the first addGroup pre-increments it to 0,
     * and addChild writes to whichever group it points at.
     */
    private int mCurrentGroup = -1;
    private Context mContext;
    /**
     * Search text from the caller; passed with each child title to ColorFontTextView and sent as
     * the search extra by the "more" links.
     */
    private String mEtSearchStr;
    /**
     * Indexed by group position in getChildView, so it needs at least as many entries as groups
     * were added.
     */
    private List<SearchListInfoBean.DataBean> mListSearch;
    /**
     * May be null; taps on corp, tm and tm_forsale rows check it before reporting true.
     */
    private IsSelectListener mIsSelectListener;

    /**
     * Stores references only; groups and children must be added afterwards through addGroup and
     * addChild before the list shows anything.
     */
    public DemoDockingAdapterDataSource( Context context, List<SearchListInfoBean.DataBean> listSearch, String etSearchStr, IsSelectListener isSelectListener) {
        mContext = context;
        mListSearch = listSearch;
        mEtSearchStr = etSearchStr;
        mIsSelectListener=isSelectListener;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpand, View convertView, ViewGroup parent) {
        // Only positions added through addGroup get a view; any other position, including negative
        // ones, returns null.
        if (groupPosition >= 0 && mGroups.containsKey(groupPosition)) {
            // A recycled header view is reused and only its title text is replaced.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_select_group_view_item, parent, false);
            }
            ((TextView) (convertView.findViewById(R.id.group_view_title))).setText(mGroups.get(groupPosition));
            return convertView;
        }
        return null;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isExpand, View convertView, ViewGroup parent) {
        // Null when no group exists at this position, which sends the method to its null return.
        final List<String> s = mGroupData.get(groupPosition);
        if (s != null && childPosition >= 0 && childPosition < s.size()) {
            View view = null;
            // The base child layout is inflated only when there is no recycled view to fill.
            if (convertView == null) {
                view = convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_select_child_view_item, parent, false);
            } else {
                view = convertView;
            }
            LinearLayout layoutMove = view.findViewById(R.id.layout_move);
            // The "more" link shows only when the entry's is_more flag is "1" and the row is at
            // index 2 or later; with is_more "1", rows 0 and 1 hide it and row 2 shows it.
            if (mListSearch.get(groupPosition).getIs_more().equals("1")) {
                if (childPosition >= 2) {
                    layoutMove.setVisibility(View.VISIBLE);
                    layoutMove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The base layout's link opens the move list screen with type "all".
                            Intent intent = new Intent(mContext, DiscoverSearchMoveListActivity.class);
                            intent.putExtra("etSearch", mEtSearchStr);
                            intent.putExtra("typeStr", "all");
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    layoutMove.setVisibility(View.GONE);
                }

            } else {
                layoutMove.setVisibility(View.GONE);
            }
            ((TextView) (view.findViewById(R.id.tv_name))).setText(mListSearch.get(groupPosition).getMore_desc());
            ((ColorFontTextView) (view.findViewById(R.id.child_view_title))).setTextStyle(s.get(childPosition), mEtSearchStr, "null")
                    .setTextStyle("#186FFF")
                    .setTextStyle("null");
            // For friend, corp, tm and tm_forsale types a type-specific layout is inflated and
            // replaces the base view, ignoring any recycled view; since the checks compare the
            // same value with distinct strings, at most one of these branches runs.
            if (mListSearch.get(groupPosition).getModule_type().equals("friend")) {
                view = convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_select_child_view_item_hy, parent, false);
                LinearLayout layoutMove2 = view.findViewById(R.id.layout_move);
                if (mListSearch.get(groupPosition).getIs_more().equals("1")) {
                    if (childPosition >= 2) {
                        layoutMove2.setVisibility(View.VISIBLE);
                        layoutMove2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, DiscoverSearchMoveListActivity.class);
                                intent.putExtra("etSearch", mEtSearchStr);
                                // Friend rows open the same move list screen but with type
                                // "friend".
                                intent.putExtra("typeStr", "friend");
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        layoutMove2.setVisibility(View.GONE);
                    }

                } else {
                    layoutMove2.setVisibility(View.GONE);
                }
                ((TextView) (view.findViewById(R.id.tv_name))).setText(mListSearch.get(groupPosition).getMore_desc());
                ((ColorFontTextView) (view.findViewById(R.id.child_view_title))).setTextStyle(s.get(childPosition), mEtSearchStr, "null")
                        .setTextStyle("#186FFF")
                        .setTextStyle("null");
                // Avatar loaded by Glide from the module list entry at this child position, so
                // that list needs an entry for each child; it shows a placeholder while loading
                // and has 4dp corners converted to pixels.
                ImageView faceImageCircle = view.findViewById(R.id.img_head);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.img_bg)
                        .transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 4)));
                Glide.with(mContext).load(mListSearch.get(groupPosition).getModule_list().get(childPosition).getImg()).apply(options).into(faceImageCircle);
                // The whole text area is the tap target for the row.
                LinearLayout layoutTextItem = view.findViewById(R.id.layout_text_item);
                layoutTextItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts a history pull for this entry's lid; the chat with that account
                        // opens once the pull completes.
                        seadMessage(mListSearch.get(groupPosition).getModule_list().get(childPosition).getLid());
                    }
                });
            }
            if (mListSearch.get(groupPosition).getModule_type().equals("corp")) {
                // Corp rows get their own layout, and their "more" link goes to the search list
                // screen with type "corp".
                view = convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_select_child_view_item_dw, parent, false);
                LinearLayout layoutMove3 = view.findViewById(R.id.layout_move);
                if (mListSearch.get(groupPosition).getIs_more().equals("1")) {
                    if (childPosition >= 2) {
                        layoutMove3.setVisibility(View.VISIBLE);
                        layoutMove3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, DiscoverSearchListActivity.class);
                                intent.putExtra("etSearch", mEtSearchStr);
                                intent.putExtra("typeStr", "corp");
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        layoutMove3.setVisibility(View.GONE);
                    }
                } else {
                    layoutMove3.setVisibility(View.GONE);
                }
                ((TextView) (view.findViewById(R.id.tv_name))).setText(mListSearch.get(groupPosition).getMore_desc());
                // Kept final so the tap handler can read the title's text when it runs.
                final ColorFontTextView textTitle = view.findViewById(R.id.child_view_title);
                textTitle.setTextStyle(s.get(childPosition), mEtSearchStr, "null")
                        .setTextStyle("#186FFF")
                        .setTextStyle("null");
                LinearLayout layoutTextItem = view.findViewById(R.id.layout_text_item);
                layoutTextItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Destination "info" opens the unit detail screen with the entry's lsc and
                        // lid, "list" searches again, and any other value starts nothing; the
                        // listener is told true in every case.
                        if (mListSearch.get(groupPosition).getDestination().equals("info")) {
                            Intent intent = new Intent(mContext, DiscoverSearchListUnitInfoActivity2.class);
                            intent.putExtra("lsc", mListSearch.get(groupPosition).getModule_list().get(childPosition).getLsc());
                            intent.putExtra("id", mListSearch.get(groupPosition).getModule_list().get(childPosition).getLid());
                            mContext.startActivity(intent);
                        } else if (mListSearch.get(groupPosition).getDestination().equals("list")) {
                            Intent intent = new Intent(mContext, DiscoverSearchListActivity.class);
                            // Uses the title view's current text, not the original search text, as
                            // the new search term.
                            intent.putExtra("etSearch", textTitle.getText().toString());
                            intent.putExtra("typeStr", "corp");
                            mContext.startActivity(intent);
                        }
                        if (mIsSelectListener!=null){
                            mIsSelectListener.getBoolType(true);
                        }

                    }
                });
            }
            // tm rows follow the corp pattern, but "info" opens the general detail screen with
            // only the lid.
            if (mListSearch.get(groupPosition).getModule_type().equals("tm")) {
                view = convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_select_child_view_item_sb, parent, false);
                LinearLayout layoutMove3 = view.findViewById(R.id.layout_move);
                if (mListSearch.get(groupPosition).getIs_more().equals("1")) {
                    if (childPosition >= 2) {
                        layoutMove3.setVisibility(View.VISIBLE);
                        layoutMove3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, DiscoverSearchListActivity.class);
                                intent.putExtra("etSearch", mEtSearchStr);
                                intent.putExtra("typeStr", "tm");
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        layoutMove3.setVisibility(View.GONE);
                    }

                } else {
                    layoutMove3.setVisibility(View.GONE);
                }
                ((TextView) (view.findViewById(R.id.tv_name))).setText(mListSearch.get(groupPosition).getMore_desc());
                final ColorFontTextView textTitle = view.findViewById(R.id.child_view_title);
                textTitle.setTextStyle(s.get(childPosition), mEtSearchStr, "null").setTextStyle("#186FFF")
                        .setTextStyle("null");
                LinearLayout layoutTextItem = view.findViewById(R.id.layout_text_item);
                layoutTextItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListSearch.get(groupPosition).getDestination().equals("info")) {
                            Intent intent = new Intent(mContext, DiscoverSearchListInfoActivity.class);
                            intent.putExtra("id", mListSearch.get(groupPosition).getModule_list().get(childPosition).getLid());
                            mContext.startActivity(intent);
                        } else if (mListSearch.get(groupPosition).getDestination().equals("list")) {
                            Intent intent = new Intent(mContext, DiscoverSearchListActivity.class);
                            intent.putExtra("etSearch", textTitle.getText().toString());
                            intent.putExtra("typeStr", "tm");
                            mContext.startActivity(intent);
                        }
                        if (mIsSelectListener!=null){
                            mIsSelectListener.getBoolType(true);
                        }

                    }
                });
            }

            // tm_forsale rows repeat the tm pattern, adding a fixed type label extra on the detail
            // path and using tm_forsale as the list type.
            if (mListSearch.get(groupPosition).getModule_type().equals("tm_forsale")) {
                view = convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_select_child_view_item_kssb, parent, false);
                LinearLayout layoutMove3 = view.findViewById(R.id.layout_move);
                if (mListSearch.get(groupPosition).getIs_more().equals("1")) {
                    if (childPosition >= 2) {
                        layoutMove3.setVisibility(View.VISIBLE);
                        layoutMove3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, DiscoverSearchListActivity.class);
                                intent.putExtra("etSearch", mEtSearchStr);
                                intent.putExtra("typeStr", "tm_forsale");
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        layoutMove3.setVisibility(View.GONE);
                    }

                } else {
                    layoutMove3.setVisibility(View.GONE);
                }
                ((TextView) (view.findViewById(R.id.tv_name))).setText(mListSearch.get(groupPosition).getMore_desc());
                final ColorFontTextView textTitle = view.findViewById(R.id.child_view_title);
                textTitle.setTextStyle(s.get(childPosition), mEtSearchStr, "null").setTextStyle("#186FFF")
                        .setTextStyle("null");
                LinearLayout layoutTextItem = view.findViewById(R.id.layout_text_item);
                layoutTextItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListSearch.get(groupPosition).getDestination().equals("info")) {
                            Intent intent = new Intent(mContext, DiscoverSearchListInfoActivity.class);
                            intent.putExtra("id", mListSearch.get(groupPosition).getModule_list().get(childPosition).getLid());
                            intent.putExtra("typeStr", "可售商标");
                            mContext.startActivity(intent);
                        } else if (mListSearch.get(groupPosition).getDestination().equals("list")) {
                            Intent intent = new Intent(mContext, DiscoverSearchListActivity.class);
                            intent.putExtra("etSearch", textTitle.getText().toString());
                            intent.putExtra("typeStr", "tm_forsale");
                            mContext.startActivity(intent);
                        }
                        if (mIsSelectListener!=null){
                            mIsSelectListener.getBoolType(true);
                        }

                    }
                });
            }

            // Returns the last view assigned: the type-specific one when a branch ran, otherwise
            // the base or recycled view.
            return convertView;
        }
        // A missing group or a child index out of range gives null.
        return null;
    }

    @Override
    public int getGroupCount() {
        // Counts titles, which addGroup keeps in step with mGroupData.
        return mGroups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // A position with no group reports zero children instead of failing.
        return mGroupData.get(groupPosition) != null ? mGroupData.get(groupPosition).size() : 0;
    }

    @Override
    public List<String> getGroup(int groupPosition) {
        // Returns the group's child list, not its title; null for an unknown position.
        return mGroupData.get(groupPosition) != null ? mGroupData.get(groupPosition) : null;
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // Null for an unknown group or an index outside 0 to size-1.
        if (mGroupData.get(groupPosition) != null) {
            List<String> groupData = mGroupData.get(groupPosition);
            if (childPosition >= 0 && childPosition < groupData.size()) {
                return groupData.get(childPosition);
            }
        }
        return null;
    }

    /**
     * Returns this so addGroup and addChild calls can be chained; children added afterwards go to
     * this group.
     */
    public DemoDockingAdapterDataSource addGroup(String title) {
        // A repeated title is ignored and mCurrentGroup does not advance, so later addChild calls
        // keep filling the previous group; adding A, B, A gives groups 0 and 1, and the children
        // that follow go to B.
        if (!mGroups.containsValue(title)) {
            mGroups.put(++mCurrentGroup, title);
            mGroupData.put(mCurrentGroup, new ArrayList<String>());
        }
        return this;
    }

    public DemoDockingAdapterDataSource addChild(String dataStr) {
        // Before any addGroup, mCurrentGroup is -1 and has no list, so the child is dropped.
        if (mGroupData.get(mCurrentGroup) != null) {
            mGroupData.get(mCurrentGroup).add(dataStr);
        }
        return this;
    }

    /**
     * Account of the last friend row tapped; set by seadMessage and read by the history callback
     * on completion, so overlapping taps open the chat for the latest one.
     */
    String th_faccid = "";
    /**
     * Shared by every history pull; it opens the one-to-one chat whatever result code or exception
     * comes back.
     */
    private RequestCallback<List<IMMessage>> callback = new RequestCallbackWrapper<List<IMMessage>>() {
        @Override
        public void onResult(int code, List<IMMessage> result, Throwable exception) {
            NimUIKit.startP2PSession(mContext, th_faccid);
        }
    };

    /**
     * 拉取与该账号的历史消息，完成后打开单聊
     *
     * @param fAccid
     */
    private void getfAccidMessage(String fAccid) {
        // The current time anchors an empty P2P message, so the pull fetches history before now,
        // up to 100 messages, with both flags passed as true.
        long time = System.currentTimeMillis();
        IMMessage anchor = MessageBuilder.createEmptyMessage(fAccid,
                SessionTypeEnum.P2P,
                time);
        // The result goes to the shared callback field, which opens the chat.
        NIMClient.getService(MsgService.class).pullMessageHistory(anchor, 100, true, true)
                .setCallback(callback);
    }

    /**
     * Records the account before starting the pull, because the callback reads it from the field
     * and not from its arguments.
     */
    private void seadMessage(String faccid) {
        th_faccid = faccid;
        getfAccidMessage(faccid);

    }
}
