/*
 * Connects a SGNewHomeFragment to its layout. The constructor finds three required views by id,
 * checks their types and stores them in the fragment's public fields. unbind nulls those fields
 * and throws if it is called a second time.
 */
package com.calveto.app.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SGNewHomeFragment_ViewBinding implements Unbinder {
  private SGNewHomeFragment target;

  @UiThread
  public SGNewHomeFragment_ViewBinding(SGNewHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_new_recomment_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_home_new__smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.homeImageView = Utils.findRequiredViewAsType(source, R.id.fragment_home_image, "field 'homeImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SGNewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.homeImageView = null;
  }
}
