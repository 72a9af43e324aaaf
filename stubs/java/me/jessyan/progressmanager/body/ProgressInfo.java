// Stand-in for ProgressManager's body.ProgressInfo (me.jessyan.progressmanager), which no
// registry serves here: a plain holder of bytes done so far and total length of a transfer.
package me.jessyan.progressmanager.body;

public class ProgressInfo {

    private long currentbytes;
    private long contentLength;

    public ProgressInfo() {
    }

    public long getCurrentbytes() {
        return currentbytes;
    }

    public void setCurrentbytes(long currentbytes) {
        this.currentbytes = currentbytes;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }
}
