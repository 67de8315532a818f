/*
 * One tab of the liked-works page: a RecyclerView fed from mlist through MyLikeListAdapter2, plus
 * an empty-state TextView. mlist is created empty and this class never adds to it, so the
 * empty-state text shows when the view is built.
 */
package com.zendenex.zendenex.fragments.myfragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.BaseFragment;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.myadapters.MyLikeListAdapter2;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢的作品的一个分类页（书籍、提问、文章、回答、视频、菜谱，fragmentTypeInt 为下标）。
 * 作品没有接口，列表为空时显示空页提示。
 */
public class LikesFragment1 extends BaseFragment {
    public int fragmentTypeInt = 0;
    private View inflaterView;
    private RecyclerView mRvMain;
    private TextView noDataTV;
    private List<String> mlist = new ArrayList<>();

    public LikesFragment1() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflaterView = inflater.inflate(R.layout.fragment_likes1, container, false);
        mRvMain = inflaterView.findViewById(R.id.rv_main);
        noDataTV = inflaterView.findViewById(R.id.noDataTV);
        mRvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvMain.setAdapter(new MyLikeListAdapter2(getActivity(), mlist, -1));
        // Visibility is decided only once, when the view is created: zero items makes the text
        // VISIBLE and any items hide it.
        noDataTV.setVisibility(mlist.size() > 0 ? View.GONE : View.VISIBLE);
        return inflaterView;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
