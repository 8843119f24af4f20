/*
 * Rounds a loaded bitmap's corners for Glide and identifies itself by a fixed ID plus the pixel
 * radius, so cached results of different radii are kept apart. The radius is fixed at
 * construction, and transform, equals, hashCode and the disk cache key all read it.
 */
package com.beltavex.archeryplus.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the picture's corners by 5dp.
 */
public class GlideRoundImage extends BitmapTransformation {

    /**
     * Fed into hashCode and the disk cache key, so changing it leaves earlier cached results
     * unmatched.
     */
    private static final String ID = "com.beltavex.archeryplus.view.GlideRoundImage";

    private int radius;

    public GlideRoundImage(Context context) {
        // The radius is held in pixels, so instances built on screens of different density are not
        // equal.
        radius = ScreenInfo.dip2px(context, 5);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the corners are rounded at the bitmap's own size.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundImage && ((GlideRoundImage) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Writes the radius as four bytes, so 15px and 16px give different disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
