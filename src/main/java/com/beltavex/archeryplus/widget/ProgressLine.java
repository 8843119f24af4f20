/*
 * Paints the whole view as a translucent white track, then an orange rectangle from the left edge
 * whose width is the progress share of the view width; setMax and setProgress only store a value
 * and repaint.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;

/**
 * Thin horizontal progress bar: a faint track with the part progress / max filled from the left.
 */
public class ProgressLine extends View {

    private int max = 100;
    private int progress;
    private Paint trackPaint;
    private Paint progressPaint;

    public ProgressLine(Context context) {
        this(context, null);
    }

    public ProgressLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(Color.argb(0x55, 0xff, 0xff, 0xff));
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.orange_gift));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        // Nothing is filled while max or progress is 0 or less, which also keeps the division
        // below from dividing by zero.
        if (max > 0 && progress > 0) {
            // Progress above max is capped to a full bar; e.g. width 300, progress 30 and max 100
            // give right = 9000 / 100f = 90 px.
            float right = getWidth() * Math.min(progress, max) / (float) max;
            canvas.drawRect(0, 0, right, getHeight(), progressPaint);
        }
    }
}
