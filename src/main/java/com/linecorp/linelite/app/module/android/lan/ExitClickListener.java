/*
 * Click listener behind the maintenance notice's QUIT button; any click ends the whole process
 * through NotificationDialog.exitApp with status zero.
 */
package com.linecorp.linelite.app.module.android.lan;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    private NotificationDialog dialog;

    ExitClickListener(NotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NotificationDialog.exitApp();
    }
}
