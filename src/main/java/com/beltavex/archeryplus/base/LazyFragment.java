package com.beltavex.archeryplus.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 懒加载 Fragment: lazyLoad() is called when the view is ready (isPrepared) and again whenever
 * the page becomes visible (isVisible); subclasses load once and set hasLoad. isVisible follows
 * the user-visible hint, which stays true for a fragment added straight into a container and is
 * cleared by a pager for its pages not shown.
 */
public abstract class LazyFragment extends BaseFragment {

    protected boolean isVisible;
    protected boolean isPrepared;
    protected boolean hasLoad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        isPrepared = true;
        // The hint can be set before the view exists, so it is read here and the first lazyLoad
        // sees it.
        isVisible = getUserVisibleHint();
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pagers also call this before onCreateView, so lazyLoad can run while isPrepared is still
        // false. Implementations check both flags.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected abstract void lazyLoad();
}
