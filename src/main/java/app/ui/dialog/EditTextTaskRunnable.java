/*
 * Runnable that passes editText to UiUtil.showSoftInput2 when run, so the call can be deferred.
 */
package app.ui.dialog;

import android.widget.EditText;

import app.ui.bitmap.UiUtil;

public final class EditTextTaskRunnable implements Runnable {

    public final EditText editText;

    public EditTextTaskRunnable(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        UiUtil.showSoftInput2(editText);
    }
}
