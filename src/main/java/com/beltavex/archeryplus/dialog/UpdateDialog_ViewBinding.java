/*
 * Connects UpdateDialog's five view fields to views looked up by id and routes each view's clicks
 * to onViewClicked through a debouncing listener. The one-argument constructor searches the dialog
 * window's decor view, so the dialog's content must already be set when it runs. unbind reverses
 * the work once: it clears the dialog's fields and detaches every listener, and a second call
 * throws.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class UpdateDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as released.
     */
    private UpdateDialog target;

    /**
     * Each clickable view is kept here, apart from the dialog's own field, so unbind can still
     * detach its listener after that field is nulled.
     */
    private View bgClickTarget;
    private View closeClickTarget;
    private View versionNameClickTarget;
    private View releaseNoteClickTarget;
    private View updateClickTarget;

    @UiThread
    public UpdateDialog_ViewBinding(UpdateDialog target) {
        // Delegates with the window's decor view as the search root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source; the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.bg, "field 'bg' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so the layout and field types
        // must match.
        target.bg = Utils.castView(view, R.id.bg, "field 'bg'", ImageView.class);
        bgClickTarget = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap on update triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
        target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
        closeClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.version_name, "field 'versionName' and method 'onViewClicked'");
        target.versionName = Utils.castView(view, R.id.version_name, "field 'versionName'", TextView.class);
        versionNameClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.release_note, "field 'releaseNote' and method 'onViewClicked'");
        target.releaseNote = Utils.castView(view, R.id.release_note, "field 'releaseNote'", TextView.class);
        releaseNoteClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
        target.update = Utils.castView(view, R.id.update, "field 'update'", TextView.class);
        updateClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateDialog target = this.target;
        // Guards against double unbinding; target is nulled right after, so a repeated call hits
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the dialog drop its view references once unbound.
        target.bg = null;
        target.close = null;
        target.versionName = null;
        target.releaseNote = null;
        target.update = null;

        // Removing the listeners breaks the path from each view back to the dialog through the
        // anonymous listener that captured it.
        bgClickTarget.setOnClickListener(null);
        bgClickTarget = null;
        closeClickTarget.setOnClickListener(null);
        closeClickTarget = null;
        versionNameClickTarget.setOnClickListener(null);
        versionNameClickTarget = null;
        releaseNoteClickTarget.setOnClickListener(null);
        releaseNoteClickTarget = null;
        updateClickTarget.setOnClickListener(null);
        updateClickTarget = null;
    }
}
