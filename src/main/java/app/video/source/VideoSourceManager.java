/*
 * Manages render entries that feed video frames into AppServices renderers and register each
 * renderer's output handle with the native video bridge under logTag. A primary entry is started
 * at construction; the secondary entry and the named entries from acquireEntry are non-primary.
 * Started non-primary entries that have no inputs wait in an EntryQueue of capacity 10. onFrame
 * takes an entry out once its renderer has inputs, releaseFrame puts it back when the last input
 * goes, and a full queue evicts and clears its oldest entry. release stops every entry and drops
 * the peer.
 */
package app.video.source;

import android.text.TextUtils;

import com.linecorp.andromeda.core.session.VideoStream;
import com.linecorp.andromeda.render.common.RenderPixelFormat;
import com.linecorp.andromeda.render.common.RenderSourceType;

import app.nativeinstance.NativeInstance;
import app.nativeinstance.NativeType;
import render.pipeline.NativeVideoHandleBase;
import app.media.engine.render.RenderInput;
import render.pipeline.RenderInstanceLocator;
import app.media.engine.render.AppServices;
import app.gl.render.AddFilterTask;
import app.gl.render.BaseFilter;
import app.gl.render.GLRenderThread;
import app.gl.render.RemoveFilterTask;
import app.gl.render.TextureProducer;
import session.jni.NativeRegistry.NativeBridgeHolder;
import app.video.source.view.ViewFrameData;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public final class VideoSourceManager implements NativeType
{
    /**
     * Base type for frames handed to SourceEntry. onFrame and releaseFrame cast it to
     * ViewFrameData, so any other subclass throws ClassCastException there.
     */
    public static abstract class FrameData
    {
        public FrameData()
        {
            super();
        }
    }

    /**
     * One render source. Its public methods lock the entry itself and take the renderer or
     * queue-list lock only while already holding it.
     */
    public class SourceEntry
    {
        public final boolean isPrimary;
        public final VideoHandle frameBuffer;
        public final String sourceName;

        /**
         * Non-null only between a successful start and clearRenderer; onFrame and releaseFrame do
         * nothing while it is null.
         */
        public AppServices renderer;
        /**
         * Set only by stop and never reset, so a stopped entry cannot start again.
         */
        public boolean stopped;
        public boolean started;
        public boolean frontFacing;

        public SourceEntry(
                final boolean isPrimary,
                final String sourceName)
        {
            super();

            this.stopped = false;
            this.started = false;
            this.frontFacing = false;
            this.isPrimary = isPrimary;
            this.sourceName = sourceName;
            // Reads the outer cameraMode, so the manager must assign cameraMode before creating
            // any entry. View-mode entries have no buffer and get their filters per frame instead.
            this.frameBuffer = cameraMode ? new VideoHandle(20) : null;
        }

        public synchronized void onFrame(
                final FrameData frameData)
        {
            // No renderer means the entry was never started, or was cleared by stop or eviction,
            // so the frame is ignored.
            if (renderer == null)
            {
                return;
            }

            final RenderInput renderTarget =
                    ((ViewFrameData) frameData).renderTarget;
            final NativeVideoHandleBase buffer =
                    ((ViewFrameData) frameData).buffer;

            // In view mode, the frame's own filter is attached natively to the render target's
            // consumer and also on the renderer's GL thread; releaseFrame undoes both.
            if (cameraMode == false)
            {
                if (renderTarget != null && buffer.filter != null)
                {
                    renderTarget.consumer.factoryConfig.config.addFilterNative(renderTarget.consumer.handle.address, buffer.filter.handle.address);
                }

                final BaseFilter filter = buffer.filter;
                if (filter != null)
                {
                    final GLRenderThread renderThread = renderer.renderer;
                    renderThread.runOnGLThread(new AddFilterTask(renderThread, filter), true);
                }
            }

            renderer.addInput(renderTarget);

            // Once a non-primary renderer has an input it is no longer idle, so it leaves the
            // eviction queue and a later enqueue cannot clear it.
            if (isPrimary == false)
            {
                final int entryCount;
                synchronized (renderer)
                {
                    entryCount = renderer.inputs.size();
                }

                if (entryCount > 0)
                {
                    synchronized (entryQueue.entries)
                    {
                        entryQueue.entries.remove(this);
                    }
                }
            }
        }

        /**
         * Returns early when stopped or already started, so repeated calls change nothing. If no
         * render instance is available, the renderer stays null and started stays false, so a
         * later call can try again.
         */
        public synchronized void start()
        {
            if (stopped == true)
            {
                return;
            }

            if (started == true)
            {
                return;
            }

            final RenderSourceType renderSourceType = RenderSourceType.NATIVE_RAW_DATA;
            final RenderPixelFormat renderPixelFormat = RenderPixelFormat.I420;

            renderer = RenderInstanceLocator.isAvailable()
                    ? (renderSourceType != RenderSourceType.TEXTURE) ? new AppServices(renderSourceType, renderPixelFormat)
                    : new AppServices(renderSourceType, RenderPixelFormat.RGBA)
                    : null
                    ;

            if (renderer != null)
            {
                if (frameBuffer != null)
                {
                    final BaseFilter filter = frameBuffer.filter;
                    if (filter != null)
                    {
                        final GLRenderThread renderThread = renderer.renderer;
                        renderThread.runOnGLThread(new AddFilterTask(renderThread, filter), true);
                    }
                }

                started = true;

                // Reapplies the facing that was saved while no renderer existed, adding or
                // removing the buffer filter on the new producer.
                setFrontFacing(frontFacing);

                final long timestamp;
                // A released renderer, or one of another source type, registers 0 instead of a
                // producer handle.
                if (renderer.released == false && renderer.sourceType == renderSourceType)
                {
                    final TextureProducer textureProducer = renderer.producer;
                    // Created lazily on first use and cached afterwards
                    if (textureProducer.timestamp == 0)
                    {
                        textureProducer.timestamp =
                                textureProducer.factoryConfig.config.getOutputHandle(textureProducer.handle.address);
                    }
                    timestamp = textureProducer.timestamp;
                }
                else
                {
                    timestamp = 0;
                }

                // The primary entry registers through setOwner, unnamed non-primary entries
                // (secondaryEntry among them) through setRenderHandle, and named ones through
                // setName. clearRenderer later repeats the same call with 0.
                if (isPrimary)
                {
                    NativeBridgeHolder.get().videoBridge.setOwner(logTag.address, timestamp);
                }
                else
                {
                    if (TextUtils.isEmpty(sourceName) == true)
                    {
                        NativeBridgeHolder.get().videoBridge.setRenderHandle(logTag.address, timestamp);
                    }
                    else
                    {
                        NativeBridgeHolder.get().videoBridge.setName(logTag.address, timestamp, sourceName);
                    }

                    // A freshly started non-primary entry has no inputs yet, so it joins the idle
                    // queue and may evict the oldest idle entry.
                    entryQueue.enqueue(this);
                }

                synchronized (renderer)
                {
                    renderer.start(-1, -1);
                }
            }
        }

        /**
         * Marks the entry stopped before clearing, so no later start can bring it back, then
         * removes it from the queue so it no longer counts toward capacity.
         */
        public synchronized void stop()
        {
            stopped = true;
            clearRenderer();

            if (isPrimary == false)
            {
                synchronized (entryQueue.entries)
                {
                    entryQueue.entries.remove(this);
                }
            }
        }

        public synchronized void releaseFrame(
                final FrameData frameData)
        {
            if (renderer != null)
            {
                final RenderInput renderTarget =
                        ((ViewFrameData) frameData).renderTarget;
                final NativeVideoHandleBase buffer =
                        ((ViewFrameData) frameData).buffer;

                // Undoes onFrame: the GL-thread filter removal is queued before the native filter
                // is detached from the consumer.
                renderer.removeInput(renderTarget);

                if (cameraMode == false)
                {
                    final BaseFilter filter = buffer.filter;
                    if (filter != null)
                    {
                        final GLRenderThread renderThread = renderer.renderer;
                        renderThread.runOnGLThread(new RemoveFilterTask(renderThread, filter), true);
                    }

                    if (renderTarget != null && buffer.filter != null)
                    {
                        renderTarget.consumer.factoryConfig.config.removeFilterNative(renderTarget.consumer.handle.address, buffer.filter.handle.address);
                    }
                }

                if (isPrimary == false)
                {
                    final int entryCount;
                    synchronized (renderer)
                    {
                        entryCount = renderer.inputs.size();
                    }

                    // With its last input gone, the non-primary entry is idle again and re-enters
                    // the queue. Example: with ten idle entries already queued, this eleventh
                    // evicts and clears the oldest.
                    if (entryCount <= 0)
                    {
                        entryQueue.enqueue(this);
                    }
                }
            }
        }

        public synchronized void clearRenderer()
        {
            // Only a started entry has registered a handle, so only then is its bridge slot reset
            // to 0, through the same call that start used.
            if (started)
            {
                if (isPrimary)
                {
                    NativeBridgeHolder.get().videoBridge.setOwner(logTag.address, 0);
                }
                else
                {
                    if (TextUtils.isEmpty(sourceName) == true)
                    {
                        NativeBridgeHolder.get().videoBridge.setRenderHandle(logTag.address, 0);
                    }
                    else
                    {
                        NativeBridgeHolder.get().videoBridge.setName(logTag.address, 0, sourceName);
                    }
                }
            }

            if (renderer != null)
            {
                synchronized (renderer)
                {
                    // Waits for the GL thread to exit, then drops the inputs and marks the
                    // renderer released. All of this runs under the renderer lock that onFrame and
                    // releaseFrame take to count inputs.
                    renderer.renderer.exitThreadAndWait();
                    renderer.inputs.clear();
                    renderer.released = true;
                }
                renderer = null;
            }

            // stopped is untouched, so an entry cleared by eviction can be started again.
            started = false;
        }

        /**
         * Only camera-mode entries with a frame buffer track facing. The flag is saved even
         * without a renderer, so that start can reapply it.
         */
        public synchronized void setFrontFacing(
                final boolean isFrontFacing)
        {
            if (cameraMode == false)
            {
                return;
            }

            if (frameBuffer == null)
            {
                return;
            }

            this.frontFacing = isFrontFacing;

            if (renderer == null)
            {
                return;
            }

            if (isFrontFacing)
            {
                if (frameBuffer.filter != null)
                {
                    renderer.producer.factoryConfig.config.addFilterNative(renderer.producer.handle.address, frameBuffer.filter.handle.address);
                }
            }
            else
            {
                if (frameBuffer.filter != null)
                {
                    renderer.producer.factoryConfig.config.removeFilterNative(renderer.producer.handle.address, frameBuffer.filter.handle.address);
                }
            }
        }
    }

    /**
     * FIFO of secondary entries with a fixed capacity. Access to entries is guarded by locking the list.
     */
    public static class EntryQueue
    {
        public final Queue<SourceEntry> entries = new LinkedList<>();
        public final int capacity;

        public EntryQueue(
                final int capacity)
        {
            super();

            this.capacity = capacity;
        }

        /**
         * Ignores an entry that is already queued; equality is by identity, since SourceEntry
         * keeps Object's equals.
         */
        public final void enqueue(
                final SourceEntry entry)
        {
            SourceEntry removedEntry = null;
            synchronized (entries)
            {
                if (entries.contains(entry) == true)
                {
                    return;
                }

                // When full, the oldest entry is removed before the new entry is added, so the
                // queue never exceeds capacity. Its renderer is cleared after the list lock is released.
                if (entries.size() >= capacity)
                {
                    removedEntry = entries.poll();
                }

                entries.offer(entry);
            }

            if (removedEntry != null)
            {
                // clearRenderer locks the evicted entry, so calling it here keeps every entry lock
                // outside the list lock, matching onFrame and stop, which lock the entry before
                // the list.
                removedEntry.clearRenderer();
            }
        }
    }

    /**
     * Native instance whose address identifies this manager in every bridge call.
     */
    public final NativeInstance logTag;
    public final boolean cameraMode;
    public final SourceEntry primaryEntry;
    public final SourceEntry secondaryEntry;
    public final EntryQueue entryQueue = new EntryQueue(10);
    public final Map<String, SourceEntry> sources = new HashMap<>();
    /**
     * Set by release; afterwards acquireEntry returns null and updateStream does nothing.
     */
    public boolean released;

    public VideoSourceManager(
            final boolean cameraMode)
    {
        super();

        this.released = false;
        this.cameraMode = cameraMode;
        // Created before the entries because primaryEntry.start below passes logTag.address to the
        // bridge.
        this.logTag = NativeBridgeHolder.get().factory.createInstance(VideoSourceManager.class);

        this.primaryEntry = new SourceEntry(true, null);
        this.secondaryEntry = new SourceEntry(false, null);

        // Only the primary entry is started here; secondaryEntry and the entries from acquireEntry
        // stay unstarted until start is called on them.
        this.primaryEntry.start();
    }

    /**
     * Returns the entry for the name, creating and storing an unstarted non-primary one on first
     * request. Repeated calls with the same name, null included, share one entry, and null is
     * returned after release.
     */
    public final SourceEntry acquireEntry(final String sourceName)
    {
        synchronized (sources)
        {
            SourceEntry entry = null;
            if (released == false)
            {
                entry = sources.get(sourceName);
                if (entry == null)
                {
                    entry = new SourceEntry(false, sourceName);
                    sources.put(sourceName, entry);
                }
            }
            return entry;
        }
    }

    /**
     * Stops the two fixed entries and every named entry and forgets the names. It then clears the
     * peer under the same lock updateStream uses, so a stream update cannot interleave with that
     * step.
     */
    public void release()
    {
        released = true;

        primaryEntry.stop();
        secondaryEntry.stop();

        synchronized (sources)
        {
            for (final SourceEntry source : sources.values())
            {
                source.stop();
            }
            sources.clear();
        }

        synchronized (this)
        {
            NativeBridgeHolder.get().videoBridge.setPeer(logTag.address, 0);
        }
    }

    /**
     * Points the bridge peer at the stream engine's address, or at 0 for a null stream.
     */
    public void updateStream(
            final VideoStream stream)
    {
        synchronized (this)
        {
            if (released)
            {
                return;
            }

            if (stream != null)
            {
                NativeBridgeHolder.get().videoBridge.setPeer(logTag.address, stream.engine.address);
            }
            else
            {
                NativeBridgeHolder.get().videoBridge.setPeer(logTag.address, 0);
            }
        }
    }
}
