/*
 * Connects FindFragment's layout to its fields and click handler. The constructor finds the
 * recycler view and the refresh layout by id and writes them into the fragment's public fields,
 * then routes taps on the publish image to pubilshClick. unbind reverses this by clearing the
 * fields and the listener, and it may run only once.
 */
package com.calveto.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    private View pubilshImView;

    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        // Each required lookup fails if the id is missing or the view has a different type, so the
        // layout and the field types must stay in step.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_find_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_find_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fragment_find_pubilsh_im, "method 'pubilshClick'");
        pubilshImView = view;
        // The debouncing listener filters quick repeated taps before calling pubilshClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pubilshClick();
            }
        });
    }

    @Override
    public void unbind() {
        FindFragment target = this.target;
        // Because target is cleared first, a second unbind throws instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;

        pubilshImView.setOnClickListener(null);
        pubilshImView = null;
    }
}
