package app.chat.attachment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LiteFileProvider
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.MessageFormatter
import com.linecorp.linelite.app.main.chat.getExtraValue
import com.linecorp.linelite.app.main.chat.getFileName
import com.linecorp.linelite.app.main.chat.getFilePath
import com.linecorp.linelite.app.main.chat.getFileSizeText
import com.linecorp.linelite.app.main.chat.hasOriginalImage
import com.linecorp.linelite.app.main.chat.hasPreviewImage
import com.linecorp.linelite.app.main.chat.resetDownloadStatus
import com.linecorp.linelite.app.main.chat.setFileDownloadComplete
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.CanceledException
import com.linecorp.linelite.app.module.base.util.FilePathNullTrace as TraceFilePathNull
import com.linecorp.linelite.app.module.network.MessageFileException
import com.linecorp.linelite.app.module.store.file.ExternalStorageException
import com.linecorp.linelite.ui.android.runSafely
import app.core.AppRuntime
import app.chat.api.ChatHistory
import app.chat.api.parseLongOrDefault
import app.chat.media.AudioDownloadTask
import app.chat.media.AudioFileManager
import app.chat.media.FileDownloadTask
import app.chat.media.FileManager
import app.chat.media.VideoDownloadTask
import app.chat.media.VideoFileManager
import app.chat.media.TransferQueue.ForwardingProgressListener
import app.chat.media.TransferQueue
import app.executor.ExecutorRegistry
import app.job.holder.BackupJobHolder
import app.job.holder.VideoDownloadJobHolder
import app.migration.DismissOnClickListener
import app.migration.MigrationCallback
import app.migration.MigrationProgressListener
import app.res.Localization
import app.util.DownloadListener as ProgressCallback
import app.util.ProgressUpdater
import java.io.File

object AttachmentOpener {
    /**
     * Only FILE, VIDEO and AUDIO are handled, and any other history type launches nothing. Each
     * intent carries FLAG_GRANT_READ_URI_PERMISSION on a content URI, so the receiving app can
     * read the file through that URI.
     */
    @JvmStatic
    fun openAttachment(context: Context, dto: ChatHistory) {
        val type = dto.type
        if (type === HistoryType.FILE) {
            // fileType을 결정한다.
            var fileType: String? = null
            try {
                var extension = getFileName(dto)!!
                if (extension.indexOf('.') >= 0) {
                    extension = extension.substring(extension.lastIndexOf('.'))
                }
                fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(extension))
            } catch (e: Exception) {
                LOG.logFullException(e, "")
                fileType = "*/*"
            }

            val filePath = getFilePath(dto)
            // With no path there is nothing to open, so the null case is recorded through
            // runSafely and a toast is shown instead of an activity.
            if (filePath == null) {
                runSafely(TraceFilePathNull(dto))
                app.ui.bitmap.UiUtil.toastAsync(Localization.getMessage(179))
                return
            }
            val file = File(filePath)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(LiteFileProvider.UriHelper.getShareUri(context, file), fileType)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION)

            var nextIntent: Intent? = null
            if ("*/*" != fileType) {
                // 일반 타입으로 여는 대체 intent
                nextIntent = Intent(Intent.ACTION_VIEW)
                nextIntent.setDataAndType(LiteFileProvider.UriHelper.getShareUri(context, file), "*/*")
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            app.ui.bitmap.UiUtil.startActivityWithFallback(context, intent, nextIntent, null)
        } else if (type === HistoryType.VIDEO) {
            val intent = Intent(Intent.ACTION_VIEW)
            val path = VideoFileManager.instance.getPath(dto.chatId, dto.id)
            intent.setDataAndType(LiteFileProvider.UriHelper.getShareUri(context, File(path)), "video/*")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            app.ui.bitmap.UiUtil.startActivityWithFallback(context, intent, null, null)
        } else if (type === HistoryType.AUDIO) {
            val intent = Intent(Intent.ACTION_VIEW)
            val path = AudioFileManager.instance.getPath(dto.chatId, dto.id)
            intent.setDataAndType(LiteFileProvider.UriHelper.getShareUri(context, File(path)), "audio/*")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            app.ui.bitmap.UiUtil.startActivityWithFallback(context, intent, null, null)
        }
    }

    /**
     * Carries one download's history, ids and completion runnable from downloadWithProgress
     * through the transfer. messageId and preview are handed to the tasks and to TransferQueue
     * unchanged.
     */
    class DownloadListener(private val dto: ChatHistory, private val completeRunnable: Runnable, private val chatId: String, private val messageId: Int?, private val preview: Boolean?, private val context: Context) : MigrationCallback {

        override fun onComplete() {
            // The history is marked complete before anything else runs. IMAGE skips
            // completeRunnable here, so inside this class an image download reaches the runnable
            // only through RunnableDownloadCallback.cancel.
            setFileDownloadComplete(dto)
            if (HistoryType.IMAGE != dto.type) {
                completeRunnable.run()
            }
        }

        override fun onError(ex: Exception) {
            // A canceled transfer ends with no message and no callback.
            if (ex is CanceledException) {
                // do nothing..
                return
            }

            if (ex is MessageFileException) {
                // Codes -5, -4, -2 and 1 each show a message and return. Any other code, and any
                // exception that is not a MessageFileException, falls through to showErrorAsync.
                when (ex.getErrCode()) {
                    -5 -> {
                        // For -5 the text shown is the sender name from MessageFormatter, not a
                        // localized message.
                        app.ui.bitmap.UiUtil.informAsync(context, MessageFormatter.getMessageSenderName(dto))
                        return
                    }

                    -4 -> {
                        // For -4 the download status is reset first for AUDIO, VIDEO, FILE and
                        // IMAGE. Any other type gets no reset and the same message as code 1.
                        if (dto.type === HistoryType.AUDIO) {
                            resetDownloadStatus(dto)
                            app.ui.bitmap.UiUtil.informAsync(context, Localization.getMessage(53))
                        } else if (dto.type === HistoryType.VIDEO) {
                            resetDownloadStatus(dto)
                            app.ui.bitmap.UiUtil.informAsync(context, Localization.getMessage(123))
                        } else if (dto.type === HistoryType.FILE) {
                            resetDownloadStatus(dto)
                            app.ui.bitmap.UiUtil.informAsync(context, Localization.getMessage(53))
                        } else if (dto.type === HistoryType.IMAGE) {
                            resetDownloadStatus(dto)
                            app.ui.bitmap.UiUtil.informAsync(context, Localization.getMessage(53))
                        } else {
                            app.ui.bitmap.UiUtil.informAsync(context, Localization.getMessage(185))
                        }
                        return
                    }
                    -2 -> {
                        app.ui.bitmap.UiUtil.informAsync(context, Localization.getMessage(174))
                        return
                    }
                    1 -> {
                        app.ui.bitmap.UiUtil.informAsync(context, Localization.getMessage(185))
                        return
                    }
                }
            }

            // 그 밖의 오류와 처리되지 않은 오류 코드
            app.ui.bitmap.UiUtil.showErrorAsync(context, ex)
        }

        /**
         * Routes by type. FILE and VIDEO go to the video download job manager, AUDIO to
         * BackupJobHolder's executor and IMAGE to TransferQueue, and any other type starts
         * nothing. Each tag appends chat id, ":" and message id, so chat "c1" with message 7 gives
         * "ChatHistoryFileStoreHelper.requestFilec1:7".
         */
        fun startRequest(progressListener: ProgressUpdater) {
            if (HistoryType.FILE == dto.type) {
                val manager = FileManager.instance
                val tag = "ChatHistoryFileStoreHelper.requestFile" + chatId + ":" + messageId
                VideoDownloadJobHolder.getVideoDownloadJobManager().execute(FileDownloadTask(manager, tag, messageId, chatId, dto.sid, progressListener))
            } else if (HistoryType.VIDEO == dto.type) {
                val manager = VideoFileManager.instance
                val tag = "ChatHistoryVideoStoreHelper.requestVideo" + chatId + ":" + messageId
                VideoDownloadJobHolder.getVideoDownloadJobManager().execute(VideoDownloadTask(manager, tag, chatId, messageId, progressListener, dto.sid))
            } else if (HistoryType.AUDIO == dto.type) {
                val manager = AudioFileManager.instance
                val tag = "ChatHistoryAudioStoreHelper#requestAudio" + chatId + ":" + messageId
                // 오디오 다운로드 executor를 처음 쓸 때 만든다.
                if (BackupJobHolder.executor == null) {
                    // Double-checked: the second null test inside the lock stops two threads that
                    // both saw null from each creating an executor.
                    synchronized(BackupJobHolder::class.java) {
                        if (BackupJobHolder.executor == null) {
                            BackupJobHolder.executor = ExecutorRegistry.create("AudioDownload")
                        }
                    }
                }
                BackupJobHolder.executor
                        .execute(AudioDownloadTask(manager, tag, chatId, messageId, dto.sid, progressListener))
            } else if (HistoryType.IMAGE == dto.type) {
                // One ProgressUpdater serves as both the progress listener and the forwarded
                // listener. A null preview takes the else branch, so it requests the standard
                // download, the same as false.
                val runnableDownloadCallback = RunnableDownloadCallback(this, progressListener, progressListener)
                if (preview == true) {
                    TransferQueue.requestOriginalDownload(messageId, dto.sid, runnableDownloadCallback)
                } else {
                    TransferQueue.requestStandardDownload(messageId, dto.sid, runnableDownloadCallback)
                }
            }
        }

        /**
         * Forwards progress to the given listener. Its cancel runs the owning DownloadListener's
         * completion runnable.
         */
        class RunnableDownloadCallback(private val outer: DownloadListener, progressListener: ProgressUpdater, listener: ProgressCallback) : ForwardingProgressListener(listener) {

            override fun cancel() {
                outer.completeRunnable.run()
            }
        }
    }

    /**
     * @param downloadCompleteRunnable {Runnable} - 다운로드 성공 시 수행될 Runnable
     */
    @JvmStatic
    fun downloadWithProgress(context: Context, chatId: String, messageId: Int?, preview: Boolean?, downloadCompleteRunnable: Runnable) {
        // An unknown message id ends the call with no dialog and no callback.
        val dto = ChatService.instance.getChatHistory(messageId) ?: return
        // The shortcut applies only when the FILE_DOWNLOAD_COMPLETE extra is exactly the string
        // "true" and the type's own check passes. Otherwise control falls through to a new
        // download.
        if ("true" == getExtraValue(dto, "FILE_DOWNLOAD_COMPLETE")) {
            // A file counts as present only if it exists and its size equals the size text parsed
            // as a long, so size text "2048" needs a 2048-byte file. Unparsable text gives -1.
            if (HistoryType.FILE == dto.type && app.util.FileUtil.fileExists(getFilePath(dto)) && app.util.FileUtil.getFileSize(getFilePath(dto)) == parseLongOrDefault(getFileSizeText(dto), -1, "isAvailableDownloadedFile")) {
                downloadCompleteRunnable.run()
                return
            }
            // Audio and video ask the per-chat store, using the message id converted to a string.
            if (HistoryType.AUDIO == dto.type && AudioFileManager.instance.getStore(chatId).isDownloaded(messageId.toString())) {
                downloadCompleteRunnable.run()
                return
            }
            if (HistoryType.VIDEO == dto.type && VideoFileManager.instance.getStore(chatId).isDownloaded(messageId.toString())) {
                downloadCompleteRunnable.run()
                return
            }
            if (HistoryType.IMAGE == dto.type) {
                // With preview null neither branch matches, so an image always downloads again.
                // preview == true asks for the original (see startRequest), false for the standard
                // image, so each skips only when its own file is complete.
                if (preview == true && hasOriginalImage(dto)) {
                    downloadCompleteRunnable.run()
                    return
                } else if (preview == false && hasPreviewImage(dto)) {
                    downloadCompleteRunnable.run()
                    return
                }
            }
        }

        // The listener is built before the storage check, so an unmounted-storage failure is
        // reported through the same onError path as download errors.
        val listener = DownloadListener(dto, downloadCompleteRunnable, chatId, messageId, preview, context)
        try {
            AppRuntime.deviceInfoProvider.checkExternalStorageMounted()
        } catch (e: ExternalStorageException) {
            listener.onError(e)
            return
        }

        val dialog = Dialog(context, R.style.AppThemeDialog)
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.popup_progress, null)

        val title = layout.findViewById<TextView>(R.id.popup_tv_title)!!
        val main = layout.findViewById<ProgressBar>(R.id.popup_pb)!!
        val percent = layout.findViewById<TextView>(R.id.popup_tv_percent)!!
        val text = layout.findViewById<TextView>(R.id.popup_tv_progress)!!
        val cancel = layout.findViewById<Button>(R.id.popup_btn_cancel)!!

        title.text = Localization.getMessage(170)
        cancel.text = Localization.getMessage(43)

        // The progress listener gets the bar, percent and text views twice, plus the dialog and
        // the download listener. The cancel button hands the listener and the dialog to
        // DismissOnClickListener.
        val progressListener = MigrationProgressListener(dialog, listener, main, percent, text, main, percent, text)
        cancel.setOnClickListener(DismissOnClickListener(progressListener, dialog))

        // start request work
        listener.startRequest(progressListener)

        // The request is already running before show. A BadTokenException, thrown when the
        // context's window is no longer valid, is only logged, and the download goes on with no
        // visible dialog. Because back presses and outside taps cannot close the dialog, the
        // cancel button is the only way out.
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(layout)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            LOG.logFullException(e, "")
        }

    }
}
