package app.dialog;

/**
 * Closes the popup once the timeline home has been shown.
 */
public class DismissRunnable implements Runnable {

    public final ButtonClickListener listener;

    public DismissRunnable (ButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.dismiss();
    }
}
