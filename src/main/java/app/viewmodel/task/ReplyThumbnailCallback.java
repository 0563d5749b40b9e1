/*
 * Receives a loaded image for a reply preview. A non-null bitmap is stored in the chat image cache
 * under the history id at the given width and height, and the history view model is told to
 * refresh that reply thumbnail; errors are only logged.
 */
package app.viewmodel.task;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;

import app.chat.api.ChatHistory;
import app.chat.media.ChatImageCache;
import app.sticker.StickerCallback;
import app.viewmodel.ViewModelResult;

public class ReplyThumbnailCallback implements StickerCallback {
    public final ChatHistoryViewModel historyModel;
    public final ChatHistory history;
    public final int width, height;

    public ReplyThumbnailCallback(ChatHistoryViewModel historyModel, ChatHistory history, final int width, final int height) {
        this.historyModel = historyModel;
        this.history = history;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onError(Exception e) {
        LOG.logFullException(e, "");
    }

    @Override
    public void onSuccess(Object object) {
        // The result must be a Bitmap or null; a null result leaves the cache untouched and sends
        // no notification.
        Bitmap bitmap = (Bitmap) object;
        if (bitmap != null) {
            ChatImageCache.putResizedBitmap(history.id, width, height, bitmap);
            historyModel.notifyNext(new ViewModelResult(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_REPLY_THUMBNAIL, history.id));
        }
    }
}
