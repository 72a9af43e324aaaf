// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common): see UMConfigure beside it. Takes the
// calls the app makes and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }
}
