/*
 * Connects SGPubilshActivity to its layout. Three required views are found under the source view
 * and stored in the activity's fields. The back and publish buttons get debounced listeners that
 * call goBack and publishButtonClick. unbind reverses this once, clearing the fields and
 * listeners.
 */
package com.calveto.app.meActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGPubilshActivity_ViewBinding implements Unbinder {
    private SGPubilshActivity target;

    /**
     * The two clicked views are kept only so unbind can detach their listeners.
     */
    private View view7f080176;
    private View view7f080177;

    public SGPubilshActivity_ViewBinding(SGPubilshActivity target) {
        // The activity's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public SGPubilshActivity_ViewBinding(final SGPubilshActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field or method in the error raised when a required view is
        // absent.
        target.contentEditTextView = Utils.findRequiredViewAsType(source, R.id.me_pubilsh_add_content_et, "field 'contentEditTextView'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.me_pubilsh_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.me_pubilsh_title_tv, "field 'titleTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.me_pubilsh_back_button, "method 'goBack'");
        view7f080176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_pubilsh_button, "method 'publishButtonClick'");
        view7f080177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publishButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag; because it is nulled straight away, a second unbind
        // throws instead of touching views that are already cleared.
        SGPubilshActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentEditTextView = null;
        target.recyclerView = null;
        target.titleTextView = null;

        // Listeners are removed before the references are dropped, so the buttons stop calling
        // into the activity.
        view7f080176.setOnClickListener(null);
        view7f080176 = null;
        view7f080177.setOnClickListener(null);
        view7f080177 = null;
    }
}
