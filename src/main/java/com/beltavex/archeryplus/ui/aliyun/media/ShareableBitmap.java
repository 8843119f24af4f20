package com.beltavex.archeryplus.ui.aliyun.media;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.aliyun.common.buffer.Recycler;

/**
 * A bitmap of fixed size that goes back to its pool (the recycler) when no longer used.
 */
public class ShareableBitmap {

    private final Recycler<ShareableBitmap> recycler;
    private final Bitmap data;

    public ShareableBitmap(Recycler<ShareableBitmap> recycler, int width, int height) {
        this.recycler = recycler;
        // ARGB_8888 uses 4 bytes per pixel, so a 720 × 1280 bitmap holds 3,686,400 bytes for its
        // whole life.
        this.data = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    public Bitmap getData() {
        return data;
    }

    /**
     * Clears the pixels before the bitmap is handed out again.
     */
    public void reset() {
        // Every pixel becomes 0, fully transparent, so nothing drawn by the last user shows
        // through.
        data.eraseColor(Color.TRANSPARENT);
    }
}
