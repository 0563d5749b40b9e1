/*
 * Runnable that shows the stored error in an exception dialog on context, passing null as the last
 * argument.
 */
package app.ui.dialog;

import android.content.Context;

import app.ui.bitmap.UiUtil;

public final class ShowErrorRunnable implements Runnable {

    public final Context context;
    public final Throwable error;

    public ShowErrorRunnable(Context context, Throwable error) {
        this.context = context;
        this.error = error;
    }

    @Override
    public void run() {
        UiUtil.showExceptionDialog(context, error, null);
    }
}
