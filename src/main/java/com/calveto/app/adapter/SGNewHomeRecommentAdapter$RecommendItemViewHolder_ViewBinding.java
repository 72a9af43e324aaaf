/*
 * Looks up the game icon and name views of a recommended-game cell by id and type, stores them in
 * SGNewHomeRecommentAdapter's holder, and nulls them on unbind.
 */
package com.calveto.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGNewHomeRecommentAdapter$RecommendItemViewHolder_ViewBinding implements Unbinder {
  private SGNewHomeRecommentAdapter.RecommendItemViewHolder target;

  public SGNewHomeRecommentAdapter$RecommendItemViewHolder_ViewBinding(
      SGNewHomeRecommentAdapter.RecommendItemViewHolder target, View source) {
    this.target = target;

    target.gameImageView = Utils.findRequiredViewAsType(source, R.id.item_new_home_recommend_game_item_ImageView, "field 'gameImageView'", ImageView.class);
    target.gameNameTextView = Utils.findRequiredViewAsType(source, R.id.item_new_home_recommend_game_item_textView, "field 'gameNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SGNewHomeRecommentAdapter.RecommendItemViewHolder target = this.target;
    // target doubles as the bound flag: once it is cleared, a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameImageView = null;
    target.gameNameTextView = null;
  }
}
