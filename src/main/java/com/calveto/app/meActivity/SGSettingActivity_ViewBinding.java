/*
 * Connects SGSettingActivity to its layout. Four views, three text labels and the avatar image,
 * are found under the source view and stored in the activity's fields. Seven rows and buttons get
 * debounced listeners, each forwarding its click to the matching activity method. Each of those
 * views is also kept in its own field so unbind can remove its listener, and unbind may run only
 * once.
 */
package com.calveto.app.meActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calveto.app.R;

public class SGSettingActivity_ViewBinding implements Unbinder {
    private SGSettingActivity target;

    /**
     * One field per clicked view, filled in the same order the listeners are set below; unbind is
     * their only other user.
     */
    private View view7f08017d;
    private View view7f08017c;
    private View view7f08017e;
    private View view7f080183;
    private View view7f08017a;
    private View view7f080184;
    private View view7f0801da;

    public SGSettingActivity_ViewBinding(SGSettingActivity target) {
        // The decor view is the search root for every id below.
        this(target, target.getWindow().getDecorView());
    }

    public SGSettingActivity_ViewBinding(final SGSettingActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup names the quoted field or method in its error when the view is
        // missing from the layout.
        target.userNameTV = Utils.findRequiredViewAsType(source, R.id.me_setting_user_name, "field 'userNameTV'", TextView.class);
        target.nickNameTV = Utils.findRequiredViewAsType(source, R.id.me_setting_nikeName_tv, "field 'nickNameTV'", TextView.class);
        target.userIconImageView = Utils.findRequiredViewAsType(source, R.id.me_setting_user_icon_im, "field 'userIconImageView'", ImageView.class);
        target.huancunTV = Utils.findRequiredViewAsType(source, R.id.me_setting_application_huancun, "field 'huancunTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.me_setting_change_nikeName, "method 'chanegNikeName'");
        view7f08017d = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap opens the nickname dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chanegNikeName();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_setting_change_icon, "method 'cahngeIcon'");
        view7f08017c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cahngeIcon();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_setting_change_password, "method 'changePassWord'");
        view7f08017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassWord();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_setting_qingchu_huancun, "method 'qingchuHuanCun'");
        view7f080183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.qingchuHuanCun();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_setting_about, "method 'toAboutAcitvity'");
        view7f08017a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAboutAcitvity();
            }
        });
        view = Utils.findRequiredView(source, R.id.me_setting_tuichu, "method 'nextLogin'");
        view7f080184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.nextLogin();
            }
        });
        // The back arrow is bound the same way as the rows and calls goBack, which just finishes
        // the activity.
        view = Utils.findRequiredView(source, R.id.setting_navigation_back, "method 'goBack'");
        view7f0801da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and then nulling target first means a repeated unbind throws here rather than
        // reaching the listener fields, which are already null.
        SGSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNameTV = null;
        target.nickNameTV = null;
        target.userIconImageView = null;
        target.huancunTV = null;

        // Listeners are detached before each reference is dropped, so none of the seven views
        // keeps a callback into the activity.
        view7f08017d.setOnClickListener(null);
        view7f08017d = null;
        view7f08017c.setOnClickListener(null);
        view7f08017c = null;
        view7f08017e.setOnClickListener(null);
        view7f08017e = null;
        view7f080183.setOnClickListener(null);
        view7f080183 = null;
        view7f08017a.setOnClickListener(null);
        view7f08017a = null;
        view7f080184.setOnClickListener(null);
        view7f080184 = null;
        view7f0801da.setOnClickListener(null);
        view7f0801da = null;
    }
}
