/*
 * Wraps a native video frame listener that acts as both a video input and a video output. The
 * constructor creates the native instance and hands it to the shared instance registry, together
 * with a reflective handle to the static release routine. Configuration setters and pushFrame
 * forward to native calls keyed by that handle, turning enums into their integer ids or normalized
 * values. When the registry declines the instance, finalize destroys it instead.
 */
package com.linecorp.andromeda.video;

import com.linecorp.andromeda.common.NativeInstanceRegistry;
import com.linecorp.andromeda.core.session.MediaStream;
import com.linecorp.andromeda.video.in.VideoInput;
import com.linecorp.andromeda.video.out.VideoOutput;

import java.lang.reflect.Method;

class VideoFrameListener implements VideoInput, VideoOutput {

    /**
     * Looked up once so the registry can call releaseNativeInstance reflectively; if the lookup
     * throws it stays null and null is what gets registered.
     */
    private static Method releaseMethod;

    static {
        try {
            releaseMethod = VideoFrameListener.class.getDeclaredMethod("releaseNativeInstance", long.class);
        } catch (Exception e) {
            releaseMethod = null;
        }
    }

    private final long      nativeHandle;
    // true when the registry did not take the instance, so finalize() has to release it
    private final boolean   notRegistered;

    /**
     * Static and taking only the handle, so it can be invoked through releaseMethod without a
     * listener object.
     */
    public static void releaseNativeInstance(long handle) {
        VideoFrameListener.nDestroyInstance(handle);
    }

    VideoFrameListener() {
        nativeHandle = nCreateInstance();
        notRegistered = !NativeInstanceRegistry.getInstance().register(this, nativeHandle, releaseMethod);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // The zero check skips the native destroy when creation produced no instance.
        if (notRegistered && nativeHandle != 0) {
            releaseNativeInstance(nativeHandle);
        }
    }

    final void setVideoStream(long streamHandle) {
        nSetVideoStream(nativeHandle, streamHandle);
    }

    final void setDirection(MediaStream.Direction streamType) {
        nSetDirection(nativeHandle, streamType.id);
    }

    final void setFps(int fps) {
        nSetFps(nativeHandle, fps);
    }

    final void enableOrientation(boolean enable) {
        nEnableOrientation(nativeHandle, enable);
    }

    final void setDeviceRotation(Rotation rotation) {
        // Uses the rotation's normalized field, while pushFrame passes getNormalizedOrientation()
        // for each frame's own rotation.
        nSetDeviceRotation(nativeHandle, rotation.normalized);
    }

    final void increaseSourceId() {
        nIncreaseSourceId(nativeHandle);
    }

    @Override
    public final void pushFrame(final byte[] buffer, final VideoPixelFormat bufferFormat, final int width, final int height, final Rotation rotation, final VideoDirection videoDirection) {
        // A null buffer is dropped with no native call. The byte count handed to native is the
        // whole array length, not a size computed from width and height, so the array should hold
        // exactly one frame.
        if (buffer != null) {
            nFrameAvailable(this.nativeHandle,
                            buffer,
                            buffer.length,
                            width,
                            height,
                            rotation.getNormalizedOrientation(),
                            videoDirection.mirrorRequired,
                            bufferFormat.id);
        }
    }

    @Override
    public final long getNativeHandle() {
        return nativeHandle;
    }

    private native long nCreateInstance();
    private static native void nDestroyInstance(long instance);
    private native void nSetVideoStream(long instance, long streamHandle);
    private native void nSetDirection(long instance, int type);
    private native void nSetFps(long instance, int fps);
    private native void nEnableOrientation(long instance, boolean sync);
    private native void nSetDeviceRotation(long instance, int rotation);
    private native void nIncreaseSourceId(long instance);
    private native void nFrameAvailable(long instance, byte[] frameData, int frameSize, int width, int height, int orientation, boolean mirrorRequired, int colorFormat);
}
