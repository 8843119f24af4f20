// Replacement for XRefreshView (com.andview.refreshview, not served here), doing the real work in
// plain views: a layout around one content view (RecyclerView, ListView, ScrollView...) with a header
// that is pulled down to refresh and a footer that is pulled up (or reached by scrolling a
// RecyclerView to its end) to load more. The listener is told onRefresh / onLoadMore /
// onHeaderMove; the app ends each with stopRefresh / stopLoadMore.
package com.andview.refreshview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;

public class XRefreshView extends LinearLayout {

    /** The listener the app subclasses; every callback is optional. */
    public static class SimpleXRefreshListener {

        /** @param isPullDown true when the user pulled the header, false when started by code. */
        public void onRefresh(boolean isPullDown) {
        }

        /** @param isSilence true when the footer is not shown while loading. */
        public void onLoadMore(boolean isSilence) {
        }

        /** @param headerMovePercent pulled distance / header height; @param offset pulled distance. */
        public void onHeaderMove(double headerMovePercent, int offset) {
        }
    }

    private static final float DRAG_RATE = 1.8f;
    private static final int BACK_DURATION = 250;

    private View mHeaderView;
    private IHeaderCallBack mHeader;
    private View mFooterView;
    private IFooterCallBack mFooter;
    private View mContent;
    private SimpleXRefreshListener mListener;

    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = false;
    private boolean mAutoRefresh = false;
    private boolean mReleaseToLoadMore = false;
    private boolean mRecyclerViewPullUp = true;
    private boolean mPullUpWhenLoadCompleted = true;
    private boolean mMoveForHorizontal = false;
    private int mPinnedTime = 0;

    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mStartedOnce;
    private boolean mHeaderReady;
    private boolean mFooterReady;
    /** > 0: the header is pulled out by that many pixels; < 0: the footer is. */
    private int mOffsetY;

    private final int mTouchSlop;
    private float mDownX, mDownY, mLastY;
    private boolean mDragging, mDragDown, mHorizontal;
    private ValueAnimator mAnimator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && mRecyclerViewPullUp && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are passed only to LinearLayout. The library's own XRefreshView attributes
     * are not read here, so settings such as auto-refresh must be made in code.
     */
    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        XRefreshViewHeader header = new XRefreshViewHeader(context);
        mHeaderView = header;
        mHeader = header;
        XRefreshViewFooter footer = new XRefreshViewFooter(context);
        mFooterView = footer;
        mFooter = footer;
        addView(mHeaderView, 0);
        addView(mFooterView);
    }

    // ---------------------------------------------------------------- settings

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        if (!enable && mLoadingMore) {
            stopLoadMore();
        }
    }

    /** Refreshes once by itself when the view is first laid out. */
    public void setAutoRefresh(boolean autoRefresh) {
        mAutoRefresh = autoRefresh;
    }

    /** How long the header stays out after stopRefresh before it goes back. */
    public void setPinnedTime(int pinnedTime) {
        mPinnedTime = Math.max(0, pinnedTime);
    }

    /** true: pulling the footer past its height starts loading at once; false: on release. */
    public void enableReleaseToLoadMore(boolean enable) {
        mReleaseToLoadMore = enable;
    }

    /** A RecyclerView content that is scrolled to its end starts loading more by itself. */
    public void enableRecyclerViewPullUp(boolean enable) {
        mRecyclerViewPullUp = enable;
    }

    /** Whether the footer can still be pulled while a load is finishing. */
    public void enablePullUpWhenLoadCompleted(boolean enable) {
        mPullUpWhenLoadCompleted = enable;
    }

    /** true: a mostly sideways drag is left to the content (pagers, banners) instead of pulling. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        mMoveForHorizontal = moveForHorizontal;
    }

    public void setCustomHeaderView(View header) {
        if (!(header instanceof IHeaderCallBack)) {
            throw new IllegalArgumentException("header view must implement IHeaderCallBack");
        }
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        mHeader = (IHeaderCallBack) header;
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        addView(header, 0);
        if (mOffsetY > 0 || mRefreshing) {
            mHeader.show();
        }
    }

    public void setCustomFooterView(View footer) {
        if (!(footer instanceof IFooterCallBack)) {
            throw new IllegalArgumentException("footer view must implement IFooterCallBack");
        }
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footer;
        mFooter = (IFooterCallBack) footer;
        if (footer.getParent() instanceof ViewGroup) {
            ((ViewGroup) footer.getParent()).removeView(footer);
        }
        addView(footer);
    }

    // ---------------------------------------------------------------- refresh / load more

    /** Shows the header and calls onRefresh(false), unless a refresh is already running. */
    public void startRefresh() {
        beginRefresh(false);
    }

    public void stopRefresh() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        // The header is always told the refresh succeeded. The library also offers
        // stopRefresh(boolean) to show a failed refresh, and this stub has no way to ask for that.
        mHeader.onStateFinish(true);
        mHeader.setRefreshTime(System.currentTimeMillis());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mRefreshing && mOffsetY > 0 && !mDragging) {
                    animateTo(0);
                }
            }
        }, mPinnedTime);
    }

    public void stopLoadMore() {
        if (!mLoadingMore) {
            return;
        }
        mLoadingMore = false;
        mFooterReady = false;
        // Always finishes with onStateFinish(true) and never calls the footer's onStateComplete.
        // The library's setLoadComplete, which puts the footer in its all-loaded state, has no
        // counterpart here.
        mFooter.onStateFinish(true);
        if (mOffsetY < 0 && !mDragging) {
            animateTo(0);
        }
    }

    /** Starts loading more as the default footer's click does. */
    public void notifyLoadMore() {
        if (canLoadMore()) {
            startLoadMore();
        }
    }

    private void beginRefresh(boolean pulled) {
        if (mRefreshing) {
            return;
        }
        mStartedOnce = true;
        mRefreshing = true;
        mHeaderReady = false;
        if (mOffsetY <= 0) {
            mHeader.show();
        }
        mHeader.onStateRefreshing();
        animateTo(mHeader.getHeaderHeight());
        if (mListener != null) {
            mListener.onRefresh(pulled);
        }
    }

    private boolean canLoadMore() {
        return mPullLoadEnable && !mLoadingMore && !mRefreshing;
    }

    private void startLoadMore() {
        mLoadingMore = true;
        mFooterReady = false;
        mFooter.show(true);
        mFooter.onStateRefreshing();
        animateTo(-mFooter.getFooterHeight());
        if (mListener != null) {
            // Always passes isSilence as false, and the footer is always shown first. The
            // library's setSilenceLoadMore, which loads without showing the footer and reports
            // onLoadMore(true), has no counterpart in this stub.
            mListener.onLoadMore(false);
        }
    }

    // ---------------------------------------------------------------- layout

    private View content() {
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    mContent = child;
                    if (child instanceof RecyclerView) {
                        ((RecyclerView) child).removeOnScrollListener(mScrollListener);
                        ((RecyclerView) child).addOnScrollListener(mScrollListener);
                    }
                    break;
                }
            }
        }
        return mContent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        View content = content();
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == content) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int hSpec = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : wrap;
                child.measure(childWidthSpec, hSpec);
            }
        }
        int height;
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (mode == MeasureSpec.AT_MOST) {
            height = Math.min(contentHeight, MeasureSpec.getSize(heightMeasureSpec));
        } else {
            height = contentHeight;
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = content();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int h = child.getMeasuredHeight();
            if (child == mHeaderView) {
                child.layout(0, mOffsetY - h, width, mOffsetY);
            } else if (child == mFooterView) {
                child.layout(0, height + mOffsetY, width, height + mOffsetY + h);
            } else if (child == content) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int top = mOffsetY + lp.topMargin;
                child.layout(lp.leftMargin, top, lp.leftMargin + child.getMeasuredWidth(), top + h);
            } else {
                child.layout(0, height, width, height + h);
            }
        }
        if (mAutoRefresh && !mStartedOnce && width > 0) {
            mStartedOnce = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    beginRefresh(false);
                }
            });
        }
    }

    private void setOffset(int offset) {
        int delta = offset - mOffsetY;
        if (delta == 0) {
            return;
        }
        int old = mOffsetY;
        mOffsetY = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
        if (old <= 0 && offset > 0 && !mRefreshing) {
            mHeader.show();
        } else if (old > 0 && offset <= 0) {
            mHeader.hide();
            mHeader.onStateNormal();
        }
        if (offset > 0 || old > 0) {
            int headerHeight = Math.max(1, mHeader.getHeaderHeight());
            double percent = Math.max(0, offset) / (double) headerHeight;
            mHeader.onHeaderMove(percent, Math.max(0, offset), delta);
            if (mListener != null) {
                mListener.onHeaderMove(percent, Math.max(0, offset));
            }
        }
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (getHeight() == 0) {
            // not laid out yet: jump there, the next layout places the children
            int old = mOffsetY;
            mOffsetY = target;
            if (old > 0 && target <= 0) {
                mHeader.hide();
                mHeader.onStateNormal();
            }
            requestLayout();
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffsetY, target);
        mAnimator.setDuration(BACK_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    // ---------------------------------------------------------------- touch

    private boolean contentCanScroll(int direction) {
        View content = content();
        return content != null && content.canScrollVertically(direction);
    }

    private boolean startDrag(float dx, float dy) {
        if (mMoveForHorizontal && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mHorizontal = true;
            return false;
        }
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && (mOffsetY < 0 || (mPullRefreshEnable && !mRefreshing && !mLoadingMore
                && !contentCanScroll(-1)))) {
            mDragDown = mOffsetY >= 0;
            return true;
        }
        if (dy < 0 && (mOffsetY > 0 || (mPullLoadEnable && !mRefreshing && !contentCanScroll(1)
                && (!mLoadingMore || mPullUpWhenLoadCompleted)))) {
            mDragDown = mOffsetY > 0;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                mHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !mHorizontal && startDrag(ev.getX() - mDownX, ev.getY() - mDownY)) {
                    mDragging = true;
                    mLastY = ev.getY();
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (mHorizontal || !startDrag(ev.getX() - mDownX, ev.getY() - mDownY)) {
                        return true;
                    }
                    mDragging = true;
                    mLastY = ev.getY();
                    return true;
                }
                int delta = (int) ((ev.getY() - mLastY) / DRAG_RATE);
                if (delta == 0) {
                    return true;
                }
                mLastY = ev.getY();
                if (mDragDown) {
                    setOffset(Math.max(0, mOffsetY + delta));
                    onHeaderPulled();
                } else {
                    setOffset(Math.min(0, mOffsetY + delta));
                    onFooterPulled();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void onHeaderPulled() {
        if (mRefreshing) {
            return;
        }
        boolean ready = mOffsetY >= mHeader.getHeaderHeight();
        if (ready != mHeaderReady) {
            mHeaderReady = ready;
            if (ready) {
                mHeader.onStateReady();
            } else {
                mHeader.onStateNormal();
            }
        }
    }

    private void onFooterPulled() {
        if (mLoadingMore || mOffsetY >= 0) {
            return;
        }
        if (!mFooter.isShowing()) {
            mFooter.show(true);
        }
        boolean ready = -mOffsetY >= mFooter.getFooterHeight();
        if (ready && mReleaseToLoadMore) {
            startLoadMore();
        } else if (ready != mFooterReady) {
            mFooterReady = ready;
            if (ready) {
                mFooter.onReleaseToLoadMore();
            } else {
                mFooter.onStateReady();
            }
        }
    }

    private void release() {
        if (mDragDown) {
            if (mRefreshing) {
                animateTo(mOffsetY > 0 ? mHeader.getHeaderHeight() : 0);
            } else if (mOffsetY >= mHeader.getHeaderHeight() && mPullRefreshEnable) {
                beginRefresh(true);
            } else {
                mHeaderReady = false;
                animateTo(0);
            }
        } else {
            if (mLoadingMore) {
                animateTo(-mFooter.getFooterHeight());
            } else if (mFooterReady && canLoadMore()) {
                startLoadMore();
            } else {
                if (mOffsetY < 0 && !mReleaseToLoadMore) {
                    mFooter.callWhenNotAutoLoadMore(this);
                }
                mFooterReady = false;
                animateTo(0);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
    }
}
