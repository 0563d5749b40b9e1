// Stand-in for jp.quatenex.amp.android.core.jni.AmpJNIWrapper, the JNI surface of the native call
// engine library (libamp), which cannot be had here. It processes no audio or video: audio settings
// report the engine defaults (the same values AmpAudioSettings.getDefault* give: platform driver,
// 16 kHz, 20 ms buffers, voice-call stream and mode), values the app hands in are kept and read
// back, tone resources get ids, and calls that would act on a running engine (disconnect, media
// stream handles) have nothing to act on. It uses only the engine's constant enums, so it builds
// whatever else of the engine is in the build.
package jp.quatenex.amp.android.core.jni;

import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.zip.DeflaterOutputStream;

import jp.quatenex.amp.android.core.jni.constant.AmpAccessNetT;
import jp.quatenex.amp.android.core.jni.constant.AmpBoolT;
import jp.quatenex.amp.android.core.jni.constant.AmpManAudioDeviceDriverT;
import jp.quatenex.amp.android.core.jni.constant.AmpTerminationCallT;

public final class AmpJNIWrapper {

    private static final int SAMPLE_RATE = 16000;
    private static final int BUFFER_MS = 20;

    private static boolean playMuted;
    private static int nextToneId;
    private static String accessNetworkName;
    private static String localIp;
    private static String wifiSsid;

    private AmpJNIWrapper() {
    }

    // --- audio settings: the engine's defaults for this device ---

    public static int ampKitAudioPlaySettingDriver() {
        return AmpManAudioDeviceDriverT.AMP_MAN_ADD_DEFAULT.getValue();
    }

    public static int ampKitAudioRecordSettingDriver() {
        return AmpManAudioDeviceDriverT.AMP_MAN_ADD_DEFAULT.getValue();
    }

    public static int ampKitAudioSettingPlayBuffer() {
        return BUFFER_MS;
    }

    public static int ampKitAudioSettingRecordBuffer() {
        return BUFFER_MS;
    }

    public static int ampKitAudioSettingPlaySampleRate() {
        return SAMPLE_RATE;
    }

    public static int ampKitAudioSettingRecordSampleRate() {
        return SAMPLE_RATE;
    }

    public static int ampKitAudioSettingPlayStreamType() {
        return 0 /* STREAM_VOICE_CALL */;
    }

    public static int ampKitAudioSettingRecordStreamType() {
        return 7 /* MediaRecorder.AudioSource.VOICE_COMMUNICATION */;
    }

    public static int ampKitAudioSettingRingtoneStreamType() {
        return 2 /* STREAM_RING */;
    }

    public static int ampKitAudioSettingRingbacktoneStreamType() {
        return 0 /* STREAM_VOICE_CALL */;
    }

    public static int ampKitAudioSettingAudioModeCall() {
        return 3 /* MODE_IN_COMMUNICATION */;
    }

    public static int ampKitAudioSettingBluetoothAudioMode() {
        return 2 /* MODE_IN_CALL */;
    }

    public static int ampKitAudioSettingBluetoothConnectionDelay() {
        return 500 /* ms */;
    }

    // --- audio playback ---

    public static synchronized void ampKitAudioPlayMute(boolean mute) {
        playMuted = mute;
    }

    public static synchronized boolean ampKitIsAudioPlayMute() {
        return playMuted;
    }

    /**
     * Registers a tone resource and returns its id; null registers the silent tone.
     */
    public static synchronized int ampKitAddToneResource(String resourcePath) {
        return nextToneId++;
    }

    /**
     * Duplicates a file descriptor, so the caller can close its own; -1 if that fails.
     */
    public static int ampKitJniDupFileDescriptor(int fd) {
        try {
            return ParcelFileDescriptor.fromFd(fd).detachFd();
        } catch (Exception e) {
            return -1;
        }
    }

    // --- device and network ---

    /**
     * The first IPv4 address of an interface that is up and not loopback, or "" if there is none.
     */
    public static String ampKitGetLocalHostIP() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no usable interface
        }
        return "";
    }

    public static String ampKitGetAccessNetworkName(AmpAccessNetT accessNet) {
        return accessNet == null ? "" : accessNet.name();
    }

    public static synchronized void ampKitSetAccessNetworkName(String name) {
        accessNetworkName = name;
    }

    public static synchronized void ampKitSetIPChanged(String ip) {
        localIp = ip;
    }

    public static synchronized void ampKitSetWifiSsid(String ssid) {
        wifiSsid = ssid;
    }

    /**
     * No engine runs a call here, so there is no call to disconnect.
     */
    public static void ampKitTryDisconnectAll(AmpTerminationCallT reason) {
    }

    /**
     * NEON is a native instruction set, which this engine-less build does not use.
     */
    public static AmpBoolT ampKitJniSysIsNeonSupport() {
        return AmpBoolT.AMP_FALSE;
    }

    // --- statistics ---

    /**
     * Deflates the first length bytes of the statistics text; null if it cannot.
     */
    public static byte[] ampKitCompressStatInfo(String stat, int length) {
        if (stat == null) {
            return null;
        }
        byte[] raw = stat.getBytes();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DeflaterOutputStream deflater = new DeflaterOutputStream(out);
            deflater.write(raw, 0, Math.min(Math.max(length, 0), raw.length));
            deflater.close();
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        }
    }

    // --- video: the engine renders no video here ---

    public static int ampKitVideoSettingMaxResoulutionW() {
        return 0;
    }

    public static int ampKitVideoSettingMaxResoulutionH() {
        return 0;
    }

    public static int ampKitVideoSettingIsEffectSupport() {
        return 0;
    }

    public static int ampKitVideoSettingIsConferenceSupport() {
        return 0;
    }

    public static void ampVideoMediaStreamSetMyInputHandle(long stream, long inputHandle) {
    }

    public static void ampVideoMediaStreamSetPeerInputHandle(long stream, long inputHandle) {
    }

    public static void ampVideoMediaStreamSetUserInputHandle(long stream, long inputHandle, String userId) {
    }
}
