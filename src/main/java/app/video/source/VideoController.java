/*
 * Coordinates one local video source with a native sink and a manager of output entries. start,
 * stop, resume and destroy run under this object's monitor and attach or detach currentSource, and
 * attaching makes sourceListener the source's callback. That listener forwards every frame to the
 * sink. Under the same monitor, it uses pendingSource to choose which format changes reach the
 * sink and which events EventDispatcher posts. Display rotation goes to the sink's native session
 * from construction until destroy.
 */
package app.video.source;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.linecorp.andromeda.VideoControl;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.AndromedaCore;
import com.linecorp.andromeda.core.session.MediaStream;
import com.linecorp.andromeda.core.session.VideoStream;
import com.linecorp.andromeda.video.VideoSource;

import device.OrientationListener;
import session.jni.NativeRegistry.NativeBridgeHolder;
import app.video.source.view.ViewFrameData;

public final class VideoController {

    public final VideoSourceManager outputs;
    public VideoStream stream;

    public VideoController(Context context, int nativeId) {
        outputs = new VideoSourceManager(nativeId > 0);
        orientationListener = new OrientationListener(context, new OrientationListener.RotationCallback() {
            /**
             * The display rotation goes to the native frame listener behind the sink, which turns
             * the camera frames to match.
             */
            @Override
            public void onRotationChanged(int rotation) {
                // Rotation changes that arrive while no bridge is available are dropped, not
                // queued.
                if (NativeBridgeHolder.isAvailable()) {
                    NativeBridgeHolder.get().videoBridge.setFacing(sink.sessionHandle.address, rotation);
                }
            }
        });
        orientationListener.enable();
    }

    /**
     * Does nothing after destroy. When not muted, it clears paused and reattaches the kept current
     * source.
     */
    public synchronized void start() {
        if (isDestroyed()) {
            return;
        }
        started = true;

        // While muted, started is still set, but paused and the source are left as they are.
        if (!muted) {
            paused = false;
            if (currentSource != null) {
                attachSource(currentSource);
            }
        }
    }

    /**
     * Rx frames go to the secondary entry and tx frames to the primary one, and the entry is
     * started before it gets the frame.
     */
    public void addRxOutput(final ViewFrameData frame) {
        VideoSourceManager.SourceEntry output = outputs.secondaryEntry;
        output.start();
        output.onFrame(frame);
        AndromedaLog.log(AndromedaLog.Level.DEBUG, TAG, "Add rx output : " + frame.toString());
    }

    public void addTxOutput(final ViewFrameData frame) {
        VideoSourceManager.SourceEntry output = outputs.primaryEntry;
        output.start();
        output.onFrame(frame);
        AndromedaLog.log(AndromedaLog.Level.DEBUG, TAG, "Add tx output : " + frame.toString());
    }

    public void addRxOutputTo(ViewFrameData frame, String videoStreamId) {
        // When acquireEntry returns null the frame is not attached, but it is still logged.
        VideoSourceManager.SourceEntry output = outputs.acquireEntry(videoStreamId);
        if (output != null) {
            output.start();
            output.onFrame(frame);
        }
        AndromedaLog.log(AndromedaLog.Level.DEBUG, TAG, "Add rx output : " + frame.toString() + " of " + videoStreamId);
    }

    /**
     * Keeps currentSource after detaching it, so a later start can attach the same source again.
     */
    public synchronized void stop() {
        if (isDestroyed()) {
            return;
        }
        started = false;
        paused = false;

        if (currentSource != null) {
            detachSource(currentSource);
        }
    }

    public void removeRxOutput(final ViewFrameData frame, String videoStreamId) {
        VideoSourceManager.SourceEntry output = outputs.acquireEntry(videoStreamId);
        if (output != null) {
            output.releaseFrame(frame);
        }
        AndromedaLog.log(AndromedaLog.Level.DEBUG, TAG, "Remove rx output : " + frame.toString() + " of " + videoStreamId);
    }

    public final OrientationListener orientationListener;

    /**
     * stream is read once into a local, so a concurrent change cannot split the check from the
     * use. Without a stream or bridge the result is null; otherwise it is a new StreamInfo filled
     * by the native side.
     */
    public VideoControl.StreamInfo getStreamInfo() {
        MediaStream targetStream = stream;
        VideoControl.StreamInfo result = null;
        if (targetStream != null && NativeBridgeHolder.isAvailable()) {
            result = new VideoControl.StreamInfo();
            NativeBridgeHolder.get().sessionApi.updateLocalStreamInfo(targetStream.engine.address, result);
        }
        return result;
    }

    public boolean hasStream() {
        MediaStream targetStream = stream;
        boolean result = false;
        if (targetStream != null && NativeBridgeHolder.isAvailable()) {
            result = NativeBridgeHolder.get().sessionApi.hasLocalFrame(targetStream.engine.address);
        }
        return result;
    }

    public synchronized boolean isDestroyed() {
        return destroyed;
    }

    public synchronized void destroy() {
        if (destroyed) {
            return;
        }
        // destroyed is still false here, so stop, which checks isDestroyed by reentering this
        // monitor, runs and detaches currentSource.
        stop();
        if (currentSource != null) {
            // This second detach calls release again only if the source still has references or is
            // running; then the reference is dropped.
            detachSource(currentSource);
            currentSource = null;
        }
        // Outputs and sink drop their stream after the source is let go, and destroyed is set
        // last.
        outputs.updateStream(null);
        outputs.release();
        sink.setStream(null);
        orientationListener.disable();
        stream = null;
        destroyed = true;
    }

    /**
     * Nothing in this class sets enabled back to true, so only the first call past the destroyed
     * check gets through this one.
     */
    public synchronized void resume() {
        if (isDestroyed()) {
            return;
        }
        if (!enabled) {
            return;
        }
        enabled = false;

        // From here on, attachSource acquires a source rather than stopping it. The primary entry
        // gets false only when the current source is running but not started, and true otherwise
        // or when there is no current source.
        if (currentSource != null) {
            currentSource.acquire();
            outputs.primaryEntry.setFrontFacing(
                    !(currentSource.running && !currentSource.started)
            );
        } else {
            outputs.primaryEntry.setFrontFacing(true);
        }

    }

    public void setMute(String videoStreamId, boolean mute) {
        // A null or empty id targets the secondary entry, and an id with no entry is ignored. The
        // mute flag goes straight to setFrontFacing.
        if (TextUtils.isEmpty(videoStreamId)) {
            outputs.secondaryEntry.setFrontFacing(mute);
        } else {
            VideoSourceManager.SourceEntry entry = outputs.acquireEntry(videoStreamId);
            if (entry != null) {
                entry.setFrontFacing(mute);
            }
        }
    }
    public VideoSource currentSource;
    /**
     * Set by onSourceClosed to the current source and cleared by onSourceOpened for that same
     * source; only this source can pass format changes to the sink.
     */
    public VideoSource pendingSource;
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    /**
     * Every callback except frames takes the controller's monitor, so it cannot interleave with
     * start, stop, resume or destroy.
     */
    public final VideoSourceListener sourceListener = new VideoSourceListener() {
        @Override
        public void onSourceOpened(VideoSource source) {
            synchronized (VideoController.this) {
                if (pendingSource == source) {
                    pendingSource = null;
                    sink.onSourceOpened(source);
                    outputs.primaryEntry.setFrontFacing(true);
                    eventDispatcher.notifyStopped(source);
                }
            }
        }

        @Override
        public void onFrameAvailable(VideoSource source, VideoSource.FrameListener frameResult) {
            // Frames skip the monitor and the pending check, and reach the sink from any source.
            sink.onFrameAvailable(source, frameResult);
        }

        @Override
        public void onFormatChanged(VideoSource source, VideoSource.SourceFormat format, int rotation,
                                    int frameWidth, int frameHeight, boolean mirror) {
            synchronized (VideoController.this) {
                if (pendingSource == source) {
                    sink.onFormatChanged(source, format, rotation, frameWidth, frameHeight, mirror);
                }
            }
        }

        @Override
        public void onSourceClosed(VideoSource source) {
            synchronized (VideoController.this) {
                if (currentSource == source) {
                    // A source that was pending and never opened gets its stop event before it is
                    // replaced.
                    if (pendingSource != null) {
                        eventDispatcher.notifyStopped(pendingSource);
                    }
                    pendingSource = source;
                    sink.onSourceClosed(source);
                    boolean active;
                    // started is read under the source's own lock, the same lock detachSource
                    // takes.
                    synchronized (source) {
                        active = source.started;
                    }
                    outputs.primaryEntry.setFrontFacing(active);
                    eventDispatcher.notifyStarted(source);
                }
            }
        }
    };
    public boolean destroyed = false;
    public boolean started = false;
    public boolean paused = false;
    /**
     * While true, attachSource stops a source before starting it; resume clears it.
     */
    public boolean enabled = true;
    public boolean muted = false;
    /**
     * Field initializers run before the constructor body, so the native session exists before the
     * orientation callback is created.
     */
    public final NativeVideoSink sink = new NativeVideoSink();

    /**
     * Posts source start and stop events through the handler chosen by setListener. Within this
     * class, enabled, listener and handler change together under this object's lock, which the
     * notify methods also hold. A notify therefore never sees enabled set without a handler.
     */
    public static class EventDispatcher {
        public EventDispatcher() {
            this.enabled = false;
            this.listener = null;
            this.handler = null;
        }
        public boolean enabled;
        public VideoEventListener listener;
        public Handler handler;

        public synchronized void reset() {
            listener = null;
            handler = null;
            enabled = false;
        }
        public synchronized void notifyStarted(final VideoSource source) {
            if (enabled) {
                AndromedaLog.log(AndromedaLog.Level.DEBUG, "VideoSourceEventDispatcher", "Started : " + source.toString());
                // The listener is captured under the lock, so a reset after posting does not null
                // it inside run. Any VideoEventListener that is not AndromedaCore.StreamListener throws
                // ClassCastException on the handler thread.
                final VideoEventListener target = this.listener;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // the registered listener is the core's callback
                        AndromedaCore.StreamListener core = (AndromedaCore.StreamListener) target;
                        core.post(new VideoControl.VideoSourceEvent(VideoControl.VideoSourceEvent.State.Opened,
                                source));
                        core.onStarted();
                    }
                });
            }
        }
        /**
         * Works like notifyStarted but posts a Closed event followed by onStopped.
         */
        public synchronized void notifyStopped(final VideoSource source) {
            if (enabled) {
                AndromedaLog.log(AndromedaLog.Level.DEBUG, "VideoSourceEventDispatcher", "Stopped : " + source.toString());
                final VideoEventListener target = this.listener;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        AndromedaCore.StreamListener core = (AndromedaCore.StreamListener) target;
                        core.post(new VideoControl.VideoSourceEvent(VideoControl.VideoSourceEvent.State.Closed,
                                source));
                        core.onStopped();
                    }
                });
            }
        }
    }

    private static final String TAG = "VideoController";

    public interface VideoEventListener {
    }

    /**
     * A null listener disables dispatch. Otherwise events are posted to the calling thread's
     * looper, or to the main looper when the caller has none. For example, a call from a plain
     * worker thread delivers on the main thread.
     */
    public void setListener(VideoEventListener listener) {
        if (listener == null) {
            eventDispatcher.reset();
        } else {
            Handler handler = null;
            Looper looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            if (looper != null) {
                handler = new Handler(looper);
            }
            if (handler != null) {
                synchronized (eventDispatcher) {
                    eventDispatcher.listener = listener;
                    eventDispatcher.handler = handler;
                    eventDispatcher.enabled = true;
                }
            } else {
                eventDispatcher.reset();
            }
        }
    }

    /**
     * For a source swapped in while capture is started. The caller holds this controller's
     * monitor.
     */
    public void startSource(final VideoSource source) {
        attachSource(source);
    }

    public void stopSource(final VideoSource source) {
        detachSource(source);
    }

    /**
     * The listener is set before start so the source's first callbacks reach the controller; null
     * is ignored.
     */
    private void attachSource(final VideoSource target) {
        if (target == null) {
            return;
        }
        target.listener = sourceListener;
        if (enabled) {
            target.stop();
        } else {
            target.acquire();
        }
        target.start();
    }

    /**
     * Under the source's lock, clears capturing and calls release only when the source has a
     * reference or is running. A source with refCount 0 that is not running gets no release call.
     */
    private void detachSource(final VideoSource target) {
        if (target == null) {
            return;
        }
        synchronized (target) {
            target.capturing = false;
            if (target.refCount > 0 || target.running) {
                target.release();
            }
        }
    }

}
