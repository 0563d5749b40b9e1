/*
 * Runnable that swaps the render thread's texture producer: the old one is released, detached and
 * cleared natively, then the new one is attached, initialized if the context is ready and linked
 * natively.
 */
package app.gl.render;

public class SetPipelineTask implements Runnable {
    public final GLRenderThread renderer;
    public final TextureProducer pipeline;

    public SetPipelineTask(GLRenderThread renderer, TextureProducer target) {
        this.renderer = renderer;
        this.pipeline = target;
    }

    @Override
    public void run() {
        // detach the current producer
        if (renderer.producer != null) {
            if (renderer.currentReady) {
                renderer.producer.releaseGLResource();
            }
            renderer.producer.detachThread();
            // The native producer is set to 0 first, so a refused attach below leaves native code
            // without a producer.
            renderer.getBridge().setLongParam(renderer.glInstance.nativeHandle.address, 0);
        }
        // attach the new producer if allowed
        if (GLRenderThread.attachThread(renderer, pipeline)) {
            renderer.producer = pipeline;
            if (renderer.currentReady) {
                renderer.producer.initGLResource();
            }
            renderer.getBridge().setLongParam(renderer.glInstance.nativeHandle.address, renderer.producer.handle.address);
        }
    }
}
