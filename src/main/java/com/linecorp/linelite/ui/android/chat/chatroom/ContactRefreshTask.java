/*
 * Runnable given to the add-contact dialog. It calls addContact for the mid saved in the parent
 * AddContactCallback, reporting to mediaSendCallback.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

final class ContactRefreshTask implements Runnable {

    private AddContactCallback parent;

    ContactRefreshTask(AddContactCallback callback) {
        parent = callback;
    }

    @Override
    public final void run() {
        parent.owner.activity.contactViewModel.addContact(parent.mid, parent.owner.activity.mediaSendCallback);
    }
}
