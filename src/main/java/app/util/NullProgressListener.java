/*
 * DownloadListener that ignores start, progress and error callbacks and always reports not
 * canceled, for callers that need a listener but track nothing.
 */
package app.util;

public class NullProgressListener implements DownloadListener {

    @Override
    public void onStart(long iTotalSize, long existSize) {
    }

    @Override
    public void onProgress(long iTotalSize, long existSize) {
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public void onError(Exception error) {
    }
}
