/*
 * Releases the service's proximity wake lock when invoked, if one exists and is held.
 */
package com.linecorp.linelite.ui.android.notification

class StopProximitySensorAction(private val service: AndromedaCallService) : Function0<Unit> {
    override fun invoke() {
        val wakeLock = service.proximityWakeLock
        wakeLock?.takeIf { it.isHeld }?.release()
    }
}
