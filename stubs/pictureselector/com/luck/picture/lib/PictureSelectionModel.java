/*
 * Stand-in for PictureSelector 2.6.x (com.luck.picture.lib.PictureSelectionModel), written from the
 * app's nine builder chains. Every member the chains call is here and returns the model.
 *
 * forResult starts a real picker for a result: the system's ACTION_GET_CONTENT (ACTION_PICK when
 * nothing answers it) for the chosen media kind, with EXTRA_ALLOW_MULTIPLE in multiple mode when
 * more than one item may be picked; openCamera starts MediaStore.ACTION_IMAGE_CAPTURE writing to a
 * file in the app's pictures dir. The options of the library's own album, preview, crop and
 * compress screens (theme, span count, preview, zoom, crop frame, qualities...) have no
 * counterpart in the system picker and are accepted without effect.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.ImageEngine;

import java.io.File;

public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final PictureSelectionConfig mConfig = new PictureSelectionConfig();

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        mSelector = selector;
        mConfig.chooseMode = chooseMode;
        mConfig.camera = camera;
    }

    // ---------------------------------------------------------------- options that shape the result

    public PictureSelectionModel selectionMode(int selectionMode) {
        mConfig.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mConfig.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean enableCrop) {
        mConfig.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel isCompress(boolean isCompress) {
        mConfig.isCompress = isCompress;
        return this;
    }

    // ---------------------------------------------------------------- options of the library's own screens

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel loadCacheResourcesCallback(CacheResourcesEngine engine) {
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean isWeChatStyle) {
        return this;
    }

    public PictureSelectionModel isUseCustomCamera(boolean isUseCustomCamera) {
        return this;
    }

    public PictureSelectionModel isPageStrategy(boolean isPageStrategy) {
        return this;
    }

    public PictureSelectionModel isWithVideoImage(boolean isWithVideoImage) {
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean isMaxSelectEnabledMask) {
        return this;
    }

    /**
     * The count is dropped, so the system picker may come back with fewer items than asked for.
     * PictureSelector's own album does not let the user confirm until this many are chosen.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean isReturnEmpty) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeWH(boolean close) {
        return this;
    }

    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean close) {
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int requestedOrientation) {
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean isOriginalImageControl) {
        return this;
    }

    public PictureSelectionModel isSingleDirectReturn(boolean isSingleDirectReturn) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean isPreviewImage) {
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean isPreviewVideo) {
        return this;
    }

    public PictureSelectionModel isEnablePreviewAudio(boolean isEnablePreviewAudio) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean isZoomAnim) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel isOpenClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int cutOutQuality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel compressQuality(int compressQuality) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    // ---------------------------------------------------------------- start

    /** Starts the picker (or the camera); the result comes to onActivityResult under requestCode. */
    public void forResult(int requestCode) {
        Activity activity = mSelector.getActivity();
        if (activity == null) {
            return;
        }
        mConfig.appContext = activity.getApplicationContext();
        PictureSelectionConfig.setLast(mConfig);
        if (mConfig.camera) {
            startCamera(activity, requestCode);
        } else {
            startGallery(activity, requestCode);
        }
    }

    private void startGallery(Activity activity, int requestCode) {
        String mimeFilter = PictureMimeType.toMimeFilter(mConfig.chooseMode);
        // Here maxSelectNum only decides whether multiple mode is asked for; the intent carries no
        // count limit. PictureSelector's album stops further picks once maxSelectNum items are
        // selected.
        boolean multiple = mConfig.selectionMode == PictureConfig.MULTIPLE && mConfig.maxSelectNum > 1;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeFilter);
        if (multiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        if (start(activity, intent, requestCode)) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mimeFilter);
        if (multiple) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        if (!start(activity, pick, requestCode)) {
            Toast.makeText(activity, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    private void startCamera(Activity activity, int requestCode) {
        File file = new File(PictureFileProvider.dir(activity), "IMG_" + System.currentTimeMillis() + ".jpg");
        mConfig.cameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (activity.getPackageManager().resolveContentProvider(PictureFileProvider.authority(activity), 0) != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PictureFileProvider.uriFor(activity, file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // without the provider the camera answers with its thumbnail, which is saved to the same file
        if (!start(activity, intent, requestCode)) {
            Toast.makeText(activity, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
