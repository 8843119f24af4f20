/*
 * A chart view that plots shot points around a target centre. onMeasure takes the full parent
 * width and a height equal to the target drawable's height plus padding, and derives the scale
 * width used to map points. onDraw draws the two axes, then either the target drawable or eleven
 * numbered rings drawn by hand. It then moves the origin to the view centre and draws each point
 * as a small circle. setPoints and setShowTarget both trigger a redraw.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.train.TargetPoint;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.util.List;

public class HashChart extends View {

    private int type = 10;

    private List<TargetPoint> points;

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean showTarget;

    float width;

    public void setPoints(List<TargetPoint> points) {
        this.points = points;
        invalidate();
    }

    public void setShowTarget(boolean showTarget) {
        this.showTarget = showTarget;
        invalidate();
    }

    public HashChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HashChart(Context context) {
        this(context, null);
    }

    public HashChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int targetWidth;
    private int targetHeight;

    boolean showNewPoint;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.target_10);
        targetWidth = drawable.getIntrinsicWidth();
        targetHeight = drawable.getIntrinsicHeight();
        // Scales the eleven-ring target width up to twelve ring steps; onDraw divides this by
        // point view widths to map stored coordinates.
        width = targetWidth / 11f * 12f;
        // Padding is twice dip2px(30), split above and below the target: if dip2px returns 60, a
        // 300 px target makes the view 420 px tall.
        int padding = ScreenInfo.dip2px(getContext(), 30) * 2;
        int heightMeausre = MeasureSpec.makeMeasureSpec(padding - targetHeight, MeasureSpec.EXACTLY);
        // The width is the spec size in every mode, so the chart fills whatever width the parent
        // offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), padding + targetHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewHeight = getHeight();
        int viewWidth = getWidth();

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.target_10);
        // Centres the drawable in the view: in a 500 px view a 300 px drawable spans 100 to 400.
        int left = (getWidth() - drawable.getIntrinsicWidth()) / 2;
        int top = (getHeight() - drawable.getIntrinsicHeight()) / 2;

        int right = (getWidth() + drawable.getIntrinsicWidth()) / 2;
        int bottom = (getHeight() + drawable.getIntrinsicHeight()) / 2;

        drawable.setBounds(left, top, right, bottom);
        if (showTarget)
            drawable.draw(canvas);

        paint.setColor(ContextCompat.getColor(getContext(), R.color.black_9));
        paint.setStrokeWidth(1);
        // 画X轴
        canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, paint);
        // 画Y轴
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), paint);

        // One ring step: the target drawable's width split into eleven equal parts.
        float spaceX = drawable.getIntrinsicWidth() / 11f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(ScreenInfo.sp2px(getContext(), 8));
        paint.setTextAlign(Paint.Align.CENTER);
        float xl = getWidth() / 2f;
        float yl = getHeight() / 2f;

        if (!showTarget) {
            paint.setStrokeWidth(1);
            // Ring i has diameter (i+1)*spaceX. With spaceX 20, ring 0 has radius 10 and no label,
            // and ring 1 has radius 20 and label "10". Labels count down to "1" on the outermost
            // ring.
            for (int i = 0; i < 11; i++) {
                float radius = (i + 1) * spaceX;
                Rect rect = new Rect();
                if (i > 0) {
                    String text = String.valueOf((11 - i));
                    paint.getTextBounds(text, 0, text.length(), rect);
                    rect.height();
                    Paint.FontMetrics metrics = paint.getFontMetrics();
                    // Half the font's full height minus its bottom gives the baseline shift that
                    // centres text vertically on the given y.
                    float center = (metrics.bottom - metrics.top) / 2;
                    // 元素在垂直方向上的位置
                    float baseY = center - metrics.bottom;

                    float y = yl + baseY;

                    // Labels sit on both axes on each side, a quarter step inside the ring's edge,
                    // at radius/2 - spaceX/4 from the centre.
                    canvas.drawText(text, xl - radius / 2 + spaceX / 4, y, paint);

                    canvas.drawText(text, xl + radius / 2 - spaceX / 4, y, paint);

                    canvas.drawText(text, xl, yl + radius / 2 - spaceX / 4 + baseY, paint);

                    canvas.drawText(text, xl, yl - radius / 2 + spaceX / 4 + baseY, paint);
                }
                canvas.drawCircle(xl, yl, radius / 2, paint);
            }
        }

        paint.setColor(Color.parseColor("#517EFF"));

        // Points from here on are drawn relative to the view centre, not the top-left.
        canvas.translate(xl, yl);

        if (points != null && points.size() > 0) {
            paint.setStrokeWidth(ScreenInfo.dip2px(getContext(), 1));
            for (int i = 0; i < points.size(); i++) {

                TargetPoint point = points.get(i);
                // Points that match any of these checks are drawn at their stored coordinates with
                // no scaling.
                if (point.getViewWidth() == 781 || point.getViewWidth() == 462 || point.getX() < 0 || point.getY() < 0 || point.getOriginX() > 0 || point.getOriginY() > 0) {
                    canvas.drawCircle(point.getX(), point.getY(), ScreenInfo.dip2px(getContext(), 2.5f), paint);
                    continue;
                }
                // Maps a point from its source view into the chart: with width 240 and viewWidth
                // 480, the ratio is 0.5, so point (300, 200) is drawn at (30, -20). Both axes are
                // offset by half of viewWidth.
                float ratio = width / point.getViewWidth();

                canvas.drawCircle((point.getX() - point.getViewWidth() / 2) * ratio, (point.getY() - point.getViewWidth() / 2) * ratio, ScreenInfo.dip2px(getContext(), 2.5f), paint);

            }
        }

    }

    public void setShowNewPoint(boolean showNewPoint) {
        this.showNewPoint = showNewPoint;
    }

}
