package app.dialog;

import com.linecorp.linelite.app.module.base.log.LOG;

/**
 * When run, logs a warning and dismisses the given dialog.
 */
public class DismissRunnable implements Runnable {
  public final ProfilePopupDialog dialog;

  public DismissRunnable(ProfilePopupDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void run() {
    LOG.log(LOG.LEVEL.WARN, "UNKNOWN_ERROR. dismiss dialog.");
    dialog.dismiss();
  }
}
