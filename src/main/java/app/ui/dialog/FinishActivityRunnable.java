/*
 * Runnable that finishes the stored activity.
 */
package app.ui.dialog;

import android.app.Activity;

import com.linecorp.linelite.app.module.base.log.LOG;

public class FinishActivityRunnable implements Runnable {

    public Activity activity;

    public FinishActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Failures are logged with the activity's string form. A null activity throws here and is
        // logged as "null".
        try {
            activity.finish();
        }
        catch (Exception e) {
            LOG.logFullException(e, "" + activity);
        }
    }
}
