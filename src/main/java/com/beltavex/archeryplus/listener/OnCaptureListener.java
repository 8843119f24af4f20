/*
 * Callback for a capture being confirmed or committed with its bitmap.
 */
package com.beltavex.archeryplus.listener;

import android.graphics.Bitmap;

public interface OnCaptureListener {
    void onConfim();
    void onCommit(Bitmap bitmap);
}
