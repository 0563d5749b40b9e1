/*
 * Opens one camera on its own HandlerThread once the looper is ready, so Camera delivers its
 * callbacks on that looper. The result is published through state and camera under lock, and
 * notifyAll wakes the thread waiting in CameraHolder.openThread.
 */
package com.linecorp.andromeda.video.source.camera;

import android.hardware.Camera;
import android.os.HandlerThread;

import com.linecorp.andromeda.common.AndromedaLog;

final class CameraThread extends HandlerThread {

    static final int CAMERA_OPEN_TIMEOUT = 2;
    static final int CAMERA_OPEN_SUCCESS = 1;
    static final int CAMERA_OPEN_FAIL = 3;

    public final Object lock = new Object();
    private int cameraId;
    /**
     * Starts as timeout, so a waiter that wakes before the open finishes reads
     * CAMERA_OPEN_TIMEOUT.
     */
    private int state = CAMERA_OPEN_TIMEOUT;
    private Camera camera = null;
    // Marking for timeout
    private boolean released = false;

    CameraThread(final String name, final int cameraId) {
        super(name + cameraId);
        this.cameraId = cameraId;
    }

    @Override
    protected final void onLooperPrepared() {
        try {
            AndromedaLog.log(CameraManager.TAG, "Try to open the camera : " + cameraId);
            // Camera.open reports failure by throwing a RuntimeException, recorded below as
            // CAMERA_OPEN_FAIL.
            final Camera camera = Camera.open(cameraId);
            synchronized (lock) {
                // Clean-up if already released
                if (released) {
                    camera.release();
                } else {
                    this.camera = camera;
                    state = CAMERA_OPEN_SUCCESS;
                }
            }
            AndromedaLog.log(CameraManager.TAG, "Camera open result : " + state);
        } catch (final RuntimeException e) {
            synchronized (lock) {
                state = CAMERA_OPEN_FAIL;
            }
            AndromedaLog.log(CameraManager.TAG, "Camera open exception : " + e.getMessage());
        } finally {
            // Signalled in every outcome, so the waiter does not sleep the full timeout after a
            // finished attempt.
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    final Camera getCamera() {
        return camera;
    }

    final int getOpenState() {
        return state;
    }

    final void markReleased() {
        released = true;
    }
}
