/*
 * Connects SGWebActivity's annotated fields to views found under a root view and routes clicks on
 * three views to the activity's handler methods. The constructor does all lookups and listener
 * setup. unbind undoes it, nulling the fields and detaching each listener, and may be called only
 * once.
 */
package com.calveto.app.webActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGWebActivity_ViewBinding implements Unbinder {
  private SGWebActivity target;

  private View wechatImageViewClickView;

  private View detailDownloadTVClickView;

  private View backClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public SGWebActivity_ViewBinding(SGWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SGWebActivity_ViewBinding(final SGWebActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw if the id is absent, naming the field or method in the
    // message.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.web_navigation_title_tv, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_navigation_wechat_im, "field 'wechatImageView' and method 'wechatImageViewClick'");
    target.wechatImageView = Utils.castView(view, R.id.web_navigation_wechat_im, "field 'wechatImageView'", ImageView.class);
    wechatImageViewClickView = view;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one, so a double
    // tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatImageViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.web_detail_download_tv, "field 'detailDownloadTV' and method 'toSystemWeb'");
    target.detailDownloadTV = Utils.castView(view, R.id.web_detail_download_tv, "field 'detailDownloadTV'", TextView.class);
    detailDownloadTVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSystemWeb();
      }
    });
    // The back view has only a click handler and no field, so it is kept just to remove the
    // listener later.
    view = Utils.findRequiredView(source, R.id.web_navigation_back, "method 'goBack'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    SGWebActivity target = this.target;
    // A second call throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.wechatImageView = null;
    target.detailDownloadTV = null;

    wechatImageViewClickView.setOnClickListener(null);
    wechatImageViewClickView = null;
    detailDownloadTVClickView.setOnClickListener(null);
    detailDownloadTVClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
