/*
 * Runs once the add-contact prompt is confirmed: it asks the contact view model to check the
 * popup's mid asynchronously, and UpdateUiListener refreshes the popup when that check succeeds.
 */
package app.dialog;

public class AddContactRunnable implements Runnable {

    public final AddContactListener addListener;

    public AddContactRunnable(AddContactListener addListener) {
        this.addListener = addListener;
    }

    @Override
    public void run() {
        addListener.listener.dialog.contactViewModel.checkContactAsync(
                addListener.listener.dialog.mid,
                new UpdateUiListener(this, addListener.context)
        );
    }

}
