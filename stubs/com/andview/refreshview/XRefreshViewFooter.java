// Stands in for XRefreshView's default footer (com.andview.refreshview, not served here): a
// plain text line that follows the load-more state, used until setCustomFooterView is called.
package com.andview.refreshview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.callback.IFooterCallBack;

public class XRefreshViewFooter extends TextView implements IFooterCallBack {

    private final int height;
    private boolean showing = true;

    /**
     * Only a 50dp text line with no progress indicator. The library's footer inflates a layout
     * that also shows a progress bar while loading.
     */
    public XRefreshViewFooter(Context context) {
        super(context);
        height = (int) (50 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setHeight(height);
        setText("上拉加载更多");
    }

    @Override
    public void callWhenNotAutoLoadMore(final XRefreshView xRefreshView) {
        setText("点击加载更多");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                xRefreshView.notifyLoadMore();
            }
        });
    }

    @Override
    public void onStateReady() {
        setText("上拉加载更多");
    }

    @Override
    public void onStateRefreshing() {
        setText("正在加载...");
    }

    @Override
    public void onReleaseToLoadMore() {
        setText("松开加载更多");
    }

    @Override
    public void onStateFinish(boolean hidefooter) {
        setText("上拉加载更多");
    }

    @Override
    public void onStateComplete() {
        setText("没有更多了");
    }

    @Override
    public void show(boolean show) {
        showing = show;
        setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public int getFooterHeight() {
        return height;
    }
}
