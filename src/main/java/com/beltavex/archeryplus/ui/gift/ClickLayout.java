/*
 * Each addArrow call adds a child arrow in a random colour from COLORS. The arrow is anchored one
 * arrow size in from the bottom-right corner and runs a property animation that lifts it, shifts
 * it sideways and fades it out. When the animation ends the arrow removes itself. The nested
 * ArrowView draws the shape with lines and a filled triangle.
 */
package com.beltavex.archeryplus.ui.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.util.Random;

/**
 * Layer over the live video where each like sends up an arrow: addArrow starts a small arrow at
 * the bottom right that floats up, drifts sideways and fades, then is removed.
 */
public class ClickLayout extends FrameLayout {

    private static final int[] COLORS = {0xFFFF8A00, 0xFFE53935, 0xFFFDD835, 0xFF2E8BD8, 0xFF43A047};
    private static final long DURATION = 2000;

    private final Random random = new Random();
    /**
     * Side of the square arrow view in pixels, 28 dp for this screen. It also sets the margins and
     * scales the rise and the drift.
     */
    private int arrowSize;

    public ClickLayout(Context context) {
        this(context, null);
    }

    public ClickLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClickLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arrowSize = ScreenInfo.dip2px(context, 28);
    }

    public void addArrow() {
        final ArrowView arrow = new ArrowView(getContext(), COLORS[random.nextInt(COLORS.length)]);
        LayoutParams lp = new LayoutParams(arrowSize, arrowSize, Gravity.BOTTOM | Gravity.RIGHT);
        lp.rightMargin = arrowSize;
        lp.bottomMargin = arrowSize;
        addView(arrow, lp);
        // The arrow rises 60% of the layout height, but at least four arrow sizes, so a short or
        // unmeasured layout (height 0) still gives a visible climb. Example: height 1000 px and
        // arrowSize 84 gives 600.
        float rise = Math.max(getHeight() * 0.6f, arrowSize * 4);
        // nextFloat is in [0,1), so the drift spans -1.5 to just under 1.5 arrow sizes. Example:
        // 0.9 gives 0.4 × 3 × 84 ≈ 101 px to the right.
        float drift = (random.nextFloat() - 0.5f) * arrowSize * 3;
        arrow.animate()
                .translationY(-rise)
                .translationX(drift)
                .alpha(0f)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removing each arrow when it ends keeps finished arrows from piling up as
                        // children.
                        removeView(arrow);
                    }
                })
                .start();
    }

    /**
     * An arrow pointing up: shaft, head and fletching.
     */
    private static class ArrowView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        ArrowView(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setStrokeWidth(ScreenInfo.dip2px(context, 2));
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Positions are fractions of the view size. The shaft runs from 25% to 95% of the
            // height, two fletching lines spread 20% of the width from the shaft at 80%, and the
            // filled head runs from the top to 30%.
            float w = getWidth();
            float h = getHeight();
            float cx = w / 2f;
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(cx, h * 0.25f, cx, h * 0.95f, paint);
            canvas.drawLine(cx, h * 0.8f, cx - w * 0.2f, h * 0.95f, paint);
            canvas.drawLine(cx, h * 0.8f, cx + w * 0.2f, h * 0.95f, paint);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(cx, 0);
            path.lineTo(cx - w * 0.2f, h * 0.3f);
            path.lineTo(cx + w * 0.2f, h * 0.3f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
