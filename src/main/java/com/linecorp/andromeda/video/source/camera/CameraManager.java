/*
 * Keeps at most one CameraHolder for the process, shared through getInstance, and guards it with
 * lock, which CameraErrorListener also takes. openCamera reuses the held camera when the id
 * matches and it is still open; otherwise it releases the old holder and opens a new one with one
 * retry. closeCamera releases only when id and listener both match, so a source cannot close a
 * camera another source now owns.
 */
package com.linecorp.andromeda.video.source.camera;

import android.hardware.Camera;

import com.linecorp.andromeda.common.AndromedaLog;

class CameraManager {

    static final String TAG = "a";

    final Object lock = new Object();

    static CameraManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    CameraManager() {}

    final boolean openCamera(final CameraInfo cameraInfo, final CameraListener listener) {
        synchronized (lock) {
            final CameraHolder holder = cameraHolder;
            // If already opened and not closed before
            if (holder != null && holder.getConfig().getCameraId() == cameraInfo.getCameraId() && holder.isOpen()) {
                holder.setListener(listener);
                return true;
            }

            releaseHolder();

            // Runs while holding lock, so other open, close and error calls wait; each attempt may
            // block up to 4000 ms.
            final CameraHolder newHolder = openWithRetry(cameraInfo, 1);
            if (newHolder != null) {
                newHolder.setErrorCallback(errorCallback);
                newHolder.setListener(listener);
                cameraHolder = newHolder;
                return true;
            }
            return false;
        }
    }

    final void closeCamera(final CameraInfo cameraInfo, final CameraListener listener) {
        synchronized (lock) {
            if (cameraHolder != null && cameraHolder.getConfig().getCameraId() == cameraInfo.getCameraId() &&
                    cameraHolder.getListener() == listener) {
                releaseHolder();
            }
        }
    }

    private final Camera.ErrorCallback errorCallback = new CameraErrorListener(this);
    /**
     * Package-visible because CameraErrorListener reads and clears it under lock.
     */
    CameraHolder cameraHolder = null;

    /**
     * Example with retry 1: a failed open sleeps 250 ms and tries once more with retry 0; a second
     * failure releases any held holder and returns null. A timeout is not retried.
     */
    private CameraHolder openWithRetry(CameraInfo cameraInfo, int retry) {

        final CameraHolder holder = new CameraHolder(cameraInfo);
        final int result = holder.open();

        switch (result) {
            case CameraThread.CAMERA_OPEN_SUCCESS:
                AndromedaLog.log(TAG, "Succeed to open camera");
                return holder;

            case CameraThread.CAMERA_OPEN_TIMEOUT:
                AndromedaLog.log(TAG, "Failed to open camera : Timeout");
                return null;

            default:
                try {
                    if (retry > 0) {
                        AndromedaLog.log(TAG, "Failed to open camera and will retry to open");
                        Thread.sleep(250);
                        return openWithRetry(cameraInfo, (retry - 1));
                    }
                    releaseHolder();
                } catch (final Exception e) {
                    AndromedaLog.log(TAG, "Failed to open camera and destroy : " + e.getMessage());
                }
                return null;
        }
    }

    private void releaseHolder() {
        if (cameraHolder != null) {
            // Notify CameraSource that camera has been released
            cameraHolder.notifyStopped();
            cameraHolder.release();
            cameraHolder = null;
        }
    }
}
