/*
 * Draws a ten-slot score track along the bottom of the text view. A gray line carries ten evenly
 * spaced circles, the first count of which are orange, with a "+score" label above the last orange
 * circle. setScore converts the score into a number of filled slots and requests a redraw.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

public class IndicatorView extends AppCompatTextView {
    private int count;
    private int left;
    private int score;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setScore(int score) {
        this.score = score;
        // Each slot covers 6 points and any remainder opens one more slot. A score of 14 gives
        // left 2 and count 3, 12 gives exactly 2, and 0 fills none.
        left = score % 6;
        count = score / 6 + (left > 0 ? 1 : 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int circleDiameter = ScreenInfo.dip2px(getContext(), 14);

        // Slots are a tenth of the width apart and the row is inset by half a slot, so a 500px
        // view has slots 50px apart starting at x = 25.
        int startX = getWidth() / 10;
        int margin = startX / 2;
        Loger.e(count + "count " + score);
        // Circles and lines sit centered in a 14dp strip at the bottom, whose height matches the
        // circle diameter.
        int bottomMarginHeight = ScreenInfo.dip2px(getContext(), 14);

        paint.setStrokeWidth(ScreenInfo.dip2px(getContext(), 2));
        paint.setColor(ContextCompat.getColor(getContext(), R.color.gray_score_line));
        canvas.drawLine(margin, getHeight() - bottomMarginHeight / 2, getWidth() - margin, getHeight() - bottomMarginHeight / 2, paint);

        paint.setColor(ContextCompat.getColor(getContext(), R.color.orange_light));
        // The orange segment connects the filled slots, so it is drawn only when there are two or
        // more.
        if (count > 1)
            canvas.drawLine(margin, getHeight() - bottomMarginHeight / 2, (count - 1) * startX + margin, getHeight() - bottomMarginHeight / 2, paint);
        if (score > 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(ScreenInfo.sp2px(getContext(), 13));
            StringBuffer sb = new StringBuffer();
            sb.append("+");
            sb.append(String.valueOf(score));
            Rect bounds = new Rect();
            paint.getTextBounds(sb.toString(), 0, sb.length(), bounds);

            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // Centers the text vertically in the area above the bottom strip. It takes half the
            // space left after the text height, then offsets by the negative top metric to get the
            // baseline.
            int baseline = (getHeight() - bottomMarginHeight - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            // With center alignment, this x is the center of the last filled circle.
            canvas.drawText(sb.toString(), margin +  (count - 1) * startX + circleDiameter /2, baseline, paint);
        }

        for (int i = 0; i < count; i++) {
            canvas.drawCircle(margin + circleDiameter / 2 + startX * i, getHeight() - bottomMarginHeight / 2, circleDiameter / 2, paint);
        }

        // The remaining slots, up to the tenth, are drawn gray.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.gray_score_line));
        for (int i = count; i < 10; i++) {
            canvas.drawCircle(margin + circleDiameter / 2 + startX * i, getHeight() - bottomMarginHeight / 2, circleDiameter / 2, paint);
        }
    }
}
