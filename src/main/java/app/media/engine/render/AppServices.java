/*
 * Coordinates one render pipeline: construction creates a texture producer, starts a GL render
 * thread in paused state and queues the producer as its pipeline; inputs are then added or removed
 * as source tasks on that thread, and start, pause and resume drive rendering through the flags
 * here and the thread's own paused and render-requested state under its lock.
 */
package app.media.engine.render;

import app.gl.render.AddSourceTask;
import app.gl.render.GLRenderThread;
import app.gl.render.RemoveSourceTask;
import app.gl.render.SetPipelineTask;
import app.gl.render.TextureProducer;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.render.common.RenderPixelFormat;
import com.linecorp.andromeda.render.common.RenderRotation;
import com.linecorp.andromeda.render.common.RenderSourceType;

import java.util.HashSet;
import java.util.Set;

/**
 * Application-facing GL pipeline coordinator.
 * Owns the GLRenderThread, the texture producer and the registered inputs.
 */
public final class AppServices {
    public final RenderSourceType sourceType;
    public final GLRenderThread renderer = new GLRenderThread();
    /**
     * Mirrors the consumers queued to the render thread, so duplicate adds and unknown removes are
     * dropped before any task is queued.
     */
    public final Set<RenderInput> inputs = new HashSet<>();
    public final Set<Object> extras = new HashSet<>();
    public final TextureProducer producer;

    /**
     * Set by pause and cleared by resume; read from the frame listener to skip render requests.
     */
    public boolean paused = false;
    /**
     * Checked first by every public method; once true each of them returns at once.
     */
    public boolean released = false;
    /**
     * Becomes true on the first start and is never cleared here, so resume after pause keeps
     * working.
     */
    public boolean started = false;
    public RenderRotation rotation = RenderRotation.ORIENTATION_0;

    /**
     * @param sourceType source type of the producer
     * @param pixelFormat pixel format
     */
    public AppServices(RenderSourceType sourceType, RenderPixelFormat pixelFormat) {
        this.sourceType = sourceType;
        this.producer = new TextureProducer(sourceType, pixelFormat);
        this.producer.frameListener = new TextureProducer.FrameListener() {
        };

        // Only TEXTURE sources hook frame arrival; other source types never request renders from
        // here.
        if (sourceType == RenderSourceType.TEXTURE) {
            producer.surfaceTexture.setOnFrameAvailableListener((t) -> {
                // The flag is set under textureLock, the same lock start uses for size fields, so
                // producer state changes stay serialized.
                producer.textureLock.lock();
                producer.frameAvailable = true;
                producer.textureLock.unlock();
                // a new frame requests a render unless paused
                if (!paused) {
                    renderer.requestRender();
                }
            });
        }
        // The thread is paused before start so nothing renders until start(width, height) calls
        // resume.
        renderer.pause();
        renderer.start();
        // The producer becomes the pipeline through a task run on the GL thread.
        renderer.runOnGLThread(new SetPipelineTask(renderer, producer), true);
    }

    public synchronized void addInput(RenderInput input) {
        if (released) {
            return;
        }
        if (input == null) {
            return;
        }
        if (inputs.contains(input)) {
            return;
        }
        // The task is queued before the input is recorded, inside this synchronized method, so
        // concurrent adds of one input cannot both queue a task.
        renderer.runOnGLThread(new AddSourceTask(renderer, input.consumer), true);
        inputs.add(input);
    }

    public synchronized void removeInput(RenderInput input) {
        if (released) {
            return;
        }
        if (input == null) {
            return;
        }
        if (!inputs.contains(input)) {
            return;
        }
        // The input is dropped from the set first, so a second remove of it returns early.
        inputs.remove(input);
        renderer.runOnGLThread(new RemoveSourceTask(renderer, input.consumer), true);
    }

    /**
     * Resumes the GL thread if started.
     */
    public synchronized void resume() {
        if (released) {
            return;
        }
        if (!started) {
            return;
        }
        // Clearing paused and setting renderRequested under the thread's lock, then notifyAll,
        // wakes a thread waiting on that lock and makes it render at once.
        synchronized (renderer.lock) {
            AndromedaLog.log(AndromedaLog.Level.DEBUG, renderer.toString(), "resumeThread");
            renderer.paused = false;
            renderer.renderRequested = true;
            renderer.lock.notifyAll();
        }
        paused = false;
    }

    /**
     * Sets the texture size and resumes rendering.
     * <p>If already started, a 0x0 size is ignored; otherwise pause() is called first.</p>
     *
     * @param width  texture width
     * @param height texture height
     */
    public synchronized void start(int width, int height) {
        if (released) {
            return;
        }
        // Example: start(1280, 720) first sets the size and resumes; a later start(0, 0) is
        // ignored; start(640, 480) pauses, stores the new size and resumes.
        if (started) {
            if (width == 0 && height == 0) {
                return;
            }
            pause();
        }
        started = true;
        producer.textureLock.lock();
        producer.textureWidth = width;
        producer.textureHeight = height;
        // sizeChanged tells the producer side that width and height were replaced.
        producer.sizeChanged = true;
        producer.textureLock.unlock();
        // resume passes its started check because started was set above.
        resume();
    }

    /**
     * Pauses the GL thread if started.
     */
    public void pause() {
        synchronized (this) {
            if (released) return;
            if (!started) return;
            // Re-entering the same monitor is allowed in Java, so this inner block rechecks
            // released and started under the lock already held.
            synchronized (this) {
                if (!released && started) {
                    renderer.pause();
                    paused = true;
                }
            }
        }
    }

}
