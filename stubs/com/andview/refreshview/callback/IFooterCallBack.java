// Stands in for XRefreshView's footer callback (com.andview.refreshview, not served here): the
// states a footer view is told about while XRefreshView loads more.
package com.andview.refreshview.callback;

import com.andview.refreshview.XRefreshView;

public interface IFooterCallBack {

    /** Called when load-more is not started by itself (pull-up disabled or not released yet). */
    void callWhenNotAutoLoadMore(XRefreshView xRefreshView);

    void onStateReady();

    void onStateRefreshing();

    void onReleaseToLoadMore();

    void onStateFinish(boolean hidefooter);

    /** Everything is loaded. */
    void onStateComplete();

    void show(boolean show);

    boolean isShowing();

    int getFooterHeight();
}
