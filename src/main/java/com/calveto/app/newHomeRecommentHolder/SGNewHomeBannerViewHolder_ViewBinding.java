/*
 * Binds the banner view of SGNewHomeBannerViewHolder and sends clicks on the search view, through
 * a debouncing listener, to searchllClick. The search view is kept in view7f08014a so that unbind
 * can remove its listener before clearing the reference. target is nulled first, so a second
 * unbind throws.
 */
package com.calveto.app.newHomeRecommentHolder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;
import com.youth.banner.Banner;

public class SGNewHomeBannerViewHolder_ViewBinding implements Unbinder {
  private SGNewHomeBannerViewHolder target;

  private View view7f08014a;

  @UiThread
  public SGNewHomeBannerViewHolder_ViewBinding(final SGNewHomeBannerViewHolder target,
      View source) {
    this.target = target;

    View view;
    // This fails when the holder is built if the row layout lacks the banner id, which is before
    // the holder's constructor uses the banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.item_new_home_banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.item_new_home_search, "method 'searchllClick'");
    view7f08014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchllClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SGNewHomeBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;

    view7f08014a.setOnClickListener(null);
    view7f08014a = null;
  }
}
