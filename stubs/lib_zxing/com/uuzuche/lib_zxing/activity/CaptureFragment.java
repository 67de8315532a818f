/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing.activity.CaptureFragment), which no registry serves.
 * Written from the app's calls (ScanActivity): an androidx Fragment that shows the layout given
 * by CodeUtils.setFragmentArgs (or a plain view of its own) and reports what it decodes through
 * its AnalyzeCallback.
 *
 * There is no camera here, so the library's camera preview and its decoding of preview frames are
 * not rebuilt. decodeFrame(Bitmap) is where a camera frame would enter: it decodes the frame with
 * zxing core and calls onAnalyzeSuccess or onAnalyzeFailed.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        CodeUtils.attach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? -1 : getArguments().getInt(CodeUtils.LAYOUT_ID, -1);
        if (layoutId != -1) {
            try {
                return inflater.inflate(layoutId, container, false);
            } catch (Resources.NotFoundException e) {
                // fall back to the plain view
            }
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(inflater.getContext());
        hint.setText("将二维码/条码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        root.addView(hint, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    /** Decodes one camera frame and reports it through the AnalyzeCallback. */
    public void decodeFrame(Bitmap frame) {
        String result = CodeUtils.decode(frame);
        if (analyzeCallback == null) {
            return;
        }
        if (result != null) {
            analyzeCallback.onAnalyzeSuccess(frame, result);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
