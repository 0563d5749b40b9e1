/*
 * Binds the AudioSessionBackend operations to static native audio-control functions through one
 * shared instance. createAudioControl returns a long controlPtr of the kind that open,
 * setRouteState, setBluetoothRoute, close and destroyAudioControl all take. Each method adds no
 * logic of its own and forwards its arguments in order.
 */
package com.linecorp.andromeda.jni;

import com.linecorp.andromeda.audio.AudioAttributes;

import voip.audio.session.AudioSessionBackend;

public class AudioJNIImpl extends AudioSessionBackend {
    public static final AudioJNIImpl instance = new AudioJNIImpl();

    @Override
    public void close(long controlPtr) {
        nAudioControlAudioClose(controlPtr);
    }

    @Override
    public void setRouteState(long controlPtr, boolean isOnHold) {
        // isOnHold goes through unchanged as the native mute flag.
        nAudioControlAudioMute(controlPtr, isOnHold);
    }

    @Override
    public void open(long controlPtr, long streamPtr, AudioAttributes attributes) {
        // streamPtr and the AudioAttributes object are passed as given, next to the control
        // pointer.
        nAudioControlAudioOpen(controlPtr, streamPtr, attributes);
    }

    @Override
    public void setBluetoothRoute(long controlPtr, boolean forceDisable) {
        // forceDisable becomes the native mic-disable flag.
        nAudioControlMicDisable(controlPtr, forceDisable);
    }

    @Override
    public int resolveDeviceCode(String deviceName) {
        // Registers the name as a tone resource and returns the native int result as the device
        // code.
        return nAudioSessionAddToneResource(deviceName);
    }

    public long createAudioControl() {
        return nAudioControlCreateInstance();
    }

    public void destroyAudioControl(long controlPtr) {
        nAudioControlDestroyInstance(controlPtr);
    }

    private static native void nAudioControlAudioClose(long controlPtr);

    private static native void nAudioControlAudioMute(long controlPtr, boolean mute);

    private static native void nAudioControlAudioOpen(long controlPtr, long streamPtr, AudioAttributes attributes);

    private static native long nAudioControlCreateInstance();

    private static native void nAudioControlDestroyInstance(long controlPtr);

    private static native void nAudioControlMicDisable(long controlPtr, boolean disable);

    private static native int nAudioSessionAddToneResource(String resource);
}
