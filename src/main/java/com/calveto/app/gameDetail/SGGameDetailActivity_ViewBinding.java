/*
 * Connects SGGameDetailActivity to its layout: the constructor looks up each required view, stores
 * it in the activity's fields and wires click listeners to backClick, downloadButtonClick and
 * navBack, keeping the clicked views so unbind can detach them. unbind clears all of this once and
 * fails if it is called again.
 */
package com.calveto.app.gameDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGGameDetailActivity_ViewBinding implements Unbinder {
  private SGGameDetailActivity target;

  private View view7f080054;

  private View view7f080055;

  private View view7f080053;

  @UiThread
  public SGGameDetailActivity_ViewBinding(SGGameDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SGGameDetailActivity_ViewBinding(final SGGameDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_game_detail_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.navigationll = Utils.findRequiredViewAsType(source, R.id.activity_game_detail_navigation_ll, "field 'navigationll'", LinearLayout.class);
    // One lookup serves both the whiteBackImg field and the backClick handler; a missing ID throws
    // IllegalStateException naming both.
    view = Utils.findRequiredView(source, R.id.activity_game_detail_backImageView, "field 'whiteBackImg' and method 'backClick'");
    target.whiteBackImg = Utils.castView(view, R.id.activity_game_detail_backImageView, "field 'whiteBackImg'", ImageView.class);
    view7f080053 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_game_detail_downloadBtn, "method 'downloadButtonClick'");
    view7f080054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_game_detail_nav_backImageView, "method 'navBack'");
    view7f080055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navBack();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SGGameDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.navigationll = null;
    target.whiteBackImg = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f080053.setOnClickListener(null);
    view7f080053 = null;
    view7f080054.setOnClickListener(null);
    view7f080054 = null;
    view7f080055.setOnClickListener(null);
    view7f080055 = null;
  }
}
