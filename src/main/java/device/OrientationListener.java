/*
 * Reports display rotation changes to a callback: each orientation sensor event rereads the
 * default display's rotation and calls the callback only when it differs from the last reported
 * value.
 */
package device;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.WindowManager;

public final class OrientationListener
    extends OrientationEventListener {

    public interface RotationCallback {

        void onRotationChanged(int rotation);

    }

    public final RotationCallback callback;
    public final WindowManager windowManager;

    /**
     * -1 means nothing has been reported since construction or disable, so the next check always
     * reports.
     */
    public int lastRotation;

    public OrientationListener(Context context, RotationCallback callback) {
        super(context);

        this.lastRotation = -1;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.callback = callback;
    }

    @Override public void disable() {
        super.disable();

        lastRotation = -1;
    }

    @Override public void enable() {
        // Reports the current rotation at once, before sensor events start arriving.
        notifyRotation();

        super.enable();
    }

    public final void notifyRotation() {
        int rotation = windowManager.getDefaultDisplay().getRotation();

        if (lastRotation != rotation) {
            lastRotation = rotation;

            callback.onRotationChanged(lastRotation);
        }
    }

    @Override public final void onOrientationChanged(int degrees) {
        notifyRotation();
    }
}
