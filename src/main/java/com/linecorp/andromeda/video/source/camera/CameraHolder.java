/*
 * Owns one opened Camera together with the CameraThread that opened it and a Handler on that
 * thread's looper. open blocks until the thread opens the camera or the wait times out, and keeps
 * camera, thread and handler only on success. Listener callbacks run directly when already on the
 * camera looper and are otherwise posted there as tasks. handleError tries to reopen the same
 * camera on a fresh thread, and release stops the looper before freeing the camera.
 */
package com.linecorp.andromeda.video.source.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.linecorp.andromeda.common.AndromedaLog;

public final class CameraHolder {

    // Thread reported success but gave no camera instance
    private static final int CAMERA_OPEN_NO_CAMERA = 4;

    private final CameraInfo config;
    private Camera camera;
    private Camera.ErrorCallback errorCallback;
    private Handler handler;
    private CameraListener listener;
    private CameraThread thread;

    CameraHolder(final CameraInfo config) {
        this.config = config;
    }

    public final int open() {
        final CameraThread thread = openThread();
        final int resultStatus = thread.getOpenState();
        final Camera camera = thread.getCamera();

        int result = resultStatus;
        // Example: state 1 with no camera becomes 4, which CameraManager treats as an ordinary
        // failure and retries.
        if (resultStatus == CameraThread.CAMERA_OPEN_SUCCESS && camera == null) {
            result = CAMERA_OPEN_NO_CAMERA;
        }

        if (result == CameraThread.CAMERA_OPEN_SUCCESS) {
            this.camera = camera;
            this.thread = thread;
            this.handler = new Handler(thread.getLooper());
            if (errorCallback != null) {
                camera.setErrorCallback(errorCallback);
            }
        } else {
            thread.quit();
        }

        return result;
    }

    private CameraThread openThread() {
        // Starting the thread while holding its lock means the thread's notifyAll, which also
        // needs the lock, cannot run until wait releases it, so the wake-up is not lost. The wait
        // ends on that signal or after 4000 ms.
        final CameraThread thread = new CameraThread("ACameraThread", config.getCameraId());
        try {
            synchronized (thread.lock) {
                thread.start();
                // Wait to open
                thread.lock.wait(4000);
            }
        } catch (final Throwable ignore) {
        }
        // Checking and marking in one locked block keeps the thread from storing a camera between
        // the check and the mark.
        synchronized (thread.lock) {
            if (thread.getOpenState() == CameraThread.CAMERA_OPEN_TIMEOUT) {
                // A camera opened after the timeout gets released by the thread
                thread.markReleased();
            }
        }
        return thread;
    }

    final CameraInfo getConfig() {
        return config;
    }

    final Camera getCamera() {
        return camera;
    }

    public final boolean isOpen() {
        return camera != null;
    }

    /**
     * A new listener makes the old one get onCameraStopped and the new one onCameraOpened; setting
     * the same listener again does nothing, and setting null only stops the old one.
     */
    final void setListener(final CameraListener listener) {
        if (this.listener != listener) {

            if (this.listener != null) {
                // has listener
                notifyStopped();
            }

            this.listener = listener;

            notifyOpened();
        }
    }

    final CameraListener getListener() {
        return listener;
    }

    /**
     * Kept so a camera opened later by open or handleError gets it too.
     */
    final void setErrorCallback(Camera.ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
        if (camera != null) {
            camera.setErrorCallback(errorCallback);
        }
    }

    /**
     * Returns true when the same camera id was reopened on a new thread, false when the holder
     * ends with no camera. Eviction stops without reopening; any other error first tells the
     * listener, then frees the broken camera.
     */
    final boolean handleError(final int error) {
        switch (error) {
            case Camera.CAMERA_ERROR_EVICTED:
                // Another client took the camera: release without reopening
                notifyStopped();
                release();
                AndromedaLog.log("CameraControl", "camera evicted");
                return false;
        }
        if (handler != null && listener != null) {
            if (handler.getLooper() != Looper.myLooper()) {
                handler.post(new CameraErrorTask(this, listener, camera, config));
            } else {
                // already on the camera looper
                listener.onCameraError();
            }
        }
        releaseCamera();
        final CameraThread newThread = openThread();
        final int resultStatus = newThread.getOpenState();
        final Camera camera = newThread.getCamera();
        if (resultStatus == CameraThread.CAMERA_OPEN_SUCCESS && camera != null) {
            // The old looper quits only after the error task posted above, since the quit task is
            // queued behind it.
            stopLooper();
            this.camera = camera;
            this.thread = newThread;
            handler = new Handler(newThread.getLooper());
            if (errorCallback != null) {
                camera.setErrorCallback(errorCallback);
            }
            notifyOpened();

            AndromedaLog.log("CameraControl", "camera error - restored");
            return true;
        }
        // Sent before the old looper stops, so a posted stop task runs ahead of the quit.
        notifyStopped();
        stopLooper();
        newThread.quit();
        AndromedaLog.log("CameraControl", "camera error - released");
        return false;
    }

    final void release() {
        AndromedaLog.log(CameraManager.TAG, "CameraHolder released");
        stopLooper();
        releaseCamera();
    }

    /**
     * On the looper's own thread it quits directly, since joining its own thread would never
     * return; from another thread it posts a quit task and waits for the thread to end.
     */
    private void stopLooper() {
        if (thread != null && handler != null) {
            final Looper looper = handler.getLooper();
            if (looper == Looper.myLooper()) {
                looper.quit();
            } else {
                handler.post(new LooperQuitTask(this, looper));
                try {
                    // Wait quit
                    thread.join();
                } catch (InterruptedException ignore) {
                }
            }
            thread = null;
            handler = null;
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setErrorCallback(null);
            camera.release();
            camera = null;
        }
    }

    private void notifyOpened() {
        if (handler != null && listener != null) {
            if (handler.getLooper() != Looper.myLooper()) {
                handler.post(new CameraOpenedTask(this, listener, camera, config));
            } else {
                // already on the camera looper
                listener.onCameraOpened(camera, config);
            }
        }
    }

    /**
     * Posted tasks carry the listener and camera as they are now, so a later swap or release does
     * not change what they deliver.
     */
    final void notifyStopped() {
        if (handler != null && listener != null) {
            if (handler.getLooper() != Looper.myLooper()) {
                handler.post(new CameraStoppedTask(this, listener, camera, config));
            } else {
                // already on the camera looper
                listener.onCameraStopped();
            }
        }
    }
}
