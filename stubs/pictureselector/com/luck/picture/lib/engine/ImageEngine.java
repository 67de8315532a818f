/*
 * Stand-in for PictureSelector 2.6.x (com.luck.picture.lib.engine.ImageEngine): the image loader a
 * caller hands to imageEngine(...). Written from the app's engine (customs.GlideEngine).
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
