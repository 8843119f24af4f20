// Part of the MPAndroidChart 3.1 replacement (com.github.mikephil.charting, not served here), which
// draws bar and pie charts with Canvas from the data sets the app builds.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import java.util.List;

/**
 * What every chart has: its data, the text shown without data, a description, a legend laid out
 * from the chart's (label, colour) pairs, and the area left for the chart itself.
 */
public abstract class Chart<T> extends View {

    protected T mData;
    private String noDataText = "No chart data available.";
    private Description description = new Description();
    private final Legend legend = new Legend();
    private boolean touchEnabled = true;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        description.setEnabled(true);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * The flag is only stored: no chart here reacts to touch at all, where the library highlights
     * tapped values and, for bar charts, drags and zooms.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The (label, colour) pairs the legend shows. */
    protected abstract void legendEntries(List<String> labels, List<Integer> colors);

    /** Draws the chart into the given area. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    protected abstract boolean hasValues();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || !hasValues()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextSize(dp(12));
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        RectF area = new RectF(getPaddingLeft() + dp(5), getPaddingTop() + dp(5),
                getWidth() - getPaddingRight() - dp(5), getHeight() - getPaddingBottom() - dp(5));
        if (legend.isEnabled()) {
            drawLegend(canvas, area);
        }
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            legendPaint.setColor(description.getTextColor());
            legendPaint.setTextSize(dp(description.getTextSize()));
            legendPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), area.right, area.bottom, legendPaint);
            area.bottom -= legendPaint.getTextSize() + dp(2);
        }
        drawChart(canvas, area);
    }

    /** Draws the legend in one row at its alignment and takes its height from the area. */
    private void drawLegend(Canvas canvas, RectF area) {
        List<String> labels = new java.util.ArrayList<>();
        List<Integer> colors = new java.util.ArrayList<>();
        legendEntries(labels, colors);
        if (labels.isEmpty()) {
            return;
        }
        legendPaint.setTextSize(dp(legend.getTextSize()));
        legendPaint.setTextAlign(Paint.Align.LEFT);
        // The colour square is as tall as the legend text, where the library draws the form at its
        // own size, 8dp by default.
        float box = legendPaint.getTextSize();
        float gap = dp(legend.getXEntrySpace());
        float rowWidth = 0;
        for (String label : labels) {
            rowWidth += box + dp(3) + legendPaint.measureText(label == null ? "" : label) + gap;
        }
        rowWidth -= gap;
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER:
                x = area.centerX() - rowWidth / 2;
                break;
            case RIGHT:
                x = area.right - rowWidth;
                break;
            default:
                x = area.left;
        }
        float height = box + dp(legend.getYOffset()) + dp(4);
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float y = top ? area.top + dp(legend.getYOffset()) : area.bottom - box - dp(legend.getYOffset());
        for (int i = 0; i < labels.size(); i++) {
            legendPaint.setColor(colors.get(i));
            canvas.drawRect(x, y, x + box, y + box, legendPaint);
            x += box + dp(3);
            String label = labels.get(i) == null ? "" : labels.get(i);
            legendPaint.setColor(legend.getTextColor());
            canvas.drawText(label, x, y + box * 0.85f, legendPaint);
            x += legendPaint.measureText(label) + gap;
        }
        if (!legend.isDrawInsideEnabled()) {
            if (top) {
                area.top += height;
            } else {
                area.bottom -= height;
            }
        }
    }
}
