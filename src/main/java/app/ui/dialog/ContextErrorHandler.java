/*
 * Base ResultCallback whose errors always show an exception dialog in the stored context.
 */
package app.ui.dialog;

import android.content.Context;

import app.ui.bitmap.UiUtil;

public abstract class ContextErrorHandler implements ResultCallback {

    public Context context;

    public ContextErrorHandler(Context context) {
        this.context = context;
    }

    /**
     * Final, so subclasses cannot change how errors are shown.
     */
    @Override
    public final void onError(Exception e) {
        UiUtil.showExceptionDialog(context, e, null);
    }
}
