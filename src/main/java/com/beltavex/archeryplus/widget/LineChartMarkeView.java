/*
 * A chart MarkerView that adds nothing, only passing its context and layout resource up.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

public class LineChartMarkeView extends MarkerView {
    public LineChartMarkeView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
