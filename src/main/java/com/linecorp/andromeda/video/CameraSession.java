/*
 * Bundles an opened camera with the looper of the thread that opened it, plus the result code set
 * by CameraControl.openCameraDevice. The camera and looper are filled in only when that code is 1;
 * for any other code both stay null.
 */
package com.linecorp.andromeda.video;

import android.hardware.Camera;
import android.os.Looper;

public final class CameraSession {
    private Camera camera;
    private Looper looper;
    private int state;

    CameraSession() {
    }

    public final Camera getCamera() {
        return this.camera;
    }

    final void setCamera(Camera camera) {
        this.camera = camera;
    }

    public final Looper getLooper() {
        return this.looper;
    }

    final void setLooper(Looper looper) {
        this.looper = looper;
    }

    final int getState() {
        return this.state;
    }

    final void setState(int state) {
        this.state = state;
    }
}
