/*
 * Binds HomeFollowFragment's views. The constructor finds the refresh layout, the recycler view
 * and the login prompt by id and stores them in the fragment's public fields, then makes taps on
 * the prompt's button call followButtonClick. unbind drops those references and the listener, and
 * it throws if the bindings were already cleared.
 */
package com.calveto.app.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFollowFragment_ViewBinding implements Unbinder {
    private HomeFollowFragment target;

    private View followButtonView;

    public HomeFollowFragment_ViewBinding(final HomeFollowFragment target, View source) {
        this.target = target;

        // Required lookups fail when the source view lacks the id or the view has another type, so
        // the ids and field types must match the layout passed as source.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_home_follow_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_home_follow_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.followLoginLL = Utils.findRequiredViewAsType(source, R.id.fragment_home_follow_login_ll, "field 'followLoginLL'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_home_follow_button, "method 'followButtonClick'");
        followButtonView = view;
        // Debouncing drops rapid repeated taps on the button before followButtonClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.followButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        HomeFollowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields means a second call hits the check above and
        // throws.
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.followLoginLL = null;

        // Removing the listener stops the button from holding the anonymous listener, which keeps
        // a reference to the fragment.
        followButtonView.setOnClickListener(null);
        followButtonView = null;
    }
}
