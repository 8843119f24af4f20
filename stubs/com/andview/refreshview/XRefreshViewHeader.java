// Stands in for XRefreshView's default header (com.andview.refreshview, not served here): a
// plain text line that follows the pull state, used until setCustomHeaderView is called.
package com.andview.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;

public class XRefreshViewHeader extends TextView implements IHeaderCallBack {

    private final int height;

    public XRefreshViewHeader(Context context) {
        super(context);
        height = (int) (50 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setHeight(height);
        onStateNormal();
    }

    @Override
    public void onStateNormal() {
        setText("下拉刷新");
    }

    @Override
    public void onStateReady() {
        setText("松开刷新");
    }

    @Override
    public void onStateRefreshing() {
        setText("正在刷新...");
    }

    @Override
    public void onStateFinish(boolean success) {
        setText(success ? "刷新完成" : "刷新失败");
    }

    @Override
    public void onHeaderMove(double offset, int offsetY, int deltaY) {
    }

    /**
     * Ignored in this stub; XRefreshView's own header shows the last refresh time.
     */
    @Override
    public void setRefreshTime(long lastRefreshTime) {
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public int getHeaderHeight() {
        return height;
    }
}
