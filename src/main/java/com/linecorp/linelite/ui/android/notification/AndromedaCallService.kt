/*
 * Keeps a call notification in the foreground as a started service, and turns the screen off while
 * something is near the proximity sensor during an audio call. CallServiceHelper resolves a
 * display name and a 48dp icon for a chat id, then starts the service with them as extras.
 * onStartCommand maps the current free or group call session state to a CallNotificationStatus and
 * posts the built notification with startForeground. onCreate registers for proximity events and
 * creates the wake lock that onSensorChanged acquires and releases; onDestroy unregisters and
 * releases it.
 */
package com.linecorp.linelite.ui.android.notification

import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import app.ui.bitmap.UiUtil
import app.call.type.GroupCallManager
import app.util.IntPair
import app.chat.api.ChatTitles
import app.chat.contact.ContactUtil
import app.notification.CallNotificationBuilder
import app.notification.NotificationHelper
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.ui.android.parseMidType
import com.linecorp.linelite.ui.android.runSafely
import app.rpc.result.ChatType

/**
 * The service is its own proximity listener, so registering `this` ties sensor events to the
 * service's lifetime.
 */
class AndromedaCallService: Service(), SensorEventListener {

    /**
     * Stays null when the device has no proximity sensor or creation did not complete inside
     * runSafely, so each use here is null-safe.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    companion object {
        @JvmStatic
        fun stopCallService() {
            // Uses the application context so any caller can stop the service without a live
            // component; stopping a service that is not running has no effect.
            val appContext = LineApplication.getInstance().applicationContext
            val serviceStopIntent = Intent(appContext, AndromedaCallService::class.java)
            appContext.stopService(serviceStopIntent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // getDefaultSensor returns null on devices without a proximity sensor.
        val proximityRxSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        sensorManager.registerListener(
            this@AndromedaCallService, proximityRxSensor, SensorManager.SENSOR_DELAY_NORMAL
        )

        runSafely {
            if (proximityRxSensor != null) {
                val powerManager =
                    getSystemService(Context.POWER_SERVICE) as PowerManager
                // While held, a PROXIMITY_SCREEN_OFF_WAKE_LOCK turns the screen off whenever the
                // sensor reports near; here it is only created, not acquired.
                wakeLock = powerManager.newWakeLock(
					PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "linelite-voip-prx"
				)
                sensorManager.registerListener(
                    this@AndromedaCallService, proximityRxSensor, SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the foreground notification.
        stopForeground(true)
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val proximityRxSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        sensorManager.unregisterListener(this@AndromedaCallService, proximityRxSensor)
        runSafely {
            // With no lock created, the safe call skips the release.
            wakeLock?.release()
        }
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event throws here.
        val proximityRxSensor = event!!.sensor
        if (proximityRxSensor.type == Sensor.TYPE_PROXIMITY) {
            val session = GroupCallManager.freeCallSession
            // ordinals of the free call session state
            val need = (session != null && session.status.ordinal in setOf(0, 3, 4)
                    && session.callType == CallType.AUDIO)
            if (need) {
                val value = event.values[0]
                // Near means a reading below the smaller of the sensor's maximum range and 3. With
                // a 5 cm range the cutoff is 3, so 0 acquires and 5 releases; a binary sensor with
                // range 1 gives cutoff 1, and 0 still counts as near.
                if (value < Math.min(proximityRxSensor.maximumRange, 3.0f)) {
                    // The isHeld check avoids stacking acquires on a reference-counted lock, so
                    // one release undoes it.
                    if (wakeLock?.isHeld == false) wakeLock?.acquire()
                } else {
                    wakeLock?.let {
                        runSafely {
                            if (it.isHeld) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    // With this flag the screen stays off until the object moves
                                    // away, instead of turning on at once.
                                    it.release(PowerManager.RELEASE_FLAG_WAIT_FOR_NO_PROXIMITY)
                                } else {
                                    it.release()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //noop
    }

    /**
     * Entry points the rest of the app uses to start and stop the service.
     */
    object CallServiceHelper {
        fun stopService() {
            val appContext = LineApplication.getInstance().applicationContext
            val serviceStopIntent = Intent(appContext, AndromedaCallService::class.java)
            appContext.stopService(serviceStopIntent)
        }

        fun stopServiceFromApp() {
            stopService()
        }

        /**
         * A null targetId does nothing. A user id takes its name from the contact and a group or
         * room id from the chat title; any other type logs a warning and uses an empty name.
         */
        fun showCallNotification(targetId: String?) {
            targetId?.let {
                val app = LineApplication.getInstance()
                val type = parseMidType(targetId)
                val callName = when (type) {
                    ChatType.USER -> {
                        ContactUtil.getUserNameOrUnknown(targetId)
                    }
                    ChatType.GROUP,
                    ChatType.ROOM -> {
                        ChatTitles.getChatTitle(targetId)
                    }
                    else -> {
                        LOG.warn("CallUtil.getCallName() Unsupported targetId=$targetId")
                        ""
                    }
                }
                // The icon is requested as a 48dp square converted to pixels.
                val iconBitmap = NotificationHelper.getNotificationIcon(targetId,
                    IntPair(UiUtil.dipToPxLegacy(48), UiUtil.dipToPxLegacy(48)))

                startCallService(app, targetId, callName, iconBitmap)
            }
        }

        /**
         * Builds the same name and icon as showCallNotification and starts the service the same
         * way.
         */
        fun showCallNotificationForTarget(targetId: String?) {
            targetId?.let {
                val app = LineApplication.getInstance()
                val type = parseMidType(targetId)
                val callName = when (type) {
                    ChatType.USER -> {
                        ContactUtil.getUserNameOrUnknown(targetId)
                    }
                    ChatType.GROUP,
                    ChatType.ROOM -> {
                        ChatTitles.getChatTitle(targetId)
                    }
                    else -> {
                        LOG.warn("CallUtil.getCallName() Unsupported targetId=$targetId")
                        ""
                    }
                }
                val iconBitmap = NotificationHelper.getNotificationIcon(targetId,
                    IntPair(UiUtil.dipToPxLegacy(48), UiUtil.dipToPxLegacy(48)))

                startCallService(app, targetId, callName, iconBitmap)
            }
        }

        fun startCallService(
            context: Context, targetId: String, callName: String, bitmap: Bitmap) {
            // onStartCommand reads back only key_mid; the name and the bitmap travel as extras,
            // the bitmap as a Parcelable.
            val intent = Intent(context, AndromedaCallService::class.java).also {
                it.putExtra("key_mid", targetId)
                it.putExtra("key_display_name", callName)
                it.putExtra("key_bitmap_profile", bitmap)
            }
            // Each start delivers a new onStartCommand, so calling again refreshes the
            // notification for the current session state.
            context.startService(intent)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, as on a restart, skips the notification, and the base result is still
        // returned.
        intent?.let {
            val mid = it.getStringExtra("key_mid")

            // Stays UNKNOWN for unsupported ids, for a missing session and for any ordinal not
            // listed below.
            var status = CallNotificationStatus.UNKNOWN
            when (parseMidType(mid)) {
                ChatType.USER -> {
                    val sessionType = GroupCallManager.freeCallSession?.status
                    // ordinals of the free call session state
                    when (sessionType?.ordinal) {
                        0, 3 -> {
                            status = CallNotificationStatus.OUTGOING
                        }
                        1, 2 -> {
                            status = CallNotificationStatus.INCOMING
                        }
                        4 -> {
                            status = CallNotificationStatus.ONGOING
                        }
                    }
                }
                ChatType.GROUP,
                ChatType.ROOM -> {
                    // Group and room calls show ONGOING only for group session ordinals 1 or 2;
                    // every other ordinal stays UNKNOWN.
                    val sessionType = GroupCallManager.groupCallSession?.status
                    // ordinals of the group call session state
                    when (sessionType?.ordinal) {
                        1, 2 -> {
                            status = CallNotificationStatus.ONGOING
                        }
                    }
                }
                else -> {}
            }
            val notification = CallNotificationBuilder(
                applicationContext, mid ?: "", status
            ).build()
            runSafely {
                // The id matches NotificationType.ACTIVE_CALL, so repeated starts update one
                // notification.
                startForeground(R.id.noti_active_call_service, notification)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /** The proximity screen-off wake lock, for the sensor start and stop actions. */
    var proximityWakeLock: PowerManager.WakeLock?
        get() = wakeLock
        set(value) {
            // Writes the field the sensor handler and onDestroy use, so a lock set here is
            // acquired, released and finally released on destroy like the one onCreate makes.
            wakeLock = value
        }
}
