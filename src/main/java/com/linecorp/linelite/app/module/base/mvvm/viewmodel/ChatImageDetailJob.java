/*
 * Loads the full-size image of one chat message for the detail view. It tries the in-memory
 * original cache first, then the chat's image store on disk, then a download, and tells the view
 * model through dispatchResult once a bitmap is in memory. The download first uses the message's
 * own download URL, if it has one and the file is missing, and then falls back to an OBS path
 * built from the server message id. A per-message DownloadProgress counter lets only one job
 * download a given image at a time, and the finally block gives that slot back. Failures are
 * published on the UI event hub as an ImagePreviewEvent carrying the exception.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.cache.ChatImageBitmapCache;
import com.linecorp.linelite.app.main.chatmedia.ChatImageStore;
import com.linecorp.linelite.app.main.chat.ChatHistoryDao;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.app.main.contact.DefaultContactImages;
import com.linecorp.linelite.app.main.sticker2.DownloadProgress;
import com.linecorp.linelite.app.main.sticker2.EmojiDownloadManager;
import com.linecorp.linelite.app.module.android.bitmap.BitmapUtils;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.network.CustomServerType;
import com.linecorp.linelite.app.module.network.MessageFileException;
import com.linecorp.linelite.app.module.network.RemoteFileAccessor;
import com.linecorp.linelite.app.module.network.ServerType;
import com.linecorp.linelite.ui.android.chat.chatroom.ImagePreviewEvent;

final class ChatImageDetailJob extends CallbackJob
{
    private ChatHistoryViewModel viewModel;

    /**
     * Needed for any download: when it is null, the job returns silently after the memory and disk
     * checks without reporting anything.
     */
    private String serverMessageId;

    /**
     * Local message id; it keys the bitmap caches, the image store, the history row lookup and the
     * download counter.
     */
    private Integer messageId;

    @Override
    public final void execute()
    {
        // Set only after this job has incremented the download counter, so the finally block
        // releases a slot this job actually holds and never one held by another job.
        boolean acquired = false;
        try
        {
            // Fast path: an original already in memory needs no disk or network work.
            if (ChatImageBitmapCache.getOriginalBitmap(this.messageId) != null)
            {
                this.viewModel.dispatchResult(new ViewModelEvent(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_DETAIL_IMAGE_READY, this.messageId));
                return;
            }
            checkCanceled();
            ChatImageStore imageCache = ChatImageBitmapCache.getInstance().getImageStore(this.viewModel.chatId);
            // Reads the stored original from disk; a hit is copied into the memory cache so the
            // next request takes the fast path.
            Bitmap bitmap = imageCache.getOriginalBitmap(this.messageId);
            if (bitmap != null)
            {
                ChatImageBitmapCache.cacheOriginal(this.messageId, bitmap);
                this.viewModel.dispatchResult(new ViewModelEvent(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_DETAIL_IMAGE_READY, this.messageId));
                return;
            }
            checkCanceled();
            ChatHistoryDto history = ChatHistoryDao.getInstance().getHistoryByLocalId(this.viewModel.chatId, this.messageId);
            // Checked before any download because both download paths need the server id; the OBS
            // path embeds it, e.g. id 123 gives /r/talk/m/123/.
            if (this.serverMessageId == null) {
                return;
            }
            if (history != null && history.isExpired())
            {
                // An expired message is not downloaded; the catch block marks its history row
                // deleted when the exception reports itself expired.
                throw new MessageFileException(-4);
            }
            DownloadProgress detailHolder = EmojiDownloadManager.getInstance().getChatImageDetailDownload(String.valueOf(this.messageId));
            // another download of this image is already running
            if (detailHolder.attemptCount.getAndIncrement() > 0)
            {
                // Undoes only this job's own increment, e.g. a running download holds 1, this job
                // raised it to 2 and puts it back to 1.
                detailHolder.attemptCount.decrementAndGet();
                return;
            }
            // Resets the shared holder's cancel state before the holder is handed to the downloads
            // below.
            detailHolder.clearCancel();
            acquired = true;
            String path = imageCache.getOriginalPath(this.messageId);
            // The custom URL is tried only when the file is not yet on disk; if it is still
            // missing afterwards, the OBS step below runs as well.
            if (!FileUtil.exists(path) && history != null && history.getDownloadUrl() != null)
            {
                CustomServerType server = new CustomServerType(history.getDownloadUrl());
                LOG.info("ChatImageDownload. ETC PRE lId=" + this.messageId + ", sId=" + this.serverMessageId + ", filesize=" + FileUtil.getFileSize(path));
                RemoteFileAccessor.getInstance().download(server, server.getUrl(), path, detailHolder);
                LOG.info("ChatImageDownload. ETC AFT lId=" + this.messageId + ", sId=" + this.serverMessageId + ", filesize=" + FileUtil.getFileSize(path));
            }
            if (!FileUtil.exists(path))
            {
                String txt = "/r/talk/m/" + this.serverMessageId + "/";
                LOG.info("ChatImageDownload. OBS PRE lId=" + this.messageId + ", sId=" + this.serverMessageId + ", filesize=" + FileUtil.getFileSize(path));
                RemoteFileAccessor.getInstance().download(ServerType.OBS, txt, path, detailHolder);
                LOG.info("ChatImageDownload. OBS AFT lId=" + this.messageId + ", sId=" + this.serverMessageId + ", filesize=" + FileUtil.getFileSize(path));
            }
            // The bitmap is decoded again through the store so it comes from the file just
            // written; if decoding yields null, the job ends without an event.
            if (FileUtil.exists(path))
            {
                Bitmap bitmap2 = imageCache.getOriginalBitmap(this.messageId);
                if (bitmap2 != null)
                {
                    // A preview is made only when none exists: the original is scaled to
                    // thumbnailSize square and compressed at quality 70, and the cached thumbnail
                    // is dropped so it is reloaded from the new preview.
                    if (!FileUtil.exists(imageCache.getPreviewPath(this.messageId)))
                    {
                        Bitmap bitmap3 = BitmapUtils.resize(bitmap2, DefaultContactImages.thumbnailSize, DefaultContactImages.thumbnailSize);
                        imageCache.savePreview(this.messageId, BitmapUtils.compress(bitmap3, 70));
                        ChatImageBitmapCache.removeThumbnail(this.messageId);
                    }
                    ChatImageBitmapCache.cacheOriginal(this.messageId, bitmap2);
                    this.viewModel.dispatchResult(new ViewModelEvent(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_DETAIL_IMAGE_READY, this.messageId));
                    return;
                }
                return;
            }
            // Reached when both download attempts leave no file and nothing was thrown; only a
            // warning is logged and no event is sent.
            LOG.warn("ChatHistoryViewModel.requestLoadChatHistoryImageDetail() download failed");
        }
        catch (Exception e)
        {
            if ((e instanceof MessageFileException) && ((MessageFileException) e).isExpired()) {
                ChatHistoryDao.getInstance().setDeletedFlag(this.viewModel.chatId, this.messageId);
            }
            LOG.error(e, "cId=" + this.viewModel.chatId + ", lId=" + this.messageId + ", sid=" + this.serverMessageId);
            // Listeners get the chat id, the message id and the exception so the detail view can
            // react to the failure.
            AppServices.getInstance().getEventHub().publish(EventHub.Category.UI, EventHub.Type.UI_chat_image_detail_ready, new ImagePreviewEvent(this.viewModel.chatId, this.messageId, e));
        }
        finally
        {
            // release the download slot taken above
            if (acquired) {
                EmojiDownloadManager.getInstance().getChatImageDetailDownload(String.valueOf(this.messageId)).attemptCount.decrementAndGet();
            }
        }
    }

    /**
     * viewModel supplies the chat id and receives results, while viewM is what the base job is
     * built with.
     */
    ChatImageDetailJob(ChatHistoryViewModel viewModel, BaseViewModel viewM, Integer messageId, String serverId)
    {
        super(viewM);
        this.viewModel = viewModel;
        this.messageId = messageId;
        this.serverMessageId = serverId;
    }
}
