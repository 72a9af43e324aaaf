/*
 * Finds picImageView in a SGGameDetailPicHolder's item view; unbind nulls it and throws if it is
 * called a second time.
 */
package com.calveto.app.gameDetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGGameDetailPicAdapter$SGGameDetailPicHolder_ViewBinding implements Unbinder {
  private SGGameDetailPicAdapter.SGGameDetailPicHolder target;

  @UiThread
  public SGGameDetailPicAdapter$SGGameDetailPicHolder_ViewBinding(SGGameDetailPicAdapter.SGGameDetailPicHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the ID is absent or the view is not an ImageView.
    target.picImageView = Utils.findRequiredViewAsType(source, R.id.item_game_detail_pic_iamgeView, "field 'picImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SGGameDetailPicAdapter.SGGameDetailPicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picImageView = null;
  }
}
