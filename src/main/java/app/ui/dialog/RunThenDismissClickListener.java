/*
 * Click listener that runs the optional action, then dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

public final class RunThenDismissClickListener implements View.OnClickListener {

    public final Runnable action;
    public final Dialog dialog;

    public RunThenDismissClickListener(Runnable action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (action != null) {
            action.run();
        }
        // Runs even when action is null. An exception from action leaves the dialog open.
        dialog.dismiss();
    }
}
