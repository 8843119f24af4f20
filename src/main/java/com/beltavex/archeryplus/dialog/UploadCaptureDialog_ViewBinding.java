/*
 * Binds UploadCaptureDialog's preview image, commit button and countdown text by id, and sends
 * taps on commit and start to the dialog's onClick through debouncing listeners. The start view
 * gets only a listener, not a field. unbind clears the three fields and both listeners and throws
 * if called twice.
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

public class UploadCaptureDialog_ViewBinding implements Unbinder {
    private UploadCaptureDialog target;

    private View commitClickTarget;
    private View startClickTarget;

    @UiThread
    public UploadCaptureDialog_ViewBinding(UploadCaptureDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadCaptureDialog_ViewBinding(final UploadCaptureDialog target, View source) {
        this.target = target;

        View view;
        // Found and cast in one step; throws if the id is missing or the view is not an ImageView.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_mypic, "field 'ivPic'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
        target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
        commitClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
        // Only the method is bound for start, so the error text names onClick alone.
        view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
        startClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UploadCaptureDialog target = this.target;
        // The first unbind nulls target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.commit = null;
        target.tvTimes = null;

        // Only views with listeners need detaching; ivPic and tvTimes have none.
        commitClickTarget.setOnClickListener(null);
        commitClickTarget = null;
        startClickTarget.setOnClickListener(null);
        startClickTarget = null;
    }
}
