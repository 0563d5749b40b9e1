/*
 * Base class for GL renderers backed by a native instance, which subclasses create during
 * construction and which is handed to the instance registry for release. A renderer binds to at
 * most one EGLThread at a time under a lock. The thread then calls activate and deactivate as its
 * GL context becomes current or is dropped, and activate immediately pushes the subclass's buffer
 * size. Each lifecycle step calls a subclass hook and its native counterpart in a fixed order.
 */
package com.linecorp.andromeda.video.egl;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.common.NativeInstanceRegistry;

import java.lang.reflect.Method;

abstract class EGLRenderer {

    /**
     * Stays null if the lookup fails, since the catch discards the exception; null is then what
     * gets registered.
     */
    static private Method releaseMethod;

    static {
        try {
            releaseMethod = EGLRenderer.class.getDeclaredMethod("releaseNativeInstance", long.class);
        }
        catch (NoSuchMethodException e) {
        }
    }

    static private native void nDestroyInstance(long instance);
    static private native void nOnGLCreated(long instance);
    static private native void nOnGLDestroyed(long instance);
    static private native void nBufferSizeChanged(long instance, int width, int height);

    /**
     * Static and taking only the handle, so the registry can invoke it reflectively without a
     * renderer object.
     */
    static public void releaseNativeInstance(long instance) {
        AndromedaLog.debug();
        nDestroyInstance(instance);
    }

    private final Object    lock         = new Object();
    private final long      nativeHandle;
    private       EGLThread thread       = null;
    /**
     * Makes repeated activate or deactivate calls no-ops, so each GL creation is paired with at
     * most one destruction.
     */
    private       boolean   activated    = false;

    public EGLRenderer(Object... params) {
        // createNativeInstance runs from this superclass constructor, before subclass field
        // initializers, so an implementation can rely only on params and not on its own fields.
        this.nativeHandle = createNativeInstance(params);
        NativeInstanceRegistry.getInstance().register(this, this.nativeHandle, releaseMethod);
    }

    final boolean attachThread(EGLThread thread) {
        synchronized (lock) {
            // The first attach wins and runs onThreadAttached under the lock. Attaching the same
            // thread again returns true without calling the hook, while a different thread gets
            // false.
            if (this.thread == null) {
                this.thread = thread;
                onThreadAttached(thread);
                new StringBuilder(getClass().getSimpleName()).append("(").append(nativeHandle).append(") : Thread attached - ").append(this.thread.getNativeInstance());
                AndromedaLog.debug();
                return true;
            }
            else {
                return this.thread == thread;
            }
        }
    }

    final void detachThread() {
        synchronized (lock) {
            if (this.thread != null) {
                new StringBuilder(getClass().getSimpleName()).append("(").append(nativeHandle).append(") : Thread detached - ").append(this.thread.getNativeInstance());
                AndromedaLog.debug();
                // The hook receives the old thread before the field is cleared.
                onThreadDetached(this.thread);
                this.thread = null;
            }
        }
    }

    final EGLThread getThread() {
        synchronized (lock) {
            return thread;
        }
    }

    final void activate() {
        if (!activated) {
            activated = true;
            new StringBuilder(getClass().getSimpleName()).append("(").append(nativeHandle).append(") : GL activated");
            AndromedaLog.debug();
            onGLCreated();
            // Order is Java hook, then native notification, then a size push using the subclass's
            // current buffer dimensions, so native code learns the size right after GL creation.
            nOnGLCreated(nativeHandle);
            changeBufferSize(getBufferWidth(), getBufferHeight());
        }
    }

    final void deactivate() {
        if (activated) {
            activated = false;
            new StringBuilder(getClass().getSimpleName()).append("(").append(nativeHandle).append(") : GL deactivated");
            AndromedaLog.debug();
            // Teardown runs in the reverse order of activate: native notification first, then the
            // Java hook.
            nOnGLDestroyed(nativeHandle);
            onGLDestroyed();
        }
    }

    final void changeBufferSize(int width, int height) {
        new StringBuilder(getClass().getSimpleName()).append("(").append(nativeHandle).append(") : buffer size changed - ").append(width).append(", ").append(height);
        AndromedaLog.debug();
        // Java hook before native update; nothing skips a size that did not change.
        onBufferSizeChanged(width, height);
        nBufferSizeChanged(nativeHandle, width, height);
    }

    protected void onThreadAttached(EGLThread thread) {
    }

    protected void onThreadDetached(EGLThread thread) {
    }

    protected abstract long createNativeInstance(final Object... params);
    protected abstract int getBufferWidth();
    protected abstract int getBufferHeight();
    protected abstract void onGLCreated();
    protected abstract void onGLDestroyed();
    protected abstract void onBufferSizeChanged(int width, int height);

    protected final long getNativeHandle() {
        return nativeHandle;
    }
}
