/*
 * Runnable that sends one stream with its precomputed hash to a single chat. It ensures the chat
 * exists, sends, runs an optional completion callback, and then deletes a temp file.
 */
package com.linecorp.linelite.ui.android.share;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import app.ui.bitmap.UiUtil;

import java.io.File;
import java.io.InputStream;

final class ShareFileTask implements Runnable {

    private String   chatId;
    private Runnable onComplete;
    private String fileHash;
    private InputStream stream;
    private File tempFile;

    ShareFileTask( String targetId, InputStream stream, String hash, Runnable onComplete, File tempFile ) {
        this.chatId       = targetId;
        this.stream       = stream;
        this.fileHash      = hash;
        this.onComplete   = onComplete;
        this.tempFile = tempFile;
    }

    @Override
    public final void run() {
        // Called before the try, so an exception here skips the send, the error toast and the
        // temp-file deletion.
        ScanResult.ensureChatExists( chatId );
        try {
            addon.dynamicgrid.d.a(chatId, stream, fileHash);
            // The callback runs only when the send returns without throwing.
            if( onComplete != null ) {
                onComplete.run();
            }
        } catch (Exception e) {
            UiUtil.showToastFromAnyThread( StringResources.getString( 63 ) );
            LOG.exception( e );
            AppServices.getInstance().getOperationProvider().reportException( e );
        }
        // Runs after both success and a caught failure.
        FileUtil.deleteFile(tempFile.getPath());
    }
}
