/*
 * Draws the thumbnail of a local photo in the image picker. setPhoto stores the entry and requests
 * a redraw. onDraw looks the thumbnail up in the memory bitmap cache under a key built from the
 * path, modification date and view size. On a miss it queues a LocalThumbnailLoadTask on the
 * picker view model and paints a grey placeholder. When the view model reports that this photo's
 * bitmap has loaded, onNext invalidates the view so the next onDraw finds the bitmap in the cache.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.ui.android.imagepicker.ImagePickerViewModel;

import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.ui.bitmap.UiUtil;
import app.chat.media.MemoryBitmapCache;
import app.image.LocalThumbnailLoadTask;
import app.image.PhotoEntry;
import app.util.LogBuilder;

import java.util.Locale;

public class LocalThumbnailImageView extends ImageView implements ViewModelListener {
    public ImagePickerViewModel imagePickerViewModel;
    /**
     * A one-dp stroke drawn as an outline over cached thumbnails.
     */
    public Paint paint;
    public PhotoEntry photo;

    public LocalThumbnailImageView(Context ctx) {
        super(ctx);
        init();
    }

    public LocalThumbnailImageView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        init();
    }

    /**
     * The view model is fetched at construction, but the listener is added only in
     * onAttachedToWindow.
     */
    public void init() {
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.chatroom_black_5));
        paint.setStrokeWidth(UiUtil.dipToPxLegacy(1));
        paint.setStyle(Paint.Style.STROKE);

        imagePickerViewModel = ViewModelRegistry.instance.getViewModel(ImagePickerViewModel.class);
    }

    @Override
    public void onNext(Object data) {
        if (photo == null) return;

        if (! (data instanceof ViewModelResult)) return;

        ViewModelResult resData = (ViewModelResult) data;
        // Only a load event for the current photo triggers a redraw. postInvalidate allows this
        // from a non-UI thread.
        if (ImagePickerViewModel.CallbackType.UPDATE_LOAD_BITMAP.equals(resData.callback)) {
            PhotoEntry photoEntry = (PhotoEntry) resData.value;
            if (photo.equals(photoEntry)) {
                postInvalidate();
            }
        }

        // A failure is only logged. The cache stays empty, so any later draw queues another load.
        if (ImagePickerViewModel.CallbackType.UPDATE_FAIL_TO_LOAD_BITMAP.equals(resData.callback)) {
            PhotoEntry photoEntry = (PhotoEntry) resData.value;
            if (photo.equals(photoEntry)) {
                LOG.log(LOG.LEVEL.INFO, LogBuilder.newBuilder("FAIL_TO_LOAD_BITMAP ").append(photo).toString());
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        LOG.logFullException(t, "");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        imagePickerViewModel.addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        imagePickerViewModel.removeListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (photo == null) {
            super.onDraw(canvas);
            return;
        }

        int width = getWidth();
        int height = getHeight();

        // Width and height are part of the key, so a resized view misses the cache. For example,
        // path "/a.jpg", modified 100, at 200×200 gives "ImagePickerThumbnail_/a.jpg_100_200_200".
        // Locale.ENGLISH keeps the digits ASCII.
        String thumbnailKey = String.format(Locale.ENGLISH, "ImagePickerThumbnail_%s_%d_%d_%d",
                photo.path, photo.getDateModified(), width, height);
        Bitmap bitmap = (Bitmap) MemoryBitmapCache.instance.get(thumbnailKey);
        if (bitmap == null) {
            int offset = UiUtil.dipToPxWithContext(getContext(), 5);
            // Example: a view 300 px high with 19 dp equal to 38 px gives 262.
            int maxHeight = getHeight() - UiUtil.dipToPxWithContext(getContext(), 19);
            // load the thumbnail in the background and draw a placeholder for now
            LocalThumbnailLoadTask loadTask = new LocalThumbnailLoadTask(imagePickerViewModel, photo, getWidth(), getHeight(),
                    getContext(), offset, maxHeight, imagePickerViewModel);
            // Each draw that misses the cache queues another task on the view model's executor.
            imagePickerViewModel.lock.execute(loadTask);
            canvas.drawColor(getResources().getColor(R.color.bg_brightgrey));
        } else {
            canvas.drawBitmap(bitmap, 0, 0, null);
            // The outline is inset by one pixel so its right and bottom edges fall inside the
            // view.
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = widthMeasureSpec;
        // The width spec is passed for both dimensions, so the view is measured as a square sized
        // by its width.
        super.onMeasure(w, w);
    }

    public void setPhoto(PhotoEntry photo) {
        this.photo = photo;
        // The tag carries the entry, and postInvalidate triggers onDraw with the new photo.
        setTag(photo);
        postInvalidate();
    }
}
