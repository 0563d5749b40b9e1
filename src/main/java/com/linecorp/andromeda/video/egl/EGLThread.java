/*
 * Dedicated render thread owning one EGL core and a native draw instance, both set up when the
 * thread starts. Its loop takes queued tasks first and draws only when it is not paused, a render
 * was requested, activeCount is positive and a producer is set. The GL context is created lazily
 * and made current on a tracked window surface, which activates the producer, consumers and
 * renderers; dropping the binding deactivates them. Cross-thread requests go through one lock with
 * wait/notify. On exit, blocked callers are released and attached objects are detached before
 * native teardown.
 */
package com.linecorp.andromeda.video.egl;

import android.opengl.GLES20;

import com.linecorp.andromeda.common.AndromedaLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EGLThread extends Thread {

    static private native long nCreateNativeInstance(Object thread, long core);
    static private native void nDestroyNativeInstance(long instance);
    static private native void nSetSystemFrameBufferId(long instance, int frameBufferId);
    static private native void nDraw(long instance);
    static native void nSetTextureProducer(long instance, long sourceInstance);
    static native void nAddTextureConsumer(long instance, long consumerInstance);
    static native void nRemoveTextureConsumer(long instance, long consumerInstance);
    static native void nAddFilter(long instance, long filterInstance);
    static native void nRemoveFilter(long instance, long filterInstance);

    /**
     * Guards the flags, pendingTasks and the wait/notify handshake. BlockingTask is built with
     * this same object, so exit cleanup wakes synchronous callers on this monitor.
     */
    private final Object         lock           = new Object();
    /**
     * FIFO: runLoop removes index 0, and a waiting task is taken before any frame is considered.
     */
    private final List<Runnable> pendingTasks   = new ArrayList<Runnable>();

    /**
     * Required for drawing: with no producer the loop keeps waiting even when a render is
     * requested.
     */
    TextureProducer              producer       = null;

    Set<TextureConsumer>         consumers      = new HashSet<TextureConsumer>();
    /**
     * Activated and deactivated together with the producer and consumers whenever the context
     * binding changes, and detached on exit.
     */
    Set<EGLRenderer>             renderers      = new HashSet<EGLRenderer>();
    /**
     * The first handle in iteration order is the one bound at make-current, and HashSet iteration
     * order is unspecified.
     */
    private Set<Long>            surfaceHandles = new HashSet<Long>();

    private EGLCore              core;

    private boolean              contextCreated = false;
    boolean              contextCurrent = false;

    private boolean              exitRequested  = false;
    private boolean              exited         = false;
    private boolean              paused         = false;

    private boolean              renderRequested = false;

    /**
     * Set by onGLContextLost; the loop tears GL down on its next pass under the lock, and the
     * context is recreated the next time a frame is renderable.
     */
    private boolean              contextLost    = false;

    private boolean              frameBufferIdQueried = false;
    /**
     * Set when a surface swap leaves nothing current. The next successful make-current then skips
     * onGLActivated, because clients were never deactivated.
     */
    private boolean              needsReinit          = false;

    long            nativeInstance = 0;

    private long                 contextHandle  = 0;
    /**
     * Drawing needs this above zero; changing it does not wake the loop, so a later task or render
     * request does.
     */
    private int                  activeCount    = 0;

    final EGLCore getCore() {
        return core;
    }

    /**
     * Blocks until run() has finished its exit cleanup and set exited, after which no further
     * tasks run. It must not be called on the render thread itself, since that thread is the one
     * that sets exited. An interrupt during the wait is remembered and restored afterward instead
     * of ending the wait.
     */
    public final void requestExit() {
        synchronized (lock) {
            new StringBuilder("EGLThread(").append(nativeInstance).append(") : Request exit");
            AndromedaLog.debug();
            exitRequested = true;
            lock.notifyAll();
            boolean interrupted = false;
            while (!exited) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void requestRender() {
        synchronized (lock) {
            renderRequested = true;
            lock.notifyAll();
        }
    }

    public final void setProducer(TextureProducer producer) {
        execute(new SetProducerTask(this, producer), true);
    }

    public final void addConsumer(TextureConsumer consumer) {
        execute(new AddConsumerTask(this, consumer), true);
    }

    public final void removeConsumer(TextureConsumer consumer) {
        execute(new RemoveConsumerTask(this, consumer), true);
    }

    public final void addFilter(EglFilter filter) {
        execute(new AddFilterTask(this, filter), true);
    }

    public final void removeFilter(EglFilter filter) {
        execute(new RemoveFilterTask(this, filter), true);
    }

    public final void addPostprocessor(EffectGroup post) {
        execute(new AddPostprocessorTask(this, post), true);
    }

    public final void removePostprocessor(EffectGroup post) {
        execute(new RemovePostprocessorTask(this, post), true);
    }

    /**
     * Also sets renderRequested, so one frame is drawn after resuming even without a new request.
     */
    public final void resume() {
        synchronized (lock) {
            new StringBuilder("EGLThread(").append(nativeInstance).append(") : resume");
            AndromedaLog.debug();
            paused = false;
            renderRequested = true;
            lock.notifyAll();
        }
    }

    public final void pause() {
        synchronized (lock) {
            new StringBuilder("EGLThread(").append(nativeInstance).append(") : pause");
            AndromedaLog.debug();
            paused = true;
            lock.notifyAll();
        }
    }

    public final void post(Runnable task) {
        execute(task, false);
    }

    /**
     * On the render thread the task runs inline, even when asynchronous, so the thread never waits
     * on itself. From another thread, a synchronous call waits on the lock until the task's
     * finished flag is set; exit cleanup in run() also sets it. If the thread has already exited,
     * enqueue fails and the call returns without running the task. Interrupts during the wait are
     * printed and the wait continues.
     */
    public final void execute(final Runnable task, boolean synchronous) {
        if (task == null) {
            return;
        }
        if (Thread.currentThread() == this) {
            task.run();
        }
        else {
            if (synchronous) {
                BlockingTask blockingTask = new BlockingTask(task, lock);
                if (enqueue(blockingTask)) {
                    synchronized (lock) {
                        while (!blockingTask.finished) {
                            try {
                                lock.wait();
                            }
                            catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else {
                enqueue(task);
            }
        }
    }

    final boolean isContextCurrent() {
        return contextCurrent;
    }

    /**
     * Returns false once exited, so late tasks are dropped instead of left queued with nobody to
     * run them.
     */
    private boolean enqueue(final Runnable task) {
        synchronized (lock) {
            if (!exited) {
                pendingTasks.add(task);
                lock.notifyAll();
                return true;
            }
            return false;
        }
    }

    @Override
    public void run() {

        setName(new StringBuilder("AEGLThread-").append(getId()).toString());

        try {
            core = new EGLCore();
            // If EGL setup fails the loop never runs and the thread goes straight to exit cleanup.
            if (core.initialize()) {
                this.nativeInstance = nCreateNativeInstance(this, core.getNativeHandle());

                runLoop();
            }
        }
        catch (Throwable th) {
            AndromedaLog.error("EGLThread", th.getMessage());
        }
        finally {
            // Marking exited first stops further enqueueing. Waking every BlockingTask then frees
            // synchronous callers whose tasks never ran, the attached objects are detached, and
            // the final notifyAll releases requestExit.
            synchronized (lock) {
                exited = true;
                for (Runnable task : pendingTasks) {
                    if (task instanceof BlockingTask) {
                        final BlockingTask blockingTask = (BlockingTask) task;
                        synchronized(blockingTask.lock) {
                            blockingTask.finished = true;
                            blockingTask.lock.notifyAll();
                        }
                    }
                }
                pendingTasks.clear();

                if (producer != null) {
                    producer.detachThread();
                }

                for (TextureConsumer consumer : consumers) {
                    consumer.detachThread();
                }

                for (EGLRenderer renderer : renderers) {
                    renderer.detachThread();
                }

                lock.notifyAll();
            }

            new StringBuilder("EGLThread(").append(nativeInstance).append(") : Exited");
            AndromedaLog.debug();

            // Native teardown runs after detaching and outside the lock, and the draw instance is
            // destroyed before the EGL core it was created with.
            if (nativeInstance != 0) {
                nDestroyNativeInstance(nativeInstance);
                nativeInstance = 0;
            }
            core.release();
            core = null;
        }
    }

    /**
     * Each pass takes one queued task or one render slot under the lock, then runs it outside the
     * lock so other threads can enqueue meanwhile. Every return, whether from an exit request or a
     * failed context creation, runs releaseGL in finally.
     */
    private void runLoop() throws InterruptedException {
        try {
            Runnable task = null;
            boolean onRenderable;
            while (true) {
                synchronized (lock) {
                    while (true) {
                        if (exitRequested) {
                            return;
                        }
                        // Handled before tasks: GL is torn down here and rebuilt lazily once a
                        // frame is renderable again.
                        if (contextLost) {
                            new StringBuilder("EGLThread(").append(nativeInstance).append(") : Lost context");
                            AndromedaLog.debug();
                            contextLost = false;
                            releaseGL();
                        }

                        if (pendingTasks.isEmpty() == false) {
                            task = pendingTasks.remove(0);
                            break;
                        }

                        // Example: with a producer, activeCount 1 and a pending request, pausing
                        // makes this false, and the thread waits until resume or a new task wakes
                        // it.
                        onRenderable = paused == false && renderRequested && activeCount > 0 && producer != null;
                        if (!onRenderable) {
                            lock.wait();
                            continue;
                        }

                        // Cleared before drawing, so a request that arrives during the draw
                        // triggers another frame.
                        renderRequested = false;

                        if (contextCreated == false) {
                            if (contextCreated) {
                                break;
                            }
                            frameBufferIdQueried = false;
                            // frameBufferIdQueried is reset so the new context gets the fixed GL
                            // state and a fresh framebuffer id when it first becomes current.
                            contextHandle = core.createContext();
                            if (contextHandle == 0) {
                                new StringBuilder("EGLThread(").append(nativeInstance).append(") : Fail to create context");
                                AndromedaLog.debug();
                                // A failed context creation ends the loop and, with it, the
                                // thread.
                                return;
                            }
                            else {
                                contextCreated = true;
                            }
                        }
                        break;
                    }
                }

                if(task != null) {
                    task.run();
                    task = null;
                }
                else {
                    boolean readyToDraw = true;

                    for(TextureConsumer consumer : consumers) {
                        // Consumer filters are updated on every render pass before make-current is
                        // attempted, whatever the context state.
                        consumer.updateFilters();
                    }

                    if (contextCurrent == false) {
                        if (contextCreated == false) {
                            readyToDraw = false;
                        }
                        else if (contextCurrent == false) {
                            // After a failed surface swap the clients are still active, so only
                            // the binding is restored here.
                            if (needsReinit) {
                                if (surfaceHandles.size() > 0 && core.makeCurrent(contextHandle, surfaceHandles.iterator().next())) {
                                    new StringBuilder("EGLThread(").append(nativeInstance).append(") : Succeed make current(GL Initialize ignored) - context : ").append(contextHandle);
                                    AndromedaLog.debug();
                                    needsReinit = false;
                                    contextCurrent = true;
                                }
                                else {
                                    new StringBuilder("EGLThread(").append(nativeInstance).append(") : Fail to make current");
                                    AndromedaLog.debug();
                                    readyToDraw = false;
                                }
                            }
                            else {
                                if (surfaceHandles.size() > 0 && core.makeCurrent(contextHandle, surfaceHandles.iterator().next())) {
                                    new StringBuilder("EGLThread(").append(nativeInstance).append(") : Succeed make current - context : ").append(contextHandle);
                                    AndromedaLog.debug();
                                    contextCurrent = true;
                                    onGLActivated();
                                }
                                else {
                                    new StringBuilder("EGLThread(").append(nativeInstance).append(") : Fail to make current");
                                    AndromedaLog.debug();
                                    readyToDraw = false;
                                }
                            }
                        }
                    }
                    // Draws only when the context is current; otherwise the frame is skipped and
                    // the loop waits for the next request.
                    if (readyToDraw) {
                        producer.updateFrame();
                        nDraw(nativeInstance);
                    }
                }
            }
        }
        finally {
            synchronized (lock) {
                releaseGL();
                lock.notifyAll();
            }
        }
    }

    /**
     * Clients are deactivated through releaseCurrent before the context is destroyed, so they are
     * notified while it still exists.
     */
    private void releaseGL() {
        if (contextCreated) {
            contextCreated = false;
            releaseCurrent();

            if (contextHandle != 0) {
                core.destroyContext(contextHandle);
                contextHandle = 0;
            }
            new StringBuilder("EGLThread(").append(nativeInstance).append(") : GL released");
            AndromedaLog.debug();
        }
    }

    private void releaseCurrent() {
        // Deactivation runs before the binding is dropped, so clients are notified while the
        // context is still current.
        if (contextCurrent) {
            contextCurrent = false;
            onGLDeactivated();

            core.makeCurrent(0,0);
            new StringBuilder("EGLThread(").append(nativeInstance).append(") : No current context");
            AndromedaLog.debug();
        }
    }

    final void incrementActive() {
        activeCount++;
    }

    final void decrementActive() {
        activeCount--;
    }

    final void addSurface(long surface) {
        if (surface != 0) {
            surfaceHandles.add(surface);
            requestRender();
        }
    }

    /**
     * Keeps the existing binding if one exists; otherwise it tries to bind the new surface. A zero
     * surface with nothing current, or a failed bind, sets needsReinit and marks the context not
     * current without deactivating clients.
     */
    final void replaceSurface(long surface) {
        long currentSurface = core.getCurrentSurface();
        if (surface != 0) {
            surfaceHandles.add(surface);
            if (currentSurface == 0) {
                if (!core.makeCurrent(contextHandle, surface)) {
                    needsReinit = true;
                }
            }
            requestRender();
        }
        else {
            if (currentSurface == 0) {
                needsReinit = true;
            }
        }

        if (needsReinit) {
            new StringBuilder("EGLThread(").append(nativeInstance).append(") : No current context by surface replacement failure");
            AndromedaLog.debug();
            contextCurrent = false;
        }
    }

    /**
     * Falls back to another tracked surface when the removed one was current. With none left, or
     * if that bind fails, clients are deactivated through releaseCurrent.
     */
    final void removeSurface(long surface) {
        if (surface != 0) {
            surfaceHandles.remove(surface);
            long currentSurface = core.getCurrentSurface();
            if (currentSurface == surface) {
                if (surfaceHandles.size() <= 0 || !core.makeCurrent(contextHandle, surfaceHandles.iterator().next())) {
                    releaseCurrent();
                }
            }
        }
    }

    /**
     * Like removeSurface, but it drops the binding directly and leaves contextCurrent and client
     * activation unchanged.
     */
    final void detachSurface(long surface) {
        if (surface != 0) {
            surfaceHandles.remove(surface);
            long currentSurface = core.getCurrentSurface();
            if (currentSurface == surface) {
                if (surfaceHandles.size() > 0) {
                    if (!core.makeCurrent(contextHandle, surfaceHandles.iterator().next())) {
                        core.makeCurrent(0,0);
                    }
                } else {
                    core.makeCurrent(0,0);
                }
            }
        }
    }

    final long getNativeInstance() {
        return nativeInstance;
    }

    /**
     * Sets fixed GL state and records the framebuffer id once per context, then activates each
     * client. It is reached only on a first make-current, not on a needsReinit rebind.
     */
    private void onGLActivated() {
        if (!frameBufferIdQueried) {
            int[] i = new int[1];

            GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
            GLES20.glPixelStorei(GLES20.GL_PACK_ALIGNMENT, 1);

            GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
            GLES20.glDisable(GLES20.GL_STENCIL_TEST);
            GLES20.glDisable(GLES20.GL_DEPTH_TEST);

            GLES20.glDepthMask(false);

            GLES20.glDisable(GLES20.GL_CULL_FACE);
            GLES20.glEnable(GLES20.GL_DITHER);

            GLES20.glClearColor(0.f, 0.f, 0.f, 1.f);

            // Reads the framebuffer bound right after make-current and passes its id to native
            // code.
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, i, 0);

            nSetSystemFrameBufferId(nativeInstance, i[0]);

            frameBufferIdQueried = true;
        }
        if (producer != null) {
            producer.activate();
        }

        for (TextureConsumer consumer : consumers) {
            consumer.activate();
        }

        for (EGLRenderer renderer : renderers) {
            renderer.activate();
        }
    }

    private void onGLDeactivated() {
        if (producer != null) {
            producer.deactivate();
        }

        for (TextureConsumer consumer : consumers) {
            consumer.deactivate();
        }

        for (EGLRenderer renderer : renderers) {
            renderer.deactivate();
        }
    }

    /**
     * Only sets the flag; runLoop does the teardown on its next pass.
     */
    private void onGLContextLost() {
        contextLost = true;
    }

    // Binds the renderer to the thread; false when it is null or already bound to another thread.
    static boolean attachRenderer(EGLThread thread, EGLRenderer renderer) {
        return renderer != null && renderer.attachThread(thread);
    }
}
