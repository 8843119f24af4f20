/*
 * Scroll listener for a list inside a SwipeRefreshLayout that enables pull-to-refresh only while
 * the list sits at its very top, then forwards onScroll to an optional wrapped listener.
 */
package com.beltavex.archeryplus.widget;

import android.view.View;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwpipeListViewOnScrollListener implements AbsListView.OnScrollListener {
    private SwipeRefreshLayout mSwipeView;
    private AbsListView.OnScrollListener mOnScrollListener;
    public SwpipeListViewOnScrollListener(SwipeRefreshLayout mSwipeView) {
        this.mSwipeView = mSwipeView;
    }
    public SwpipeListViewOnScrollListener(SwipeRefreshLayout mSwipeView, AbsListView.OnScrollListener mOnScrollListener) {
        this.mSwipeView = mSwipeView;
        this.mOnScrollListener = mOnScrollListener;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View firstChild = view.getChildAt(firstVisibleItem);
        // At the top means first item 0 with its view flush to the list's top edge, or no child
        // yet, as with an empty list. Any other position disables the refresh gesture.
        if (firstVisibleItem == 0 && (firstChild == null || firstChild.getTop() == 0)) {
            mSwipeView.setEnabled(true);
        } else {
            mSwipeView.setEnabled(false);
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
