/*
 * Turns a resolved sticker path into an image fitted to a stored width and height. onStickerPath
 * queues an anonymous Job with submitFirst on the manager's download queue; the job decodes the
 * file through a retrying loader, then runs a second retrying decode of a CenterFitBitmap built
 * from that bitmap and the size. A failure at either stage reaches callback.onError, and onSuccess
 * receives only the fitted bitmap.
 */
package app.sticker;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.chat.api.AppUtilKt;
import app.job.Job;
import app.sticker.download.StickerPath;
import app.sticker.download.StickerPathListener;
import app.ui.bitmap.CenterFitBitmap;
import app.ui.bitmap.FileBitmapLoader;

public class ResizedBitmapListener implements StickerPathListener {

    public final StickerManager stickerManager;
    public final int width;
    public final int height;
    public final StickerCallback callback;

    public ResizedBitmapListener(StickerManager stickerManager, int width, int height, StickerCallback callback) {
        this.stickerManager = stickerManager;
        this.width = width;
        this.height = height;
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    @Override
    public void onStickerPath(final StickerPath stickerPath) {
        // Decoding runs on the download queue, so onStickerPath returns at once and the callback
        // fires later on a queue thread.
        stickerManager.downloadQueue.submitFirst(new Job() {

            @Override
            public void run() {
                try {
                    // lets the catch below compile
                    if (false) {
                        throw (ImageUtilException) null;
                    }
                    Bitmap bitmap = AppUtilKt.decodeBitmapWithRetry(new FileBitmapLoader(stickerPath.stickerFilePath));

                    int width = ResizedBitmapListener.this.width;
                    int height = ResizedBitmapListener.this.height;

                    Bitmap resized = null;
                    // A failed resize is logged and reported through onError.
                    try {
                        // lets the catch below compile
                        if (false) {
                            throw (ImageUtilException) null;
                        }
                        resized = AppUtilKt.decodeBitmapWithRetry(new CenterFitBitmap(bitmap, width, height));
                    } catch (ImageUtilException e) {
                        // This catch returns after reporting, so a resize failure gives one
                        // onError and no onSuccess; the outer catch handles only failures decoding
                        // the source file, which are not logged.
                        LOG.logFullException(e, "");
                        callback.onError(e);
                        return;
                    }

                    callback.onSuccess(resized);
                } catch (ImageUtilException e) {
                    callback.onError(e);
                }
            }

        });
    }

}
