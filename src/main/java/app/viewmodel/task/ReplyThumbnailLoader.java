/*
 * Builds a reply thumbnail as a job. It takes the message image from the chat's image cache or,
 * failing that, loads a preview bitmap, crops it with cropSquareCircle to the stored width, height
 * and depth, caches the cropped bitmap under the history id, and notifies the history view model.
 */
package app.viewmodel.task;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;

import app.chat.api.ChatHistory;
import app.chat.media.ChatImageCache;
import app.job.Job;
import app.ui.bitmap.BitmapUtil;
import app.viewmodel.ViewModelResult;

public class ReplyThumbnailLoader extends Job {
    public final ChatHistoryViewModel historyModel;
    public final ChatHistory history;
    public final int width, height, depth;

    public ReplyThumbnailLoader(ChatHistoryViewModel historyModel, ChatHistory history, final int width, final int height, final int depth) {
        this.historyModel = historyModel;
        this.history = history;
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    @Override
    public void run() {
        try {
            Bitmap imageBitmap = ChatImageCache.instance.getEntry(historyModel.chatId).getBitmap(history.id);
            // On a cache miss it falls back to loadPreviewBitmap; if that also yields null,
            // nothing is cached or posted.
            if (imageBitmap == null) {
                imageBitmap = ChatHistoryViewModel.loadPreviewBitmap(historyModel, history);
            }
            if (imageBitmap != null) {
                Bitmap bitmap = BitmapUtil.cropSquareCircle(imageBitmap, width, height, depth);
                ChatImageCache.putResizedBitmap(history.id, width, height, bitmap);
                historyModel.notifyNext(new ViewModelResult(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_REPLY_THUMBNAIL, history.id));
            }
        } catch (Exception e) {
            LOG.logFullException(e, "");
        }
    }
}
