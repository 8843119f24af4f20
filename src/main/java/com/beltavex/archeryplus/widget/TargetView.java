/*
 * Draws the rings chosen by the type field, then the stored arrow points as numbered dots from a
 * map keyed by slot index. onTouchEvent writes the touch point under the selected slot and scores
 * it with getScore, which uses the same face radius and ring width as onDraw, so a score matches
 * the ring under the finger. Touches never change the slot; the caller moves on with
 * setSelectPosition.
 */
package com.beltavex.archeryplus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Archery target face drawn in the view. A touch puts the arrow of the selected slot where the
 * finger is and reports its score: while moving through onMove, on release through onTarget and
 * then onLongPressUp.
 * type 10: ten rings scoring 1 (outside) to 10, X in the inner half of the 10;
 * type 300: five rings scoring 6 to 10, X in the inner half of the 10;
 * type 5: five rings scoring 1 to 5. Outside the face the score is "M".
 */
public class TargetView extends View {

    // 颜色从外到内：白、黑、蓝、红、黄，每种两环
    private static final int[] RING_COLORS = {
            Color.WHITE, Color.WHITE,
            0xFF222222, 0xFF222222,
            0xFF2E8BD8, 0xFF2E8BD8,
            0xFFE53935, 0xFFE53935,
            0xFFFDD835, 0xFFFDD835
    };

    private int type = 10;
    private int selectPosition;
    /**
     * Slot index to a point in view pixels; points are not rescaled, so they line up with the face
     * only while the view keeps its size.
     */
    private ConcurrentHashMap<Integer, Point> map = new ConcurrentHashMap<>();
    private Activity activity;
    private OnTargetScoreListener onTargetScoreListener;

    private Paint ringPaint;
    private Paint linePaint;
    private Paint dotPaint;
    private Paint textPaint;
    private int dotRadius;
    private int margin;

    public TargetView(Context context) {
        this(context, null);
    }

    public TargetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TargetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.FILL);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScreenInfo.sp2px(context, 9));
        dotRadius = ScreenInfo.dip2px(context, 7);
        margin = ScreenInfo.dip2px(context, 10);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setType(int type) {
        // Stored points keep their place; only the rings and later scores change.
        this.type = type;
        invalidate();
    }

    public void setOnTargetScoreListener(OnTargetScoreListener onTargetScoreListener) {
        this.onTargetScoreListener = onTargetScoreListener;
    }

    /**
     * 当前箭位，下一次点击的落点记在这个位置
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        invalidate();
    }

    /**
     * Returns the map field itself; once resetData or setPoint puts another map in its place, a
     * map returned earlier no longer gets new points.
     */
    public ConcurrentHashMap<Integer, Point> getPoint() {
        return map;
    }

    /**
     * The map is used as it is, so later changes on either side are shared.
     */
    public void setPoint(ConcurrentHashMap<Integer, Point> point) {
        map = point != null ? point : new ConcurrentHashMap<Integer, Point>();
        invalidate();
    }

    /**
     * Starts an empty round: a new point map and the first slot selected.
     */
    public void resetData() {
        selectPosition = 0;
        map = new ConcurrentHashMap<>();
        invalidate();
    }

    /**
     * Any type other than 10 and 5 gets five rings and a top score of 10, the same as type 300.
     */
    private int getRingCount() {
        return type == 10 ? 10 : 5;
    }

    private int getTopScore() {
        return type == 5 ? 5 : 10;
    }

    private float getFaceRadius() {
        // Kept at 1 or more so the ring width stays positive before layout, when width and height
        // are still 0.
        return Math.max(1, Math.min(getWidth(), getHeight()) / 2f - margin);
    }

    /**
     * 根据落点离圆心的距离算分
     */
    private String getScore(float x, float y) {
        float radius = getFaceRadius();
        float ringWidth = radius / getRingCount();
        double distance = Math.hypot(x - getWidth() / 2f, y - getHeight() / 2f);
        if (distance > radius) {
            return "M";
        }
        // Type 5 has no X; there a hit in the centre half-ring counts as ring 0 and scores 5.
        if (type != 5 && distance <= ringWidth / 2) {
            return "X";
        }
        // e.g. type 10 with face radius 200 has ring width 20: distance 5 is X, 15 is ring 0 and
        // scores 10, 45 scores 8, 200 gives ring 10, which the cap turns into 9 and score 1, and
        // 201 is M; type 300 with the same radius has ring width 40, so 130 scores 10 - 3 = 7.
        int ring = Math.min((int) (distance / ringWidth), getRingCount() - 1);
        return String.valueOf(getTopScore() - ring);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = getFaceRadius();
        int count = getRingCount();
        float ringWidth = radius / count;
        // Filled circles go from the largest inward, each covering the middle of the one before,
        // so ring i is the band from radius - i * ringWidth down to the next circle.
        for (int i = 0; i < count; i++) {
            // 五环靶用十环靶内圈的颜色
            int color = RING_COLORS[count == 10 ? i : i + 5];
            float r = radius - i * ringWidth;
            ringPaint.setColor(color);
            canvas.drawCircle(cx, cy, r, ringPaint);
            // Outlines are white on the dark rings and dark grey on the others so every ring edge
            // stays visible.
            linePaint.setColor(color == 0xFF222222 ? Color.WHITE : Color.DKGRAY);
            canvas.drawCircle(cx, cy, r, linePaint);
        }
        if (type != 5) {
            linePaint.setColor(Color.DKGRAY);
            canvas.drawCircle(cx, cy, ringWidth / 2, linePaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (Map.Entry<Integer, Point> entry : map.entrySet()) {
            Point point = entry.getValue();
            if (point == null) {
                continue;
            }
            // The selected slot's dot gets its own colour, and each label is the slot index plus
            // 1.
            dotPaint.setColor(entry.getKey() == selectPosition ? 0xFF00C853 : 0xFF1B5E20);
            canvas.drawCircle(point.x, point.y, dotRadius, dotPaint);
            canvas.drawText(String.valueOf(entry.getKey() + 1), point.x, point.y - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Point and score are worked out for every event, though only MOVE and UP pass the score
        // on.
        Point point = new Point((int) event.getX(), (int) event.getY());
        String score = getScore(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking over the gesture, so the point can follow
                // the finger.
                getParent().requestDisallowInterceptTouchEvent(true);
                map.put(selectPosition, point);
                break;
            case MotionEvent.ACTION_MOVE:
                map.put(selectPosition, point);
                if (onTargetScoreListener != null) {
                    onTargetScoreListener.onMove(score, event);
                }
                break;
            case MotionEvent.ACTION_UP:
                map.put(selectPosition, point);
                if (onTargetScoreListener != null) {
                    onTargetScoreListener.onTarget(score);
                    onTargetScoreListener.onLongPressUp();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps the point from the last DOWN or MOVE in the map and
                // reports nothing.
                break;
        }
        invalidate();
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public interface OnTargetScoreListener {
        /**
         * 松手时的分数："X"、"10".."1" 或 "M"
         */
        void onTarget(String score);

        /**
         * 按住移动时的分数和事件
         */
        void onMove(String score, MotionEvent motionEvent);

        /**
         * 松手，在 onTarget 之后
         */
        void onLongPressUp();
    }
}
