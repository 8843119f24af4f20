/*
 * Assigns the diamond, person and recyclerView fields of a GiftRecordListWindow from views found
 * by id in its inflated layout. It fails if any of them is missing or of the wrong type. unbind
 * sets those fields back to null and throws IllegalStateException if it is called again.
 */
package com.beltavex.archeryplus.dialog.live;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class GiftRecordListWindow_ViewBinding implements Unbinder {
  private GiftRecordListWindow target;

  public GiftRecordListWindow_ViewBinding(GiftRecordListWindow target, View source) {
    this.target = target;

    target.diamond = Utils.findRequiredViewAsType(source, R.id.diamond, "field 'diamond'", TextView.class);
    target.person = Utils.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled after this binding is marked as released.
    GiftRecordListWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diamond = null;
    target.person = null;
    target.recyclerView = null;
  }
}
