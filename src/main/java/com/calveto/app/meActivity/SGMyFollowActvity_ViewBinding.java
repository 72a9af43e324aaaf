/*
 * Binds SGMyFollowActvity's list and refresh layout from the given root for ButterKnife, and makes
 * the back view call goBack through a debouncing click listener. unbind clears both activity
 * fields, removes that listener and drops the stored view, and it throws if called again.
 */
package com.calveto.app.meActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SGMyFollowActvity_ViewBinding implements Unbinder {
  private SGMyFollowActvity target;

  private View view7f080059;

  public SGMyFollowActvity_ViewBinding(SGMyFollowActvity target) {
    // The decor view of the activity's window serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SGMyFollowActvity_ViewBinding(final SGMyFollowActvity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_me_my_follow_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_me_my_follow_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_me_follow_back_button, "method 'goBack'");
    view7f080059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    SGMyFollowActvity target = this.target;
    // A null target marks bindings that were already cleared, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;

    view7f080059.setOnClickListener(null);
    view7f080059 = null;
  }
}
