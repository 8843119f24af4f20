/*
 * Binds SendPostActivity's view fields to views found under a source view and sends clicks on five
 * views to its onViewClicked, then undoes all of it in unbind. The one-argument constructor uses
 * the activity window's decor view as that source. Each clickable view is kept in its own field so
 * unbind can detach its listener later. The constructor must run before unbind, and unbind can
 * succeed only once.
 */
package com.beltavex.archeryplus.discover.topic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class SendPostActivity_ViewBinding implements Unbinder {
    private SendPostActivity target;

    private View view7f0908bb;
    private View view7f0909e6;
    private View view7f09055e;
    private View view7f09013d;
    private View view7f09014c;

    /**
     * Convenience form for an activity whose content is already set, so all ids can be found under
     * the decor view.
     */
    public SendPostActivity_ViewBinding(SendPostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SendPostActivity_ViewBinding(final SendPostActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source; the description string names the
        // field and method in that error message.
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
        view7f0908bb = view;
        // The debouncing listener ignores a click that arrives before the previous click's posted
        // reset has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one step and need no field of their
        // own.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.topic, "field 'tvTopic' and method 'onViewClicked'");
        target.tvTopic = Utils.castView(view, R.id.topic, "field 'tvTopic'", TextView.class);
        view7f0909e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_photo, "field 'recyclerPhoto'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
        target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
        view7f09055e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.at, "field 'at' and method 'onViewClicked'");
        target.at = Utils.castView(view, R.id.at, "field 'at'", ImageView.class);
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view only gets a click listener and no target field, so unbind only clears its
        // listener.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f09014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendPostActivity target = this.target;
        // target is read and cleared first, so a second unbind call fails here instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.send = null;
        target.etContent = null;
        target.tvTopic = null;
        target.recyclerPhoto = null;
        target.location = null;
        target.at = null;

        // Removing each listener drops the anonymous class's reference to the activity, so a view
        // that outlives the activity does not keep it alive.
        view7f0908bb.setOnClickListener(null);
        view7f0908bb = null;
        view7f0909e6.setOnClickListener(null);
        view7f0909e6 = null;
        view7f09055e.setOnClickListener(null);
        view7f09055e = null;
        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
    }
}
