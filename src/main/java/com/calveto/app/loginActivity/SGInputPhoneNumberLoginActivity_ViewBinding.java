/*
 * Binds SGInputPhoneNumberLoginActivity to its layout. The constructor looks up the phone number
 * field and four clickable views in a root view, assigns the field, and sends each view's clicks
 * to the matching activity method. Every clickable view is held in a field so unbind can clear its
 * listener. unbind may run only once.
 */
package com.calveto.app.loginActivity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGInputPhoneNumberLoginActivity_ViewBinding implements Unbinder {
  private SGInputPhoneNumberLoginActivity target;

  private View view2131230976;

  private View view2131230973;

  private View view2131230977;

  private View view2131230974;

  public SGInputPhoneNumberLoginActivity_ViewBinding(SGInputPhoneNumberLoginActivity target) {
    // The decor view covers the whole window, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public SGInputPhoneNumberLoginActivity_ViewBinding(final SGInputPhoneNumberLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming phoneNumberET if the layout lacks the id, rather than leaving
    // the field null.
    target.phoneNumberET = Utils.findRequiredViewAsType(source, R.id.input_phoneNumber_et, "field 'phoneNumberET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.input_phoneNumber_nextButton, "method 'nextButtonClick'");
    view2131230976 = view;
    // Debounced, so clicks arriving before the listener re-enables itself are ignored and a quick
    // double tap opens one password screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_phoneNumber_agreement, "method 'agreementClick'");
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_phoneNumber_privacy, "method 'privacyClick'");
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.input_phoneNumber_cancel_button, "method 'cancelButtonClick'");
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SGInputPhoneNumberLoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberET = null;

    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
  }
}
