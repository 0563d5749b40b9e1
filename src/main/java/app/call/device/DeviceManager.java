/*
 * Builds the device helpers for one context: a broadcast receiver, audio and video managers
 * sharing one CpuInfo, and a network monitor. The wake lock starts as null and is not set here.
 */
package app.call.device;

import android.content.Context;
import android.os.PowerManager;

import com.linecorp.andromeda.audio.AudioManager;
import com.linecorp.andromeda.video.VideoManager;

public class DeviceManager {
	
	public DeviceStateReceiver deviceReceiver;
	public AudioManager audioManager;
	public VideoManager videoManager; 
	public NetworkMonitor networkMonitor;

	public final CpuInfo cpuInfo = new CpuInfo();
	public PowerManager.WakeLock wakeLock = null;

	public final Context context;

	public DeviceManager(Context context) {
		this.context = context;
		deviceReceiver = new DeviceStateReceiver();
		audioManager = new AudioManager(context, cpuInfo);
		videoManager = new VideoManager(cpuInfo);
		networkMonitor = new NetworkMonitor(context);
	}
}
