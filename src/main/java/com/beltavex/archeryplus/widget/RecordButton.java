/*
 * Idle, it draws a white ring around a red dot; start() switches onDraw to the time arc and a red
 * rounded square and posts the ticker, which copies the elapsed uptime into progress every 50 ms
 * and repaints. stop() and detaching from the window both remove the ticker, and stop() also
 * clears recording and progress so the idle look returns.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Record button: a white ring round a red dot. While recording the dot becomes a square and an
 * arc round the ring shows the recorded time (ms) against max; the arc follows the clock from
 * start() until max, and setProgress can set it too.
 */
public class RecordButton extends View {

    /**
     * Delay in milliseconds between ticker runs, about 20 repaints a second.
     */
    private static final long FRAME = 50;

    private int max = 30 * 1000;
    private int progress;
    private boolean recording;
    private long startTime;

    private Paint ringPaint;
    private Paint progressPaint;
    private Paint dotPaint;
    private RectF rectF = new RectF();
    private int strokeWidth;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            // Elapsed time is capped at max, and once progress reaches max the ticker stops
            // posting itself, leaving a full arc while recording stays true until stop().
            progress = (int) Math.min(SystemClock.uptimeMillis() - startTime, max);
            invalidate();
            if (progress < max) {
                postDelayed(this, FRAME);
            }
        }
    };

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = ScreenInfo.dip2px(context, 4);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(Color.WHITE);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.orange_gift));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.RED);
    }

    /**
     * @param max 最长录制时间（毫秒）
     */
    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * @param progress 已录制时间（毫秒）
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void start() {
        recording = true;
        progress = 0;
        startTime = SystemClock.uptimeMillis();
        // Removing a pending ticker first keeps a second start() from running two tick chains at
        // once.
        removeCallbacks(ticker);
        post(ticker);
        invalidate();
    }

    public void stop() {
        recording = false;
        progress = 0;
        removeCallbacks(ticker);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any queued ticker so it does not keep running after the view has left the window.
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The ring radius is inset by half the stroke so the stroke stays inside the view, e.g.
        // size 100 px and stroke 4 px give radius 48.
        float radius = size / 2f - strokeWidth / 2f;
        rectF.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(rectF, ringPaint);
        // With max 0 or less no arc is drawn and the round dot shows even while recording, which
        // also avoids dividing by max.
        if (recording && max > 0) {
            // e.g. max 30000 and progress 7500 sweep 90 degrees clockwise from the top.
            canvas.drawArc(rectF, -90, 360f * Math.min(progress, max) / max, false, progressPaint);
            // 录制中显示圆角方块
            float half = size / 6f;
            rectF.set(cx - half, cy - half, cx + half, cy + half);
            canvas.drawRoundRect(rectF, half / 4f, half / 4f, dotPaint);
        } else {
            // The idle dot leaves a gap inside the ring: with size 100 and stroke 4 its radius is
            // 50 - 10 = 40.
            canvas.drawCircle(cx, cy, size / 2f - strokeWidth * 2.5f, dotPaint);
        }
    }
}
