/*
 * Connects the five header views of an SGUserCenterAdapter header holder to its fields. The
 * constructor looks each view up by id in the given root view and casts it to the field's type;
 * unbind later clears the same fields. Each instance binds once, at construction, and can be
 * unbound only once.
 */
package com.calveto.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGUserCenterAdapter$SGUserCenterHeaderViewHolder_ViewBinding implements Unbinder {
  private SGUserCenterAdapter.SGUserCenterHeaderViewHolder target;

  public SGUserCenterAdapter$SGUserCenterHeaderViewHolder_ViewBinding(
      SGUserCenterAdapter.SGUserCenterHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class. The quoted
    // text names the field in that error.
    target.userIconImageView = Utils.findRequiredViewAsType(source, R.id.item_user_center_user_icon_im, "field 'userIconImageView'", ImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.item_user_center_user_name, "field 'userNameTextView'", TextView.class);
    target.beizanTextView = Utils.findRequiredViewAsType(source, R.id.item_user_center_user_beizanNum, "field 'beizanTextView'", TextView.class);
    target.tieziTextView = Utils.findRequiredViewAsType(source, R.id.item_user_center_user_tieziNum, "field 'tieziTextView'", TextView.class);
    target.guanzhuTextView = Utils.findRequiredViewAsType(source, R.id.item_user_center_user_guanzhuNum, "field 'guanzhuTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SGUserCenterAdapter.SGUserCenterHeaderViewHolder target = this.target;
    // A second unbind finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, which marks this binding as
    // spent.
    this.target = null;

    target.userIconImageView = null;
    target.userNameTextView = null;
    target.beizanTextView = null;
    target.tieziTextView = null;
    target.guanzhuTextView = null;
  }
}
