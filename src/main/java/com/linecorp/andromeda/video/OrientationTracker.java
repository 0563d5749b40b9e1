/*
 * Listens to device orientation events and reports display rotation changes, mapped to Rotation
 * values, to a listener. enable snapshots the current rotation and disable clears it, so
 * getRotation returns null while tracking is off.
 */
package com.linecorp.andromeda.video;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

public final class OrientationTracker extends OrientationEventListener {
    private final WindowManager windowManager;
    private final RotationListener listener;
    private Rotation rotation;

    public OrientationTracker(Context context, RotationListener rotationListener) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        listener = rotationListener;
    }

    public final Rotation getRotation() {
        return rotation;
    }

    @Override
    public final void enable() {
        // Capturing the rotation before events start means the first event fires the listener only
        // on a real change, not merely because the cached value was null.
        rotation = queryRotation();
        super.enable();
    }

    @Override
    public final void disable() {
        // Events stop before the cached rotation is cleared.
        super.disable();
        rotation = null;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        Rotation newRotation = queryRotation();
        // queryRotation never returns null, so only the change check matters: a 90° reading while
        // already at ORIENTATION_90 is ignored.
        if (newRotation != null && rotation != newRotation) {
            rotation = newRotation;
            listener.onRotationChanged(rotation);
        }
    }

    private Rotation queryRotation() {
        Rotation ret;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                ret = Rotation.ORIENTATION_0;
                break;

            case Surface.ROTATION_90:
                ret = Rotation.ORIENTATION_90;
                break;

            case Surface.ROTATION_180:
                ret = Rotation.ORIENTATION_180;
                break;

            case Surface.ROTATION_270:
                ret = Rotation.ORIENTATION_270;
                break;

            // Any unrecognized display rotation falls back to ORIENTATION_0.
            default:
                ret = Rotation.ORIENTATION_0;
        }

        return ret;
    }
}
