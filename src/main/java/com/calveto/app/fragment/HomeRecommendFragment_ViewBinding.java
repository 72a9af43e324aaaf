/*
 * Binds the recommend fragment's list, refresh layout and header image from its layout, failing
 * with the field name when a view is missing or of the wrong type. unbind clears all three.
 */
package com.calveto.app.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  public HomeRecommendFragment_ViewBinding(HomeRecommendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_recomment_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_home_recomment_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.homeImageView = Utils.findRequiredViewAsType(source, R.id.fragment_home_image, "field 'homeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.homeImageView = null;
  }
}
