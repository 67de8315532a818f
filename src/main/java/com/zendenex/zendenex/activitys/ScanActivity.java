package com.zendenex.zendenex.activitys;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListUnitInfoActivity2;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveAddFriendInfoActivity;
import com.zendenex.zendenex.customs.GlideEngine;
import com.zendenex.zendenex.customs.MyDialog;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.LightSensorUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.camera.PreviewCallback;

import java.util.List;

public class ScanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The log tag is taken from the library's PreviewCallback class name, so this screen's logs
     * appear under that tag.
     */
    private static final String TAG = PreviewCallback.class.getSimpleName();
    private ImageView leftBreakImg, img_my_code, img_picture, img_line;
    private CheckBox check_flashlight;
    private TextView tv_flashlight;
    private LinearLayout layout_flashlight;

    private int REQUEST_IMAGE = 1;
    SurfaceView preview_view;
    private FrameLayout fl_my_container;
    private boolean isRequestPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        setTitleTV(this, true, "扫一下", "", null);
        init();
    }

    /**
     * Binds the views, wires the listeners, attaches the scanner fragment and starts the scan-line
     * animation, all from onCreate.
     */
    private void init() {
        leftBreakImg = findViewById(R.id.leftBreakImg);
        layout_flashlight = findViewById(R.id.layout_flashlight);
        check_flashlight = findViewById(R.id.check_flashlight);
        tv_flashlight = findViewById(R.id.tv_flashlight);
        img_my_code = findViewById(R.id.img_my_code);
        img_picture = findViewById(R.id.img_picture);
        fl_my_container = findViewById(R.id.fl_my_container);
        img_line = findViewById(R.id.img_line);

        layout_flashlight.setOnClickListener(this);
        leftBreakImg.setOnClickListener(this);
        img_my_code.setOnClickListener(this);
        img_picture.setOnClickListener(this);

        // This has to be assigned here, because onResume runs after onCreate and registers the
        // light listener with this manager.
        sensorManager = LightSensorUtils.getSenosrManager(this);
        // Every checkbox change goes through setFlashlight, including changes made in code when
        // the flashlight row is tapped, so the camera torch and is_flashlightOn stay in step.
        check_flashlight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFlashlight(isChecked);
            }
        });

        // 添加扫码界面
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.activity_scan_camera);

        // analyzeCallback is a field initializer, so it already exists when onCreate calls init.
        // It is attached before the commit so the fragment reports its decodes through it.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment)
                .commit();

        // The scan line stays at x 0 and moves down from 0 to 0.9 of the parent's height. On a
        // 1000 px tall parent that is 0 to 900 px, covered in 2600 ms at constant speed, then it
        // jumps back to the top and repeats forever.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
                0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(2600);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        img_line.setAnimation(animation);
    }

    private void scanDispose(String resultString) {
        if (resultString != null) {
            if (resultString.contains("accid://")) {
                addFriend(resultString.replaceAll("accid://", ""));
            } else if (resultString.contains("zendenex_code_login_")) {
                int startIndex = resultString.indexOf("zendenex_code_login_");
                String sceneStr = resultString.substring(startIndex, resultString.length());
                sceneStr = sceneStr.replace("zendenex_code_login_", "");
                getData(sceneStr);
            } else if (resultString.contains("services=invoice_title&param=")) {
                // This uses the same cut as the login case. For
                // "a?services=invoice_title&param={"lsc":"s","lid":"7"}" the JSON text
                // {"lsc":"s","lid":"7"} is handed to getInvoiceData.
                int startIndex = resultString.indexOf("services=invoice_title&param=");
                String sceneStr = resultString.substring(startIndex, resultString.length());
                sceneStr = sceneStr.replace("services=invoice_title&param=", "");
                getInvoiceData(sceneStr);
            } else if (resultString.contains("http://") || resultString.contains("https://")) {
                Intent intent = new Intent(ScanActivity.this, MyWebViewTestActivity.class);
                intent.putExtra("titleStr", "");
                intent.putExtra("urlStr", resultString);
                startActivity(intent);
            } else {
                ToastUtils.showLong(resultString);
            }
        }
    }

    // 加好友
    private void addFriend(String faccid) {
        if (faccid.trim().length() <= 0) {
            ToastUtils.showLong("二维码为空");
            return;
        }
        Intent intent = new Intent(ScanActivity.this, ReceiveAddFriendInfoActivity.class);
        intent.putExtra("account", faccid);
        intent.putExtra("faccid", faccid);
        intent.putExtra("isShowCardInfo", true);
        startActivity(intent);
    }

    // 是否轻点照亮
    private void setFlashlight(boolean isChecked) {
        // The library call switches the camera torch. The flag is read by the light listener so
        // the toggle is not hidden while the torch is lit.
        CodeUtils.isLightEnable(isChecked);
        is_flashlightOn = isChecked;
    }

    /**
     * Opens the gallery for images only, with exactly one pick (minimum and maximum 1).
     * Compression is on, and images under 100 KB are left uncompressed. Request code 188 must
     * match the check in onActivityResult.
     */
    private void selectPhoto() {
        PictureSelector.create(ScanActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)// 主题
                .isWeChatStyle(false)// 是否使用微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isPageStrategy(true)// 是否开启分页策略
                .isWithVideoImage(true)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择到最大缩略图是否蒙层
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(false)//PictureConfig.SINGLE模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(false)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .isOpenClickSound(true)    //拍照音效
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.layout_flashlight:
                // The row toggles the torch only while the checkbox is visible, that is, after the
                // light sensor has reported dim light. setChecked fires the change listener, which
                // calls setFlashlight.
                if (check_flashlight.getVisibility() == View.VISIBLE) {
                    check_flashlight.setChecked(!check_flashlight.isChecked());
                }
                break;
            case R.id.img_my_code:
                startActivity(new Intent(ScanActivity.this, CodeActivity.class));
                break;
            case R.id.img_picture:
                selectPhoto();
                break;
        }
    }

    /**
     * Shows a MyDialog while the scene string is sent through HttpNet.user_inform_web_login_net.
     * The reply closes the dialog whatever the code, and closes the scanner only on success.
     */
    private void getData(String sceneStr) {
        MyDialog myDialog = new MyDialog(ScanActivity.this);
        myDialog.show();
        HttpNet.user_inform_web_login_net(null, sceneStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String message) {
                // Only the exact string "200" counts as success; any other code leaves the scanner
                // open.
                if (retCode.equals("200")) {
                    finish();
                }
                if (myDialog != null) {
                    myDialog.dismiss();
                }
            }
        });
    }

    /**
     * Any RuntimeException during parsing shows the "not recognised" toast and opens nothing. This
     * covers malformed JSON, a value that is not an object, a missing "lsc" or "lid" key (get
     * returns null and getAsString then throws), or a non-primitive value.
     */
    private void getInvoiceData(String info) {
        String lsc;
        String lid;
        try {
            JsonParser parser = new JsonParser();
            JsonElement jsonElement = parser.parse(info);
            lsc = jsonElement.getAsJsonObject().get("lsc").getAsString();
            lid = jsonElement.getAsJsonObject().get("lid").getAsString();
        } catch (RuntimeException e) {
            Log.e(TAG, "invoice param parse failed", e);
            ToastUtils.showLong("二维码 / 条码 / 鹿码 未识别到");
            return;
        }

        Intent intent = new Intent(ScanActivity.this, DiscoverSearchListUnitInfoActivity2.class);
        intent.putExtra("lsc", lsc);
        // lid is sent under the key "id", which is what the target screen receives.
        intent.putExtra("id", lid);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("TAG", "onResume");
        // Registering here and unregistering in onPause keeps the light listener active only while
        // the screen is in the foreground.
        LightSensorUtils.registerLightSensor(sensorManager, lightSensorListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LightSensorUtils.unregisterLightSensor(sensorManager, lightSensorListener);
        Log.e("TAG", "onPause");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 188 is handled; a cancelled picker is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // With maxSelectNum(1) the list holds one item at most. Its compressed file is
                // decoded: a success goes through scanDispose just like a live scan, and a failure
                // shows a toast. Unlike a live scan, this path does not finish the screen.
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

                    System.out.println("打印监听输出---相册图片压缩路径=" + media.getCompressPath());
                    CodeUtils.analyzeBitmap(media.getCompressPath(), new CodeUtils.AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            scanDispose(result);
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            ToastUtils.showLong("二维码 / 条码 / 鹿码 未识别到");
                        }
                    });
                }
            }
        }
    }

    /**
     * On a live decode this returns the text to the caller as a bundle with RESULT_TYPE set to
     * success and RESULT_STRING set to the text. It then calls finish and still runs scanDispose.
     * finish only marks the activity to close and does not return, so scanDispose can still start
     * another screen.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            ScanActivity.this.finish();
            scanDispose(result);
        }

        // A failed decode also returns RESULT_OK, but with RESULT_FAILED and an empty string. A
        // caller must therefore read RESULT_TYPE, not the result code, to tell the two apart.
        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            ScanActivity.this.finish();
        }
    };

    private boolean is_flashlightOn = false;
    private SensorManager sensorManager;
    // 光线传感器监听
    private SensorEventListener lightSensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            int type = event.sensor.getType();
            //光线
            if (type == Sensor.TYPE_LIGHT) {
                // For a light sensor, values[0] is the ambient light level in lux.
                float lightValue = event.values[0];
                Log.e("TAG", "光线传感器得到的光线强度-->" + lightValue);
                // 光线较弱的时候，显示闪光灯开关
                if (lightValue < 60) {
                    check_flashlight.setVisibility(View.VISIBLE);
                    if (!is_flashlightOn) {
                        tv_flashlight.setText("轻点照亮");
                    } else {
                        tv_flashlight.setText("轻点关闭");
                    }
                } else {
                    if (!is_flashlightOn) {
                        check_flashlight.setVisibility(View.GONE);
                        tv_flashlight.setText("扫二维码 / 条码 / 鹿码");
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
}
