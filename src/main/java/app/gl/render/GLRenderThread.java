/*
 * Runs one dedicated GL thread that owns a single EGL context and drives rendering for one
 * producer and a set of consumers and child resources. run() registers the thread with the native
 * bridge, initializes EGL, then enters runLoop, which waits on lock until a task is queued or a
 * render is requested. Other threads post Runnables or call requestRender, pause and
 * exitThreadAndWait; each change is made under lock and followed by notifyAll to wake the loop. A
 * render pass creates missing consumer EGL surfaces, binds the context to the first registered
 * surface, calls producer.updateFrame and then the bridge's stopRender. On exit the context is
 * released, exited is set, waiting synchronous callers are woken, every resource is detached and
 * EGL is released.
 */
package app.gl.render;

import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import androidx.collection.ArraySet;

import com.linecorp.andromeda.common.AndromedaLog;

import render.nativeinstance.RenderInstance;
import app.nativeinstance.NativeType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class GLRenderThread extends Thread implements NativeType {
    /**
     * FIFO of work for this thread, guarded by lock; one task is taken per loop turn, and queued
     * tasks take priority over a render pass.
     */
    public final List<Runnable> taskQueue = new ArrayList<>();
    public final RenderInstance glInstance;
    public final EglCore egl;
    /**
     * Monitor for the task queue and all state flags; exitThreadAndWait and synchronous
     * runOnGLThread callers also wait on it.
     */
    public final Object lock;
    public TextureProducer producer;
    public Set<TextureConsumer> textureConsumers;
    public Set<GlResource> children;
    /**
     * EGL surface handles the context may be bound to; makeCurrent uses whichever one the set
     * iterator returns first.
     */
    public Set<Long> eglSurfaces;
    /**
     * contextReady means initEglContext created a context; currentReady means that context is
     * bound and the resources have been initialized.
     */
    public boolean contextReady;
    public boolean currentReady;
    public boolean exitRequested;
    public boolean exited;
    public boolean paused;
    public boolean renderRequested;
    public boolean contextLost;
    public boolean initialized;
    /**
     * Set by TextureConsumer when a resize destroyed the surface holding the context and it could
     * not be moved; the next makeCurrent then only rebinds, skipping GL state setup and resource
     * init.
     */
    public boolean needsSurfaceReplacement;
    public long eglContextHandle;
    /**
     * Number of consumers whose surface counts as attached; render passes run only while it is
     * above zero.
     */
    public int surfaceCount;

    public GLRenderThread() {
        this.textureConsumers = new ArraySet<>(0);
        this.children = new ArraySet<>(0);
        this.eglSurfaces = new ArraySet<>(0);
        this.contextReady = false;
        this.currentReady = false;
        this.exitRequested = false;
        this.exited = false;
        this.paused = false;
        this.renderRequested = false;
        this.contextLost = false;
        this.initialized = false;
        this.needsSurfaceReplacement = false;
        this.eglContextHandle = 0L;
        this.surfaceCount = 0;
        this.egl = new EglCore();
        this.lock = new Object();
        // The native handle address of this instance identifies the renderer in every bridge call
        // and in toString.
        this.glInstance = new RenderInstance(this, this.egl);
    }

    /**
     * Binds glComp to renderer under glComp's own lock and calls onAttach only on the first
     * binding. Returns true if it was unbound or already bound to this renderer, false for null or
     * a different renderer; for example a resource bound to A and attached to B returns false and
     * stays bound to A.
     */
    public static boolean attachThread(final GLRenderThread renderer, final GlResource glComp) {
        boolean attached;
        if (glComp != null) {
            synchronized (glComp.lock) {
                final GLRenderThread currentRenderer = glComp.renderer;
                if (currentRenderer == null) {
                    glComp.renderer = renderer;
                    glComp.onAttach(renderer);
                    attached = true;
                } else {
                    attached = (currentRenderer == renderer);
                }
            }
            AndromedaLog.log(AndromedaLog.Level.DEBUG, glComp.toString(), "attachThread : " + attached + " - " + renderer.toString());
        } else {
            attached = false;
        }
        return attached;
    }

    /**
     * Only sets a flag; runLoop checks it under lock on its next turn and releases the context
     * there, on this thread.
     */
    private void onGLContextLost() {
        this.contextLost = true;
    }

    /**
     * Registers a new EGL surface and requests a render; a handle of 0 (failed creation) is not
     * registered. The direct makeCurrent runs only when egl reports no current surface and a
     * context exists; success clears a pending replacement, and if one is still pending afterwards
     * currentReady is cleared so the next pass retries through makeCurrent.
     */
    public void addSurfaceContext(final long eglSurfaceHandle) {
        if (eglSurfaceHandle != 0L) {
            this.eglSurfaces.add(eglSurfaceHandle);
            if (this.egl.getContext() == 0L && this.contextReady && this.egl.makeCurrent(this.eglContextHandle, eglSurfaceHandle)) {
                this.needsSurfaceReplacement = false;
            }
            this.requestRender();
        }
        if (this.needsSurfaceReplacement) {
            AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "No current context by surface replacement failure");
            this.currentReady = false;
        }
    }

    /**
     * Returns false without a context and true at once if already bound. Otherwise binds to the
     * first registered surface; the replacement branch only rebinds, while the normal branch also
     * runs the one-time GL setup and then initializes the producer, consumers and children.
     */
    public final boolean makeCurrent() {
        boolean ret = false;
        if (!this.contextReady) {
            return false;
        }
        if (this.currentReady) {
            return true;
        }
        if (this.needsSurfaceReplacement) {
            if (this.eglSurfaces.size() > 0 && this.egl.makeCurrent(this.eglContextHandle, (long) this.eglSurfaces.iterator().next())) {
                AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "Succeed make current(GL Initialize ignored) - context : " + this.eglContextHandle);
                this.needsSurfaceReplacement = false;
                this.currentReady = true;
                ret = true;
            }
        } else if (this.eglSurfaces.size() > 0 && this.egl.makeCurrent(this.eglContextHandle, (long) this.eglSurfaces.iterator().next())) {
            AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "Succeed make current - context : " + this.eglContextHandle);
            this.currentReady = true;
            ret = true;
            // initialized is reset by initEglContext, so this runs once per created context:
            // byte-aligned pixel rows, no depth, stencil, scissor or culling, opaque black clear,
            // and the currently bound framebuffer id is passed to native via setIntParam.
            if (!this.initialized) {
                final int[] array = new int[1];
                GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
                GLES20.glPixelStorei(GLES20.GL_PACK_ALIGNMENT, 1);
                GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
                GLES20.glDisable(GLES20.GL_STENCIL_TEST);
                GLES20.glDisable(GLES20.GL_DEPTH_TEST);
                GLES20.glDepthMask(false);
                GLES20.glDisable(GLES20.GL_CULL_FACE);
                GLES20.glEnable(GLES20.GL_DITHER);
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, array, 0);
                this.getBridge().setIntParam(this.glInstance.nativeHandle.address, array[0]);
                this.initialized = true;
            }
            // Initialization order is producer, consumers, children; releaseCurrent releases them
            // in the same order.
            if (this.producer != null) {
                this.producer.initGLResource();
            }
            final Iterator<TextureConsumer> iterator = this.textureConsumers.iterator();
            while (iterator.hasNext()) {
                iterator.next().initGLResource();
            }
            final Iterator<GlResource> iterator2 = this.children.iterator();
            while (iterator2.hasNext()) {
                iterator2.next().initGLResource();
            }
        }
        if (!ret) {
            AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "Fail to make current");
        }
        return ret;
    }

    /**
     * No-op unless bound. currentReady is cleared first, resources are released while the context
     * is still bound, and only then is the context unbound.
     */
    public final void releaseCurrent() {
        if (this.currentReady) {
            this.currentReady = false;
            if (this.producer != null) {
                this.producer.releaseGLResource();
            }
            final Iterator<TextureConsumer> iterator = this.textureConsumers.iterator();
            while (iterator.hasNext()) {
                iterator.next().releaseGLResource();
            }
            final Iterator<GlResource> iterator2 = this.children.iterator();
            while (iterator2.hasNext()) {
                iterator2.next().releaseGLResource();
            }
            this.egl.makeCurrent(0L, 0L);
            AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "No current context");
        }
    }

    /**
     * Each turn checks, under lock and in this order: exit, context loss, queued tasks, then
     * render conditions (not paused, a pending request, an attached surface and a producer).
     * renderRequested is cleared before the pass, so a request made during it triggers another
     * pass. The context is created lazily on the first pass, and a creation failure ends the
     * thread. Tasks and rendering run outside the lock so posting threads are not blocked.
     */
    public final void runLoop() throws InterruptedException {
        try {
            while (true) {
                Runnable task = null;
                while (true) {
                    synchronized (this.lock) {
                        while (true) {
                            if (this.exitRequested) {
                                return;
                            }
                            if (this.contextLost) {
                                AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "Lost context");
                                this.contextLost = false;
                                this.releaseEglContext();
                            }
                            if (!this.taskQueue.isEmpty()) {
                                task = this.taskQueue.remove(0);
                                break;
                            }
                            if (!this.paused && this.renderRequested && this.surfaceCount > 0 && this.producer != null) {
                                this.renderRequested = false;
                                if (!this.contextReady && !this.initEglContext()) {
                                    return;
                                }
                                break;
                            }
                            this.lock.wait();
                        }
                    }
                    if (task != null) {
                        task.run();
                        task = null;
                    } else {
                        // Create EGL surfaces for consumers that got a surface but have none yet
                        final Iterator<TextureConsumer> iterator = this.textureConsumers.iterator();
                        while (iterator.hasNext()) {
                            final TextureConsumer consumer = iterator.next();
                            // Consumers whose EGL surface creation was skipped or failed earlier
                            // are retried here once they have a renderer, a surface and a positive
                            // size.
                            if (consumer.eglSurfaceHandle == 0L) {
                                final GLRenderThread renderer = consumer.getRenderer();
                                final Surface surface = consumer.attachedInfo.surface;
                                final int width = consumer.attachedInfo.width;
                                final int height = consumer.attachedInfo.height;
                                if (renderer == null || surface == null || width <= 0 || height <= 0) {
                                    continue;
                                }
                                consumer.eglSurfaceHandle = consumer.createEglSurface(renderer, surface, width, height);
                            }
                        }
                        // If binding fails the frame is skipped, and since the request was already
                        // cleared the loop waits for the next requestRender.
                        if (this.currentReady || this.makeCurrent()) {
                            this.producer.updateFrame();
                            this.getBridge().stopRender(this.glInstance.nativeHandle.address);
                        }
                    }
                }
            }
        } finally {
            // Runs on return, exception or interrupt, releasing the context on this thread and
            // waking anyone waiting on lock.
            synchronized (this.lock) {
                this.releaseEglContext();
                this.lock.notifyAll();
            }
        }
    }

    /**
     * Returns false once exited is set, so the caller learns the task will not run; tasks still
     * queued at exit are discarded by run().
     */
    public final boolean post(final Runnable r) {
        synchronized (this.lock) {
            if (!this.exited) {
                this.taskQueue.add(r);
                this.lock.notifyAll();
                return true;
            }
            return false;
        }
    }

    /**
     * Must be called from another thread: exited is only set by run()'s finally on this thread. An
     * interrupt is re-flagged once the wait ends, and does not end it.
     */
    public void exitThreadAndWait() {
        synchronized (this.lock) {
            AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "exitThreadAndWait");
            // exitRequested is checked first on each loop turn, so queued tasks not yet taken are
            // not run; run() marks any queued SyncRunnable as done so its waiters return.
            this.exitRequested = true;
            this.lock.notifyAll();
            boolean interrupted = false;
            while (!this.exited) {
                try {
                    this.lock.wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public final GlBridge getBridge() {
        return this.glInstance.factoryConfig.config;
    }

    /**
     * Resets initialized so the next successful makeCurrent redoes the GL setup on the new
     * context. No context is created unless egl finished init; the handle then stays 0 and false
     * is returned.
     */
    public final boolean initEglContext() {
        boolean ret = false;
        if (this.contextReady) {
            return true;
        }
        this.initialized = false;
        final EglCore eglCore = this.egl;
        long contextHandle;
        if (!eglCore.initialized) {
            contextHandle = 0L;
        } else {
            contextHandle = eglCore.bridge.createContext(eglCore.handle.address);
            AndromedaLog.log(AndromedaLog.Level.DEBUG, eglCore.toString(), "createContext : " + contextHandle);
        }
        this.eglContextHandle = contextHandle;
        if (this.eglContextHandle == 0L) {
            AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "Fail to create egl context");
        } else {
            AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "init egl context : " + this.eglContextHandle);
            ret = (this.contextReady = true);
        }
        return ret;
    }

    public void pause() {
        synchronized (this.lock) {
            AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "pauseThread");
            this.paused = true;
            this.lock.notifyAll();
        }
    }

    /**
     * contextReady is cleared before releaseCurrent so resources are released while the old
     * context is still bound. The context is destroyed only if egl is still initialized, but the
     * handle is reset to 0 either way.
     */
    public final void releaseEglContext() {
        if (this.contextReady) {
            this.contextReady = false;
            this.releaseCurrent();
            AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "release egl context : " + this.eglContextHandle);
            final long contextHandle = this.eglContextHandle;
            if (contextHandle != 0L) {
                final EglCore eglCore = this.egl;
                if (eglCore.initialized && contextHandle != 0L) {
                    AndromedaLog.log(AndromedaLog.Level.DEBUG, eglCore.toString(), "destroyContext : " + contextHandle);
                    eglCore.bridge.destroyContext(eglCore.handle.address, contextHandle);
                }
                this.eglContextHandle = 0L;
            }
        }
    }

    /**
     * On this thread the task runs inline, since waiting on its own queue would never end. When
     * waiting, the SyncRunnable shares lock as its doneLock; interrupts are swallowed and the wait
     * continues. If post fails because the thread has exited, the call returns without running the
     * task.
     */
    public void runOnGLThread(final Runnable task, final boolean waitForCompletion) {
        if (Thread.currentThread() == this) {
            task.run();
        } else if (waitForCompletion) {
            final SyncRunnable syncRunnable = new SyncRunnable(task, this.lock);
            if (this.post(syncRunnable)) {
                synchronized (this.lock) {
                    while (!syncRunnable.done) {
                        try {
                            this.lock.wait();
                        } catch (InterruptedException ex) {
                            continue;
                        }
                    }
                }
            }
        } else {
            this.post(task);
        }
    }

    /**
     * Only sets a flag, so several requests made before the loop wakes collapse into one pass.
     */
    public void requestRender() {
        synchronized (this.lock) {
            this.renderRequested = true;
            this.lock.notifyAll();
        }
    }

    @Override
    public void run() {
        this.setName("AEGLThread-" + this.getId());
        try {
            // The bridge callback is registered before EGL init; if egl.init fails the loop is
            // never entered and the finally block still runs.
            this.getBridge().setCallbackNative(this.glInstance.nativeHandle.address, this);
            if (this.egl.init()) {
                this.runLoop();
            }
        } catch (Throwable t) {
            // Any Throwable is logged here and not rethrown, so the thread ends normally after
            // cleanup.
            AndromedaLog.log(AndromedaLog.Level.ERROR, this.toString(), Log.getStackTraceString(t));
        } finally {
            synchronized (this.lock) {
                // Set under lock, so post rejects every task from here on and exitThreadAndWait's
                // wait ends after the notifyAll below.
                this.exited = true;
                // Release callers still waiting on queued tasks
                for (final Runnable task : this.taskQueue) {
                    if (task instanceof SyncRunnable) {
                        final SyncRunnable syncRunnable = (SyncRunnable) task;
                        synchronized (syncRunnable.doneLock) {
                            syncRunnable.done = true;
                            syncRunnable.doneLock.notifyAll();
                        }
                    }
                }
                this.taskQueue.clear();
                if (this.producer != null) {
                    this.producer.detachThread();
                }
                final Iterator<TextureConsumer> iterator = this.textureConsumers.iterator();
                while (iterator.hasNext()) {
                    iterator.next().detachThread();
                }
                final Iterator<GlResource> iterator2 = this.children.iterator();
                while (iterator2.hasNext()) {
                    iterator2.next().detachThread();
                }
                this.lock.notifyAll();
            }
            AndromedaLog.log(AndromedaLog.Level.DEBUG, this.toString(), "Exited");
            // EGL is released outside the lock, after all resources were detached.
            this.egl.release();
            this.getBridge().startRender(this.glInstance.nativeHandle.address);
        }
    }

    @Override
    public String toString() {
        return "GLRenderThread(" + this.glInstance.nativeHandle.address + ')';
    }

    /**
     * Wraps a task so a caller can block until it has run; done is set in finally, so a task that
     * throws still releases the waiter, and done is read and written only under doneLock.
     */
    public static class SyncRunnable implements Runnable {
        public final Object doneLock;
        public final Runnable task;
        public boolean done;

        public SyncRunnable(final Runnable task, final Object doneLock) {
            this.done = false;
            this.task = task;
            this.doneLock = doneLock;
        }

        @Override
        public void run() {
            try {
                this.task.run();
            } finally {
                synchronized (this.doneLock) {
                    this.done = true;
                    this.doneLock.notifyAll();
                }
            }
        }
    }
}
