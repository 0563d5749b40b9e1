/*
 * A job that drains the outgoing message queue held by a ChatHistoryStore. When the queue is
 * empty, it purges stored E2EE entries. Otherwise, once the account info is ready, it registers
 * the own key if needed and then loops. Each pass scans the queue under its lock, prunes entries
 * that are gone, finished or timed out, and picks the first WAITING_FOR_SEND message. That message
 * is then sent outside the lock through ChatHistoryStore.send, with up to maxRetries tries. A
 * transport error ends the whole run. Any other error records a failure reason, and the next pass
 * rescans the queue.
 */
package app.chat.api;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.chat.ChatHistoryRef;
import com.linecorp.linelite.app.main.chat.StatusType;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.core.AppRuntime;
import app.crypto.E2eeManager;
import app.crypto.E2eeMessageDao;
import app.job.Job;
import app.rpc.result.ErrorInfo;
import org.apache.thrift.transport.TTransportException;

/**
 * The queue, chatService, maxRetries and timeOutMillisecond of this store drive every send.
 */
public class SendMessageTask extends Job {
    public final ChatHistoryStore store;

    public SendMessageTask(ChatHistoryStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        if(this.store.queue.isEmpty()) {
            // nothing left to send: drop the stored E2EE entries whose ids start with "L"
            E2eeMessageDao dao = E2eeMessageDao.getInstance();
            for (String id : dao.store.getAll().keySet()) {
                if (id.startsWith("L")) {
                    LOG.log(LOG.LEVEL.DEBUG, "E2EEMessageDao.removeAllSentMessages() REMOVE id=" + id);
                    dao.store.remove(id);
                }
            }
        } else {
            // If the account info is not ready, the queue is left untouched.
            if (AppRuntime.lineAccountInfo.isReady()) {
                // Key registration happens once per run, before any message is sent.
                E2eeManager.instance.registerMyKeyIfNeeded("sendMessageProcessor");
                // Each pass picks at most one message. Passes end when the queue is empty or when
                // a scan finds nothing sendable.
                while (!this.store.queue.isEmpty()) {
                    ChatHistory dto = null;
                    // The scan holds the queue lock, so the removals and index shifts are done
                    // under that lock. The network send below runs after the lock is released.
                    synchronized (this.store.queue) {
                        for (int i = 0; i < this.store.queue.size(); i++) {
                            ChatHistoryRef ref = (ChatHistoryRef) this.store.queue.get(i);
                            ChatHistory item = ref.fetch();
                            if (item == null) {
                                // Removing the entry shifts the next one into index i. The i--
                                // makes sure that entry is still checked.
                                this.store.queue.removeItem(ref);
                                i--;
                            } else if (StatusType.SENT.equals(item.status) ||
                                    StatusType.FAILED.equals(item.status) ||
                                    StatusType.UNSENT.equals(item.status)) {
                                // Messages that are already sent, failed or unsent have nothing
                                // left to do, so they are dropped from the queue.
                                this.store.queue.removeItem(ref);
                                i--;
                            } else if (StatusType.SENDING.equals(item.status)) {
                            } else if (StatusType.SENT_ASYNC.equals(item.status)) {
                            } else if (StatusType.WAITING_FOR_UPLOAD.equals(item.status)) {
                            } else if (StatusType.UPLOADING.equals(item.status)) {
                            } else if (StatusType.WAITING_FOR_SEND.equals(item.status)) {
                                long timeout = this.store.timeOutMillisecond;
                                long createdTime = item.ctime;
                                // created times above this value carry a fixed offset
                                if (createdTime > 6000000000000000L) {
                                    // Example: a ctime of 6000000000012345 becomes 12345. Values
                                    // at or below the threshold are used as they are.
                                    createdTime -= 6000000000000000L;
                                }
                                // Age is measured against server time. For example, with a timeout
                                // of 60000, a message created 90000 earlier is failed with reason
                                // timeout and removed, while one created 30000 earlier is chosen
                                // for sending.
                                if (AppUtilKt.getServerTime() - createdTime > timeout) {
                                    LOG.warnFormat("SendMessageProcessor", "timeout! dto=" + item);
                                    this.store.chatService.setFailedReason(item, "timeout");
                                    this.store.queue.removeItem(ref);
                                    i--;
                                } else {
                                    // The first waiting message that has not timed out wins, and
                                    // the break ends the scan.
                                    dto = item;
                                    break;
                                }
                            }
                        }
                    }
                    // Nothing sendable was found. In-progress messages stay queued for a later
                    // run.
                    if (dto == null)
                        break;
                    boolean succeed = false;
                    // Tries stop at the first success or after maxRetries attempts.
                    for (int tries = 1; tries <= this.store.maxRetries && !succeed; tries++) {
                        try {
                            LOG.infoFormat("SendMessageProcessor", "sendMessage() try=" + tries + ", dto=" + dto);
                            try {
                                ChatHistoryStore.send(this.store, dto);
                                succeed = true;
                            } catch (ErrorInfo ex) {
                                E2eeManager.instance.onSendFailed(ex.code, ex.reason, dto);
                                dto.status = StatusType.WAITING_FOR_SEND;
                                ChatHistoryStore.send(this.store, dto);
                                succeed = true;
                            }
                        } catch (TTransportException ex) {
                            // The message is put back to WAITING_FOR_SEND so it stays sendable
                            // later. If the device is online and tries remain, the loop waits 2 s
                            // and retries. Otherwise it logs and ends the run.
                            this.store.chatService.updateChatHistoryStatus(dto, StatusType.WAITING_FOR_SEND);
                            if (LineApplication.isOnline()) {
                                if (tries < this.store.maxRetries) {
                                    LOG.warnFormat("SendMessageProcessor", "sendMessage() ex=" + ex);
                                    try {
                                        Thread.sleep(2000L);
                                    } catch (InterruptedException ex2) {
                                    }
                                    continue;
                                }
                                LOG.errorFormat("SendMessageProcessor", "sendMessage() ex=" + ex);
                            } else {
                                LOG.logExceptionBrief(ex, "sendMessage() Network out of coverage!");
                            }
                            // Leaves the rest of the queue in place for a later run of this job.
                            return;
                        } catch (Exception ex) {
                            LOG.logFullException(ex, "sendMessageProcessor");
                            StringBuilder debugStr = new StringBuilder();
                            debugStr.append("[");
                            debugStr.append(ex.getClass().getName());
                            debugStr.append(" ");
                            if (ex instanceof ErrorInfo) {
                                ErrorInfo info = (ErrorInfo) ex;
                                debugStr.append("TalkException." + info.code);
                                debugStr.append(" " + info.reason);
                            } else {
                                debugStr.append("$" + ex.getMessage());
                            }
                            debugStr.append("]");
                            this.store.chatService.setFailedReason(dto, "LineMessageSender.sendFail ex=" + debugStr.toString());
                            // Ends the tries for this message. The outer loop then rescans the
                            // queue.
                            break;
                        }
                    }
                }
            }
        }
    }
}
