/*
 * Holds the call engine's runtime state and drives its lifecycle in a fixed order. Once permitted
 * is set, prepare runs configure, which loads native libraries and passes device, network and
 * media settings to nInitialize; prepare then builds the audio and tone threads. start launches
 * the native worker, takes a wake lock, resets audio routing and registers for device broadcasts,
 * and stop undoes that. release tears down native state, the audio threads and the dispatcher. The
 * four flags record how far this sequence has gone, so each step returns early when repeated;
 * shared objects come from the DeviceManager built in the constructor.
 */
package com.linecorp.andromeda.core;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.linecorp.andromeda.audio.AudioManager;
import com.linecorp.andromeda.audio.AudioRoute;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.session.constant.ResultCode;
import com.linecorp.andromeda.video.VideoManager;

import voip.audio.session.AudioSessionController;
import voip.audio.session.AudioRouteManager;
import voip.audio.session.ToneController;
import session.jni.NativeRegistry;
import app.call.SessionDispatcher;
import app.call.device.CpuInfo;
import app.call.device.DefaultListener;
import app.call.device.DeviceManager;
import app.call.device.DeviceStateReceiver;
import app.call.device.NetworkMonitor;
import app.media.engine.call.prefs.FeaturePrefs;
import app.media.engine.call.prefs.PrefsGuard;

import java.util.UUID;

public class Environment
{
	/**
	 * permitted must be set from outside before prepare does anything; configured, ready and
	 * started become true only after their step succeeds, so a failed step can be tried again.
	 */
	public boolean permitted = false;
	public boolean configured = false;
	public boolean ready = false;
	public boolean started = false;
	/**
	 * Its event handler receives device broadcasts in start; prepare makes it the audio resource
	 * listener and the network call handler, and release quits its thread.
	 */
	public SessionDispatcher dispatcher = new SessionDispatcher();
	public DeviceManager platform;
	public VideoCodecPrefs codecPrefs;

	public Environment(Context context)
	{
		platform = new DeviceManager(context);
		codecPrefs = new VideoCodecPrefs(context);
	}

	/**
	 * Requires ready from prepare and returns true without work if already started; if the native
	 * worker does not report SUCCESS it returns false before any device state is touched.
	 */
	public boolean start()
	{
		if (!ready)
			return false;

		if (started)
			return true;

		if (ResultCode.fromId(nStartWorkerThreadSync()) != ResultCode.SUCCESS)
			return false;

		DeviceManager platform = this.platform;
		Handler handler = dispatcher.mEventHandler;
		(platform.wakeLock = ((PowerManager) platform.context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Andromeda:WakeLock"))
				.setReferenceCounted(false);
		// The lock is not reference counted, so the single release in stop frees it however often
		// it was acquired.
		platform.wakeLock.acquire();

		AudioManager audioManager = platform.audioManager;
		// Audio is put back in normal mode with speaker and Bluetooth requests cleared and the
		// route undefined before it is marked STARTED.
		audioManager.currentMode = -2;
		audioManager.systemAudioManager.setMode(android.media.AudioManager.MODE_NORMAL);
		AudioRouteManager routeManager = audioManager.routeController;
		routeManager.listener = audioManager.routeListener;
		routeManager.speakerRequested = false;
		routeManager.bluetoothRequested = false;
		routeManager.route = AudioRoute.UNDEFINED;
		routeManager.audioManager.setSpeakerphoneOn(false);
		routeManager.resetRoute(false);
		AndromedaLog.log(AndromedaLog.Level.INFO, AudioRouteManager.TAG, "start()");
		audioManager.setState(AudioManager.State.STARTED);

		NetworkMonitor networkMonitor = platform.networkMonitor;
		// Seeds the monitor with the network active right now, before broadcasts begin to report
		// changes.
		networkMonitor.updateNetwork(networkMonitor.getCurrentNetwork(networkMonitor.connectivityManager.getActiveNetworkInfo()));

		DeviceStateReceiver receiver = platform.deviceReceiver;
		receiver.telephonyListener = DefaultListener.INSTANCE;
		receiver.networkListener = platform.networkMonitor;
		receiver.audioListener = platform.audioManager;
		Context appContext = platform.context;
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.PHONE_STATE");
		filter.addAction("android.intent.action.HEADSET_PLUG");
		filter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
		filter.addAction("android.media.RINGER_MODE_CHANGED");
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
		// Passing the dispatcher's event handler makes the receiver run on that handler's thread
		// instead of the main thread.
		appContext.registerReceiver(receiver, filter, null, handler);

		started = true;
		return true;
	}

	/**
	 * Undoes start and does nothing unless start succeeded; the native worker is stopped last,
	 * after the Java listeners are detached.
	 */
	public void stop()
	{
		if (!started)
			return;

		DeviceManager platform = this.platform;
		PowerManager.WakeLock wakeLock = platform.wakeLock;
		if (wakeLock != null)
		{
			wakeLock.release();
			platform.wakeLock = null;
		}

		AudioManager audioManager = platform.audioManager;
		int ordinal = audioManager.state.ordinal();
		// Audio is stopped only when its state ordinal is 2 or 3; other states are left as they
		// are.
		if (ordinal == 2 || ordinal == 3)
		{
			audioManager.stop();
		}

		DeviceStateReceiver receiver = platform.deviceReceiver;
		receiver.telephonyListener = null;
		receiver.networkListener = null;
		receiver.audioListener = null;
		Context appContext = platform.context;
		// Android throws IllegalArgumentException for a receiver that is not registered, so that
		// case is absorbed here.
		try
		{
			appContext.unregisterReceiver(receiver);
		}
		catch (IllegalArgumentException e)
		{
			// the receiver was not registered
		}
		receiver.telephonyListener = null;
		receiver.audioListener = null;
		receiver.networkListener = null;

		nStopWorkerThreadSync();
		started = false;
	}

	public String getEnvironmentInfo()
	{
		return nGetEnvironmentInfo();
	}

	/**
	 * Native libraries are loaded on every call, before the configured check, so a load failure
	 * returns false even after an earlier success. configured is true only when nInitialize
	 * returns SUCCESS, which lets a failed call be repeated.
	 */
	public final boolean configure(Context context)
	{
		if (!NativeRegistry.INSTANCE.loadRecursive(context, new androidx.collection.ArraySet<>(0)))
			return false;

		if (configured) // avoid multiple calling
			return true;

		// get current network information
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		String[] networkModes = {"UNKNOWN", "GPRS", "EDGE", "UMTS", "CDMA", "EVDO_0", "EVDO_A", "1xRTT", "HSDPA", "HSUPA", "HSPA", "iDen", "EVDO_B", "LTE", "eHRPD", "HSPA+", "GSM", "TD_SCDMA", "IWLAN", "LTE_CA", "NR",};

		SharedPreferences pref = context.getSharedPreferences("com.linecorp.andromeda", Context.MODE_PRIVATE);
		String deviceID = pref.getString("deviceID", null);

		// The device ID is created once as a random UUID and persisted, so later runs reuse it; it
		// also becomes dbEncKey.
		if (deviceID == null)
		{
			deviceID = UUID.randomUUID().toString();
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("deviceID", deviceID);
			editor.apply();
		}

		pref = context.getSharedPreferences("com.linecorp.andromeda", Context.MODE_PRIVATE);
		// cfgFile stays null when no cfg_file entry exists.
		String cfgFile = pref.contains("cfg_file") ? pref.getString("cfg_file", null) : null;

		InitializeParameter parameter = new InitializeParameter();
		parameter.osVersion = Integer.toString(Build.VERSION.SDK_INT);
		parameter.device = Build.MODEL;
		parameter.manufacturer = Build.BRAND;
		parameter.deviceKey = deviceID;

		VideoManager controller = this.platform.videoManager;
		parameter.videoRxComplexity = controller.rxComplexity.id;
		parameter.videoTxComplexity = controller.txComplexity.id;
		parameter.maxVideoWidth = controller.txComplexity.resolution.width;
		parameter.maxVideoHeight = controller.txComplexity.resolution.height;
		// Two encoder threads when the maximum send width is at least 1280, one otherwise: 1280
		// gives 2 and 640 gives 1.
		parameter.vcoThreadCount = (parameter.maxVideoWidth >= 1280) ? 2 : 1;

		if (telephonyManager != null)
		{
			parameter.netinfoOperator = telephonyManager.getNetworkOperatorName();
			parameter.netinfoCountry = telephonyManager.getNetworkCountryIso();
			int targetType = telephonyManager.getNetworkType();
			// networkModes has 21 entries, indexes 0 to 20, so a type of 21 or more is reported as
			// index 0, "UNKNOWN"; type 13 gives "LTE".
			targetType = (21 <= targetType) ? 0 : targetType;
			parameter.netinfoType = networkModes[targetType];
			parameter.netinfoIsRoaming = telephonyManager.isNetworkRoaming();
			parameter.netinfoSimOperator = telephonyManager.getSimOperatorName();
			parameter.netinfoSimCountry = telephonyManager.getSimCountryIso();
			String simOperator = telephonyManager.getSimOperator();
			// Only a SIM operator longer than three characters is split: the first three go to the
			// country code and the rest to the network code, so "12345" gives "123" and "45".
			if (!TextUtils.isEmpty(simOperator) && simOperator.length() > 3)
			{
				parameter.netinfoMobileCountryCode = simOperator.substring(0, 3);
				parameter.netinfoMobileNetworkCode = simOperator.substring(3);
			}
		}

		// Send and receive use one sample rate, read from the audio manager's current attributes.
		int audioSampleRate = this.platform.audioManager.currentAttributes().spr;
		parameter.voiceComplexity = this.platform.audioManager.complexityLevel.id;
		parameter.audioRxTqType = 0;
		parameter.audioRxTqPriority = 1;
		parameter.txAudioSampleRate = audioSampleRate;
		parameter.rxAudioSampleRate = audioSampleRate;
		// Every "android" is removed from the package name before its last segment is taken and
		// lowercased: "com.example.androidApp" becomes "com.example.App", then "app".
		parameter.applicationName = getSimpleName(context.getPackageName().replace("android", "")).toLowerCase();
		parameter.dbPath = context.getDatabasePath("dummy").getParent();
		parameter.dbEncKey = deviceID;
		parameter.configFile = cfgFile;

		configured = (ResultCode.SUCCESS == ResultCode.fromId(nInitialize(parameter)));

		// The build summary is logged only when core logging is on and has no effect on
		// configured.
		if (AndromedaCoreLogger.isCoreLogEnabled())
		{
			String versionInfo = new StringBuilder()
					.append("andromeda-sdk-").append("2.2.27")
					.append("-").append("e1970f3e")
					.append("-").append("release")
					.append("\n")
					.append("manufacturer: ").append(Build.MANUFACTURER)
					.append(" ")
					.append("device_name: ").append(parameter.device)
					.append(" ")
					.append("sdk_version_name: ").append("API")
					.append(Build.VERSION.SDK)
					.append("_")
					.append(Build.VERSION.RELEASE)
					.append(" ")
					.append("sdk_version: ").append(Build.VERSION.SDK_INT)
					.toString();
			AndromedaLog.log(AndromedaLog.Level.INFO, "Environment", versionInfo);
		}

		return configured;
	}

	/**
	 * Returns false unless permitted is set and configure succeeds; once ready it returns true at
	 * once. Otherwise it caches CPU flags, starts the audio and tone threads, wires in the
	 * dispatcher and sets ready last.
	 */
	public boolean prepare(Context context)
	{
		if (permitted && configure(context))
		{
			if (ready)
				return true;

			DeviceManager platform = this.platform;
			SessionDispatcher dispatcher = this.dispatcher;
			CpuInfo cpuInfo = platform.cpuInfo;
			Context appContext = platform.context;

			// cached CPU features, probed once and stored in preferences
			SharedPreferences pref = appContext.getSharedPreferences("com.linecorp.andromeda", Context.MODE_PRIVATE);
			Boolean neonSupport;
			// A null Boolean marks a key with no stored value yet.
			if (pref.contains("neonSupport"))
			{
				neonSupport = pref.getBoolean("neonSupport", false);
			}
			else
			{
				neonSupport = null;
			}
			if (neonSupport == null)
			{
				neonSupport = ((NativeRegistry.Provider) null).get().deviceControl.hasNeon();
				boolean booleanValue = neonSupport;
				SharedPreferences.Editor editor = appContext.getSharedPreferences("com.linecorp.andromeda", Context.MODE_PRIVATE).edit();
				editor.putBoolean("neonSupport", booleanValue);
				editor.apply();
			}

			pref = appContext.getSharedPreferences("com.linecorp.andromeda", Context.MODE_PRIVATE);
			Boolean hasFPUnit;
			if (pref.contains("hasFPUnit"))
			{
				hasFPUnit = pref.getBoolean("hasFPUnit", false);
			}
			else
			{
				hasFPUnit = null;
			}
			if (hasFPUnit == null)
			{
				hasFPUnit = ((NativeRegistry.Provider) null).get().deviceControl.hasFpu();
				boolean booleanValue = hasFPUnit;
				SharedPreferences.Editor editor = appContext.getSharedPreferences("com.linecorp.andromeda", Context.MODE_PRIVATE).edit();
				editor.putBoolean("hasFPUnit", booleanValue);
				editor.apply();
			}

			cpuInfo.supportNeon = neonSupport;
			cpuInfo.hasFpUnit = hasFPUnit;
			AndromedaLog.log(AndromedaLog.Level.INFO, "CPU_INFO", cpuInfo.toString());

			AudioManager audioManager = platform.audioManager;
			AudioSessionController sessionController = audioManager.session;
			// The session handler thread is created under the session lock, so running and handler
			// change together; it is a daemon at maximum priority.
			synchronized (sessionController.lock)
			{
				sessionController.running = true;
				HandlerThread thread = new HandlerThread("AudioDeviceHandler");
				thread.setDaemon(true);
				thread.setPriority(Thread.MAX_PRIORITY);
				thread.start();
				sessionController.handler = new Handler(thread.getLooper(), sessionController.callback);
			}

			ToneController toneController = audioManager.tonePlayer;
			synchronized (toneController)
			{
				(toneController.thread = new HandlerThread("ToneThread")).start();
				toneController.handler = toneController.new ToneHandler(toneController.thread.getLooper());
			}

			// release tears these threads down only in PREPARED or STOPPED, so this state is what
			// lets it clean them up.
			audioManager.setState(AudioManager.State.PREPARED);
			audioManager.resourceListener = dispatcher;
			platform.networkMonitor.callHandler = dispatcher;

			VideoManager videoManager = platform.videoManager;
			((NativeRegistry.Provider) null).get().videoBridge.setEnabled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT);
			String message = "initialized: " + videoManager.toString();
			AndromedaLog.log(AndromedaLog.Level.DEFAULT, "VideoManager", message);

			ready = true;
			return true;
		}
		return false;
	}

	/**
	 * Does nothing unless permitted; native state is destroyed only if prepare completed.
	 */
	public void release()
	{
		if (!permitted)
			return;

		if (ready)
		{
			nDestroy();
		}

		AudioManager audioManager = this.platform.audioManager;
		// Audio threads are torn down only when audio is PREPARED or STOPPED; otherwise they are
		// left running.
		if (audioManager.state == AudioManager.State.STOPPED || audioManager.state == AudioManager.State.PREPARED)
		{
			audioManager.resourceListener = null;
			audioManager.routeController.listener = null;

			ToneController toneController = audioManager.tonePlayer;
			synchronized (toneController)
			{
				// This runs under the controller's own lock, the same one prepare used to create
				// the thread and handler.
				toneController.thread.quit();
				toneController.thread = null;
				toneController.handler = null;
				toneController.tone = null;
				toneController.toneSource = null;
			}

			AudioSessionController sessionController = audioManager.session;
			synchronized (sessionController.lock)
			{
				if (sessionController.running)
				{
					sessionController.running = false;
					sessionController.startTime = 0L;
					// Drops pending MSG_CHECK and MSG_CLOSE messages before posting MSG_QUIT to the audio
					// handler.
					sessionController.handler.removeMessages(AudioSessionController.MSG_CHECK);
					sessionController.handler.removeMessages(AudioSessionController.MSG_CLOSE);
					sessionController.handler.sendEmptyMessage(AudioSessionController.MSG_QUIT);
				}
			}

			audioManager.setState(AudioManager.State.RELEASED);
		}

		SessionDispatcher dispatcher = this.dispatcher;
		dispatcher.listeners.clear();
		dispatcher.listeners = null;
		dispatcher.eventThread.quit();

		// With permitted cleared, prepare returns false until permitted is set again.
		permitted = false;
		ready = false;
	}

	/**
	 * Returns the text after the last dot, skipping trailing dots by recursing on what precedes
	 * them: "a.b.c" gives "c", "a.b." gives "b", a name without a dot comes back whole, and an
	 * empty name or "." gives "unknown".
	 */
	public final String getSimpleName(String name)
	{
		if (TextUtils.isEmpty(name))
			return "unknown";

		int pos = name.lastIndexOf(".");

		if (pos < 0)
			return name;

		String simpleName = name.substring(pos + 1);
		if (TextUtils.isEmpty(simpleName))
		{
			name = name.substring(0, pos);
			return getSimpleName(name);
		}
		else
			return simpleName;
	}

	private native void nDestroy();

	private native String nGetEnvironmentInfo();

	/**
	 * Receives an InitializeParameter as a plain Object and returns a ResultCode id.
	 */
	private native int nInitialize(Object parameter);

	private native int nStartWorkerThreadSync();

	private native int nStopWorkerThreadSync();

	/**
	 * Reports hardware video codec support from the "support_hw_video_codec" preference, false
	 * when absent, after PrefsGuard.check runs on the preferences.
	 */
	public static class VideoCodecPrefs extends FeaturePrefs
	{
		public VideoCodecPrefs(Context context)
		{
			super(context);
		}

		@Override
		public boolean isSupported()
		{
			PrefsGuard.check(preferences);
			return preferences.getBoolean("support_hw_video_codec", false);
		}
	}

	public static class InitializeParameter
	{
		@Keep public final String 	libRevision = "460752dfe";

		@Keep public String 	osVersion;
		@Keep public String 	device;
		@Keep public String 	manufacturer;
		@Keep public String 	deviceKey;
		@Keep public int 	    maxVideoWidth;
		@Keep public int 	    maxVideoHeight;
		@Keep public int 	    vcoThreadCount;
		@Keep public int 	    voiceComplexity;
		@Keep public int 	    videoRxComplexity;
		@Keep public int 	    videoTxComplexity;
		@Keep public int 	    audioRxTqType;
		@Keep public int 	    audioRxTqPriority;
		@Keep public int 	    txAudioSampleRate;
		@Keep public int 	    rxAudioSampleRate;
		@Keep public long 	    flags = 0;
		@Keep public String 	netinfoOperator;
		@Keep public String 	netinfoCountry;
		@Keep public String 	netinfoType;
		@Keep public boolean 	netinfoIsRoaming;
		@Keep public String 	netinfoSimOperator;
		@Keep public String 	netinfoSimCountry;
		@Keep public String 	netinfoMobileCountryCode;
		@Keep public String 	netinfoMobileNetworkCode;
		@Keep public String 	applicationName;
		@Keep public String 	dbPath;
		@Keep public String 	dbEncKey;
		@Keep public String 	configFile;
	}
}
