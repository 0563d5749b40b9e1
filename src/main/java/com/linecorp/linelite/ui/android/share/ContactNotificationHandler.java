/*
 * Handles an operation by refreshing the contact whose mid is the operation's first parameter, and
 * gives the share tasks a static helper that creates a chat before they send to it. On success the
 * recommend-contact flag is set in PreferenceStore; on any exception a refresh is requested for
 * the same mid and the failure is traced.
 */
package com.linecorp.linelite.ui.android.share;

import com.linecorp.linelite.app.main.chat.ChatService;
import app.chat.contact.ContactRefresher;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.util.DevTracer;
import com.linecorp.linelite.app.module.store.PreferenceStore;

import app.rpc.result.Operation;

public final class ContactNotificationHandler implements OperationHandler {
    
    /**
     * Creates the chat only when getChat returns null for this id, so calling it for an existing
     * chat leaves that chat untouched.
     */
    public static void addChatIfMissing(String chatMid) {
        if (ChatService.getInstance().getChat(chatMid) == null) {
            ChatService.getInstance().ensureChatExists(chatMid);
        }
    }

    @Override
    public final void onOperation(Operation op) {
        String mid = op.getParam1();
        
        try {
            ContactRefresher.getInstance().refreshContact(mid);
            
            PreferenceStore.getInstance().markRecommendContactReceived();
        } catch (Exception e) {
            // Reached when refreshContact or markRecommendContactReceived throws, so the flag is
            // never set on this path.
            ContactRefresher.getInstance().requestRefresh(mid);
            DevTracer.INSTANCE.traceFailedOperationProcessing(e, "NOTIFIED_RECOMMEND_CONTACT");
        }
    }

}
