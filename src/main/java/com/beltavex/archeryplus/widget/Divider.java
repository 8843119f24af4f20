/*
 * A text view that, while selected, draws a 1dp orange_gift outline along its four edges on top of
 * its normal text rendering; when it is not selected it looks like a plain text view.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class Divider extends AppCompatTextView {

    Paint paint;

    public Divider(Context context) {
        this(context, null);
    }

    public Divider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Divider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.orange_gift));
        strokeWidth = ScreenInfo.dip2px(context, 1);
        paint.setStrokeWidth(strokeWidth);
    }

    private int strokeWidth;
    int type;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (isSelected()) {
            // Each line's stroke is centred on the edge coordinate, so about half its width lies
            // outside the view.
            canvas.drawLine(0, 0, 0, getHeight(), paint);
            canvas.drawLine(0, 0, getWidth(), 0, paint);
            canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), paint);
            canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paint);
            // Setting the color again here affects only the next draw; the constructor already
            // applied the same color.
            paint.setColor(ContextCompat.getColor(getContext(), R.color.orange_gift));
        }
    }
}
