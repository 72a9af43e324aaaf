/*
 * Connects SGAboutActivity's ButterKnife-annotated members to its layout. The constructor finds
 * the version label and the three tappable views in the given root and stores the views. It
 * attaches debouncing click listeners that call back, agreementClick and privacyClick. unbind
 * reverses this once: it nulls the label, removes each listener and drops the stored views, and a
 * second call throws.
 */
package com.calveto.app.meActivity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGAboutActivity_ViewBinding implements Unbinder {
  private SGAboutActivity target;

  /**
   * These view fields are kept only so unbind can detach the listeners it attached.
   */
  private View view7f080047;

  private View view7f080046;

  private View view7f080048;

  public SGAboutActivity_ViewBinding(SGAboutActivity target) {
    // With only an activity given, the window's decor view is the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public SGAboutActivity_ViewBinding(final SGAboutActivity target, View source) {
    this.target = target;

    View view;
    target.versionTextView = Utils.findRequiredViewAsType(source, R.id.activity_about_version_tv, "field 'versionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_about_back_button, "method 'back'");
    view7f080047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_about_agreement, "method 'agreementClick'");
    view7f080046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_about_privacy, "method 'privacyClick'");
    view7f080048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyClick();
      }
    });
  }

  @Override
  public void unbind() {
    SGAboutActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTextView = null;

    view7f080047.setOnClickListener(null);
    view7f080047 = null;
    view7f080046.setOnClickListener(null);
    view7f080046 = null;
    view7f080048.setOnClickListener(null);
    view7f080048 = null;
  }
}
