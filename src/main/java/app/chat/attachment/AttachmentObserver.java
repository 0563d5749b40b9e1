/*
 * Watches a content URI and, on every change notification, has the attached AttachmentLayout
 * reload its recent photos. Both onChange overloads do the same reload.
 */
package app.chat.attachment;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.linecorp.linelite.ui.android.chat.chatroom.AttachmentLayout;

/**
 * Reloads AttachmentLayout when the observed content changes
 */
public class AttachmentObserver extends ContentObserver {
    public final AttachmentLayout layout;

    public AttachmentObserver(AttachmentLayout layout, Handler handler) {
        super(handler);
        this.layout = layout;
    }

    @Override
    public void onChange(boolean self) {
        layout.loadRecentPhotos();
    }

    @Override
    public void onChange(boolean self, Uri uri) {
        layout.loadRecentPhotos();
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Returning false turns down notifications that this observer's own changes cause.
        return false;
    }
}
