/*
 * Wires a MeFragmnet to its inflated layout. The constructor puts the QQ-number TextView into the
 * fragment's QQBumberTV field. For each of six required views it keeps the view and sets a
 * debouncing listener that calls one fragment method, such as guanzhu or copyQQNumber. unbind
 * undoes all of this and works only once; a second call throws.
 */
package com.calveto.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class MeFragmnet_ViewBinding implements Unbinder {
  private MeFragmnet target;

  /**
   * Each view is held only so unbind can remove its click listener, and each listener reaches the
   * fragment through the captured target.
   */
  private View guanzhuView;
  private View fabuView;
  private View fankuiView;
  private View shezhiView;
  private View renzhengView;
  private View qqRlView;

  @UiThread
  public MeFragmnet_ViewBinding(final MeFragmnet target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not in source or the view is not a TextView, and
    // the quoted text names the field in that error.
    target.QQBumberTV = Utils.findRequiredViewAsType(source, R.id.fragment_me_QQ_number_tv, "field 'QQBumberTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_me_guanzhu_ll, "method 'guanzhu'");
    guanzhuView = view;
    // DebouncingOnClickListener ignores repeat taps that land before the first one has finished
    // and the listener is re-enabled, so a quick double tap does not call guanzhu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guanzhu();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_fabu_ll, "method 'fabu'");
    fabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabu();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_fankui_ll, "method 'fankui'");
    fankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fankui();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_shezhi_ll, "method 'shezhi'");
    shezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shezhi();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_zhengren_ll, "method 'renzheng'");
    renzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.renzheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_me_copy_ll, "method 'copyQQNumber'");
    qqRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyQQNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragmnet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    target.QQBumberTV = null;

    // Removing each listener drops the link from that view back to the fragment.
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
    fankuiView.setOnClickListener(null);
    fankuiView = null;
    shezhiView.setOnClickListener(null);
    shezhiView = null;
    renzhengView.setOnClickListener(null);
    renzhengView = null;
    qqRlView.setOnClickListener(null);
    qqRlView = null;
  }
}
