/*
 * Collects feedback text plus picked images and submits them. The image grid is driven by mList,
 * which holds the selected images plus a trailing "add" entry, while mSelectList holds only the
 * chosen images; both lists go to the adapter, which reports taps that should open the gallery. On
 * submit, each selected image is uploaded first and the returned ids are joined with commas into
 * files. Only after the last upload callback does getDataFeedback send the text, the app version
 * name and files. The screen closes when the feedback call returns code "200".
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.myadapters.SettingFeedbackImgAdapter;
import com.zendenex.zendenex.beans.Uploadbean;
import com.zendenex.zendenex.beans.mybeans.FeedbackBean;
import com.zendenex.zendenex.customs.GlideEngine;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BarRightClickListener;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.PackageUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 意见反馈
 */
public class MyFeedbackActivity extends BaseActivity implements BarRightClickListener {

    private SwipeRecyclerView rv_main;
    private EditText et_text;
    private TextView rightTitleTV;
    private TextView tv_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feedback);

        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);
        setTitleTV(this,true,"","提交",this);
        init();
        getData();

    }

    String s1 = "";
    private void init() {
        rv_main = findViewById(R.id.rv_main);
        // Items can be reordered by long-press dragging, but swiping them away is off.
        rv_main.setLongPressDragEnabled(true);
        rv_main.setItemViewSwipeEnabled(false);

        View myBar = findViewById(R.id.myBar);
        rightTitleTV = myBar.findViewById(R.id.rightTitleTV);
        et_text = findViewById(R.id.et_text);
        tv_count = findViewById(R.id.tv_count);

        // Paints the submit button blue if the layout starts with non-blank text; otherwise the
        // layout's look stays until the first edit.
        if (et_text.getText().toString().trim().length()>0){
            rightTitleTV.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
            rightTitleTV.setTextColor(getResources().getColor(R.color.colorWhite));
        }

        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                s1 = et_text.getText().toString().trim();
                if(s instanceof Spannable) {
                    Spannable sp = (Spannable)s;
                    Selection.setSelection(sp, s.length());
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button colour tracks whether the trimmed text is non-blank; unlike the
                // signature screen, no length cap is applied here.
                if (s.toString().trim().length()>0){
                    rightTitleTV.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
                    rightTitleTV.setTextColor(getResources().getColor(R.color.colorWhite));
                }else {
                    rightTitleTV.setBackgroundResource(R.drawable.bg_solid_all_gray_edf0f4_4dp);
                    rightTitleTV.setTextColor(getResources().getColor(R.color.colorBlack666a73));
                }
                // Moves the cursor back to the end after each change.
                if(s instanceof Spannable) {
                    Spannable sp = (Spannable)s;
                    Selection.setSelection(sp, s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private ArrayList<FeedbackBean> mSelectList = new ArrayList<>();
    private ArrayList<FeedbackBean> mList = new ArrayList<>();
    private void getData() {

        // The list starts with only the "add" placeholder, so an empty grid still offers a tile
        // that opens the gallery.
        FeedbackBean feedbackBean = new FeedbackBean();
        feedbackBean.setNameTypeStr("add");
        mList.add(feedbackBean);

        // Four columns, scrolling vertically.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(MyFeedbackActivity.this,4,1,false);
        mGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_main.setLayoutManager(mGridLayoutManager);
        SettingFeedbackImgAdapter settingFeedbackImgAdapter = new SettingFeedbackImgAdapter(MyFeedbackActivity.this,mList,mSelectList, new IsSelectListener() {
            //是否是相机
            @Override
            public void getBoolType(boolean boolType) {

                // Only a true callback opens the gallery; a false one does nothing here.
                if (boolType){
                    selectPhoto();

                }

            }
        });
        rv_main.setAdapter(settingFeedbackImgAdapter);
        rv_main.getAdapter().notifyDataSetChanged();

    }

    int upInt = 0;
    String files = "";
    /**
     * Starts one upload per selected image and counts the answers in upInt. The counter and id
     * string are reset first so a repeated submit starts clean. Every callback counts, even one
     * whose body has no data, so the feedback is still sent once all have answered, only without
     * the missing ids. Ids are appended in the order the callbacks arrive. Example with three
     * images returning ids 5, 8 and 9: files grows to "5,8,9,", the third callback sees upInt 3 ≥
     * 3, trims it to "5,8,9" and submits.
     */
    private void getDataUpload() {

        upInt = 0;
        files = "";
        for (int i=0;i<mSelectList.size();i++){
            HttpNet.ql_event_upload_net(MyFeedbackActivity.this, mSelectList.get(i).getImgUrlStr(), new NetListener() {

                @Override
                public void getRetCodeString(String mCode, String result) {
                    Gson gson = new Gson();
                    Uploadbean uploadbean = gson.fromJson(result,Uploadbean.class);

                    upInt++;
                    if (uploadbean != null && uploadbean.getData() != null) {
                        files = files+uploadbean.getData().getId()+",";
                    }
                    if (upInt>=mSelectList.size()){
                        if (files.endsWith(",")) {
                            files = files.substring(0,files.length()-1);
                        }

                        getDataFeedback();
                    }

                }

            });

        }

    }

    private void getDataFeedback() {

        String appver = PackageUtils.getVersionName(MyFeedbackActivity.this);
        // files is empty unless getDataUpload ran first and collected ids.
        HttpNet.pbc_feedback_net(MyFeedbackActivity.this,et_text.getText().toString().trim(),appver,files, new NetListener() {

            @Override
            public void getRetCodeString(String mCode, String result) {
                // Any other code keeps the screen open, so the user can tap submit again.
                if (mCode.equals("200")){
                    finish();

                }
            }

        });

    }


    private void selectPhoto() {
        // Opens the image gallery with one to four images per pick and compression on. Request
        // code 188 is matched in onActivityResult, which stores the compressed paths.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .isPageStrategy(true)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)       // 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(4)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)             // 视频最大选择数量
                .imageSpanCount(4)                // 每行显示个数
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)  //如果图片有旋转角度则修复默认为true
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isSingleDirectReturn(false)                  //开启了单选并开启裁剪或压缩，单独使用时可设置该参数为true,注意：如果设置了压缩画质生效，否则默认使用原图路径
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(false) //不能同时混合选择和单独选择视频和图片
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(false) // 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩,选择多图有效
                .synOrAsy(true) //同步true或异步false 压缩 默认同步
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)//取消裁剪时是否显示下方工具栏，针对部分单裁剪时不需要旋转等功能的情况，显示效果更友好
                .isGif(false)// 是否显示gif图
                .freeStyleCropEnabled(false)  //可滑动的裁剪区域
                .circleDimmedLayer(false) // 是否圆形裁剪
                .showCropFrame(true) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(true)// 拍照是否开启声音
                .cutOutQuality(90)// 裁剪输出质量 默认100
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188); //结果回调onActivityResult code

    }

    // 结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 188 is handled; a cancelled picker leaves both
        // lists unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia localMedia : selectList) {
                    Log.i(TAG, "是否压缩:" + localMedia.isCompressed());
                    Log.i(TAG, "压缩:" + localMedia.getCompressPath());
                    Log.i(TAG, "原图:" + localMedia.getPath());
                    Log.i(TAG, "是否裁剪:" + localMedia.isCut());
                    Log.i(TAG, "裁剪:" + localMedia.getCutPath());
                    Log.i(TAG, "是否开启原图:" + localMedia.isOriginal());
                    Log.i(TAG, "原图路径:" + localMedia.getOriginalPath());
                    Log.i(TAG, "Android Q 特有Path:" + localMedia.getAndroidQToPath());
                    Log.i(TAG, "宽高: " + localMedia.getWidth() + "x" + localMedia.getHeight());
                    Log.i(TAG, "Size: " + localMedia.getSize());


                    System.out.println("相册图片路径=" + localMedia.getCutPath() );

                    // Each picked image is stored by its compressed path and appended, so a later
                    // pick adds to the earlier selection instead of replacing it.
                    FeedbackBean feedbackBean = new FeedbackBean();
                    feedbackBean.setImgUrlStr(localMedia.getCompressPath());
                    mSelectList.add(feedbackBean);

                }

                // mList is rebuilt as a copy of the selection followed by a fresh "add" entry,
                // which keeps the placeholder as the last tile; two images give three tiles.
                mList.clear();
                for (int i=0;i<mSelectList.size();i++){
                    mList.add(mSelectList.get(i));
                }
                FeedbackBean feedbackBean = new FeedbackBean();
                feedbackBean.setNameTypeStr("add");
                mList.add(feedbackBean);

                //刷新适配器
                rv_main.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Log tag used by the pick-result logging above.
     */
    String TAG = "TAG";

    @Override
    public void onBarRightClick() {

        // Blank text is refused with a toast. With text, any selected images go through the upload
        // chain, which submits on its last callback; without images, the feedback is sent
        // directly.
        if (et_text.getText().toString().trim().length()>0){
            KeyBoardUtils.closeKeybord(et_text,MyFeedbackActivity.this);
            if (mSelectList!=null&&mSelectList.size()>0){
                getDataUpload();

            }else {
                getDataFeedback();

            }

        }else {
            ToastUtils.showLong("请先输入内容后再点击提交");

        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the keyboard whenever the screen is paused.
        KeyBoardUtils.closeKeybord(et_text,MyFeedbackActivity.this);

    }
}
