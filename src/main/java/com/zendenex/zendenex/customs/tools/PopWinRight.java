/*
 * Shows a slide-in filter panel with four single-choice option grids (price bands, year thresholds
 * and two count bands) and a free minimum/maximum price pair. The constructor takes a string array
 * of earlier choices and seeds each grid and both price fields from it. Picking a preset price
 * band and typing a custom price clear each other, so at most one price filter is active. Confirm
 * validates the prices, joins all six values into one comma-separated string for the
 * PopSelectListener and closes the panel. Reset clears everything but keeps the panel open and
 * reports nothing.
 */
package com.zendenex.zendenex.customs.tools;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.toolsadapters.brandadapters.ToolsPopRightItemAdapter;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.SystemUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinRight extends CompatPopupWindow implements View.OnClickListener {

    /**
     * Replaced by the constructor argument, which must hold at least six entries: indices 0 to 3
     * are the preset position for each grid and 4 and 5 are the min and max price, with "-1"
     * meaning nothing chosen.
     */
    private String[] th_selectArray = {"-1", "-1", "-1", "-1"};
    private View view;
    private RecyclerView mRvMain, mRvMain2, mRvMain3, mRvMain4;
    private PopSelectListener th_PopSelectListener;
    private TextView tv_reset, tv_confirm;
    private EditText tv_min_price, tv_max_price;
    private Context mContext;
    /**
     * Positions returned by each adapter's confirm() index into these lists, so each list must
     * hold exactly its matching array in order.
     */
    private List<String> mlist = new ArrayList<>();
    private List<String> mlist2 = new ArrayList<>();
    private List<String> mlist3 = new ArrayList<>();
    private List<String> mlist4 = new ArrayList<>();
    private String[] mlistStrArray = {"1万以下", "1-3万", "3-5万", "5-10万", "10万以上"};
    private String[] mlist2StrArray = {"1年以上", "2年以上", "3年以上",};
    private String[] mlist3StrArray = {"2个及以内", "3个", "4个", "5个及以上",};
    private String[] mlist4StrArray = {"3个及以内", "4-6个", "7个及以上"};

    private View view_top_add;

    /**
     * The grids and price fields are seeded from selectArray here, before the panel is ever shown,
     * so reopening with the last confirmed string restores the previous filter.
     */
    public PopWinRight(Context context, String[] selectArray, PopSelectListener th_PopSelectListener) {
        super(context);
        this.mContext = context;
        this.th_selectArray = selectArray;
        this.th_PopSelectListener = th_PopSelectListener;
        new ClassicsHeader(mContext);
        new ClassicsFooter(mContext);
        // getData dereferences the RecyclerViews and EditTexts that onCreateContentView assigns,
        // so it can only run after super(context) has bound them.
        getData();

    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_right_list);

        view_top_add = view.findViewById(R.id.view_top_add);
        mRvMain = view.findViewById(R.id.rv_main);
        mRvMain2 = view.findViewById(R.id.rv_main2);
        mRvMain3 = view.findViewById(R.id.rv_main3);
        mRvMain4 = view.findViewById(R.id.rv_main4);
        tv_min_price = view.findViewById(R.id.tv_min_price);
        tv_max_price = view.findViewById(R.id.tv_max_price);
        tv_reset = view.findViewById(R.id.tv_reset);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_reset.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        setAdjustInputMethod(false);

        tv_min_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-blank custom price clears the preset price-band grid. Clearing a field
                // with setText("") leaves trimmed length 0, so the cancel callback below does not
                // bounce back into another reset.
                if (s.toString().trim().length() > 0) {
                    ((ToolsPopRightItemAdapter) mRvMain.getAdapter()).reset();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_max_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    ((ToolsPopRightItemAdapter) mRvMain.getAdapter()).reset();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The extra top view is shown only when the device model string is exactly "ELS-AN00";
        // every other model hides it.
        if (SystemUtils.getSystemModel().equals("ELS-AN00")) {
            view_top_add.setVisibility(View.VISIBLE);
        } else {
            view_top_add.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationRight_left_start();

    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationRight_right_close();
    }

    private void getData() {
        // Each of the four grids lays its options out in three columns, so the five price bands
        // wrap to a second row. The later setOrientation call repeats the orientation already
        // given here.
        GridLayoutManager gridManager = new GridLayoutManager(mContext,
                3, // 列数
                RecyclerView.VERTICAL, // 排列方向，设置RecyclerView线性排列的方式
                false // 是否反转，layoutManager有一个属性reverseLayout，可以设置是否反转，该属性默认为false
        );
        gridManager.setOrientation(RecyclerView.VERTICAL);
        mRvMain.setLayoutManager(gridManager);
        GridLayoutManager gridManager2 = new GridLayoutManager(mContext,
                3, // 列数
                RecyclerView.VERTICAL, // 排列方向，设置RecyclerView线性排列的方式
                false // 是否反转，layoutManager有一个属性reverseLayout，可以设置是否反转，该属性默认为false
        );
        gridManager2.setOrientation(RecyclerView.VERTICAL);
        mRvMain2.setLayoutManager(gridManager2);
        GridLayoutManager gridManager3 = new GridLayoutManager(mContext,
                3, // 列数
                RecyclerView.VERTICAL, // 排列方向，设置RecyclerView线性排列的方式
                false // 是否反转，layoutManager有一个属性reverseLayout，可以设置是否反转，该属性默认为false
        );
        gridManager3.setOrientation(RecyclerView.VERTICAL);
        mRvMain3.setLayoutManager(gridManager3);

        GridLayoutManager gridManager4 = new GridLayoutManager(mContext,
                3, // 列数
                RecyclerView.VERTICAL, // 排列方向，设置RecyclerView线性排列的方式
                false // 是否反转，layoutManager有一个属性reverseLayout，可以设置是否反转，该属性默认为false
        );
        gridManager4.setOrientation(RecyclerView.VERTICAL);
        mRvMain4.setLayoutManager(gridManager4);


        // getData runs once per instance, so each list ends up holding its array exactly once and
        // adapter positions line up with the labels.
        for (int i = 0; i < mlistStrArray.length; i++) {
            mlist.add(mlistStrArray[i]);
        }
        // The first grid's adapter reports through this listener; the custom price fields are then
        // emptied, the keyboard is closed for both and focus is dropped so no field keeps editing
        // a price that no longer applies.
        mRvMain.setAdapter(new ToolsPopRightItemAdapter(mContext, mlist, th_selectArray[0], new PopSelectCancelListener() {
            @Override
            public void getSelectCancelInfo(String info) {
                tv_min_price.setText("");
                tv_max_price.setText("");
                KeyBoardUtils.closeKeybord(tv_min_price, mContext);
                KeyBoardUtils.closeKeybord(tv_max_price, mContext);
                tv_min_price.clearFocus();
                tv_max_price.clearFocus();

            }
        }));

        for (int i = 0; i < mlist2StrArray.length; i++) {
            mlist2.add(mlist2StrArray[i]);
        }
        // The other three grids have no companion inputs, so their cancel callbacks have nothing
        // to clear.
        mRvMain2.setAdapter(new ToolsPopRightItemAdapter(mContext, mlist2, th_selectArray[1], new PopSelectCancelListener() {
            @Override
            public void getSelectCancelInfo(String info) {

            }
        }));

        for (int i = 0; i < mlist3StrArray.length; i++) {
            mlist3.add(mlist3StrArray[i]);
        }
        mRvMain3.setAdapter(new ToolsPopRightItemAdapter(mContext, mlist3, th_selectArray[2], new PopSelectCancelListener() {
            @Override
            public void getSelectCancelInfo(String info) {

            }
        }));


        for (int i = 0; i < mlist4StrArray.length; i++) {
            mlist4.add(mlist4StrArray[i]);
        }
        mRvMain4.setAdapter(new ToolsPopRightItemAdapter(mContext, mlist4, th_selectArray[3], new PopSelectCancelListener() {
            @Override
            public void getSelectCancelInfo(String info) {

            }
        }));
        // "-1" shows as an empty field, so a field left blank on one confirm comes back blank
        // rather than showing "-1".
        tv_min_price.setText(th_selectArray[4].equals("-1") ? "" : th_selectArray[4]);
        tv_max_price.setText(th_selectArray[5].equals("-1") ? "" : th_selectArray[5]);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reset clears all four grids and both prices but neither dismisses the panel nor
            // notifies the listener; nothing changes for the caller until confirm.
            case R.id.tv_reset:
                ((ToolsPopRightItemAdapter) mRvMain.getAdapter()).reset();
                ((ToolsPopRightItemAdapter) mRvMain2.getAdapter()).reset();
                ((ToolsPopRightItemAdapter) mRvMain3.getAdapter()).reset();
                ((ToolsPopRightItemAdapter) mRvMain4.getAdapter()).reset();
                tv_min_price.setText("");
                tv_max_price.setText("");
                break;
            case R.id.tv_confirm:
                // confirm() yields -1 when a grid has no selection, which is why each lookup below
                // is guarded before indexing the list.
                int p1 = ((ToolsPopRightItemAdapter) mRvMain.getAdapter()).confirm();
                int p2 = ((ToolsPopRightItemAdapter) mRvMain2.getAdapter()).confirm();
                int p3 = ((ToolsPopRightItemAdapter) mRvMain3.getAdapter()).confirm();
                int p4 = ((ToolsPopRightItemAdapter) mRvMain4.getAdapter()).confirm();
                if (p1 != -1) {
                    System.out.println("选中信息为1：" + mlist.get(p1));
                }
                if (p2 != -1) {
                    System.out.println("选中信息为2：" + mlist2.get(p2));
                }
                if (p3 != -1) {
                    System.out.println("选中信息为3：" + mlist3.get(p3));
                }
                if (p4 != -1) {
                    System.out.println("选中信息为4：" + mlist4.get(p4));
                }

                // A price survives only if its trimmed text parses to a number of at least zero.
                // For example "0" and "1500" are kept, while "", "-5" and "abc" all stay "-1".
                String min = "-1";
                String max = "-1";
                if (tv_min_price.getText().toString().trim() != null && !tv_min_price.getText().toString().trim().equals("") && parsePrice(tv_min_price.getText().toString().trim()) >= 0) {
                    min = tv_min_price.getText().toString().trim();
                }
                if (tv_max_price.getText().toString().trim() != null && !tv_max_price.getText().toString().trim().equals("") && parsePrice(tv_max_price.getText().toString().trim()) >= 0) {
                    max = tv_max_price.getText().toString().trim();
                }

                // "-1" marks an empty price field; only compare when both are given
                if (!min.equals("-1") && !max.equals("-1") && Double.valueOf(max) < Double.valueOf(min)) {
                    // Returning here skips dismiss, so with min "500" and max "200" the panel
                    // stays open with the user's entries intact.
                    ToastUtils.showLong("最高价不能小于最低价");
                    return;
                }

                // a custom price range replaces the preset range selection
                if (!min.equals("-1") && !max.equals("-1")) {
                    p1 = -1;
                }

                if (th_PopSelectListener != null) {
                    // The six values are always sent in this order, for example
                    // "-1,0,2,-1,1000,5000" for no preset band, years option 0, count option 2,
                    // nothing in the last grid and a custom range of 1000 to 5000.
                    th_PopSelectListener.getSelectInfo(p1 + "," + p2 + "," + p3 + "," + p4 + "," + min + "," + max);
                }
                // The panel closes after a valid confirm even when no listener was given.
                dismiss();
                break;
        }
    }

    // A value that cannot be read as a number counts the same as no price.
    private static double parsePrice(String text) {
        try {
            // Negative input parses successfully and is rejected by the caller's >= 0 check, and
            // the text "NaN" parses to NaN, which also fails that check.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
