/*
 * Draws a horizontally scrollable bar chart of TrainChart entries, eight columns to a screen
 * width, with the last entry in the rightmost column and earlier ones reached by dragging right.
 * Data arrives through addData, which picks the initial focus and the eight-entry window that
 * caculateUnitHeight scans to scale bar heights; setReviewType chooses which value each bar shows
 * and rescales. onTouchEvent shares leftIndex, focusIndex and the scroll offset with onDraw: a
 * touch down selects the column under the finger and reports it through OnFocusListener, and moves
 * scroll the view and rescale. onSizeChanged must set the column sizes before bars are drawn at
 * the right size.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.train.TrainChart;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RoundChart extends View {
    Paint paintData;
    Paint paintNum;

    private int leftBorder = 0;
    private int rightBorder;
    private int rightIndex;

    /**
     * DATE, WEEK and MONTH are values for type, which picks the label under each bar; ARROW, COUNT
     * and AVERAGE are values for reviewType, which picks the bar value in getColumData.
     */
    public static final int DATE = 1;
    public static final int WEEK = 2;
    public static final int MONTH = 3;
    public static final int ARROW = 4;
    public static final int COUNT = 5;
    public static final int AVERAGE = 6;
    private int reviewType = ARROW;
    private int type;

    private int columWidth;
    private int columHeight;


    private int mTouchSlop;

    private Scroller scroller;
    /**
     * Mirrors data.size(); it is set only by the addData methods and drives every column position
     * in onDraw and onTouchEvent.
     */
    int count = 0;
    /**
     * Index into data of the highlighted entry, drawn with a dashed guide line and a filled circle
     * behind its label.
     */
    private int focusIndex = 4;

    private OnFocusListener onFocusListener;

    public int getReviewType() {
        return reviewType;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
        caculateUnitHeight();
        invalidate();
    }

    public void setOnFocusListener(OnFocusListener onFocusListener) {
        this.onFocusListener = onFocusListener;
    }

    /**
     * Callback for the chart's owner; focus receives the data index picked by a touch down.
     */
    public interface OnFocusListener {
        void focus(int pos);

        void loadMore();
    }

    public int getType() {
        return type;
    }

    /**
     * Replaces the data and resets the view of it: with more than eight entries the window is the
     * last eight and focus the fourth from the end (20 entries give leftIndex 12, focusIndex 16);
     * otherwise the window starts at 0 and focus is the middle entry (5 entries give 2). The list
     * is kept by reference.
     */
    public void addData(List<TrainChart> data) {
        if (data.size() > 8) {
            leftIndex = data.size() - 8;
            focusIndex = data.size() - 4;
        } else {
            leftIndex = 0;
            focusIndex = data.size() / 2;
        }
        this.data = data;
        count = data.size();
        caculateUnitHeight();
        Loger.e("加入原始数据" + count);
        invalidate();
    }

    /**
     * Takes the new list and then applies the same window and focus rule as addData(List), so the
     * resulting indices depend on the new list's size.
     */
    public void addData(int indexAdd, List<TrainChart> data) {
        focusIndex += indexAdd;
        leftIndex += indexAdd;
        this.data = data;
        count = data.size();
        if (data.size() > 8) {
            leftIndex = data.size() - 8;
            focusIndex = data.size() - 4;
        } else {
            leftIndex = 0;
            focusIndex = data.size() / 2;
        }
        // Runs before invalidate so bar heights use the new data.
        caculateUnitHeight();
        Loger.e("插入原始数据" + count);
        invalidate();
    }


    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public RoundChart(Context context) {
        this(context, null);
    }

    public RoundChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    List<TrainChart> data;

    /**
     * 默认向左边滑动  即leftIndex=0
     */
    private int leftIndex = 0;


    public RoundChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintData = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintData.setColor(ContextCompat.getColor(context, R.color.gray_live_line));
        paintData.setStrokeCap(Paint.Cap.ROUND);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledPagingTouchSlop();
        Loger.e("msg", "最小滑动距离" + mTouchSlop);

        paintNum = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintNum.setColor(ContextCompat.getColor(context, R.color.gray_live_line));
        paintNum.setTextSize(ScreenInfo.sp2px(context, 18));
        paintNum.setTextAlign(Paint.Align.CENTER);


        // Density converts the axis line width from dp to pixels in onDraw.
        this.density = context.getResources().getDisplayMetrics().density;
        scroller = new Scroller(context);

    }

    /**
     * Pixels per unit of bar value, set by caculateUnitHeight.
     */
    private float unitHeight = 0;
    /**
     * Last touch x; it is updated on every move so each move scrolls by the change since the
     * previous event.
     */
    private float downX;
    private float density;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        rightBorder = getMeasuredWidth();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Eight columns fill the width; bars stand on a baseline at three fifths of the height and
        // labels sit at four fifths. Integer division truncates first: height 503 gives 100 * 3 =
        // 300.
        super.onSizeChanged(w, h, oldw, oldh);
        columWidth = getWidth() / 8;
        columHeight = getHeight() / 5 * 3;
        // columHeight has just changed, so the scale is recomputed; without data there is nothing
        // to scale.
        if (enableDraw()) {
            caculateUnitHeight();
        }
    }

    private boolean enableDraw() {
        return !(data == null || data.size() == 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!enableDraw()) {
            return;
        }
        paintData.setStrokeWidth(1);


        // Columns are anchored to the right edge: entry i starts at width - (count - i) *
        // columWidth, so with width 800 and columWidth 100 the last entry spans 700..800 and its
        // bar 738..762, a quarter column wide around the centre 750. Entries further left sit at
        // negative x and appear as the view scrolls to negative scrollX.
        for (int i = count - 1; i >= 0; i--) {
            RectF rectF = new RectF();
            rectF.left = getWidth() - (count - i) * columWidth + columWidth / 2 - columWidth / 8;
            rectF.right = getWidth() - (count - i) * columWidth + columWidth / 2 + columWidth / 8;
            rectF.bottom = columHeight;
            rectF.top = rectF.bottom - (unitHeight * getColumData(data.get(i)));
            // The focused column gets a dashed vertical guide from 20 px below the bar bottom to
            // 20 px above the top, drawn before its bar so the bar covers it.
            if (i == focusIndex) {
                paintData.setStyle(Paint.Style.STROKE);
                paintData.setColor(ContextCompat.getColor(getContext(), R.color.theme_coke));
                paintData.setPathEffect(new DashPathEffect(new float[]{5, 10}, 0));
                paintData.setStrokeWidth(1);
                Path currentPath = new Path();
                currentPath.moveTo(getWidth() - (count - i) * columWidth + columWidth / 2, rectF.bottom + 20);
                currentPath.lineTo(getWidth() - (count - i) * columWidth + columWidth / 2, -20);
                canvas.drawPath(currentPath, paintData);
            }
            // Colour, style and path effect are reset on every pass because the focus branch
            // changes them on the shared paint.
            paintData.setColor(ContextCompat.getColor(getContext(), R.color.gray_live_line));
            paintData.setStyle(Paint.Style.FILL);
            paintData.setPathEffect(null);
            paintData.setStrokeWidth(columWidth / 4);
            Path outerPath = new Path();
            outerPath.addRoundRect(rectF, columWidth / 3, columWidth / 3, Path.Direction.CW);
            canvas.drawPath(outerPath, paintData);
            String date = "";
            paintNum.setStrokeWidth(1);
            // Only DATE, WEEK and MONTH produce a label, all from getTime().getDate(); any other
            // type leaves the label empty.
            switch (type) {
                case DATE:
                    date = String.valueOf(data.get(i).getTime().getDate());
                    break;
                case WEEK:
                    date = String.valueOf(data.get(i).getTime().getDate());
                    break;
                case MONTH:
                    date = String.valueOf(data.get(i).getTime().getDate());
                    break;
            }

            // The focused label gets a filled circle of radius columWidth / 3 behind it and dark
            // text; the others get grey text.
            if (i == focusIndex) {
                paintNum.setStyle(Paint.Style.FILL);
                paintNum.setColor(ContextCompat.getColor(getContext(), R.color.theme_coke));
                canvas.drawCircle(getWidth() - (count - i) * columWidth + columWidth / 2, getHeight() / 5 * 4, columWidth / 3, paintNum);
                paintNum.setColor(ContextCompat.getColor(getContext(), R.color.black_train_num));
            } else {
                paintNum.setStyle(Paint.Style.FILL);
                paintNum.setColor(ContextCompat.getColor(getContext(), R.color.gray_top_text));
            }

            Rect r = new Rect();
            paintNum.getTextBounds(date, 0, date.length(), r);
            Paint.FontMetricsInt fonts = paintNum.getFontMetricsInt();
            // Baseline that centres the font's full height on the label row at four fifths of the
            // view height.
            int baseLine = getHeight() / 5 * 4 + (fonts.bottom - fonts.top) / 2 - fonts.bottom;
            canvas.drawText(date, 0, date.length(), getWidth() - columWidth * (count - i) + columWidth / 2, baseLine, paintNum);


        }

        // The axis spans from -scrollX to width - scrollX, which is exactly the visible area in
        // scrolled canvas coordinates, 20 px below the bar bottoms.
        paintData.setColor(ContextCompat.getColor(getContext(), R.color.black_line_new));
        paintData.setStrokeWidth(2 * density);
        canvas.drawLine(-getScrollX(), columHeight + 20, getWidth() - getScrollX(), columHeight + 20, paintData);
    }

    /**
     * Scales bars by the tallest of up to 8 entries near the visible window, leaving 40 px of
     * headroom: max 20 with columHeight 300 gives 13 px per unit. A max of 0 makes the unit 0,
     * so every bar is flat. An empty list leaves the scale as it is, since nothing is drawn.
     */
    public void caculateUnitHeight() {
        if (!enableDraw()) {
            return;
        }
        List<TrainChart> tempList = new ArrayList<>(10);

        // Near the end the window becomes the last 8 entries, or all when fewer exist.
        if (leftIndex + 8 > data.size()) {
            tempList.addAll(data.subList(Math.max(0, data.size() - 8), data.size()));
        } else {
            tempList.addAll(data.subList(leftIndex, leftIndex + 8));
        }
        // Sorts in descending order of bar value so element 0 holds the window's maximum.
        Collections.sort(tempList, new Comparator<TrainChart>() {
            @Override
            public int compare(TrainChart trainChart, TrainChart t1) {
                if (getColumData(t1) > getColumData(trainChart))
                    return 1;
                else if (getColumData(t1) < getColumData(trainChart))
                    return -1;
                return 0;
            }
        });

        Loger.e(JSON.toJSONString(tempList));
        float maxCount = getColumData(tempList.get(0));
        float temp = maxCount > 0 ? (columHeight - 40) / maxCount : 0;
        if (!(unitHeight == temp)) {
            unitHeight = temp;
        }
        Loger.e(columHeight + "unitHeight" + unitHeight);

    }

    /**
     * Bar value for the current reviewType: arrow count, count, or for any other type the average
     * sum / count truncated by integer division (57 over 6 gives 9), with 0 when count is 0 so
     * there is no division by zero.
     */
    private int getColumData(TrainChart trainChart) {
        if (reviewType == ARROW) {
            return trainChart.getArrowCount();
        } else if (reviewType == COUNT) {
            return trainChart.getCount();
        } else {
            if (trainChart.getCount() == 0)
                return 0;
            return trainChart.getSum() / trainChart.getCount();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (enableDraw() && count >= 0) {
                    // While scrolled left of the origin, the scaling window follows the scroll,
                    // one entry earlier per full column scrolled: count 20, columWidth 100 and
                    // scrollX -250 give leftIndex 20 - 8 - 2 = 10.
                    if (getScrollX() < 0) {
                        leftIndex = count - 8 - (Math.abs(getScrollX()) / columWidth);
                        caculateUnitHeight();
                    }
                    // Positive when the finger moves left, which scrolls toward later entries.
                    int x = (int) (downX - event.getX());

                    // Scroll stays within [width - columWidth * count, 0], where 0 shows the last
                    // eight entries; with 20 entries, width 800 and columWidth 100 the lower limit
                    // is -1200. A move that would leave the range is skipped whole rather than
                    // shortened, and with fewer than eight entries the range is empty, so the view
                    // does not scroll.
                    if (getScrollX() + x <= 0 && getScrollX() + x >= -columWidth * count + getWidth()) {
                        scrollBy(x, 0);
                    }
                }
                downX = event.getX();

                break;
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Converts the touch to a column counted from the right edge of the content: width
                // 800, scrollX -200, columWidth 100 and x 750 give 250 / 100 = 2, so the focus
                // becomes entry count - 3. A tap left of the first bar when there are fewer than
                // eight entries gives a negative index, which is still passed to the listener.
                int index = (int) (getWidth() - getScrollX() - downX) / columWidth;
                focusIndex = count - 1 - index;
                Loger.e(columWidth + " index " + index + " scrollX " + getScrollX() + " \nfocusIndex " + focusIndex + " downx " + downX + " width " + getWidth());
                if (onFocusListener != null) {
                    onFocusListener.focus(focusIndex);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                Loger.e(event.getX() + "scroller" + getScrollX());
                break;

        }
        // Returning true for every event keeps the view receiving the rest of the gesture.
        return true;
    }

    private float mXDown;
}
