package com.calveto.app.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * Width of the display in px.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
