/*
 * Draws a chat image message as a thumbnail: the cached preview bitmap when there is one,
 * otherwise a centered rounded placeholder while it asks the view model to fetch the preview.
 * setMetadata binds the message and registers this view with the chat's view model and with the
 * chat service; attaching registers again and detaching unregisters. When the view model reports
 * that the preview for this message id is ready, the view resizes its layout params to the bitmap
 * and redraws. onMeasure uses the size cached in the view model, or a square thumbnail default.
 * Animated GIFs also get a file-size label or a small icon, plus a play overlay.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;
import com.linecorp.linelite.ui.android.ExtFunKt;

import app.gif.BubbleDrawables;
import app.gif.GifUtilKt;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.util.IntPair;
import app.ui.bitmap.BitmapUtil;
import app.ui.bitmap.UiUtil;
import app.chat.api.ChatHistory;
import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistoryObserver;
import app.chat.contact.ContactImages;
import app.chat.media.ChatImageCache;
import app.chat.media.MemoryBitmapCache;

import java.util.Locale;

public class ChatHistoryImageThumbnailView extends View implements ViewModelListener, ChatHistoryObserver {

    /**
     * The message being shown; while it is null, drawing does nothing and measuring falls back to
     * the default.
     */
    public ChatHistory metadata;
    /**
     * Rebuilt on every draw of an animated GIF and sized to the bitmap; holds the label text,
     * paint and drawables for the overlay.
     */
    public BubbleDrawables durationOverlay;
    /**
     * Looked up from the registry by chat id in registerCallbacks and cleared on detach, so a
     * reattach looks it up again.
     */
    public ChatHistoryViewModel viewModel;

    public ChatHistoryImageThumbnailView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void onInserted(ChatHistory h) {
    }

    @Override
    public void onUpdated(ChatHistory h) {
    }

    @Override
    public void onRemoved(ChatHistory h) {
        // Repaints only when the removed entry is this exact message: chat ids are compared with
        // null allowed, then ids are compared with equals.
        if (AppUtilKt.equalsNullable(metadata.chatId, h.chatId)) {
            if (metadata.id.equals(h.id)) {
                postInvalidate();
            }
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onError(Throwable throwable) {
        LOG.logFullException(throwable, "");
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (metadata == null) return;

        Bitmap cachedBitmap = ChatImageCache.getPreviewBitmap(metadata.id);
        if (cachedBitmap != null) {
            int width = cachedBitmap.getWidth();
            int height = cachedBitmap.getHeight();

            // Layout params are matched to the bitmap's real size, and that size is cached in the
            // view model so later onMeasure calls can report it without the bitmap.
            if (width != this.getLayoutParams().width || height != this.getLayoutParams().height) {
                setImageSize(width, height);
            }
            viewModel.cachePreviewSize(metadata.id, new IntPair(width, height));

            canvas.drawBitmap(cachedBitmap, 0, 0, null);

            if (GifUtilKt.isSdkSupported() && ChatHistoryDtoExtKt.isAnimationGif(metadata)) {
                durationOverlay = new BubbleDrawables(LineApplication.instance.getApplicationContext(), width, height);

                Integer size = ChatHistoryDtoExtKt.getContentInfoFileSize(metadata);
                if (size != null) {
                    int bytes = size;
                    // human-readable file size label
                    if (bytes > 0) {
                        // The thresholds are unit and unit squared. For example, a count of 2.5 ×
                        // unit² prints as "2.5 MB", 3 × unit plus a remainder prints as "3 KB"
                        // because of integer division, and anything below unit prints in bytes.
                        int unit = BubbleDrawables.TEXT_LIMIT;
                        int mega = unit * unit;
                        durationOverlay.text = bytes >= mega
                                ? String.format(Locale.getDefault(), "%.1f MB", Float.valueOf((float) bytes / mega))
                                : bytes >= unit
                                ? String.format(Locale.getDefault(), "%d KB", Integer.valueOf(bytes / unit))
                                : String.format(Locale.getDefault(), "%d B", Integer.valueOf(bytes));
                    } else {
                        // A size of zero or less clears the label, so the small icon branch below
                        // is drawn instead.
                        durationOverlay.text = null;
                    }
                }

                if (!TextUtils.isEmpty(durationOverlay.text)) {
                    // text bubble anchored to the bottom-left corner
                    Rect bounds = durationOverlay.textBounds;
                    durationOverlay.paint.getTextBounds(durationOverlay.text, 0, durationOverlay.text.length(), bounds);
                    // The bubble is the text width plus horizontal padding. Its bottom edge sits
                    // paddingTop above the overlay size, and the text is shifted by the bounds'
                    // left and top offsets so the glyphs are centered inside the bubble.
                    int bubbleWidth = bounds.width() + durationOverlay.padding.left + durationOverlay.padding.right;
                    int bubbleHeight = durationOverlay.minWidth;
                    int left = durationOverlay.paddingLeft;
                    int top = durationOverlay.size - bubbleHeight - durationOverlay.paddingTop;
                    durationOverlay.ninePatch.setBounds(left, top, bubbleWidth + left, bubbleHeight + top);
                    durationOverlay.ninePatch.draw(canvas);
                    int textX = left + durationOverlay.padding.left - bounds.left;
                    int textY = (durationOverlay.minWidth - bounds.height()) / 2 + top - bounds.top;
                    durationOverlay.paint.setColor(1711276032);
                    canvas.drawText(durationOverlay.text, textX, textY, durationOverlay.paint);
                } else {
                    int iconWidth = durationOverlay.minHeight;
                    int iconHeight = durationOverlay.radius;
                    int left = durationOverlay.paddingRight;
                    int top = durationOverlay.size - iconHeight - durationOverlay.paddingBottom;
                    durationOverlay.smallIcon.setBounds(left, top, iconWidth + left, iconHeight + top);
                    durationOverlay.smallIcon.draw(canvas);
                }

                ExtFunKt.drawOverlayPlayImage(this, canvas, 1);
            }
        } else {
            int size = ContactImages.thumbnailSize;
            Bitmap stub = null;
            // The rounded placeholder is cached per thumbnail size, so rounding happens once; if
            // rounding returns null, the raw photo icon is drawn without being cached.
            String key = "DEFAULT_DOWNLOADING_CHAT_IMAGE" + size;
            if (!MemoryBitmapCache.instance.contains(key)) {
                stub = ContactImages.photoIcon;
                Bitmap rounded = BitmapUtil.roundCorners(stub, size, size);
                if (rounded != null) {
                    MemoryBitmapCache.instance.put(key, rounded);
                    stub = (Bitmap) MemoryBitmapCache.instance.get(key);
                }
            } else {
                stub = (Bitmap) MemoryBitmapCache.instance.get(key);
            }

            canvas.drawBitmap(stub, (canvas.getWidth() - stub.getWidth()) / 2, (canvas.getHeight() - stub.getHeight()) / 2, null);
            // Every draw without a cached preview asks for it again; the result arrives through
            // onNext.
            viewModel.requestPreviewImage(metadata.id, metadata.sid);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (metadata == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Measures to the cached preview size when it is known, otherwise to a square of the
        // thumbnail size, and ignores the parent's measure specs.
        IntPair size = viewModel.getPreviewSize(metadata.id);
        if (size != null) {
            setMeasuredDimension(size.first, size.second);
        } else {
            int presetSize = ContactImages.thumbnailSize;
            setMeasuredDimension(presetSize, presetSize);
        }
    }

    public final void registerCallbacks() {
        // The view model is fetched and listened to only while it is unset, but the chat service
        // listener is added on every call, which comes from both setMetadata and
        // onAttachedToWindow.
        if (viewModel == null) {
            if (metadata != null) {
                viewModel = ViewModelRegistry.instance.getChatHistoryViewModel(metadata.chatId);
                viewModel.addListener(this);
            }
        }

        ChatService.instance.addEventListener(metadata.chatId, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters from both sources that the attach path registered with, so a recycled view
        // stops getting callbacks for its old chat.
        if (viewModel != null) {
            viewModel.removeListener(this);
            viewModel = null;
        }

        ChatService.instance.removeEventListener(metadata.chatId, this);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first size change from 0×0 is the initial layout and is not reported; later changes
        // tell the view model that this row's height has changed.
        if (oldh == 0 && oldw == 0) return; 
        if (viewModel != null) {
            viewModel.onItemHeightChanged(this);
        }
    }

    public void setMetadata(ChatHistory metadata) {
        this.metadata = metadata;

        registerCallbacks();

        // apply size if ready
        IntPair size = viewModel.getPreviewSize(metadata.id);
        if (size != null) {
            setImageSize(size.first, size.second);
        }

        invalidate();
    }

    public void setImageSize(int w, int h) {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.width = w;
        params.height = h;
        this.setLayoutParams(params);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerCallbacks();
    }

    @Override
    public void onNext(Object value) {
        if (metadata == null) return;
        if (!(value instanceof ViewModelResult)) return;

        ViewModelResult result = (ViewModelResult) value;
        if (result.callback == ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_PREVIEW_IMAGE_READY) {
            // Results for other messages in the same chat are ignored. The bitmap is read and the
            // view resized on the main thread, and a missing bitmap leaves the view as it is.
            if (!metadata.id.equals(result.value)) return;
            UiUtil.runOnMainThread(new Runnable() {
                public void run() {
                    Bitmap cachedBitmap = ChatImageCache.getPreviewBitmap(metadata.id);
                    if (cachedBitmap == null) return;
                    setImageSize(cachedBitmap.getWidth(), cachedBitmap.getHeight());
                    invalidate();
                }
            });
        }
    }

}
