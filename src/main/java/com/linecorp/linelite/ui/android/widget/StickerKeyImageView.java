/*
 * Draws a sticker thumbnail from MemoryBitmapCache under a key built from the sticker's request
 * info and the view's pixel size, and asks StickerViewModel to load it on a cache miss.
 * setMetaData resets the key and derives StickerRequestInfo. The key can only be built once width
 * and height are positive, so onDraw builds it on the first laid-out draw when setMetaData could
 * not. onNext waits for UPDATE_STICKER_KEY_IMAGE results and, on the main thread, redraws only if
 * the result still names the current key. The view subscribes in its constructor and on attach,
 * and unsubscribes on detach.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.util.IntPair;
import app.ui.bitmap.UiUtil;
import app.sticker.StickerRequestInfo;
import app.chat.media.MemoryBitmapCache;

public class StickerKeyImageView extends ImageView implements ViewModelListener {

    /**
     * Pixel size used for both the key and the load request. It is set from the first positive
     * size and then kept, so later resizes reuse it.
     */
    public IntPair bitmapSize;
    public String stickerKey;
    public StickerRequestInfo stickerInfo;

    public StickerViewModel viewModel;

    @Override
    public void onNext(Object event) {
        if (stickerKey == null) {
            return;
        }


        if (event instanceof ViewModelResult) {
            final ViewModelResult result = (ViewModelResult) event;
            if (result.callback == StickerViewModel.CallbackType.UPDATE_STICKER_KEY_IMAGE) {
                // Moves the key comparison onto the main thread, where onDraw assigns stickerKey,
                // so a result for a sticker that has since been replaced is dropped.
                UiUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (stickerKey != null && stickerKey.equals(result.value)) { // 아직까지 stickerKey가 같으면
                            postInvalidate();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onError(Throwable e) {}

    public StickerKeyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        viewModel = ViewModelRegistry.instance.getViewModel(StickerViewModel.class);
        viewModel.addListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        viewModel = ViewModelRegistry.instance.getViewModel(StickerViewModel.class);
        viewModel.addListener(this);

        postInvalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (viewModel != null) {
            viewModel.removeListener(this);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (stickerKey == null) {
            // Without a positive size no key can be built, so this draw shows nothing of the
            // sticker and a later draw retries.
            if (getWidth() > 0 && getHeight() > 0) {
                if (bitmapSize == null) {
                    bitmapSize = new IntPair(getWidth(), getHeight());
                }
                this.stickerKey = StickerViewModel.stickerThumbnailKey(stickerInfo.packageId, stickerInfo.stickerId, stickerInfo.version, stickerInfo.stickerMessage, bitmapSize);
                // A newly built key always starts a load; the redraw follows from onNext when the
                // image is ready.
                viewModel.loadStickerKeyImage(stickerInfo, bitmapSize);
            }

            return;
        }

        Bitmap bitmap = (Bitmap) MemoryBitmapCache.getInstance().get(this.stickerKey);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        } else if (bitmapSize != null) {
            viewModel.loadStickerKeyImage(stickerInfo, bitmapSize);
        }
    }

    public void setMetaData(StickerDTO meta) {
        stickerKey = null;
        stickerInfo = StickerRequestInfo.fromStickerDto(meta, false, false);

        // Clears the previous sticker's image at once, so it is not shown while the new one loads.
        this.setImageResource(android.R.color.transparent);

        // Normally set by the constructor; it is looked up again here only when null.
        if (viewModel == null) {
            ViewModelRegistry registry = ViewModelRegistry.instance;
            viewModel = registry.getViewModel(StickerViewModel.class);
            viewModel.addListener(this);
        }

        // Builds the key now if the view is already laid out, so onDraw can go straight to the
        // cache; otherwise onDraw builds it after layout.
        if (this.getWidth() > 0 && this.getHeight() > 0) {
            if (bitmapSize == null) {
                bitmapSize = new IntPair(getWidth(), getHeight());
            }
            this.stickerKey = StickerViewModel.stickerThumbnailKey(stickerInfo.packageId, stickerInfo.stickerId, stickerInfo.version, stickerInfo.stickerMessage, bitmapSize);
        }

        this.postInvalidate();
    }
}
