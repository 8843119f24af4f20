/*
 * A view that sizes itself from a 200 by 200 pixel default, weighed against the parent's measure
 * specs. It sets up a red anti-aliased paint but draws nothing of its own. onMeasure passes each
 * dimension through measureSuitable on its own.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class GabbageView extends View{
    private Path path;
    private Paint paint;

    private int deaultHeight = 200;

    private int defaultWidth = 200;

    public GabbageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
    }


    public GabbageView(Context context) {
        this(context, null);
    }

    public GabbageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureSuitable(defaultWidth, widthMeasureSpec),
                measureSuitable(deaultHeight, heightMeasureSpec));
    }
    private int measureSuitable(int defaultSize, int centerMeasureResult) {
        int mode = MeasureSpec.getMode(centerMeasureResult);
        int size = MeasureSpec.getSize(centerMeasureResult);
        switch (mode) {
            // UNSPECIFIED falls through to EXACTLY, so both take the spec size as it is and ignore
            // the default.
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
                defaultSize = size;
                break;
            case MeasureSpec.AT_MOST:
                // Under AT_MOST the default caps the result: a 500 limit gives 200, and a 150
                // limit gives 150.
                defaultSize = size > defaultSize ? defaultSize : size;
                break;
            default:
                defaultSize = 0;
                break;
        }
        return defaultSize;
    }


}
