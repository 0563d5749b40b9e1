/*
 * Background job that makes sure one PhotoEntry's thumbnail at a given width and height is in
 * MemoryCache, then tells the view model. On a cache hit it reports UPDATE_LOAD_BITMAP without
 * decoding. Otherwise it decodes the file, fitted and rotated, and caches the bitmap under a key
 * built from the entry and both dimensions before reporting success. An ImageUtilException reports
 * UPDATE_FAIL_TO_LOAD_BITMAP, and other IOExceptions are thrown to the CallbackJob machinery.
 */
package com.linecorp.linelite.ui.android.imagepicker;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.main.chathistory.MemoryCache;
import app.ui.bitmap.BitmapUtil;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;

import java.io.IOException;

final class ImagePickerThumbnailJob
extends CallbackJob {
    private PhotoEntry entry;
    private int height;
    private int width;
    private ImagePickerViewModel viewModel;

    ImagePickerThumbnailJob(ImagePickerViewModel viewModel, BaseViewModel baseViewModel, PhotoEntry photoEntry, int width, int height) {
        super(baseViewModel);
        this.viewModel = viewModel;
        this.entry = photoEntry;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void doWork() throws IOException {
        String key = ImagePickerViewModel.formatThumbnailKey(this.entry, this.width, this.height);
        // A cached bitmap means the view can be updated at once, skipping the file read.
        if ((Bitmap)MemoryCache.getInstance().get(key) != null) {
            this.viewModel.dispatchResult(new ViewModelMessage(ImagePickerViewModel$CallbackType.UPDATE_LOAD_BITMAP, this.entry));
            return;
        }
        Bitmap bitmap;
        try {
            bitmap = BitmapUtil.decodeFileFitRotated(this.entry.path, this.width, this.height);
        }
        catch (ImageUtilException imageUtilException) {
            this.viewModel.dispatchResult(new ViewModelMessage(ImagePickerViewModel$CallbackType.UPDATE_FAIL_TO_LOAD_BITMAP, this.entry));
            return;
        }
        // A null decode result sends no message, so the view model hears neither success nor
        // failure for this entry.
        if (bitmap != null) {
            // The bitmap is cached before dispatching, so the receiver can fetch it by the same
            // key.
            MemoryCache.getInstance().put(key, bitmap);
            this.viewModel.dispatchResult(new ViewModelMessage(ImagePickerViewModel$CallbackType.UPDATE_LOAD_BITMAP, this.entry));
        }
    }
}
