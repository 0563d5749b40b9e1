/*
 * Handles the result of loading a contact after the profile popup's add button is tapped. A
 * non-null result's text is shown in an OK/Cancel prompt, and confirming it runs
 * AddContactRunnable. A null result either refreshes the popup or dismisses it, depending on the
 * caller.
 */
package app.dialog;

import android.content.Context;

import app.ui.bitmap.UiUtil;
import app.util.LoadingErrorListener;

public class AddContactListener extends LoadingErrorListener {

    public final ButtonClickListener listener;

    public AddContactListener(ButtonClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result) {
        if (result != null) {
            UiUtil.askOkCancelShort(context, result.toString(), new AddContactRunnable(this));
        } else {
            // case is an ordinal of ProfilePopupManager.Caller
            switch (listener.dialog.caller.ordinal()) {
                // Matching on the ordinal ties this branch to the declaration order of Caller, so
                // reordering that enum changes which caller refreshes instead of dismissing.
                case 6: {
                    listener.dialog.updateUI();
                    break;
                }
                default: {
                    listener.dialog.dismiss();
                    break;
                }
            }
        }
    }
}
