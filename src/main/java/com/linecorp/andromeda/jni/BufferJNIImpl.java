/*
 * Implements the MediaApi buffer factories with static native functions. Each factory passes the
 * Java buffer object to native code and returns the long it gets back. The buffer classes call
 * these same factory names through NativeRegistry.Provider.get().mediaApi in createNative, and
 * return that long as their handle.
 */
package com.linecorp.andromeda.jni;

import session.media.MediaApi;

public class BufferJNIImpl extends MediaApi {
    /**
     * An eager singleton with no fields, so sharing it shares nothing but the native calls.
     */
    public static final BufferJNIImpl instance = new BufferJNIImpl();

    @Override
    public long createIntBuffer(Object javaInstance) {
        // IntBuffer reaches this factory for its duration and window queries.
        return nIntBufferCreateInstance(javaInstance);
    }

    @Override
    public long createBoolBuffer(Object javaInstance) {
        return nBoolBufferCreateInstance(javaInstance);
    }

    @Override
    public long createStringBuffer(Object javaInstance, int maxLength) {
        // maxLength is forwarded unchanged; StringBuffer passes 0.
        return nStringBufferCreateInstance(javaInstance, maxLength);
    }

    @Override
    public long createQualityBuffer(Object javaInstance) {
        return nQualityBufferCreateInstance(javaInstance);
    }

    @Override
    public long createCallCapaBuffer(Object javaInstance) {
        return nCallCapaBufferCreateInstance(javaInstance);
    }

    @Override
    public long createCallStateBuffer(Object javaInstance) {
        return nCallStateBufferCreateInstance(javaInstance);
    }

    @Override
    public long createVideoSendStateBuffer(Object javaInstance) {
        return nVideoSendStateBufferCreateInstance(javaInstance);
    }

    @Override
    public long createServiceStateBuffer(Object javaInstance) {
        return nServiceStateBufferCreateInstance(javaInstance);
    }

    @Override
    public long createServiceUserInfoBuffer(Object javaInstance) {
        // The object passed in here is a ServiceUserInfoBuffer with its 500-slot array.
        return nServiceUserInfoBufferCreateInstance(javaInstance);
    }

    private static native long nBoolBufferCreateInstance(Object javaInstance);

    private static native long nCallCapaBufferCreateInstance(Object javaInstance);

    private static native long nCallStateBufferCreateInstance(Object javaInstance);

    private static native long nIntBufferCreateInstance(Object javaInstance);

    private static native long nQualityBufferCreateInstance(Object javaInstance);

    private static native long nServiceStateBufferCreateInstance(Object javaInstance);

    private static native long nServiceUserInfoBufferCreateInstance(Object javaInstance);

    private static native long nStringBufferCreateInstance(Object javaInstance, int maxLength);

    private static native long nVideoSendStateBufferCreateInstance(Object javaInstance);
}
