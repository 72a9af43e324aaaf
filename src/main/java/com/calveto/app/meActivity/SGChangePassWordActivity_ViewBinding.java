/*
 * Wires SGChangePassWordActivity to its layout for ButterKnife. The constructor fills the title,
 * the two labels and the two input fields from the given root. It then attaches debouncing click
 * listeners so the back view calls back and the update view calls updateButtonTouch. Only those
 * two views are stored, because unbind needs them to remove the listeners after it nulls the five
 * activity fields; calling unbind twice throws.
 */
package com.calveto.app.meActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGChangePassWordActivity_ViewBinding implements Unbinder {
  private SGChangePassWordActivity target;

  private View view7f080087;

  private View view7f080089;

  public SGChangePassWordActivity_ViewBinding(SGChangePassWordActivity target) {
    // The decor view of the activity's window is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SGChangePassWordActivity_ViewBinding(final SGChangePassWordActivity target, View source) {
    this.target = target;

    View view;
    // These lookups must succeed before the activity's setUpView runs, since it writes to all five
    // views.
    target.activityTileTV = Utils.findRequiredViewAsType(source, R.id.change_password_update_title, "field 'activityTileTV'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.change_password_update_TV1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.change_password_update_TV2, "field 'textView2'", TextView.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.change_password_update_ET1, "field 'editText1'", EditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.change_password_update_ET2, "field 'editText2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.change_password_update_backButton, "method 'back'");
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_update_updateButton, "method 'updateButtonTouch'");
    view7f080089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateButtonTouch();
      }
    });
  }

  @Override
  public void unbind() {
    SGChangePassWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the exception above.
    this.target = null;

    target.activityTileTV = null;
    target.textView1 = null;
    target.textView2 = null;
    target.editText1 = null;
    target.editText2 = null;

    view7f080087.setOnClickListener(null);
    view7f080087 = null;
    view7f080089.setOnClickListener(null);
    view7f080089 = null;
  }
}
