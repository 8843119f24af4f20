// Part of the MPAndroidChart 3.1 replacement (com.github.mikephil.charting, not served here), which
// draws bar and pie charts with Canvas from the data sets the app builds.
package com.github.mikephil.charting.components;

/** A text drawn in the chart's bottom-right corner. */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
