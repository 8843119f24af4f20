/*
 * Draws a square scanning frame in the centre of the view. A tinted scan image slides repeatedly
 * from the frame's top edge to its bottom edge, and four corner images mark the frame's corners.
 * The frame side is the radius field, and every position is worked out from the view's current
 * width and height. The first onDraw creates and starts a looping ValueAnimator. Each tick stores
 * the new vertical position in top and calls invalidate, so the next onDraw places the image
 * there. Detaching the view cancels the animator if it is running.
 */
package com.beltavex.archeryplus.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class ScanView extends View {
    Drawable scanDrawable;

    /**
     * Side length of the square frame in pixels, converted from 200 dp with the view's context
     * when the field is initialised.
     */
    int radius = ScreenInfo.dip2px(getContext(), 200);
    //色码矩形框颜色
    private int borderColor;
    //扫描效果颜色
    private int defineColor;
    Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float density;
    private int innercornerlength;
    private int innercornerwidth;
    private int lines = 40;
    private ValueAnimator animator;
    private int top;

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取屏幕像素密度
        density = context.getResources().getDisplayMetrics().density;
        borderColor = ContextCompat.getColor(context, R.color.orange_light);
        defineColor = ContextCompat.getColor(context, R.color.scan_green);
        scanDrawable = ContextCompat.getDrawable(context, R.mipmap.scan_image);
        // These bounds are only a starting value; onDraw replaces them before every draw.
        scanDrawable.setBounds(0, 0, scanDrawable.getIntrinsicWidth(), scanDrawable.getIntrinsicHeight() / 2);
        if (Build.VERSION.SDK_INT >= 21) {
            // setTint needs API 21, so on older devices the scan image keeps its own colours.
            scanDrawable.setTint(ContextCompat.getColor(context, R.color.orange_light));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animator repeats forever, so without this cancel it would keep calling invalidate
        // after the view has left the window.
        if(animator != null && animator.isRunning()){
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF((getWidth() - radius) / 2, (getHeight() - radius) / 2, (getWidth() + radius) / 2, (getHeight() + radius) / 2);

        //色码矩形框宽度
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Math.max(getWidth() - radius, getHeight() - radius));
        mPaint.setColor(Color.parseColor("#40000000"));
        int width = getWidth();
        int height = getHeight();
        // The animator is built on the first draw because its range needs the laid-out height. For
        // example, a height of 1000 px and a radius of 600 px give a sweep from 200 to 800. The
        // range is fixed once it is built, so later size changes do not move it.
        if (animator == null) {
            animator = ValueAnimator.ofInt((height - radius) / 2, (height + radius) / 2);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Only the position is stored here; onDraw reads top on the redraw that
                    // invalidate requests.
                    top = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }
        // Centres the scan image horizontally and puts its top edge at the animated y, using the
        // full intrinsic height rather than the half height set in the constructor.
        scanDrawable.setBounds(width / 2 - scanDrawable.getIntrinsicWidth() / 2, top, width / 2 + scanDrawable.getIntrinsicWidth() / 2, top + scanDrawable.getIntrinsicHeight());
        scanDrawable.draw(canvas);

        // The corners are drawn after the scan image so they appear on top of it.
        drawBit(canvas, true);
    }

    /**
     * Places each corner image against the frame square. The left images end at the frame's left
     * edge and the right images start at its right edge. The top images start at the frame's top
     * edge and the bottom images start at its bottom edge. All four use the top-left image's
     * intrinsic size, and the drawables are loaded again on every call.
     */
    public void drawBit(Canvas canvas, boolean isBackColor) {
        // Here width and height are the frame's left and top offsets. For example, a view width of
        // 1080 and a radius of 600 give 240.
        int width = (getWidth() - radius) / 2;
        int height = (getHeight() - radius) / 2;
        Drawable leftTop = ContextCompat.getDrawable(getContext(), R.mipmap.scan_top_left);
        Drawable rightTop = ContextCompat.getDrawable(getContext(), R.mipmap.scan_top_right);
        Drawable leftBottom = ContextCompat.getDrawable(getContext(), R.mipmap.scan_bottom_left);
        Drawable rightBottom = ContextCompat.getDrawable(getContext(), R.mipmap.scan_bottom_right);
        int with = leftTop.getIntrinsicWidth();
        int higth = leftTop.getIntrinsicHeight();
        leftTop.setBounds(width - with, height, width, height + higth);
        leftTop.draw(canvas);
        rightTop.setBounds(radius + width, height, radius + width + with, height + higth);
        rightTop.draw(canvas);
        leftBottom.setBounds(width - with, radius + height, width, higth + radius + height);
        leftBottom.draw(canvas);

        rightBottom.setBounds(radius + width, radius + height, radius + width + with, radius + height + higth);
        rightBottom.draw(canvas);
    }

    /**
     * 画目标框四个角
     *
     * @param canvas Canvas
     * @param frame  Rect
     */
    private void drawFrameBounds(Canvas canvas, Rect frame) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        //设置边框颜色
        mPaint.setColor(borderColor);
        //设置填充
        mPaint.setStyle(Paint.Style.FILL);

        canvas.drawRect(frame.left, frame.top, frame.left + innercornerwidth, frame.top + innercornerlength, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + innercornerlength, frame.top + innercornerwidth, mPaint);
        canvas.drawRect(frame.right - innercornerwidth, frame.top, frame.right, frame.top + innercornerlength, mPaint);
        canvas.drawRect(frame.right - innercornerlength, frame.top, frame.right, frame.top + innercornerwidth, mPaint);
        canvas.drawRect(frame.left, frame.bottom - innercornerlength, frame.left + innercornerwidth, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - innercornerwidth, frame.left + innercornerlength, frame.bottom, mPaint);
        canvas.drawRect(frame.right - innercornerwidth, frame.bottom - innercornerlength, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - innercornerlength, frame.bottom - innercornerwidth, frame.right, frame.bottom, mPaint);
    }

}
