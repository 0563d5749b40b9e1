package voip.audio.session;

import com.linecorp.andromeda.audio.AudioAttributes;

import app.nativeinstance.NativeCapability;

/**
 * The audio-device half of the native bridge: opens and closes the audio of an audio control
 * handle and switches its routes. AudioJNIImpl forwards to the engine; NativeBridge's preview
 * bridge ignores every call.
 */
public abstract class AudioSessionBackend implements NativeCapability {

    public abstract void close(long controlPtr);

    public abstract void setRouteState(long controlPtr, boolean enabled);

    public abstract void open(long controlPtr, long streamPtr, AudioAttributes attributes);

    public abstract void setBluetoothRoute(long controlPtr, boolean enabled);

    public abstract int resolveDeviceCode(String deviceName);

    /** Registers a tone resource with the engine; null asks for a fresh tone id. */
    public final int addToneResource(String path) {
        return resolveDeviceCode(path);
    }
}
