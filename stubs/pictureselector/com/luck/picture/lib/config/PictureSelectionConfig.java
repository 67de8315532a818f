/*
 * Stand-in for PictureSelector 2.6.x: the options of the last PictureSelectionModel sent with
 * forResult. The app's calls do not name it; obtainMultipleResult reads it to know where a camera
 * shot was written and whether the caller asked for crop/compress paths.
 */
package com.luck.picture.lib.config;

import android.content.Context;

public final class PictureSelectionConfig {

    public int chooseMode;
    public boolean camera;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public boolean enableCrop;
    public boolean isCompress;
    /** File a camera shot is written to, set when openCamera's forResult starts the camera. */
    public String cameraPath;
    public Context appContext;

    private static PictureSelectionConfig sLast = new PictureSelectionConfig();

    public static PictureSelectionConfig getLast() {
        return sLast;
    }

    public static void setLast(PictureSelectionConfig config) {
        sLast = config;
    }
}
