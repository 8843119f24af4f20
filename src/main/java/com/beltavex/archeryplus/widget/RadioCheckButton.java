/*
 * Shows the selected tab by its own drawing: setSelected switches between bold and normal type and
 * repaints, and onDraw then adds a 2dp bar in the current text colour along the bottom edge while
 * the view is selected.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Tab text of a button row: while selected it is bold with a short bar under the text.
 */
public class RadioCheckButton extends AppCompatTextView {

    private Paint paint;
    private int barHeight;

    public RadioCheckButton(Context context) {
        this(context, null);
    }

    public RadioCheckButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RadioCheckButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        barHeight = ScreenInfo.dip2px(context, 2);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // A null typeface with a style picks the default family in that style, so a font family
        // set earlier is replaced on every selection change.
        setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            float textWidth = getPaint().measureText(getText().toString());
            // The bar is as wide as the measured text and centred in the view, so it lines up with
            // the text only while the text is drawn centred.
            float left = (getWidth() - textWidth) / 2f;
            paint.setColor(getCurrentTextColor());
            canvas.drawRect(left, getHeight() - barHeight, left + textWidth, getHeight(), paint);
        }
    }
}
