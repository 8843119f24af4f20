/*
 * Binds NewVideoFragement's root layout, refresh view and view pager fields by view id from the
 * inflated source view, and unbind clears those fields again. Each lookup fails if the id is
 * missing or the view has a different type. Unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.beltavex.archeryplus.ui.aliyun.video;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.aliyun.DirectionalViewPager;
import com.beltavex.archeryplus.widget.SmartRefreshView;

public class NewVideoFragement_ViewBinding implements Unbinder {
  private NewVideoFragement target;

  public NewVideoFragement_ViewBinding(NewVideoFragement target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshView'", SmartRefreshView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", DirectionalViewPager.class);
  }

  @Override
  public void unbind() {
    NewVideoFragement target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.refreshView = null;
    target.viewPager = null;
  }
}
