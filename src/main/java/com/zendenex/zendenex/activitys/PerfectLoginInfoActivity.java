/*
 * Lets a newly signed-in user set a display name and profile picture before reaching the main
 * screen. A picture comes from the camera or gallery picker, is cropped square, uploaded, and the
 * returned id is kept for the profile update; alternatively, a name and picture URL held in
 * CacheDatas are filled in on resume when isSelectWxInfo is set. The finish button sends the name,
 * uploaded id and CacheDatas values, then opens MainActivity. The other button logs out and
 * returns to the login screen. Server replies other than "200" are ignored in every callback, so
 * failures leave the screen unchanged.
 */
package com.zendenex.zendenex.activitys;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.zendenex.zendenex.ActivityManager;
import com.zendenex.zendenex.AllLoginActivity;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.CacheDatas;
import com.zendenex.zendenex.MainActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.LoginInfo_alyBean;
import com.zendenex.zendenex.beans.Uploadbean;
import com.zendenex.zendenex.customs.BottomPopWinPhoto;
import com.zendenex.zendenex.customs.ClearEditText;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.customs.GlideCacheEngine;
import com.zendenex.zendenex.customs.GlideEngine;
import com.zendenex.zendenex.customs.LastInputEditText;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.BottomPotSelectLinstener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.DensityUtil;
import com.zendenex.zendenex.utils.IntentUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.SharedPreferenceUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;


/**
 * The name field, picture view and selection flag are static so code outside this instance can
 * reach them; onDestroy releases the view references.
 */
public class PerfectLoginInfoActivity extends BaseActivity implements View.OnClickListener {

    public static ClearEditText et_username;
    private FrameLayout frame_heads;
    private TextView tv_wx_input,tv_finish,tv_other;
    public static ImageView img_head;
    private ImageView img_add;

    /**
     * Server id of the uploaded picture, set by getDataUpload and sent as the avatar in
     * getDataUpdate.
     */
    private String th_ImgHeadStr = "";
    private String th_nameStr = "";

    private IWXAPI WXapi;

    /**
     * Becomes true only after a successful upload; the finish handler refuses to continue while it
     * is false, even if a picture was filled in from CacheDatas.
     */
    private boolean isSaveBool = false;

    /**
     * Read in onResume to decide whether to copy the cached name and picture URL into the form;
     * picker results reset it to false so a chosen photo is not overwritten.
     */
    public static boolean isSelectWxInfo = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_login_info);
       SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(this, false, "", "",null);
        init();

        // Cleared after the views exist so values left from an earlier visit are neither shown on
        // resume nor sent with the profile update.
        CacheDatas.unionidStr = "";
        CacheDatas.headimgurlStr = "";
        CacheDatas.nicknameStr = "";

    }

    private void init() {
        frame_heads = (FrameLayout) findViewById(R.id.frame_heads);
        frame_heads.setOnClickListener(this);

        et_username=(ClearEditText) findViewById(R.id.et_username);
        et_username.setEditTextHint(getString(R.string.input_name_text));

        img_add=(ImageView) findViewById(R.id.img_add);
        img_add.setOnClickListener(this);

        tv_wx_input=(TextView) findViewById(R.id.tv_wx_input);
        tv_wx_input.setOnClickListener(this);

        tv_finish=(TextView) findViewById(R.id.tv_finish);
        tv_finish.setOnClickListener(this);



        img_head=(ImageView) findViewById(R.id.img_head);

        tv_other=(TextView) findViewById(R.id.tv_other);
        tv_other.setOnClickListener(this);

        // The inner text field of the custom ClearEditText is where typing happens, so the watcher
        // must be attached to it rather than to the wrapper.
        EditText editText=et_username.findViewById(R.id.infoET);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The finish button is only clickable with at least two non-blank characters: "a "
                // trims to length 1 and detaches the listener with a grey background, while "ab"
                // reattaches it with the blue background.
                if (s.toString().trim().length()>1){
                    tv_finish.setOnClickListener(PerfectLoginInfoActivity.this);
                    tv_finish.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue);
                }else {
                    tv_finish.setOnClickListener(null);
                    tv_finish.setBackgroundResource(R.drawable.bg_solid_all_black_dcdee2_8dp);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag check keeps a resume after returning from the photo picker from replacing the
        // chosen picture with cached values.
        if (isSelectWxInfo){
            setNameAndHeadImg();
        }
    }
    private void setNameAndHeadImg() {
        // An empty or null cached picture URL leaves the form untouched, so the nickname is only
        // applied together with a picture.
        if (CacheDatas.headimgurlStr==null||CacheDatas.headimgurlStr.equals("")){
        }else {
            et_username.setEtText(CacheDatas.nicknameStr);

            // The cached picture is shown with 4dp rounded corners, converted to pixels for the
            // current screen density.
            RequestOptions options = new RequestOptions()
                    .transforms(new RoundedCorners(DensityUtil.dip2px(this, 4)));
            Glide.with(this).load(CacheDatas.headimgurlStr).apply(options).into(img_head);
        }


    }

    /**
     * Opens the camera for one image that must be cropped to a 1:1 square and compressed; the
     * result returns through onActivityResult with request code 909.
     */
    private void selectCamera() {

        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .selectionMode(1)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isEnablePreviewAudio(true)
                .isCamera(true)
                .isEnableCrop(true)
                .isCompress(true)
                .compressQuality(60)
                .glideOverride(160, 160)

                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(true)
                .cutOutQuality(90)

                .minimumCompressSize(100)
                .forResult(909);
    }

    /**
     * Opens the gallery for exactly one image, without the in-picker camera, cropped 1:1 and
     * compressed; the result returns through onActivityResult with request code 188.
     */
    private void selectPhoto() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
               .isWeChatStyle(false)
                .isUseCustomCamera(false)
               .isPageStrategy(true)
               .isWithVideoImage(true)
               .isMaxSelectEnabledMask(true)
               .maxSelectNum(1)
               .minSelectNum(1)
               .maxVideoSelectNum(1)
               .imageSpanCount(4)
               .isReturnEmpty(false)
               .closeAndroidQChangeWH(true)
               .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
               .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
               .isOriginalImageControl(false)
           .selectionMode(1)
               .isSingleDirectReturn(false)
               .isPreviewImage(true)
               .isPreviewVideo(false)
               .isEnablePreviewAudio(true)
               .isCamera(false)
               .isZoomAnim(true)
               .isEnableCrop(true)
               .isCompress(true)
               .synOrAsy(true)
               .withAspectRatio(1, 1)
               .hideBottomControls(false)
               .isGif(false)
               .freeStyleCropEnabled(false)
               .circleDimmedLayer(false)
               .showCropFrame(true)
               .showCropGrid(true)
               .isOpenClickSound(true)
               .cutOutQuality(90)
               .minimumCompressSize(100)
               .forResult(188);
    }
    /**
     * Uploads the cropped file, shows the returned image URL with 8dp rounded corners and a
     * placeholder, and records the returned id for the later profile update.
     */
    private void getDataUpload(String filePath){
        HttpNet.ql_upload_net(this,filePath,new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String result) {
                if (retCode.equals("200")){
                    Uploadbean uploadbean=new Gson().fromJson(result,Uploadbean.class);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.head_bg)
                            .transforms(new RoundedCorners(DensityUtil.dip2px(PerfectLoginInfoActivity.this, 8)));
                    Glide.with(PerfectLoginInfoActivity.this).load(uploadbean.getData().getFilestr()).apply(options).into(img_head);

                    th_ImgHeadStr = uploadbean.getData().getId();
                    // Clearing the cached picture URL means the update request carries an empty
                    // value for it and a later resume will not replace the uploaded picture.
                    CacheDatas.headimgurlStr = "";
                    // Unlocks the finish step; without this the finish handler shows the
                    // upload-first message.
                    isSaveBool = true;
                }
            }
        });
    }
    /**
     * Sends the trimmed name and uploaded picture id plus the three CacheDatas values; the null
     * arguments leave the other profile fields out of this request.
     */
    private void getDataUpdate(){
        HttpNet.user_edit_net(this, et_username.getEtText().toString().trim(), null, th_ImgHeadStr, null, null, null, null, null, null, null, null, CacheDatas.unionidStr, CacheDatas.headimgurlStr, CacheDatas.nicknameStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String result) {
                if (retCode.equals("200")){
                    // On success the stored login record is read, its setInfo field set to "0" and
                    // saved back before switching screens, so the stored login state matches the
                    // completed profile.
                    LoginInfo_alyBean loginInfo_alyBean = SharedPreferenceUtils.getLoginSp(PerfectLoginInfoActivity.this);
                    loginInfo_alyBean.getData().setSetInfo("0");
                    SharedPreferenceUtils.setLoginSp(PerfectLoginInfoActivity.this, loginInfo_alyBean);
                    IntentUtils.goIntent(PerfectLoginInfoActivity.this, MainActivity.class);
                    // Finishing removes this screen so Back from MainActivity does not return to
                    // the profile form.
                    finish();
                }
            }
        });
    }
    private void getDataOauthInfo(){
        HttpNet.user_get_oauth_info_net(this, "", new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String result) {
                if (retCode.equals("200")){
                    IntentUtils.goIntent(PerfectLoginInfoActivity.this, MainActivity.class);
                    finish();
                }
            }
        });
    }
    /**
     * Registers the app id with the WeChat OpenSDK and sends an authorization request asking for
     * the user-info scope; this method only sends the request and does not wait for the reply.
     */
    private void WXGetCode() {
        WXapi = WXAPIFactory.createWXAPI(this, Configurations.APPID, true);
        WXapi.registerApp(Configurations.APPID);

        final SendAuth.Req req=new SendAuth.Req();
        req.scope="snsapi_userinfo";
        req.state="8" ;

        WXapi.sendReq(req);
    }
    String TAG="TAG";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored; request codes 188 and 909 match the
        // forResult calls in selectPhoto and selectCamera.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    isSelectWxInfo = false;
                    // The gallery is limited to one selection, so the list normally holds one
                    // item; each item's crop path is uploaded since cropping is enabled.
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
                        // The cropped file path, not the original or compressed path, is what gets
                        // uploaded.
                        getDataUpload(media.getCutPath());

                    }
                    break;
                case 909:
                    isSelectWxInfo = false;
                    // Camera results are handled the same way as gallery results, uploading the
                    // cropped file of each returned item.
                    List<LocalMedia> selectListss = PictureSelector.obtainMultipleResult(data);

                    for (LocalMedia media : selectListss) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_add:
                // Hides the keyboard first so the bottom photo menu is not covered.
                LastInputEditText lastInputEditText=et_username.findViewById(R.id.infoET);
                lastInputEditText.closeKey(this);
                new BottomPopWinPhoto(this, new BottomPotSelectLinstener() {
                    @Override
                    public void getSelectStr(String selectStr) {
                        // The menu returns its label text, so these literals must match the menu's
                        // options ("take photo" and "album"); any other text does nothing.
                        if (selectStr.equals("拍照")){
                            selectCamera();
                        }else if (selectStr.equals("相册")){
                            selectPhoto();
                        }
                    }
                });
                break;
            case R.id.tv_wx_input:
                WXGetCode();
                break;
            case R.id.tv_finish:
                // Checks run in order: a missing upload is reported before the name length, so a
                // user with neither sees only the upload message.
                th_nameStr = et_username.getEtText().toString().trim();
                if (!isSaveBool){
                    ToastUtils.showLong("请先上传头像");
                    return ;
                }
                // Uses the same more-than-one-character rule as the text watcher; the message asks
                // for 2 to 16 characters, and the upper limit is not checked here.
                if (et_username.getEtText().toString().trim().length()>1){
                    LastInputEditText lastInputEditTexts=et_username.findViewById(R.id.infoET);
                    lastInputEditTexts.closeKey(this);
                    getDataUpdate();
                }else {
                    ToastUtils.showLong("请输入2-16个字符后再点击完成");
                }


                break;
            case R.id.tv_other:
                // Logs out on the server first; only on "200" does it sign out of the NIM client,
                // delete the stored login and user info, close this screen, call
                // ActivityManager.exit(), and then start AllLoginActivity.
                HttpNet.loginOut_net(this, new NetListener() {
                    @Override
                    public void getRetCodeString(String resultCodeStr, String resultStr) {
                        if (resultCodeStr.equals("200")) {
                            NIMClient.getService(AuthService.class).logout();
                            SharedPreferenceUtils.deleteLoginSp(PerfectLoginInfoActivity.this);
                            SharedPreferenceUtils.deleteUserInfoSp(PerfectLoginInfoActivity.this);
                            finish();
                            ActivityManager.exit();
                            Intent intent = new Intent(PerfectLoginInfoActivity.this, AllLoginActivity.class);
                            startActivity(intent);
                        }

                    }
                });
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, using the same inner
        // field as the click handlers.
        LastInputEditText lastInputEditTexts=et_username.findViewById(R.id.infoET);
        lastInputEditTexts.closeKey(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drop the shared view references only if they still belong to this screen.
        if (et_username != null && et_username == findViewById(R.id.et_username)) {
            et_username = null;
        }
        if (img_head != null && img_head == findViewById(R.id.img_head)) {
            img_head = null;
        }
    }
}
