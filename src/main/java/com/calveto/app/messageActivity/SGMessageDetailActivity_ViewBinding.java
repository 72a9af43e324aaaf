/*
 * Binds SGMessageDetailActivity's title view by id under a root view and clears it again on
 * unbind. The one-argument form roots the lookup at the activity's decor view. After one unbind
 * the target reference is null, so any further unbind throws.
 */
package com.calveto.app.messageActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGMessageDetailActivity_ViewBinding implements Unbinder {
  private SGMessageDetailActivity target;

  @UiThread
  public SGMessageDetailActivity_ViewBinding(SGMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SGMessageDetailActivity_ViewBinding(SGMessageDetailActivity target, View source) {
    this.target = target;

    target.detailTileTextView = Utils.findRequiredViewAsType(source, R.id.activity_message_detail_title, "field 'detailTileTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SGMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailTileTextView = null;
  }
}
