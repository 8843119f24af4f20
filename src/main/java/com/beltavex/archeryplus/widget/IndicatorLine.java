/*
 * Draws a thin horizontal progress bar over the text view. It draws a full-width track first, then
 * a shorter segment whose length is the ratio of progress to max. Colors, max and progress come
 * from XML attributes, and each setter stores its value and asks onDraw to repaint.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class IndicatorLine extends AppCompatTextView {

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bgColor;
    private int indicatorColor;
    private int max;
    private int progress;

    public IndicatorLine(Context context) {
        this(context, null);
    }

    public IndicatorLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by index within the IndicatorLine styleable: 0 is the track color
        // (gold by default), 1 the indicator color (white), 2 max (10) and 3 progress (0).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLine);
        bgColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.gold));
        indicatorColor = typedArray.getColor(1, ContextCompat.getColor(context, R.color.white));
        max = typedArray.getInt(2, 10);
        progress = typedArray.getInt(3, 0);

        typedArray.recycle();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(bgColor);
        paint.setStrokeWidth(ScreenInfo.dip2px(getContext(), 1));
        // The track is 1dp thick and runs across the full width at half the view's height.
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);

        paint.setColor(indicatorColor);
        // Integer math multiplies before dividing, so a 300px width with progress 3 of max 10
        // gives 900 / 10 = 90px. A max of 0 draws a zero-length segment instead of dividing by
        // zero.
        canvas.drawLine(0, getHeight() / 2, max == 0 ? 0 : getWidth() * progress / max, getHeight() / 2, paint);


    }
}
