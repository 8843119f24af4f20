// Part of the MPAndroidChart 3.1 replacement (com.github.mikephil.charting, not served here), which
// draws bar and pie charts with Canvas from the data sets the app builds.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** What the bar chart reads from a bar data set. */
public interface IBarDataSet {

    List<BarEntry> getEntries();

    String getLabel();

    int getColor(int i);

    /** 0 when the bars are not drawn with a gradient. */
    int getGradientStartColor();

    int getGradientEndColor();

    boolean hasGradient();

    int getValueTextColor();

    float getValueTextSize();

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();

    void setValueTextColor(int color);

    void setValueTextSize(float size);

    void setDrawValues(boolean drawValues);

    void setValueFormatter(ValueFormatter formatter);
}
