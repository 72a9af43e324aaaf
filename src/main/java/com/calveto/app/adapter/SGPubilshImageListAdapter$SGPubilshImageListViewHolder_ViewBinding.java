/*
 * Finds the picked-image view and the delete icon of a publish-image cell, stores them in
 * SGPubilshImageListAdapter's holder, and clears both on unbind; unbinding twice throws.
 */
package com.calveto.app.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGPubilshImageListAdapter$SGPubilshImageListViewHolder_ViewBinding implements Unbinder {
  private SGPubilshImageListAdapter.SGPubilshImageListViewHolder target;

  public SGPubilshImageListAdapter$SGPubilshImageListViewHolder_ViewBinding(
      SGPubilshImageListAdapter.SGPubilshImageListViewHolder target, View source) {
    this.target = target;

    // Throws during holder construction if the cell layout lacks either id or holds a different
    // view type there.
    target.pubilshImageView = Utils.findRequiredViewAsType(source, R.id.item_me_pubilsh_im, "field 'pubilshImageView'", ImageView.class);
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.item_me_delete_im, "field 'deleteImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SGPubilshImageListAdapter.SGPubilshImageListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pubilshImageView = null;
    target.deleteImageView = null;
  }
}
