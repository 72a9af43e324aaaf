package com.calveto.app.newHomeRecommentHolder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGNewHomeRecommentGameHolder_ViewBinding implements Unbinder {
  private SGNewHomeRecommentGameHolder target;

  @UiThread
  public SGNewHomeRecommentGameHolder_ViewBinding(SGNewHomeRecommentGameHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_new_home_recommend_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SGNewHomeRecommentGameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
