/*
 * Produces the rounded preview bitmap for one media slot of a chat history post and tells the view
 * model when it is ready. doJob first checks the preview cache, then the chat's file cache of
 * original bytes, and only then downloads the media. Downloaded bytes that decode are written back
 * to the file cache. The image is rounded and scaled according to the slot and the post's media
 * count, then stored in the memory bitmap cache, and UPDATE_POST_PREVIEW_IMAGE_READY is published
 * with the history id.
 */
package app.viewmodel.task;

import android.graphics.Bitmap;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;

import app.job.JobTask;
import app.util.CommonUtils;
import app.util.NullProgressListener;
import app.util.IntPair;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import app.chat.api.ChatHistory;
import app.chat.api.AppUtilKt;
import app.chat.media.ChatImageCache;
import app.chat.media.ImageCache;
import app.chat.media.MemoryBitmapCache;
import app.net.transport.ObsService;
import app.cache.impl.FileCache;
import app.ui.bitmap.BitmapUtil;
import app.ui.bitmap.RoundedBitmap;
import app.ui.bitmap.StoreOptions;
import app.ui.bitmap.UiUtil;

public class ChatHistoryPreviewTask extends JobTask {
    public final ChatHistoryViewModel viewModel;
    public final ChatHistory dto;
    public final int previewType;

    public ChatHistoryPreviewTask(ChatHistoryViewModel viewModel, ViewModelStore store, ChatHistory dto, int previewType) {
        super(store);
        this.viewModel = viewModel;
        this.dto = dto;
        this.previewType = previewType;
    }

    @Override
    public void doJob() {
        try {
            int chatHistoryId = dto.id;
            // Already cached: publish ready at once, so the view redraws without any disk or
            // network work.
            if (ChatImageCache.getPreviewBitmap(chatHistoryId, previewType) != null) {
                viewModel.notifyNext(new ViewModelResult(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_POST_PREVIEW_IMAGE_READY, Integer.valueOf(chatHistoryId)));
                return;
            }
            // Past this point the work involves disk and network, so a cancelled job stops here.
            throwIfCancelled();

            ImageCache imageCache = ChatImageCache.instance.getEntry(viewModel.chatId);
            Integer chatId = chatHistoryId;
            int mediaType = previewType;
            FileCache originalCache = imageCache.originals;
            StringBuilder sb = new StringBuilder();
            sb.append(chatId);
            sb.append("_POST_");
            sb.append(mediaType);
            // The key is id, "_POST_", slot; history 42 slot 1 reads "42_POST_1". The write below
            // uses the same key.
            byte[] previewImageByteArray = originalCache.readBytes(sb.toString(), null);
            Bitmap previewBitmap = previewImageByteArray != null ? BitmapUtil.decodeByteArraySafe(previewImageByteArray) : null;
            if (previewBitmap == null) {
                // Not cached or not decodable: download the slot's preview. Only bytes that decode
                // are written to disk, so a broken download is fetched again next time instead of
                // being read back from the cache.
                byte[] imageBytes = ObsService.downloadMedia(ChatHistoryDtoExtKt.getPostMediaPreviewRequestInfo(dto, previewType), new NullProgressListener());
                Bitmap decodeBitmap = BitmapUtil.decodeByteArraySafe(imageBytes);
                if (decodeBitmap != null) {
                    previewBitmap = decodeBitmap;
                    int imageId = chatId;
                    mediaType = previewType;
                    originalCache = imageCache.originals;
                    sb = new StringBuilder();
                    sb.append(imageId);
                    sb.append("_POST_");
                    sb.append(mediaType);
                    String cacheFileName = sb.toString();
                    originalCache.writeBytes(cacheFileName, imageBytes);
                }
            }
            if (previewBitmap == null) {
                // Neither cache nor download gave a usable image, so nothing is published.
                return;
            }
            // dpi is the full preview size in pixels; smaller slots use half of it.
            int dpi = UiUtil.getDimensionPixelSize(R.dimen.chathistory_post_message_size);
            int layoutType = ChatHistoryDtoExtKt.getPostMediaCount(dto);
            StoreOptions option;
            IntPair size;
            // rounded corners and target size depend on where the preview sits in the post layout
            switch(previewType) {
                // Slot 0 is sized by media count. One medium gets dpi by dpi, three media give a
                // dpi/2 by dpi tile, and any other count gives a dpi/2 square; with dpi 200 and
                // three media the tile is 100 by 200. Every branch sets the first StoreOptions
                // flag.
                case 0:
                    if (layoutType == 1) {
                        option = new StoreOptions(true, true, false, false, UiUtil.dipToPxLegacy(10));
                        size = new IntPair(dpi, dpi);
                    } else if (layoutType != 3) {
                        option = new StoreOptions(true, false, false, false, UiUtil.dipToPxLegacy(10));
                        size = new IntPair(dpi / 2, dpi / 2);
                    } else {
                        option = new StoreOptions(true, false, false, false, UiUtil.dipToPxLegacy(10));
                        size = new IntPair(dpi / 2, dpi);
                    }
                    break;
                // Slot 1 is a dpi/2 square with only the second flag set; every later slot is a
                // dpi/2 square with no flag set. All slots pass the same 10 dip value.
                case 1:
                    option = new StoreOptions(false, true, false, false, UiUtil.dipToPxLegacy(10));
                    size = new IntPair(dpi / 2, dpi / 2);
                    break;
                default:
                    option = new StoreOptions(false, false, false, false, UiUtil.dipToPxLegacy(10));
                    size = new IntPair(dpi / 2, dpi / 2);
                    break;
            }
            int width = size.first;
            // From here dpi holds the target height, not the base size.
            dpi = size.second;
            try {
                previewBitmap = AppUtilKt.decodeBitmapWithRetry(new RoundedBitmap(previewBitmap, width, dpi, option));
            } catch (Exception e2) {
                LOG.logFullException(e2, "");
                previewBitmap = null;
            }
            mediaType = previewType;
            // Cache only when a bitmap exists; the "_P" suffix gives each slot of the same history
            // its own memory cache entry.
            if (!CommonUtils.hasNull(Integer.valueOf(chatHistoryId), previewBitmap)) {
                MemoryBitmapCache.instance.put(ChatImageCache.cacheKey(Integer.valueOf(chatHistoryId), "_P" + mediaType), previewBitmap);
            }
            this.viewModel.notifyNext(new ViewModelResult(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_POST_PREVIEW_IMAGE_READY, Integer.valueOf(chatHistoryId)));
        } catch (Exception e) {
            // Any exception ends the job here, logged with the dto, and no event is published.
            LOG.logFullException(e, "dto=" + ChatHistoryDtoExtKt.toLogString(dto));
        }
    }
}
