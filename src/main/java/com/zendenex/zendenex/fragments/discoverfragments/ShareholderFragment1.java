/*
 * Shows a unit's shareholder or branch-office entries in a vertical list that does not scroll
 * itself. The host sets the public fields after construction. onCreateView then passes both data
 * lists, the type flag and the lsc/lid strings to DiscoverShareholderListAdapter. Item selections
 * from that adapter are received and ignored.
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
import com.zendenex.zendenex.adapters.discoveradapters.DiscoverShareholderListAdapter;
import com.zendenex.zendenex.beans.discoverbeans.UnitInfoBean;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;

/**
 * 单位详情的股东 / 分支机构列表。fragmentTypeInt 0 为股东信息，1 为分支机构；
 * 数据与单位的 lsc、lid 由宿主在加入前直接赋值。
 */
public class ShareholderFragment1 extends BaseFragment {

    /**
     * Both data fields are read only in onCreateView. They must be set before the view is created,
     * since later assignments never reach the list.
     */
    public UnitInfoBean.DataBeanXXX.StructureBean.ManagerShareholderBean fragmentData1;
    public UnitInfoBean.DataBeanXXX.StructureBean.BranchOfficeBean fragmentData2;
    public int fragmentTypeInt = 0;
    public String lscInfo = "";
    public String lidInfo = "";
    private RecyclerView mRvMain;

    public ShareholderFragment1() {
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
        // Without fragmentData1 the list gets no adapter and stays empty. The guard checks only
        // fragmentData1, so fragmentData2 has to be set whenever fragmentData1 is.
        if (fragmentData1 != null)
        mRvMain.setAdapter(new DiscoverShareholderListAdapter(getActivity(),
                fragmentData1.getData(),
                fragmentData2.getData(),
                fragmentTypeInt, lscInfo, lidInfo, new ListItemSelectLinstener() {
                    // Left empty, so selecting an item in this list has no effect in the fragment.
                    @Override
                    public void getSelectStr(String selectStr) {
                    }
                }));
        return inflaterView;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
