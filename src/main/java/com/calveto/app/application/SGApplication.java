/*
 * Runs process-wide setup when the app starts. It initialises the ad SDK holder and the OkGo HTTP
 * client, stores the application Context for static access, installs multidex, and starts Umeng
 * analytics with automatic page tracking and logging. On Android N and later it also installs a VM
 * policy built with no detections enabled.
 */
package com.calveto.app.application;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.calveto.app.base.TTAdManagerHolder;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class SGApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        TTAdManagerHolder.init(this);
        initOkgo();
        context = getApplicationContext();
        MultiDex.install(this);
        initUmengTJ();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
    }

    private void initOkgo(){
        OkGo.getInstance().init(this);
    }

    private void initUmengTJ(){
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng",1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(true);//设置开启日志
    }

    /**
     * Returns null until onCreate has stored the context.
     */
    public static Context getAppContext() {
        return context;
    }
}
