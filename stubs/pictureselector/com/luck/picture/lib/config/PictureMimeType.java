/*
 * Stand-in for PictureSelector 2.6.x (com.luck.picture.lib.config.PictureMimeType), written from the
 * app's calls: the media kinds passed to openGallery/openCamera.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    /** The picker's MIME filter for a media kind. */
    public static String toMimeFilter(int chooseMode) {
        return chooseMode == ofImage() ? "image/*" : "*/*";
    }

    private PictureMimeType() {
    }
}
