/*
 * Keeps a voice call in the foreground: each start command reads the current one-to-one or group
 * call state, turns it into a notification status and promotes the service with that notification.
 * While the service lives it also listens to the proximity sensor. When the setting allows, it
 * holds a proximity wake lock that turns the screen off while something is near and releases it
 * when the object moves away. The wake lock is created on the main thread in onCreate; onDestroy
 * unregisters the listener and frees the lock.
 */
package com.linecorp.linelite.app.module.voip.notification

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import com.linecorp.linelite.ui.android.parseMidType
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.voip.CallManager
import com.linecorp.linelite.app.module.voip.CallSettings
import com.linecorp.linelite.app.module.voip.FreeCallStatus
import com.linecorp.linelite.app.module.voip.GroupCallStatus
import com.linecorp.linelite.ui.android.MainThreadRunner
import app.rpc.result.ChatType as MidType

class AndromedaCallService: Service(), SensorEventListener {

    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Returning null means clients cannot bind, so the service is only started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val mProximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)

        sensorManager.registerListener(this, mProximity, SensorManager.SENSOR_DELAY_NORMAL)

        // The wake lock is created only when the device has a proximity sensor, and only once this
        // main-thread block runs; until then sensor events find wakeLock null and do nothing.
        MainThreadRunner.runOnMainThread {
            mProximity?.let {
                val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
                this.wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "linelite-voip-prx")
                // With reference counting off, a single release frees the lock however many times
                // onSensorChanged acquired it.
                this.wakeLock?.setReferenceCounted(false)
                sensorManager.registerListener(this, mProximity, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With a null intent, as on a system restart, nothing is built and the service is not
        // promoted to the foreground.
        intent?.let {
            val mid = it.getStringExtra("key_mid")

            // Stays UNKNOWN when no call is current, the mid type matches neither branch, or the
            // call is in a state not mapped below.
            var status = CallNotificationStatus.UNKNOWN

            val midType = parseMidType(mid)

            when (midType) {
                MidType.USER -> {
                    val freeCallStatus = CallManager.currentFreeCall()?.currentStatus()
                    freeCallStatus?.let {
                        when (it) {
                            FreeCallStatus.READY_FOR_SEND, FreeCallStatus.OUTGOING -> {
                                status = CallNotificationStatus.OUTGOING
                            }
                            FreeCallStatus.READY_FOR_RECEIVE, FreeCallStatus.INCOMING -> {
                                status = CallNotificationStatus.INCOMING
                            }
                            FreeCallStatus.ONGOING -> {
                                status = CallNotificationStatus.ONGOING
                            }
                            else -> {   // TODO 나머지 상태에 대한 정의 필요

                            }
                        }
                    }
                }
                // Group calls map only to ONGOING, including while they are still ready to join.
                MidType.ROOM, MidType.GROUP -> {
                    val groupCallStatus = CallManager.currentGroupCall()?.currentStatus()
                    groupCallStatus?.let {
                        when (it) {
                            GroupCallStatus.READY_FOR_JOIN, GroupCallStatus.ONGOING -> {
                                status = CallNotificationStatus.ONGOING
                            }
                            else -> {

                            }
                        }
                    }
                }
                else -> {

                }
            }

            // The notification is built from whatever status was resolved, including UNKNOWN.
            val notification =  CallNotificationBuilder(applicationContext, mid, status).build()

            MainThreadRunner.runOnMainThread {
                startForeground(R.id.noti_active_call_service, notification)
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the call notification.
        stopForeground(true)

        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val mProximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)

        sensorManager.unregisterListener(this, mProximity)

        // Releasing a lock that is not held throws, hence the isHeld check.
        MainThreadRunner.runOnMainThread {
            wakeLock?.let { lock ->
                // releasing a lock that is not held throws
                if (lock.isHeld) {
                    lock.release()
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Events from other sensor types are ignored, as are all events while proximity is
        // disabled in CallSettings.
        if (event!!.sensor.type == Sensor.TYPE_PROXIMITY) {
            if (CallSettings.isProximityEnabled()) {
                // Near means a reading below the smaller of maximumRange and 3. For example, a
                // sensor with maximumRange 5 that reports 0 when covered and 5 when clear acquires
                // at 0 (0 < 3) and releases at 5.
                if (event.values[0] < Math.min(event.sensor.maximumRange, 3.0f)) {
                    wakeLock?.acquire()
                } else {
                    wakeLock?.let {lock ->
                        MainThreadRunner.runOnMainThread {
                            if (lock.isHeld) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    // From Lollipop on, this flag delays turning the screen back
                                    // on until the sensor stops reporting near.
                                    lock.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY)
                                } else {
                                    lock.release()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
