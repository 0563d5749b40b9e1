/*
 * Takes the text returned by the user-name prompt, trims it and asks the contact view model to set
 * it as the display name of the popup's mid, with refreshListener receiving the outcome.
 */
package app.dialog;

import app.util.Callback2;

public class NameEditCallback implements Callback2 {

    public final ButtonClickListener listener;

    public NameEditCallback(ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult2(Object dataObj) {
        final String newName = dataObj.toString().trim();
        listener.dialog.contactViewModel.setContactDisplayName(listener.dialog.mid, listener.dialog.refreshListener, newName);
    }
}
