// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common). The served SDK's obfuscated classes fail
// the JVM's bytecode verifier under Robolectric, so this keeps only the calls the app makes: it
// records the configuration and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    private static boolean logEnabled;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "init " + appKey + " channel " + channel);
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
