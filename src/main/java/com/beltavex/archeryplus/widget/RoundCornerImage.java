/*
 * Draws a stroked circular ring with an optional drawable centred inside it at its intrinsic size.
 * The constructor reads ring width, colour, padding and the drawable from the RoundCornerImage
 * styleable, onMeasure sizes the view from the drawable, and onDraw paints the ring and then the
 * drawable using those values.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.beltavex.archeryplus.R;

public class RoundCornerImage extends View {
    private Paint paint;
    private float density;

    private int cornerWidth; //圆环宽度
    private int cornerColor; //圆环背景色
    private int cornerPadding;//圆环内边距
    private Drawable drawable;

    public RoundCornerImage(Context context) {
        this(context, null);
    }

    public RoundCornerImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        density = context.getResources().getDisplayMetrics().density;
        // Attributes are read by position in the styleable array: 0 colour, 1 padding, 2 drawable,
        // 3 ring width. The defaults truncate density to an int first, so density 2.75 gives a 4
        // px ring and 40 px padding.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImage);

        drawable = a.getDrawable(2);
        cornerWidth = a.getDimensionPixelSize(3, (int) density * 2);
        cornerPadding = a.getDimensionPixelSize(1, (int) density * 20);
        cornerColor = a.getColor(0, Color.WHITE);

        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(cornerColor);
        paint.setStrokeWidth(cornerWidth);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints: the view is a square as wide as the drawable's larger
        // side plus the padding once in total, so a 48 px drawable with 40 px padding gives 88 px;
        // without a drawable it is 40 px times the truncated density.
        if (drawable != null) {
            int size = Math.max(drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth());
            setMeasuredDimension(size + cornerPadding, size + cornerPadding);
        } else {
            setMeasuredDimension(40 * (int) density, 40 * (int) density);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        // The radius is inset by the full stroke width, and the stroke straddles the path, so half
        // a stroke of margin remains to the edge.
        canvas.drawCircle(width / 2, height / 2, Math.min(width, height) / 2 - cornerWidth, paint);
        if (drawable != null) {
            int drawableHeight = drawable.getIntrinsicHeight();
            int drawableWidth = drawable.getIntrinsicWidth();
            // Centred at intrinsic size; an odd size loses a pixel to integer halving.
            drawable.setBounds(width / 2 - drawableWidth / 2, height / 2 - drawableHeight / 2, width / 2 + drawableWidth / 2, height / 2 + drawableHeight / 2);
            drawable.draw(canvas);
        }
    }

}
