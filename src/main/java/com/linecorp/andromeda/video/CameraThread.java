/*
 * Opens one camera on its own handler thread once its looper is ready. The opener waits on lock,
 * and this thread records the result in state and camera under that lock. It always notifies,
 * whether the open succeeded or threw. If cancel was called before the open returned, the new
 * camera is released rather than kept.
 */
package com.linecorp.andromeda.video;

import android.hardware.Camera;
import android.os.HandlerThread;

import app.chat.api.AppUtilKt;

final class CameraThread extends HandlerThread {

    public final Object lock = new Object();

    // 1: opened, 2: not finished yet, 3: open failed
    private int state = 2;

    private Camera camera = null;

    private int cameraId;

    /**
     * Set by cancel, which CameraControl calls while holding lock after its wait timed out.
     */
    private boolean cancelled = false;

    CameraThread(String name, int cameraId) {
        super(name);
        this.cameraId = cameraId;
    }

    @Override
    protected final void onLooperPrepared() {
        try {
            AppUtilKt.logAmpInfo("ACameraControl", "Try to open the camera");
            Camera newCamera = Camera.open(this.cameraId);
            synchronized (lock) {
                if (cancelled) {
                    // The opener has already given up, so the camera is freed here; state stays 2.
                    newCamera.release();
                } else {
                    camera = newCamera;
                    state = 1;
                }
            }
            AppUtilKt.logAmpInfo("ACameraControl", "Camera open result : " + this.cancelled);
        } catch (RuntimeException expt1) {
            synchronized (lock) {
                state = 3;
            }
            AppUtilKt.logAmpDebug("ACameraControl","Camera open exception : " + expt1.getMessage());
        } finally {
            // Runs in every case, so the opener's wait returns before the 4000 ms limit.
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    final Camera getCamera() {
        return this.camera;
    }

    final int getOpenState() {
        return this.state;
    }

    final void cancel() {
        cancelled = true;
    }
}
