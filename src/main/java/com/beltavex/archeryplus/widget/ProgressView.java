/*
 * Draws a full grey ring, an orange arc from the top whose sweep is the percentage of 360 degrees,
 * and a centred text, all inside the largest square that fits the view. setProgress clamps its
 * value and setText turns null into an empty string, and both then just repaint.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Round progress: a grey ring with an arc of progress percent (0..100) and a text in the middle.
 */
public class ProgressView extends View {

    private float progress;
    private String text = "";
    private Paint ringPaint;
    private Paint arcPaint;
    private Paint textPaint;
    private RectF rectF = new RectF();
    private int strokeWidth;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = ScreenInfo.dip2px(context, 4);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(ContextCompat.getColor(context, R.color.gray_line));
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.orange_gift));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScreenInfo.sp2px(context, 14));
    }

    /**
     * @param progress 百分比 0..100
     */
    public void setProgress(float progress) {
        // Values outside 0..100 are clamped, e.g. 130 becomes 100 and a full circle, -5 becomes 0
        // and no arc.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The oval is inset by half the stroke width on each side so the stroke, drawn centred on
        // the path, stays inside the square instead of being cut at the edges.
        float left = (getWidth() - size) / 2f + strokeWidth / 2f;
        float top = (getHeight() - size) / 2f + strokeWidth / 2f;
        rectF.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
        canvas.drawOval(rectF, ringPaint);
        // The sweep starts at -90 degrees, the top, and runs clockwise; e.g. progress 25 gives 360
        // * 25 / 100 = 90 degrees, a quarter ring.
        canvas.drawArc(rectF, -90, 360 * progress / 100f, false, arcPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent puts the middle of the glyphs, not
        // the baseline, on the vertical centre.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }
}
