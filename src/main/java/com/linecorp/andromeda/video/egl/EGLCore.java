/*
 * Thin wrapper over a native EGL instance. initialize creates the instance once, and context
 * creation, window-surface creation, make-current and surface queries forward to native code only
 * while initialized, returning 0 or false otherwise. Contexts and surfaces come back as raw
 * handles that callers destroy through destroyContext and destroyWindowSurface. release destroys
 * the instance and resets the state so that initialize can run again.
 */
package com.linecorp.andromeda.video.egl;

import android.view.Surface;

import com.linecorp.andromeda.common.AndromedaLog;

public final class EGLCore {

    static private native long nCreateInstance();
    static private native void nDestroyInstance(long instance);

    static private native long nCreateContext(long instance);
    static private native void nDestroyContext(long instance, long context);

    static private native long nCreateWindowSurface(long instance, Object surface);
    static private native void nDestroyWindowSurface(long instance, long surface);
    static private native boolean nMakeCurrent(long instance, long context, long surface);
    static private native long nGetCurrentContext(long instance);
    static private native long nGetCurrentSurface(long instance);

    static private native boolean nSwapBuffer(long instance, long surface);
    static private native int nGetErrorCode(long instance);

    /**
     * initialized and nativeHandle change together: the handle is nonzero exactly while
     * initialized is true.
     */
    private boolean initialized = false;
    private long nativeHandle = 0;

    public EGLCore() {
    }

    public final boolean initialize() {
        // Repeated calls return true without creating another instance; a zero handle from native
        // leaves the flag false, so a later call retries.
        if (!initialized) {
            nativeHandle = nCreateInstance();
            if (nativeHandle != 0) {
                initialized = true;
                new StringBuilder("EGLCore initialized : ").append(nativeHandle);
                AndromedaLog.debug();
            }
        }
        return initialized;
    }

    public final void release() {
        // Does nothing when not initialized, so calling it twice is harmless.
        if (initialized) {
            new StringBuilder("EGLCore released : ").append(nativeHandle);
            AndromedaLog.debug();
            nDestroyInstance(nativeHandle);
            nativeHandle = 0;
            initialized = false;
        }
    }

    final long createContext() {
        long result = 0;
        if (initialized) {
            result = nCreateContext(nativeHandle);
            new StringBuilder("EGLCore(").append(nativeHandle).append(") create context : ").append(result);
            AndromedaLog.debug();
        }
        return result;
    }

    final void destroyContext(long context) {
        // A zero context means none was created, so it is skipped rather than passed to native.
        if (initialized && context != 0) {
            new StringBuilder("EGLCore(").append(nativeHandle).append(") destroy context : ").append(context);
            AndromedaLog.debug();
            nDestroyContext(nativeHandle, context);
        }
    }

    final long createWindowSurface(Surface surface) {
        long result = 0;
        // A null Surface yields 0, the same value as a native failure, so callers cannot tell the
        // two apart.
        if (initialized && surface != null) {
            result = nCreateWindowSurface(nativeHandle, surface);
            new StringBuilder("EGLCore(").append(nativeHandle).append(") create surface : ").append(result);
            AndromedaLog.debug();
        }
        return result;
    }

    final void destroyWindowSurface(long surface) {
        if (initialized && surface != 0) {
            new StringBuilder("EGLCore(").append(nativeHandle).append(") destroy surface : ").append(surface);
            AndromedaLog.debug();
            nDestroyWindowSurface(nativeHandle, surface);
        }
    }

    final boolean makeCurrent(long context, long surface) {
        // Logs even when not initialized, but the && keeps native from being called then.
        // EGLThread passes 0, 0 here to drop the current binding.
        new StringBuilder("EGLCore(").append(nativeHandle).append(") make current : ").append(context).append(" - ").append(surface);
        AndromedaLog.debug();
        return initialized && nMakeCurrent(nativeHandle, context, surface);
    }

    final long getCurrentSurface() {
        long result = 0;
        if (initialized) {
            result = nGetCurrentSurface(nativeHandle);
        }
        return result;
    }

    final long getNativeHandle() {
        return nativeHandle;
    }
}
