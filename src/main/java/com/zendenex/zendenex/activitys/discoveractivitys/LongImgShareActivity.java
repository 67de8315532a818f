/*
 * Previews a long image held in CacheDatas.mBitmap and offers four actions on it: forward it in
 * the app through ShareReceiveListActivity, send it to a WeChat chat or to Moments through the
 * WeChat open SDK, or save it to the gallery through MediaStore. getIntentInfo copies the cached
 * bitmap into bm, and both the share and save actions read that field. When the cache is null, bm
 * stays null and the preview stays empty.
 */
package com.zendenex.zendenex.activitys.discoveractivitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.CacheDatas;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.customs.Configurations;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class LongImgShareActivity extends BaseActivity implements View.OnClickListener{

    public static final int REQUEST_CODE_FORWARD_PERSON = 1;
    public static final int REQUEST_CODE_FORWARD_TEAM = 2;

    private ImageView leftBreakImg,img_show;
    private LinearLayout  layout_share1,layout_share2,layout_share3,layout_share4;

    private String lscStr = "";
    private String lidStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_img_share);
        SetBgUtils.setAndroidNativeLightStatusBarsss(this,true);

        // init must come before getIntentInfo, which puts the bitmap into img_show.
        init();

        getIntentInfo();
    }

    private void init() {
        leftBreakImg = findViewById(R.id.leftBreakImg);
        img_show = findViewById(R.id.img_show);
        layout_share1 = findViewById(R.id.layout_share1);
        layout_share2 = findViewById(R.id.layout_share2);
        layout_share3 = findViewById(R.id.layout_share3);
        layout_share4 = findViewById(R.id.layout_share4);

        leftBreakImg.setOnClickListener(this);
        layout_share1.setOnClickListener(this);
        layout_share2.setOnClickListener(this);
        layout_share3.setOnClickListener(this);
        layout_share4.setOnClickListener(this);

    }

    private void getIntentInfo(){
        Intent intent = getIntent();
        lscStr = intent.getStringExtra("lsc");
        lidStr = intent.getStringExtra("lid");
        // Only a non-null cached bitmap is taken; otherwise bm keeps its default null.
        if(CacheDatas.mBitmap!=null) {
            bm = CacheDatas.mBitmap;
            img_show.setImageBitmap(CacheDatas.mBitmap);
        }
    }

    private void setInfo(){

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.leftBreakImg:
                finish();
                break;
            case R.id.layout_share1:
                // The long image stays in CacheDatas.mBitmap for ShareReceiveListActivity: as
                // intent bytes a long page would exceed the Binder transaction limit.
                Intent intent_share = new Intent(this, ShareReceiveListActivity.class);
                startActivity(intent_share);
                break;
            case R.id.layout_share2:
                ToastUtils.showLong("微信");
                // Shows a toast, sends the image to a single chat, then closes this screen;
                // Moments below does the same with the timeline scene.
                sharePicture(bm, SendMessageToWX.Req.WXSceneSession);
                finish();
                break;
            case R.id.layout_share3:
                ToastUtils.showLong("朋友圈");
                sharePicture(bm, SendMessageToWX.Req.WXSceneTimeline);
                finish();
                break;
            case R.id.layout_share4:
                // Inserts bm into the device gallery with the fixed title "title" and description
                // "description", then confirms with a toast.
                MediaStore.Images.Media.insertImage(getContentResolver(), bm, "title", "description");
                ToastUtils.showLong("已保存到图库");
                break;

            default:
        }
    }

    /**
     * Edge length of the WeChat thumbnail in pixels; the scale below forces 150 by 150 whatever
     * the source aspect ratio, so a tall page is squashed.
     */
    private static final int THUMB_SIZE = 150;
    private  Bitmap bm;

    /**
     * Wraps the full bitmap in a WXImageObject, attaches PNG bytes of a scaled thumbnail, tags the
     * request with a timestamped transaction and the given scene, and sends it through an API
     * instance created from Configurations.APPID.
     */
    private void sharePicture(Bitmap bmp, int wechatType) {
        WXImageObject imgObj = new WXImageObject(bmp); // 设置图片以及缩略图
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = bmpToByteArray(thumbBmp); // 设置缩略图
        // Only the thumbnail is recycled, after its bytes are taken; bmp is the shared cached
        // bitmap and must stay readable.
        if (thumbBmp != bmp) {
            thumbBmp.recycle();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = wechatType; // 设置发送到微信
        IWXAPI api = WXAPIFactory.createWXAPI(this, Configurations.APPID);
        api.sendReq(req);
    }

    /**
     * Bitmap转成byte[]
     * @param bmp
     * @return
     */
    public static byte[] bmpToByteArray(Bitmap bmp) {
        // PNG is lossless and Android ignores the quality value for it, so the byte count depends
        // only on the bitmap's content and size.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        return result;
    }

    /**
     * 根据当前时间戳生成SendMessageToWX.Req.transaction
     *
     * @param paramString 前缀
     * @return transaction
     */
    private String buildTransaction(String paramString) {
        // The transaction is the prefix followed by the current millisecond count, or just that
        // count when the prefix is null.
        return paramString == null ? String.valueOf(System.currentTimeMillis()) : paramString + System.currentTimeMillis();
    }
}
