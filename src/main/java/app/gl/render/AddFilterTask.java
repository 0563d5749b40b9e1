/*
 * Runnable that registers a filter with a render thread: it binds the filter to the thread, adds
 * it to the thread's children, creates GL resources once the context is ready, then links it
 * natively.
 */
package app.gl.render;

public class AddFilterTask implements Runnable {
    public final GLRenderThread renderer;
    public final BaseFilter filter;
    public AddFilterTask(GLRenderThread renderer, BaseFilter filter) {
        this.renderer = renderer;
        this.filter = filter;
    }
    @Override
    public void run() {
        if (!GLRenderThread.attachThread(renderer, filter)) {
            return;
        }
        // Stops before any GL or native work when the children collection reports no change.
        if (!renderer.children.add(filter)) {
            return;
        }
        if (renderer.currentReady) {
            filter.initGLResource();
        }
        renderer.getBridge().addFilterNative(renderer.glInstance.nativeHandle.address, filter.handle.address);
    }
}
