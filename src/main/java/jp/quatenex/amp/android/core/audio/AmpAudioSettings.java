/*
 * Exposes audio settings as static methods. The plain getters read the current values from the
 * native layer. The getDefault methods supply fallbacks from fixed numbers, from the configured
 * AudioAttributes or from device properties. getAudioSettingInfo formats the native values into a
 * multi-line text report.
 */
package jp.quatenex.amp.android.core.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.support.annotation.NonNull;

import com.linecorp.andromeda.audio.AudioAttributes;

import jp.quatenex.amp.android.core.jni.AmpJNIWrapper;
import jp.quatenex.amp.android.core.jni.constant.AmpManAudioDeviceDriverT;

public class AmpAudioSettings {

    /**
     * Starts as AudioAttributes.DEFAULT and decides the default drivers until setAttributes
     * replaces it.
     */
    private static AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
    
    public static int getAudioPlayDriver() {
        return AmpJNIWrapper.ampKitAudioPlaySettingDriver();
    } 

    public static int getAudioRecordDriver() {
        return AmpJNIWrapper.ampKitAudioRecordSettingDriver();
    } 

    public static int getPlayBufferSize() {
        return AmpJNIWrapper.ampKitAudioSettingPlayBuffer();
    } 

    public static int getRecordBufferSize() {
        return AmpJNIWrapper.ampKitAudioSettingRecordBuffer();
    } 

    public static int getPlaySampleRate() {
        return AmpJNIWrapper.ampKitAudioSettingPlaySampleRate();
    } 

    public static int getRecordSampleRate() {
        return AmpJNIWrapper.ampKitAudioSettingRecordSampleRate();
    } 
    
    public static int getPlayStreamType() {
        return AmpJNIWrapper.ampKitAudioSettingPlayStreamType();
    }

    public static int getRecordStreamType() {
        return AmpJNIWrapper.ampKitAudioSettingRecordStreamType();
    }

    public static int getRingtoneStreamType() {
        return AmpJNIWrapper.ampKitAudioSettingRingtoneStreamType();
    }

    public static int getRingbacktoneStreamType() {
        return AmpJNIWrapper.ampKitAudioSettingRingbacktoneStreamType();
    }

    public static int getAudioModeCall() {
        return AmpJNIWrapper.ampKitAudioSettingAudioModeCall();
    }

    public static int getBluetoothAudioMode() {
        return AmpJNIWrapper.ampKitAudioSettingBluetoothAudioMode();
    }

    public static int getBluetoothConnectionDelay() {
        return AmpJNIWrapper.ampKitAudioSettingBluetoothConnectionDelay();
    }
    
    public static String getAudioSettingInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n-audio ply driver : ").append(AmpAudioSettings.getAudioPlayDriver())
                .append("\n-audio rec driver : ").append(AmpAudioSettings.getAudioRecordDriver())
                .append("\n-play buffer(frames) : ").append(AmpAudioSettings.getPlaySampleRate()/1000 * AmpAudioSettings.getPlayBufferSize())
                .append("\n-play buffer(ms) : ").append(AmpAudioSettings.getPlayBufferSize())
                .append("\n-record buffer(frames) : ").append(AmpAudioSettings.getRecordSampleRate()/1000 * AmpAudioSettings.getRecordBufferSize())
                .append("\n-record buffer(ms) : ").append(AmpAudioSettings.getRecordBufferSize())
                .append("\n-play sampleRate : ").append(AmpAudioSettings.getPlaySampleRate())
                .append("\n-record sampleRate : ").append(AmpAudioSettings.getRecordSampleRate())
                .append("\n-play stream type : ").append(AmpAudioSettings.getPlayStreamType())
                .append("\n-record stream type : ").append(AmpAudioSettings.getRecordStreamType())
                .append("\n-ringtone stream type : ").append(AmpAudioSettings.getRingtoneStreamType())
                .append("\n-ringbacktone stream type : ").append(AmpAudioSettings.getRingbacktoneStreamType())
                .append("\n-audio audio mode call : ").append(AmpAudioSettings.getAudioModeCall())
                .append("\n-BT audio mode : ").append(AmpAudioSettings.getBluetoothAudioMode())
                .append("\n-BT conn delay : ").append(AmpAudioSettings.getBluetoothConnectionDelay());
        return sb.toString();
    }
    
    /**
     * AUDIO_TRACK playback maps to the default driver, and any other play type selects OpenSL.
     */
    public static int getDefaultAudioPlayDriver() {
        AmpManAudioDeviceDriverT managerDriver = audioAttributes.getPlayType() == AudioAttributes.PlayType.AUDIO_TRACK ?
                AmpManAudioDeviceDriverT.AMP_MAN_ADD_DEFAULT : AmpManAudioDeviceDriverT.AMP_MAN_ADD_OPENSL;
        return managerDriver.getValue();
    }

    /**
     * AUDIO_RECORD capture maps to the default driver, and any other record type selects OpenSL.
     */
    public static int getDefaultAudioRecordDriver() {
        AmpManAudioDeviceDriverT managerDriver = audioAttributes.getRecordType() == AudioAttributes.RecordType.AUDIO_RECORD ?
                AmpManAudioDeviceDriverT.AMP_MAN_ADD_DEFAULT : AmpManAudioDeviceDriverT.AMP_MAN_ADD_OPENSL;
        return managerDriver.getValue();
    }

    public static int getDefaultSampleRate() {
        return 16000;
    }

    /**
     * From API 17 it reads the device's output sample rate property. A missing, unparseable or
     * non-positive value keeps 16000.
     */
    public static int getDeviceSampleRate(Context context) {
        int sampleRate = getDefaultSampleRate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                int value = Integer.parseInt(audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE));
                if (value > 0){
                    sampleRate = value;
                }
            } catch (Exception e) {
            }
        }
        return sampleRate;
    }

    public static int getDefaultBufferSize() {
        return 20;
    }

    /**
     * Converts the device's frames per buffer to milliseconds using the fixed 16000 Hz rate, not
     * the device rate. For example, 256 frames give 256 * 1000 / 16000 = 16 ms, and 960 frames
     * give 60 ms. Missing or invalid values keep 20 ms.
     */
    public static int getDeviceBufferSize(Context context) {
        int bufSizeMs = getDefaultBufferSize();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                int value = Integer.parseInt(audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER));
                if (value > 0){
                    bufSizeMs = value * 1000 / getDefaultSampleRate();
                }
            } catch (Exception e) {
            }
        }
        return bufSizeMs;
    }

    /**
     * This and the remaining getDefault methods return fixed values without any device lookup.
     */
    public static int getDefaultPlayStreamType() {
        return 0;
    }

    public static int getDefaultRecordStreamType() {
        return 7;
    }

    public static void setAttributes(@NonNull AudioAttributes audioAttributes) {
        AmpAudioSettings.audioAttributes = audioAttributes;
    }

    public static int getDefaultAudioModeCall() {
        return 3;
    }

    public static int getDefaultBluetoothAudioMode() {
        return 2;
    }

    public static int getDefaultBluetoothConnectionDelay() {
        return 500;
    }

    public static int getDefaultRingbacktoneStreamType() {
        return 0;
    }

    public static int getDefaultRingtoneStreamType() {
        return 2;
    }

}
