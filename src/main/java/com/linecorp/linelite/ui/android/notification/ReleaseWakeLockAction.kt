/*
 * Releases the given wake lock when invoked, but only while it is held.
 */
package com.linecorp.linelite.ui.android.notification

import android.os.Build
import android.os.PowerManager

class ReleaseWakeLockAction(val wakeLock: PowerManager.WakeLock) : Function0<Unit> {
    override fun invoke() {
        if (wakeLock.isHeld) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The flag keeps the screen off until the proximity sensor reports nothing near.
                wakeLock.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY)
            } else {
                wakeLock.release()
            }
        }
    }
}
