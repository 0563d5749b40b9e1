/*
 * Makes a message's detail image ready by trying the in-memory download cache, then the image file
 * on disk, then a network download. It dispatches UPDATE_DETAIL_IMAGE_READY as soon as one of them
 * yields a bitmap. A per-message counter from DownloadTracker keeps a second job from downloading
 * the same message while one is already doing so. Exceptions are logged and posted to the event
 * hub as a ChatImageDetailEvent carrying the exception, and an expired file also deletes the
 * message from history.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import android.graphics.Bitmap;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.chat.ChatHistoryDao;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import app.chat.media.ChatImageCache;
import com.linecorp.linelite.app.main.chatmedia.ChatImageStore;
import com.linecorp.linelite.app.main.common.DownloadTracker;
import com.linecorp.linelite.app.main.common.TransferProgress;
import app.chat.contact.ContactImages;
import app.ui.bitmap.BitmapUtil;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;
import app.util.FileUtil;
import com.linecorp.linelite.app.module.base.util.HttpUtil;
import com.linecorp.linelite.app.module.network.MessageFileException;
import com.linecorp.linelite.app.module.network.ObsTransfer;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatImageDetailEvent;

final class LoadImageDetailJob extends CallbackJob {
	private ChatHistoryViewModel viewModel;

	private Integer messageId;

	private String tag;

	LoadImageDetailJob(ChatHistoryViewModel viewModel, BaseViewModel callback, Integer localMessageId, String tag) {
		super(callback);
		this.viewModel = viewModel;
		this.messageId = localMessageId;
		this.tag = tag;
	}

	@Override
	public final void doWork() {
		// Set only when this job claimed the download counter, so the finally block releases only
		// its own claim.
		boolean increased = false;
		try {
			if (ChatImageCache.loadDownload(messageId) != null) {
				viewModel.dispatchResult(new ViewModelMessage(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_DETAIL_IMAGE_READY, messageId));
				return;
			}
			checkCanceled();

			// 2) 이미지 파일에서 읽는다
			ChatImageStore imgFile = ChatImageCache.getInstance().getChatImageFile(viewModel.chatRoomId);
			Bitmap bmp = imgFile.getDescriptionBitmap(messageId);
			if (bmp != null) {
				ChatImageCache.saveDownload(messageId, bmp);
				viewModel.dispatchResult(new ViewModelMessage(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_DETAIL_IMAGE_READY, messageId));
				return;
			}
			checkCanceled();

			// 3) 서버에서 다운로드받는다
			ChatHistoryDto history = ChatHistoryDao.getInstance().getHistoryByLocalId(viewModel.chatRoomId, messageId);
			// Without a tag there is nothing to download from, so the job ends with no result and
			// no event.
			if(tag == null) {
				return;
			}
			
			if(history != null && history.isExpired()) {
				// Handled by the catch below, which deletes the history row if the exception
				// reports isExpired.
				throw new MessageFileException(-4);
			}
			
			TransferProgress progress = DownloadTracker.getInstance().getChatImageDetailDownload(String.valueOf(messageId));
			// A previous value above 0 means another job is already downloading this message, so
			// the increment is undone and this job returns, leaving the result to that job.
			if (progress.counter.getAndIncrement() > 0) {
				progress.counter.decrementAndGet();
				return;
			} else {
				progress.resetCancel();
				increased = true;
			}

			String path = imgFile.getDescriptionPath(messageId);

			// A direct download URL is tried first; the tag-based transfer runs only if the file
			// is still missing afterwards.
			if (!FileUtil.exists2(path) && history != null && history.getDownloadUrl() != null)
				HttpUtil.downloadFile(history.getDownloadUrl(), path, progress);

			if (!FileUtil.exists2(path))
				ObsTransfer.INSTANCE.downloadMessageDataToFile2(this.tag, "", path, progress);

			if (FileUtil.exists2(path)) {
				bmp = imgFile.getDescriptionBitmap(messageId);
				if (bmp != null) {
					// A scaled JPEG copy at quality 70, fitted to defaultImageSize on both sides,
					// is written only if absent, and the message's preview cache entry is then
					// dropped.
					if (!FileUtil.exists2(imgFile.getProfileDetailPath(messageId))) {
						int c = ContactImages.defaultImageSize;
						imgFile.saveProfileDetailImage(messageId, BitmapUtil.toJpegBytes(BitmapUtil.scaleToFit(bmp, c, c), 70));
						ChatImageCache.removePreview(messageId);
					}
					ChatImageCache.saveDownload(messageId, bmp);
					viewModel.dispatchResult(new ViewModelMessage(ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_DETAIL_IMAGE_READY, messageId));
				}
			} else {
				LOG.d("ChatHistoryViewModel.requestLoadChatHistoryImageDetail() download failed");
			}

		} catch (Exception e) {
			if (e instanceof MessageFileException && ((MessageFileException) e).isExpired()) {
				ChatHistoryDao.getInstance().removeChatHistory(viewModel.chatRoomId, messageId);
			}
			LOG.error(e, "cId="+viewModel.chatRoomId+", lId="+messageId+", sid="+tag);
			AppRuntime.getEventHub()
					.post(EventHub.Category.UI, EventHub.Type.UI_chat_image_detail_ready
					, new ChatImageDetailEvent(viewModel.chatRoomId, messageId, e));

		} finally {
			// Looks the tracker entry up again by the same key, so the claim is released even when
			// an exception skipped the rest.
			if (increased) {
				DownloadTracker.getInstance().getChatImageDetailDownload(String.valueOf(messageId)).counter.decrementAndGet();
			}
		}
	}

}
