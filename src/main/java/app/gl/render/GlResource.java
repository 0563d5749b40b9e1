/*
 * Base for objects that live on a GL render thread: it tracks the owning thread under a lock and
 * runs once-only init and release hooks that subclasses override for their GL and native work.
 */
package app.gl.render;

import com.linecorp.andromeda.common.AndromedaLog;

public class GlResource {
    /**
     * Guards the renderer field in detachThread and getRenderer.
     */
    public final Object lock = new Object();
    public GLRenderThread renderer = null;
    /**
     * True between initGLResource and releaseGLResource; unlike renderer it is read and written
     * without the lock.
     */
    public boolean attached = false;
    public void onAttach(GLRenderThread r) {}
    public void onDetach(GLRenderThread r) {}
    public void onInit() {}
    public void onRelease() {}
    /**
     * onDetach runs while the lock is held and before renderer is cleared, so the hook still
     * receives the thread.
     */
    public final void detachThread() {
        synchronized (lock) {
            if (renderer != null) {
                onDetach(renderer);
                renderer = null;
            }
        }
        AndromedaLog.log(AndromedaLog.Level.DEBUG, toString(), "detachThread");
    }
    public final GLRenderThread getRenderer() {
        synchronized (lock) {
            return renderer;
        }
    }
    /**
     * Repeat calls are no-ops, e.g. init then init runs onInit once; a release in between allows a
     * new init.
     */
    public final void initGLResource() {
        if (attached) {
            return;
        }
        attached = true;
        AndromedaLog.log(AndromedaLog.Level.DEBUG, toString(), "initGLResource");
        onInit();
    }
    public final void releaseGLResource() {
        if (!attached) {
            return;
        }
        attached = false;
        AndromedaLog.log(AndromedaLog.Level.DEBUG, toString(), "releaseGLResource");
        onRelease();
    }

    @Override
    public String toString() {
        return "GLContextResource@" + Integer.toHexString(hashCode());
    }
}
