/*
 * Process-wide singleton that owns the open camera and binds it to at most one CameraVideoSource.
 * bindSource first checks that the source shares this object's lock. openCamera then releases any
 * earlier session, opens the device on a fresh CameraThread with a 4-second wait and one retry,
 * and passes the resulting CameraSession to the source as its listener. CameraErrorTask shares the
 * session and currentSource fields, and on device errors it releases the camera on the main thread
 * and may reopen it.
 */
package com.linecorp.andromeda.video;

import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.chat.api.AppUtilKt;
import com.linecorp.andromeda.video.source.CameraVideoSource;

public final class CameraControl {

    /**
     * Created on the first successful open and reused for every later camera, so all error reports
     * come back to this instance.
     */
    private Camera.ErrorCallback errorCallback;

    /**
     * Non-null only while a camera is open; hasCamera tests it and releaseCamera clears it.
     */
    CameraSession session;

    CameraVideoSource currentSource;

    CameraControl() {
    }

    public static CameraControl getInstance() {
        return CameraControlHolder.instance;
    }

    /**
     * A source is accepted only if its owner lock is this same object, which bindSource checks
     * before opening anything.
     */
    private final Object lock = new Object();

    final Object getLock() {
        return lock;
    }

    public final synchronized boolean bindSource(CameraVideoSource camSource) {

        if (camSource == null || camSource.getOwnerLock() != lock) {
            return false;
        }

        // Binding the source that already holds the open camera succeeds without reopening.
        if (hasCamera() && this.currentSource == camSource) {
            return true;
        }

        if (openCamera(camSource)) {
            this.currentSource = camSource;
            return true;
        }

        // After a failed open no source is bound, so error handling will not try to reopen for it.
        this.currentSource = null;
        return false;
    }

    public final synchronized void unbindSource(CameraVideoSource camSource) {
        if (this.currentSource == camSource) {
            releaseCamera();
            this.currentSource = null;
        }
    }

    private boolean hasCamera() {
        return this.session != null;
    }

    final boolean openCamera(@NonNull CameraVideoSource source) {
        // Every open starts from a closed camera. A new session is kept only if the source accepts
        // it through setListener. Otherwise control falls through to releaseCamera, which frees
        // the new camera and clears session.
        releaseCamera();

        CameraSession newSession = openWithRetry(source.getIndex(), 1);

        if (newSession != null) {
            session = newSession;
            if (source.setListener(newSession)) {
                Camera camera = newSession.getCamera();
                if (errorCallback == null) {
                    errorCallback = new CameraErrorCallback(this);
                }
                camera.setErrorCallback(errorCallback);
                return true;
            }
        }

        releaseCamera();
        return false;
    }

    // Session states: 1 opened, 2 timed out, 3 open failed, 4 opened without a camera.
    @Nullable
    private CameraSession openWithRetry(int id, int retry) {
        // openCamera passes retry 1, so a failed open (state 3 or 4) is tried once more after 250
        // ms. A timeout (state 2) returns null at once, because that thread has already been
        // cancelled. Any result other than state 1 ends in null.
        CameraSession newSession = openCameraDevice(id);
        if (newSession.getState() == 1) {
            AppUtilKt.logAmpDebug("ACameraControl", "Succeed to open camera");
            return newSession;
        } else if (newSession.getState() != 2) {
            try {
                if (retry > 0) {
                    AppUtilKt.logAmpDebug("ACameraControl", "Failed to open camera and will retry to open");
                    Thread.sleep(250);
                    return openWithRetry(id, retry - 1);
                }

                releaseCamera();
            } catch (Exception e) {
                AppUtilKt.logAmpDebug("ACameraControl", "Failed to open camera and destroy : " + e.getMessage());
            }
        } else {
            AppUtilKt.logAmpDebug("ACameraControl", "Failed to open camera : Timeout");
            return null;
        }
        return null;
    }

    @NonNull
    private static CameraSession openCameraDevice(int cameraId) {

        // Each attempt uses a new thread; on success its looper becomes the session's looper.
        CameraThread cameraThread = new CameraThread("ACameraThread", cameraId);

        Camera newCamera = null;
        int newState;

        try {
            // The thread is started while this lock is held, so it cannot record its result and
            // notify until wait releases the lock, and the wakeup cannot be missed. wait gives up
            // after 4000 ms.
            synchronized (cameraThread.lock) {
                cameraThread.start();
                cameraThread.lock.wait(4000);
            }
        } catch (Throwable expt1) {
            // the thread's state is read below either way
        } finally {
            // The state is read under the lock so it is ordered with the thread's update. A state
            // still at 2 means the open has not finished, so cancel makes the thread release the
            // camera if the open later succeeds.
            synchronized (cameraThread.lock) {
                newState = cameraThread.getOpenState();
                if (newState == 1) {
                    newCamera = cameraThread.getCamera();
                } else if (newState == 2) {
                    cameraThread.cancel();
                }
            }
        }

        // State 4 marks an open that reported success without a camera object.
        if (newState == 1) {
            if (newCamera == null) {
                newState = 4;
            }
        }

        CameraSession newSession = new CameraSession();
        if (newState == 1) {
            newSession.setCamera(newCamera);
            newSession.setLooper(cameraThread.getLooper());
        } else {
            // On any failure the thread's looper is stopped at once; on success it runs until
            // releaseCamera quits it.
            cameraThread.quit();
        }

        newSession.setState(newState);
        return newSession;
    }

    final void releaseCamera() {
        if (!hasCamera()) {
            return;
        }

        // The source's listener is detached and the error callback cleared first. The finally
        // block still releases the camera, quits its looper and nulls session if that step throws,
        // so hasCamera turns false.
        try {
            if (this.currentSource != null) {
                this.currentSource.setListener((CameraSession) null);
            }

            session.getCamera().setErrorCallback(null);
            AppUtilKt.logAmpInfo("ACameraControl", "camera closed");
        } catch (Exception expt1) {
            AppUtilKt.logAmpDebug("ACameraControl", "camera close exception: " + expt1.getMessage());
        } finally {
            session.getCamera().release();
            session.getLooper().quit();
            session = null;
        }
    }
}
