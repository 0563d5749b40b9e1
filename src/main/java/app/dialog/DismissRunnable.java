package app.dialog;

import com.linecorp.linelite.app.module.base.log.LOG;

/**
 * When run, logs a warning and dismisses the given dialog (made with a listener: see below).
 */
public class DismissRunnable implements Runnable {
  public final ProfilePopupDialog dialog;
  public final ButtonClickListener listener;

  public DismissRunnable(ProfilePopupDialog dialog) {
    this.dialog = dialog;
    this.listener = null;
  }

  /**
   * Closes the listener's popup once the timeline home has been shown; no warning is logged.
   */
  public DismissRunnable(ButtonClickListener listener) {
    this.dialog = null;
    this.listener = listener;
  }

  @Override public void run() {
    if (listener != null) {
      listener.dialog.dismiss();
      return;
    }
    LOG.log(LOG.LEVEL.WARN, "UNKNOWN_ERROR. dismiss dialog.");
    dialog.dismiss();
  }
}
