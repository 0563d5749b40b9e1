/*
 * Reads an image's dimensions on a background thread and hands them to the UI thread. It resolves
 * the file path for the image id in the activity's chat store and parses dimensions from that
 * path. It then posts a SizeUpdateTask carrying this thread and the result.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import com.linecorp.linelite.app.main.AppCore;
import com.linecorp.linelite.app.main.chatmedia.ImageBitmapCache;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.Dimensions;
import app.ui.bitmap.UiUtil;

final class ImageSizeThread extends Thread {
    final ImageViewerActivity activity;
    final Integer id;

    ImageSizeThread(ImageViewerActivity activity, Integer id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        try {
            String src = ImageBitmapCache.getInstance().getChatStore(activity.chatHistory.getChatId()).getFilePath(id);

            Dimensions info = AppCore.getInstance().getKeyValueStore().parseDimensions(src);

            UiUtil.runOnUiThread(new SizeUpdateTask(this, info));

        } catch (Exception e) {
            LOG.e(e);
        }

    }
}
