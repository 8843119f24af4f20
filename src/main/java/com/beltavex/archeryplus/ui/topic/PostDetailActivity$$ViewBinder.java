/*
 * Connects PostDetailActivity to its layout. bind looks up nineteen views by id and stores them in
 * the activity's fields. It attaches click listeners to eleven views: eight of the stored fields,
 * plus back, more and at, which are looked up only for clicking. Every listener calls the same
 * onViewClicked with the clicked view, so the activity must tell the sources apart by view id.
 * unbind nulls the nineteen fields; it leaves the listeners attached and has no field to clear for
 * back, more and at.
 */
package com.beltavex.archeryplus.ui.topic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.beltavex.archeryplus.R;

public class PostDetailActivity$$ViewBinder<T extends com.beltavex.archeryplus.ui.topic.PostDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * All lookups are required and run in the order below, so a layout missing one of these ids
     * makes bind throw there, leaving every later field unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description text is only used in the finder's error message when the lookup or the
        // cast fails.
        view = finder.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
        target.head = finder.castView(view, R.id.head, "field 'head'");
        // The local view variable is reused for every lookup, so each listener has to be attached
        // right after its own lookup, before the next one reassigns view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed straight through, which is how a single onViewClicked
                // serves all eleven sources.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.username, "field 'username'");
        target.username = finder.castView(view, R.id.username, "field 'username'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.focus, "field 'focus' and method 'onViewClicked'");
        target.focus = finder.castView(view, R.id.focus, "field 'focus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
        target.tag = finder.castView(view, R.id.tag, "field 'tag'");
        view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = finder.castView(view, R.id.share, "field 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.thumb_img, "field 'thumbImg' and method 'onViewClicked'");
        target.thumbImg = finder.castView(view, R.id.thumb_img, "field 'thumbImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
        target.comment = finder.castView(view, R.id.comment, "field 'comment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.thumb, "field 'thumb' and method 'onViewClicked'");
        target.thumb = finder.castView(view, R.id.thumb, "field 'thumb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
        target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
        view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = finder.castView(view, R.id.send, "field 'send'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ninegridlayout, "field 'ninegridlayout'");
        target.ninegridlayout = finder.castView(view, R.id.ninegridlayout, "field 'ninegridlayout'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.deletepost, "field 'deletepost' and method 'onViewClicked'");
        target.deletepost = finder.castView(view, R.id.deletepost, "field 'deletepost'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The resource id is spelled nestdcrollview while the field is nestedScrollView; binding
        // goes by the id, so the id must stay as the layout spells it.
        view = finder.findRequiredView(source, R.id.nestdcrollview, "field 'nestedScrollView'");
        target.nestedScrollView = finder.castView(view, R.id.nestdcrollview, "field 'nestedScrollView'");
        // The singleimg view is stored as imageView1; field names here do not always follow the
        // ids.
        view = finder.findRequiredView(source, R.id.singleimg, "field 'imageView1'");
        target.imageView1 = finder.castView(view, R.id.singleimg, "field 'imageView1'");
        view = finder.findRequiredView(source, R.id.ll1, "field 'll1'");
        target.ll1 = finder.castView(view, R.id.ll1, "field 'll1'");
        // back is found only to attach a listener, so its description names just the method and no
        // field holds it; more and at below follow the same pattern.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.more, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.at, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * The fields are nulled in the same order bind assigned them; click listeners on the views are
     * not removed.
     */
    @Override
    public void unbind(T target) {
        target.head = null;
        target.username = null;
        target.time = null;
        target.focus = null;
        target.content = null;
        target.tag = null;
        target.share = null;
        target.thumbImg = null;
        target.comment = null;
        target.thumb = null;
        target.recyclerView = null;
        target.etComment = null;
        target.send = null;
        target.ninegridlayout = null;
        target.address = null;
        target.deletepost = null;
        target.nestedScrollView = null;
        target.imageView1 = null;
        target.ll1 = null;
    }
}
