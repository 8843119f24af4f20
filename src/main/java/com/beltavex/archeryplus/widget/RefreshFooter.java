/*
 * Footer for an XRefreshView list that shows a looping loading animation and collapses or restores
 * its own height on request. Each callback that shows loading reloads R.drawable.loading into the
 * image and starts it. show() toggles the footer height between wrap-content and 0 and records the
 * flag that isShowing reports.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.beltavex.archeryplus.R;

public class RefreshFooter extends LinearLayout implements IFooterCallBack {
  private View mContentView;
  private boolean showing = true;
  private ImageView loadingView;
  private AnimationDrawable refreshingDrawable;

  public RefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // With a non-null root, inflate attaches the layout to this view and returns the root, so
    // mContentView is this footer itself and show() resizes the whole footer.
    mContentView = LayoutInflater.from(context).inflate(R.layout.refresh_header, this);
    loadingView = (ImageView) findViewById(R.id.loading);
    loadingView.setImageResource(R.drawable.loading);
    // The cast needs R.drawable.loading to be an animation list, and the drawable must be read
    // after setImageResource because that call replaces the image's drawable.
    refreshingDrawable = (AnimationDrawable) loadingView.getDrawable();

    refreshingDrawable.start();
  }

  public RefreshFooter(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override public void onStateReady() {
    show(true);
    loadingView.setImageResource(R.drawable.loading);
    refreshingDrawable = (AnimationDrawable) loadingView.getDrawable();

    refreshingDrawable.start();
  }

  @Override public void onStateRefreshing() {
    loadingView.setImageResource(R.drawable.loading);
    refreshingDrawable = (AnimationDrawable) loadingView.getDrawable();

    refreshingDrawable.start();
  }

  @Override public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {

  }

  @Override public void onReleaseToLoadMore() {

  }

  @Override public void onStateFinish(boolean hidefooter) {

  }

  @Override public void onStateComplete() {
    show(true);
  }

  @Override public void show(boolean show) {
    showing = show;
    // LayoutParams here is LinearLayout.LayoutParams, so the parent must have given this view
    // params of that type or the cast fails.
    LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
    lp.height = show ? LayoutParams.WRAP_CONTENT : 0;
    mContentView.setLayoutParams(lp);
  }

  @Override public boolean isShowing() {
    return showing;
  }

  @Override public int getFooterHeight() {
    // Measured height from the last layout pass; after show(false) and a new layout it is 0.
    return getMeasuredHeight();
  }
}
