/*
 * Runnable that unregisters a filter from a render thread, releasing its GL resources if the
 * context is ready, detaching it and unlinking it natively.
 */
package app.gl.render;

public class RemoveFilterTask implements Runnable {
    public final GLRenderThread renderer;
    public final BaseFilter filter;
    public RemoveFilterTask(GLRenderThread renderer, BaseFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }
    @Override
    public void run() {
        // A filter the thread does not hold is left untouched.
        if (!renderer.children.remove(filter)) {
            return;
        }
        if (renderer.currentReady) {
            filter.releaseGLResource();
        }
        // Detach follows release so onRelease still runs while the filter is bound.
        filter.detachThread();
        renderer.getBridge().removeFilterNative(renderer.glInstance.nativeHandle.address, filter.handle.address);
    }
}
