/*
 * Lists the user's liked items in two sections, valid and invalid, with a bottom bar for checkout
 * or deletion. onResume clears the selection totals and calls getData, which rebinds both
 * RecyclerViews from the server reply. The valid-list adapter reports selection changes through
 * getTInfo. getTInfo rescans every nested entry to rebuild the comma-joined id and product-id
 * strings, the total price and the count shown in the bar. The header button switches the bar
 * between checkout and delete modes. Checkout hands productIdStr to the order confirmation screen;
 * delete opens a confirmation popup and reloads on success. selectNum is public and static, so it
 * outlives any one instance and is reset on resume, after a delete and on destroy.
 */
package com.zendenex.zendenex.activitys.myactivitys.likes;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.toolactivitys.brandactivitys.BrandPondConfirmOrderActivity;
import com.zendenex.zendenex.adapters.myadapters.likesadapters.MyLikeDoteyListItemAdapter;
import com.zendenex.zendenex.adapters.myadapters.likesadapters.MyLikeDoteyListItemAdapter2;
import com.zendenex.zendenex.beans.mybeans.likebeans.LikeDoteyBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.customs.mys.PopWinTreasureDel;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelecReturnListener;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyLikeDoteyActivity extends BaseActivity implements View.OnClickListener, IsSelecReturnListener {

    private ImageView leftBreakImg;
    private RelativeLayout relativeLayout1, relativeLayout2;
    private RecyclerView mRvMain;
    private RecyclerView mRvMain2;
    private LinearLayout layout_bg_default, layout_bottom;
    private TextView tv_right, tv_delete, tv_confirm, tv_bottom1;
    private ColorFontTextView tv_all_prce;
    /**
     * Each outer group holds an info list; its entries carry the checked flag, id, product_id and
     * price. The whole list is replaced on every successful getData.
     */
    private List<LikeDoteyBean.DataBean.NormalListBean> normalList = new ArrayList<>();//有效集合
    private List<LikeDoteyBean.DataBean.InvalidListBean> invalidList = new ArrayList<>();//失效集合
    private CheckBox checkbox_all;
    /**
     * idStr and productIdStr are built from checked entries in list order, joined by commas with
     * no trailing comma. For example, ids 7 and 9 give "7,9", and an empty selection gives "".
     */
    String numStr="", idStr="", productIdStr="";
    double priceDouble=0;
    int numInt =0;

    /**
     * getTInfo compares this with normalList.size(), which counts groups rather than entries, to
     * decide whether the select-all box is ticked.
     */
    public static  int selectNum = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_like_dotey);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the totals before reloading, so the bar does not keep numbers tied to the
        // previous list.
        selectNum=0;
        idStr = "";
        productIdStr = "";
        numInt = 0;
        checkbox_all.setChecked(false);
        tv_all_prce.setText("¥0.00");
        tv_confirm.setText("去结算(" + 0 + ")");
        getData();
    }

    private void init() {
        layout_bg_default = (LinearLayout) findViewById(R.id.layout_bg_default);
        relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
        relativeLayout2 = (RelativeLayout) findViewById(R.id.relativeLayout2);
        layout_bottom = (LinearLayout) findViewById(R.id.layout_bottom);
        mRvMain = (RecyclerView) findViewById(R.id.rv_main);
        mRvMain2 = (RecyclerView) findViewById(R.id.rv_main2);
        leftBreakImg = (ImageView) findViewById(R.id.leftBreakImg);
        leftBreakImg.setOnClickListener(this);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        tv_bottom1 = (TextView) findViewById(R.id.tv_bottom1);
        tv_all_prce = (ColorFontTextView) findViewById(R.id.tv_all_prce);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        tv_delete.setOnClickListener(this);
        checkbox_all = (CheckBox) findViewById(R.id.checkbox_all);
        checkbox_all.setOnClickListener(this);

    }

    private void getData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);//设置grid的显示方式
        // Each RecyclerView needs its own LayoutManager, because one manager cannot be attached to
        // two views. A span count of 1 makes each list a single vertical column.
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        gridLayoutManager2.setOrientation(GridLayoutManager.VERTICAL);//设置grid的显示方式
        mRvMain.setLayoutManager(gridLayoutManager);
        mRvMain2.setLayoutManager(gridLayoutManager2);

        HttpNet.user_preference_treasure_list_net(this, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String str) {
                // The empty-state view is shown first and hidden only by a section that has
                // content. A non-200 reply therefore leaves it visible and keeps the old adapters.
                layout_bg_default.setVisibility(View.VISIBLE);
                if (retCode.equals("200")) {
                    Gson gson = new Gson();
                    LikeDoteyBean likeDoteyBean = gson.fromJson(str, LikeDoteyBean.class);
                    normalList = likeDoteyBean.getData().getNormal_list();
                    invalidList = likeDoteyBean.getData().getInvalid_list();
                    if (normalList != null) {
                        System.out.println("打印监听输出---normalList总数量：=" + normalList.size());
                        // The valid section counts as non-empty only when its first group has
                        // entries; later groups are not checked for this decision.
                        if (normalList != null && normalList.size() > 0 && normalList.get(0).getInfo_list()!=null && normalList.get(0).getInfo_list().size() > 0) {
                            layout_bg_default.setVisibility(View.GONE);
                            // getTInfo is passed as the selection callback, so every check change
                            // in the adapter recomputes the bar totals.
                            MyLikeDoteyListItemAdapter myLikeDoteyListItemAdapter = new MyLikeDoteyListItemAdapter(MyLikeDoteyActivity.this, normalList, MyLikeDoteyActivity.this::getTInfo);
                            mRvMain.setAdapter(myLikeDoteyListItemAdapter);
                            relativeLayout1.setVisibility(View.VISIBLE);
                            layout_bottom.setVisibility(View.VISIBLE);
                        } else {
                            relativeLayout1.setVisibility(View.GONE);
                            layout_bottom.setVisibility(View.GONE);
                        }
                    } else {
                        relativeLayout1.setVisibility(View.GONE);
                        layout_bottom.setVisibility(View.GONE);
                    }
                    if (invalidList != null) {
                        if (invalidList != null && invalidList.size() > 0) {
                            layout_bg_default.setVisibility(View.GONE);
                            MyLikeDoteyListItemAdapter2 myLikeDoteyListItemAdapter2 = new MyLikeDoteyListItemAdapter2(MyLikeDoteyActivity.this, invalidList);
                            mRvMain2.setAdapter(myLikeDoteyListItemAdapter2);
                            relativeLayout2.setVisibility(View.VISIBLE);
                        } else {
                            relativeLayout2.setVisibility(View.GONE);
                        }
                    } else {
                        relativeLayout2.setVisibility(View.GONE);
                    }

                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.tv_right:
                // The button's label doubles as the mode flag. "管理" means checkout mode: tapping
                // hides price and checkout, shows delete and relabels to "完成". Tapping again
                // restores checkout mode.
                if (tv_right.getText().toString().equals("管理")) {
                    tv_bottom1.setVisibility(View.INVISIBLE);
                    tv_all_prce.setVisibility(View.INVISIBLE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.VISIBLE);
                    tv_right.setText("完成");
                } else {
                    tv_bottom1.setVisibility(View.VISIBLE);
                    tv_all_prce.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.GONE);
                    tv_right.setText("管理");
                }

                break;
            case R.id.tv_confirm://去结算
                // numInt comes from the last selection scan. A count of zero blocks checkout with
                // a toast; otherwise the comma-joined product ids are sent with intentType 4.
                if(numInt>0) {
                    Intent intent = new Intent(this, BrandPondConfirmOrderActivity.class);
                    intent.putExtra("intentType", 4);
                    intent.putExtra("id", productIdStr);
                    startActivity(intent);
                }else {
                    ToastUtils.showLong("请先选择需要结算的内容");
                }
                break;
            case R.id.tv_delete://删除
                showReceiveLookPop("");
                break;
            case R.id.checkbox_all://全选、反选
                // Ignored while the valid section is hidden, that is, when it has no entries.
                if (relativeLayout1.getVisibility() == View.GONE) {
                    return;
                } else {
                    if (checkbox_all.isChecked()) {
                        // selectNum becomes the group count or zero. The loop then sets the flag
                        // on each group object, up to the adapter's item count, and the adapter is
                        // told to redraw.
                        selectNum= normalList.size();
                    } else {
                        selectNum= 0;
                    }
                    for (int i = 0; i < mRvMain.getAdapter().getItemCount(); i++) {
                        normalList.get(i).setIsCheckBool(checkbox_all.isChecked());
                    }
                    mRvMain.getAdapter().notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public <T> T getTInfo(T t, boolean b) {
        // Totals are rebuilt from zero on every call, so repeated callbacks never double-count.
        // For example, checked entries priced "12.5" and "3" give priceDouble 15.5, which displays
        // as "¥15.50", with numInt 2 and the label "去结算(2)". Prices are parsed with
        // Double.valueOf, so a non-numeric price throws. The method always returns null; only its
        // side effects matter.
        idStr = "";
        productIdStr = "";
        priceDouble=0;
        numInt = 0;
        for (int i = 0; i < normalList.size(); i++) {
            for (int j = 0; j < normalList.get(i).getInfo_list().size(); j++) {
                if(normalList.get(i).getInfo_list().get(j).getIsCheckBool()){
                    idStr = idStr + normalList.get(i).getInfo_list().get(j).getId() + ",";
                    productIdStr = productIdStr + normalList.get(i).getInfo_list().get(j).getProduct_id() + ",";
                    priceDouble = priceDouble + Double.valueOf(normalList.get(i).getInfo_list().get(j).getPrice());
                    numInt++;
                }
            }
        }
        // Strips the trailing comma; the guard skips this when nothing was selected, so substring
        // is never called on an empty string.
        if(!idStr.equals("") && idStr.length()>0){
            idStr = idStr.substring(0, idStr.length()-1);
        }
        if(!productIdStr.equals("") && productIdStr.length()>0){
            productIdStr = productIdStr.substring(0, productIdStr.length()-1);
        }

        DecimalFormat df = new DecimalFormat("0.00");
        String str = "¥"+df.format(Double.valueOf(String.valueOf(priceDouble)));
        tv_all_prce.setText(str);
        tv_all_prce.setTextStyle(str, "¥||.00", "10|17|10").setTextStyle("bold|bold|bold");
        tv_confirm.setText("去结算("+numInt+")");


        System.out.println("~~~~~~~~~选中的id为：" + idStr);
        System.out.println("监听变化");
        System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~getTInfo" + selectNum+"列表数量："+normalList.size());
        // The select-all box is ticked only when selectNum is positive and equals the number of
        // groups; otherwise it is cleared.
        if (selectNum > 0 && selectNum==normalList.size()) {
            checkbox_all.setChecked(true);
        } else {
            checkbox_all.setChecked(false);
        }
        return null;
    }

    /**
     * 删除
     */
    private void showReceiveLookPop(String idS) {
        // Repeats the getTInfo scan, so the popup uses the flags as they stand at the moment of
        // the tap. If nothing is checked, a toast appears and no popup opens.
        idStr = "";
        productIdStr = "";
        priceDouble=0;
        numInt = 0;
        for (int i = 0; i < normalList.size(); i++) {
            for (int j = 0; j < normalList.get(i).getInfo_list().size(); j++) {
                if(normalList.get(i).getInfo_list().get(j).getIsCheckBool()){
                    idStr = idStr + normalList.get(i).getInfo_list().get(j).getId() + ",";
                    productIdStr = productIdStr + normalList.get(i).getInfo_list().get(j).getProduct_id() + ",";
                    priceDouble = priceDouble + Double.valueOf(normalList.get(i).getInfo_list().get(j).getPrice());
                    numInt++;
                }
            }
        }
        if(numInt<=0){
            ToastUtils.showLong("请先选择需要删除的选项");
            return;
        }
        if(!idStr.equals("") && idStr.length()>0){
            idStr = idStr.substring(0, idStr.length()-1);
        }
        if(!productIdStr.equals("") && productIdStr.length()>0){
            productIdStr = productIdStr.substring(0, productIdStr.length()-1);
        }

        System.out.println("~~~~~~~~~选中的id为：" + idStr);
        String str = "确认删除这" + numInt + "个宝贝吗？";
        // The popup receives the prompt text, the count as a string and the comma-joined ids.
        PopWinTreasureDel wheelYearMonthDay = new PopWinTreasureDel(this,
                str,
                numInt+"", idStr, new IsSelectListener() {
            @Override
            public void getBoolType(boolean b) {
                // Only a true result resets the selection and reloads the list; false leaves the
                // current selection as it was.
                if (b) {
                    selectNum=0;
                    idStr = "";
                    productIdStr = "";
                    priceDouble=0;
                    numInt = 0;
                    checkbox_all.setChecked(false);
                    tv_all_prce.setText("¥0.00");
                    tv_confirm.setText("去结算(" + 0 + ")");
                    getData();
                }
            }
        });
        wheelYearMonthDay.setOutSideDismiss(true);
        wheelYearMonthDay.setPopupGravity(Gravity.BOTTOM);
        wheelYearMonthDay.showPopupWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because selectNum is static, it is cleared here so that a later instance of this screen
        // does not start with a stale count.
        selectNum=0;
        idStr = "";
        productIdStr = "";
        numInt = 0;
    }
}
