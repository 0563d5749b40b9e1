/*
 * Applies a stored visibility to a view when it runs, so the change can be posted as a deferred
 * task.
 */
package app.ui.dialog;

import android.view.View;

import com.linecorp.linelite.app.module.base.log.LOG;

public class VisibilityRunnable implements Runnable {
    public View view;
    public int visibility;

    public VisibilityRunnable(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Any exception is logged together with the view and the wanted value, so a failed update
        // does not reach the thread running this task.
        try {
            if (this.view.getVisibility() != this.visibility) {
                this.view.setVisibility(this.visibility);
            }
        } catch (Exception e) {
            LOG.logFullException(e, view + " - " + visibility);
        }
    }
}
