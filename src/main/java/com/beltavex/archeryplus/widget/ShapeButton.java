/*
 * A TextView that, while selected, paints a filled white circle centred behind its text. The
 * radius is half of 45 dp, capped at half the view's smaller side.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;

public class ShapeButton extends TextView {
    private Paint paint;

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    @Override
    public void setSelected(boolean selected) {
        // Redraws only on a real state change; setting the same state again still goes to super
        // but adds no invalidate.
        if (selected != isSelected()) {
            super.setSelected(selected);
            invalidate();
        } else {
            super.setSelected(selected);
        }


    }

    @Override
    protected void onDraw(Canvas canvas) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int radius = (int) (dm.density * 45);
        if (isSelected()) {
            int centreX = getWidth() / 2;
            int centerY = getHeight() / 2;
            int temp = Math.min(centreX, centerY);
            // For example, density 3 gives 135 px, halved to 67. In a 100 x 60 view the cap of 30
            // wins.
            radius = Math.min(radius / 2, temp);
            canvas.drawCircle(centreX, centerY, radius, paint);
        }
        // The circle is painted before super.onDraw so the text appears on top of it.
        super.onDraw(canvas);
    }
}
