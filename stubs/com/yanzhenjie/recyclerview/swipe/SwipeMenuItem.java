// Part of the SwipeRecyclerView replacement (com.yanzhenjie.recyclerview.swipe; the served 1.1.4 is
// built on the support-library RecyclerView, which this androidx build does not have), covering the
// 1.1 API and the 1.0 pieces the older screens use.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** One button of a swipe menu. */
public class SwipeMenuItem {

    private final Context context;
    private Drawable background;
    private Drawable image;
    private String text;
    private int textColor = Color.WHITE;
    private int width = -2;
    private int height = -2;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        background = resId == 0 ? null : ContextCompat.getDrawable(context, resId);
        return this;
    }

    /** The 1.0 name of setBackground(int). */
    public SwipeMenuItem setBackgroundDrawable(int resId) {
        return setBackground(resId);
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        background = new ColorDrawable(color);
        return this;
    }

    public Drawable getBackground() {
        return background;
    }

    public SwipeMenuItem setImage(int resId) {
        image = resId == 0 ? null : ContextCompat.getDrawable(context, resId);
        return this;
    }

    public Drawable getImage() {
        return image;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    /** px; negative: a default width. */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    /** px, or MATCH_PARENT for the row's height. */
    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }
}
