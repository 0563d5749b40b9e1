package app.notify;

/**
 * Carries no state; posts work to the main thread.
 */
public class EmptyHolder {

    public void runOnMainThread(Runnable runnable) {
        app.ui.bitmap.UiUtil.runOnMainThread(runnable);
    }
}
