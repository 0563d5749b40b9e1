/*
 * Sends a picked image to each chosen chat target once the image picker reports back, creating
 * missing chats first when asked to. For every target it resolves the image URI to a file path,
 * hashes that file and passes the target, a URI-backed stream source and the hash to the send
 * call. Any failure shows a toast, logs the exception and reports it. The temp file is deleted
 * after a successful result but not on the picker-error path.
 */
package com.linecorp.linelite.ui.android.share;

import app.chat.api.AppUtilKt;
import android.net.Uri;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.app.module.android.bitmap.UriInputStreamSource;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.FileUtil;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerCallback;

import java.io.File;
import java.util.HashSet;

final class ImagePickCallback implements ImagePickerCallback {
    /**
     * When true, each target's chat is ensured to exist before the image is sent to it.
     */
    private boolean addToFriends;
    /**
     * Raw set whose elements are cast to String chat ids in the send loop.
     */
    private HashSet targets;
    private File tempFile;

    ImagePickCallback(HashSet targets, boolean addToFriends, File tempFile) {
        this.targets = targets;
        this.addToFriends = addToFriends;
        this.tempFile = tempFile;
    }

    @Override
    public final void onImageReady(Uri uri) {
        try {
            // An exception on one target ends the loop, so later targets get nothing. An empty set
            // sends nothing but still deletes the temp file.
            for (Object target : targets) {
                if (addToFriends) {
                    ScanResult.ensureChatExists((String) target);
                }
                // The path and hash come from the same URI on every pass, so they are recomputed
                // once per target.
                final String path = AppUtilKt.getFilePathFromUri(LineApplication.getInstance().getApplicationContext(), uri);
                String hash = FileUtil.computeHash(path);
                addon.dynamicgrid.d.a((String) target, new UriInputStreamSource(uri), hash);
            }
        } catch (Exception e) {
            UiUtil.showToastFromAnyThread(StringResources.getString(63));
            LOG.exception(e);
            AppServices.getInstance().getOperationProvider().reportException(e);
        }
        // Outside the try, so it runs after both the success and the caught-failure paths.
        FileUtil.deleteFile(tempFile.getPath());
    }

    @Override
    public final void onImageError(Exception ex) {
        UiUtil.showToastFromAnyThread(StringResources.getString(63));
        LOG.exception(ex);
        AppServices.getInstance().getOperationProvider().reportException(ex);
    }
}
