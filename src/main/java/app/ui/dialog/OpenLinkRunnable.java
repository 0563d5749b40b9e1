/*
 * Runnable that opens a fixed web address with an ACTION_VIEW intent through
 * UiUtil.startActivityWithFallback, passing null for the last two arguments.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui.bitmap.UiUtil;

public final class OpenLinkRunnable implements Runnable {

    public final Context context;

    public OpenLinkRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        UiUtil.startActivityWithFallback(context,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.example/D")),
                null, null);
    }
}
