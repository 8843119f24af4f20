/*
 * Connects `LoginActivity`'s view fields to views in a layout through ButterKnife's `Unbinder`.
 * The constructor finds each id under `source` and type-checks the views that go into fields. It
 * also gives 15 views a debounced listener that forwards to the single `onClick` on the target,
 * which must tell them apart by view id. unbind nulls the 14 fields and detaches every listener,
 * and it may run only once.
 */
package com.beltavex.archeryplus.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltavex.archeryplus.R;

/**
 * Binds LoginActivity's view fields by id and routes clicks on clear_phone, clear_password,
 * clear_code, get_code, register, type_verticalcode, type_account, login_psd, login_code, close,
 * wechat, qq, eyes_layout, forget and weibo to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what makes a second unbind throw.
   */
  private LoginActivity target;

  /**
   * Each of these 15 `...View` fields keeps a clickable view only so that unbind can remove its
   * listener.
   */
  private View clearPhoneView;

  private View clearPasswordView;

  private View clearCodeView;

  private View getCodeView;

  private View registerView;

  private View typeVerticalcodeView;

  private View typeAccountView;

  private View loginPsdView;

  private View loginCodeView;

  private View closeView;

  private View wechatView;

  private View qqView;

  private View eyesLayoutView;

  private View forgetView;

  private View weiboView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the lookup root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if `clear_phone` is missing. The description string names the field
    // and method for that message.
    view = Utils.findRequiredView(source, R.id.clear_phone, "field 'clearPhone' and method 'onClick'");
    // castView fails when the view is not a `LinearLayout`, so a layout type change breaks binding
    // at startup.
    target.clearPhone = Utils.castView(view, R.id.clear_phone, "field 'clearPhone'", LinearLayout.class);
    clearPhoneView = view;
    // ButterKnife's `DebouncingOnClickListener` drops a click that arrives before the previous
    // debounced click has been released on the main thread. All listeners here forward to the same
    // `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields are bound for their contents only and get no click listener.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_password, "field 'clearPassword' and method 'onClick'");
    target.clearPassword = Utils.castView(view, R.id.clear_password, "field 'clearPassword'", LinearLayout.class);
    clearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_code, "field 'clearCode' and method 'onClick'");
    target.clearCode = Utils.castView(view, R.id.clear_code, "field 'clearCode'", LinearLayout.class);
    clearCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `eyes` is bound only as a field; its taps are handled through the separate `eyes_layout`
    // binding further down.
    target.eyes = Utils.findRequiredViewAsType(source, R.id.eyes, "field 'eyes'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field names `type_verticalcode` and `type_account` keep underscores, so the binding must
    // use exactly those names on the target.
    view = Utils.findRequiredView(source, R.id.type_verticalcode, "field 'type_verticalcode' and method 'onClick'");
    target.type_verticalcode = Utils.castView(view, R.id.type_verticalcode, "field 'type_verticalcode'", TextView.class);
    typeVerticalcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_account, "field 'type_account' and method 'onClick'");
    target.type_account = Utils.castView(view, R.id.type_account, "field 'type_account'", TextView.class);
    typeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_psd, "field 'loginPsd' and method 'onClick'");
    target.loginPsd = Utils.castView(view, R.id.login_psd, "field 'loginPsd'", TextView.class);
    loginPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_code, "field 'loginCode' and method 'onClick'");
    target.loginCode = Utils.castView(view, R.id.login_code, "field 'loginCode'", TextView.class);
    loginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `viewswitch` must be a `ViewSwitcher` or castView fails.
    target.viewswitch = Utils.findRequiredViewAsType(source, R.id.viewswitch, "field 'viewswitch'", ViewSwitcher.class);
    // From `close` onward the views are bound only for clicks and are stored in no target field.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyes_layout, "method 'onClick'");
    eyesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "method 'onClick'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `weibo` is the last of the 15 click bindings and goes to the same `onClick` as the rest.
    view = Utils.findRequiredView(source, R.id.weibo, "method 'onClick'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is read into a local and `this.target` is cleared before the fields are nulled,
    // so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 14 view fields leaves `LoginActivity` holding no references to the unbound
    // views.
    target.clearPhone = null;
    target.etPhone = null;
    target.clearPassword = null;
    target.etPassword = null;
    target.clearCode = null;
    target.etCode = null;
    target.getCode = null;
    target.eyes = null;
    target.register = null;
    target.type_verticalcode = null;
    target.type_account = null;
    target.loginPsd = null;
    target.loginCode = null;
    target.viewswitch = null;

    // The listeners are removed too, so the views hold no reference back to the target.
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    clearPasswordView.setOnClickListener(null);
    clearPasswordView = null;
    clearCodeView.setOnClickListener(null);
    clearCodeView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    typeVerticalcodeView.setOnClickListener(null);
    typeVerticalcodeView = null;
    typeAccountView.setOnClickListener(null);
    typeAccountView = null;
    loginPsdView.setOnClickListener(null);
    loginPsdView = null;
    loginCodeView.setOnClickListener(null);
    loginCodeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    eyesLayoutView.setOnClickListener(null);
    eyesLayoutView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
  }
}
