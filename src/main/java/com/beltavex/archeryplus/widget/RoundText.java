/*
 * Paints a circle filled with a diagonal linear gradient behind normal TextView content. The two
 * colours start at fixed values and can be replaced through either setColor overload, which
 * triggers a redraw.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundText extends TextView {
    private int startColor = Color.parseColor("#A8CFF6");
    private int endColor = Color.parseColor("#81B8EF");

    Paint paint;

    public RoundText(Context context) {
        this(context, null);
    }

    public RoundText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);


    }


    public void setColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    /**
     * Reads only the first two elements, so the array must hold at least two.
     */
    public void setColor(int[] color) {
        this.startColor = color[0];
        this.endColor = color[1];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the shorter side, so in a non-square view the circle touches only the shorter pair
        // of edges.
        int radius = Math.min(getWidth(), getHeight()) / 2;
        // Rebuilt on every draw so it follows the current size and colours, running from the
        // top-left corner to the bottom-right.
        LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), getHeight(), startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // Drawn before super.onDraw so the text appears on top of the circle.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        super.onDraw(canvas);
    }

}
