/*
 * Draws a round main button at the bottom centre of the view; a short tap on it expands a menu,
 * and a later tap or a release elsewhere collapses it. Expanding adds two ImageViews to the root
 * view. They rise from behind the button, slide in sideways and fade in, while an arrow drawable
 * moves up and fades and the background dims. Collapsing plays the reverse and removes the images.
 * The isShow and isEnd flags, shared by touch handling, drawing and the animators, decide what is
 * drawn and which taps count. The registered listener decides whether expanding is allowed and is
 * told of each expand, collapse and choice.
 */
package com.beltavex.archeryplus.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * 首页示例
 */
public class BlurImage extends View {

    /**
     * Overlay buttons for the two choices. They are created anew on every expand and live in the
     * root view, not in this view.
     */
    private ImageView simplyImage, multyImage;
    Drawable main, multy, simple;
    /**
     * lastTime is stamped on each accepted ACTION_DOWN and ACTION_UP, and measures how long a
     * press lasted; upTime is stamped on ACTION_UP.
     */
    private long lastTime, upTime;
    /**
     * True while no expand or collapse animation is running. Taps on the main button are ignored
     * while it is false.
     */
    private boolean isEnd = true;
    int simpleTop, simpleBottom, simpleLeft, simpleRight;
    int multyTop, multyBottom, multyLeft, multyRight;
    /**
     * isShow becomes true when expanding starts and false when collapsing starts, so it is the
     * target state, not the state on screen.
     */
    boolean isBlur, isShow;

    int blurColor;
    Paint paint;
    private float density;
    /**
     * Defaults are 50dp for gap and 20dp for marginBottom. marginBottom is the space between the
     * view's bottom edge and the main button; gap is the vertical step between stacked buttons.
     */
    int gap, marginBottom;
    Drawable arrow, emtpy;
    int arrowDistTop;
    int arrowLeft, arrowRight;
    /**
     * Both are filled in onSizeChanged: the horizontal centre and the full height of the view.
     */
    int bottomY, centerX;
    private ValueAnimator simpleAnimate;
    private ValueAnimator multyAnimate;
    int margin;
    /**
     * Hit area of the main button, used by onTouchEvent and as the start and end line of the
     * overlay animations.
     */
    RectF mainRect = new RectF();
    RectF multyRect = new RectF();
    RectF simpleRect = new RectF();

    public BlurImage(Context context, AttributeSet attrs) {
        // Delegates with a default style attribute of 0, so the XML attributes are read by the
        // three-argument constructor.
        this(context, attrs, 0);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    private OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        /**
         * 是否需要显示按钮
         *
         * @return true 显示按钮
         */
        boolean shouldShow();

        /**
         * 点击按钮
         *
         * @param id 1 简单 2 复杂
         */
        boolean onClick(int id);

        /**
         * 展开时的回调
         */
        void onExpand();

        /**
         * 收起的回调
         */
        void onCollapse();
    }

    public BlurImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getContext().getResources().getDisplayMetrics().density;
        // Attributes are read by index: 0 main, 1 blur flag, 2 blur colour, 3 and 4 the two choice
        // drawables, 5 gap, 6 bottom margin.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BlurImage);
        main = a.getDrawable(0);
        multy = a.getDrawable(3);
        simple = a.getDrawable(4);
        isBlur = a.getBoolean(1, false);
        blurColor = a.getColor(2, ContextCompat.getColor(context, R.color.black_blur));
        gap = a.getDimensionPixelOffset(5, (int) (density * 50));
        marginBottom = a.getDimensionPixelOffset(6, (int) (density * 20));
        a.recycle();
        arrow = ContextCompat.getDrawable(context, R.mipmap.home_arrow);
        emtpy = ContextCompat.getDrawable(context, R.mipmap.tab_start_empty_normal);
        // Sideways slide distance for the overlay images: 30dp, e.g. 90 px at density 3.
        margin = (int) (density * 30);
        paint = new Paint();
        paint.setAntiAlias(true);
        // This paint is used only for the circle drawn behind the main drawable while collapsed
        // and idle.
        paint.setColor(ContextCompat.getColor(getContext(), R.color.black_tab));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ScreenInfo.getStatusHeight(getContext());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While expanded or animating, the emtpy drawable replaces the main one. The main drawable
        // and its circle appear only when collapsed and no animation is running.
        if (isShow) {
            emtpy.draw(canvas);
        } else if (isEnd) {
            // The circle is centred on the main drawable. Its radius is half of the larger side
            // minus one dp, e.g. a 60×60 px drawable at density 2 gives radius 28.
            canvas.drawCircle(centerX, bottomY - marginBottom - main.getIntrinsicHeight() / 2, Math.max(main.getIntrinsicHeight(), main.getIntrinsicWidth()) / 2 - density, paint);
            main.draw(canvas);
        } else {
            emtpy.draw(canvas);
        }
        // Either branch draws the arrow only while an animation runs; its bounds and alpha are set
        // by the animators.
        if (isShow) {
            if (!isEnd) arrow.draw(canvas);
        } else if (!isEnd) arrow.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Height change, positive when the view grew. It is added to the overlay images' top
        // margins below so they keep their place relative to the bottom edge.
        int topChanged = h - oldh;
        centerX = getWidth() / 2;
        ScreenInfo.getStatusHeight(getContext());
        bottomY = getHeight();
        if (main != null) {
            // The main button is bottom-aligned marginBottom above the view's bottom, e.g. height
            // 600, marginBottom 40 and a 120 px drawable give top 440 and bottom 560.
            mainRect.left = centerX - main.getIntrinsicWidth() / 2;
            mainRect.top = bottomY - marginBottom - main.getIntrinsicHeight();
            mainRect.right = centerX + main.getIntrinsicWidth() / 2;
            mainRect.bottom = bottomY - marginBottom;
            main.setBounds(centerX - main.getIntrinsicWidth() / 2, bottomY - marginBottom - main.getIntrinsicHeight(),
                    centerX + main.getIntrinsicWidth() / 2, bottomY - marginBottom);
            emtpy.setBounds(centerX - emtpy.getIntrinsicWidth() / 2, bottomY - marginBottom - emtpy.getIntrinsicHeight(),
                    centerX + emtpy.getIntrinsicWidth() / 2, bottomY - marginBottom);
        }
        if (simple != null) {
            simpleLeft = centerX - simple.getIntrinsicWidth() / 2;
            simpleRight = centerX + simple.getIntrinsicWidth() / 2;
            // These positions read main's height, so main must be set whenever simple or multy is.
            // With the numbers above and gap 100, simpleBottom = 600 - 40 - 100 - 120 = 340.
            simpleBottom = bottomY - marginBottom - gap - main.getIntrinsicHeight();
            simpleTop = simpleBottom - simple.getIntrinsicHeight();
            simple.setBounds(simpleLeft, simpleTop, simpleRight, simpleBottom);
        }
        if (multy != null) {
            multyLeft = centerX - multy.getIntrinsicWidth() / 2;
            multyRight = centerX + multy.getIntrinsicWidth() / 2;
            // multy sits a further gap plus its own height above simple's slot: 600 - 40 - 120 -
            // 200 - h for a drawable of height h.
            multyBottom = bottomY - marginBottom - main.getIntrinsicHeight() - gap * 2 - multy.getIntrinsicHeight();
            multyTop = multyBottom - multy.getIntrinsicHeight();
            multy.setBounds(multyLeft, multyTop, multyRight, multyBottom);
        }
        arrowLeft = centerX - arrow.getIntrinsicWidth() / 2;
        arrowRight = centerX + arrow.getIntrinsicWidth() / 2;
        // Start point of the arrow's upward travel on expand; the expand animator then moves it
        // from bottomY, not from here.
        arrowDistTop = bottomY / 2;
        // Only overlays still attached to a parent are shifted. The cast assumes the root view
        // gave them margin layout params.
        if (simplyImage != null && simplyImage.getParent() != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) simplyImage.getLayoutParams();
            params.topMargin += topChanged;
            simplyImage.setLayoutParams(params);
        }
        if (multyImage != null && multyImage.getParent() != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) multyImage.getLayoutParams();
            params.topMargin += topChanged;
            multyImage.setLayoutParams(params);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //收起状态下按在主按钮之外，不消费此事件
                if (isShow || !isEnd || mainRect.contains(event.getX(), event.getY())) {
                    lastTime = System.currentTimeMillis();
                    break;
                }
                // Collapsed, idle and outside the button: showCollapse returns at once because
                // isShow is false. Returning false lets the touch reach views underneath.
                showCollapse();
                return false;
            case MotionEvent.ACTION_UP:
                //点击展开或收起控件
                long dest = System.currentTimeMillis() - lastTime;
                long interval = System.currentTimeMillis() - upTime;
                // A press shorter than 300 ms counts as a tap, and only when isEnd is true. Taps
                // during an animation therefore do nothing.
                if (mainRect.contains(event.getX(), event.getY())) {
                    if (isShow && isEnd && dest < 300) {
                        showCollapse();
                    } else if (!isShow && isEnd && dest < 300) {
                        // Expanding needs a registered listener that agrees through shouldShow.
                        // Without a listener the button never opens.
                        if (onButtonClickListener != null && onButtonClickListener.shouldShow()) {
                            showExpand();
                        }
                    }
                } else if (isShow && isEnd) {
                    // Releasing anywhere outside the button while expanded and idle closes the
                    // menu, like tapping a dimmed backdrop.
                    showCollapse();
                }
                lastTime = System.currentTimeMillis();
                upTime = System.currentTimeMillis();
                break;
            default:
                break;
        }
        // All events that reach here are consumed, so an expanded or animating view blocks touches
        // to the views below it.
        return true;
    }

    public void showExpand() {
        // Guards against a second expand; it also means onExpand is called at most once per open.
        if (isShow) return;
        if (onButtonClickListener != null) onButtonClickListener.onExpand();
        isShow = true;
        isEnd = false;
        // Overlays go into the root view so they can be drawn outside this view's bounds.
        ViewGroup rootView = (ViewGroup) getRootView();

        multyImage = new ImageView(getContext());
        ViewGroup.LayoutParams multyparams = new ViewGroup.LayoutParams(multy.getIntrinsicWidth(), multy.getIntrinsicHeight());
        multyImage.setImageResource(R.mipmap.multiplay);
        multyImage.setLayoutParams(multyparams);

        simplyImage = new ImageView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(simple.getIntrinsicWidth(), simple.getIntrinsicHeight());
        simplyImage.setLayoutParams(params);
        simplyImage.setImageResource(R.mipmap.simpleplay);
        // Both images start disabled and are enabled only when the simple animation reaches
        // fraction 1, so they cannot be clicked mid-flight.
        simplyImage.setEnabled(false);
        multyImage.setEnabled(false);
        simplyImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) onButtonClickListener.onClick(1);
                // Choosing an option reports it first, then starts the collapse.
                showCollapse();
            }
        });
        multyImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) onButtonClickListener.onClick(2);
                showCollapse();
            }
        });
        rootView.addView(multyImage);
        rootView.addView(simplyImage);
        // simple rises from bottom-aligned with the main button (mainRect.bottom minus its height)
        // up to simpleTop, linearly over 800 ms.
        simpleAnimate = ValueAnimator.ofInt((int) mainRect.bottom - simple.getIntrinsicHeight(), simpleTop);
        simpleAnimate.setDuration(800);
        simpleAnimate.setInterpolator(new LinearInterpolator());
        simpleAnimate.start();
        simpleAnimate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                int currentY = (Integer) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) simplyImage.getLayoutParams();
                // Slides in from the left: at fraction 0 the left margin is simpleLeft minus
                // margin, e.g. 60 px further left at density 2; at fraction 1 it is simpleLeft.
                params.leftMargin = (int) (simpleLeft - margin * (1 - fraction));
                params.rightMargin = simpleLeft;
                params.topMargin = currentY;
                simplyImage.setAlpha(fraction);
                simplyImage.setLayoutParams(params);
                // A linear animator ends at fraction exactly 1, which is when both images become
                // clickable.
                if (fraction == 1) {
                    simplyImage.setEnabled(true);
                    multyImage.setEnabled(true);
                }
            }
        });
        // Only the simple animation restores isEnd. The multy animation has the same 800 ms
        // duration, so both finish together.
        simpleAnimate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isEnd = true;
            }
        });

        // Same rise as above, from behind the main button up to multyTop.
        ValueAnimator multyAnimate = ValueAnimator.ofInt((int) mainRect.bottom - multy.getIntrinsicHeight(), multyTop);

        multyAnimate.setDuration(800);
        multyAnimate.setInterpolator(new LinearInterpolator());
        multyAnimate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                int currentY = (Integer) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) multyImage.getLayoutParams();
                // Mirrors simple's slide from the right: multyLeft + margin at the start,
                // multyLeft at the end.
                params.leftMargin = (int) (multyLeft + margin - margin * fraction);
                params.rightMargin = multyLeft;
                params.topMargin = currentY;
                multyImage.setAlpha(fraction);
                multyImage.setLayoutParams(params);
            }
        });
        multyAnimate.start();

        //箭头动画
        ImageView arrowImage = new ImageView(getContext());
        arrowImage.setImageResource(R.mipmap.home_arrow);
        ViewGroup.LayoutParams arrowParams = new ViewGroup.LayoutParams(arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        arrowImage.setLayoutParams(arrowParams);
        // The arrow drawable moves from the view's bottom to its top over 500 ms, fading from
        // alpha 255 to 0. Each frame invalidates so onDraw repaints it.
        ValueAnimator viewAnimate = ValueAnimator.ofInt(bottomY, 0);
        viewAnimate.setDuration(500);
        viewAnimate.setInterpolator(new LinearInterpolator());
        viewAnimate.start();
        viewAnimate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                int currentY = (Integer) animation.getAnimatedValue();

                arrow.setAlpha((int) (255 * (1 - fraction)));
                arrow.setBounds(arrowLeft, currentY, arrowRight, currentY + arrow.getIntrinsicHeight());
                BlurImage.this.invalidate();
            }
        });
        viewAnimate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                BlurImage.this.invalidate();
            }
        });
        //背景动画
        ObjectAnimator backAnimate = ObjectAnimator.ofInt(this, "backgroundColor", new int[]{0x00000000, ContextCompat.getColor(getContext(), R.color.half_black)});
        // ArgbEvaluator blends each colour channel; plain int interpolation of packed colours
        // would flash through unrelated colours. The animator sets the view's backgroundColor
        // property, fading from transparent to half_black.
        backAnimate.setEvaluator(new ArgbEvaluator());
        backAnimate.setDuration(800);
        backAnimate.start();
    }


    public void showCollapse() {
        // The root view is captured before the guard so the end listeners below can remove the
        // overlays from it.
        ViewGroup rootView = (ViewGroup) getRootView();
        if (!isShow) return;

        if (onButtonClickListener != null) onButtonClickListener.onCollapse();
        isShow = false;
        isEnd = false;
        // Disabling first stops a second click during the 500 ms collapse.
        simplyImage.setEnabled(false);
        multyImage.setEnabled(false);

        // Reverse path: each image drops from its slot back to bottom-aligned with the main
        // button.
        ValueAnimator simpleAnimate = ValueAnimator.ofInt(simpleTop, (int) mainRect.bottom - simple.getIntrinsicHeight());
        multyAnimate = ValueAnimator.ofInt(multyTop, (int) mainRect.bottom - multy.getIntrinsicHeight());
        simpleAnimate.setDuration(500);
        multyAnimate.setDuration(500);
        simpleAnimate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                int currentY = (Integer) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) simplyImage.getLayoutParams();
                // simple drifts left by margin while fading out; multy below drifts right by the
                // same distance.
                params.leftMargin = (int) (simpleLeft - margin * fraction);
                params.rightMargin = simpleLeft;
                params.topMargin = currentY;
                simplyImage.setAlpha(1 - fraction);
                simplyImage.setLayoutParams(params);
            }
        });
        simpleAnimate.start();
        multyAnimate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                int currentY = (Integer) animation.getAnimatedValue();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) multyImage.getLayoutParams();
                params.leftMargin = (int) (multyLeft + margin * fraction);
                params.rightMargin = multyLeft;
                params.topMargin = currentY;
                multyImage.setAlpha(1 - fraction);
                multyImage.setLayoutParams(params);
            }
        });
        // multy is removed when its own animation ends; it also repaints this view.
        multyAnimate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                BlurImage.this.invalidate();
                rootView.removeView(multyImage);
            }
        });
        // The simple end restores isEnd, which lets onDraw show the main button again and
        // re-enables taps.
        simpleAnimate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isEnd = true;
                rootView.removeView(simplyImage);
            }
        });
        multyAnimate.start();

        ObjectAnimator backAnimate = ObjectAnimator.ofInt(this, "backgroundColor", new int[]{ContextCompat.getColor(getContext(),
                R.color.half_black), 0x00000000});
        backAnimate.setEvaluator(new ArgbEvaluator());
        backAnimate.setDuration(500);
        backAnimate.start();
        backAnimate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
//箭头动画
        ValueAnimator viewAnimate = ValueAnimator.ofInt(bottomY, bottomY - marginBottom - emtpy.getIntrinsicHeight() / 4 * 3);
        // Arrow moves from bottomY up to three quarters of emtpy's height above the button's
        // bottom line. The integer division comes first, e.g. height 50 gives 50/4*3 = 36. The
        // arrow fades in from 0 to 255.
        viewAnimate.setInterpolator(new LinearInterpolator());
        viewAnimate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                int currentY = (Integer) animation.getAnimatedValue();
                arrow.setAlpha((int) (255 * fraction));
                arrow.setBounds(arrowLeft, currentY, arrowRight, currentY + arrow.getIntrinsicHeight());
                BlurImage.this.invalidate();
            }
        });
        viewAnimate.setDuration(500);
        viewAnimate.start();
    }

}
