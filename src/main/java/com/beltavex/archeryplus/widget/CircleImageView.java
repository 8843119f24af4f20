/*
 * Clips the normal ImageView drawing to a centred circle, then strokes an optional ring over it.
 * The border setters only redraw when a value actually changes, and the scale type is chosen once
 * in the constructor.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to the largest centred circle, with an optional border ring.
 * Without a scaleType in the layout the picture is centre-cropped.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Namespace used to read whether the layout set android:scaleType itself.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final Path path = new Path();
    /**
     * A stroke paint that is reused on every draw. Its colour and width are applied just before
     * drawing.
     */
    private Paint borderPaint;
    /**
     * Border width in pixels; 0, the initial value, draws no ring.
     */
    private int borderWidth;
    private int borderColor = Color.WHITE;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // CENTER_CROP is only a default, so an explicit scaleType in the layout wins.
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    /**
     * @param borderWidth 边框宽度（px），0 不画边框
     */
    public void setBorderWidth(int borderWidth) {
        // Skips the redraw when the value is unchanged.
        if (this.borderWidth == borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        if (this.borderColor == borderColor) {
            return;
        }
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Uses the smaller side, so a 100x60 view gets radius 30 centred at (50, 30).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        path.reset();
        path.addCircle(cx, cy, radius, Path.Direction.CW);
        int save = canvas.save();
        // Clips before super.onDraw so the picture outside the circle is not drawn. Restoring
        // right after keeps the ring below from being clipped.
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // The stroke is centred on the circle, so the radius is reduced by half the width to
            // keep the ring inside. For radius 30 and width 4, the circle is drawn at 28 and
            // covers 26 to 30.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
