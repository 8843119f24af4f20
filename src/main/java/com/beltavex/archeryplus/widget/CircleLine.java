/*
 * Draws a 1dp gold line across the vertical middle of a text view, on top of its text, ending in a
 * filled dot as tall as the view at its left or right end.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Description: 文字选中下划线
 */
public class CircleLine extends AppCompatTextView {
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int direction;
    public CircleLine(Context context) {
        this(context,null);
    }

    public CircleLine(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CircleLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // direction comes from the first CircleLine styleable attribute: 0, the default, puts the
        // dot on the left, and any other value puts it on the right.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleLine);
        direction = typedArray.getInt(0,0);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(ScreenInfo.dip2px(getContext(),1));
        paint.setColor(ContextCompat.getColor(getContext(),R.color.gold));
        canvas.drawLine(0,getHeight()/2,getWidth(),getHeight()/2,paint);
        // The dot's radius is half the height, and its center is inset by that radius, so it
        // touches the top, the bottom and the chosen edge.
        paint.setStyle(Paint.Style.FILL);
        if(direction==0) {
            canvas.drawCircle(getHeight() / 2, getHeight() / 2, (float) (getHeight() / 2), paint);
        }else{
            canvas.drawCircle(getWidth()-getHeight() / 2, getHeight() / 2, (float) (getHeight() / 2), paint);
        }
    }
}
