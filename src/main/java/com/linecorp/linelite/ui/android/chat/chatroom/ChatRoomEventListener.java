/*
 * Reacts, for its ChatRoomActivity, to hub events whose payload is a chat id, ignoring other
 * payloads and ids with no cached contact. One event type loads the contact and, when a result
 * comes back, shows its text in a confirmation dialog whose OK runs ContactCheckTask. Another type
 * flips the cached contact between blocked and unblocked. All results go to DefaultResultHandler
 * instances.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import app.event.EventHubListener;
import app.ui.dialog.DefaultResultHandler;
import app.viewmodel.task.ContactCheckTask;
import app.ui.bitmap.UiUtil;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactUtil;

import app.rpc.result.Contact;

public class ChatRoomEventListener implements EventHubListener {
    private final ChatRoomActivity activity;

    public ChatRoomEventListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(EventHub.Category category, EventHub.Type type, Object object) {
        if(!(object instanceof String)) {
            return;
        }
        final String chatId = (String) object;
        // Dispatches on the event type's ordinal; other ordinals do nothing.
        switch (type.ordinal()) {
            case 29:
                if(ContactCache.getInstance().getContact(chatId, null) == null) {
                    return;
                }
                activity.contactViewModel.loadContact(chatId, new DefaultResultHandler(activity) {
                    @Override
                    public void onSuccess(Object result) {
                        if(result != null) {
                            UiUtil.showConfirmDialog(context, result.toString(), new Runnable() {
                                @Override
                                public void run() {
                                    ContactViewModel contactViewModel = activity.contactViewModel;
                                    DefaultResultHandler listener = new DefaultResultHandler(context);
                                    ContactCheckTask task = new ContactCheckTask(contactViewModel, listener, chatId);
                                    contactViewModel.executor.execute(task);
                                }
                            });
                        }
                    }
                });
                break;
            case 30:
                Contact contact = ContactCache.getInstance().getContact(chatId, null);
                if(contact == null) {
                    return;
                }
                // The cached block state decides the direction, so each event flips it once.
                if(ContactUtil.isBlocked(contact, true)) {
                    activity.contactViewModel.unblockContact(chatId, new DefaultResultHandler(activity));
                } else {
                    activity.contactViewModel.blockContact(chatId, new DefaultResultHandler(activity));
                }
                break;
        }
    }
}
