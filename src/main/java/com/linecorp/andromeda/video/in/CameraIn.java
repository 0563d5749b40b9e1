/*
 * Drives an android.hardware.Camera preview into the video pipeline, with all camera state guarded
 * by one lock. startCamera builds a CameraSession, lets the subclass adjust its parameters through
 * applyParameters, and starts a buffered preview on the producer's SurfaceTexture. When the
 * producer has no texture yet, it previews on a self-created texture or stays paused. Preview
 * frames return through PreviewCallbackAdapter into processFrame, which hands back the buffer to
 * requeue. Texture changes and releases restart or halt the preview through
 * onSurfaceTextureChanged and onStop.
 */
package com.linecorp.andromeda.video.in;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.linecorp.andromeda.video.Rotation;
import com.linecorp.andromeda.video.VideoDirection;
import com.linecorp.andromeda.video.VideoPixelFormat;
import com.linecorp.andromeda.video.egl.TextureProducer;
import com.linecorp.andromeda.video.source.VideoSource;

public abstract class CameraIn extends TypedVideoIn {
    /**
     * Guards session and the preview flags; the getters read session under it so they never see a
     * half-built session from a concurrent startCamera or stopCamera.
     */
    private final Object lock = new Object();
    private CameraSession session = null;
    private boolean previewing = false;
    /**
     * True when a session exists but preview is not running, either because no texture was
     * available or because the texture was released; onSurfaceTextureChanged restarts such a
     * session.
     */
    private boolean paused2 = false;
    /**
     * True while the preview runs on the texture from createSurfaceTexture rather than the
     * producer's texture; the next producer texture replaces it.
     */
    private boolean usingFallbackTexture = false;
    private int pendingBuffers;
    private final Camera.PreviewCallback previewCallback = new PreviewCallbackAdapter(this);
    private Camera.FaceDetectionListener faceListener = null;

    @Override
    protected final void onStop() {
        super.onStop();
        synchronized (lock) {
            stopPreviewInternal();
        }
    }

    @Override
    public final int getWidth() {
        synchronized (lock) {
            return session == null? 0: session.getPreviewWidth();
        }
    }

    @Override
    public final int getHeight() {
        synchronized (lock) {
            return session == null? 0: session.getPreviewHeight();
        }
    }

    @Override
    public final Rotation getRotation() {
        synchronized (lock) {
            return session == null? Rotation.ORIENTATION_0: session.rotation;
        }
    }

    @Override
    public final VideoDirection getDirection() {
        synchronized (lock) {
            return session == null? VideoDirection.UNKNOWN: session.direction;
        }
    }

    public CameraIn(TextureProducer.SourceType type) {
        // TEXTURE sources are handled as RGBA, and every other source type as the camera's NV21
        // byte stream.
        super(type, (type == TextureProducer.SourceType.TEXTURE? VideoPixelFormat.RGBA: VideoPixelFormat.NV21), VideoSource.Type.CAMERA);
    }

    public final boolean startCamera(Camera camera, VideoDirection direction, Rotation rotation) {
        synchronized (lock) {
            if (camera == null) {
                return false;
            }
            // The same camera already previewing counts as success without reapplying parameters,
            // while a different camera stops the old session first.
            if (previewing == true) {
                if (session != null && session.camera == camera) {
                    return true;
                }
                // Camera changed.
                stopCamera();
            }

            boolean initialized = false;
            try {
                session = new CameraSession(camera, direction, rotation);
                // If the subclass returns false, or getParameters or setParameters throws, the
                // session is cleared and false is returned.
                initialized = applyParameters(session.parameters);
                if (initialized) {
                    session.camera.setParameters(session.parameters);
                }
            } catch (Throwable t) {
                initialized = false;
            }
            if (initialized == false) {
                session = null;
                return false;
            }
            // Flags the new size before the preview starts, so outputs and the producer are
            // resized on the first frame.
            notifyFormatChanged();
            SurfaceTexture texture = getSurfaceTexture();
            if (texture == null) {
                texture = createSurfaceTexture();
                if (texture == null) {
                    // With no texture at all, the session is kept and true is returned; the
                    // preview starts once onSurfaceTextureChanged supplies a texture.
                    paused2 = true;
                    return true;
                }
                usingFallbackTexture = true;
            }
            return startPreview(session, texture);
        }
    }

    private boolean startPreview(CameraSession session, SurfaceTexture texture) {
        try {
            // For example, 640x480 in NV21 at 12 bits per pixel gives 640*480*12/8 = 460800 bytes
            // per buffer.
            int bitsPerPixel = (ImageFormat.getBitsPerPixel(session.parameters.getPreviewFormat()));
            int bufferSize = session.getPreviewWidth() * session.getPreviewHeight() * bitsPerPixel / 8;
            // Clearing the callback first drops buffers queued by an earlier preview before three
            // fresh ones are added.
            session.camera.setPreviewCallbackWithBuffer(null);
            // Three buffers rotate: each one is requeued by PreviewCallbackAdapter after
            // processFrame.
            for (int i = 0; i < 3; i ++) {
                session.camera.addCallbackBuffer(new byte[bufferSize]);
            }
            session.camera.setPreviewCallbackWithBuffer(previewCallback);
            session.camera.setPreviewTexture(texture);
            session.camera.startPreview();
            paused2 = false;
            previewing = true;
            return true;
        } catch (Throwable t) {
            pendingBuffers = 0;
            session.camera.stopPreview();
            session.camera.setPreviewCallbackWithBuffer(null);
        }
        return false;
    }

    public final void stopCamera() {
        synchronized (lock) {
            try {
                pendingBuffers = 0;
                if (session != null) {
                    session.camera.stopPreview();
                    session.camera.setPreviewCallbackWithBuffer(null);
                }
            } catch (Throwable t) {
            } finally {
                session = null;
            }
            usingFallbackTexture = false;
            paused2 = false;
            previewing = false;
        }
    }

    /**
     * Called with the lock held. Unlike stopCamera, it keeps the session and marks it paused if it
     * was previewing, so a later texture can restart it.
     */
    private void stopPreviewInternal() {
        try {
            pendingBuffers = 0;
            if (session != null) {
                session.camera.stopPreview();
                session.camera.setPreviewCallbackWithBuffer(null);
            }
        } catch (Throwable t) {
        }
        usingFallbackTexture = false;
        // An already paused session stays paused; otherwise it becomes paused only if the preview
        // was running.
        if (paused2 == false) {
            paused2 = previewing;
        }
        previewing = false;
        notifyFormatChanged();
    }

    @Override
    protected final void onSurfaceTextureChanged(SurfaceTexture texture) {
        super.onSurfaceTextureChanged(texture);
        synchronized (lock) {
            // A preview on the fallback texture moves onto the producer's new texture, and a
            // paused session restarts on it.
            if (previewing == true && usingFallbackTexture == true) {
                stopPreviewInternal();
                startPreview(session, texture);
            } else if(paused2 == true && session != null) {
                paused2 = false;
                startPreview(session, texture);
            }
        }
    }

    /**
     * Subclass hook that configures the session's parameters before they are applied; it must
     * return true for the camera to start.
     */
    protected abstract boolean applyParameters(Camera.Parameters parameters);
}
