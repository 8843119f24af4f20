// Part of the DanmukuLight replacement (com.anbetter.danmuku, not served here): one comment that
// flies across a DanMuView.
package com.anbetter.danmuku.model;

public class DanMuModel {

    private CharSequence text = "";
    private int textColor = 0xFFFFFFFF;
    private float textSize = 16;

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text == null ? "" : text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** In sp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
