/*
 * Shows a detail screen whose only bound content is its title, taken from the TITLE_NAME intent
 * extra; onCreate sets the layout, binds the view and then fills in the title.
 */
package com.calveto.app.messageActivity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calveto.app.R;
import com.calveto.app.base.SGBaseActivity;

public class SGMessageDetailActivity extends SGBaseActivity {

    @BindView(R.id.activity_message_detail_title)
    public TextView detailTileTextView;

    /**
     * Extra key callers use for the title; when the extra is missing, getStringExtra returns null.
     */
    public static final String TITLE_NAME = "TITLE_NAME";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        setUpActivity();
    }

    private void setUpActivity() {
        String name = getIntent().getStringExtra(TITLE_NAME);
        detailTileTextView.setText(name);
    }
}
