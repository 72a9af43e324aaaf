/*
 * Wires the header row views of SGMessageAdapter's header holder. The constructor looks up three
 * required RelativeLayout views in the inflated row, stores them in the holder's fields and
 * attaches debounced click listeners that call the holder's matching click methods. It keeps its
 * own reference to each of those views so that unbind can detach the listeners after clearing the
 * holder fields. unbind works once; a second call throws.
 */
package com.calveto.app.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGMessageAdapter$SGMessageAdapterHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SGMessageAdapter.SGMessageAdapterHeaderViewHolder target;

  private View view7f080139;

  private View view7f080137;

  private View view7f080138;

  public SGMessageAdapter$SGMessageAdapterHeaderViewHolder_ViewBinding(
      final SGMessageAdapter.SGMessageAdapterHeaderViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message naming both the field and the method, if the row
    // layout lacks this id, so a layout change that drops the id breaks holder construction.
    view = Utils.findRequiredView(source, R.id.item_message_header_sys_rl, "field 'sys_rl' and method 'systemMessageClick'");
    target.sys_rl = Utils.castView(view, R.id.item_message_header_sys_rl, "field 'sys_rl'", RelativeLayout.class);
    view7f080139 = view;
    // DebouncingOnClickListener ignores taps that arrive too soon after the previous one, so a
    // rapid double tap triggers systemMessageClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.systemMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_message_header_act_rl, "field 'act_rl' and method 'actMessageClick'");
    target.act_rl = Utils.castView(view, R.id.item_message_header_act_rl, "field 'act_rl'", RelativeLayout.class);
    view7f080137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_message_header_service_rl, "field 'service_rl' and method 'serviceMessageClick'");
    target.service_rl = Utils.castView(view, R.id.item_message_header_service_rl, "field 'service_rl'", RelativeLayout.class);
    view7f080138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceMessageClick();
      }
    });
  }

  @Override
  public void unbind() {
    SGMessageAdapter.SGMessageAdapterHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sys_rl = null;
    target.act_rl = null;
    target.service_rl = null;

    // Each listener is detached before its view reference is dropped, so the view no longer points
    // back to the holder after unbind.
    view7f080139.setOnClickListener(null);
    view7f080139 = null;
    view7f080137.setOnClickListener(null);
    view7f080137 = null;
    view7f080138.setOnClickListener(null);
    view7f080138 = null;
  }
}
