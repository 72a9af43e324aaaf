/*
 * Connects SGSearchGameActivity's annotated fields and click methods to its views. The constructor
 * looks up the recycler view and the text field by id with type checks. It also wires the back and
 * search views to debounced listeners that call back() and searchClick(), and keeps those two
 * views in fields so unbind() can detach the listeners later. unbind() can succeed only once; a
 * second call throws IllegalStateException because target is already cleared.
 */
package com.calveto.app.search;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGSearchGameActivity_ViewBinding implements Unbinder {
  private SGSearchGameActivity target;

  private View view7f08005d;

  private View view7f080060;

  public SGSearchGameActivity_ViewBinding(SGSearchGameActivity target) {
    // Searches from the window's decor view, so it must be called after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SGSearchGameActivity_ViewBinding(final SGSearchGameActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers fail when an id is missing from the source tree, and the quoted
    // text names the field or method in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_game_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_search_game_et, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_search_game_back_iamgeView, "method 'back'");
    view7f08005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_game_search, "method 'searchClick'");
    view7f080060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.searchClick();
      }
    });
  }

  @Override
  public void unbind() {
    SGSearchGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeat call fail the check above.
    this.target = null;

    target.recyclerView = null;
    target.editText = null;

    view7f08005d.setOnClickListener(null);
    view7f08005d = null;
    view7f080060.setOnClickListener(null);
    view7f080060 = null;
  }
}
