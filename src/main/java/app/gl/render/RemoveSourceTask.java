/*
 * Runnable that removes a texture consumer from the render thread's sources, undoing AddSourceTask
 * in reverse: GL release, detach, then native unlink.
 */
package app.gl.render;

public class RemoveSourceTask implements Runnable {
    public final GLRenderThread renderer;
    public final TextureConsumer source;
    public RemoveSourceTask(GLRenderThread renderer, TextureConsumer source) {
        this.renderer = renderer;
        this.source = source;
    }
    @Override
    public void run() {
        // A consumer that is not registered is left untouched.
        if (!renderer.textureConsumers.remove(source)) {
            return;
        }
        if (renderer.currentReady) {
            source.releaseGLResource();
        }
        // Detach follows release so onRelease still runs while the consumer is bound.
        source.detachThread();
        renderer.getBridge().removeSourceNative(renderer.glInstance.nativeHandle.address, source.handle.address);
    }
}
