/*
 * Fills the six view fields of SGFindDetailAdapter.SGFindDetailAdapterContentView from the
 * inflated reply layout, and clears them again on unbind. ButterKnife.bind in that holder's
 * constructor finds this class by the holder's name plus _ViewBinding and runs this constructor.
 * Each field is looked up by its R.id in source through Utils.findRequiredViewAsType, which fails
 * with an exception naming the field when the id is absent or the view has another type. unbind
 * works once: it drops the target first, so a second call finds null and throws
 * IllegalStateException.
 */
package com.calveto.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGFindDetailAdapter$SGFindDetailAdapterContentView_ViewBinding implements Unbinder {
  private SGFindDetailAdapter.SGFindDetailAdapterContentView target;

  @UiThread
  public SGFindDetailAdapter$SGFindDetailAdapterContentView_ViewBinding(SGFindDetailAdapter.SGFindDetailAdapterContentView target,
      View source) {
    this.target = target;

    target.contentTV = Utils.findRequiredViewAsType(source, R.id.item_find_detail_content_content_tv, "field 'contentTV'", TextView.class);
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.item_find_detail_content_user_icon_im, "field 'iconImageView'", ImageView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.item_find_detail_content_time_tv, "field 'timeTV'", TextView.class);
    target.xinNumTV = Utils.findRequiredViewAsType(source, R.id.item_find_detail_content_xinNum_tv, "field 'xinNumTV'", TextView.class);
    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.item_find_detail_content_user_name_tv, "field 'userNameTV'", TextView.class);
    target.shouchangImageView = Utils.findRequiredViewAsType(source, R.id.item_find_detail_content_shoucang, "field 'shouchangImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SGFindDetailAdapter.SGFindDetailAdapterContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call stop at the check above instead
    // of clearing twice.
    this.target = null;

    target.contentTV = null;
    target.iconImageView = null;
    target.timeTV = null;
    target.xinNumTV = null;
    target.userNameTV = null;
    target.shouchangImageView = null;
  }
}
