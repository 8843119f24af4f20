/*
 * Draws one filled circle per page in onDraw, and onMeasure sizes the view from the dot count, a
 * 3dp radius and an 8dp gap. setCount changes that size, so it requests a new layout as well as a
 * repaint, while setSelectIndex only repaints; both methods write the count and selectIndex fields
 * that onMeasure and onDraw read.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Row of count dots, centred, with the dot of the selected page highlighted.
 */
public class PageIndicator extends View {

    private int count;
    private int selectIndex;
    private Paint paint;
    private int radius;
    private int gap;
    private int normalColor;
    private int selectColor;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        radius = ScreenInfo.dip2px(context, 3);
        gap = ScreenInfo.dip2px(context, 8);
        normalColor = ContextCompat.getColor(context, R.color.gray_line);
        selectColor = ContextCompat.getColor(context, R.color.orange_gift);
    }

    public void setCount(int count) {
        this.count = count;
        // A shrinking count moves the selection back to the first dot; setSelectIndex has no such
        // check, and an index outside 0..count-1 highlights no dot.
        if (selectIndex >= count) {
            selectIndex = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width is all dot diameters plus the gaps between them, e.g. 3 dots of radius 3
        // px and gap 8 px give 18 + 16 = 34 px; for a count of 0 the formula gives minus one gap,
        // which Math.max turns into 0.
        int width = getPaddingLeft() + getPaddingRight() + Math.max(0, count * radius * 2 + (count - 1) * gap);
        int height = getPaddingTop() + getPaddingBottom() + radius * 2;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        int total = count * radius * 2 + (count - 1) * gap;
        // Starts at the centre of the first dot so the whole row is centred in the full view
        // width, padding not subtracted.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selectIndex ? selectColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
