/*
 * Keeps a process-wide registry of logging instances keyed by project name and answers
 * configuration queries against it. Most getters use a three-step lookup: a registered instance's
 * own value wins, otherwise the matching per-project map on the shared manager is consulted,
 * otherwise a built-in default is returned. The registry and the configuration are static fields
 * created lazily on first use. getInstance throws on a miss, and most public helpers catch that,
 * log it and fall back, so callers usually receive a default rather than an exception. Several
 * helpers look only at the project named NELO_Default.
 */
package nelo.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.navercorp.nelo2.android.CrashReportMode;
import com.navercorp.nelo2.android.Nelo2LogLevel;
import com.navercorp.nelo2.android.NeloSendMode;
import com.navercorp.nelo2.android.NeloSessionMode;

import app.util.LogBuilder;
import nelo.config.NeloConfigAnnotation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class NeloLogManager {

	/**
	 * The shared manager whose per-project maps the static helpers below read through this field.
	 */
	public static final NeloLogManager instance = new NeloLogManager();

	public static CrashHandler crashHandler = null;

	public static NeloConfiguration config = null;
	public static Application application = null;
	public static Context appContext = null;
	public static String defaultName = "NELO_Default";

	public static HashMap<String, NeloLogInstance> instances = null;

	public static LogSendThread sendLogger;
	public static LogQueue fileLogger;


	public final Lock lock = new ReentrantLock();

	/**
	 * These maps are consulted only when findInstance returns null for the project. setDebug
	 * writes debugMap even when an instance exists.
	 */
	public HashMap<String, Boolean> enableMap = new HashMap<String, Boolean>();
	public HashMap<String, Boolean> debugMap = new HashMap<String, Boolean>();
	public HashMap<String, Boolean> fileLogMap = new HashMap<String, Boolean>();
	public HashMap<String, Boolean> consoleLogMap = new HashMap<String, Boolean>();
	public HashMap<String, Boolean> remoteLogMap = new HashMap<String, Boolean>();
	public HashMap<String, NeloSessionMode> sessionModeMap = new HashMap<String, NeloSessionMode>();
	public HashMap<String, Nelo2LogLevel> logLevelMap = new HashMap<String, Nelo2LogLevel>();
	public HashMap<String, NeloSendMode> sendModeMap = new HashMap<String, NeloSendMode>();
	public CrashReportMode crashReportMode = null;
	public HashMap<String, Integer> maxFileSizeMap = new HashMap<String, Integer>();


	/**
	 * Returns true only when a new CrashHandler is built. It returns false if one was already made
	 * here, or if the current default uncaught-exception handler is already a CrashHandler. The
	 * debug value passed in is whatever getDebug reports at this moment.
	 */
	public boolean startCrashHandler(Application application, CrashReportMode crashReportMode, String projectName) {

		if (crashHandler != null) {
			Log.w("[NELO2] NeloLog", "[startCrashHandler] crashHandler already inited.");
			return false;
		}

		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
			crashHandler = new CrashHandler(application, crashReportMode, projectName, getDebug(projectName));
			return true;

		} else {
			return false;
		}

	}

	/**
	 * A missing key or a null value yields defaultValue. A get that throws, such as on a null map,
	 * is logged and also yields the default.
	 */
	public final <T> T getValueOrDefault(Map<String, T> map,String projectName,T defaultValue){
		T value;
		try{
			value = map.get(projectName);

			if (value != null) {
				return value;
			}

		}catch (Exception e){
			Log.e("[NELO2] NeloLog","[checkInitValue] error occur : "+e.getMessage()+" / default : "+defaultValue);
			return defaultValue;
		}
		return defaultValue;
	}

	public static boolean isDefaultInitialized(){
		return isInitialized("NELO_Default");
	}

	/**
	 * Initialized means getInstance finds a non-null registered instance. Each miss is logged
	 * through LogBuilder, so repeated checks on an unset project write repeated error lines.
	 */
	public static boolean isInitialized(String projectName) {
		try {
			getInstance(projectName);
			return true;
		} catch (Exception e) {
			LogBuilder.logException(e, LogBuilder.StringBuilders("[Nelo2] Nelo need initialized. : "), "[NELO2] NeloLog");
			return false;
		}
	}

	/**
	 * Built once and cached. If application is still null on the first call, the configuration is
	 * built from a null annotation and that result is kept even after application is set.
	 */
	public static NeloConfiguration getConfig() {
		if (config == null) {
			if (application == null) {
				Log.i("[NELO2] NeloLog", "[NeloLog] getConfig : empty nelo2Configuration");
			}
			config = new NeloConfiguration(application != null ? application.getClass().getAnnotation(NeloConfigAnnotation.class) : null);

		}
		return config;
	}

	/**
	 * The instance's isDebug wins; with no instance the debugMap entry is used; false when neither
	 * exists or when the lookup throws.
	 */
	public static boolean getDebug(String projectName){
		boolean debug = false;

		try {

			NeloLogInstance instance = findInstance(projectName);

			if (instance != null) {
				debug = instance.isDebug();
			} else if (NeloLogManager.instance.debugMap.get(projectName) != null) {
				debug = NeloLogManager.instance.debugMap.get(projectName);
			}

			return debug;
		} catch (Exception ex){

			LogBuilder.logException(ex,LogBuilder.StringBuilders("[NELO2] getDebug > error occur : "),"[NELO2] NeloLog");
			return false;

		}

	}

	/**
	 * With an instance, this returns its files path; without one, the device data directory. The
	 * catch branch runs only if those calls throw. It then returns the external files directory
	 * plus a "nelo" folder when appContext is set and WRITE_EXTERNAL_STORAGE is granted, and null
	 * otherwise.
	 */
	public static String getLogDirectory(String projectName){

		try {
			if (isInitialized(projectName)) {
				return getInstance(projectName).getFilesPath();
			} else {

				return android.os.Environment.getDataDirectory().getAbsolutePath();

			}
		} catch (Exception e) {

			PackageManager pm = null;
			int permission = -1;
			String filesPath = null;

			if (appContext != null) {
				pm = appContext.getPackageManager();
			}

			if (pm != null) {
				permission = pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE",appContext.getPackageName());
			}

			if (permission == PackageManager.PERMISSION_GRANTED && pm != null) {
				filesPath = appContext.getExternalFilesDir(null).getPath() + java.io.File.separator + "nelo";
			}
			return filesPath;
		}

	}

	public static NeloLogInstance getDefaultInstance(){
		return getInstance("NELO_Default");
	}

	/**
	 * Never returns null: an absent or null entry ends in a RuntimeException, which is the signal
	 * isInitialized relies on.
	 */
	public static NeloLogInstance getInstance(String projectName) {
		try {
			NeloLogInstance neloLogInstance = getInstances().get(projectName);
			if (neloLogInstance != null) {
				return neloLogInstance;
			}
		} catch (Exception e) {
			Log.e("[NELO2] NeloLog", "[NELO2 > getInstance] Nelo need initialized ", e);
		}
		throw new RuntimeException("Nelo2Log: NeloLog is uninitialized or disabled!");
	}

	/**
	 * Creates the shared registry the first time any lookup needs it.
	 */
	public static HashMap<String, NeloLogInstance> getInstances() {
		if (instances == null) {
			instances = new HashMap<String, NeloLogInstance>();
		}
		return instances;
	}

	/**
	 * Unlike findInstance and getInstance, this is true for a key that is mapped to null.
	 */
	public static boolean hasInstance(String projectName) {
		return getInstances().containsKey(projectName);
	}

	public static NeloLogInstance findInstance(String projectName) {
		HashMap<String, NeloLogInstance> instances = getInstances();
		return instances.get(projectName);
	}

	/**
	 * Returns an empty string when the project is not initialized, and "nelo2-android" if the
	 * transport check or the read throws.
	 */
	public static String getLogSource(String projectName) {
		if(!isInitialized(projectName))
			return "";
		NeloLogInstance neloLogInstance = getInstance(projectName);
		String logSource;
		try {
			// may throw when the instance has no usable transport
			neloLogInstance.checkTransport();
			logSource = neloLogInstance.transport.getLogSource();
		} catch (Exception e) {
			LogBuilder.logException(e, LogBuilder.StringBuilders("[getLogSourceInternal] : + "), "[NELO2] NeloLog");
			logSource = "nelo2-android";
		}
		return logSource;
	}

	/**
	 * The default is 1048576 (1024 × 1024). With an instance, the size comes from its event file
	 * handler's queue file limit, or -1 when that handler has no file queue, or the instance's
	 * fileQueueMaxSize when there is no handler. Without an instance, a maxFileSizeMap entry is
	 * used if present. Any exception also returns 1048576.
	 */
	public static int getMaxFileSize(String projectName){

		int size = 1048576;
		try{
			NeloLogInstance instance = NeloLogManager.instance.findInstance(projectName);

			if (instance != null) {

				if (instance.eventFileHandler != null) {

					size = (instance.eventFileHandler.fileQueue != null ? instance.eventFileHandler.fileQueue.queueFile.maxFileSize : -1);

				} else {

					size = instance.fileQueueMaxSize;

				}

			} else if (NeloLogManager.instance.maxFileSizeMap.get(projectName) != null) {
				size = NeloLogManager.instance.maxFileSizeMap.get(projectName);
			}

			return size;

		} catch(Exception ex){
			LogBuilder.logException(ex,LogBuilder.StringBuilders("[NELO2] getMaxFileSize > error occur : "),"[NELO2] NeloLog");
			return 1048576;
		}

	}

	/**
	 * Looks only at NELO_Default and starts from true, so logging counts as enabled before any
	 * init or setting.
	 */
	public static boolean isNeloEnable(){
		boolean enable = true;

		try {
			NeloLogManager manager = NeloLogManager.instance;
			NeloLogInstance instance = manager.findInstance("NELO_Default");

			if (instance != null) {
				enable = instance.isNelo2Enabled();
			} else if (manager.enableMap.get("NELO_Default") != null) {
				enable = manager.enableMap.get("NELO_Default");
			}

		} catch (Exception ex) {
			LogBuilder.logException(ex,LogBuilder.StringBuilders("[NELO2] getNeloEnable > error occur : "),"[NELO2] NeloLog");
		}

		return enable;
	}

	/**
	 * Same lookup order as isNeloEnable, over sendModeMap, with NeloDefaults.DEFAULT_SEND_MODE as
	 * the fallback.
	 */
	public static NeloSendMode getNeloSendMode(){

		NeloSendMode sendMode;
		try{

			NeloLogManager manager = NeloLogManager.instance;
			sendMode = NeloDefaults.DEFAULT_SEND_MODE;
			NeloLogInstance instance = manager.findInstance("NELO_Default");

			if (instance != null) {
				sendMode = instance.getSendMode();
			} else if (manager.sendModeMap.get("NELO_Default") != null) {
				sendMode = manager.sendModeMap.get("NELO_Default");
			}

		}catch (Exception ex){

			LogBuilder.logException(ex,LogBuilder.StringBuilders("[NELO2] getNeloSendMode > error occur : "),"[NELO2] NeloLog");
			sendMode = NeloDefaults.DEFAULT_SEND_MODE;

		}
		return sendMode;

	}

	/**
	 * A null sessionMode on a registered instance keeps the default; the lookup does not fall
	 * through to sessionModeMap in that case.
	 */
	public static NeloSessionMode getSendInitLog(){
		NeloSessionMode mode;
		try {
			NeloLogManager manager = NeloLogManager.instance;
			mode = NeloDefaults.DEFAULT_SESSION_MODE;
			NeloLogInstance instance = manager.findInstance("NELO_Default");

			if (instance != null) {

				NeloSessionMode sessionMode = instance.sessionMode;
				if (sessionMode != null) {
					mode = sessionMode;
				}

			} else if (manager.sessionModeMap.get("NELO_Default") != null) {
				mode = manager.sessionModeMap.get("NELO_Default");
			}

		} catch(Exception ex){
			LogBuilder.logException(ex,LogBuilder.StringBuilders("[NELO2] getSendInitLog > error occur : "),"[NELO2] NeloLog");
			mode = NeloDefaults.DEFAULT_SESSION_MODE;
		}
		return mode;

	}

	/**
	 * Returns null when the project is not initialized; otherwise returns the instance's transport
	 * field as is.
	 */
	public static NeloTransport getLogger(String projectName){
		try {
			if(!isInitialized(projectName))
				return null;
			else
				return getInstance(projectName).transport;
		}catch (Exception e){
			LogBuilder.logException(e, LogBuilder.StringBuilders("[Nelo2] Nelo need initialized. : "), "[NELO2] NeloLog");
			return null;
		}
	}

	/**
	 * Always goes through the default instance, passing projectName on to it; does nothing until
	 * NELO_Default is registered.
	 */
	public static void sendLog(String projectName, String logCode){
		if(!isDefaultInitialized()){
			return;
		}
		getDefaultInstance().sendLog(projectName,logCode);
	}

	/**
	 * Adds a custom field to the default instance's reports. Like sendLog, it does nothing until
	 * the default project is initialized.
	 */
	public static void putCustomMessage(String key, String value){
		if(!isDefaultInitialized()){
			return;
		}
		getDefaultInstance().putCustomMessage(key, value);
	}

	/**
	 * A live instance is updated directly, and debugMap always records the value, so getDebug can
	 * return it while no instance is registered for the project.
	 */
	public static void setDebug(String projectName, boolean debug){

		try {

			NeloLogManager manager = NeloLogManager.instance;
			NeloLogInstance instance = manager.findInstance(projectName);
			if (instance != null) {
				instance.debug = debug;
			}
			NeloLogManager.instance.debugMap.put(projectName, debug);

		}catch (Exception ex){
			LogBuilder.logException(ex,LogBuilder.StringBuilders("[NELO2] setDebug > error occur : "),"[NELO2] NeloLog");
		}
	}

}
