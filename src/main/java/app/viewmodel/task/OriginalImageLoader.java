package app.viewmodel.task;

import static com.linecorp.linelite.app.module.base.mvvm.viewmodel.ImageViewerViewModel.CallbackType.UPDATE_ORIGINAL_IMAGE_FAIL;
import static com.linecorp.linelite.app.module.base.mvvm.viewmodel.ImageViewerViewModel.CallbackType.UPDATE_ORIGINAL_IMAGE_READY;

import app.chat.api.ChatHistory;
import app.chat.media.ChatImageCache;
import app.chat.media.TransferQueue;
import app.gif.GifUtilKt;
import app.job.Job;
import app.migration.DownloadProgress;
import app.migration.DownloadProgressRegistry;
import app.util.FileUtil;
import app.viewmodel.ViewModelResult;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ImageViewerViewModel;
import com.linecorp.linelite.app.module.network.MessageFileException;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class OriginalImageLoader extends Job {

  public final ImageViewerViewModel viewModel;
  public final ChatHistory message;

  public OriginalImageLoader(ImageViewerViewModel viewModel, ChatHistory message) {
    this.viewModel = viewModel;
    this.message = message;
  }

  @Override
  public void run() {
    // Set only after the refCount claim succeeds, so the finally block decrements only a claim
    // this run made; returns before that point leave the count alone.
    AtomicBoolean releaseProgressNeeded = new AtomicBoolean();
    try {
      String path = ChatImageCache.instance.getEntry(message.chatId).getOriginalPath(message.id);
      // A message with no sid is reported as FAIL with no exception and without touching the
      // progress entry.
      if (message.sid == null) {
        viewModel.notifyNext(new ViewModelResult(UPDATE_ORIGINAL_IMAGE_FAIL, null, message.id));
        return;
      }
      if (ChatHistoryDtoExtKt.isExpired(message)) {
        throw new MessageFileException(-4);
      }

      DownloadProgress progress = DownloadProgressRegistry.instance.getChatImageOriginalProgress(String.valueOf(message.id));
      // 이미 진행 중인 로딩이 있으면 종료
      if (progress.refCount.getAndIncrement() > 0) {
        progress.refCount.decrementAndGet();
        return;
      }
      progress.cancelDeadline = Long.MAX_VALUE;
      releaseProgressNeeded.getAndSet(true);

      throwIfCancelled();

      // 원본이 없으면 다운로드 후 로딩
      if (!FileUtil.fileExists(path) || !ChatHistoryDtoExtKt.isOriginalFileDownloadComplete(message)) {
        // The method returns right after queuing the request; for this path the result is
        // delivered only from the listener below.
        TransferQueue.INSTANCE.requestOriginalDownload(
            message.id,
            message.sid,
            new TransferQueue.ForwardingProgressListener(progress) {
              @Override
              public void cancel() {
                // The file state is checked again here instead of being assumed, and a missing or
                // incomplete original is reported as FAIL.
                if (!FileUtil.fileExists(path) || !ChatHistoryDtoExtKt.isOriginalFileDownloadComplete(message)) {
                  viewModel.notifyNext(new ViewModelResult(UPDATE_ORIGINAL_IMAGE_FAIL, null, message.id));
                  return;
                }

                throwIfCancelled();

                try {
                  // Only an animated GIF on a supported SDK is decoded into a GifDrawable and sent
                  // as READY; a decoding IOException is sent as FAIL with the exception attached.
                  boolean isGif = GifUtilKt.isSdkSupported() && ChatHistoryDtoExtKt.isAnimationGif(message);
                  if (isGif) {
                    pl.droidsonroids.gif.GifDrawable filePath = new pl.droidsonroids.gif.GifDrawable(path);
                    viewModel.notifyNext(new ViewModelResult(UPDATE_ORIGINAL_IMAGE_READY, filePath, message.id));
                  }
                } catch (IOException e) {
                  viewModel.notifyNext(new ViewModelResult(UPDATE_ORIGINAL_IMAGE_FAIL, e, message.id));
                }
              }
            });
        return;
      }

      // 파일이 있음 바로 로딩
      boolean isGif = GifUtilKt.isSdkSupported() && ChatHistoryDtoExtKt.isAnimationGif(message);
      if (isGif) {
          pl.droidsonroids.gif.GifDrawable filePath = new pl.droidsonroids.gif.GifDrawable(path);
          viewModel.notifyNext(new ViewModelResult(UPDATE_ORIGINAL_IMAGE_READY, filePath, message.id));
      }

      return;
    } catch (Exception e) {
      // An expired MessageFileException also marks the chat history entry expired before the FAIL
      // result is sent; every other exception only produces the FAIL result.
      if (e instanceof MessageFileException && ((MessageFileException) e).isExpired()) {
        viewModel.chatService.markChatHistoryExpired(message.id);
      }

      viewModel.notifyNext(new ViewModelResult(UPDATE_ORIGINAL_IMAGE_FAIL, e, message.id));
    } finally {
      if (releaseProgressNeeded.get()) {
        DownloadProgressRegistry.instance.getChatImageOriginalProgress(String.valueOf(message.id)).refCount.decrementAndGet();
      }
    }
  }

}
