/*
 * Dismiss listener that runs the stored action, if any, on dismissal.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class RunOnDismissHandler implements DialogInterface.OnDismissListener {

    public final Runnable action;

    public RunOnDismissHandler(Runnable action) {
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog argument is unused, and a null action does nothing.
        if (action != null) action.run();
    }
}
