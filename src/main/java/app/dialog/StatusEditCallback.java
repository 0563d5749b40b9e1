/*
 * Takes the text returned by the non-user name prompt, trims it and executes a RenameGroupTask for
 * the popup's mid on groupViewModel.lock, with refreshListener passed for both outcomes.
 */
package app.dialog;

import app.util.Callback2;

public class StatusEditCallback implements Callback2 {

    public final ButtonClickListener listener;

    public StatusEditCallback(ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult2(Object dataObj) {
        final String newStatus = dataObj.toString().trim();
        listener.dialog.groupViewModel.lock.execute(new app.viewmodel.task.RenameGroupTask(listener.dialog.groupViewModel, listener.dialog.mid, newStatus, listener.dialog.refreshListener, listener.dialog.refreshListener));
    }
}
