package nelo.core;

import android.app.Application;
import android.util.Log;

import com.navercorp.nelo2.android.CrashReportMode;
import com.navercorp.nelo2.android.Nelo2LogLevel;

/**
 * Default uncaught-exception handler installed by NeloLogManager.startCrashHandler. The
 * errorHandler set by the app decides whether a crash is sent (isIgnorable returning true lets it
 * through) and ends the process in flush(). Without an errorHandler the crash is sent and passed
 * on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	public NeloErrorHandler errorHandler = null;

	public final Application application;
	public final CrashReportMode crashReportMode;
	public final String projectName;
	public final boolean debug;

	public final Thread.UncaughtExceptionHandler previousHandler;

	public CrashHandler(Application application, CrashReportMode crashReportMode, String projectName, boolean debug) {
		this.application = application;
		this.crashReportMode = crashReportMode;
		this.projectName = projectName;
		this.debug = debug;
		this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		try {
			if (errorHandler == null || errorHandler.isIgnorable(throwable)) {
				if (NeloLogManager.isInitialized(projectName)) {
					NeloLogInstance instance = NeloLogManager.getInstance(projectName);
					instance.sendCrash(Nelo2LogLevel.ERROR, NeloLogManager.getLogSource(projectName), "CRASH", String.valueOf(throwable), Log.getStackTraceString(throwable), throwable, true);
				}
			}
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog", "[CrashHandler] error occur : " + e.getMessage());
		}
		if (errorHandler != null) {
			errorHandler.flush();
		} else if (previousHandler != null) {
			previousHandler.uncaughtException(thread, throwable);
		}
	}
}
