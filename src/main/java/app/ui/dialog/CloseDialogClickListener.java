/*
 * Click listener that only dismisses its dialog, whatever view was clicked.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // dialog must be non-null.
        dialog.dismiss();
    }
}
