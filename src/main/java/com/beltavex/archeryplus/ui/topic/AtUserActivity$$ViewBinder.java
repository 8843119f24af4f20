/*
 * Binds the six views of an AtUserActivity layout to its fields by id and nulls them again on
 * unbind; unlike the topic binder it attaches no click listeners.
 */
package com.beltavex.archeryplus.ui.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;

public class AtUserActivity$$ViewBinder<T extends AtUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    // Field names differ from ids here: et_search fills editText and recyalerview fills
    // recyclerView, so renaming either side means editing this mapping.
    view = finder.findRequiredView(source, R.id.et_search, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_search, "field 'editText'");
    view = finder.findRequiredView(source, R.id.recyalerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyalerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.complete, "field 'complete'");
    target.complete = finder.castView(view, R.id.complete, "field 'complete'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the activity release its views after teardown.
    target.title = null;
    target.root = null;
    target.editText = null;
    target.recyclerView = null;
    target.complete = null;
    target.cancel = null;
  }
}
