package com.linecorp.linelite.app.module.android.lan;

import android.content.DialogInterface;

/**
 * Opens the store page through the owning dialog. The notice is not marked read.
 */
final class StoreClickListener implements DialogInterface.OnClickListener {
    private NotificationDialog dialog;

    StoreClickListener(NotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialog.openStore();
    }
}
