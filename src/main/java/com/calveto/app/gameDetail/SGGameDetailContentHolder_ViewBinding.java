/*
 * Finds the eight views of SGGameDetailContentHolder in its item view and stores them in the
 * holder's public fields, checking each one's type; unbind clears them all.
 */
package com.calveto.app.gameDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGGameDetailContentHolder_ViewBinding implements Unbinder {
  private SGGameDetailContentHolder target;

  @UiThread
  public SGGameDetailContentHolder_ViewBinding(SGGameDetailContentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field description, when an
    // ID is missing or the view has another type.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.item_game_detail_detail_ImageView, "field 'iconImageView'", ImageView.class);
    target.gameNameTV = Utils.findRequiredViewAsType(source, R.id.item_game_detail_detail_game_name, "field 'gameNameTV'", TextView.class);
    target.subGameNameTV = Utils.findRequiredViewAsType(source, R.id.item_game_detail_detail_sub_game_name, "field 'subGameNameTV'", TextView.class);
    target.downloadTV = Utils.findRequiredViewAsType(source, R.id.item_game_detail_detail_download_TV, "field 'downloadTV'", TextView.class);
    target.detailTV = Utils.findRequiredViewAsType(source, R.id.item_game_detail_detail_textView, "field 'detailTV'", TextView.class);
    // The welfare IDs carry a different prefix from the others but are looked up in the same item
    // view.
    target.welfare1 = Utils.findRequiredViewAsType(source, R.id.item_new_home_game_welfare1, "field 'welfare1'", TextView.class);
    target.welfare2 = Utils.findRequiredViewAsType(source, R.id.item_new_home_game_welfare2, "field 'welfare2'", TextView.class);
    target.welfare3 = Utils.findRequiredViewAsType(source, R.id.item_new_home_game_welfare3, "field 'welfare3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SGGameDetailContentHolder target = this.target;
    // Nulling target before the fields makes a repeat unbind fail here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.gameNameTV = null;
    target.subGameNameTV = null;
    target.downloadTV = null;
    target.detailTV = null;
    target.welfare1 = null;
    target.welfare2 = null;
    target.welfare3 = null;
  }
}
