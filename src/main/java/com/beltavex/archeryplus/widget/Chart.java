/*
 * Draws a horizontally scrolling bar chart of TrainChart entries, eight columns to the view's
 * width, with a dashed line fixed at the horizontal center that marks the focused column and a
 * date label under each bar. Column x positions are laid out relative to originalFocus, so the
 * view's own scrollX moves the content. addData sets the indices and scroll borders, and touch
 * handling updates focusIndex and the leftIndex..rightIndex window as scrollX changes. Bar heights
 * are scaled to the tallest bar inside that window, so caculateUnitHeight runs after each window
 * change and before the redraw. On release a Scroller snaps the focused column to the center, and
 * OnFocusListener is told the focus after loads, after each drag step and on release.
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
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.train.ChartDate;
import com.beltavex.archeryplus.entity.train.TrainChart;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description: 按周按月图表
 */
public class Chart extends View {
    /**
     * Label formats for setType. DATE, WEEK and MONTH pick how each bar's date is written; any
     * other type leaves the labels empty.
     */
    public static final int DATE = 1;
    public static final int WEEK = 2;
    public static final int MONTH = 3;
    /**
     * Metrics for setReviewType. ARROW and COUNT each select a field; any other value, including
     * AVERAGE, gives the sum divided by the arrow count.
     */
    public static final int ARROW = 4;
    public static final int COUNT = 5;
    public static final int AVERAGE = 6;
    /**
     * Column pitch and bar-area height in pixels, set in onSizeChanged; every x position and
     * border is a multiple of columWidth.
     */
    private int columWidth;
    private int columHeight;
    /**
     * Limits of scrollX, half a column beyond the first and last column, so the center line can
     * reach every bar but go no further.
     */
    private int leftBorder = 0;
    private int rightBorder;
    VelocityTracker velocityTracker;
    private Scroller scroller;
    private int reviewType = 4;
    private GestureDetector gestureDetector;
    Paint paintData;
    //日期文字及选中背景的画笔
    Paint paintNum;
    int count = 0;
    int index;
    /**
     * First and last index of the window whose tallest bar sets the vertical scale; both are
     * clamped to the list bounds.
     */
    private int leftIndex = 0;
    private int rightIndex;
    /**
     * Column under the center line: it is what the listener receives and what gets the highlighted
     * label.
     */
    private int focusIndex = 4;
    private int type;
    private float downX;
    private float mXDown;
    /**
     * Focus index at the last full load, shifted by any later prepend; column x positions are
     * drawn relative to it, so scrollX of 0 puts this column at the center.
     */
    private int originalFocus;
    /**
     * leftIndex and rightIndex as they were at scrollX 0; drag steps add whole-column offsets to
     * these.
     */
    private int originalLeft;
    private int originalRight;
    /**
     * Pixels per unit of the current metric, set by caculateUnitHeight.
     */
    private float unitHeight = 0;
    private float density;
    private float lastX = 0;
    private float lastY = 0;
    List<TrainChart> data;
    private int mTouchSlop;
    private boolean hasLoad;
    private OnFocusListener onFocusListener;

    public int getReviewType() {
        return reviewType;
    }

    /**
     * A new metric changes the bar values, so the scale is recomputed for the current window
     * before the redraw; without data only the redraw happens.
     */
    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
        if (enableDraw()) {
            caculateUnitHeight();
        }
        invalidate();
    }

    public void setOnFocusListener(OnFocusListener onFocusListener) {
        this.onFocusListener = onFocusListener;
    }

    /**
     * The left argument is true after a data load and on release, when the snap starts, and false
     * for each step of a drag.
     */
    public interface OnFocusListener {

        void focus(int position, boolean left);
        void loadMore();
    }

    public int getType() {
        return type;
    }

    /**
     * Replaces the data and resets scrollX to 0, so the layout starts from the chosen focus; the
     * list must be non-null, since its size is read unconditionally.
     */
    public void addData(List<TrainChart> data) {
        if (data != null) {
            Loger.e(JSON.toJSONString(data));
        }
        scrollTo(0,0);
        // With more than eight entries the newest nine are in view. For 12 entries leftIndex is 3,
        // focus 7 and rightIndex 11, which leaves four columns on each side of the center. Shorter
        // lists center on size / 2.
        if (data.size() > 8) {
            leftIndex = data.size() - 9;
            focusIndex = data.size() - 5;
            rightIndex = data.size() - 1;
        } else {
            leftIndex = 0;
            focusIndex = data.size() / 2;
            rightIndex = data.size() - 1;
        }

        originalFocus = focusIndex;
        // With focus 7 of 12 entries and columWidth 100, the borders are -750 and 450. They use
        // columWidth as it is at this moment, which onSizeChanged sets.
        leftBorder = -originalFocus * columWidth - columWidth / 2;
        rightBorder =(data.size()-1-originalFocus) * columWidth + columWidth / 2;
        originalLeft = leftIndex;
        originalRight = rightIndex;
        this.data = data;
        count = data.size();
        caculateUnitHeight();
        Loger.e(focusIndex+"初次加入数据" + count);
        Loger.e(leftIndex+" 边界"+rightIndex+" focus"+focusIndex);
        Loger.e(leftBorder+"border"+rightBorder);
        if(onFocusListener!=null)
            onFocusListener.focus(focusIndex,true);
        invalidate();

    }

    /**
     * Shifts all indices by moveIndex for a list that grew at the front, keeping the same items in
     * view; originalFocus shifts as well.
     */
    public void addData(int moveIndex, List<TrainChart> data) {
        // Shifting focus and originalFocus by the same amount leaves index minus originalFocus
        // unchanged, so with scrollX untouched every shown item keeps its screen position; for ten
        // prepended entries, focus 7 becomes 17.
        focusIndex = focusIndex + moveIndex;
        originalFocus = originalFocus + moveIndex;
        leftIndex = leftIndex + moveIndex;
        rightIndex = rightIndex + moveIndex;
        this.data = data;
        count = data.size();
        originalLeft = leftIndex;
        originalRight = rightIndex;
        // These borders use the same formula as the full load, half a column past the first and
        // last column.
        leftBorder = -originalFocus * columWidth - columWidth / 2;
        rightBorder =(data.size()-1-originalFocus) * columWidth + columWidth / 2;
        if(onFocusListener!=null)
            onFocusListener.focus(focusIndex,true);
        caculateUnitHeight();
        Loger.e("插入原始数据" + count);
        invalidate();
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public Chart(Context context) {
        this(context,null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Builds the two shared paints, the Scroller for snap animations and the gesture detector;
     * mTouchSlop is read here but is only logged.
     */
    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintData = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintData.setColor(ContextCompat.getColor(context, R.color.gray_live_line));
        paintData.setStrokeCap(Paint.Cap.ROUND);
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        Loger.e("msg","最小滑动距离"+mTouchSlop);
        paintNum = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintNum.setColor(ContextCompat.getColor(context, R.color.gray_live_line));
        paintNum.setTextSize(ScreenInfo.sp2px(context, 17));
        paintNum.setTextAlign(Paint.Align.CENTER);
        density = context.getResources().getDisplayMetrics().density;
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context,onGestureListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Advances the snap animation started on release: each frame moves scrollX to the Scroller's
     * position and requests another frame until it finishes. focusIndex is not touched here,
     * because it was set when the snap began.
     */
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
        super.onSizeChanged(w, h, oldw, oldh);
        // Eight columns span the width, so 1080 px gives 135 px each. Bars take the top three
        // quarters of the height, and labels sit in the last quarter.
        columWidth = getWidth() / 8;
        columHeight = getHeight() * 3 / 4;
        if (enableDraw()) {
            caculateUnitHeight();
        }
    }

    /**
     * Drawing, scaling and drag handling all need at least one entry.
     */
    private boolean enableDraw() {
        return data != null && data.size() != 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (enableDraw()) {
            drawDash(canvas);
            int width = columWidth / 2;
            int column = columWidth / 8;
            // Bars are placed in content coordinates around the center. The canvas is already
            // offset by scrollX, so scrolling needs no change here. Text size is reset on each
            // pass because the January month label shrinks it.
            for (int index = count - 1; index >= 0; index--) {
                paintNum.setTextSize(ScreenInfo.sp2px(getContext(), 17));
                RectF rectF = new RectF();

                rectF.left = getWidth()/2 - column + columWidth*(index-originalFocus);
                rectF.right =getWidth()/2 + column + columWidth*(index-originalFocus);
                rectF.bottom = columHeight;
                // A bar grows upward from columHeight by its value times unitHeight.
                rectF.top = rectF.bottom - getColumData(data.get(index)) * unitHeight;
                drawColum(canvas, rectF);

                paintNum.setStrokeWidth(1);
                String text = "";
                ChartDate date = data.get(index).getTime();
                //时间的绘制
                switch (type) {
                    // Day of month, except on the 1st, where month/day is shown instead.
                    case DATE:
                        text = String.valueOf(date.getDate());
                        if("1".equals(text)){
                            text=date.getMonth()+"/"+date.getDate();
                        }
                        break;
                    // Month number, except in January, where year/month is shown in the smaller
                    // 15sp size.
                    case MONTH:
                        if (date.getMonth() == 1) {
                            text = String.valueOf(date.getYear() + "/" + date.getMonth());
                            paintNum.setTextSize(ScreenInfo.sp2px(getContext(), 15));
                        } else {
                            text = String.valueOf(date.getMonth());
                        }
                        break;
                    // Day of month, written as month/day while the date is below 7.
                    case WEEK:
                        if (date.getDate() < 7) {
                            text = date.getMonth() + "/" + date.getDate();
                        } else {
                            text = String.valueOf(date.getDate());
                        }

                        break;
                }
                // The focused label gets a badge in the theme color: a circle for up to two
                // characters, or otherwise a rounded rect one column plus 20 px wide, with dark
                // text on top. Other labels are gray.
                if (index == focusIndex) {
                    paintNum.setStyle(Paint.Style.FILL);
                    paintNum.setColor(ContextCompat.getColor(getContext(), R.color.theme_coke));
                    if(text.length()<=2){
                        //提示时间文字的背景
                        canvas.drawCircle(getWidth()/2 + columWidth*(index-originalFocus) , getHeight() * 3.5f / 4+10, columWidth/3, paintNum);

                    }
                    else{
                        int left  =getWidth()/2 + columWidth*(index-originalFocus);
                        int top = (int) (getHeight() / 4 * 3.5f+10);
                        RectF re = new RectF();
                        re.left = left  - columWidth/2-10;
                        re.top = top -columWidth/3;
                        re.right = left +columWidth/2+10;
                        re.bottom = top +columWidth/3;
                        canvas.drawRoundRect(re,20*density,20*density,paintNum);

                    }
                    paintNum.setColor(ContextCompat.getColor(getContext(), R.color.black_train_num));
                } else {
                    paintNum.setStyle(Paint.Style.FILL);
                    paintNum.setColor(ContextCompat.getColor(getContext(), R.color.gray_top_text));
                }
                Rect bounds = new Rect();
                paintNum.getTextBounds(text, 0, text.length(), bounds);

                Paint.FontMetricsInt fontMetrics = paintNum.getFontMetricsInt();
                // Centers the text vertically on y = height / 4 * 3.5 + 10, the same point the
                // badge is centered on; getHeight() / 4 is integer division done first.
                int baseline = (int)(getHeight() / 4 * 3.5f +10 ) + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;//算出文字baseline
                //绘制
                canvas.drawText(text, 0, text.length(), getWidth()/2 + columWidth*(index-originalFocus), baseline, paintNum);
            }
            paintData.setColor(ContextCompat.getColor(getContext(), R.color.black_line_new));
            paintData.setStrokeWidth(2 * density);
        }
    }


    /**
     * Only onScroll acts: when a scroll step is more horizontal than vertical, the parent is told
     * not to intercept, so an enclosing scroller does not take the drag. onDown returns true so
     * the detector receives the rest of the gesture; the dragging itself is handled in
     * onTouchEvent.
     */
    GestureDetector.OnGestureListener onGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            Loger.e("onScroll"+v);
            if(Math.abs(v)>Math.abs(v1)){
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            Loger.e("onFling"+v);
            return true;
        }
    };




    /**
     * Fills the bar as a rounded rect. The dash effect and stroke style that drawDash leaves on
     * the shared paint are cleared first; otherwise the bar would be drawn as a dashed outline.
     */
    private void drawColum(Canvas canvas, RectF rectF) {
        paintData.setColor(ContextCompat.getColor(getContext(), R.color.gray_live_line));
        paintData.setStyle(Paint.Style.FILL);
        paintData.setPathEffect(null);
        paintData.setStrokeWidth(columWidth /4);
        Path path = new Path();
        path.addRoundRect(rectF, columWidth /3, columWidth /3, Path.Direction.CW);
        canvas.drawPath(path, paintData);
    }



    /**
     * Draws the center marker at getScrollX() + width / 2, so it stays at the screen center while
     * the content scrolls. It runs from the bar baseline to just above the top, dashed 5 px on and
     * 10 px off.
     */
    private void drawDash(Canvas canvas) {
        paintData.setStyle(Paint.Style.STROKE);
        paintData.setColor(ContextCompat.getColor(getContext(), R.color.theme_coke));
        paintData.setPathEffect(new DashPathEffect(new float[]{5,10},0));
        paintData.setStrokeWidth(1);
        Path path = new Path();
        path.moveTo(getScrollX() + getWidth() / 2, columHeight);
        path.lineTo(getScrollX() + getWidth() / 2,  -10);
        canvas.drawPath(path, paintData);
    }

    /**
     * Finds the largest value in leftIndex..rightIndex by sorting a copy in descending order. It
     * then sets the scale so that bar reaches columHeight - 40, leaving 40 px above it; with
     * columHeight 600 and a maximum of 28, the scale is 20 px per unit. For an invalid window the
     * old scale stays.
     */
    public void caculateUnitHeight() {
        List<TrainChart> temp = new ArrayList<>(10);
        if (leftIndex > data.size() || leftIndex > rightIndex) {
            Loger.e("异常");
            return;
        }
        temp.addAll(data.subList(leftIndex, rightIndex + 1));
        Collections.sort(temp, new Comparator<TrainChart>() {
            @Override
            public int compare(TrainChart o1, TrainChart o2) {
                if (getColumData(o2) > getColumData(o1)) {
                    return 1;
                } else if (getColumData(o2) < getColumData(o1)) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        if (temp.size() != 0) {
            float max = getColumData(temp.get(0));
            // A maximum of 0 makes the scale 0, so every bar is flat.
            float column = max > 0 ? (columHeight - 40) / max : 0;
            if (unitHeight != column) {
                unitHeight = column;
            }
        }
    }

    /**
     * The average uses integer division, so a sum of 53 over 6 arrows gives 8; zero arrows gives 0
     * rather than dividing by zero.
     */
    private int  getColumData(TrainChart trainChart) {
        if(reviewType==ARROW){
            return trainChart.getArrowCount();
        }else if(reviewType==COUNT){
            return trainChart.getCount();
        }else{
            if(trainChart.getArrowCount()==0){
                return 0;
            }
            return trainChart.getSum()/trainChart.getArrowCount();
        }
    }

    /**
     * Always consumes the event. The VelocityTracker is obtained lazily for each gesture and
     * released on up or cancel.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        gestureDetector.onTouchEvent(ev);

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Claims the gesture at once, so a parent does not intercept before the direction
                // of movement is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = ev.getX();
                lastX=downX;
                lastY=ev.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(ev);
                velocityTracker.computeCurrentVelocity(1000);
                if (!enableDraw()) {
                    downX = ev.getX();
                    return true;
                }
                // move is the step since the previous event, positive when the finger moves left,
                // which scrolls toward later entries. index and moveColum split the new scrollX
                // into whole columns and a remainder, both truncated toward zero. With columWidth
                // 100, scrollX 130 and move 30, index is 1 and moveColum is 60; since 60 is at
                // least half a column, focus becomes originalFocus + 2.
                int move = (int) (this.downX - ev.getX());
                int scrollX = getScrollX() + move;
                int index = (getScrollX() + move) / columWidth;
                float moveColum = (getScrollX() + move) % columWidth;
                focusIndex = originalFocus + index;
                leftIndex = originalLeft+index;
                rightIndex = originalRight+index;
                // 超过半个柱宽时焦点移到相邻柱
                if(move>0){
                    if(Math.abs(moveColum)>=columWidth/2){
                        focusIndex = originalFocus + index+1;
                    }
                }else{
                    if(Math.abs(moveColum)>=columWidth/2){
                        focusIndex = originalFocus + index-1;
                    }
                }

                if (leftIndex <0) // 边界判断
                    leftIndex = 0;
                if (rightIndex > data.size() - 1)
                    rightIndex = data.size() - 1;
                if(focusIndex<0)
                    focusIndex = 0;
                if(focusIndex>data.size()-1)
                    focusIndex = data.size()-1;

                // Past a border, scrollX is pinned to that border and the clamped indices computed
                // above are kept.
                if (scrollX <= leftBorder) {
                    scrollTo(leftBorder, 0);
                } else if (scrollX >= rightBorder) {
                    scrollTo(rightBorder, 0);
                } else {
                    scrollBy(move, 0);
                    leftIndex = originalLeft+index;
                    rightIndex = originalRight+index;
                    // Inside the borders focus becomes the column nearest the center line,
                    // replacing the half-column result above.
                    focusIndex = originalFocus + Math.round((float) getScrollX() / columWidth);
                    if (leftIndex <0) { // 边界判断
                        leftIndex = 0;
                    }
                    if (rightIndex > data.size() - 1) {
                        rightIndex = data.size() - 1;
                    }
                    if (focusIndex < 0)
                        focusIndex = 0;
                    if (focusIndex > data.size() - 1)
                        focusIndex = data.size() - 1;
                    Loger.e(index + "move" + moveColum);
                    Loger.e(leftIndex + "index" + rightIndex);
                    Loger.e(move + "滑动" + (getScrollX() + move));
                }
                if (leftIndex < 5 && data.size() > 0) {
                }
                // The window has moved, so the scale is recomputed before the redraw. downX is
                // then updated so the next move is measured from this event.
                caculateUnitHeight();
                if(onFocusListener!=null) onFocusListener.focus(focusIndex<0?0:focusIndex,false);
                invalidate();//重绘
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (!enableDraw()) {
                    releaseVelocityTracker();
                    break;
                }
                // On release the column is chosen from scrollX: whole columns plus a remainder
                // that keeps the sign of scrollX. Only a remainder of at least half a column moves
                // focus further in that direction, and the remainder's sign, not the velocity's,
                // sets the direction. A fast fling adds velocity / 2500 through a truncating
                // compound assignment: for focus 7 at 6000 px/s, += gives (int) 9.4 = 9 and -=
                // gives (int) 4.6 = 4.
                int leftOffset = getScrollX() % columWidth;
                int indexOfmoveView = getScrollX() / columWidth;
                float moveX = lastX-ev.getX();
                focusIndex = originalFocus+indexOfmoveView;

                if(leftOffset>=0){
                    if(Math.abs(leftOffset)>=columWidth/2){
                        if(Math.abs(velocityTracker.getXVelocity())<2500){
                            focusIndex++;
                        }else{
                            focusIndex += Math.abs(velocityTracker.getXVelocity())/2500;
                        }
                    }
                }else{
                    if(Math.abs(leftOffset)>=columWidth/2){
                        if(Math.abs(velocityTracker.getXVelocity())<2500){
                            focusIndex--;
                        }else{
                            focusIndex -= Math.abs(velocityTracker.getXVelocity())/2500;
                        }
                    }
                }
                if(focusIndex<0)//边界
                    focusIndex=0;
                if(focusIndex>data.size()-1)
                    focusIndex = data.size()-1;
                // Snaps so the focused column lands on the center, at a target scrollX of
                // (focusIndex - originalFocus) * columWidth. The duration grows with speed as (|v|
                // / 2000 + 1) * 300 ms, so 4000 px/s gives 900 ms.
                scroller.startScroll(getScrollX(), 0, (focusIndex-originalFocus)*columWidth-getScrollX(), 0,(int) ((Math.abs(velocityTracker.getXVelocity())/2000 + 1)*300));
                if(onFocusListener!=null) onFocusListener.focus(focusIndex>=0?focusIndex:0,true);
                invalidate();
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Returns the tracker to the pool; the next event obtains a fresh one.
     */
    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }


}
