/*
 * Draws a filled speech bubble behind its children: a rounded rectangle with a small triangle on
 * the top or bottom edge. The constructor reads the edge and fill colour from attributes. It then
 * adds the triangle's height to the padding on that edge, so children sit only inside the box.
 * onDraw rebuilds the bubble outline on each pass from the current size and arrowPosition.
 * setArrowPosition moves the triangle and redraws.
 */
package com.beltavex.archeryplus.widget.bl;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Speech-bubble container: a rounded box with a small triangle on its top (default) or bottom
 * edge; setArrowPosition gives the arrow's left offset in px. Children sit inside the box.
 */
public class BubbleLayout extends FrameLayout {

    public static final int ARROW_TOP = 0;
    public static final int ARROW_BOTTOM = 1;

    /**
     * Read once in the constructor. Any value other than ARROW_BOTTOM draws the arrow on top.
     */
    private int arrowDirection;
    private int arrowPosition;
    private int arrowWidth;
    private int arrowHeight;
    private int radius;
    private Paint paint;
    /**
     * path and rectF are reused across draws so that onDraw allocates nothing.
     */
    private Path path = new Path();
    private RectF rectF = new RectF();

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        arrowDirection = a.getInt(R.styleable.BubbleLayout_bl_arrowDirection, ARROW_TOP);
        int color = a.getColor(R.styleable.BubbleLayout_bl_bubbleColor, Color.WHITE);
        a.recycle();

        // Fixed sizes in dp, turned into pixels for this screen: the arrow is 12 wide and 7 high,
        // and the corners have a radius of 5.
        arrowWidth = ScreenInfo.dip2px(context, 12);
        arrowHeight = ScreenInfo.dip2px(context, 7);
        radius = ScreenInfo.dip2px(context, 5);
        arrowPosition = ScreenInfo.dip2px(context, 20);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // FrameLayout skips onDraw by default; without this line the bubble would never be
        // painted.
        setWillNotDraw(false);
        // 给箭头留出位置
        if (arrowDirection == ARROW_BOTTOM) {
            // Adds arrowHeight to the padding already given, so children never overlap the
            // triangle strip.
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + arrowHeight);
        } else {
            setPadding(getPaddingLeft(), getPaddingTop() + arrowHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    /**
     * @param arrowPosition 箭头左边到布局左边的距离（px）
     */
    public void setArrowPosition(int arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Keeps the triangle on the straight part of the edge, away from the rounded corners. With
        // radius 10, arrowWidth 24 and w 100, the allowed range is 10 to 66, so 80 becomes 66 and
        // 0 becomes 10.
        float left = Math.max(radius, Math.min(arrowPosition, w - radius - arrowWidth));
        path.reset();
        if (arrowDirection == ARROW_BOTTOM) {
            // The box leaves a strip of arrowHeight free at the bottom. The triangle's base lies
            // on the box edge and its tip touches the view's bottom.
            rectF.set(0, 0, w, h - arrowHeight);
            path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
            path.moveTo(left, h - arrowHeight);
            path.lineTo(left + arrowWidth / 2f, h);
            path.lineTo(left + arrowWidth, h - arrowHeight);
        } else {
            // The box starts arrowHeight below the top, and the triangle's tip reaches y = 0.
            rectF.set(0, arrowHeight, w, h);
            path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
            path.moveTo(left, arrowHeight);
            path.lineTo(left + arrowWidth / 2f, 0);
            path.lineTo(left + arrowWidth, arrowHeight);
        }
        path.close();
        canvas.drawPath(path, paint);
        // Runs after the path is drawn. Children are drawn later still, so they appear over the
        // bubble.
        super.onDraw(canvas);
    }
}
