/*
 * A job that uploads the content file of one message, and only while its status is
 * WAITING_FOR_UPLOAD. It first marks the message UPLOADING and then calls ChatHistoryStore.upload.
 * A cancellation or any other exception records the exception text as the failure reason. Messages
 * in any other status are only logged.
 */
package app.chat.api;

import com.linecorp.linelite.app.main.chat.StatusType;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.CanceledException;

import app.job.Job;

public class UploadTask extends Job {
    public final ChatHistory message;
    public final ChatHistoryStore processor;

    public UploadTask(ChatHistoryStore processor, ChatHistory message) {
        this.processor = processor;
        this.message = message;
    }

    @Override
    public void run()  {
        if(StatusType.WAITING_FOR_UPLOAD.equals(this.message.status)) {
            LOG.infoFormat("SendMessageProcessor", "uploadContentFileOnThread() dto=" + this.message);
            // This call sits before the status change and outside the try, so anything it throws
            // is not caught by this method.
            throwIfCancelled();
            try {
                this.processor.chatService.updateChatHistoryStatus(this.message, StatusType.UPLOADING);
                ChatHistoryStore.upload(this.processor, this.message);
            } catch (CanceledException e) {
                LOG.log(LOG.LEVEL.INFO, "requestUpload() canceled. dto=" + this.message);
                // Concatenating with "" stores the exception's toString, which is its class name
                // and its message.
                this.processor.chatService.setFailedReason(this.message, "" + e);
            } catch (Exception e) {
                LOG.logFullException(e, "requestUpload() dto=" + this.message);
                this.processor.chatService.setFailedReason(this.message, "" + e);
            }
        } else {
            LOG.warnFormat("SendMessageProcessor", "requestUploadContentFile() dto status is NOT WAITING_FOR_UPLOAD. dto=" + this.message);
        }
    }
}
