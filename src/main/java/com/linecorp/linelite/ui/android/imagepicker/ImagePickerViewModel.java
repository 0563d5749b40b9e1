/*
 * Loads gallery thumbnails through the task runner and reports each outcome as an event carrying
 * the gallery entry. loadThumbnail builds a key from path, id and size, checks the shared memory
 * cache, decodes on a miss, caches the bitmap and posts success; the event holds the entry, while
 * the bitmap stays in the cache under thumbnailKey.
 */
package com.linecorp.linelite.ui.android.imagepicker;

import app.image.util.ImageUtil;
import app.core.job.ErrorForwardingJob;
import app.viewmodel.store.ViewModelBase;
import app.viewmodel.store.ViewModelEvent;
import app.viewmodel.store.ViewModelEventType;
import app.sticker.cache.MemoryCache;
import lib.client.app.ui.android.picker.GalleryImage;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.base.ImageUtilException;

import java.io.IOException;
import java.util.Locale;

public class ImagePickerViewModel extends ViewModelBase {

    public enum CallbackType implements ViewModelEventType {
        UPDATE_LOAD_BITMAP,
        UPDATE_FAIL_TO_LOAD_BITMAP
    }

    public static String thumbnailKey(GalleryImage entry, int width, int height) {
        // For example, path "/a.jpg", id 5 and size 96x96 give
        // "ImagePickerThumbnail_/a.jpg_5_96_96"; Locale.ENGLISH keeps digits ASCII, and each size
        // gets its own entry.
        return String.format(Locale.ENGLISH, "ImagePickerThumbnail_%s_%d_%d_%d", entry.path, entry.id, width, height);
    }

    public void loadThumbnail(final GalleryImage entry, final int width, final int height) {
        taskRunner.execute(new ErrorForwardingJob(this) {
            @Override public void doWork() throws IOException {
                String key = thumbnailKey(entry, width, height);
                Bitmap cached = (Bitmap) MemoryCache.instance.getBitmap(key);
                if (cached != null) {
                    ImagePickerViewModel.this.postEvent(new ViewModelEvent(CallbackType.UPDATE_LOAD_BITMAP, entry));
                    return;
                }
                Bitmap loaded;
                try {
                    loaded = ImageUtil.loadThumbnail(entry.path, width, height);
                } catch (ImageUtilException e) {
                    // Only ImageUtilException becomes a failure event; an IOException leaves
                    // doWork for ErrorForwardingJob.
                    ImagePickerViewModel.this.postEvent(new ViewModelEvent(CallbackType.UPDATE_FAIL_TO_LOAD_BITMAP, entry));
                    return;
                }
                // A null result is neither cached nor reported.
                if (loaded != null) {
                    MemoryCache.instance.store.put(key, loaded);
                    ImagePickerViewModel.this.postEvent(new ViewModelEvent(CallbackType.UPDATE_LOAD_BITMAP, entry));
                }
            }
        });
    }
}
