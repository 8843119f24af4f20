/*
 * Stacks a RecyclerView and a dot row in a FrameLayout. The adapter is registered with an observer
 * so data changes rebuild the dots and restart the timer. A main-thread Handler runs playTask
 * every INTERVAL while attached, scrolling to currentIndex + 1; the scroll listener, not playTask,
 * updates currentIndex once scrolling settles, recolours the dots and notifies the listener.
 * restartPlay is the one place that cancels and reposts the timer, called from setAdapter,
 * setAutoPlaying, data changes and attach, while detach only cancels.
 */
package com.beltavex.archeryplus.discover.gym.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Banner made of a horizontal RecyclerView that snaps one page at a time, with an optional row of
 * dots and optional auto play (next page every 3 s, back to the first after the last). The
 * listener hears each new page.
 */
public class BannerLayout extends FrameLayout {

    /**
     * Delay in milliseconds between automatic page turns, and also the first delay after any
     * restart.
     */
    private static final long INTERVAL = 3000;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LinearLayout indicator;
    private RecyclerView.Adapter adapter;
    private OnItemChangeListener onItemChangeListener;
    private boolean autoPlaying = true;
    private boolean showIndicator = true;
    /**
     * Position last seen at rest; playTask steps from it and updateIndicator highlights it.
     */
    private int currentIndex;
    /**
     * Bound to the main looper so playTask and its scrolls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting ends the loop; it starts again only through restartPlay.
            if (adapter == null || adapter.getItemCount() < 2 || !autoPlaying) {
                return;
            }
            // With 4 items and currentIndex 3, next is (3 + 1) % 4 = 0, a smooth scroll back
            // across every page to the first.
            int next = (currentIndex + 1) % adapter.getItemCount();
            recyclerView.smoothScrollToPosition(next);
            // Reposts even if the scroll has not settled, so the next tick reads whatever
            // currentIndex the scroll listener has set by then.
            handler.postDelayed(this, INTERVAL);
        }
    };

    /**
     * Whole-data changes, inserts and removals rebuild the dots; each also resets the timer, so a
     * page is not turned right after new data arrives.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            buildIndicator();
            restartPlay();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            buildIndicator();
            restartPlay();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            buildIndicator();
            restartPlay();
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Snapping makes each fling or drag settle on one page, so at rest a completely visible
        // item normally exists.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = ScreenInfo.dip2px(context, 8);
        addView(indicator, lp);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // Falls back to the first partly visible item when no item is fully visible, e.g.
                // when pages are wider than the banner.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (position == RecyclerView.NO_POSITION) {
                    position = layoutManager.findFirstVisibleItemPosition();
                }
                // Only a real change is reported, so a scroll that lands on the same page neither
                // recolours the dots nor calls the listener.
                if (position != RecyclerView.NO_POSITION && position != currentIndex) {
                    currentIndex = position;
                    updateIndicator();
                    if (onItemChangeListener != null) {
                        onItemChangeListener.onItemChange(position);
                    }
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter's observer is removed first; otherwise its changes would still rebuild
        // this banner's dots.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        // Reset before the new adapter shows, so the dots and the next auto step start from page
        // 0.
        currentIndex = 0;
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        buildIndicator();
        restartPlay();
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        restartPlay();
    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        indicator.setVisibility(showIndicator ? VISIBLE : GONE);
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void restartPlay() {
        // Removing first keeps at most one pending playTask, so repeated restarts never speed up
        // the turns.
        handler.removeCallbacks(playTask);
        // While detached nothing is posted; onAttachedToWindow calls this again.
        if (autoPlaying && isAttachedToWindow()) {
            handler.postDelayed(playTask, INTERVAL);
        }
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Zero or one item shows no dots, matching playTask, which does not scroll below two
        // items.
        if (count < 2) {
            return;
        }
        // Each dot is 6 dp square with 3 dp on each side, e.g. at density 2 a 12 px dot with 6 px
        // margins, a 24 px step per dot.
        int size = ScreenInfo.dip2px(getContext(), 6);
        int gap = ScreenInfo.dip2px(getContext(), 3);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = gap;
            lp.rightMargin = gap;
            indicator.addView(dot, lp);
        }
        updateIndicator();
        indicator.setVisibility(showIndicator ? VISIBLE : GONE);
    }

    private void updateIndicator() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white; the others use the same white with alpha 0x88 out
            // of 0xFF, about 53% opaque.
            drawable.setColor(i == currentIndex ? Color.WHITE : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(drawable);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending turn so the handler no longer holds playTask, and through it this
        // view, after detachment.
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    public interface OnItemChangeListener {
        void onItemChange(int position);
    }
}
