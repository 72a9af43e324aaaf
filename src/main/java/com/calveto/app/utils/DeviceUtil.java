package com.calveto.app.utils;

import android.content.Context;

public class DeviceUtil {

    /**
     * Height of the display in px.
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
