/*
 * Keeps one upload callback per chat message in a shared map, so the upload code and a cancel
 * request reach the same object. callbackFor creates or returns the callback, and cancelUpload
 * flags it and drops it from the map; the uploader then sees the flag through isCanceled.
 */
package app.net.transport;

import app.chat.api.ChatHistory;
import app.core.AppRuntime;
import app.event.record.EventRecord;
import app.util.DownloadListener;

import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.util.HashMap;

public class UploadTracker {
    public static UploadTracker instance = new UploadTracker();
    
    /**
     * Keyed by the message object itself, so lookups depend on its equals and hashCode; every
     * access is synchronized on this map.
     */
    public HashMap<Object, UploadCallback> callbacks = new HashMap<Object, UploadCallback>();
    
    public void cancelUpload(ChatHistory message) {
        synchronized (callbacks) {
            if (callbacks.containsKey(message)) {
                // The flag is set before removal so a callback the uploader already holds still
                // reports cancellation; a later callbackFor for the same message creates a fresh,
                // uncanceled callback.
                callbacks.get(message).canceled = true;
                callbacks.remove(message);
            }
        }
    }
    
    public UploadCallback callbackFor(ChatHistory message) {
        synchronized (callbacks) {
            if (!callbacks.containsKey(message)) {
                callbacks.put(message, new UploadCallback(message));
            }
            return callbacks.get(message);
        }
    }

    /**
     * 업로드 진행률을 이벤트 허브로 전달하고 취소 여부를 알려주는 콜백
     */
    public class UploadCallback implements DownloadListener {
        public ChatHistory message = null;
        public volatile boolean canceled = false;
        
        @Override
        public void onError(Exception e) {
            LOG.logFullException(e, "");
        }

        @Override
        public void onStart(long downloaded, long total) {
            // Whole-number percentage, e.g. 512 of 2048 bytes gives 25; it is posted together with
            // the raw byte counts.
            final int progress = (int) (downloaded * 100 / total);
            AppRuntime.getEventHub().post(
                EventHub.Category.Progress, EventHub.Type.Progress_chat_message_file_upload, 
                new EventRecord(message, progress, downloaded, total));
        }

        @Override
        public void onProgress(long downloaded, long total) {
        }

        public UploadCallback(ChatHistory message) {
            this.message = message;
        }
        
        @Override
        public boolean isCanceled() {
            return canceled;
        }
    }
}
