// Part of the MPAndroidChart 3.1 replacement (com.github.mikephil.charting, not served here), which
// draws bar and pie charts with Canvas from the data sets the app builds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private boolean gradient;
    private int gradientStart;
    private int gradientEnd;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    /** Bars fade from startColor at the bottom to endColor at the top. */
    public void setGradientColor(int startColor, int endColor) {
        gradient = true;
        gradientStart = startColor;
        gradientEnd = endColor;
    }

    @Override
    public int getGradientStartColor() {
        return gradientStart;
    }

    @Override
    public int getGradientEndColor() {
        return gradientEnd;
    }

    @Override
    public boolean hasGradient() {
        return gradient;
    }
}
