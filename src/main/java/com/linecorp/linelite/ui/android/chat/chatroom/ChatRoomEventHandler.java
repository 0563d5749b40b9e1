/*
 * Reacts to two spam-banner click events from the event hub whose payload is a contact mid. One
 * asks the activity's contact view model to add that contact, and the other toggles its block
 * state. Both act only when ContactCache already holds the contact, and both show progress before
 * sending the request.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;


import app.chat.contact.ContactUtil;
import app.chat.contact.ContactCache;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Type;
import com.linecorp.linelite.app.module.base.eventhub.EventListener;
import app.rpc.result.Contact;

final class ChatRoomEventHandler implements EventListener {

    final ChatRoomActivity activity;

    ChatRoomEventHandler(ChatRoomActivity uiController) {
        this.activity = uiController;
    }

    @Override
    public final void onEvent(EventHub$Category cat, EventHub$Type type, Object data) {
        // Events whose data is not a String, including null, are ignored, as are all other event
        // types.
        if (data instanceof String) {
            String mid = (String) data;
            Contact contact;
            switch (type) {

            case UI_spammer_add_click:
                // The cache lookup only decides whether to proceed; the contact object itself is
                // not used in this branch.
                contact = ContactCache.getInstance().getContact(mid, null);
                if (contact != null) {
                    activity.showProgress();
                    // AddContactCallback keeps this handler and the mid, so it can reach the
                    // activity and offer a follow-up add when the request finishes.
                    activity.contactViewModel.requestAddContact(mid, new AddContactCallback(this, mid));
                }
                break;

            case UI_spammer_toggle_block_click:
                contact = ContactCache.getInstance().getContact(mid, null);
                if (contact != null) {
                    activity.showProgress();
                    // A blocked contact is unblocked, otherwise blocked; both report to
                    // activity.mediaSendCallback.
                    if (ContactUtil.INSTANCE.isBlocked(contact, true)) {
                        activity.contactViewModel.unblockContact(mid, activity.mediaSendCallback);
                    }
                    else {
                        activity.contactViewModel.blockContact(mid, activity.mediaSendCallback);
                    }
                }
                break;
            default:
                break;
            }
        }
    }
}
