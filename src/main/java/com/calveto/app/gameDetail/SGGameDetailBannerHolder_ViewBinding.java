/*
 * Looks up the banner ImageView in a SGGameDetailBannerHolder's item view and stores it in
 * bannerImageView; unbind clears that field.
 */
package com.calveto.app.gameDetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGGameDetailBannerHolder_ViewBinding implements Unbinder {
  private SGGameDetailBannerHolder target;

  @UiThread
  public SGGameDetailBannerHolder_ViewBinding(SGGameDetailBannerHolder target, View source) {
    this.target = target;

    target.bannerImageView = Utils.findRequiredViewAsType(source, R.id.item_game_detail_banner_imageView, "field 'bannerImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SGGameDetailBannerHolder target = this.target;
    // A second unbind call throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerImageView = null;
  }
}
