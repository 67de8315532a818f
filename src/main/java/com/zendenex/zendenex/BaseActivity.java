/*
 * Serves as the parent for the app's activities and gives each one the same setup in onCreate:
 * light status bar icons, a portrait lock, content drawn under a transparent status bar,
 * registration with ActivityManager and a screenshot listener. Before any of that,
 * attachBaseContext wraps the context with the language saved in preferences. Subclasses call
 * setTitleTV or setTitleTV2 once their layout contains R.id.myBar; those calls bind the bar's
 * views into fields that setTle, setRightTle and getRightTle read later. showLodding and
 * hideLodding share one lazily created MyDialog, which onDestroy dismisses after stopping the
 * listener.
 */
package com.zendenex.zendenex;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zendenex.zendenex.customs.MyDialog;
import com.zendenex.zendenex.customs.ScreenShotListenManager;
import com.zendenex.zendenex.interfaces.BarRightClickListener;
import com.zendenex.zendenex.utils.LanguageUtil;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SystemUtils;

public class BaseActivity extends AppCompatActivity {
    /**
     * Created by the first showLodding call and reused afterwards; stays null if no loading dialog
     * was ever shown.
     */
    public MyDialog myDialog;
    /**
     * Bound by setTitleTV or setTitleTV2 and null until one of them finds R.id.myBar.
     */
    private TextView rightTitleTV, titleTV, rightTitleTextTV;
    private ImageView leftBreakImg, imgDel;
    private View view_top_add;
    private ScreenShotListenManager manager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //强制为竖屏
        immersionBar();
        ActivityManager.addActivity(this);
        // Each created activity starts its own screenshot listener, stopped in onDestroy. onShot
        // only prints a fixed log line.
        manager = ScreenShotListenManager.newInstance(this);
        manager.startListen();
        manager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
            @Override
            public void onShot(String imagePath) {
                System.out.println("打印监听输出---截屏监听调用接口");
            }
        });
    }

    private void immersionBar() {
        // Applies only on API 21 and above; on older versions this method leaves the status bar as
        // it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the status bar with
            // stable insets, so layouts must leave room at the top themselves; the transparent
            // colour set below then shows that content through the bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    //左边退出键
    private void onClickBreakImg() {
        leftBreakImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so every later resource lookup uses the context returned by
        // LanguageUtil; the saved value is read from the private "language" file, with an empty
        // string as default.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, newBase.getSharedPreferences("language", Context.MODE_PRIVATE).getString("language", "")));
    }

    private void onClickRightFinishImg(final BarRightClickListener barRightClickListener) {
        rightTitleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap has no effect.
                if (barRightClickListener != null) {
                    barRightClickListener.onBarRightClick();
                }
            }
        });
    }

    //右边文字点击事件
    private void onClickTextImg(final BarRightClickListener barRightClickListener) {
        rightTitleTextTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barRightClickListener != null) {
                    barRightClickListener.onBarRightClick();
                }
            }
        });
    }

    //右边删除点击
    private void onClickImgImg(final BarRightClickListener barRightClickListener) {
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barRightClickListener != null) {
                    barRightClickListener.onBarRightClick();
                }
            }
        });
    }

    public void setTitleTV(Activity Activity, boolean isHaveBreak, String titleName, String rightTitleName, BarRightClickListener barRightClickListener) {
        // The bar is looked up in the activity passed in, which need not be this one; if that
        // layout has no R.id.myBar, nothing is bound and the fields keep their earlier values.
        View view = Activity.findViewById(R.id.myBar);
        if (view == null) {
            return;
        }
        view_top_add = view.findViewById(R.id.view_top_add);
        leftBreakImg = view.findViewById(R.id.leftBreakImg);
        titleTV = view.findViewById(R.id.titleTV);
        rightTitleTV = view.findViewById(R.id.rightTitleTV);
        // This only makes the back image visible; when false, its visibility stays as the layout
        // defines it.
        if (isHaveBreak) {
            leftBreakImg.setVisibility(View.VISIBLE);
            onClickBreakImg();
        }
        if (titleName != null) {
            titleTV.setText(titleName);
        }
        // The right title and its click handler are set only for non-empty text; null or "" leaves
        // both unchanged.
        if (rightTitleName != null && !rightTitleName.equals("")) {
            rightTitleTV.setVisibility(View.VISIBLE);
            rightTitleTV.setText(rightTitleName);
            onClickRightFinishImg(barRightClickListener);
        }
        // The extra top view is shown only when the reported model is exactly "ELS-AN00" and is
        // hidden for every other value.
        if (SystemUtils.getSystemModel().equals("ELS-AN00")) {
            view_top_add.setVisibility(View.VISIBLE);
        } else {
            view_top_add.setVisibility(View.GONE);
        }
    }

    /**
     * Works like setTitleTV, except that the right text goes to rightTitleTextTV and an optional
     * delete image is added; both report to the same listener, so the callback cannot tell which
     * one was tapped.
     */
    public void setTitleTV2(Activity Activity, boolean isHaveBreak, String titleName, String rightTitleName, boolean isDelImg, BarRightClickListener barRightClickListener) {
        View view = Activity.findViewById(R.id.myBar);
        if (view == null) {
            return;
        }
        view_top_add = view.findViewById(R.id.view_top_add);
        leftBreakImg = view.findViewById(R.id.leftBreakImg);
        titleTV = view.findViewById(R.id.titleTV);
        rightTitleTV = view.findViewById(R.id.rightTitleTV);
        rightTitleTextTV = view.findViewById(R.id.rightTitleTextTV);
        imgDel = view.findViewById(R.id.img_del);
        if (isHaveBreak) {
            leftBreakImg.setVisibility(View.VISIBLE);
            onClickBreakImg();
        }
        if (titleName != null) {
            titleTV.setText(titleName);
        }
        if (rightTitleName != null && !rightTitleName.equals("")) {
            rightTitleTextTV.setVisibility(View.VISIBLE);
            rightTitleTextTV.setText(rightTitleName);
            onClickTextImg(barRightClickListener);
        }
        if (isDelImg == true) {
            imgDel.setVisibility(View.VISIBLE);
            onClickImgImg(barRightClickListener);
        }
        if (SystemUtils.getSystemModel().equals("ELS-AN00")) {
            view_top_add.setVisibility(View.VISIBLE);
        } else {
            view_top_add.setVisibility(View.GONE);
        }
    }

    /**
     * titleTV is dereferenced without a null check, so this requires an earlier setTitleTV or
     * setTitleTV2 call that found the bar.
     */
    public void setTle(String titleName) {
        if (titleName != null) {
            titleTV.setText(titleName);
        }
    }

    /**
     * rightTitleTV must already be bound; after setTitleTV2 this changes rightTitleTV, not the
     * visible rightTitleTextTV.
     */
    public void setRightTle(String titleName) {
        if (titleName != null) {
            rightTitleTV.setText(titleName);
        }
    }

    /**
     * Returns the trimmed text, or "" while no bar has been bound.
     */
    public String getRightTle() {
        if (rightTitleTV != null) {
            return rightTitleTV.getText().toString().trim();
        }
        return "";
    }

    /**
     * 显示加载框
     */
    public void showLodding() {
        // Only one dialog instance is kept, so repeated calls show the same dialog again rather
        // than stacking new ones.
        if (myDialog == null) {
            myDialog = new MyDialog(this);
        }
        myDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void hideLodding() {
        if (myDialog != null) {
            // hide keeps the dialog for reuse by the next showLodding; it is dismissed only in
            // onDestroy.
            myDialog.hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the listener started in onCreate; manager was assigned there, so it is non-null
        // here.
        manager.stopListen();
        if (myDialog != null) {
            myDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
