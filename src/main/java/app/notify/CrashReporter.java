/*
 * Sends errors and text traces to the Nelo log service. Before sending, each call first runs the
 * UI-side reportState, and it sends only once the default Nelo instance is initialized.
 */
package app.notify;

import com.navercorp.nelo2.android.Nelo2LogLevel;

import nelo.core.NeloLogManager;

public class CrashReporter {

   /**
    * The throwable's toString serves as the message id and its message as the body, sent at ERROR
    * level.
    */
   public void logError(Throwable t) {
      app.ui.bitmap.CrashReporter.INSTANCE.reportState();
      final String msgId = t.toString();
      final String reportMsg = t.getMessage();
      // Before Nelo is initialized the error is dropped without notice.
      if (NeloLogManager.isDefaultInitialized())
         NeloLogManager.getDefaultInstance().sendLog(Nelo2LogLevel.ERROR, msgId, reportMsg, null, t);
   }

   /**
    * The trace is sent at DEBUG level under the fixed id "TRACE".
    */
   public void logTrace(String trace) {
      app.ui.bitmap.CrashReporter.INSTANCE.reportState();
      if (NeloLogManager.isDefaultInitialized())
         NeloLogManager.getDefaultInstance().sendLog(Nelo2LogLevel.DEBUG, "TRACE", trace, null, null);
   }

   /** The name the callers use for logError. */
   public void report(Throwable t) {
      logError(t);
   }

   /**
    * This does the same as report(Throwable).
    */
   public void reportError(Throwable t) {
      logError(t);
   }

   /** A crash report that another process (the transcoder) sent as text. */
   public void report(String crashReport) {
      logTrace(crashReport);
   }
}
