/*
 * Shows a unit's trademark and brand list in a vertical RecyclerView that does not scroll by
 * itself. The host sets fragmentData1, fragmentTypeInt, lscInfo and lidInfo on the public fields
 * before the view is created. onCreateView reads them once and passes the list and those values to
 * DiscoverShareholderListAdapter3. Later changes to the fields are not picked up, because nothing
 * rebuilds the adapter.
 */
package com.zendenex.zendenex.fragments.discoverfragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.BaseFragment;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.discoveradapters.DiscoverShareholderListAdapter3;
import com.zendenex.zendenex.beans.discoverbeans.UnitInfoBean;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;

/**
 * 单位详情的商标品牌列表（只有 fragmentTypeInt 0 有数据）；数据与单位的 lsc、lid 由宿主在加入前直接赋值。
 */
public class ShareholderFragment3 extends BaseFragment {

    public UnitInfoBean.DataBeanXXX.ResourceBean.TmBrandBean fragmentData1;
    public int fragmentTypeInt = 0;
    public String lscInfo = "";
    public String lidInfo = "";
    private RecyclerView mRvMain;

    public ShareholderFragment3() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflaterView = inflater.inflate(R.layout.fragment_shareholder, container, false);
        mRvMain = inflaterView.findViewById(R.id.rv_main);
        // 放在 ScrollView 里，列表自身不滚动
        mRvMain.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // When the host has not set fragmentData1 by this point, no adapter is attached and the
        // list stays blank.
        if (fragmentData1 != null) {
        mRvMain.setAdapter(new DiscoverShareholderListAdapter3(getActivity(),
                fragmentData1.getData(),
                fragmentTypeInt, lscInfo, lidInfo, new ListItemSelectLinstener() {
                    @Override
                    public void getSelectStr(String selectStr) {
                    }
                }));
        }
        return inflaterView;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
