/*
 * Shows the signed-in user's account details and lets the user change the avatar or open pages
 * that edit each field. When the page is created, cached user JSON from SharedPreferences fills
 * the name, number, signature, phone and avatar. Every onResume fetches fresh info, stores it in
 * the cache and refills the views from that cache, so edits saved on the sub-pages appear after
 * returning. An avatar change runs a chain: a camera or gallery picker with a square crop, then
 * onActivityResult, then an upload of the cropped file, then an edit call carrying the uploaded
 * file's id, and finally a reload of the avatar from the returned file address.
 */
package com.zendenex.zendenex.activitys.myactivitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.CodeActivity;
import com.zendenex.zendenex.beans.Uploadbean;
import com.zendenex.zendenex.beans.UserInfoBean;
import com.zendenex.zendenex.customs.BottomPopWinPhoto;
import com.zendenex.zendenex.customs.GlideCacheEngine;
import com.zendenex.zendenex.customs.GlideEngine;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 找人的账号信息
 */
public class MyAccountInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * layout_head	头像
     * layout_nick	昵称
     * layout_qlnumber	找人号
     * layout_code	找人码
     * layout_move	移动详细资料
     * layout_phone	手机号码
     * layout_signature	个人签名
     * layout_addresslist	地址列表
     * layout_other	微信绑定等其他登录方式
     */
    private LinearLayout layout_head, layout_nick, layout_qlnumber, layout_code, layout_move, layout_phone, layout_signature, layout_addresslist, layout_outher;
    /**
     * Avatar view. It is filled from the cached headimgurl, and again from the upload's filestr
     * after a successful avatar edit.
     */
    private ImageView img_head;
    /**
     * Refilled from the cached user JSON each time getSharedPreferenceUserInfo runs.
     */
    private TextView tv_name, tv_ql_number, tv_signature, tv_phone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_info);

        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);

        setTitleTV(this, true, "账号信息", "", null);
        // init must run before the cache read below, because that read writes into the views that
        // init looks up.
        init();

        // Shows the cached values at once; onResume then replaces them with server data if its
        // request returns "200".
        getSharedPreferenceUserInfo();
    }

    private void init() {
        img_head = (ImageView) findViewById(R.id.img_head);
        layout_head = (LinearLayout) findViewById(R.id.layout_head);
        layout_head.setOnClickListener(this);
        layout_nick = (LinearLayout) findViewById(R.id.layout_nick);
        layout_nick.setOnClickListener(this);
        layout_qlnumber = (LinearLayout) findViewById(R.id.layout_qlnumber);
        layout_qlnumber.setOnClickListener(this);
        layout_code = (LinearLayout) findViewById(R.id.layout_code);
        layout_code.setOnClickListener(this);
        layout_move = (LinearLayout) findViewById(R.id.layout_move);
        layout_move.setOnClickListener(this);
        layout_phone = (LinearLayout) findViewById(R.id.layout_phone);
        layout_phone.setOnClickListener(this);
        layout_signature = (LinearLayout) findViewById(R.id.layout_signature);
        layout_signature.setOnClickListener(this);
        layout_addresslist = (LinearLayout) findViewById(R.id.layout_addresslist);
        layout_addresslist.setOnClickListener(this);
        layout_outher = (LinearLayout) findViewById(R.id.layout_other);
        layout_outher.setOnClickListener(this);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_ql_number = (TextView) findViewById(R.id.tv_ql_number);
        tv_signature = (TextView) findViewById(R.id.tv_signature);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return from an edit page, so changes saved elsewhere are
        // fetched again.
        getDataUserInfo();
    }

    private void getDataUserInfo() {
        HttpNet.user_info_net(this, new NetListener() {
            @Override
            public void getRetCodeString(String code, String json) {
                // Only a "200" code updates the cache; any other code leaves the cache and the
                // views as they were. The cache is written first because
                // getSharedPreferenceUserInfo reads from the cache, not from json directly.
                if (code.equals("200")) {
                    SharedPreferenceUtils.setUserInfoSp(MyAccountInfoActivity.this, json);
                    getSharedPreferenceUserInfo();
                }
            }
        });
    }

    private void getSharedPreferenceUserInfo() {
        String userInfoSp = SharedPreferenceUtils.getUserInfoSp(this);
        // Gson returns null for a null or empty string, so the check below covers the case where
        // nothing has been cached yet.
        UserInfoBean userInfoBean = new Gson().fromJson(userInfoSp, UserInfoBean.class);
        if (userInfoBean != null) {
            // The profile fields sit two levels deep, under getData().getData().
            if (userInfoBean != null && userInfoBean.getData() != null) {
                tv_name.setText(userInfoBean.getData().getData().getUsername());
                tv_ql_number.setText(userInfoBean.getData().getData().getQl_code());
                tv_signature.setText(userInfoBean.getData().getData().getDesc());
                tv_phone.setText(userInfoBean.getData().getData().getMobile());

                // head_bg shows while the image loads. The corners are rounded by 8dp, converted
                // to pixels for the screen density.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.head_bg);
                options.transforms(new RoundedCorners(DensityUtil.dip2px(this, 8)));
                Glide.with(this).load(userInfoBean.getData().getData().getHeadimgurl()).apply(options).into(img_head);
            }
        }
    }


    LocalMedia ontLocalMedia;
    List<LocalMedia> selectList = new ArrayList<>();
    List<String> list = new ArrayList<>();


    /**
     * 选择拍照
     */
    private void selectCamera() {
        // Opens the camera for a single image, crops it to a 1:1 square and compresses images of
        // 100 KB or more at quality 60. The result comes back to onActivityResult under request
        // code 909.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//处理 不显示 视频尺寸
                .selectionMode(1)// 单选
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 获取图片资源缓存
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .glideOverride(160, 160)// 设置图片大小[glide加载分辨率]
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(true)// 拍照是否开启声音
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(909);
    }

    /**
     * 选择相册
     */
    private void selectPhoto() {
        // Gallery picker for a single image, with a square crop and no camera button. The result
        // returns under request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .theme(R.style.picture_default_style)// 主题样式设置
                .isWeChatStyle(false)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isPageStrategy(true)// 是否开启分页策略
                .isWithVideoImage(true)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//处理 不显示 视频尺寸
                .setRequestedOrientation(-1)// 屏幕方向
                .isOriginalImageControl(false)// 是否开启原图功能
                .selectionMode(1)// 单选
                .isSingleDirectReturn(false)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(false)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(true)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(true)// 拍照是否开启声音
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a code other than RESULT_OK, and nothing is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Both cases upload getCutPath, the cropped copy, since both pickers have cropping
                // turned on. With maxSelectNum(1) the loop normally runs once.
                case 188://选择相册
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());
                        System.out.println("打印监听输出---相册图片路径="+media.getCutPath());

                        // Each selected item starts its own upload-then-edit chain.
                        getDataUpload(media.getCutPath());
                    }
                    break;
                case 909://选择相机
                    // Same handling as the gallery case, for the camera's request code 909.
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList2) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());
                        System.out.println("打印监听输出---拍照图片路径="+media.getCutPath());

                        getDataUpload(media.getCutPath());

                    }
                    break;
            }
        }
    }
    /**
     * Log tag used by the picker-result logging in onActivityResult.
     */
    String TAG = "TAG";


    /**
     * Runs two chained requests: the file upload first, then an edit call that sets the avatar to
     * the id from the upload response. The view changes only if both requests return "200".
     */
    private void getDataUpload(String filepath) {
        HttpNet.ql_upload_net(this, filepath, new NetListener() {
            @Override
            public void getRetCodeString(String code, String json) {
                // On "200" the JSON is parsed into Uploadbean, and its data id becomes the only
                // non-null field of the edit call. Any other code ends the chain with no visible
                // change.
                if (code.equals("200")) {
                    //解析json得到ID
                    Uploadbean uploadbean = new Gson().fromJson(json, Uploadbean.class);

                    //编辑接口
                    HttpNet.user_edit_net(MyAccountInfoActivity.this, null, null,uploadbean.getData().getId(), null, null, null, null, null, null, null, null, null, null, null, new NetListener() {
                        @Override
                        public void getRetCodeString(String code2, String json2) {
                            if(code2.equals("200")){
                                RequestOptions options = new RequestOptions().placeholder(R.drawable.head_bg);
                                options.transforms(new RoundedCorners(DensityUtil.dip2px(MyAccountInfoActivity.this, 8)));
                                // Loads filestr from the upload response instead of refetching the
                                // profile; the cached JSON is refreshed on the next onResume.
                                Glide.with(MyAccountInfoActivity.this).load(uploadbean.getData().getFilestr()).apply(options).into(img_head);

                            }
                        }
                    });

                }
            }
        });

    }


    @Override
    public void onClick(View view) {
        // Each row opens its own edit page. Returning from any of them triggers onResume and a
        // fresh profile fetch.
        switch (view.getId()) {
            case R.id.layout_head: //头像
                // The popup reports the chosen label. Only "拍照" starts the camera and only "相册"
                // starts the gallery; any other string does nothing.
                new BottomPopWinPhoto(MyAccountInfoActivity.this, new BottomPotSelectLinstener() {
                    @Override
                    public void getSelectStr(String str) {
                        if(str.equals("拍照")){
                            selectCamera();
                        }else if(str.equals("相册")){
                            selectPhoto();
                        }
                    }
                });
                break;
            case R.id.layout_nick://昵称
                startActivity(new Intent(MyAccountInfoActivity.this, MyAccountNickActivity.class));
                break;
            case R.id.layout_qlnumber://找人号
                startActivity(new Intent(MyAccountInfoActivity.this, MyAccountQLNumberActivity.class));
                break;
            case R.id.layout_code://找人码
                startActivity(new Intent(MyAccountInfoActivity.this, CodeActivity.class));
                break;
            case R.id.layout_move://移动详细资料
                startActivity(new Intent(MyAccountInfoActivity.this, MyAccountMoveActivity.class));
                break;
            case R.id.layout_phone://手机号码
                startActivity(new Intent(MyAccountInfoActivity.this, MyAccountPhoneActivity.class));
                break;
            case R.id.layout_signature://个人签名
                startActivity(new Intent(MyAccountInfoActivity.this, MyAccountSignatureActivity.class));
                break;
            case R.id.layout_addresslist://地址列表
                startActivity(new Intent(MyAccountInfoActivity.this, MyAccountAddressListActivity.class));
                break;
            case R.id.layout_other://微信绑定等其他登录方式
                startActivity(new Intent(MyAccountInfoActivity.this, MyAccountWXActivity.class));
                break;

        }
    }
}
