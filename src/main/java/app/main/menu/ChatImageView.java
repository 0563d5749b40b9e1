/*
 * Draws a fixed-size chat image thumbnail from the image cache, falling back to a centered expired
 * or loading placeholder. While attached to a window with a url set, it listens to the matching
 * chat history view model. When a grid-image-ready result carries this view's cacheKey, it
 * schedules a redraw, and onDraw then takes the bitmap from the cache. Drawing the loading
 * placeholder also submits a load job to the view model's image queue, so viewModel and item are
 * expected to be set by then.
 */
package app.main.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;

import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.chat.contact.ContactImages;
import app.chat.media.ChatImageCache;
import app.ui.bitmap.UiUtil;
import app.util.IntPair;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.LoadGridImageJob;

public class ChatImageView extends ImageView implements ViewModelListener {
    /**
     * Sticker-sized dimensions from the last measure pass, used both as the view size and as the
     * size for the cache lookup.
     */
    public IntPair measuredSize;
    /**
     * Non-null only while this view is registered as a listener; cleared on detach.
     */
    public ChatHistoryViewModel viewModel;
    public String url;
    public ChatHistory item;
    /**
     * Key of this view's image in the cache. Results with a different value are ignored, and a
     * null key ignores all results.
     */
    public Integer cacheKey;

    public ChatImageView(Context context) {
        super(context);
        setBackgroundColor(getContext().getResources().getColor(R.color.bg_brightgrey));
    }

    @Override
    public void onNext(Object object) {
        if (this.cacheKey != null && object instanceof ViewModelResult) {
            ViewModelResult result = (ViewModelResult) object;
            if (result.callback == ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_GRID_IMAGE_READY) {
                Object newKey = result.value;
                if (!this.cacheKey.equals(newKey)) {
                    return;
                }
                // postInvalidate lets a notification that arrives off the UI thread still schedule
                // a redraw.
                postInvalidate();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        LOG.logFullException(t, "");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent measure specs are ignored; width and height always come from the sticker size for
        // this context.
        measuredSize = AppUtilKt.getStickerSize(getContext());
        setMeasuredDimension(measuredSize.first, measuredSize.second);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachListener();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the listener and nulling the field lets attachListener register again on the
        // next attach.
        if (viewModel != null) {
            viewModel.removeListener(this);
            viewModel = null;
        }
    }

    /**
     * Does nothing if already registered or if no url is set, so repeated calls do not add
     * duplicate listeners.
     */
    public final void attachListener() {
        if (viewModel == null) {
            if (url != null) {
                viewModel = ViewModelRegistry.instance.getChatHistoryViewModel(url);
                viewModel.addListener(this);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable;
        // A cached bitmap is drawn unscaled from the top-left corner at its cached size.
        Bitmap bitmap = ChatImageCache.getSizedBitmap(cacheKey, measuredSize);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
            return;
        }
        if (item != null && ChatHistoryDtoExtKt.isExpired(item)) {
            // Placeholder drawables are loaded on first use and kept in static fields, so every
            // view reuses the same instance.
            if (ContactImages.expiredImage == null) {
                ContactImages.expiredImage = LineApplication.instance.getResources().getDrawable(R.drawable.ic_expired);
            }
            drawable = ContactImages.expiredImage;
        } else {
            if (ContactImages.loadingImage == null) {
                ContactImages.loadingImage = LineApplication.instance.getResources().getDrawable(R.drawable.chatroom_ic_ing_photo02);
            }
            drawable = ContactImages.loadingImage;
            // the thumbnail is not cached yet, so request it while the placeholder is shown
            int padding = UiUtil.dipToPxWithContext(getContext(), 5.0f);
            int offset = getHeight() - UiUtil.dipToPxWithContext(getContext(), 19.0f);
            // The job receives the view model as both model and listener, plus the item's id, its
            // sid and the measured size.
            viewModel.imageLoadQueue.submit(new LoadGridImageJob(viewModel, viewModel, item.id, measuredSize, item, padding, offset, item.sid));
        }
        Rect bound = new Rect();
        // Centers the drawable using its intrinsic size; for example, a 200px canvas and a 48px
        // drawable give left 76 and right 124.
        bound.left = canvas.getWidth() / 2 - drawable.getIntrinsicWidth() / 2;
        bound.top = canvas.getHeight() / 2 - drawable.getIntrinsicHeight() / 2;
        bound.right = (canvas.getWidth() / 2) + (drawable.getIntrinsicWidth() / 2);
        bound.bottom = (canvas.getHeight() / 2) + (drawable.getIntrinsicHeight() / 2);
        drawable.setBounds(bound);
        drawable.draw(canvas);
    }
}
