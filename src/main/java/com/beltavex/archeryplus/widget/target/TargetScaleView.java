/*
 * Shows an archery target face, lets the user drag a marker onto it, and turns the release
 * position into a score string for a listener. While a finger is down, onDraw draws the face
 * doubled in size and shifted so the touched spot stays under the finger, and the moving marker is
 * drawn translateY above the finger. On release, onTouchEvent stores a copy of the point under
 * selectPosition, and checkClick measures its distance from the center in band widths. Placed
 * points live in one ConcurrentHashMap keyed by slot, which setPoint, getPoint, delete and the
 * reset methods share or replace. setType must run before scoring because only it sets min and
 * radiusWidth, and onDraw must have run so centerX and centerY hold the view center.
 */
package com.beltavex.archeryplus.widget.target;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.train.TargetPoint;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TargetScaleView extends View implements GestureDetector.OnGestureListener {
    private int gapX;
    private int gapY;
    private Canvas mCanvas;
    private Paint paint;
    private Bitmap bitmap;
    /**
     * Face shown: 5, 10 or 300 picks a bitmap in setType and onMeasure; the constructor overwrites
     * this with the styled value.
     */
    private int type = 5;
    private GestureDetector gestureDetector;
    /**
     * Map key that the next released point is stored under and that delete removes; every reset
     * method sets it back to 0.
     */
    private int selectPosition;
    /**
     * 1-based band index set by caculateIndex on a long press inside the face.
     */
    private int highIndex;
    /**
     * Score range for plain scoring: the center band gives highScore, and results are clamped to
     * no lower than lowScore.
     */
    private int highScore;
    private int lowScore;
    /**
     * View center, refreshed in each onDraw and read by drawDot and the scoring methods, so
     * scoring uses the last drawn size.
     */
    private int centerX, centerY;
    /**
     * Smaller side of the current face bitmap in pixels; half of it is the face radius that
     * separates a hit from a miss.
     */
    private int min;

    // 记录目标总位置
    private ConcurrentHashMap<Integer, TargetPoint> map;

    /**
     * Shift applied to the enlarged face while a finger is down: minus the finger's offset from
     * the view center.
     */
    private float offsetX;
    private float offsetY;
    private RectF rectF = new RectF();
    private Matrix matrix = new Matrix();

    private float marke;


    OnLongPressListener onLongPressListener;
    private boolean isLongPress;

    /**
     * Area painted grey behind the face, and the area a release must fall in (after the
     * half-translateY lift) to be stored.
     */
    RectF content = new RectF();
    private Drawable tickDrawable;
    private float density;
    /**
     * Intrinsic width of the marker drawable; scoring distances are taken from spots half this
     * width off the center.
     */
    private int greenWidth;
    private static final int RADIUS = 160;

    /**
     * Width of one scoring band in pixels, set by setType.
     */
    private int radiusWidth;
    private int bgColor;
    private Activity activity;
    private int width = 140;
    /**
     * 50 dp in pixels; the moving marker is drawn this far above the finger, and the stored point
     * is lifted by half of it.
     */
    private float translateY;
    private int height = 140;
    private int mCurrentX, mCurrentY;

    /**
     * When set, types 5 and 300 report only 9 and 10 and treat lower bands as a miss.
     */
    boolean shouhuang;
    /**
     * Magnification of the face while a finger is down.
     */
    private static final float scale = 2;

    /**
     * When true, onMeasure sizes the view from the face drawable instead of the parent's spec.
     */
    private boolean wrapHeight;
    /**
     * While true, touches are ignored and checkClick reports nothing.
     */
    boolean complete;

    public TargetScaleView(Context context) {
        this(context, null);
    }

    public void setShouhuang(boolean shouhuang) {
        this.shouhuang = shouhuang;
    }

    public TargetScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int mHeight;
    private int mWidth;
    private int margin;
    private int bottomMargin;

    public TargetScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by styleable index: 1 is the type (default 10), 2 wrapHeight, 3 the
        // side margin and 0 the bottom margin, both margins 20 dp by default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TargetView);
        type = a.getInt(1, 10);
        wrapHeight = a.getBoolean(2, false);
        margin = a.getDimensionPixelSize(3, ScreenInfo.dip2px(context, 20));
        bottomMargin = a.getDimensionPixelSize(0, ScreenInfo.dip2px(context, 20));

        a.recycle();

        bgColor = ContextCompat.getColor(context, R.color.black_score_input);

        gestureDetector = new GestureDetector(context, this);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);

        paint.setAntiAlias(true);


        map = new ConcurrentHashMap<>();

        mCanvas = new Canvas();

        tickDrawable = ContextCompat.getDrawable(getContext(), R.drawable.target);
        greenWidth = tickDrawable.getIntrinsicWidth();


        density = getResources().getDisplayMetrics().density;
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.train_glass);
        width = (int) (drawable.getIntrinsicWidth()/2f);
        height = (int) (drawable.getIntrinsicHeight()/2f);

        // The context is cast, so the view must be created with an Activity context or this throws
        // ClassCastException.
        activity = (Activity) context;
        translateY = this.getResources().getDisplayMetrics().density * 50;
        // The initial face is target_5, but min and radiusWidth stay 0 until setType runs.
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.target_5);
        matrix.setScale(scale, scale);
    }

    public int getHighScore() {
        return highScore;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        invalidate();
    }

    public void setHighScore(int highScore) {
        this.highScore = highScore;
    }

    public int getLowScore() {
        return lowScore;
    }

    public void setLowScore(int lowScore) {
        this.lowScore = lowScore;
    }

    public void setType(int type) {
        this.type = type;
        // Changing the face drops all placed points and restarts at slot 0.
        map = new ConcurrentHashMap<>();
        selectPosition = 0;
        Loger.e("type" + type);


        // The old bitmap is recycled before the new one is decoded, so a bitmap taken earlier from
        // getBitmap must not be drawn after this.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        switch (type) {
            case 5:
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.target_5);
                min = Math.min(bitmap.getWidth(), bitmap.getHeight());
                // Five bands across the radius; for example, a 600-pixel face gives radius 300 and
                // a band of 60.
                radiusWidth = (min / 2) / 5;
                break;
            case 10:
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.target_10);
                min = Math.min(bitmap.getWidth(), bitmap.getHeight());
                // Eleven bands for the ten-ring face; for example, min 660 gives 330 / 11 = 30
                // pixels per band.
                radiusWidth = (min / 2) / 11;
                break;
            case 300:
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.target_300);
                min = Math.min(bitmap.getWidth(), bitmap.getHeight());
                radiusWidth = (min / 2) / 5;
                break;
        }
        invalidate();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
        this.mHeight = h;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);


    }

    @Override
    public void requestLayout() {
        super.requestLayout();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The measured size comes from the face drawable for the current type, not from the
        // parent.
        if (wrapHeight) {
            // 记录大小
            Drawable tmp = null;
            switch (type) {
                case 5:
                    tmp = ContextCompat.getDrawable(getContext(), R.mipmap.target_5);
                    break;
                case 10:
                    tmp = ContextCompat.getDrawable(getContext(), R.mipmap.target_10);
                    break;
                case 300:
                    tmp = ContextCompat.getDrawable(getContext(), R.mipmap.target_300);
                    break;
            }
            if (tmp != null) {

                drawableWidth = tmp.getIntrinsicWidth();
                drawableHeight = tmp.getIntrinsicHeight();

                Loger.e(""+drawableWidth + "onMeasure width"+ drawableHeight);

                // Width is the drawable width times 12/11, so 660 gives 720; the view is measured
                // square at that size, while content keeps the drawable height plus a margin above
                // and below.
                float wi = drawableWidth / 11f * 12;
                float height = drawableHeight + margin * 2;

                Loger.e("width" + wi);

                content.left = 0;
                content.right = wi;
                content.top = 0;
                content.bottom = height;

                setMeasuredDimension((int) wi, (int) wi);

                Loger.e("onMeasure "+this.type);

            } else {
                // A type other than 5, 10 or 300 falls back to normal measuring and leaves content
                // as it was.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Without wrapHeight the whole view is the touch area that accepts a release.
            content.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        }
    }

    private int drawableWidth;
    private int drawableHeight;

    public interface OnLongPressListener {
        View onPress();
    }

    public void setOnLongPressListener(OnLongPressListener onLongPressListener) {
        this.onLongPressListener = onLongPressListener;
    }

    /**
     * Locks the view: while true, touches are ignored and no scores are reported.
     */
    public void setComplete(boolean complete) {
        this.complete = complete;
    }


    public interface OnShowListener {
        void showAtLocation(PopupWindow popWindow, int gravity, int x, int y);
    }

    public void setOnShowListener(OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    public OnShowListener onShowListener;

    /**
     * Removes the point in slot selectPosition and redraws; nothing happens when that slot is
     * empty.
     */
    public void delete() {
        if (map != null && map.get(selectPosition) != null) {
            map.remove(selectPosition);
            Loger.e("删除" + selectPosition);
            invalidate();
        }
    }

    /**
     * Returns null rather than an empty list when there are no points; values follow the map's
     * iteration order, which ConcurrentHashMap does not guarantee to match slot order.
     */
    public ArrayList<TargetPoint> getPoints() {
        ArrayList<TargetPoint> tmp = null;
        if (map != null && !map.isEmpty()) {
            tmp = new ArrayList<>();
            for (Map.Entry<Integer, TargetPoint> entry : map.entrySet()) {
                TargetPoint point = entry.getValue();
                tmp.add(point);
            }
        }
        return tmp;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Loger.e(getWidth() + "宽高" + getHeight());
        // The grey background fills content, which can differ from the view bounds.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.gray_line));
        canvas.drawRect(content, paint);
        // The center is refreshed on each draw; drawDot and checkClick read these fields.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        int left = (getWidth() - bitmap.getWidth()) / 2;
        int top = (getHeight() - bitmap.getHeight()) / 2;
        if (bitmap != null) {
            if (isLongPress) {
                // The enlarged copy keeps the touched spot under the finger: in a 720-wide view
                // (center 360), a touch at 460 gives offsetX -100; that spot lies 100 from center,
                // becomes 200 after doubling, and 360 + 200 - 100 = 460. A new bitmap is built on
                // every draw while the finger is down.
                Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                canvas.drawBitmap(temp, centerX - temp.getWidth() / 2 + offsetX, centerY - temp.getHeight() / 2 + offsetY, paint);
            } else {
                canvas.drawBitmap(bitmap, left, top, paint);

            }
        }
        // Stored points are drawn first, then the point under the finger on top.
        drawDot(canvas);
        if (currentPoint != null) {
            drawDot(canvas, currentPoint);
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Draws one marker centered on its position, using the larger marker while a finger is down.
     */
    public void drawDot(Canvas canvas, TargetPoint point) {
        if (point == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(), isLongPress ? R.drawable.target_big : R.drawable.target);


        int tmpW = drawable.getIntrinsicWidth();
        int tmpH = drawable.getIntrinsicHeight();

        Rect parent = new Rect();

        if (isLongPress) {
            // Stored points are mapped into the enlarged face the same way as the image, since x +
            // (x - centerX) + offsetX equals centerX + 2(x - centerX) + offsetX.
            float x = point.complete ? point.x + offsetX + (point.x - centerX) : point.x;
            // Working that mapping back, the face spot under a marker drawn at finger y minus
            // translateY is finger y minus translateY/2, which is the y that onTouchEvent stores
            // on release.
            float y = point.complete ? point.y + offsetY + (point.y - centerY) : point.y - translateY;
            parent.left = (int) (x - tmpW / 2);
            parent.top = (int) (y - tmpH / 2);
            parent.right = (int) (x + tmpW / 2);
            parent.bottom = (int) (y + tmpH / 2);
            drawable.setBounds(parent);
        } else {
            float x = point.x;
            float y = point.y;
            parent.left = (int) (x - tmpW / 2);
            parent.top = (int) (y - tmpH / 2);
            parent.right = (int) (x + tmpW / 2);
            parent.bottom = (int) (y + tmpH / 2);
            drawable.setBounds(parent);
        }

        drawable.draw(canvas);

    }

    /**
     * Draws every stored point; a ConcurrentHashMap iterator does not throw if the map changes
     * during the loop.
     */
    private void drawDot(Canvas canvas) {
        Iterator<Map.Entry<Integer, TargetPoint>> iterator = map.entrySet().iterator();
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        while (iterator.hasNext()) {
            Map.Entry<Integer, TargetPoint> entry = iterator.next();
            int key = entry.getKey();
            TargetPoint value = entry.getValue();
            Loger.e(key + "", value);

            drawDot(canvas, value);
        }
    }


    private OnTargetScoreListener onTargetScoreListener;

    public void setOnTargetScoreListener(OnTargetScoreListener onTargetScoreListener) {
        this.onTargetScoreListener = onTargetScoreListener;
    }

    /**
     * Empties the old map before replacing it, so anyone holding that map from getPoint or
     * setPoint sees it emptied too.
     */
    public void resetData() {
        selectPosition = 0;
        map.clear();
        map = null;
        map = new ConcurrentHashMap<>();
        invalidate();
    }

    public boolean isShouhuang() {
        return shouhuang;
    }

    /**
     * Returns the live map; changes made through it show on the next redraw.
     */
    public ConcurrentHashMap<Integer, TargetPoint> getPoint() {
        return map;
    }


    /**
     * Unlike resetData, this leaves the old map's contents alone and only swaps in a new one.
     */
    public void clearPoint() {
        map = new ConcurrentHashMap<>();
        selectPosition = 0;
        invalidate();
    }

    /**
     * Uses the given map itself as storage, so later placements and deletes change the caller's
     * map; null starts an empty one.
     */
    public void setPoint(ConcurrentHashMap<Integer, TargetPoint> data) {
        if (data != null) {
            map = data;
        } else {
            Loger.e("数据空的");
            map = new ConcurrentHashMap<>();
        }
        selectPosition = 0;
        invalidate();
    }


    /**
     * Points are stored under keys 0 to n-1 in a new map, so earlier data does not remain.
     */
    public void setPoint(ArrayList<TargetPoint> data) {
        if (data == null || data.size() == 0) {
            Loger.e("数据空的");
            map = new ConcurrentHashMap<>();
        }else {
            map = new ConcurrentHashMap<>();
            for (int i = 0; i < data.size(); i++) {
                TargetPoint point = data.get(i);
                map.put(i, point);
            }
        }
        selectPosition = 0;
        invalidate();
    }


    /**
     * Clears points in place and resets the slot without redrawing, so the screen changes only on
     * the next draw.
     */
    public void init() {
        selectPosition = 0;
        if (map != null) {
            map.clear();
        } else {
            map = new ConcurrentHashMap<>();
        }
    }

    /**
     * Point under the finger during a gesture, drawn by onDraw; set to null after a release.
     */
    TargetPoint currentPoint;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A locked view returns false, so it gets none of the rest of the gesture.
        if (complete) {
            return false;
        }
        // Finger offset from the view center; negated, it becomes the magnifier shift.
        float mOffsetX = event.getX() - getWidth() / 2;
        final float mOffsetY = event.getY() - getHeight() / 2;


        // A fresh point is built from every event, so only the latest position is kept.
        currentPoint = new TargetPoint(getWidth(), getHeight(), event.getX(), event.getY());
        Loger.e("原始坐标",currentPoint);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isLongPress = true;
                offsetX = -mOffsetX;
                offsetY = -mOffsetY;
                currentPoint.setComplete(false);
                break;
            case MotionEvent.ACTION_MOVE:
                isLongPress = true;


                offsetX = -mOffsetX;
                offsetY = -mOffsetY;
                currentPoint.setComplete(false);
                break;
            case MotionEvent.ACTION_UP:
                isLongPress = false;
                offsetX = 0;
                offsetY = 0;
                currentPoint.setComplete(true);


                // The release is tested half a translateY above the finger, at the face spot under
                // the raised marker; a release outside content stores nothing and reports no
                // score.
                if (content.contains(event.getX(), event.getY() - translateY / 2)) {
                    try {
                        currentPoint.setY(event.getY() - translateY / 2);
                        // The map gets its own copy, separate from currentPoint, which is cleared
                        // below; a point already in this slot is replaced.
                        map.put(selectPosition, currentPoint.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    // Scoring uses the lifted position, and onLongPressUp follows the onTarget
                    // call.
                    checkClick(currentPoint, true);
                    if (onTargetScoreListener != null) {
                        onTargetScoreListener.onLongPressUp();
                    }
                } else {
                    Loger.e("出界");
                }
                currentPoint = null;

                break;
        }
        invalidate();
        // Returning true keeps the view receiving the MOVE and UP events of the gesture.
        return true;
    }

    /**
     * Distance from the point to the nearer of two spots half a marker width right of and below
     * the center; with greenWidth 40, a point 100 right of center is 80 from the right spot.
     */
    private double getSqrtOne(TargetPoint point) {
        float x;

        // 右圆心
        x = Math.abs(point.getX() - centerX - greenWidth / 2);

        float y = Math.abs(point.getY() - centerY);

        double tmpOne = Math.sqrt(x * x + y * y);

        // 下圆心
        x = Math.abs(point.getX() - centerX);

        double tmpTwo = Math.sqrt(x * x + Math.pow(point.getY() - centerY - greenWidth / 2, 2));

        return Math.min(tmpOne, tmpTwo);

    }

    /**
     * Same as getSqrtOne, with the spots half a marker width left of and above the center.
     */
    private double getSqrtTwo(TargetPoint point) {
        float x;

        // 左圆心
        x = Math.abs(point.getX() - centerX + greenWidth / 2);

        float y = Math.abs(point.getY() - centerY);
        double tmpOne = Math.sqrt(x * x + y * y);

        // 上圆心
        x = Math.abs(point.getX() - centerX);

        double tmpTwo = Math.sqrt(x * x + Math.pow(point.getY() - centerY + greenWidth / 2, 2));

        return Math.min(tmpOne, tmpTwo);

    }

    /**
     * @param point
     * @param confirm false 为移动
     */
    private void checkClick(TargetPoint point, boolean confirm) {
        // 已经结束了
        if (complete) {
            Loger.e("已经完成");
            return;
        }
        rectF.left = centerX - min / 2;
        rectF.right = centerX + min / 2;
        rectF.top = centerY - min / 2;
        rectF.bottom = centerY + min / 2;

        // 上下
        //  上
        float y1;
        if (point.getY() <= centerX) {
            y1 = point.getY() + greenWidth / 2;
            // 下
        } else {
            y1 = point.getY() - greenWidth / 2;
        }

        float x1;
        if (point.getX() <= centerX) {
            x1 = point.getX() + greenWidth / 2;
        } else {
            x1 = point.getX() - greenWidth / 2;
        }
        x1 = Math.abs(x1 - centerX);
        y1 = Math.abs(y1 - centerY);
        double dis2 = Math.sqrt(x1 * x1 + y1 * y1);


        // The score distance is the smallest of the four spot distances, so it is up to half a
        // marker width shorter than the plain distance to the center.
        double min1 = getSqrtOne(point);
        double min2 = getSqrtTwo(point);

        double max;
        // 选择小的
        max = Math.min(min1, min2);

        int pos = 0;
        boolean temp = false;
        // A hit needs that distance under half of min; otherwise the shot is reported as M.
        if (max < this.min / 2) {
            temp = true;
        }
        invalidate();

        String scoreStr = "M";

        // Band index from the center, 0 for the innermost; distance 100 with radiusWidth 60 gives
        // 1.
        pos = (int) (max / radiusWidth);
        if (temp) {
            if (type == 300) {
                // Here 10 - index is floored at 5, and only 9 or 10 is reported: index 1 gives 9,
                // while index 2 gives 8 and becomes M.
                if(shouhuang){
                    pos = 10 - pos;
                    pos = Math.max(pos, 5);
                    if(pos>=9){
                        scoreStr = String.valueOf(pos);
                    }else {
                        scoreStr = "M";
                    }
                }else {
                    // Plain scoring counts down from highScore by band and clamps into [lowScore,
                    // highScore]; with highScore 10 and lowScore 6, index 5 gives 5, raised to 6.
                    pos = highScore - pos;
                    pos = Math.max(pos, lowScore);
                    pos = Math.min(pos, highScore);
                    scoreStr = String.valueOf(pos);
                }
            } else if (type == 5) {
                if(shouhuang){
                    pos = 10 - pos;
                    pos = Math.max(pos, 5);
                    if(pos>=9){
                        scoreStr = String.valueOf(pos);
                    }else {
                        scoreStr = "M";
                    }
                }else {
                    pos = highScore - pos;
                    pos = Math.max(pos, lowScore);
                    pos = Math.min(pos, highScore);
                    scoreStr = String.valueOf(pos);
                }
            } else if (type == 10) {
                // The ten-ring face has one more band, so indexes 0 and 1 both give highScore:
                // with highScore 10, index 0 gives 11 clamped to 10, and index 2 gives 9.
                pos = highScore + 1 - pos;
                pos = Math.max(pos, lowScore);
                pos = Math.min(pos, highScore);
                scoreStr = String.valueOf(pos);
            } else {
                // Any other type: shouhuang gives 9 - index floored at 5; otherwise highScore -
                // index floored at lowScore, with no upper clamp.
                if (shouhuang) {
                    pos = 10 - pos - 1;
                    pos = Math.max(pos, 5);
                    scoreStr = String.valueOf(pos);
                } else {
                    pos = highScore - pos;
                    pos = Math.max(pos, lowScore);
                    scoreStr = String.valueOf(pos);
                }
            }
            if (onTargetScoreListener != null) {
                if (type == 10) {
                    // On the ten-ring face the whole innermost band counts as X; the other faces
                    // need the distance within half a band (integer half).
                    if (max <= this.radiusWidth) {
                        // confirm picks a final onTarget, or onMove, which also passes the point.
                        if (confirm) {
                            onTargetScoreListener.onTarget("X");
                        } else {
                            onTargetScoreListener.onMove("X", point);
                        }

                    } else {
                        if (confirm) {
                            onTargetScoreListener.onTarget(scoreStr);
                        } else {
                            onTargetScoreListener.onMove(scoreStr, point);
                        }

                    }
                } else {
                    if (max <= this.radiusWidth / 2) {
                        if (confirm) {
                            if (shouhuang) {
                                onTargetScoreListener.onTarget("X");
                            } else {
                                onTargetScoreListener.onTarget("X");
                            }
                        } else {
                            if (shouhuang) {
                                onTargetScoreListener.onMove("X", point);
                            } else {
                                onTargetScoreListener.onMove("X", point);
                            }
                        }

                    } else {
                        if (confirm) {
                            onTargetScoreListener.onTarget(scoreStr);
                        } else {
                            onTargetScoreListener.onMove(scoreStr, point);
                        }
                    }
                }
            }
        } else {
            // Outside the face the result is always M.
            if (onTargetScoreListener != null) {
                if (confirm) {
                    onTargetScoreListener.onTarget("M");
                } else {
                    onTargetScoreListener.onMove("M", point);
                }
            }
        }
    }


    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }


    /**
     * Turns on the magnifier and records the pressed band.
     */
    @Override
    public void onLongPress(MotionEvent e) {
        isLongPress = true;

        caculateIndex(e);
    }


    /**
     * On a long press inside the face, stores the 1-based band under the finger in highIndex and
     * redraws; it uses the plain center distance, not the marker-offset distance of checkClick.
     */
    private void caculateIndex(MotionEvent e) {

        rectF.left = centerX - min / 2;
        rectF.right = centerX + min / 2;
        rectF.top = centerY - min / 2;
        rectF.bottom = centerY + min / 2;
        float x2 = Math.abs(e.getX() - centerX);
        float y2 = Math.abs(e.getY() - centerY);
        double sqrt = Math.sqrt(x2 * x2 + y2 * y2);
        boolean flag = false;
        if (sqrt < this.min / 2) {
            flag = true;
        }
        Point p2 = new Point((int) e.getX(), (int) e.getY());

        // For example, distance 130 with radiusWidth 60 gives band 3.
        int pos = (int) (sqrt / radiusWidth) + 1;
        int tmp = pos;

        if (flag) {
            highIndex = tmp;
            isLongPress = true;
            invalidate();
        }
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Loger.e("onFling");
        return true;
    }

}
