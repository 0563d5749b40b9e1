/*
 * Thread base class whose final run() calls the subclass's execute() and hands any Throwable,
 * errors included, to AppRuntime's crash reporter instead of letting it escape.
 */
package app.util;

import app.core.AppRuntime;
import app.notify.CrashReporter;

abstract public class ExceptionSafeThread extends Thread {
  abstract public void execute();

  public ExceptionSafeThread(String name) {
    super(name);
  }

  @Override
  public final void run() {
    try {
      execute();
    } catch (Throwable t) {
      final CrashReporter crashReporter = AppRuntime.getCrashReporter();
      crashReporter.report(t);
    }
  }
}
