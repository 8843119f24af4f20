/*
 * Wires a BattleCenterActivity to its layout: bind finds each required view in the source by
 * resource ID, casts it to the field's type and stores it on the target, then attaches click
 * listeners that all route to the activity's single onClick method. unbind later clears those
 * stored view fields, so bind must run before the activity uses the fields, and unbind only after
 * it stops.
 */
package com.beltavex.archeryplus.ui.multy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;

/**
 * The type parameter lets one binder serve BattleCenterActivity or any subclass, since every
 * assignment only touches fields declared on BattleCenterActivity.
 */
public class BattleCenterActivity$$ViewBinder<T extends BattleCenterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted strings name the field or method a view serves and appear in the error
     * ButterKnife raises when a view is missing or of the wrong type, so a bad layout fails here
     * instead of leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view_room, "field 'recyclerViewRoom'");
        target.recyclerViewRoom = (RecyclerView) finder.castView(view, R.id.recycler_view_room, "field 'recyclerViewRoom'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.bow_layout, "field 'bowLayout'");
        target.bowLayout = (LinearLayout) finder.castView(view, R.id.bow_layout, "field 'bowLayout'");
        view = finder.findRequiredView(source, R.id.mode_layout, "field 'modeLayout'");
        target.modeLayout = (LinearLayout) finder.castView(view, R.id.mode_layout, "field 'modeLayout'");
        // Views whose description also names 'onClick' get both a field and a listener, while back
        // and question below get only a listener.
        view = finder.findRequiredView(source, R.id.game_bow, "field 'gameBow' and method 'onClick'");
        target.gameBow = (TextView) finder.castView(view, R.id.game_bow, "field 'gameBow'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // Every listener forwards to the same onClick, so the activity must tell the views
            // apart by the view passed in; the debouncing base class drops repeat clicks that
            // arrive right after one is handled.
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.game_mode, "field 'gameMode' and method 'onClick'");
        target.gameMode = (TextView) finder.castView(view, R.id.game_mode, "field 'gameMode'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.create_room, "field 'createRoom' and method 'onClick'");
        target.createRoom = (ImageView) finder.castView(view, R.id.create_room, "field 'createRoom'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = (XRefreshView) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.start_live, "field 'startLive' and method 'onClick'");
        target.startLive = (ImageView) finder.castView(view, R.id.start_live, "field 'startLive'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No field is kept for back, so unbind has nothing of it to clear.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.question, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls the nine fields set in bind so the activity stops holding its views; the click
     * listeners attached in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.recyclerViewRoom = null;
        target.title = null;
        target.bowLayout = null;
        target.modeLayout = null;
        target.gameBow = null;
        target.gameMode = null;
        target.createRoom = null;
        target.refreshLayout = null;
        target.startLive = null;
    }
}
