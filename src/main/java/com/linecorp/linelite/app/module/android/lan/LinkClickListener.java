/*
 * Click listener behind the positive link button of system notices; a click opens the
 * notification's link URL via NotificationDialog.openLink.
 */
package com.linecorp.linelite.app.module.android.lan;

import android.content.DialogInterface;

final class LinkClickListener implements DialogInterface.OnClickListener {
    private NotificationDialog dialog;

    LinkClickListener(NotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialog.openLink();
    }
}
