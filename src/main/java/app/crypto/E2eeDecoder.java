/*
 * Decrypts queued end-to-end encrypted chat messages in a background job. Server ids wait in a
 * persistent queue. Their encrypted ChatMessage copies sit in E2eeMessageDao's store under the
 * same id. decryptJob takes one id at a time, decrypts that message in place, and passes the
 * result or the failure to ChatService, which updates the chat history. resume submits the job,
 * and onEvent calls resume when the app reports a legy connection while an account is logged in. A
 * network failure keeps an id queued for a retry; any other outcome removes it from both the queue
 * and the store.
 */
package app.crypto;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.StoreManager.StoreType;
import com.linecorp.linelite.ui.android.ExtFunKt;

import app.cache.api.ItemList;
import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.chat.tabs.DevSettings;
import app.core.AppRuntime;
import app.e2ee.message.E2eeUtils;
import app.event.EventHubListener;
import app.job.Job;
import app.job.JobExecutor;
import app.rpc.result.ChatMessage;

import java.util.HashMap;

import jp.quatenex.line.android.e2ee.exception.E2EEUtilException;

public class E2eeDecoder implements EventHubListener {

    private static final String E2EE_DECODER = "E2EEDecoder";

    public static final E2eeDecoder INSTANCE = new E2eeDecoder();

    public E2eeMessageDao messageDao = E2eeMessageDao.getInstance();
    public ChatService chatService = ChatService.INSTANCE;

    /**
     * Persistent list of server ids waiting to be decrypted. The blocks that scan it or test it
     * for emptiness lock on it, and getOneMessageForDecrypt casts each entry to String.
     */
    public ItemList waitingQueue = StoreManager.getInstance().getVectorStore(StoreType.E2EE_DECRYPT_WAITING_QUEUE);

    public JobExecutor jobQueue = new JobExecutor();

    /**
     * Network-failure count for each server id during the current run. It is cleared at the start
     * of each run, so ids that reached the limit of three are tried again on the next resume.
     */
    public HashMap<String, Integer> failedCounts = new HashMap<>();

    public Job decryptJob = new Job() {

        @Override
        public void run() {
            // When nothing is queued, the job purges stale stored messages instead of decrypting:
            // every store entry whose key does not start with "L" is dropped.
            synchronized (waitingQueue) {
                if (waitingQueue.isEmpty()) {
                    E2eeMessageDao.getInstance().removeAllDecryptedMessages();
                    return;
                }
            }
            failedCounts.clear();
            // The loop ends when the queue is empty, or when every remaining id has failed three
            // times; in that case those ids stay queued for a later run.
            while (!waitingQueue.isEmpty()) {
                long debug_sleep = DevSettings.longE2eeDecryptProcessDelay.get();
                if (debug_sleep > 0) {
                    LOG.infoFormat(E2EE_DECODER, "debug sleep : " + debug_sleep);
                    try {
                        Thread.sleep(debug_sleep);
                    } catch (InterruptedException e) {
                    }
                }
                String serverId = getOneMessageForDecrypt();
                if (serverId == null) {
                    LOG.debugFormat(E2EE_DECODER, "return - getOneMessageForDecrypt() returns null.");
                    break;
                }
                ChatMessage target = messageDao.getDecryptedMessage(serverId);
                if (target == null) {
                    // With no stored message the id cannot be decrypted, so it is dropped from the
                    // queue.
                    waitingQueue.removeItem(serverId);
                    continue;
                }
                try {
                    LOG.infoFormat(E2EE_DECODER, "decryptMessage() PRE message=" + AppUtilKt.getMessageDebugStr(target));
                    // Decrypts target in place, so the AFT log line and updateHistoryFromMessage
                    // both see the decrypted content.
                    E2eeUtils.decryptMessage(target, false);
                    LOG.infoFormat(E2EE_DECODER, "decryptMessage() AFT message=" + AppUtilKt.getMessageDebugStr(target));
                    chatService.updateHistoryFromMessage(target);
                } catch (E2EEUtilException e) {
                    if (E2EEUtilException.Type.NETWORK_ERROR.equals(e.type)) {
                        // A network failure only raises the count. The id is neither removed nor
                        // marked failed, and after a 2000 ms pause the loop picks again. For
                        // example, an id that fails three times in a row is skipped from then on.
                        if (!failedCounts.containsKey(serverId)) {
                            failedCounts.put(serverId, 0);
                        }
                        failedCounts.put(serverId, failedCounts.get(serverId) + 1);
                        LOG.warnFormat(E2EE_DECODER, "decryptMessage() FAILED. NETWORK_ERROR. serverId=" + serverId + ", failedCount=" + failedCounts.get(serverId) + ", sleep=" + 2000);
                        try{
                            Thread.sleep(2000);
                        } catch(InterruptedException ie) {
                        }
                        continue;
                    }
                    // A missing own key starts key registration when the account is not verified.
                    // The message itself is still reported as failed below.
                    if (E2EEUtilException.Type.MY_KEY_NOT_EXIST.equals(e.type)) {
                        if (!AppRuntime.isAccountVerified()) {
                            E2eeManager.getInstance().registerMyKeyIfNeeded("E2EEDecoder.MY_KEY_NOT_EXIST");
                        }
                    }
                    LOG.logFullException(e, "DecryptJobProcessor");
                    chatService.updateHistoryFromFailedMessage(target, e);
                }
                // Both success and non-network failure end here, removing the id from the queue
                // and its encrypted copy from the store.
                waitingQueue.removeItem(serverId);
                messageDao.store.remove(serverId);
            }
        }

        // Returns a message not tried yet, otherwise the one with the fewest failures (below three).
        private String getOneMessageForDecrypt() {
            // Scans from the last entry to the first, so removing the current entry never shifts
            // the indexes still to visit. An id whose stored message or chat history is gone is
            // pruned. Among ids already tried, only a strictly lower count replaces the pick, so a
            // tie keeps the later entry. With queue a=2, b=1, c=3, the scan skips c, picks b, and
            // keeps b over a, so b is returned.
            String result = null;
            int count = 0;
            synchronized (waitingQueue) {
                for (int k=waitingQueue.size()-1; k >= 0 ; k--) {
                    String key = (String) waitingQueue.get(k);
                    ChatMessage msg = messageDao.getDecryptedMessage(key);
                    if (msg == null) {
                        LOG.debugFormat(E2EE_DECODER, "getOneMessageForDecrypt() message is null. serverId=" + key);
                        waitingQueue.removeItem(key);
                        continue;
                    }
                    // Looks up the chat history by the numeric id parsed from msg.id, which falls
                    // back to 0 when it cannot be parsed.
                    ChatHistory dto = ChatService.INSTANCE.getChatHistoryByServerId(ExtFunKt.parseLong(msg.id, 0));
                    if (dto == null) {
                        LOG.debugFormat(E2EE_DECODER, "getOneMessageForDecrypt() dto is null. serverId=" + key);
                        waitingQueue.removeItem(key);
                        messageDao.store.remove(key);
                        continue;
                    }
                    if (!failedCounts.containsKey(key)) {
                        return key;
                    }
                    int failedCount = failedCounts.get(key);
                    if (failedCount >= 3) {
                        continue;
                    }
                    if (result == null || count > failedCount) {
                        result = key;
                        count = failedCount;
                    }
                }
            }
            return result;
        }

    };

    public E2eeDecoder() {
        // Registers for App-category events while INSTANCE is built. Field initializers have
        // already run by then, so messageDao, waitingQueue and jobQueue exist before any event
        // arrives.
        AppRuntime.getEventHub().register(EventHub.Category.App, null, this);
    }

    @Override
    public void onEvent(EventHub.Category category, EventHub.Type type, Object object) {
        // Every event is ignored until an account is logged in.
        if (!AppRuntime.lineAccountInfo.isLoggedIn()) {
            return;
        }
        if (type == EventHub.Type.App_legy_connected) {
            resume("onLegyConnected " + object);
        }
    }

    public void resume(String reason) {
        LOG.infoFormat(E2EE_DECODER, "resume() " + reason);
        // Submits only when the executor holds no job with decryptJob's id, so repeated connects
        // do not queue a second run.
        if (!jobQueue.hasJob(decryptJob.getId())) {
            jobQueue.submitDefault(decryptJob);
        }
    }

    /**
     * Debug line under this decoder's tag, for callers that queue messages.
     */
    public void log(String message) {
        LOG.debugFormat(E2EE_DECODER, message);
    }

    public boolean hasDecryptedMessage(String serverId) {
        // True when the encrypted-message store has an entry for serverId; whether the id is still
        // queued is not checked.
        return messageDao.getDecryptedMessage(serverId) != null;
    }

}
