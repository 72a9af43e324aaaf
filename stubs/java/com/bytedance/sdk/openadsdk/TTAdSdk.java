// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves here:
// init(Context, TTAdConfig) sets up the one TTAdManager that getAdManager() returns. No network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static TTAdManager manager;

    private TTAdSdk() {
    }

    public static synchronized void init(Context context, TTAdConfig adConfig) {
        if (context == null || adConfig == null || adConfig.getAppId() == null
                || adConfig.getAppId().isEmpty()) {
            throw new IllegalArgumentException("a context and a config with an app id are required");
        }
        if (manager == null) {
            Context app = context.getApplicationContext();
            manager = new TTAdManager(app != null ? app : context);
        }
    }

    public static synchronized TTAdManager getAdManager() {
        if (manager == null) {
            throw new IllegalStateException("TTAdSdk.init has not run");
        }
        return manager;
    }
}
