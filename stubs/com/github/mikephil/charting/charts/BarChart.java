// Part of the MPAndroidChart 3.1 replacement (com.github.mikephil.charting, not served here), which
// draws bar and pie charts with Canvas from the data sets the app builds.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Bars from zero to each entry's value at its x position, with the values written above them,
 * x-axis labels from the axis' formatter (optionally tilted) and optional left / right value axes.
 */
public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private boolean pinchZoom;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.GRAY);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * The flag is only stored: this chart has no pinch or any other zoom, unlike the library's bar
     * chart.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    @Override
    protected boolean hasValues() {
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void legendEntries(List<String> labels, List<Integer> colors) {
        for (IBarDataSet set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.hasGradient() ? set.getGradientEndColor() : set.getColor(0));
        }
    }

    private static String format(ValueFormatter formatter, float value) {
        if (formatter != null) {
            return formatter.getFormattedValue(value);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0;
        float minY = 0;
        for (IBarDataSet set : mData.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
                minY = Math.min(minY, entry.getY());
            }
        }
        float half = mData.getBarWidth() / 2;
        float left = minX - half;
        float right = maxX + half;
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float labelHeight = xAxis.isEnabled() ? textPaint.getTextSize() * (xAxis.getLabelRotationAngle() != 0 ? 3 : 1.6f) : 0;
        float valueRoom = dp(20);
        RectF plot = new RectF(area.left, area.top + valueRoom, area.right,
                area.bottom - (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? 0 : labelHeight));
        if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            plot.top += labelHeight;
        }
        if (drawGridBackground) {
            barPaint.setShader(null);
            barPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, barPaint);
        }
        float range = maxY - minY == 0 ? 1 : (maxY - minY) * 1.05f;
        float xScale = plot.width() / (right - left);
        float zeroY = plot.bottom - (0 - minY) / range * plot.height();
        for (IBarDataSet set : mData.getDataSets()) {
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry entry = entries.get(i);
                float x0 = plot.left + (entry.getX() - half - left) * xScale;
                float x1 = plot.left + (entry.getX() + half - left) * xScale;
                float top = plot.bottom - (entry.getY() - minY) / range * plot.height();
                if (set.hasGradient()) {
                    barPaint.setShader(new LinearGradient(0, zeroY, 0, top, set.getGradientStartColor(),
                            set.getGradientEndColor(), Shader.TileMode.CLAMP));
                } else {
                    barPaint.setShader(null);
                    barPaint.setColor(set.getColor(i));
                }
                canvas.drawRect(x0, Math.min(top, zeroY), x1, Math.max(top, zeroY), barPaint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(format(set.getValueFormatter(), entry.getY()), (x0 + x1) / 2,
                            Math.min(top, zeroY) - dp(4), textPaint);
                }
            }
        }
        barPaint.setShader(null);
        // Each enabled value axis gets only a plain line here; the library also writes its value
        // labels and draws horizontal grid lines.
        if (axisLeft.isEnabled()) {
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, linePaint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(plot.right, plot.top, plot.right, plot.bottom, linePaint);
        }
        if (xAxis.isEnabled()) {
            drawXLabels(canvas, plot, left, right, xScale);
        }
    }

    private void drawXLabels(Canvas canvas, RectF plot, float left, float right, float xScale) {
        float axisY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? plot.top : plot.bottom;
        canvas.drawLine(plot.left, axisY, plot.right, axisY, linePaint);
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        float first = (float) Math.ceil(left);
        float span = right - first;
        float step = Math.max(xAxis.getGranularity(), (float) Math.ceil(span / xAxis.getLabelCount()));
        if (step <= 0) {
            step = 1;
        }
        for (float value = first; value <= right; value += step) {
            float x = plot.left + (value - left) * xScale;
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, plot.top, x, plot.bottom, linePaint);
            }
            String label = format(xAxis.getValueFormatter(), value);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? plot.top - dp(4)
                    : plot.bottom + textPaint.getTextSize() + dp(2);
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
            canvas.drawText(label, x, y, textPaint);
            canvas.restore();
        }
    }
}
