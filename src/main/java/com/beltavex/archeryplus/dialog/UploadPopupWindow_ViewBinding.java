/*
 * Attaches debouncing click listeners to four views under source, camera, photo, cancle and rl,
 * each forwarding the tapped view to UploadPopupWindow's onClick. No fields of the popup are
 * assigned, and the only constructor takes the search root explicitly. unbind detaches all four
 * listeners and releases the target, and a second call throws.
 */
package com.beltavex.archeryplus.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class UploadPopupWindow_ViewBinding implements Unbinder {
    private UploadPopupWindow target;

    /**
     * Kept only so unbind can remove their listeners.
     */
    private View cameraClickTarget;
    private View photoClickTarget;
    private View cancleClickTarget;
    private View rlClickTarget;

    @UiThread
    public UploadPopupWindow_ViewBinding(final UploadPopupWindow target, View source) {
        this.target = target;

        View view;
        // Throws if this id is missing under source; the same holds for the other three lookups.
        view = Utils.findRequiredView(source, R.id.camera, "method 'onClick'");
        cameraClickTarget = view;
        // Debouncing suppresses quick repeated taps, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo, "method 'onClick'");
        photoClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancle, "method 'onClick'");
        cancleClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl, "method 'onClick'");
        rlClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UploadPopupWindow target = this.target;
        // target is nulled right away, making this the guard against double unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        cameraClickTarget.setOnClickListener(null);
        cameraClickTarget = null;
        photoClickTarget.setOnClickListener(null);
        photoClickTarget = null;
        cancleClickTarget.setOnClickListener(null);
        cancleClickTarget = null;
        rlClickTarget.setOnClickListener(null);
        rlClickTarget = null;
    }
}
