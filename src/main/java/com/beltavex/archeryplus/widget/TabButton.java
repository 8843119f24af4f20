/*
 * Draws a single button image anchored at the bottom centre and toggles an expanded state when it
 * is tapped. Expanding adds two arrow ImageViews to the root view and animates them from the
 * button up to positions computed in onSizeChanged, while fading the view's background to half
 * black. Collapsing runs the reverse and removes the arrows. isShow holds the expanded state, and
 * isEnd is false while a toggle animation runs, so toggles wait until it finishes. Each touch is
 * read both through the GestureDetector and the switch in onTouchEvent, and OnButtonClickListener
 * is told of each toggle and can veto expanding.
 */
package com.beltavex.archeryplus.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

public class TabButton extends View {
    /**
     * Hit area for taps, set in onSizeChanged to the main drawable's bounds.
     */
    RectF mainRect = new RectF();
    RectF pressRect = new RectF();
    RectF multyRect = new RectF();
    RectF simpleRect = new RectF();

    Drawable main;
    Drawable press;
    Drawable left;
    Drawable right;
    Paint paint;
    boolean isBlur;
    int blurColor;
    /**
     * Vertical spacing between the button and the first arrow, and twice that to the second;
     * defaults to 50 dp.
     */
    int gap;
    /**
     * Distance from the view's bottom edge to the bottom of the button; defaults to 20 dp.
     */
    int marginBottom;

    int simplyTop;
    int simplyBottom;
    int simpleLeft;
    int simpleRight;

    int multyTop;
    int multyLeft;
    int multyRight;
    int multyBottom;

    int bottomY;
    int arrowDistTop;

    /**
     * Fixed 30 dp offset: the arrows start this far above the view's bottom, and the right arrow
     * drifts this far sideways while collapsing.
     */
    int margin;
    private float density;

    int centerX;
    /**
     * True from the start of showExpand until showCollapse runs; leftImage and rightImage are set
     * whenever it is true.
     */
    boolean isShow;
    /**
     * Time of the last down or up event; ACTION_UP measures the press against it so that only
     * presses under 300 ms count as taps.
     */
    private long lastTime;

    private GestureDetector gestureDetector;
    private long upTime;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    private OnButtonClickListener onButtonClickListener;

    public TabButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;

        // Attributes are read by index into the TabButton styleable array, so the indices depend
        // on the order of that array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TabButton);
        main = typedArray.getDrawable(0);
        press = typedArray.getDrawable(1);
        left = typedArray.getDrawable(4);
        right = typedArray.getDrawable(5);
        isBlur = typedArray.getBoolean(2, false);
        blurColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.black_blur));
        gap = typedArray.getDimensionPixelOffset(6, (int) (50f * density));
        marginBottom = typedArray.getDimensionPixelOffset(7, (int) (20 * density));

        // recycle returns the TypedArray for reuse, so it must come after every read above.
        typedArray.recycle();
        margin = (int) (30 * density);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.black_tab));
        gestureDetector = new GestureDetector(context, listener);
    }

    public TabButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private ImageView leftImage;
    private ImageView rightImage;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ScreenInfo.getStatusHeight(getContext());
        this.getRootView();


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the main drawable is painted; until onSizeChanged sets its bounds it draws with the
        // default empty bounds.
        main.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Change in height since the last size. It is added to the arrows' top margins below, so
        // arrows already on screen keep their distance from the bottom edge; shrinking from 1920
        // to 1800 lowers the margins by 120.
        int top = h - oldh;
        centerX = getWidth() / 2;
        ScreenInfo.getStatusHeight(getContext());
        bottomY = getHeight();
        Loger.e(centerX + "centerX" + bottomY);

        if (main != null) {
            // Centred horizontally with its bottom marginBottom above the view's bottom. For a
            // 1080x1920 view, a 200x200 drawable and a 60 px marginBottom this gives left 440, top
            // 1660, right 640, bottom 1860.
            mainRect.left = centerX - main.getIntrinsicWidth() / 2;
            mainRect.top = bottomY - marginBottom - main.getIntrinsicHeight();
            mainRect.right = centerX + main.getIntrinsicWidth() / 2;
            mainRect.bottom = bottomY - marginBottom;
            main.setBounds(centerX - main.getIntrinsicWidth() / 2, bottomY - marginBottom - main.getIntrinsicHeight(), centerX + main.getIntrinsicWidth() / 2, bottomY - marginBottom);
        }
        if (press != null) {
            pressRect.left = centerX - press.getIntrinsicWidth() / 2;
            pressRect.top = bottomY - marginBottom - press.getIntrinsicHeight();
            pressRect.right = centerX + press.getIntrinsicWidth() / 2;
            pressRect.bottom = bottomY - marginBottom;
            press.setBounds(centerX - press.getIntrinsicWidth() / 2, bottomY - marginBottom - press.getIntrinsicHeight(), centerX + press.getIntrinsicWidth() / 2, bottomY - marginBottom);
        }
        if (left != null) {
            simpleLeft = centerX - left.getIntrinsicWidth() / 2;
            simpleRight = centerX + left.getIntrinsicWidth() / 2;
            // Uses main's height, so setting a left drawable requires main too. With gap 150 in
            // the example above, the left arrow's bottom is 1920-60-150-200 = 1510.
            simplyBottom = bottomY - marginBottom - gap - main.getIntrinsicHeight();
            simplyTop = simplyBottom - left.getIntrinsicHeight();
            left.setBounds(simpleLeft, simplyTop, simpleRight, simplyBottom);
        }
        if (right != null) {
            multyLeft = centerX - right.getIntrinsicWidth() / 2;
            multyRight = centerX + right.getIntrinsicWidth() / 2;
            // The right arrow's bottom is two gaps plus one right-arrow height above the button,
            // so it sits higher than the left one. With a 100 px arrow: 1920-60-200-300-100 =
            // 1260, top 1160.
            multyBottom = bottomY - marginBottom - main.getIntrinsicHeight() - gap * 2 - right.getIntrinsicHeight();
            multyTop = multyBottom - right.getIntrinsicHeight();
            right.setBounds(multyLeft, multyTop, multyRight, multyBottom);
        }
        arrowDistTop = bottomY / 2;

        // Only arrows currently attached to a parent are moved; before the first expand and after
        // a collapse removes them, this is skipped.
        if (leftImage != null && leftImage.getParent() != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) leftImage.getLayoutParams();

            layoutParams.topMargin += top;
            leftImage.setLayoutParams(layoutParams);
        }
        if (rightImage != null && rightImage.getParent() != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rightImage.getLayoutParams();

            layoutParams.topMargin += top;
            rightImage.setLayoutParams(layoutParams);
        }
    }

    /**
     * Recognises single taps for expanding and collapsing; the other callbacks return false or do
     * nothing.
     */
    GestureDetector.OnGestureListener listener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Expands only for a tap inside the button while collapsed and idle, with a listener
            // whose shouldShow allows it. While expanded and idle, a tap anywhere collapses.
            // Returning true marks the tap as handled.
            boolean isOnButton = mainRect.contains(event.getX(), event.getY());
            boolean result = false;
            if (isOnButton && !isShow && isEnd && onButtonClickListener != null && onButtonClickListener.shouldShow()) {
                showExpand();
                result = true;
            } else if(isShow && isEnd){
                showCollapse();
                result = true;
            }
            return result;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    /**
     * False while an expand or collapse runs; only the left arrow's animator sets it back to true,
     * and every toggle checks it.
     */
    private boolean isEnd = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first, so if its single-tap callback starts a toggle, isEnd is already
        // false and the checks below skip that same up event.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // While collapsed and idle, a press outside the button returns false, so the rest
                // of that gesture is not delivered to this view.
                if (!isShow && isEnd && !mainRect.contains(event.getX(), event.getY())) {
                    showCollapse();
                    return false;
                }
                lastTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // Press duration; a release inside the button toggles only when this is under 300
                // ms.
                long dest = System.currentTimeMillis() - lastTime;
                long timeUp = System.currentTimeMillis() - upTime;
                if (mainRect.contains(event.getX(), event.getY())) {
                    if (isShow && isEnd && dest < 300) {
                        showCollapse();
                    } else if (!isShow && isEnd && dest < 300 && onButtonClickListener != null && onButtonClickListener.shouldShow()) {
                        showExpand();
                    }
                } else {
                    // Any release outside the button collapses an expanded menu once the
                    // animations are idle.
                    if (isShow && isEnd) {
                        showCollapse();
                    }
                }
                lastTime = System.currentTimeMillis();
                upTime = System.currentTimeMillis();
                break;
        }
        // Every other path returns true, so the view keeps receiving the gesture.
        return true;
    }


    /**
     * Does nothing when already expanded. The listener is told before any view changes, and the
     * flags are set at once so further toggles wait for the left animator to end.
     */
    public void showExpand() {
        if (!isShow) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onExpand();
            }
            isShow = true;
            isEnd = false;
            // The arrows are added to the root view, so it must be a ViewGroup. The animators and
            // onSizeChanged read the arrows' params back as margin params.
            ViewGroup rootView = (ViewGroup) getRootView();
            leftImage = new ImageView(getContext());


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(left.getIntrinsicWidth(), left.getIntrinsicHeight());
            params.leftMargin = getWidth() / 2 - left.getIntrinsicWidth();
            // Both arrows start margin pixels above the view's bottom edge.
            params.topMargin = getHeight() - margin;

            leftImage.setLayoutParams(params);
            leftImage.setImageResource(R.mipmap.home_arrow_left);
            leftImage.setEnabled(false);

            rightImage = new ImageView(getContext());
            LinearLayout.LayoutParams multyparams = new LinearLayout.LayoutParams(right.getIntrinsicWidth(), right.getIntrinsicHeight());
            multyparams.leftMargin = getWidth() / 2 + right.getIntrinsicWidth();
            multyparams.topMargin = getHeight() - margin;


            rightImage.setImageResource(R.mipmap.home_arrow_right);

            rightImage.setLayoutParams(multyparams);
            rightImage.setEnabled(false);
            rootView.addView(rightImage);
            rootView.addView(leftImage);
            // These translation animators run with the default 300 ms duration alongside the 800
            // ms margin animators below, so both offsets add up in the arrows' on-screen
            // positions.
            PropertyValuesHolder pv1 = PropertyValuesHolder.ofFloat("translationX", getWidth() / 2 - left.getIntrinsicWidth(), -left.getIntrinsicWidth());
            PropertyValuesHolder pt12 = PropertyValuesHolder.ofFloat("translationX", getWidth() / 2 + right.getIntrinsicWidth(), getWidth() + right.getIntrinsicWidth());

            // Each animator pairs a translationX holder with a translationY holder.
            PropertyValuesHolder pv2 = PropertyValuesHolder.ofFloat("translationY", getHeight() - margin, getHeight() / 2);
            PropertyValuesHolder pt2 = PropertyValuesHolder.ofFloat("translationY", getHeight() - margin, getHeight() / 2);
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(leftImage, pv1, pv2);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofPropertyValuesHolder(rightImage, pt12, pt2);
            objectAnimator.start();
            objectAnimator2.start();

            // Moves the left arrow's top margin from one arrow height above the button's bottom to
            // simplyTop over 800 ms. With the example numbers it goes from 1860-100 = 1760 to
            // 1410, while leftMargin grows with the fraction and alpha rises from 0 to 1.
            simpleAnimate = ValueAnimator.ofInt((int) (mainRect.bottom) - left.getIntrinsicHeight(), simplyTop);
            simpleAnimate.setDuration(800);
            simpleAnimate.setInterpolator(new LinearInterpolator());
            simpleAnimate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = animation.getAnimatedFraction();
                    int height = (Integer) animation.getAnimatedValue();
                    ViewGroup.MarginLayoutParams layjout = (ViewGroup.MarginLayoutParams) leftImage.getLayoutParams();
                    layjout.leftMargin = (int) ((getWidth() / 2 * fraction - left.getIntrinsicWidth()));
                    layjout.topMargin = height;
                    leftImage.setAlpha(fraction);
                    leftImage.setLayoutParams(layjout);
                    // Both arrows are enabled only on the last frame; the right arrow's animator
                    // has the same 800 ms length, so it has finished too.
                    if (fraction == 1f) {
                        leftImage.setEnabled(true);
                        rightImage.setEnabled(true);
                    }
                }
            });
            simpleAnimate.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Only this animator re-opens toggling after an expand.
                    isEnd = true;
                }
            });
            simpleAnimate.start();

            // Same path for the right arrow, ending at multyTop.
            ValueAnimator multyAnimate = ValueAnimator.ofInt(((int) (mainRect.bottom) - right.getIntrinsicHeight()), multyTop);
            multyAnimate.setDuration(800);
            multyAnimate.setInterpolator(new LinearInterpolator());
            multyAnimate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = animation.getAnimatedFraction();
                    int height = (Integer) animation.getAnimatedValue();

                    ViewGroup.MarginLayoutParams layjout = (ViewGroup.MarginLayoutParams) rightImage.getLayoutParams();
                    layjout.leftMargin = (int) (getWidth() / 2 * fraction + left.getIntrinsicWidth() + getWidth() / 2);
                    layjout.topMargin = height;

                    rightImage.setAlpha(fraction);
                    rightImage.setLayoutParams(layjout);
                }
            });
            multyAnimate.start();
            final ImageView secondlyImage = new ImageView(getContext());
            secondlyImage.setImageResource(R.mipmap.home_arrow);

            // Counts from the view height to 0 over 500 ms; its end callback redraws the view.
            ValueAnimator arrowAnimator = ValueAnimator.ofInt(bottomY, 0);
            arrowAnimator.setDuration(500);
            arrowAnimator.setInterpolator(new LinearInterpolator());
            arrowAnimator.start();
            arrowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction1 = animation.getAnimatedFraction();
                    int secondly = (Integer) animation.getAnimatedValue();
                }
            });
            arrowAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    invalidate();
                }
            });
            // backgroundColor is animated through setBackgroundColor. ArgbEvaluator blends each
            // colour channel, where plain int interpolation would pass through unrelated colours.
            // It starts fully transparent and reaches half_black after 800 ms.
            ObjectAnimator background = ObjectAnimator.ofInt(this, "backgroundColor", new int[]{0x00, ContextCompat.getColor(getContext(), R.color.half_black)});
            background.setEvaluator(new ArgbEvaluator());
            background.setDuration(800);
            background.start();

        }
    }

    /**
     * Does nothing unless expanded; since isShow is only set by showExpand, the arrow views exist
     * here.
     */
    public void showCollapse() {
        final ViewGroup rootView = (ViewGroup) getRootView();
        if (isShow) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onCollapse();
            }
            isShow = false;
            isEnd = false;
            // Both arrows stay disabled for the whole fade-out.
            leftImage.setEnabled(false);
            rightImage.setEnabled(false);
            // Reverse of the expand path over 500 ms with the default interpolator. Each arrow
            // goes from its row back to one arrow height above the button's bottom while its alpha
            // falls from 1 to 0.
            ValueAnimator simpleAnimate = ValueAnimator.ofInt(simplyTop, (int) (mainRect.bottom) - left.getIntrinsicHeight());
            multyAnimate = ValueAnimator.ofInt(multyTop, (int) mainRect.bottom - right.getIntrinsicHeight());
            simpleAnimate.setDuration(500);
            multyAnimate.setDuration(500);

            simpleAnimate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = animation.getAnimatedFraction();
                    int height = (Integer) animation.getAnimatedValue();
                    ViewGroup.MarginLayoutParams layjout = (ViewGroup.MarginLayoutParams) leftImage.getLayoutParams();
                    layjout.leftMargin = (int) (getWidth() / 2 * fraction + left.getIntrinsicWidth() + getWidth() / 2);
                    layjout.topMargin = height;
                    leftImage.setAlpha(1 - fraction);
                    leftImage.setLayoutParams(layjout);

                }
            });
            simpleAnimate.start();
            multyAnimate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = animation.getAnimatedFraction();
                    int height = (Integer) animation.getAnimatedValue();

                    ViewGroup.MarginLayoutParams layjout = (ViewGroup.MarginLayoutParams) rightImage.getLayoutParams();

                    // The right arrow drifts right by up to margin pixels as it fades.
                    layjout.leftMargin = (int) (multyLeft + margin * fraction);
                    layjout.rightMargin = multyLeft;

                    layjout.topMargin = height;
                    rightImage.setAlpha(1 - fraction);
                    rightImage.setLayoutParams(layjout);
                }
            });

            multyAnimate.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    invalidate();
                    // Each arrow is removed from the root only when its own animator ends; both
                    // last 500 ms.
                    rootView.removeView(rightImage);
                }
            });

            simpleAnimate.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // isEnd returns to true when the left arrow's collapse finishes, allowing the
                    // next expand.
                    isEnd = true;
                    rootView.removeView(leftImage);
                }
            });

            multyAnimate.start();
            // The background fades from half_black back to transparent in 500 ms, matching the
            // arrows.
            ObjectAnimator background = ObjectAnimator.ofInt(this, "backgroundColor", new int[]{ContextCompat.getColor(getContext(), R.color.half_black), 0x00});
            background.setEvaluator(new ArgbEvaluator());
            background.setDuration(500);
            background.start();
            background.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                }
            });
        }
    }

    /**
     * Callbacks for the toggle: onExpand and onCollapse run before their animations start.
     * shouldShow is consulted only for touch-triggered expanding, not for direct calls to
     * showExpand.
     */
    public interface OnButtonClickListener {
        void onExpand();

        void onCollapse();

        boolean shouldShow();
    }


    private ValueAnimator multyAnimate;
    private ValueAnimator simpleAnimate;
}
