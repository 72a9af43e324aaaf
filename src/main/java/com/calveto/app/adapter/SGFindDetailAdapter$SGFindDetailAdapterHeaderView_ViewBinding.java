/*
 * Fills the twelve view fields of SGFindDetailAdapter.SGFindDetailAdapterHeaderView from the
 * inflated header layout and clears them on unbind. ButterKnife.bind in that holder's constructor
 * finds this class by the holder's name plus _ViewBinding and calls this constructor with the
 * row's root view as source. Every lookup goes through Utils.findRequiredViewAsType, so a missing
 * id or a view of the wrong type fails at bind time with the quoted field description in the
 * message, rather than leaving a null field. After unbind the binding holds no target, and a
 * second unbind throws IllegalStateException.
 */
package com.calveto.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGFindDetailAdapter$SGFindDetailAdapterHeaderView_ViewBinding implements Unbinder {
  private SGFindDetailAdapter.SGFindDetailAdapterHeaderView target;

  @UiThread
  public SGFindDetailAdapter$SGFindDetailAdapterHeaderView_ViewBinding(SGFindDetailAdapter.SGFindDetailAdapterHeaderView target,
      View source) {
    this.target = target;

    // Each field is looked up by the same R.id as its @BindView annotation in
    // SGFindDetailAdapterHeaderView; changing an id in one place and not the other binds a
    // different view or fails.
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.item_find_detail_content_tv, "field 'contentTextView'", TextView.class);
    target.guanzhuTextView = Utils.findRequiredViewAsType(source, R.id.item_find_detail_guanzhu_tv, "field 'guanzhuTextView'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.item_find_detail_imageView1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.item_find_detail_imageView2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.item_find_detail_imageView3, "field 'imageView3'", ImageView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.item_find_detail_user_icon_im, "field 'iconImageView'", ImageView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.item_find_detail_time_tv, "field 'timeTextView'", TextView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.item_find_detail_user_name_tv, "field 'userNameTextView'", TextView.class);
    target.xinNumTextView = Utils.findRequiredViewAsType(source, R.id.item_find_detail_xinNum_tv, "field 'xinNumTextView'", TextView.class);
    target.pinglunNumTv = Utils.findRequiredViewAsType(source, R.id.item_find_detail_pinglun_tv, "field 'pinglunNumTv'", TextView.class);
    // images_ll is cast to LinearLayout, so the view with this id in the layout must be a
    // LinearLayout or a subclass.
    target.images_ll = Utils.findRequiredViewAsType(source, R.id.item_find_detail_images_ll, "field 'images_ll'", LinearLayout.class);
    target.xinImageView = Utils.findRequiredViewAsType(source, R.id.item_find_detail_xin_im, "field 'xinImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SGFindDetailAdapter.SGFindDetailAdapterHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes unbind one-shot, as the check above enforces.
    this.target = null;

    // After this every field on the holder reads null, so the holder must not be bound to data
    // again.
    target.contentTextView = null;
    target.guanzhuTextView = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.iconImageView = null;
    target.timeTextView = null;
    target.userNameTextView = null;
    target.xinNumTextView = null;
    target.pinglunNumTv = null;
    target.images_ll = null;
    target.xinImageView = null;
  }
}
