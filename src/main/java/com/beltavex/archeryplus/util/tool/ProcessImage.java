package com.beltavex.archeryplus.util.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片处理: mipmap ids by name, scaling, and decoding a local image no larger than needed.
 */
public class ProcessImage {

    /**
     * The mipmap with that name (e.g. "rating_70_gold"), or 0 when the app has none.
     */
    public static int getMipmap(Context context, String name) {
        if (name == null) {
            return 0;
        }
        // The name is without extension or folder; getIdentifier returns 0 when no mipmap has that
        // name.
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static Bitmap scaleImage(Bitmap bitmap, int width, int height) {
        // Non-positive sizes or a null bitmap return the argument itself, unscaled.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // The aspect ratio is not kept; the result is exactly width x height.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Decodes the image file at path, sub-sampled so it is not much larger than width x height;
     * null when the file is not an image.
     */
    public static Bitmap generateBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the size into outWidth/outHeight and decodes no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles while the halved size still covers the target. For a 4000x3000 file asked at
        // 1000x750: 1→2→4, since 4000/8=500 < 1000 stops the loop, giving a 1000x750 decode. A
        // width or height of 0 keeps sample 1, which is full size.
        while (width > 0 && height > 0
                && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
