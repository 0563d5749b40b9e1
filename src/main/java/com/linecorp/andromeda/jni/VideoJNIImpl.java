/*
 * Adapts the NativeVideoBridge operations to static native calls on three kinds of native object:
 * blur filter, frame listener and render manager, each known to Java only as a long handle.
 * Callers get a handle from a create method, pass it to the overridden operations, and hand it to
 * the matching destroy method at the end. The class holds no fields, so the shared INSTANCE only
 * routes calls. Of the overrides, only setEnabled takes no handle.
 */
package com.linecorp.andromeda.jni;

import app.video.source.NativeVideoBridge;

public class VideoJNIImpl extends NativeVideoBridge {

    /**
     * Single shared instance; with no fields in the class, sharing it carries no per-caller state.
     */
    public static final VideoJNIImpl INSTANCE = new VideoJNIImpl();

    /**
     * common
     */
    @Override
    public void setBufferCount(long blurFilter, int blurFactor) {
        // blurFactor goes unchanged to nBlurFilterSetBlurFactor, together with a handle returned
        // by createBlurFilter.
        nBlurFilterSetBlurFactor(blurFilter, blurFactor);
    }

    @Override
    public void setActive(long frameListener, boolean enable) {
        // The enable flag is forwarded to nFrameListenerEnableOrientation for this listener.
        nFrameListenerEnableOrientation(frameListener, enable);
    }

    @Override
    public void uploadFrame(long frameListener, byte[] bufferArray, int offset, int length, int width, int height, int orientation, int pixelFormat, boolean mirror, int sourceId) {
        // Byte-array path: offset and length mark the frame's bytes inside bufferArray, and width,
        // height, orientation, pixelFormat, mirror and sourceId travel with it unchanged.
        nFrameListenerFrameArrayAvailable(frameListener, bufferArray, offset, length, width, height, orientation, pixelFormat, mirror, sourceId);
    }

    @Override
    public void uploadBuffer(long frameListener, Object buffer, int offset, int length, int width, int height, int orientation, int pixelFormat, boolean mirror, int sourceId) {
        // Takes the same parameters as uploadFrame, but the pixels arrive as an untyped Object,
        // which nFrameListenerFrameBufferAvailable receives as is.
        nFrameListenerFrameBufferAvailable(frameListener, buffer, offset, length, width, height, orientation, pixelFormat, mirror, sourceId);
    }

    @Override
    public void resetSource(long frameListener) {
        // No value is passed from Java; the change is left entirely to
        // nFrameListenerIncreaseSourceId.
        nFrameListenerIncreaseSourceId(frameListener);
    }

    @Override
    public void setFacing(long frameListener, int rotation) {
        // The rotation argument is handed to nFrameListenerSetDeviceRotation.
        nFrameListenerSetDeviceRotation(frameListener, rotation);
    }

    @Override
    public void setDirection(long frameListener, int direction) {
        nFrameListenerSetDirection(frameListener, direction);
    }

    @Override
    public void setSourceId(long frameListener, int fps) {
        // The int received here reaches nFrameListenerSetFps as its fps parameter.
        nFrameListenerSetFps(frameListener, fps);
    }

    @Override
    public void setVideoType(long frameListener, int sourceType) {
        // sourceType is forwarded unchanged to nFrameListenerSetSourceType.
        nFrameListenerSetSourceType(frameListener, sourceType);
    }

    @Override
    public void setStreamHandle(long frameListener, long stream) {
        // Links a stream handle to the listener; Java treats both values as opaque longs.
        nFrameListenerSetVideoStream(frameListener, stream);
    }

    @Override
    public void setRenderHandle(long manager, long engine) {
        // Render manager setters take the manager handle from createRenderManager plus an engine
        // or stream handle, and forward both unchanged.
        nRenderManagerSetRxRenderEngine(manager, engine);
    }

    @Override
    public void setName(long manager, long engine, String userId) {
        // Works like setRenderHandle, but also passes userId to
        // nRenderManagerSetRxUserRenderEngine.
        nRenderManagerSetRxUserRenderEngine(manager, engine, userId);
    }

    @Override
    public void setPeer(long manager, long stream) {
        nRenderManagerSetStream(manager, stream);
    }

    @Override
    public void setOwner(long manager, long engine) {
        nRenderManagerSetTxRenderEngine(manager, engine);
    }

    @Override
    public void setEnabled(boolean useEffect) {
        // Takes no handle argument, so it does not target any one created instance.
        nVideoManagerUseVideoEffect(useEffect);
    }

    /**
     * blur filter
     */
    public long createBlurFilter(int maxBlurRadius) {
        // Returns the handle that setBufferCount and destroyBlurFilter take. No method here
        // changes maxBlurRadius after creation.
        return nBlurFilterCreateNativeInstance(maxBlurRadius);
    }

    public void destroyBlurFilter(long blurFilter) {
        // Counterpart of createBlurFilter; pass it the same handle that createBlurFilter returned.
        nBlurFilterDestroyInstance(blurFilter);
    }

    /**
     * frame listener
     */
    public long createFrameListener() {
        // The returned handle is the frameListener argument of every frame listener operation
        // above and of destroyFrameListener.
        return nFrameListenerCreateInstance();
    }

    public void destroyFrameListener(long frameListener) {
        nFrameListenerDestroyInstance(frameListener);
    }

    /**
     * render manager
     */
    public long createRenderManager() {
        // The returned handle is the manager argument of setRenderHandle, setName, setPeer,
        // setOwner and destroyRenderManager.
        return nRenderManagerCreateInstance();
    }

    public void destroyRenderManager(long manager) {
        nRenderManagerDestroyInstance(manager);
    }

    /**
     * All natives are static, so the receiving instance plays no part in the calls above.
     */
    private static native long nBlurFilterCreateNativeInstance(int maxBlurRadius);

    private static native void nBlurFilterDestroyInstance(long blurFilter);

    private static native void nBlurFilterSetBlurFactor(long blurFilter, int blurFactor);

    private static native long nFrameListenerCreateInstance();

    private static native void nFrameListenerDestroyInstance(long frameListener);

    private static native void nFrameListenerEnableOrientation(long frameListener, boolean enable);

    private static native void nFrameListenerFrameArrayAvailable(long frameListener, byte[] bytes, int offset, int length, int width, int height, int orientation, int pixelFormat, boolean mirror, int sourceId);

    private static native void nFrameListenerFrameBufferAvailable(long frameListener, Object buffer, int offset, int length, int width, int height, int orientation, int pixelFormat, boolean mirror, int sourceId);

    private static native void nFrameListenerIncreaseSourceId(long frameListener);

    private static native void nFrameListenerSetDeviceRotation(long frameListener, int deviceRotation);

    private static native void nFrameListenerSetDirection(long frameListener, int direction);

    private static native void nFrameListenerSetFps(long frameListener, int fps);

    private static native void nFrameListenerSetSourceType(long frameListener, int sourceType);

    private static native void nFrameListenerSetVideoStream(long frameListener, long stream);

    private static native long nRenderManagerCreateInstance();

    private static native void nRenderManagerDestroyInstance(long manager);

    private static native Object nRenderManagerGetUserFrame(long manager, String userId);

    private static native void nRenderManagerSetRxRenderEngine(long manager, long engine);

    private static native void nRenderManagerSetRxUserRenderEngine(long manager, long engine, String userId);

    private static native void nRenderManagerSetStream(long manager, long stream);

    private static native void nRenderManagerSetTxRenderEngine(long manager, long engine);

    private static native void nVideoManagerUseVideoEffect(boolean use);

}
