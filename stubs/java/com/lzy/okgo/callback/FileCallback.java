// Stand-in for OkGo's callback.FileCallback (com.lzy.okgo), which no registry serves here: saves
// a 2xx answer body to a file and hands that File to onSuccess (main thread); onError gets a null
// body. With no arguments it saves into the public Downloads folder under the URL's last segment.
package com.lzy.okgo.callback;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destDir;
    private final String destName;

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destDir = destFileDir;
        this.destName = destFileName;
    }

    @Override
    protected File convert(okhttp3.Response raw) throws IOException {
        File dir = destDir != null ? new File(destDir)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = destName;
        if (name == null || name.isEmpty()) {
            List<String> segments = raw.request().url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) name = "download";
        }
        File file = new File(dir, name);
        ResponseBody body = raw.body();
        try (InputStream in = body == null ? null : body.byteStream();
             OutputStream out = new FileOutputStream(file)) {
            if (in != null) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
        }
        return file;
    }
}
