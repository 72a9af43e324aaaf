package com.calveto.app.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Sets up the ad SDK once for the whole process and hands out its manager. init runs from
 * SGApplication.onCreate; get must not be called before that.
 */
public class TTAdManagerHolder {

    private static final String APP_ID = "YOUR_PANGLE_APP_ID";

    private static boolean sInit;

    private TTAdManagerHolder() {
    }

    public static TTAdManager get() {
        if (!sInit) {
            throw new IllegalStateException("TTAdManagerHolder.init(Context) has not run");
        }
        return TTAdSdk.getAdManager();
    }

    public static synchronized void init(Context context) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, buildConfig(context));
        sInit = true;
    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(appName(context))
                .build();
    }

    private static String appName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : info.loadLabel(context.getPackageManager());
        return label == null ? context.getPackageName() : label.toString();
    }
}
