/*
 * Shows a sticker package thumbnail, keyed by package id, version and view width, and falls back
 * to the default sticker icon until the bitmap is in MemoryBitmapCache. setPackage stores the
 * package and builds the key when the width is known; otherwise onDraw builds it. onDraw requests
 * the thumbnail from StickerViewModel on each cache miss. onNext redraws when an
 * UPDATE_PACKAGE_THUMBNAIL result names the current key. Subscription is made in the constructor
 * and on attach, and dropped on detach.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.chat.media.MemoryBitmapCache;

public class StickerPackageImageView extends ImageView implements ViewModelListener {

    public long packageId;
    public int packageVersion;
    /**
     * Null until a positive width is known; while it is null, onNext ignores all results.
     */
    public String thumbnailKey;

    public StickerViewModel viewModel;

    @Override
    public void onNext(Object event) {
        if (thumbnailKey == null) {
            return;
        }

        if (event instanceof ViewModelResult) {
            ViewModelResult result = (ViewModelResult) event;
            if (result.callback == StickerViewModel.CallbackType.UPDATE_PACKAGE_THUMBNAIL && thumbnailKey.equals(result.value)) {
                postInvalidate();
            }
        }
    }

    @Override
    public void onError(Throwable e) {}

    public StickerPackageImageView(Context context, AttributeSet attrs) {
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

    public void setPackage(long packageId, int packageVersion) {
        this.packageId = packageId;
        this.packageVersion = packageVersion;
        // super.onDraw draws this placeholder icon until the thumbnail bitmap is cached.
        this.setImageResource(R.drawable.input_ic_sticker);

        // The key depends on width, so it is built here only after layout.
        if (this.getWidth() > 0) {
            thumbnailKey = StickerViewModel.packageThumbnailKey(this.packageId, this.packageVersion, this.getWidth());
        }
        this.postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // On the first draw after layout this builds the key, requests the thumbnail and shows the
        // placeholder. At zero width nothing at all is drawn.
        if (thumbnailKey == null) {
            if (this.getWidth() > 0) {
                this.thumbnailKey = StickerViewModel.packageThumbnailKey(this.packageId, this.packageVersion, this.getWidth());

                viewModel.requestPackageThumbnail(packageId, packageVersion, this.getWidth());
                super.onDraw(canvas);
            }
            return;
        }

        // A cache hit draws the bitmap instead of the placeholder. A miss requests the thumbnail
        // again and keeps the placeholder, so every redraw before the load completes sends another
        // request.
        Bitmap bitmap = (Bitmap) MemoryBitmapCache.getInstance().get(thumbnailKey);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        } else {
            viewModel.requestPackageThumbnail(packageId, packageVersion, this.getWidth());
            super.onDraw(canvas);
        }
    }
}
