/*
 * Click listener that runs the optional action and then dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

public final class RunAndDismissClickListener implements View.OnClickListener {

    public final Runnable action;
    public final Dialog dialog;

    public RunAndDismissClickListener(Runnable action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (action != null) {
            action.run();
        }
        // Always reached unless action throws; dialog must be non-null.
        dialog.dismiss();
    }
}
