// Part of the SwipeRecyclerView replacement (com.yanzhenjie.recyclerview.swipe; the served 1.1.4 is
// built on the support-library RecyclerView, which this androidx build does not have), covering the
// 1.1 API and the 1.0 pieces the older screens use.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** 1.0 API: the app makes the row's content view, then its view holder around it. */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
