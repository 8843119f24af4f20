// Part of the Album replacement (com.yanzhenjie.album; the served 2.1.3 / 2.0.2 are built on the
// support library, which this androidx build does not have): a picker of the images or videos in the
// device's MediaStore.
package com.yanzhenjie.album.api.widget;

import android.content.Context;
import android.graphics.Color;

/** The picker's title and colours. */
public class Widget {

    private final String title;
    private final int statusBarColor;
    private final int toolBarColor;
    private final int checkedColor;
    private final int uncheckedColor;

    private Widget(Builder builder) {
        title = builder.title;
        statusBarColor = builder.statusBarColor;
        toolBarColor = builder.toolBarColor;
        checkedColor = builder.checkedColor;
        uncheckedColor = builder.uncheckedColor;
    }

    public static Builder newDarkBuilder(Context context) {
        return new Builder();
    }

    public String getTitle() {
        return title;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getToolBarColor() {
        return toolBarColor;
    }

    public int getCheckedColor() {
        return checkedColor;
    }

    public int getUncheckedColor() {
        return uncheckedColor;
    }

    public static class Builder {
        private String title;
        private int statusBarColor = Color.BLACK;
        private int toolBarColor = Color.DKGRAY;
        private int checkedColor = Color.GREEN;
        private int uncheckedColor = Color.WHITE;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder statusBarColor(int color) {
            statusBarColor = color;
            return this;
        }

        public Builder toolBarColor(int color) {
            toolBarColor = color;
            return this;
        }

        public Builder mediaItemCheckSelector(int normalColor, int highLightColor) {
            uncheckedColor = normalColor;
            checkedColor = highLightColor;
            return this;
        }

        /** The picker has one bucket (all files), so this is kept only. */
        public Builder bucketItemCheckSelector(int normalColor, int highLightColor) {
            return this;
        }

        public Widget build() {
            return new Widget(this);
        }
    }
}
