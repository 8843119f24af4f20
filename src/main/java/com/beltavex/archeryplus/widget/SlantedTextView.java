/*
 * onDraw fills the triangle through the top-left, top-right and bottom-right corners, then, if
 * there is text, draws it turned 45 degrees about a point inside that triangle. The background
 * paint starts transparent, so only the text shows until setSlantedBackgroundColor is called.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Corner label: a triangle filling the top-right half of the view in the slanted background
 * colour, with the text written along the diagonal. The setters return the view so they can be
 * chained.
 */
public class SlantedTextView extends View {

    private String text = "";
    private Paint backgroundPaint;
    private Paint textPaint;
    private Path path = new Path();

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlantedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.TRANSPARENT);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScreenInfo.sp2px(context, 10));
    }

    public SlantedTextView setText(String text) {
        this.text = text == null ? "" : text;
        invalidate();
        return this;
    }

    public SlantedTextView setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    public SlantedTextView setSlantedBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // The one Path is reset and rebuilt on each draw, so drawing allocates nothing and the
        // shape follows size changes.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, backgroundPaint);
        if (text.length() == 0) {
            return;
        }
        // 文字沿对角线旋转45度，放在三角形中间
        canvas.save();
        // For a square view the point (0.62w, 0.38h) lies right of the top-left to bottom-right
        // diagonal, inside the coloured triangle; e.g. 100 px gives (62, 38).
        canvas.translate(w * 0.62f, h * 0.38f);
        // Positive angles turn clockwise on an Android canvas, so the text runs down to the right,
        // parallel to the diagonal.
        canvas.rotate(45);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // With centre alignment, x 0 and the baseline moved by half of ascent plus descent, the
        // text is centred on the translated point.
        canvas.drawText(text, 0, -(fm.ascent + fm.descent) / 2f, textPaint);
        canvas.restore();
    }
}
