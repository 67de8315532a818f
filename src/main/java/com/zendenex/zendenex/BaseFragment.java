/*
 * Gives fragments the same title bar binding as the activity base class, but looks up R.id.myBar
 * inside a given view instead of an activity. setTitleTV binds the back image, the title and the
 * right title into fields. The back image finishes the host activity, and the right title forwards
 * taps to the listener passed in. setRightTle and getRightTle read those fields afterwards.
 */
package com.zendenex.zendenex;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zendenex.zendenex.interfaces.BarRightClickListener;

import java.io.Serializable;

public class BaseFragment extends Fragment implements Serializable {
    private TextView rightTitleTV, titleTV;
    private ImageView leftBreakImg;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //左边退出键
    private void onClickBreakImg() {
        leftBreakImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
    }

    private void onClickBreakImg(final BarRightClickListener barRightClickListener) {
        rightTitleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barRightClickListener != null) {
                    barRightClickListener.onBarRightClick();
                }
            }
        });
    }

    /**
     * Despite its name, the first parameter is a View whose subtree is searched for R.id.myBar; if
     * the bar is missing, the method returns without binding anything.
     */
    public void setTitleTV(View Activity, boolean isHaveBreak, String titleName, String rightTitleName, BarRightClickListener barRightClickListener) {
        View view = Activity.findViewById(R.id.myBar);
        if (view == null) {
            return;
        }

        leftBreakImg = view.findViewById(R.id.leftBreakImg);
        titleTV = view.findViewById(R.id.titleTV);
        rightTitleTV = view.findViewById(R.id.rightTitleTV);

        if (isHaveBreak) {
            leftBreakImg.setVisibility(View.VISIBLE);
            onClickBreakImg();
        }
        if (titleName != null) {
            titleTV.setText(titleName);
        }
        if (rightTitleName != null && !rightTitleName.equals("")) {
            rightTitleTV.setVisibility(View.VISIBLE);
            rightTitleTV.setText(rightTitleName);
            onClickBreakImg(barRightClickListener);
        }
    }

    /**
     * rightTitleTV is dereferenced directly, so call this only after setTitleTV has bound it.
     */
    public void setRightTle(String titleName) {
        if (titleName != null) {
            rightTitleTV.setText(titleName);
        }
    }

    public String getRightTle() {
        if (rightTitleTV != null) {
            return rightTitleTV.getText().toString().trim();
        }
        return "";
    }
}
