/*
 * Base activity that gives subclasses a shared-preferences helper, a portrait window with dark
 * status-bar text, and helpers for toasts, a spinning progress overlay, alerts and action sheets.
 * onCreate fetches the preferences instance before the window setup runs, so a subclass can use
 * sgSharedPrefUtils as soon as super.onCreate returns. showHUD stores the overlay it creates and
 * dissmissHUD closes the stored one, so the two calls go in pairs. onResume also reports each
 * resume to the analytics agent.
 */
package com.calveto.app.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.calveto.app.utils.SGSharedPrefUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.analytics.MobclickAgent;

public class SGBaseActivity extends AppCompatActivity {

    public  SGSharedPrefUtils sgSharedPrefUtils;
    private KProgressHUD kProgressHUD;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before setUpActivity and before any subclass code that follows super.onCreate,
        // so subclasses can read it in their own onCreate.
        this.sgSharedPrefUtils=SGSharedPrefUtils.getInstance(this);
        setUpActivity();
    }

    private void setUpActivity() {
        ImmersionBar.with(this)
               .statusBarDarkFont(true, 0.2f)
              .init();
        //横竖屏设置
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    public void showToast(@NonNull String msg){
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show();
    }

    public void showHUD(String msg){
        // Each call builds a new cancellable overlay and replaces the stored reference, so
        // dissmissHUD reaches only the overlay from the latest call.
        kProgressHUD = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(msg)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    public  void dissmissHUD(){
        kProgressHUD.dismiss();
    }

    public void showAlertView(String title, String message, String[] autoarray, OnItemClickListener listener){
        // The cancel and destructive slots are null, so every button comes from autoarray, and the
        // listener is told which one was tapped.
        new AlertView(title,message, null, null, autoarray, this, AlertView.Style.Alert, listener).show();
    }

    public void showActionSheet(String title, String message, String cancel, String [] desArray, OnItemClickListener listener){
        // Here desArray fills the destructive-styled slot and no plain options are passed, so the
        // sheet shows the cancel entry plus desArray.
        new AlertView(title, message, cancel, desArray, null, this, AlertView.Style.ActionSheet, listener).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计  手动来
        MobclickAgent.onResume(this);
    }

}
