/*
 * Content observer that reloads the attachment layout's recent photos whenever the watched content
 * changes. The one-argument onChange forwards to the two-argument form, which does the reload, and
 * self-notifications are declined.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

final class AttachmentObserver extends ContentObserver {
    private AttachmentLayout layout = null;
    AttachmentObserver(AttachmentLayout layout, Handler handler) {
        super(handler);
        this.layout = layout;
    }

    @Override
    public final void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        layout.loadRecentPhotos();
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return false;
    }
}
