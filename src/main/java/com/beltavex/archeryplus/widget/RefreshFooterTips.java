/*
 * Footer driven by XRefreshView's load-more callbacks: each state callback rewrites the prompt of
 * the single TextView, and show() hides or shows that text while keeping the flag that isShowing
 * returns.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Load-more footer that shows the state as a line of text.
 */
public class RefreshFooterTips extends LinearLayout implements IFooterCallBack {

    private TextView tips;
    /**
     * Starts true to match the text, which is visible once created.
     */
    private boolean showing = true;

    public RefreshFooterTips(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        tips = new TextView(context);
        tips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tips.setTextColor(ContextCompat.getColor(context, R.color.black_3));
        int padding = ScreenInfo.dip2px(context, 12);
        tips.setPadding(0, padding, 0, padding);
        addView(tips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Full-width layout params together with centre gravity keep the prompt centred across the
        // list.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tips.setText("上拉加载更多");
    }

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {
        tips.setText("上拉加载更多");
    }

    @Override
    public void onStateReady() {
        show(true);
        tips.setText("上拉加载更多");
    }

    @Override
    public void onStateRefreshing() {
        show(true);
        tips.setText("正在加载...");
    }

    @Override
    public void onReleaseToLoadMore() {
        tips.setText("松开加载更多");
    }

    @Override
    public void onStateFinish(boolean hidefooter) {
        // The hidefooter flag is not read here; the text simply goes back to the pull prompt.
        tips.setText("上拉加载更多");
    }

    @Override
    public void onStateComplete() {
        show(true);
        tips.setText("没有更多了");
    }

    @Override
    public void show(boolean show) {
        // Only the text view is hidden; the layout itself stays visible, but with its only child
        // gone it holds no content.
        showing = show;
        tips.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public int getFooterHeight() {
        // The measured height is 0 until the footer has been measured once.
        return getMeasuredHeight();
    }
}
