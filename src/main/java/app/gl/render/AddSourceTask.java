/*
 * Runnable that registers a texture consumer as a render source: it binds it to the thread,
 * records it, initializes its GL resources if the context is ready, links it natively and asks for
 * a frame.
 */
package app.gl.render;

public class AddSourceTask implements Runnable {
    public final GLRenderThread renderer;
    public final TextureConsumer source;
    public AddSourceTask(GLRenderThread renderer, TextureConsumer source) {
        this.renderer = renderer;
        this.source = source;
    }
    @Override
    public void run() {
        if (!GLRenderThread.attachThread(renderer, source)) {
            return;
        }
        if (!renderer.textureConsumers.add(source)) {
            return;
        }
        if (renderer.currentReady) {
            source.initGLResource();
        }
        renderer.getBridge().addSourceNative(renderer.glInstance.nativeHandle.address, source.handle.address);
        // A render is requested so the newly linked source is drawn.
        renderer.requestRender();
    }
}
