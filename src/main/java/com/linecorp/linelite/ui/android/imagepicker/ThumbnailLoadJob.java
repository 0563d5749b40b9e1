/*
 * Background job that puts a thumbnail of one photo at a given size into MemCache and tells the
 * picker view model when it is there. On a cache hit it dispatches the loaded event at once.
 * Otherwise it loads the thumbnail, caches it and dispatches the same event. If loading throws
 * ImageUtilException, it dispatches a failure event instead.
 */
package com.linecorp.linelite.ui.android.imagepicker;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.main.cache.MemCache;
import com.linecorp.linelite.app.module.android.bitmap.BitmapUtils;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;

import java.io.IOException;

final class ThumbnailLoadJob extends CallbackJob {
  private ImagePickerViewModel viewModel;
  private PhotoEntry photo;
  private int width;
  private int height;

  ThumbnailLoadJob(ImagePickerViewModel viewModel, BaseViewModel callback,
                        PhotoEntry photo, int width, int height) {
    super(callback);
    this.viewModel = viewModel;
    this.photo = photo;
    this.width = width;
    this.height = height;
  }

  @Override
  public final void execute() throws IOException {
    // The key combines the photo, width and height, so the same photo at two sizes is cached under
    // two keys.
    String key = ImagePickerViewModel.formatThumbnailKey(photo, width, height);

    // Already cached: just notify
    Bitmap bitmap = (Bitmap)MemCache.getInstance().get(key);
    if (bitmap != null) {
      // Only the photo travels with the event; the bitmap stays in the cache under the key.
      viewModel.dispatchResult(new ViewModelEvent(
          ImagePickerViewModel$CallbackType.UPDATE_LOAD_BITMAP, photo));
      return;
    }
    
    // Only ImageUtilException becomes a failure event. An IOException propagates out of execute.
    try {
		bitmap = BitmapUtils.loadThumbnail(photo.path, width, height);
	} catch (ImageUtilException e) {
		viewModel.dispatchResult(new ViewModelEvent(
                ImagePickerViewModel$CallbackType.UPDATE_FAIL_TO_LOAD_BITMAP, photo));
		return;
	}

    // A null result caches nothing and dispatches no event, so the view gets neither success nor
    // failure for this photo.
    if (bitmap != null) {
      MemCache.getInstance().put(key, bitmap);
      viewModel.dispatchResult(new ViewModelEvent(
              ImagePickerViewModel$CallbackType.UPDATE_LOAD_BITMAP, photo));
    }
  }
}
