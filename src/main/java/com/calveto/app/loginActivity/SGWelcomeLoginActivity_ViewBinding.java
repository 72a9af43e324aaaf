/*
 * Binds SGWelcomeLoginActivity to its layout. The constructor finds the phone number label and
 * three clickable views in a root view, assigns the label, and forwards each view's clicks to the
 * matching activity method. The clickable views are kept so unbind can remove their listeners and
 * clear every reference. unbind is allowed once only.
 */
package com.calveto.app.loginActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGWelcomeLoginActivity_ViewBinding implements Unbinder {
  private SGWelcomeLoginActivity target;

  private View view2131231565;

  private View view2131231564;

  private View view2131231561;

  public SGWelcomeLoginActivity_ViewBinding(SGWelcomeLoginActivity target) {
    // Uses the whole window as the lookup root, which works only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SGWelcomeLoginActivity_ViewBinding(final SGWelcomeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.userPhoneNumber = Utils.findRequiredViewAsType(source, R.id.welcome_login_user_phoneNumber_TV, "field 'userPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.welcome_login_user_use_otherPhoneNumber_login, "method 'otherPhoneNumberLogin'");
    view2131231565 = view;
    // Debounced listener, so clicks arriving before it re-enables itself are dropped and a quick
    // double tap runs otherPhoneNumberLogin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.otherPhoneNumberLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_login_user_phoneNumber_login_button, "method 'phoneNumberLoginClick'");
    view2131231564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneNumberLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.welcome_login_cancel, "method 'cancelClick'");
    view2131231561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    SGWelcomeLoginActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoneNumber = null;

    view2131231565.setOnClickListener(null);
    view2131231565 = null;
    view2131231564.setOnClickListener(null);
    view2131231564 = null;
    view2131231561.setOnClickListener(null);
    view2131231561 = null;
  }
}
