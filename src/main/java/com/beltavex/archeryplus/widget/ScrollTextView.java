/*
 * Draws a horizontal line across the middle of the view, with the entry of a fixed five-word array
 * chosen by currentIndex centred on it. The following entry is drawn to its right, slightly
 * narrowed and faded. Touches are passed to a GestureDetector whose listener returns false for
 * every callback. On ACTION_DOWN the view asks its parent not to intercept the rest of the
 * gesture.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class ScrollTextView extends View {
    int currentIndex = 0;
    String[] bows = new String[]{"传统", "光弓", "复合", "美猎", "反曲"};
    private Paint paint;
    private String selectBow;

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    GestureDetector.OnGestureListener listener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    private GestureDetector detector;

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, listener);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(ScreenInfo.sp2px(context, 20));
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line uses the text paint, so it shares the primary colour, and its stroke width is
        // the paint default.
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
        int offset = 20;
        int textWidth = getWidth(currentIndex);
        int baseline = getTextBaseline();
        canvas.drawText(bows[currentIndex], getWidth() / 2, baseline, paint);
        // The translate comes before save, so restore does not undo it and the 20 px shift stays
        // for the rest of this draw.
        canvas.translate(offset, 0);
        canvas.save();
        textWidth = getWidth(currentIndex + 1);
        // This calls getTextBaseline, so the second text sits on the same baseline as the first.
        baseline = getTextBaseline();
        canvas.scale(0.95f, 1);
        int alpha = 255;
        // The second entry is drawn at alpha 229 of 255, slightly transparent.
        paint.setAlpha(alpha - 26);
        // With CENTER alignment x is the text's centre: width/2 + textWidth/2 + offset. For
        // example, a width of 400 and a textWidth of 80 give 260, which the 0.95 scale and the 20
        // px translate move to 267 on screen.
        canvas.drawText(bows[currentIndex + 1], getWidth() / 2 - textWidth / 2 + textWidth + offset, baseline, paint);
        canvas.restore();
    }

    /**
     * An overload of View.getWidth: it returns the pixel width of the ink bounds of one entry at
     * the paint's current text size.
     */
    public int getWidth(int index) {
        Rect rect = new Rect();
        paint.getTextBounds(bows[index], 0, bows[index].length(), rect);
        return rect.width();
    }

    public int getTextBaseline() {
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // fm.top is negative, so (height - (bottom - top)) / 2 is the gap above the text box, and
        // subtracting top moves down to the baseline. For example, a height of 100, top -20 and
        // bottom 6 give 37 + 20 = 57.
        int baseline = (getHeight() - metricsInt.bottom + metricsInt.top) / 2 - metricsInt.top;
        return baseline;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Stops an enclosing pager or scroll view from taking the drag away from this view.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }
}
