/*
 * Stand-in for PictureSelector 2.6.x (com.luck.picture.lib.PictureSelector), which no registry
 * serves at this API. Written from the app's calls: create(Activity), openGallery/openCamera, and
 * obtainMultipleResult(Intent) in onActivityResult.
 *
 * The library's own album, crop and compress screens are not rebuilt: forResult starts the
 * system's picker (or camera) for a result, and obtainMultipleResult reads the picked items back
 * from the returned Intent. No crop or compress is done: when the caller asked for them, the cut
 * and compress paths are the picked file's own path.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final WeakReference<Activity> mActivity;

    private PictureSelector(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    Activity getActivity() {
        return mActivity.get();
    }

    /** Picks from the album; chooseMode is a PictureMimeType kind (ofImage, ofAll). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /** Takes a photo with the camera. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    /**
     * The items picked, read from the Intent a picker returned: a LocalMedia list under
     * PictureConfig.EXTRA_RESULT_SELECTION if there is one, else its ClipData or data Uri (the
     * path of a file: Uri, or the content Uri's string), else the camera's thumbnail or the file
     * the camera wrote.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionConfig config = PictureSelectionConfig.getLast();
        if (data != null) {
            Serializable extra = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (extra instanceof List) {
                for (Object item : (List<?>) extra) {
                    if (item instanceof LocalMedia) {
                        result.add((LocalMedia) item);
                    }
                }
                return result;
            }
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    Uri uri = clip.getItemAt(i).getUri();
                    if (uri != null) {
                        result.add(toMedia(uri, config));
                    }
                }
            } else if (data.getData() != null) {
                result.add(toMedia(data.getData(), config));
            } else if (config.camera && config.cameraPath != null) {
                Object thumb = data.getExtras() == null ? null : data.getExtras().get("data");
                if (thumb instanceof Bitmap) {
                    saveBitmap((Bitmap) thumb, new File(config.cameraPath));
                }
            }
        }
        if (result.isEmpty() && config.camera && config.cameraPath != null) {
            File shot = new File(config.cameraPath);
            if (shot.isFile() && shot.length() > 0) {
                result.add(toMedia(Uri.fromFile(shot), config));
            }
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri, PictureSelectionConfig config) {
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        String mimeType = null;
        Context context = config.appContext;
        if (context != null && "content".equals(uri.getScheme())) {
            mimeType = context.getContentResolver().getType(uri);
        }
        if (mimeType == null && (config.camera || config.chooseMode == PictureMimeType.ofImage())) {
            mimeType = "image/jpeg";
        }
        LocalMedia media = new LocalMedia(path, mimeType);
        File file = path == null ? null : new File(path);
        if (file != null && file.isFile()) {
            media.setSize(file.length());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            media.setWidth(Math.max(0, options.outWidth));
            media.setHeight(Math.max(0, options.outHeight));
        }
        if (config.enableCrop) {
            media.setCut(true);
            media.setCutPath(path);
        }
        if (config.isCompress) {
            media.setCompressed(true);
            media.setCompressPath(path);
        }
        return media;
    }

    private static void saveBitmap(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception ignored) {
            // nothing written: the result stays empty
        }
    }
}
