/*
 * Finds walfareTv, recyclerView and rebateTv in a SGGameDetailWelfareHolder's item view and stores
 * them in the holder; unbind nulls the three fields.
 */
package com.calveto.app.gameDetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGGameDetailWelfareHolder_ViewBinding implements Unbinder {
  private SGGameDetailWelfareHolder target;

  @UiThread
  public SGGameDetailWelfareHolder_ViewBinding(SGGameDetailWelfareHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the ID is missing or belongs
    // to another view type.
    target.walfareTv = Utils.findRequiredViewAsType(source, R.id.item_game_detail_welfare_content_tv, "field 'walfareTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_game_detail_welfare_iamgeview_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rebateTv = Utils.findRequiredViewAsType(source, R.id.item_game_detail_welfare_rebate_tv, "field 'rebateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SGGameDetailWelfareHolder target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walfareTv = null;
    target.recyclerView = null;
    target.rebateTv = null;
  }
}
