/*
 * Binds ThumUserFragment.recyclerView to the recycler_view child of source on construction and
 * releases it on unbind.
 */
package com.beltavex.archeryplus.discover.topic.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds ThumUserFragment's view field by id; each lookup is required.
 */
public class ThumUserFragment_ViewBinding implements Unbinder {
  private ThumUserFragment target;

  public ThumUserFragment_ViewBinding(ThumUserFragment target, View source) {
    this.target = target;

    // This class writes the field directly from the same package, so recyclerView in
    // ThumUserFragment must not be private.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThumUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference means the fragment no longer holds the view once unbind has run.
    target.recyclerView = null;
  }
}
