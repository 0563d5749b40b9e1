/*
 * Makes a message's detail image available in ChatImageCache and reports to the viewer view model.
 * It tries cheaper sources first: the memory cache, then the chat's image cache on disk, then,
 * only when historyTime is given, a standard download. A hit ends with UPDATE_DETAIL_IMAGE_READY
 * and any exception ends with UPDATE_DETAIL_IMAGE_FAIL; an expired-file exception also marks the
 * message as expired. A per-message DownloadProgress reference count lets only one task start the
 * download, and the task that claims it releases the count in finally.
 */
package app.viewmodel.task;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ImageViewerViewModel;
import com.linecorp.linelite.app.module.network.MessageFileException;

import app.chat.api.ChatHistory;
import app.chat.contact.ContactImages;
import app.chat.media.ChatImageCache;
import app.chat.media.ImageCache;
import app.chat.media.MemoryBitmapCache;
import app.chat.media.TransferQueue;
import app.job.Job;
import app.migration.DownloadProgress;
import app.migration.DownloadProgressRegistry;
import app.ui.bitmap.BitmapUtil;
import app.util.FileUtil;
import app.viewmodel.ViewModelResult;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoadDetailImageTask extends Job {

    public final ImageViewerViewModel viewModel;
    public final Integer messageId;
    public final String chatId;
    public final Long historyTime;

    public LoadDetailImageTask(ImageViewerViewModel imageViewerViewModel, Integer messageId, String chatId, Long historyTime) {
        this.viewModel = imageViewerViewModel;
        this.messageId = messageId;
        this.chatId = chatId;
        this.historyTime = historyTime;
    }

    @Override
    public void run() {
        // Set only by the task that claimed the download slot, so finally releases exactly the
        // increment this task kept.
        AtomicBoolean isUpdateCount = new AtomicBoolean();
        try {
            // Memory hit: nothing to load. Only messageId is sent, so the viewer reads the bitmap
            // back from ChatImageCache.
            if (ChatImageCache.getBitmap(messageId) != null) {
                viewModel.notifyResult(
                        new ViewModelResult(ImageViewerViewModel.CallbackType.UPDATE_DETAIL_IMAGE_READY, messageId)
                );

                return;
            }

            // Cancellation is checked between stages so a cancelled task stops before the next,
            // more costly source.
            throwIfCancelled();

            ImageCache imageCache = ChatImageCache.instance.getEntry(chatId);
            // Disk lookup in the chat's own cache entry, keyed by message id.
            Bitmap bitmap = imageCache.loadBitmap(messageId);
            if (bitmap != null) {
                // memory 캐시에 업데이트
                ChatImageCache.putBitmap(messageId, bitmap);
                // The notification comes after putBitmap, so a listener reading ChatImageCache on
                // READY finds the bitmap.
                viewModel.notifyResult(
                        new ViewModelResult(ImageViewerViewModel.CallbackType.UPDATE_DETAIL_IMAGE_READY, messageId)
                );
                return;
            }

            throwIfCancelled();

            // The history row supplies both the expiry check and the id and sid used for the
            // download request.
            ChatHistory history = viewModel.chatService.getChatHistory(messageId);
            // Without historyTime nothing past this point runs, so a miss in both caches ends the
            // task with no notification at all.
            if (historyTime != null) {
                if (history != null && ChatHistoryDtoExtKt.isFileExpired(history)) {
                    // Thrown here so the shared catch below handles it: the message is marked
                    // expired and a FAIL result is sent.
                    throw new MessageFileException(-4);
                }
                DownloadProgressRegistry downloadProgressRegistry = DownloadProgressRegistry.instance;
                DownloadProgress download = downloadProgressRegistry.getChatImageDetailProgress(messageId + "");
                // getAndIncrement returns the count before the increment. For example, a prior
                // count of 0 means this task is first and keeps its increment. A prior count of 1
                // means another task holds the slot, so the increment is undone and this task
                // sends nothing.
                if (download.refCount.getAndIncrement() > 0) {
                    download.refCount.decrementAndGet();
                } else {
                    // The claiming task sets cancelDeadline to Long.MAX_VALUE while it holds the
                    // slot.
                    download.cancelDeadline = Long.MAX_VALUE;
                    isUpdateCount.set(true); // finally에서 count를 다시 감소시키기 위해 표시
                    // The download is requested only when the original file is absent. If the file
                    // already exists, this path requests nothing and sends no notification.
                    if (!FileUtil.fileExists(imageCache.getOriginalPath(messageId))) {
                        // The listener wraps the shared DownloadProgress. Its cancel override
                        // reloads the image from disk and reports READY or FAIL itself.
                        TransferQueue.INSTANCE.requestStandardDownload(history.id, history.sid, new TransferQueue.ForwardingProgressListener(download) {
                            @Override
                            public void cancel() {
                                try {
                                    // The bitmap is read from the image cache's disk store again,
                                    // since this callback has no bitmap of its own.
                                    Bitmap bitmap = imageCache.loadBitmap(messageId);
                                    if (bitmap != null) {
                                        // When no original is stored, a JPEG of the bitmap, scaled
                                        // to fit within thumbnailSize on both sides at quality 70,
                                        // is written under the message id. The matching LRU memory
                                        // entry is then removed.
                                        if (!FileUtil.fileExists(imageCache.originals.getFilePath(messageId + ""))) {
                                            imageCache.originals.writeBytes(messageId + "", BitmapUtil.toJpegBytes(BitmapUtil.fitWithin(bitmap, ContactImages.thumbnailSize, ContactImages.thumbnailSize), 70));
                                            MemoryBitmapCache.instance.lruMap.remove(ChatImageCache.cacheKey(messageId, ""));
                                        }
                                        ChatImageCache.putBitmap(messageId, bitmap);
                                        viewModel.notifyResult(
                                                new ViewModelResult(ImageViewerViewModel.CallbackType.UPDATE_DETAIL_IMAGE_READY, messageId)
                                        );
                                    } else {
                                        // A null bitmap reports FAIL with a null error, unlike the
                                        // catch path, which passes the exception.
                                        viewModel.notifyResult(
                                                new ViewModelResult(ImageViewerViewModel.CallbackType.UPDATE_DETAIL_IMAGE_FAIL, null, messageId)
                                        );
                                    }
                                } catch (Exception e) {
                                    // 만료된 이미지는 해당 메시지를 숨김 처리함
                                    if (e instanceof MessageFileException && ((MessageFileException ) e).isExpired()) {
                                        viewModel.chatService.markChatHistoryExpired(messageId);
                                    }

                                    viewModel.notifyResult(
                                            new ViewModelResult(ImageViewerViewModel.CallbackType.UPDATE_DETAIL_IMAGE_FAIL, e, messageId)
                                    );
                                }
                            }
                        });
                    }
                }
            }

        } catch (Exception e) {
            // 만료된 이미지는 해당 메시지를 숨김 처리함
            if (e instanceof MessageFileException && ((MessageFileException ) e).isExpired()) {
                viewModel.chatService.markChatHistoryExpired(messageId);
            }
            // The log tag joins chatId, messageId and historyTime with no separator.
            LOG.logFullException(e, chatId + messageId + historyTime);
            viewModel.notifyResult(
                    new ViewModelResult(ImageViewerViewModel.CallbackType.UPDATE_DETAIL_IMAGE_FAIL, e, messageId)
            );
        } finally {
            // Only the task that kept its increment decrements here. A task that backed off has
            // already undone its own increment.
            if (isUpdateCount.get()) {
                DownloadProgressRegistry.instance.getChatImageDetailProgress(messageId + "").refCount.decrementAndGet();
            }
        }
    }
}
