/*
 * Renders a scroll view's full content into a bitmap and writes it to a file as JPEG; the method
 * returns nothing and only logs a write failure.
 */
package com.beltavex.archeryplus.ui.aliyun.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.core.widget.NestedScrollView;

import com.beltavex.archeryplus.util.tool.Loger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截图工具
 */
public class Utils {

    /**
     * Draws the whole content of the scroll view (not only the visible part) and saves it as a
     * JPEG at path.
     */
    public static void getScrollViewBitmap(Activity activity, NestedScrollView scrollView, String path) {
        // Sums the child heights to get the full content height, which can exceed the scroll
        // view's own height.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        if (scrollView.getWidth() <= 0 || height <= 0) {
            return;
        }
        // RGB_565 has no alpha, so the canvas is filled white first to give a defined background.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; try-with-resources closes the stream even when writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Loger.e("save scroll view " + e.getMessage());
        }
    }
}
