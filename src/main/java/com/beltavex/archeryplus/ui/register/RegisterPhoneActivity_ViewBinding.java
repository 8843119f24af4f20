/*
 * Binds the phone-registration screen's views into fields of RegisterPhoneActivity and sends
 * clicks on seven of them to the activity's single onClick handler. The constructor finds each
 * view by id under a root view, casts it to the expected widget type and stores it on the target.
 * For each clickable view it also keeps that view in a field here, so that unbind can detach the
 * listener after the activity's own fields have been nulled. unbind may run only once: a second
 * call throws.
 */
package com.beltavex.archeryplus.ui.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

public class RegisterPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here marks the binding as already cleared.
   */
  private RegisterPhoneActivity target;

  /**
   * Each of these click-view fields holds the same instance whose listener was set, so unbind can
   * still reach it after target.back and the others are set to null.
   */
  private View backClickView;
  private View getCodeClickView;
  private View clearPhoneClickView;
  private View seeLayoutClickView;
  private View clearCodeClickView;
  private View clearPsdClickView;
  private View completeClickView;

  @UiThread
  public RegisterPhoneActivity_ViewBinding(RegisterPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPhoneActivity_ViewBinding(final RegisterPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent under source; the
    // description string names the field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops rapid repeat taps; every clickable view forwards to the same
    // target.onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one call and are not kept in this class,
    // since unbind has no listener to remove from them.
    target.defaultPhone = Utils.findRequiredViewAsType(source, R.id.default_phone, "field 'defaultPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_phone, "field 'clearPhone' and method 'onClick'");
    target.clearPhone = Utils.castView(view, R.id.clear_phone, "field 'clearPhone'", LinearLayout.class);
    clearPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_layout, "field 'seeLayout' and method 'onClick'");
    target.seeLayout = Utils.castView(view, R.id.see_layout, "field 'seeLayout'", LinearLayout.class);
    seeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_code, "field 'clearCode' and method 'onClick'");
    target.clearCode = Utils.castView(view, R.id.clear_code, "field 'clearCode'", LinearLayout.class);
    clearCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_psd, "field 'clearPsd' and method 'onClick'");
    target.clearPsd = Utils.castView(view, R.id.clear_psd, "field 'clearPsd'", LinearLayout.class);
    clearPsdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The layout id ck_agree feeds the field agree; if the view under that id is not a CheckBox,
    // the cast fails with this description in the message.
    target.agree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'agree'", CheckBox.class);
    target.seePassword = Utils.findRequiredViewAsType(source, R.id.check_seepassword, "field 'seePassword'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPhoneActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on click-view
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means any later call hits the guard above.
    this.target = null;

    target.back = null;
    target.defaultPhone = null;
    target.etPhone = null;
    target.etCode = null;
    target.getCode = null;
    target.clearPhone = null;
    target.seeLayout = null;
    target.clearCode = null;
    target.clearPsd = null;
    target.etPassword = null;
    target.complete = null;
    target.title = null;
    target.agree = null;
    target.seePassword = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity, so
    // a view that outlives this binding no longer holds it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    clearPhoneClickView.setOnClickListener(null);
    clearPhoneClickView = null;
    seeLayoutClickView.setOnClickListener(null);
    seeLayoutClickView = null;
    clearCodeClickView.setOnClickListener(null);
    clearCodeClickView = null;
    clearPsdClickView.setOnClickListener(null);
    clearPsdClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
  }
}
