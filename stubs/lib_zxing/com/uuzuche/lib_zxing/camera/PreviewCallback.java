/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing.camera.PreviewCallback), which no registry serves.
 * The app only takes this class's simple name for a log tag; the camera preview it fed in the
 * library is not rebuilt (there is no camera here), so the class is empty.
 */
package com.uuzuche.lib_zxing.camera;

public final class PreviewCallback {

    private PreviewCallback() {
    }
}
