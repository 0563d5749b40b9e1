/*
 * Receives transcoder callbacks for one file upload and reports back to a waiting thread. It does
 * this through a shared CountDownLatch and two AtomicBoolean flags, finished and success. Each end
 * path counts the latch down so the waiter can resume. A cancelled request marks the message
 * failed and sets finished. A completed transcode moves its output to filePath and stores the
 * result of the move in success. Progress is published on the event hub, unless the request was
 * cancelled, in which case a cancel message is sent to the transcoder handler.
 */
package app.chat.api;

import android.os.Bundle;
import android.os.Message;

import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.ui.android.transcoder.TranscodeInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.AppRuntime;
import app.event.record.EventRecord;
import app.net.transport.UploadTracker.UploadCallback;
import app.res.Localization;
import app.transcode.TranscodeClient;
import app.ui.bitmap.UiUtil;
import app.util.FileUtil;

public class TranscodeUploadCallback implements app.transcode.TranscodeCallback {

    public final ChatHistoryStore processor;
    public final UploadCallback request;
    public final TranscodeInfo transcodeInfo;
    public final AtomicBoolean finished;
    public final ChatHistory message;
    public final CountDownLatch latch;
    public final AtomicBoolean success;
    public final String filePath;

    public TranscodeUploadCallback(ChatHistoryStore processor, UploadCallback request,
                      TranscodeInfo transcodeInfo,
                      AtomicBoolean finished, ChatHistory message,
                      CountDownLatch latch,
                      AtomicBoolean success, String filePath
                      ) {
        this.processor = processor;
        this.request = request;
        this.transcodeInfo = transcodeInfo;
        this.finished = finished;
        this.message = message;
        this.latch = latch;
        this.success = success;
        this.filePath = filePath;
    }

    @Override
    public void onDuration(long duration) {
        // A duration above 300,000,000 only shows a localized notice. The transcode itself
        // continues.
        if (duration > 300_000_000) {
            UiUtil.showToast(Localization.getMessage(199));
        }
    }

    @Override
    public void onComplete(String transcoded) {
        // A cancel seen at completion leaves the transcoded output unmoved and success unchanged.
        if(this.request.canceled) {
            ChatHistoryStore.markFailed(this.processor, this.message);
            this.finished.set(true);
            this.latch.countDown();
            return;
        } else {
            // Only success is set on this path. finished stays as it was.
            this.success.set(FileUtil.moveFile(transcoded, this.filePath));
            this.latch.countDown();
        }
    }

    @Override
    public void onProgress(int progress) {
        if(this.request.canceled) {
            // ask the transcoder to cancel this job
            Message msg = Message.obtain();
            // The handler is told which job to cancel through the TranscodeInfo stored under the
            // key transcode_info.
            msg.what = 2;
            Bundle bundle = new Bundle();
            bundle.putSerializable("transcode_info", this.transcodeInfo);
            msg.setData(bundle);
            TranscodeClient.INSTANCE.getInfoHandler().sendMessage(msg);
            this.finished.set(true);
            ChatHistoryStore.markFailed(this.processor, this.message);
            this.latch.countDown();
        } else {
            // The event carries the request's message together with the progress value reported by
            // the transcoder.
            AppRuntime.getEventHub().publish(EventHub.Category.Progress, EventHub.Type.Progress_chat_message_file_transcode,
                    new EventRecord(this.request.message, progress, 0L, 0L));
        }
    }

    @Override
    public void onFailed() {
        if(this.request.canceled) {
            ChatHistoryStore.markFailed(this.processor, this.message);
            this.finished.set(true);
            this.latch.countDown();
            return;
        }
        // A failure that was not cancelled only releases the latch. success keeps its earlier
        // value, so the waiter sees the failure through that flag.
        this.latch.countDown();
    }
}
