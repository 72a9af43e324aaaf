/*
 * Connects SGInputPassWordActivity to its layout. The constructor looks up the password field and
 * three buttons in a root view, assigns the field, and routes each button's clicks to the matching
 * activity method. The buttons are kept in fields so unbind can detach their listeners and drop
 * every reference. unbind works once and throws if called again.
 */
package com.calveto.app.loginActivity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGInputPassWordActivity_ViewBinding implements Unbinder {
  private SGInputPassWordActivity target;

  private View view2131230970;

  private View view2131230969;

  private View view2131362079;

  public SGInputPassWordActivity_ViewBinding(SGInputPassWordActivity target) {
    // Uses the window's decor view as root, so the content view must already be set or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public SGInputPassWordActivity_ViewBinding(final SGInputPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the root, and the quoted text names the field in the
    // message.
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.input_password_et, "field 'passwordET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_password_commit_button, "method 'commitButtonClick'");
    view2131230970 = view;
    // Ignores clicks that arrive before its posted re-enable runs, so a quick double tap triggers
    // one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_password_cancel_button, "method 'cancelButtonClick'");
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_password_forget, "method 'forgetPasswordClick'");
    view2131362079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPasswordClick();
      }
    });
  }

  @Override
  public void unbind() {
    SGInputPassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordET = null;

    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131362079.setOnClickListener(null);
    view2131362079 = null;
  }
}
