/*
 * Base for the app's fragments: subclasses supply a layout id, initData for one-time view setup
 * and loadData for a lazy fetch. onCreateView inflates the layout once, binds views, sets mContext
 * and sgSharedPrefUtils, then calls initData. Later calls return the same cached view until
 * onDestroy clears it. loadData runs through prepareFetchData only when the view is ready and the
 * fragment is visible, and only once unless forced. Helpers cover starting activities, a progress
 * HUD, toasts, login routing and an action sheet.
 */
package com.calveto.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.calveto.app.loginActivity.SGInputPhoneNumberLoginActivity;
import com.calveto.app.loginActivity.SGWelcomeLoginActivity;
import com.calveto.app.utils.SGSharedPrefUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

public abstract class SGBaseFragment extends Fragment {

    /**
     * This is the cached root view. It is set on the first onCreateView and kept across
     * onDestroyView, so a recreated view hierarchy reuses it; only onDestroy clears it.
     */
    public View view;

    /**
     * These three flags gate loadData in prepareFetchData: the view is ready, the fragment is on
     * screen, and a load has already run.
     */
    protected boolean isViewInitiated;
    protected boolean isVisibleToUser;
    protected boolean isDataInitiated;

    private KProgressHUD kProgressHUD;

    public Activity mContext;

    public SGSharedPrefUtils sgSharedPrefUtils;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void loadData();//载入数据

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
            // Views are bound before initData so that subclass @BindView fields are already set
            // when initData reads them.
            ButterKnife.bind(this,view);
            mContext  = getActivity();
            sgSharedPrefUtils = SGSharedPrefUtils.getInstance(mContext);
            initData();
            return view;
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view ready and tries a load, which runs only if setUserVisibleHint has already
        // reported the fragment as visible.
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            prepareFetchData();
        }
    }

    public void prepareFetchData() {
        prepareFetchData(false);
    }

    public void prepareFetchData(boolean forceUpdate) {
        // Example: a true hint that arrives before onActivityCreated loads nothing.
        // onActivityCreated then finds both flags true and loads once. A later true hint is
        // skipped because isDataInitiated is set, unless prepareFetchData(true) is called.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            loadData();
            isDataInitiated = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.bind(getActivity()).unbind();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle extras) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clz);
        if (extras != null)
            intent.putExtras(extras);
        startActivity(intent);
    }

    public void startActivityForResult(Class<?>clz, Bundle extras, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(),clz);
        if (extras != null)
            intent.putExtras(extras);
        startActivityForResult(intent,requestCode);
    }

    //HUD
    public void showHUD(String message) {
        kProgressHUD = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(message)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * kProgressHUD is assigned only by showHUD, so call this after showHUD. Each showHUD replaces
     * the field, so this dismisses only the most recent HUD.
     */
    public void dissMissHUD(){
        kProgressHUD.dismiss();
    }

    //toast
    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    //toLoginActivity
    public void toLoginActivity() {
        Intent intent;
        // The stored user name is compared with the text "null", and an equal value routes to the
        // phone-number login.
        if ("null".equals(sgSharedPrefUtils.getUserName())) {
            intent = new Intent(mContext, SGInputPhoneNumberLoginActivity.class);
        } else {
            // A stored user name means someone logged in before: offer the quick login.
            intent = new Intent(mContext, SGWelcomeLoginActivity.class);
        }
        startActivity(intent);
    }

    //showActionSheet
    public void showActionSheet(String title, String message, String cancel, String[] destructive, OnItemClickListener onItemClickListener) {
        AlertView mAlertViewExt = new AlertView(title, message, cancel, destructive, null, mContext, AlertView.Style.ActionSheet, onItemClickListener);
        mAlertViewExt.show();
    }

}
