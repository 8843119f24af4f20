/*
 * Connects the views in StartLiveActivity's layout to the activity's package-visible fields and
 * sends click and focus events back to the activity. It follows ButterKnife's ViewBinder contract:
 * bind is called with a Finder and a source (the activity or a root view), and unbind later drops
 * the field references. Each lookup goes through findRequiredView, so an id missing from the
 * layout fails at bind time instead of leaving a null field. Four ids are sent to target.onclick,
 * and focus changes on et_title go to target.onFocusChange.
 */
package com.beltavex.archeryplus.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

/**
 * The bound T extends StartLiveActivity, so the binder also serves subclasses, and target is typed
 * to reach the activity's fields and handler methods directly.
 */
public class StartLiveActivity$$ViewBinder<T extends StartLiveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each field must be cast and assigned before the
        // next findRequiredView call overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.contaniner, "field 'container'");
        // castView checks the view type against the field, and the quoted description names the
        // field in the error it raises when the lookup or cast fails.
        target.container = (LinearLayout) finder.castView(view, R.id.contaniner, "field 'container'");
        view = finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout'");
        target.shareLayout = (LinearLayout) finder.castView(view, R.id.share_layout, "field 'shareLayout'");
        view = finder.findRequiredView(source, R.id.share_microblog, "field 'share_microblog'");
        target.share_microblog = (TextView) finder.castView(view, R.id.share_microblog, "field 'share_microblog'");
        view = finder.findRequiredView(source, R.id.share_wechat, "field 'share_wechat'");
        target.share_wechat = (TextView) finder.castView(view, R.id.share_wechat, "field 'share_wechat'");
        view = finder.findRequiredView(source, R.id.share_friendcircle, "field 'share_friendcircle'");
        target.share_friendcircle = (TextView) finder.castView(view, R.id.share_friendcircle, "field 'share_friendcircle'");
        view = finder.findRequiredView(source, R.id.share_qq, "field 'share_qq'");
        target.share_qq = (TextView) finder.castView(view, R.id.share_qq, "field 'share_qq'");
        view = finder.findRequiredView(source, R.id.share_qqspace, "field 'share_qqspace'");
        target.share_qqspace = (TextView) finder.castView(view, R.id.share_qqspace, "field 'share_qqspace'");
        view = finder.findRequiredView(source, R.id.share_link, "field 'share_link'");
        target.share_link = (TextView) finder.castView(view, R.id.share_link, "field 'share_link'");
        // The description names both the field and the method because this view is needed for
        // both.
        view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'onFocusChange'");
        target.etTitle = (EditText) finder.castView(view, R.id.et_title, "field 'etTitle'");
        // The focus listener is attached without debouncing, so every focus gain and loss reaches
        // the activity.
        view.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View p0, boolean hasFocus) {

                        target.onFocusChange(p0, hasFocus);
                    }
                });
        view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onclick'");
        target.close = (ImageView) finder.castView(view, R.id.close, "field 'close'");
        // DebouncingOnClickListener drops further clicks until its reset is posted to the main
        // thread, so a fast double tap calls target.onclick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.location, "field 'location'");
        target.location = (TextView) finder.castView(view, R.id.location, "field 'location'");
        view = finder.findRequiredView(source, R.id.change_camera, "field 'changecamera' and method 'onclick'");
        target.changecamera = (ImageView) finder.castView(view, R.id.change_camera, "field 'changecamera'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onclick(p0);
            }
        });
        // bottom_layout and start_live are bound only for clicks and have no fields, which is why
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.bottom_layout, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.start_live, "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Unbind nulls every field that bind assigned. It does not remove the listeners, which
        // stay on the views.
        target.container = null;
        target.shareLayout = null;
        target.share_microblog = null;
        target.share_wechat = null;
        target.share_friendcircle = null;
        target.share_qq = null;
        target.share_qqspace = null;
        target.share_link = null;
        target.etTitle = null;
        target.close = null;
        target.location = null;
        target.changecamera = null;
    }
}
