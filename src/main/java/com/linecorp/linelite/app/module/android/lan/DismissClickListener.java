/*
 * Click listener behind the neutral "Later" button; any click just calls dismiss on the
 * NotificationDialog it was built with.
 */
package com.linecorp.linelite.app.module.android.lan;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    private NotificationDialog dialog;

    DismissClickListener(NotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
