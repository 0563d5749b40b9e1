/*
 * Draws a chat video message's preview bitmap under a dimming overlay and play icon, or a centered
 * default video icon while no preview is cached. Attaching binds the view to the chat's
 * ChatHistoryViewModel, adds a ChatService listener and registers it for content-preview
 * operations, and detaching undoes each of these. A cache miss in onDraw calls
 * requestPreviewImage; a later UPDATE_PREVIEW_IMAGE_READY result for this messageId, a matching
 * operation or a removal in the chat triggers a redraw. onDraw records the bitmap size through
 * cachePreviewSize, and onMeasure reads it back by the same messageId so the view takes the
 * bitmap's dimensions.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;
import com.linecorp.linelite.ui.android.ExtFunKt;

import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.chat.api.ChatHistoryObserver;
import app.chat.contact.ContactImages;
import app.chat.media.ChatImageCache;
import app.chat.media.MemoryBitmapCache;
import app.notify.handler.OperationHandler;
import app.notify.handler.OperationHandlerRegistry;
import app.rpc.result.OpType;
import app.rpc.result.Operation;
import app.ui.bitmap.BitmapUtil;
import app.ui.bitmap.UiUtil;
import app.util.IntPair;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;

import java.util.Set;

public class ChatHistoryVideoThumbnailView extends View implements OperationHandler, ViewModelListener {
    
    /**
     * With messageId null, onDraw draws nothing, onMeasure falls back to View's default measuring
     * and onNext ignores every result.
     */
    public Integer messageId;
    public String chatId;
    /**
     * Filled lazily in handle from the chat history's sid while still null, then compared as a
     * string with the operation's third parameter.
     */
    public Long contentId;
    public ChatHistoryViewModel viewModel;
    /**
     * Loaded once per view and stretched over the whole canvas above the preview bitmap.
     */
    public Drawable dimmedOverlay = LineApplication.instance.getResources().getDrawable(R.drawable.dimmed_video_thumbnail_overlay);
    
    public ChatHistoryVideoThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Skips setLayoutParams when the size already matches, since setting params requests a new
     * layout pass; onDraw can call this on every draw, so the check keeps an unchanged size from
     * causing repeated layouts.
     */
    public void setLayoutSize(int w, int h) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if(params.width == w && params.height == h) {
            return;
        }
        params.width = w;
        params.height = h;
        setLayoutParams(params);
    }
    
    @Override
    public void onNext(Object e) {
        if(messageId == null) return;
        if(!(e instanceof ViewModelResult)) {
            return;
        }
        ViewModelResult r = (ViewModelResult) e;
        // Only preview-ready results whose value equals this messageId go on; the cache read,
        // resize and invalidate run through runOnMainThread because layout changes belong on the
        // main thread.
        if(r.callback == ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_PREVIEW_IMAGE_READY) {
            if(!messageId.equals(r.value)) {
                return;
            }
            UiUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    Bitmap cachedBitmap = ChatImageCache.getPreviewBitmap(messageId);
                    if(cachedBitmap == null) {
                        LOG.debugFormat("ChatHistoryVideoThumbnailView", "cachedBitmap is null");
                        return;
                    }
                    setLayoutSize(cachedBitmap.getWidth(), cachedBitmap.getHeight());
                    invalidate();
                }
            });
        }
    }

    @Override
    public void onError(Throwable e) {
        LOG.logFullException(e, "");
    }
    
    /**
     * The view model and chat listener are taken only when none is held yet and chatId is known,
     * so repeated calls bind once. The operation handler is registered on every call.
     */
    public final void bindViewModel() {
        if(viewModel == null && chatId != null) {
            viewModel = ViewModelRegistry.instance.getChatHistoryViewModel(chatId);
            viewModel.addListener(this);
            ChatService.instance.addEventListener(chatId, chatListener);
        }
        OperationHandlerRegistry.instance.addHandler(OpType.NOTIFIED_UPDATE_CONTENT_PREVIEW, this);
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindViewModel();
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing viewModel lets the next attach bind again, possibly to a different chatId.
        if(viewModel != null) {
            viewModel.removeListener(this);
            viewModel = null;
            ChatService.instance.removeEventListener(chatId, chatListener);
        }
        // stop receiving content preview notifications
        OperationHandlerRegistry registry = OperationHandlerRegistry.instance;
        OpType type = OpType.NOTIFIED_UPDATE_CONTENT_PREVIEW;
        // Removal goes straight to the registry's per-type Set and locks on that Set, so it does
        // not run at the same time as other code synchronized on it.
        if(registry.handlers.containsKey(type)) {
            Set handlers = registry.handlers.get(type);
            synchronized(handlers) {
                handlers.remove(this);
            }
        }
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        if(messageId == null) return;
        Bitmap cachedBitmap = ChatImageCache.getPreviewBitmap(messageId);
        if(cachedBitmap != null) {
            // Resizing to the bitmap keeps the layout in step even when the preview became
            // available without an onNext callback.
            if(cachedBitmap.getWidth() != getLayoutParams().width
                    || cachedBitmap.getHeight() != getLayoutParams().height) {
                setLayoutSize(cachedBitmap.getWidth(), cachedBitmap.getHeight());
            }
            viewModel.cachePreviewSize(messageId, new IntPair(cachedBitmap.getWidth(), cachedBitmap.getHeight()));
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
            dimmedOverlay.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            dimmedOverlay.draw(canvas);
            
            // Drawn last so the play icon sits above the dim overlay.
            ExtFunKt.drawOverlayPlayImage(this, canvas, 1);
        } else {
            int size = ContactImages.thumbnailSize;
            // The scaled default icon is cached per thumbnail size, e.g. size 120 gives a key
            // ending in 120, so scaling happens once per size rather than on each draw.
            String cacheKey = "DEFAULT_DOWNLOADING_VIDEO_THUMBNAIL_IMAGE" + size;
            Bitmap defaultBitmap = null;
            if(!MemoryBitmapCache.instance.contains(cacheKey)) {
                defaultBitmap = ContactImages.videoIcon;
                Bitmap scaledBitmap = BitmapUtil.scaleSafe(defaultBitmap, size, size);
                // If scaling fails, the unscaled videoIcon is drawn and nothing is cached, so the
                // next draw tries to scale again.
                if(scaledBitmap != null) {
                    MemoryBitmapCache.instance.put(cacheKey, scaledBitmap);
                    defaultBitmap = (Bitmap) MemoryBitmapCache.instance.get(cacheKey);
                }
            } else {
                defaultBitmap = (Bitmap) MemoryBitmapCache.instance.get(cacheKey);
            }
            // Centers the icon: a 200 by 200 canvas and a 120 pixel icon give left and top of 40.
            int left = (canvas.getWidth() - defaultBitmap.getWidth()) / 2;
            int top = (canvas.getHeight() - defaultBitmap.getHeight()) / 2;
            canvas.drawBitmap(defaultBitmap, left, top, null);
            // Requested on every draw that misses the cache; the redraw once it is ready comes
            // through onNext or handle.
            viewModel.requestPreviewImage(messageId, contentId);
        }
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(messageId == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The parent's measure specs are ignored: the view takes the recorded preview size, or a
        // square of thumbnailSize until one is recorded.
        IntPair previewSize = viewModel.getPreviewSize(messageId);
        if(previewSize != null) {
            setMeasuredDimension(previewSize.first, previewSize.second);
        } else {
            int size = ContactImages.thumbnailSize;
            setMeasuredDimension(size, size);
        }
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first change, from 0 by 0, is the initial layout and is not reported; later changes
        // tell the view model this item's height changed.
        if(oldh == 0 && oldw == 0) return;
        if(viewModel != null) {
            viewModel.onItemHeightChanged(this);
        }
    }
    
    /**
     * Only removals act: a removal in this view's chat redraws it through postInvalidate, which is
     * usable from any thread.
     */
    public ChatHistoryObserver chatListener = new ChatHistoryObserver() {
        
        @Override
        public void onReset() {
            
        }
        
        @Override
        public void onInserted(ChatHistory e) {
        }
        
        @Override
        public void onUpdated(ChatHistory e) {
        }
        
        @Override
        public void onRemoved(ChatHistory e) {
            if(!AppUtilKt.equalsNullable(e.chatId, chatId)) {
                return;
            }
            ChatHistoryVideoThumbnailView.this.postInvalidate();
        }
    };

    @Override
    public void handle(Operation operation) {
        String chatMid = operation.param2;
        String eventMid = operation.param3;
        
        // When contentId is still unknown it is looked up from the chat history by messageId
        // before matching.
        if(contentId == null) {
            ChatHistory chatHistory = ChatService.instance.getChatHistory(messageId);
            if(chatHistory != null) {
                contentId = chatHistory.sid;
            }
        }
        
        // Both must match to redraw: param2 against chatId and param3 against contentId as a
        // string.
        if(AppUtilKt.equalsNullable(chatId, chatMid) && AppUtilKt.equalsNullable(contentId == null ? null : contentId.toString(), eventMid)) {
            postInvalidate();
        }
    }
}
