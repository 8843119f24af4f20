// Part of the MPAndroidChart 3.1 replacement (com.github.mikephil.charting, not served here), which
// draws bar and pie charts with Canvas from the data sets the app builds.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Slices sized by the entries' share of the total, in the data set's colours with its gaps between
 * them, each value written in its slice (as a percentage with setUsePercentValues), and an optional
 * hole and transparent ring.
 */
public class PieChart extends Chart<PieData> {

    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean usePercentValues;
    private boolean drawCenterText = true;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        gapPaint.setColor(Color.WHITE);
        gapPaint.setStyle(Paint.Style.STROKE);
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Writes each value as its share of the total, in percent. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** The stand-in has no centre text to draw; the setting is kept. */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    @Override
    protected boolean hasValues() {
        return mData.getDataSet() != null && !mData.getDataSet().getEntries().isEmpty()
                && mData.getYValueSum() > 0;
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            labels.add(entries.get(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float radius = Math.min(area.width(), area.height()) / 2;
        float cx = area.centerX();
        float cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        List<PieEntry> entries = set.getEntries();
        // Starts at the top and never turns, whereas MPAndroidChart lets the user rotate the pie
        // by dragging.
        float angle = 270;
        gapPaint.setStrokeWidth(dp(set.getSliceSpace()));
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextSize(dp(set.getValueTextSize()));
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / sum * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            angle += sweep;
        }
        if (set.getSliceSpace() > 0 && entries.size() > 1) {
            angle = 270;
            for (PieEntry entry : entries) {
                double rad = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + (float) Math.cos(rad) * radius, cy + (float) Math.sin(rad) * radius, gapPaint);
                angle += Math.abs(entry.getValue()) / sum * 360f;
            }
        }
        if (transparentCircleRadius > holeRadius && holeRadius > 0) {
            slicePaint.setColor(0x64FFFFFF);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, slicePaint);
        }
        if (holeRadius > 0) {
            slicePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, slicePaint);
        }
        // Only values are written, whereas MPAndroidChart by default also writes each entry's
        // label in its slice.
        if (set.isDrawValuesEnabled()) {
            float labelRadius = holeRadius > 0 ? radius * (1 + holeRadius / 100f) / 2 : radius * 0.6f;
            angle = 270;
            for (PieEntry entry : entries) {
                float sweep = Math.abs(entry.getValue()) / sum * 360f;
                double mid = Math.toRadians(angle + sweep / 2);
                float value = usePercentValues ? Math.abs(entry.getValue()) / sum * 100f : entry.getValue();
                String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(value)
                        : String.valueOf(value);
                if (sweep > 0) {
                    canvas.drawText(text, cx + (float) Math.cos(mid) * labelRadius,
                            cy + (float) Math.sin(mid) * labelRadius + textPaint.getTextSize() / 3, textPaint);
                }
                angle += sweep;
            }
        }    }
}
