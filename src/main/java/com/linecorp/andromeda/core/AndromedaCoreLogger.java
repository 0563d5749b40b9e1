/*
 * Forwards AndromedaLog output to the native logger, but only while core logging is enabled. A
 * static block records the package names of three reference classes. For each line, write takes
 * the caller's class and matches it against those package prefixes to pick a module. It maps the
 * Java level to a native level id and fills the caller's file, method and line. It then passes
 * everything to nLog in a single call.
 */
package com.linecorp.andromeda.core;

import android.text.TextUtils;

import com.linecorp.andromeda.common.AndromedaLog;

import app.andromeda.SessionStatus;
import voip.audio.session.AudioSessionController;
import app.video.source.VideoController;

public final class AndromedaCoreLogger implements AndromedaLog.LogSink
{
	public static final AndromedaCoreLogger INSTANCE = new AndromedaCoreLogger();

	/**
	 * Filled by the static block; each stays null when its class reports no package, and hasPrefix
	 * then never matches it.
	 */
	public static String corePackage;
	public static String audioPackage;
	public static String videoPackage;

	public enum Level
	{
		VERBOSE, DEBUG, INFO, WARN, ERROR;

		/**
		 * Ids equal ordinals, VERBOSE 0 through ERROR 4, and are the numbers handed to nLog.
		 */
		private final int id = ordinal();
	}

	public enum Module
	{
		CORE,
		AUDIO,
		VIDEO,
		APPLICATION;

		/**
		 * Ids equal ordinals, CORE 0 through APPLICATION 3, and reach nLog as the module number.
		 */
		public final int id = ordinal();
	}

	private static boolean coreLogEnable;

	static
	{
		Package pkg = SessionStatus.class.getPackage();
		if (pkg != null)
		{
			corePackage = pkg.getName();
		}

		pkg = AudioSessionController.class.getPackage();
		if (pkg != null)
		{
			audioPackage = pkg.getName();
		}

		pkg = VideoController.class.getPackage();
		if (pkg != null)
		{
			videoPackage = pkg.getName();
		}
	}

	public static boolean isCoreLogEnabled()
	{
		return coreLogEnable;
	}

	public static boolean hasPrefix(String prefix, String targets)
	{
		// A null prefix always yields false; targets must be non-null, which write ensures by
		// testing for an empty class name first.
		return prefix != null && targets.startsWith(prefix);
	}

	/** the default log level of AndromedaCoreLogger */
	private static int defaultLevel = Level.DEBUG.id;

	private static native void nSetDefaultLevel(int defaultLevel);

	private static native void nLog(int level, int module, String fileName, String methodName, int lineNumber, String message);

	@Override
	public boolean isEnabled()
	{
		return isCoreLogEnabled();
	}

	@Override
	public void write(AndromedaLog.Level level, String tag, String message, StackTraceElement caller)
	{
		if (!isCoreLogEnabled())
			return;

		String nativeMessage = "";
		int nativeLevel = defaultLevel;
		int nativeLineNumber = 1;
		String nativeFileName = "file";
		String nativeMethodName = "func";

		// An empty tag leaves the message as is; otherwise tag "Net" and message "up" become
		// "[Net]up".
		if (TextUtils.isEmpty(tag) )
		{
			nativeMessage = message;
		}
		else
		{
			nativeMessage = "[" + tag + "]" + message;
		}

		Module nativeModule = Module.APPLICATION;

		// the caller's package decides which module the line is logged under
		if (caller == null)
		{
			nativeModule = Module.APPLICATION;
		}
		else
		{
			String callerClassName = caller.getClassName();

			if (TextUtils.isEmpty(callerClassName))
			{
				nativeModule = Module.APPLICATION;
			}
			else if (hasPrefix(audioPackage, callerClassName))
			{
				nativeModule = Module.AUDIO;
			}
			else if (hasPrefix(videoPackage, callerClassName))
			{
				nativeModule = Module.VIDEO;
			}
			else if (hasPrefix(corePackage, callerClassName))
			{
				nativeModule = Module.CORE;
			}
		}

		nativeLineNumber = (caller != null) ? caller.getLineNumber() : nativeLineNumber;
		nativeFileName = (caller != null) ? caller.getFileName() : nativeFileName;
		nativeMethodName = (caller != null) ? caller.getMethodName() : nativeMethodName;

		// Ordinals 0 to 4 map to the ids of the same rank; any other ordinal falls back to
		// defaultLevel, which is DEBUG's id 1.
		switch (level.ordinal()) 
		{
			case 0:
				nativeLevel = Level.VERBOSE.id;
				break;
			case 1:
				nativeLevel = Level.DEBUG.id;
				break;
			case 2:
				nativeLevel = Level.INFO.id;
				break;
			case 3:
				nativeLevel = Level.WARN.id;
				break;
			case 4:
				nativeLevel = Level.ERROR.id;
				break;
			default:
				nativeLevel = defaultLevel;
				break;
		}

		nLog(nativeLevel, nativeModule.id, nativeFileName, nativeMethodName, nativeLineNumber, nativeMessage);
	}
}
