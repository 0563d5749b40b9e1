/*
 * Renders into an Android Surface that arrives through SurfaceListener callbacks. It manages an
 * EGL window surface on an EGL thread and passes that surface's handle to a native filter
 * instance. The callbacks record the latest surface and size in pendingSurface under its lock and
 * queue a SurfaceChangeTask on the attached thread. onAttach reads pendingSurface directly and
 * onDetach passes a null surface, both into applySurface. applySurface compares the request with
 * currentSurface, which holds what was actually applied, and then creates, resizes, disables or
 * releases the EGL surface. The rendering flag keeps the thread's active count balanced, so this
 * consumer adds at most one to it.
 */
package com.linecorp.andromeda.video.egl;

import android.view.Surface;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.video.VideoPixelFormat;

import java.util.HashSet;
import java.util.Set;

public final class TextureConsumer extends EGLFilterRenderer implements SurfaceListener {

    private final VideoPixelFormat format;
    private final Set<Object> listeners = new HashSet<>();

    /**
     * Latest surface and size reported by the surface callbacks; it is written on the callback
     * side and read on attach, and each access holds this object's monitor.
     */
    private final SurfaceInfo pendingSurface = new SurfaceInfo();
    /**
     * Surface and size last applied by applySurface; getWidth and getHeight report these, so the
     * size seen by the renderer only changes once the EGL thread has processed a change.
     */
    private final SurfaceInfo currentSurface = new SurfaceInfo();

    private MirrorType mirrorType = MirrorType.UseSourceValue;
    private ScaleType scaleType = ScaleType.CenterCrop;
    private TextureConsumer.MeshType meshType = TextureConsumer.MeshType.FULL;

    /**
     * True while this consumer holds one increment of the thread's active count; startRendering
     * and stopRendering toggle it, so repeated calls never count twice.
     */
    private boolean rendering = false;
    /**
     * Handle of the EGL window surface, 0 when none exists or when creating one returned 0.
     */
    private long eglSurfaceHandle = 0L;

    public TextureConsumer(final VideoPixelFormat format) {
        super(format);
        this.format = format;

        new StringBuilder("TextureConsumer(").append(getNativeHandle()).append(") : created - ").append(format);
        AndromedaLog.debug();
    }

    public final void setMirrorType(MirrorType mirrorType) {
        // Only a different value is stored and forwarded; while there is no native instance
        // (handle 0) the value is only kept in this field.
        if (this.mirrorType != mirrorType) {
            this.mirrorType = mirrorType;

            if(getNativeHandle() != 0L) {
                nSetMirrorType(getNativeHandle(), mirrorType.id);
            }

            new StringBuilder("TextureConsumer(").append(getNativeHandle()).append(") : mirror type - ").append(mirrorType);
            AndromedaLog.debug();
        }

    }

    public final void setScaleType(ScaleType scaleType) {
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;

            if(getNativeHandle() != 0L) {
                nSetScaleType(getNativeHandle(), scaleType.id);
            }

            new StringBuilder("TextureConsumer(").append(getNativeHandle()).append(") : scale type - ").append(scaleType);
            AndromedaLog.debug();
        }

    }

    public final void setMeshType(MeshType meshType) {
        if (this.meshType != meshType) {
            this.meshType = meshType;

            if(getNativeHandle() != 0L) {
                nSetMeshType(getNativeHandle(), meshType.id);
            }

            new StringBuilder("TextureConsumer(").append(getNativeHandle()).append(") : mesh type - ").append(meshType);
            AndromedaLog.debug();
        }

    }

    public final void setRenderCallback(final long addr) {
        nSetRenderCallback(getNativeHandle(), addr);
    }

    @Override
    protected final void onAttach(final EGLThread thread) {
        final Surface surface;
        final int width;
        final int height;

        // All three fields are copied under one lock, so a concurrent callback cannot pair one
        // surface with another surface's size.
        synchronized (pendingSurface) {
            surface = pendingSurface.getSurface();
            width = pendingSurface.getWidth();
            height = pendingSurface.getHeight();
        }

        // If a surface arrived before attach, this builds the EGL surface now; if none did, old
        // and new are both null and applySurface changes nothing.
        applySurface(thread, surface, width, height);
    }

    @Override
    protected final void onDetach(final EGLThread thread) {
        // A null surface with size 0x0 takes the release branch when a surface is current,
        // stopping rendering and freeing the EGL surface.
        applySurface(thread, null, 0, 0);
    }

    @Override
    protected final long createNativeInstance(final Object... params) {

        // params[0] is the VideoPixelFormat given to the super constructor; its id selects the
        // native instance's format.
        return nCreateInstance(((VideoPixelFormat)params[0]).id);
    }

    @Override
    protected final void onBufferSizeChanged(final int width, final int height) {

    }

    @Override
    protected final int getWidth() {
        // Size of the applied surface, 0 when none is applied.
        return currentSurface.getWidth();
    }

    @Override
    protected final int getHeight() {
        return currentSurface.getHeight();
    }

    @Override
    protected final void createGlResources() {

    }

    @Override
    protected final void releaseGlResources() {

    }

    @Override
    public final void onSurfaceCreated(final Surface surface, final int width, final int height) {
        new StringBuilder("TextureConsumer(").append(getNativeHandle()).append(") - surface created : ").append(surface).append(", ").append(width).append(", ").append(height);
        AndromedaLog.debug();

        synchronized (pendingSurface) {
            pendingSurface.setSurface(surface);
            pendingSurface.setWidth(width);
            pendingSurface.setHeight(height);
        }

        // Queued even when the same values were already pending; with no thread attached nothing
        // is queued, and onAttach picks up the pending values later.
        dispatchSurfaceChange(surface, width, height);
    }

    @Override
    public final void onSurfaceChanged(final Surface surface, final int width, final int height) {
        new StringBuilder("TextureConsumer(").append(getNativeHandle()).append(") - surface size changed : ").append(surface).append(", ").append(width).append(", ").append(height);
        AndromedaLog.debug();

        final boolean changed;
        synchronized (pendingSurface) {
            // The Surface is compared by identity; a repeat of identical values queues no task.
            if(pendingSurface.getSurface() == surface && pendingSurface.getWidth() == width && pendingSurface.getHeight() == height) {
                changed = false;
            } else {
                pendingSurface.setSurface(surface);
                pendingSurface.setWidth(width);
                pendingSurface.setHeight(height);

                changed = true;
            }

        }

        if(changed) {
            dispatchSurfaceChange(surface, width, height);
        }

    }

    @Override
    public final void onSurfaceDestroyed(final Surface surface) {
        new StringBuilder("TextureConsumer(").append(getNativeHandle()).append(") - surface destroyed : ").append(surface);
        AndromedaLog.debug();

        // Pending state is cleared before dispatching, so a later attach finds no surface.
        synchronized (pendingSurface) {
            pendingSurface.setSurface(null);
            pendingSurface.setWidth(0);
            pendingSurface.setHeight(0);
        }
        dispatchSurfaceChange(null, 0, 0);
    }

    /**
     * Creates the EGL surface from currentSurface when the handle is 0, for example after creation
     * or resizing returned 0. It needs an attached thread, a surface and a positive size;
     * otherwise it does nothing and a later call can retry.
     */
    final void ensureEglSurface() {
        if (eglSurfaceHandle == 0L) {

            final EGLThread thread = getThread();
            final Surface surface = currentSurface.getSurface();
            final int width = currentSurface.getWidth();
            final int height = currentSurface.getHeight();

            if (thread != null && surface != null && width > 0 && height > 0) {
                eglSurfaceHandle = createEglSurface(thread, surface, width, height);

                notifyListeners();
            }

        }

    }

    private void dispatchSurfaceChange(final Surface surface, final int width, final int height) {
        final EGLThread thread = getThread();

        if(thread != null) {
            thread.execute(new SurfaceChangeTask(this, thread, surface, width, height), true);
        }

    }

    /**
     * Runs with the EGL thread and branches on whether a surface is current (old) and requested.
     * Example: old null and a new 1280x720 surface starts rendering and creates the EGL surface.
     * Old set and new null stops and releases it. Old set with size 0x0 stops and unsets the
     * native handle without freeing it. Old set with a positive size rebuilds it at that size.
     * With both null nothing changes.
     */
    private void applySurface(final EGLThread thread, final Surface surface, final int width, final int height) {
        final Surface old = currentSurface.getSurface();

        if(old == null && surface != null) {
            // A new surface without a usable size is ignored and currentSurface stays empty, so a
            // later call with a positive size takes this branch again.
            if(width <= 0 || height <= 0) {
                return;
            }

            // Rendering is counted even if creation returns 0; currentSurface still records the
            // surface, which lets ensureEglSurface retry.
            startRendering(thread);
            eglSurfaceHandle = createEglSurface(thread, surface, width, height);
        } else if(old != null && surface == null) {
            stopRendering(thread);

            // The handle can already be 0 after a failed create or resize.
            if(eglSurfaceHandle != 0L) {
                releaseEglSurface(thread, eglSurfaceHandle);
                eglSurfaceHandle = 0L;
            }

        } else if(old != null) {
            if(width <= 0 || height <= 0) {
                stopRendering(thread);
                // The handle stays in eglSurfaceHandle, so the next positive size passes it to
                // resizeEglSurface, which releases it.
                disableEglSurface(eglSurfaceHandle);
            } else {
                startRendering(thread);
                // The result replaces the field and may be 0 if the new surface could not be
                // created.
                eglSurfaceHandle = resizeEglSurface(thread, surface, width, height, eglSurfaceHandle);
            }

        } else {
            return;
        }

        // Reached only after one of the first three branches has run.
        currentSurface.setSurface(surface);
        currentSurface.setWidth(width);
        currentSurface.setHeight(height);

        notifyListeners();
    }

    private void startRendering(final EGLThread thread) {
        if(!rendering) {
            thread.incrementActive();

            rendering = true;
        }

    }

    private void stopRendering(final EGLThread thread) {
        if(rendering) {
            thread.decrementActive();

            rendering = false;
        }

    }

    /**
     * Creates a window surface through the thread's core. On success it hands the surface to the
     * native instance and registers it with the thread; the buffer size is changed only when the
     * thread's context is current. Returns 0 on failure, and then nothing is registered.
     */
    private long createEglSurface(final EGLThread thread, final Surface surface, final int width, final int height) {
        final long addr = thread.getCore().createWindowSurface(surface);

        if (addr != 0L) {
            new StringBuilder("TextureConsumer(").append(getNativeHandle()).append(") : init egl surface - ").append(addr);
            AndromedaLog.debug();

            nSetEGLSurfaceHandle(getNativeHandle(), addr);

            thread.addSurface(addr);

            if(thread.isContextCurrent()) {
                changeBufferSize(width, height);
            }

        } else {
            new StringBuilder("TextureConsumer(").append(getNativeHandle()).append(") : Fail to create egl surface - ").append(surface).append(", ").append(width).append(", ").append(height);
            AndromedaLog.debug();
        }

        return addr;
    }

    /**
     * Rebuilds the window surface for the new size. The old surface is detached from the thread,
     * unset in native code and released before the new one is created, so native code never holds
     * a released handle. replaceSurface is called on failure as well, with 0.
     */
    private long resizeEglSurface(final EGLThread thread, final Surface surface, final int width, final int height, final long handle) {
        if(handle != 0L) {
            thread.detachSurface(handle);
            nSetEGLSurfaceHandle(getNativeHandle(), 0L);
            thread.getCore().releaseSurface(handle);
        }

        final long addr = thread.getCore().createWindowSurface(surface);

        if(addr != 0L) {
            new StringBuilder("TextureConsumer(").append(getNativeHandle()).append(") : resize egl surface - ").append(addr);
            AndromedaLog.debug();

            nSetEGLSurfaceHandle(getNativeHandle(), addr);
            thread.replaceSurface(addr);

            changeBufferSize(width, height);
        } else {
            new StringBuilder("TextureConsumer(").append(getNativeHandle()).append(") : Fail to resize egl surface - ").append(surface).append(", ").append(width).append(", ").append(height);
            AndromedaLog.debug();

            thread.replaceSurface(addr);
        }

        return addr;
    }

    /**
     * Only clears the native handle; the EGL surface stays allocated and registered with the
     * thread.
     */
    private void disableEglSurface(final long handle) {
        new StringBuilder("TextureConsumer(").append(getNativeHandle()).append(") : egl surface disabled - ").append(handle);
        AndromedaLog.debug();

        nSetEGLSurfaceHandle(getNativeHandle(), 0L);
    }

    /**
     * The surface is removed from the thread and from the native instance before it is released.
     */
    private void releaseEglSurface(final EGLThread thread, final long handle) {
        new StringBuilder("TextureConsumer(").append(getNativeHandle()).append(") : release egl surface - ").append(handle);
        AndromedaLog.debug();

        thread.removeSurface(handle);

        nSetEGLSurfaceHandle(getNativeHandle(), 0L);
        thread.getCore().releaseSurface(handle);
    }

    private void notifyListeners() {
        synchronized (listeners) {
            for(Object listener : listeners) {
            }

        }

    }


    private static native long nCreateInstance(final int format);
    private static native void nSetMirrorType(final long inst, final int type);
    private static native void nSetScaleType(final long inst, final int type);
    private static native void nSetMeshType(final long inst, final int type);
    private static native void nSetEGLSurfaceHandle(final long inst, final long surface);
    private static native void nSetFPSChecker(final long inst, final long fcInst);
    private static native void nSetRenderCallback(final long inst, final long addr);
    /**
     * id is the value passed to nSetMirrorType; UseSourceValue is the default in TextureConsumer.
     */
    public enum MirrorType {
        UseSourceValue(1),
        Mirrored(2),
        NotMirrored(3);

        public final int id;

        MirrorType(int id) {
            this.id = id;
        }

    }

    /**
     * id is the value passed to nSetScaleType; CenterCrop is the default.
     */
    public enum ScaleType {
        CenterCrop(1),
        FitCenter(2);

        public final int id;

        ScaleType(int id) {
            this.id = id;
        }

    }

    /**
     * id is the value passed to nSetMeshType; FULL is the default.
     */
    public enum MeshType {
        FULL(1),
        MIRRORED_FULL(2),
        UPSIDEDOWN_FULL(3),
        UPSIDEDOWN_MIRRORED_FULL(4),
        ADJUSTED(5);

        public final int id;

        MeshType(int id) {
            this.id = id;
        }

    }

}
