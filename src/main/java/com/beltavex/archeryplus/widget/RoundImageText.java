/*
 * Renders a fixed-size filled circle in a background colour, with an optional icon scaled into a
 * square at its centre, on top of a TextView. Colour and icon come from the RoundImageText
 * styleable in the constructor or later from setDrawable, and onDraw paints them after the
 * TextView's own content.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;

public class RoundImageText extends TextView {
    private int bgColor;
    private int padding;
    private Drawable drawable;
    private Paint paint = new Paint();
    private int defaultPadding;
    private int defaultWidth;
    private int defaultDrawableWidth;

    public RoundImageText(Context context) {
        this(context, null);
    }

    public RoundImageText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are fixed in dp and converted once: at density 3 the view is 105 px and the icon
        // 54 px square.
        float density = context.getResources().getDisplayMetrics().density;
        defaultWidth = (int) (35f * density);
        defaultDrawableWidth = (int) (18f * density);
        defaultPadding = (int) (17f * density);
        // Attributes are read by position: 0 padding, 1 background colour, 2 drawable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageText);
        bgColor = a.getColor(1, ContextCompat.getColor(context, R.color.gray_achieve));
        padding = a.getDimensionPixelSize(0, (int) (context.getResources().getDisplayMetrics().density * 20));

        drawable = a.getDrawable(2);
        a.recycle();
        paint.setColor(bgColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always the same square, whatever the parent's constraints or the text.
        setMeasuredDimension(defaultWidth, defaultWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle and icon are drawn after the TextView content, so they cover any text inside
        // the circle.
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        canvas.drawCircle(width / 2, height / 2, Math.min(width, height) / 2, paint);
        if (drawable != null) {
            int drawableHeight = drawable.getIntrinsicHeight();
            int drawableWidth = drawable.getIntrinsicWidth();
            // The icon is forced into a defaultDrawableWidth square at the centre, so its own
            // aspect ratio is not kept.
            drawable.setBounds(width / 2 - defaultDrawableWidth / 2, height / 2 - defaultDrawableWidth / 2, width / 2 + defaultDrawableWidth / 2,
                    height / 2 + defaultDrawableWidth / 2);
            drawable.draw(canvas);
        }
    }

    /**
     * Passing null hides the icon on the next draw.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        invalidate();
    }
}
