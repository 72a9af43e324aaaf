/*
 * Binds the four child views of a followed-user row into SGMyFollowAdapter's holder by id and
 * type, and clears them on unbind. No click handling is wired here, since the adapter sets the
 * button listener while binding each row.
 */
package com.calveto.app.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGMyFollowAdapter$SGMyFollowViewHolder_ViewBinding implements Unbinder {
  private SGMyFollowAdapter.SGMyFollowViewHolder target;

  public SGMyFollowAdapter$SGMyFollowViewHolder_ViewBinding(
      SGMyFollowAdapter.SGMyFollowViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class, naming the field in the message.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.item_my_follow_icon_im, "field 'iconImageView'", ImageView.class);
    target.nickNameTV = Utils.findRequiredViewAsType(source, R.id.item_my_follow_name_tv, "field 'nickNameTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.item_my_follow_content_tv, "field 'contentTV'", TextView.class);
    target.followButton = Utils.findRequiredViewAsType(source, R.id.item_my_follow_button, "field 'followButton'", Button.class);
  }

  @Override
  public void unbind() {
    SGMyFollowAdapter.SGMyFollowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.nickNameTV = null;
    target.contentTV = null;
    target.followButton = null;
  }
}
