// Stand-in for SdUtils (com.smallcake.utils), which no registry serves here: only
// getDownloadPath(), the public Downloads folder (created if missing), ending in a separator.
package com.smallcake.utils;

import android.os.Environment;

import java.io.File;

public final class SdUtils {

    private SdUtils() {
    }

    public static String getDownloadPath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
