/*
 * Connects FindDetailsActivity's annotated fields to views found under a given root and routes
 * clicks on the publish and back buttons to publishClick and goBack through debouncing listeners.
 * Every lookup is required, so the constructor must run after the layout is set. unbind clears the
 * fields and listeners and may be called only once.
 */
package com.calveto.app.findActicity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindDetailsActivity_ViewBinding implements Unbinder {
  private FindDetailsActivity target;

  /**
   * Kept so unbind can detach the click listener from the publish button.
   */
  private View publishButtonView;

  private View backButtonView;

  public FindDetailsActivity_ViewBinding(FindDetailsActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FindDetailsActivity_ViewBinding(final FindDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_find_details_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_find_details_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the publishButton field and its click handler.
    view = Utils.findRequiredView(source, R.id.activity_find_details_publish_bt, "field 'publishButton' and method 'publishClick'");
    target.publishButton = Utils.castView(view, R.id.activity_find_details_publish_bt, "field 'publishButton'", Button.class);
    publishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.publishClick();
      }
    });
    target.publishEditText = Utils.findRequiredViewAsType(source, R.id.activity_find_details_et, "field 'publishEditText'", EditText.class);
    target.bottomLL = Utils.findRequiredViewAsType(source, R.id.activity_find_details_bottom_ll, "field 'bottomLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_find_details_back_button, "method 'goBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    FindDetailsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.publishButton = null;
    target.publishEditText = null;
    target.bottomLL = null;

    publishButtonView.setOnClickListener(null);
    publishButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
