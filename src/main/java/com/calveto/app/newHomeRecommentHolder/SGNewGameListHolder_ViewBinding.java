/*
 * Binds the eight views of SGNewGameListHolder by id under the row's root view, checking each one
 * for type, and sets them all back to null on unbind. There are no listeners to remove, because
 * the holder sets its click handlers itself in setUpHolder. target is nulled at the start of
 * unbind, so calling unbind twice throws IllegalStateException.
 */
package com.calveto.app.newHomeRecommentHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGNewGameListHolder_ViewBinding implements Unbinder {
  private SGNewGameListHolder target;

  @UiThread
  public SGNewGameListHolder_ViewBinding(SGNewGameListHolder target, View source) {
    this.target = target;

    // The lookups search under source, the view passed to the holder; a missing id fails here,
    // when the holder is built.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.item_new_home_game_imageView, "field 'iconImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_new_home_game_name_textView, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.item_new_home_game_subName_textView, "field 'subtitleTextView'", TextView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.item_new_home_game_download_textView, "field 'downloadBtn'", TextView.class);
    target.introduceTextView = Utils.findRequiredViewAsType(source, R.id.item_new_home_game_introduce, "field 'introduceTextView'", TextView.class);
    target.welfare1 = Utils.findRequiredViewAsType(source, R.id.item_new_home_game_welfare1, "field 'welfare1'", TextView.class);
    target.welfare2 = Utils.findRequiredViewAsType(source, R.id.item_new_home_game_welfare2, "field 'welfare2'", TextView.class);
    target.welfare3 = Utils.findRequiredViewAsType(source, R.id.item_new_home_game_welfare3, "field 'welfare3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SGNewGameListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.downloadBtn = null;
    target.introduceTextView = null;
    target.welfare1 = null;
    target.welfare2 = null;
    target.welfare3 = null;
  }
}
