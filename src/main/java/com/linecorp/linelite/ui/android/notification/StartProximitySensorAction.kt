/*
 * If a proximity sensor exists, invoking this gives the service a proximity screen-off wake lock
 * and registers the service as that sensor's listener.
 */
package com.linecorp.linelite.ui.android.notification

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.PowerManager
import kotlin.jvm.internal.Ref

class StartProximitySensorAction(private val service: AndromedaCallService, private val proximitySensor: Ref.ObjectRef<Sensor?>, private val sensorManager: Ref.ObjectRef<SensorManager>) :
    Function0<Unit> {
    override fun invoke() {
        // The refs are read at call time, so later updates to them are seen; with no sensor
        // nothing happens.
        if (proximitySensor.element != null) {
            val systemService = service.getSystemService("power")
            service.proximityWakeLock = (systemService as PowerManager).newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "linelite-voip-prx")
            sensorManager.element.registerListener(service, proximitySensor.element, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }
}
