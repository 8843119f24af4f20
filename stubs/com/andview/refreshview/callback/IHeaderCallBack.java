// Stands in for XRefreshView's header callback (com.andview.refreshview, not served here): the
// states a header view is told about while XRefreshView is pulled and refreshing.
package com.andview.refreshview.callback;

public interface IHeaderCallBack {

    /** Pulled less than the header height. */
    void onStateNormal();

    /** Pulled past the header height: releasing starts a refresh. */
    void onStateReady();

    void onStateRefreshing();

    void onStateFinish(boolean success);

    /** offset: pulled distance / header height; offsetY: pulled distance; deltaY: last step. */
    void onHeaderMove(double offset, int offsetY, int deltaY);

    void setRefreshTime(long lastRefreshTime);

    void hide();

    void show();

    int getHeaderHeight();
}
