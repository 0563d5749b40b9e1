/*
 * Click listener shared by the negative hide and "Do not show again" buttons; a click records the
 * notification as read via markAsRead.
 */
package com.linecorp.linelite.app.module.android.lan;

import android.content.DialogInterface;

final class MarkReadClickListener implements DialogInterface.OnClickListener {
    private NotificationDialog dialog;

    MarkReadClickListener(NotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialog.markAsRead();
    }
}
