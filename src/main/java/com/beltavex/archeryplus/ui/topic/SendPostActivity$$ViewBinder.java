/*
 * Binds SendPostActivity's views from its layout. Each required view is looked up by id and cast
 * into its matching field. The send, topic, location, @ and back views also get a debouncing click
 * listener that forwards to onViewClicked. bind must run before the activity touches these fields,
 * and unbind clears each of the six fields that bind sets.
 */
package com.beltavex.archeryplus.ui.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class SendPostActivity$$ViewBinder<T extends com.beltavex.archeryplus.ui.topic.SendPostActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so a layout
        // without this view cannot bind silently.
        view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = finder.castView(view, R.id.send, "field 'send'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.topic, "field 'topic' and method 'onViewClicked'");
        target.topic = finder.castView(view, R.id.topic, "field 'topic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_photo, "field 'recyclerPhoto'");
        target.recyclerPhoto = finder.castView(view, R.id.recycler_photo, "field 'recyclerPhoto'");
        view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
        target.location = finder.castView(view, R.id.location, "field 'location'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.at, "field 'at' and method 'onViewClicked'");
        target.at = finder.castView(view, R.id.at, "field 'at'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view gets only a click listener and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Listeners set in bind stay on the views; only the activity's field references are dropped
     * here.
     */
    @Override
    public void unbind(T target) {
        target.send = null;
        target.etContent = null;
        target.topic = null;
        target.recyclerPhoto = null;
        target.location = null;
        target.at = null;
    }
}
