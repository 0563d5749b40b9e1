package app.gl.render;

import android.view.Surface;

import app.nativeinstance.NativeInstance;
import app.nativeinstance.NativeType;
import app.media.engine.render.Backend;
import render.nativeinstance.FactoryConfig;

import com.linecorp.andromeda.common.AndromedaLog;

/**
 * Holds the EGL context of a native instance.
 * <ul>
 * <li>{@link #createSurface(Surface)} creates an EGLSurface for a Surface.
 * <li>{@link #destroySurface(long)} frees an EGLSurface.
 * <li>{@link #makeCurrent(long, long)} makes an EGLSurface and EGLContext current.
 * </ul>
 */
public final class EglCore implements NativeType {
    /**
     * Field order matters: handle and bridge both read backend, so backend must be initialized
     * first.
     */
    public final FactoryConfig backend = Backend.getInstance();
    public final NativeInstance handle = backend.factory.create(EglCore.class);
    public final GlBridge bridge = backend.config;
    public boolean initialized = false;
    /**
     * Calling this again after success does nothing. After a failed initContext, initialized stays
     * false, so init can be retried.
     */
    public synchronized boolean init() {
        if (initialized) {
            return true;
        }
        initialized = bridge.initContext(handle.address);
        return initialized;
    }

    /**
     *
     * @param surface Surface to create an EGLSurface for
     * @return created EGLSurface pointer
     */

    public long createSurface(Surface surface) {
        // Returns 0 before init or for a null surface. 0 means no EGLSurface was created.
        if (!initialized || surface == null) return 0;
        long v = bridge.createSurfaceHandle(handle.address, surface);
        AndromedaLog.log(AndromedaLog.Level.DEBUG, toString(), "createSurface : " + v);
        return v;
    }

    public void destroySurface(long surface) {
        // A zero pointer, or a call before init, is ignored.
        if (!initialized || surface == 0) return;
        AndromedaLog.log(AndromedaLog.Level.DEBUG, toString(), "destroySurface : " + surface);
        // The EGLSurface is freed through detachTexture, with its pointer as the second argument.
        bridge.detachTexture(handle.address, surface);
    }

    public boolean makeCurrent(long surface, long context) {
        // Returns false before init.
        if (!initialized) return false;
        AndromedaLog.log(AndromedaLog.Level.DEBUG, toString(), "makeCurrent : " + surface + " - " + context);
        return bridge.makeContextCurrent(handle.address, surface, context);
    }

    /**
     * Releases the EGL context.
     */
    public synchronized void release() {
        // The native context is released at most once per init. init() may run again afterwards.
        if (initialized) {
            bridge.releaseContext(handle.address);
            initialized = false;
        }
    }

    public long getContext() {
        // Returns 0 before init.
        if (!initialized) return 0;
        return bridge.getContextHandle(handle.address);
    }

    @Override
    public String toString() {
        return "EGLCore(" +
                handle +
                ')';
    }
}
