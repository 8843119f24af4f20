/*
 * Wires a MessageFragment to its layout by looking up the recycler view and the tv and spaceline
 * spacers under source and storing them on the fragment. unbind nulls those fields once and throws
 * if it runs again.
 */
package com.beltavex.archeryplus.ui.live;

import android.view.View;

import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", Space.class);
        target.spaceline = Utils.findRequiredViewAsType(source, R.id.spaceline, "field 'spaceline'", Space.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's recyclerView is null, which onMessageEvent checks before it
        // scrolls.
        target.recyclerView = null;
        target.tv = null;
        target.spaceline = null;
    }
}
