/*
 * Base class for a video source with a start, acquire, release and stop lifecycle, guarded by the
 * object's own monitor. Subclasses supply the capture and camera hooks. start sets started once
 * and calls startCapture. acquire marks capturing, counts a reference and calls openCamera.
 * release undoes both, but only after start. stop clears running and notifies the listener outside
 * the lock. The resolution is fixed when the object is created, from the transmit complexity for
 * the current CPU.
 */
package com.linecorp.andromeda.video;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.device.CPULevel;
import com.linecorp.andromeda.core.session.MediaStream;
import com.linecorp.andromeda.core.session.VideoStream;
import com.linecorp.andromeda.render.common.RenderRotation;

import device.CpuInfo;
import app.video.source.VideoSourceListener;

public abstract class VideoSource {

    public final VideoSource.Target target;
    public VideoSourceListener listener;
    /**
     * Each instance builds a new CpuInfo to pick this resolution.
     */
    public final VideoResolution resolution = CPULevel.from(new CpuInfo()).txComplexity.resolution;
    public SourceFormat sourceFormat;

    public boolean flipped;

    public final Object lock = new Object();
    
    public int width, height, frameRate;
    public boolean capturing = false;
    public boolean running = false;
    public boolean started = false;
    public int refCount = 0;

    public RenderRotation renderRotation;
    /**
     * The chained assignment sets both renderRotation and orientation to ORIENTATION_0.
     */
    public RenderRotation orientation = renderRotation = RenderRotation.ORIENTATION_0;

	public VideoSource(Target target) {
        this.target = target;
    }

    public abstract void startCapture();
    public abstract void stopCapture();
    public abstract void openCamera();
    public abstract void closeCamera();

    public final void stop() {
        // Whether to notify is decided under the monitor, but the listener runs after the monitor
        // is released. Reading the field into a local means a concurrent change cannot turn it
        // null between the check and the call.
        boolean sendEvent = false;
        synchronized (this) {
            if (running) {
                AndromedaLog.log(AndromedaLog.Level.INFO, "VideoSource", "stop - " + toString());
                running = false;
                sendEvent = true;
            }
        }
        VideoSourceListener listener = this.listener;
        if (sendEvent && listener != null) {
            listener.onSourceOpened(this);
        }
    }

    public final synchronized void start() {
        // Repeated calls do nothing until release clears started.
        if (started) return;
        started = true;
        startCapture();
    }

    public final synchronized void release() {
        // Calling release before start does nothing, even if acquire has already set capturing and
        // opened the camera.
        if (!started) return;
        if (capturing) {
            capturing = false;
            // The count is clamped so it never drops below 0.
            refCount = Math.max(refCount - 1, 0);
            closeCamera();
        }
        started = false;
        stopCapture();
    }

    public abstract int getSourceId();
    public abstract VideoType getType();

    public final synchronized void acquire() {
        // Further acquires return without counting while a capture is already held with a
        // reference, or while running is set. For example, a second acquire sees capturing true
        // and refCount 1, so refCount stays 1. openCamera runs while this monitor is held.
        if (capturing && (refCount > 0 || running)) return;
        capturing = true;
        ++refCount;
        openCamera();
    }

    @Override
    public String toString() {
        return "VideoSource{" +
                "videoResolution=" + resolution.name() +
                ", target=" + target.name() +
                '}';
    }

    /**
     * constants for video format.
     */
    public enum SourceFormat {

        RGBA(VideoStream.PixelFormat.RGBA),
        NV21(VideoStream.PixelFormat.NV21),
        I420(VideoStream.PixelFormat.I420);

        public final VideoStream.PixelFormat streamFormat;

        SourceFormat(VideoStream.PixelFormat streamFormat) {
            this.streamFormat = streamFormat;
        }

    }

    /**
     * rendering target.
     */
    public enum Target {
        /**
         * Direction mapping: LOCAL uses RX, REMOTE uses TX, and ALL uses TXRX.
         */
        LOCAL(MediaStream.Direction.RX),
        REMOTE(MediaStream.Direction.TX),
        ALL(MediaStream.Direction.TXRX);

        public final MediaStream.Direction direction;

        Target(MediaStream.Direction direction) {
            this.direction = direction;
        }
    }

    public interface FrameListener {

    }
}
