/*
 * Wires SGUserCenerActivity's views and click handlers by id under a root view and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. The three view fields are filled by id and type, and the back and publish images get
 * debouncing click listeners that call goBack and pubilshClick. The two clicked views are kept in
 * fields so that unbind can remove their listeners. unbind works only once: it nulls target first,
 * so a second call throws.
 */
package com.calveto.app.meActivity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SGUserCenerActivity_ViewBinding implements Unbinder {
  private SGUserCenerActivity target;

  private View view7f080061;

  private View view7f080062;

  @UiThread
  public SGUserCenerActivity_ViewBinding(SGUserCenerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SGUserCenerActivity_ViewBinding(final SGUserCenerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the layout lacks the id, so a mismatch shows up when
    // the screen opens rather than on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_user_center_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.activity_user_center_title_tv, "field 'titleTextView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_user_center_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_user_center_back_im, "method 'goBack'");
    view7f080061 = view;
    // The debouncing listener keeps a quick double tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_user_center_pubilsh_im, "method 'pubilshClick'");
    view7f080062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pubilshClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SGUserCenerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTextView = null;
    target.smartRefreshLayout = null;

    // The listeners are removed before the references are dropped, because the anonymous listeners
    // still hold the activity.
    view7f080061.setOnClickListener(null);
    view7f080061 = null;
    view7f080062.setOnClickListener(null);
    view7f080062 = null;
  }
}
