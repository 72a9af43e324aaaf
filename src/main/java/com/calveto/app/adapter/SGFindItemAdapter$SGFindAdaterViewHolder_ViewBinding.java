/*
 * Connects each view field of the find-list row holder to the view with the matching id inside
 * that row's layout, and releases those fields later. The constructor looks up every id under the
 * given root view, checks each view against the field's type, and keeps the holder so unbind can
 * reach it. unbind drops its own reference before nulling the fields, so each binding can be
 * released only once.
 */
package com.calveto.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGFindItemAdapter$SGFindAdaterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as
   * released.
   */
  private SGFindItemAdapter.SGFindAdaterViewHolder target;

  @UiThread
  public SGFindItemAdapter$SGFindAdaterViewHolder_ViewBinding(SGFindItemAdapter.SGFindAdaterViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails with an exception naming the field, taken from the quoted text, when the id
    // is absent from source or its view is not of the requested class. So a layout missing any of
    // these thirteen views cannot produce a half-bound holder.
    target.userIconImageView = Utils.findRequiredViewAsType(source, R.id.item_find_icon, "field 'userIconImageView'", ImageView.class);
    target.userNikeNameTextView = Utils.findRequiredViewAsType(source, R.id.item_find_user_nikeName, "field 'userNikeNameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.iten_find_time_tv, "field 'timeTextView'", TextView.class);
    target.followNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_find_follow_number_tv, "field 'followNumberTextView'", TextView.class);
    target.pinglunNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_find_pinglun_number_tv, "field 'pinglunNumberTextView'", TextView.class);
    target.shouCangImageView = Utils.findRequiredViewAsType(source, R.id.item_find_xin_imageView, "field 'shouCangImageView'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.item_find_content_tv, "field 'contentTextView'", TextView.class);
    target.followTextView = Utils.findRequiredViewAsType(source, R.id.item_find_follow, "field 'followTextView'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.item_find_delete, "field 'deleteButton'", ImageView.class);
    target.imageViewLL = Utils.findRequiredViewAsType(source, R.id.item_find_imageView_ll, "field 'imageViewLL'", LinearLayout.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.item_find_image1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.item_find_image2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.item_find_image3, "field 'imageView3'", ImageView.class);
  }

  @Override
  public void unbind() {
    SGFindItemAdapter.SGFindAdaterViewHolder target = this.target;
    // A second call finds the reference already null and throws rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIconImageView = null;
    target.userNikeNameTextView = null;
    target.timeTextView = null;
    target.followNumberTextView = null;
    target.pinglunNumberTextView = null;
    target.shouCangImageView = null;
    target.contentTextView = null;
    target.followTextView = null;
    target.deleteButton = null;
    target.imageViewLL = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
  }
}
