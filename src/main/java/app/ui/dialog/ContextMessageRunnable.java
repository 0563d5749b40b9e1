/*
 * Runnable that shows the stored message in an information dialog on the stored context.
 */
package app.ui.dialog;

import android.content.Context;

import app.ui.bitmap.UiUtil;

public final class ContextMessageRunnable implements Runnable {

    public final Context context;
    /**
     * Passed unchanged to UiUtil.informDialog.
     */
    public final String message;

    public ContextMessageRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.informDialog(context, message);
    }
}
