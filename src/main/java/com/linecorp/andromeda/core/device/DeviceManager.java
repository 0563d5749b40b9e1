package com.linecorp.andromeda.core.device;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;

import com.linecorp.andromeda.audio.AudioSessionManager;
import com.linecorp.andromeda.core.NetworkStateListener;
import com.linecorp.andromeda.video.VideoManager;

/**
 * DeviceManager manages device specific information and its change. This includes cpu core
 * information, audio/video manager.
 */


public class DeviceManager {


    // system context
    private final Context context;

    /**
     * Held from startWithHandler() until stop().
     */
    private PowerManager.WakeLock wakeLock = null; // CPU Lock

    // cpu information
    private DeviceManager$CpuInfo cpuInfo;

    // service registry
    private ServiceRegistry registry;

    // manager
    private AudioSessionManager audioSessionManager;
    private VideoManager videoManager;
    private NetworkManager networkManager;


    // native
    public native String nGetEnvironmentInfo();

    /**
     * Building CpuInfo here reads sysfs and spawns cat processes on the calling thread.
     */
    public DeviceManager(Context context) {

        this.context = context;

        // prepare variables
        cpuInfo = new DeviceManager$CpuInfo((byte) 0);
        registry = new ServiceRegistry();

        // create managers
        audioSessionManager = new AudioSessionManager(context, cpuInfo);
        videoManager = new VideoManager(cpuInfo);
        networkManager = new NetworkManager(context);
    }


    final native int nTryDisconnectAll(int timeout);


    /**
     * 디바이스 관리자를 시작한다.
     */
    public final void start(NetworkStateListener listener) {

        // load codec/cpu capabilities
        cpuInfo.loadCapabilities(context);

        // Capabilities are loaded first, before the managers that got cpuInfo at construction are
        // initialised.
        audioSessionManager.init(listener);

        // apply network state listener
        networkManager.setListener(listener);

        videoManager.init();
    }


    /**
     * 디바이스 관리자에서 지원하는 서비스를 Handler와 연결한다.
     */
    public final void startWithHandler(Handler handler) {

        // get wake lock
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AndromedaWakeLock");
        // Not reference-counted, so the single release() in stop() frees it.
        wakeLock.setReferenceCounted(false);
        wakeLock.acquire();

        audioSessionManager.start();
        networkManager.refresh();

        // 서비스 컴포넌트는 본 시점에서 레지스트리에 등록하여 서비스를 제공하도록 한다.

        // device state component
        registry.register(new DeviceStateCallback(this));

        // network connectivity listener
        registry.register(networkManager);

        // audio session
        registry.register(audioSessionManager);

        // Attached only after all three components are registered.
        registry.attach(context, handler);
    }


    /**
     * 디바이스 관리자를 종료한다. 등록했던 서비스를 해제한다.
     */
    public final void stop() {

        // Null if startWithHandler() never ran or stop() already released it.
        if (wakeLock != null) {

            wakeLock.release();
            wakeLock = null;
        }

        audioSessionManager.stop();

        // Each cast selects a register overload, so null is passed once per component type before
        // the registry is detached.
        registry.register((NetworkComponent) null);
        registry.register((ConnectivityListener) null);
        registry.register((LifecycleHandler) null);
        registry.detach(context);
    }


    /**
     * 디바이스 관리자의 오디오 서비스를 중단한다.
     */
    public final void pauseAudio() {

        audioSessionManager.pause();
    }


    /**
     * 오디오 관리자 접근 인터페이스를 제공한다.
     * @return 오디오 관리자 객체
     */
    public final AudioSessionManager getAudioSessionManager() {
        return audioSessionManager;
    }


    /**
     * 비디오 관리자 접근 인터페이스를 제공한다.
     * @return 비디오 관리자 객체
     */
    public final VideoManager getVideoManager() {
        return videoManager;
    }


    /**
     * 네트워크 관리자 접근 인터페이스를 제공한다.
     * @return 네트워크 관리자 객체
     */
    public final NetworkManager getNetworkManager() {
        return networkManager;
    }


}
