/*
 * Error-reporting image callback used by OpenGalleryRunnable. When an image URI is ready, it
 * resolves the URI to a file path through the owner's activity and takes the file name from that
 * path. It then asks the image picker to resize the URI, passing a NamedUriCallback built from the
 * owner's activity and that name.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.net.Uri;

import com.linecorp.linelite.ui.android.common.ContextErrorListener;

import com.linecorp.linelite.app.module.android.image.MediaFileUtil;
import app.util.FileUtil;
import com.linecorp.linelite.ui.android.imagepicker.ImagePicker;

final class GalleryCallback extends ContextErrorListener {
    private OpenGalleryRunnable owner;

    GalleryCallback(OpenGalleryRunnable owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void onImageReady(Uri resultUri) {
        String path = MediaFileUtil.getFilePath(owner.activity, resultUri);
        String fileName = FileUtil.getFileName(path);
        ImagePicker.getInstance().resizeFromUri(resultUri, new NamedUriCallback(owner.activity, owner.activity, fileName));
    }
}
