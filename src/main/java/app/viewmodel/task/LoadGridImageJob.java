/*
 * Makes the thumbnail for one grid cell of a chat's image history, then signals
 * UPDATE_GRID_IMAGE_READY with the cell index. Sources are tried in this order: the size-keyed
 * cache, the chat's original or preview bitmap, then a download. A downloaded image that decodes
 * is saved back into the chat's image cache. Each built thumbnail is stored in the size-keyed
 * cache. The ready signal is sent on each success path and from the catch block, but not on the
 * early return when stickerId is null.
 */
package app.viewmodel.task;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import app.chat.api.ChatHistory;
import app.chat.media.ChatImageCache;
import app.chat.media.ImageCache;
import app.gif.GifUtilKt;
import app.job.JobTask;
import app.net.transport.ObsService;
import app.ui.bitmap.BitmapUtil;
import app.util.Downloader;
import app.util.DownloadListener;
import app.util.IntPair;
import com.linecorp.linelite.app.module.base.util.ImageSize;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel;
import com.linecorp.linelite.app.module.network.MessageFileException;
import com.linecorp.linelite.ui.android.ExtFunKt;

public class LoadGridImageJob extends JobTask
{
    public final ChatHistoryViewModel viewModel;
    /**
     * Serves both as the key into the image caches and as the position passed to chatService for
     * the history entry.
     */
    public final int index;
    public final IntPair thumbnailSize;
    public final ChatHistory historyDto;
    /**
     * radiusX and radiusY are passed only to drawGifLabel.
     */
    public final int radiusX;
    public final int radiusY;
    public final Long stickerId;

    public LoadGridImageJob(ChatHistoryViewModel viewModel, ViewModelStore viewModelStore,
                            int index, IntPair thumbnailSize, ChatHistory historyDto, 
                            int radiusX, int radiusY, Long stickerId)
    {
        super(viewModelStore);
        this.viewModel = viewModel;
        this.index = index;
        this.thumbnailSize = thumbnailSize;
        this.historyDto = historyDto;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.stickerId = stickerId;
    }

    @Override
    public void doJob()
    {
        try
        {
            // 지정된 크기의 이미지가 캐시되어 있으면 바로 반환된다.
            if (ChatImageCache.getSizedBitmap(index, thumbnailSize) != null)
            {
                viewModel.notifyCallback(new ViewModelResult(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_GRID_IMAGE_READY,
                        Integer.valueOf(index)));
                return;
            }
            
            // This cancellation point sits before any bitmap work or network access begins.
            throwIfCancelled();

            ImageCache imageCache = ChatImageCache.instance.getEntry(viewModel.chatId);
            
            // 원래 이미지가 있으면 이것을 가져온다.
            Bitmap originalBitmap = imageCache.getOriginalBitmap(index);
            if (originalBitmap == null)
            {
                // 원래 이미지가 없으면 preview size이미지를 가져온다.
                originalBitmap = imageCache.getBitmap(index);
            }
            
            // 이미지가 있으면 로딩시킨다.
            if (originalBitmap != null)
            {
                // extractThumbnail scales and center-crops to thumbnailSize (first is width,
                // second is height). The copy with mutable set to true gives drawGifLabel a bitmap
                // it can draw on.
                Bitmap gridBitmap = ThumbnailUtils.extractThumbnail(originalBitmap, thumbnailSize.first, thumbnailSize.second).copy(Bitmap.Config.ARGB_8888, true);
                // The GIF label needs both platform support and a GIF entry. This branch checks
                // the field historyDto, while the download path below uses a freshly loaded entry.
                if(GifUtilKt.isSdkSupported() && ChatHistoryDtoExtKt.isGif(historyDto)) {
                    ExtFunKt.drawGifLabel(gridBitmap, radiusX, radiusY);
                }
                // 크기-특화 캐시에 저장한다.
                ChatImageCache.putSizedBitmap(index, gridBitmap, thumbnailSize);

                viewModel.notifyCallback(new ViewModelResult(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_GRID_IMAGE_READY,
                        Integer.valueOf(index)));
                return;
            }

            throwIfCancelled();
                
            // This local variable shadows the field. From here on, the entry is re-read from
            // chatService by index.
            ChatHistory historyDto = this.viewModel.chatService.getChatHistory(index);
            // stickerId names the object for the fallback download, so without it the job stops
            // with no ready signal.
            if (stickerId == null)
            {
                return;
            }
                
            if (historyDto != null && ChatHistoryDtoExtKt.isExpired(historyDto)) {
                // An expired entry goes to the catch block, which marks that history entry expired.
                throw new MessageFileException(-4);
            }

            byte[] file = null;
                    
            // The download URL is tried first. If there is no URL or the fetch yields null, the
            // preview is fetched from ObsService under the stickerId.
            if (ChatHistoryDtoExtKt.getDownloadUrl(historyDto) != null) {
                file = Downloader.fetchBytes(ChatHistoryDtoExtKt.getDownloadUrl(historyDto));
            }
            if(file == null) {
                file = ObsService.downloadBytes(stickerId.toString(), "/preview", DownloadListener.NO_OP);
            }
    
            // If decoding fails, originalBitmap is still null, so the thumbnail step below throws.
            // That exception reaches the catch block, which still sends the ready signal.
            Bitmap decodedBitmap = BitmapUtil.decodeByteArraySafe(file);
    
            if (decodedBitmap != null)
            {
                // Only bytes that decoded are saved, so the cache never holds an image that cannot
                // be read.
                imageCache.saveImage(index, file);
                originalBitmap = decodedBitmap;
            }
                    
            // The preview size is filled in only when the entry lacks one, using the decoded
            // dimensions. For example, an 800×600 image is stored as ImageSize(800, 600).
            if (ChatHistoryDtoExtKt.getImagePreviewSize(historyDto) == null)
            {
                this.viewModel.chatService.setImagePreviewSize(historyDto.id,
                        new ImageSize(originalBitmap.getWidth(), originalBitmap.getHeight()));
            }
                    
            // 그리드 이미지를 만든다.
            Bitmap gridBitmap = ThumbnailUtils.extractThumbnail(originalBitmap, thumbnailSize.first, thumbnailSize.second).copy(Bitmap.Config.ARGB_8888, true);
            if(GifUtilKt.isSdkSupported() && ChatHistoryDtoExtKt.isGif(historyDto)) {
                ExtFunKt.drawGifLabel(gridBitmap, radiusX, radiusY);
            }
                    
            // 크기-특화 캐시에 저장한다.
            ChatImageCache.putSizedBitmap(index, gridBitmap, thumbnailSize);
    
            viewModel.notifyCallback(new ViewModelResult(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_GRID_IMAGE_READY,
                    Integer.valueOf(index)));
        }
        catch (Exception ex)
        {
            if (ex instanceof MessageFileException && ((MessageFileException)ex).isExpired())
            {
                // Only expired files mark the entry expired; every other error is just logged.
                this.viewModel.chatService.markChatHistoryExpired(index);
            }
            LOG.logFullException(ex, "cId=" + viewModel.chatId + ", lId=" + index + ", sid=" + stickerId);
            // A failed cell gets the same ready signal as a successful one.
            viewModel.notifyCallback(new ViewModelResult(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_GRID_IMAGE_READY,
                    Integer.valueOf(index)));
        }
    }
    
}
