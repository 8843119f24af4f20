// Part of the MPAndroidChart 3.1 replacement (com.github.mikephil.charting, not served here), which
// draws bar and pie charts with Canvas from the data sets the app builds.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float space) {
        // Kept in dp; MPAndroidChart stores pixels.
        sliceSpace = Math.max(0, Math.min(space, 20));
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
