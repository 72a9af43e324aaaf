// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common): see UMConfigure beside it. Counts
// page resumes locally and sends nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    private static PageMode pageMode = PageMode.AUTO;
    private static int resumes;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
        resumes++;
    }
}
