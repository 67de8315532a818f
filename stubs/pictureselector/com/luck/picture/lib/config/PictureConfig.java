/*
 * Stand-in for PictureSelector 2.6.x (com.luck.picture.lib.config.PictureConfig), which no registry
 * serves at this API. Written from the app's calls: the selection modes and the default request
 * code, plus the extra under which a result may carry its LocalMedia list.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int CHOOSE_REQUEST = 188;

    /** Result extra holding an ArrayList of LocalMedia, read first by obtainMultipleResult. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
