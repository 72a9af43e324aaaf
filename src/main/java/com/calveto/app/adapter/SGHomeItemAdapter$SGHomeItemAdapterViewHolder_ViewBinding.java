/*
 * Connects the five view fields of the home recommendation row holder to the views with matching
 * ids in its layout, and clears them again on unbind. Each lookup throws, naming the field, if its
 * id is missing under the root view or its view has the wrong type.
 */
package com.calveto.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGHomeItemAdapter$SGHomeItemAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder.
   */
  private SGHomeItemAdapter.SGHomeItemAdapterViewHolder target;

  @UiThread
  public SGHomeItemAdapter$SGHomeItemAdapterViewHolder_ViewBinding(
      SGHomeItemAdapter.SGHomeItemAdapterViewHolder target, View source) {
    this.target = target;

    target.hotNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_home_recommend_hot_number_tv, "field 'hotNumberTextView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_home_recommend_imageView, "field 'imageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_home_recommend_title_tv, "field 'titleTextView'", TextView.class);
    target.userIconImageView = Utils.findRequiredViewAsType(source, R.id.item_home_recommend_user_icon_im, "field 'userIconImageView'", ImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.item_home_recommend_user_name_tv, "field 'userNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SGHomeItemAdapter.SGHomeItemAdapterViewHolder target = this.target;
    // The holder reference is cleared before the fields, so a second unbind finds it null and
    // throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotNumberTextView = null;
    target.imageView = null;
    target.titleTextView = null;
    target.userIconImageView = null;
    target.userNameTextView = null;
  }
}
