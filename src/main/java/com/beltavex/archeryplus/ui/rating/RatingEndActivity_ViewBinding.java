/*
 * Binds the result screen's views by ID onto the activity's fields and routes clicks on back,
 * share and web share to onViewClicked. It keeps those three clickable views so unbind can detach
 * their listeners after clearing every field.
 */
package com.beltavex.archeryplus.ui.rating;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.widget.CircleImageView;

public class RatingEndActivity_ViewBinding implements Unbinder {
    private RatingEndActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their click listeners.
     */
    private View view2131296588;

    private View view2131298506;

    private View view2131299188;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    public RatingEndActivity_ViewBinding(RatingEndActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RatingEndActivity_ViewBinding(final RatingEndActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views use findRequiredView and castView separately, because the raw view is
        // also needed to attach the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view2131296588 = view;
        // The debouncing listener forwards each click to onViewClicked, which tells the three
        // buttons apart by view ID; a click that arrives right after another is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rest are plain required lookups; a layout missing any of these IDs throws here, with
        // the field name in the message.
        target.season = Utils.findRequiredViewAsType(source, R.id.season, "field 'season'", TextView.class);
        target.endDown = Utils.findRequiredViewAsType(source, R.id.end_down, "field 'endDown'", ImageView.class);
        target.best = Utils.findRequiredViewAsType(source, R.id.best, "field 'best'", ImageView.class);
        target.medal = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medal'", ImageView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
        target.rank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'rank'", TextView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.ratio = Utils.findRequiredViewAsType(source, R.id.ratio, "field 'ratio'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
        target.ratioLayout = Utils.findRequiredViewAsType(source, R.id.ratio_layout, "field 'ratioLayout'", LinearLayout.class);
        target.rankLayout = Utils.findRequiredViewAsType(source, R.id.rank_layout, "field 'rankLayout'", LinearLayout.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        target.bow = Utils.findRequiredViewAsType(source, R.id.bow, "field 'bow'", TextView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", TextView.class);
        view2131298506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.web_share, "field 'webShare' and method 'onViewClicked'");
        target.webShare = Utils.castView(view, R.id.web_share, "field 'webShare'", ImageView.class);
        view2131299188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RatingEndActivity target = this.target;
        // target is nulled first, so a second unbind call throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.season = null;
        target.endDown = null;
        target.best = null;
        target.medal = null;
        target.topBar = null;
        target.content = null;
        target.rank = null;
        target.headLayout = null;
        target.userName = null;
        target.ratio = null;
        target.head = null;
        target.ratioLayout = null;
        target.rankLayout = null;
        target.distance = null;
        target.sex = null;
        target.bow = null;
        target.infoLayout = null;
        target.score = null;
        target.scoreLayout = null;
        target.share = null;
        target.webShare = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity, after the bindings are cleared.
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
        view2131298506.setOnClickListener(null);
        view2131298506 = null;
        view2131299188.setOnClickListener(null);
        view2131299188 = null;
    }
}
