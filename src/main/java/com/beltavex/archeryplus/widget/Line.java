/*
 * Fills its whole bounds with the gray_line colour while its type is NORMAL. setType switches the
 * drawing on or off and redraws.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;

/**
 * Divider line of a list row; a NORMAL line fills the view, a null type draws nothing.
 */
public class Line extends View {

    public enum TYPE {
        NORMAL
    }

    /**
     * NORMAL by default, so a line is drawn without calling setType.
     */
    private TYPE type = TYPE.NORMAL;
    private Paint paint;

    public Line(Context context) {
        this(context, null);
    }

    public Line(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Line(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The colour is read once from resources when the view is built.
        paint.setColor(ContextCompat.getColor(context, R.color.gray_line));
    }

    public void setType(TYPE type) {
        // invalidate makes a type change show at once.
        this.type = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null type draws nothing but the view's background.
        if (type == TYPE.NORMAL) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }
}
