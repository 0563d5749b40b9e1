/*
 * Checks runtime permissions and asks for any missing ones through PermissionBridgeActivity, then
 * runs either a grant callback or a denial callback. checkAndRequest filters the requested list
 * down to ungranted permissions. It runs the grant callback at once when none are missing or when
 * the Marshmallow check fails. Otherwise it pushes a PermissionRequest onto the bridge's shared
 * pendingRequests deque and then starts that activity, which pops the request, asks the system and
 * returns a result list that decides which callback runs. The request helpers fix the permission
 * sets and plug in toast-showing denial callbacks.
 */
package com.linecorp.linelite.ui.android.common

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.ui.dialog.PermissionRequest
import app.ui.dialog.RefreshTaskA
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG

object LitePermissionTool {
    /** The shared tool, for callers that hold it as a value. */
    @JvmField
    val instance: LitePermissionTool = this

    /**
     * Runs callback when every listed permission is already granted, and otherwise asks only for
     * the missing ones. When nonDeniedRequestMessage is set, an OK/Cancel dialog comes first and
     * only OK starts the request. Passing no permissions leaves the list empty, so callback runs
     * at once.
     */
    fun checkAndRequest(
        context: Context,
        nonDeniedRequestMessage: String?,
        callback: Runnable,
        noPermissionCallback: Runnable?,
        vararg permissions: String
    ) {
        if (!UiUtil.isSdkAtLeastMarshmallow()) {
            callback.run()
            return
        }
        val permissionsToRequest = ArrayList<String>()
        permissions.forEach {
            // Checking with this process's own pid and uid tests the app's own grant for each
            // permission.
            if (context.checkPermission(it, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED
            ) {
                LOG.log(LOG.LEVEL.DEBUG, "[LINELITE-1205] CHECK [PERMISSION GRANTED +++ $it]")
            } else {
                permissionsToRequest.add(it)
                LOG.log(LOG.LEVEL.DEBUG, "[LINELITE-1205] CHECK [PERMISSION DENIED --- $it]")
            }
        }
        // Example: a request for CAMERA and RECORD_AUDIO with CAMERA already granted leaves only
        // RECORD_AUDIO here, so the request asks for that one alone. If both are granted, the list
        // is empty and callback runs here.
        if (permissionsToRequest.isEmpty()) {
            callback.run()
            return
        }
        if (nonDeniedRequestMessage != null) {
            // Explain the request first; the system prompt is shown once the user agrees
            UiUtil.showOkCancelDialog(
                context,
                nonDeniedRequestMessage,
                Runnable {
                    // The push must come before startActivity, because the bridge pops the deque
                    // in its onCreate and finishes at once if the deque is empty.
                    PermissionBridgeActivity.pendingRequests.push(PermissionRequest(permissionsToRequest.toTypedArray()) { result ->
                        var allPermissionIsGranted = result.isNotEmpty()
                        result.forEach { permissionResult ->
                            LOG.log(
                                LOG.LEVEL.DEBUG,
                                "[LINELITE-1205] REQUEST [PERMISSION RESULT : ${permissionResult.permission} :: ${permissionResult.grantResult}]"
                            )
                            if (permissionResult.grantResult != PackageManager.PERMISSION_GRANTED) {
                                allPermissionIsGranted = false
                            }
                        }
                        if (allPermissionIsGranted) {
                            callback.run()
                        } else {
                            noPermissionCallback?.run()
                        }
                    })
                    // FLAG_ACTIVITY_NO_ANIMATION suppresses the transition into the bridge
                    // activity, which only shows the system prompt.
                    context.startActivity(
                        Intent(
                            context,
                            PermissionBridgeActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    )
                },
                null
            )
        } else {
            launchPermissionRequest(context, callback, noPermissionCallback, permissionsToRequest)
        }
    }

    /**
     * Checks CAMERA against the application context without prompting. When the Marshmallow check
     * fails, it reports true.
     */
    fun hasCameraPermission(): Boolean {
        if (!UiUtil.isSdkAtLeastMarshmallow()) {
            return true
        }
        val context = LineApplication.getInstance().applicationContext
        return context.checkPermission(
            Manifest.permission.CAMERA,
            Process.myPid(),
            Process.myUid()
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests the given list as is, without checking it first. An empty result list, as when the
     * request is cancelled, counts as denied.
     */
    fun launchPermissionRequest(
        context: Context,
        callback: Runnable,
        noPermissionCallback: Runnable?,
        permissionsToRequest: ArrayList<String>
    ) {
        // Same push-then-start order as checkAndRequest, since the bridge pops the deque in its
        // onCreate.
        PermissionBridgeActivity.pendingRequests.push(PermissionRequest(permissionsToRequest.toTypedArray()) { result ->
            var allPermissionIsGranted = result.isNotEmpty()
            result.forEach {
                LOG.log(
                    LOG.LEVEL.DEBUG,
                    "[LINELITE-1205] REQUEST [PERMISSION RESULT : ${it.permission} :: ${it.grantResult}]"
                )
                if (it.grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionIsGranted = false
                }
            }
            if (allPermissionIsGranted) {
                callback.run()
            } else {
                noPermissionCallback?.run()
            }
        })
        context.startActivity(
            Intent(
                context,
                PermissionBridgeActivity::class.java
            ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        )
    }

    @JvmOverloads
    fun requestAudioAndPhone(
        context: Context,
        callback: Runnable,
        noPermissionCallback: Runnable? = null
    ) {
        // On denial noPermissionCallback runs, or RefreshTaskA when none is given.
        return checkAndRequest(
            context,
            null,
            callback,
            noPermissionCallback ?: RefreshTaskA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    /**
     * Asks for audio, phone state and camera in one request. callback runs only if all three are
     * granted, and otherwise AudioPhoneCameraPermissionCallback shows its toast.
     */
    fun requestAudioPhoneCamera(context: Context, callback: Runnable) {
        return checkAndRequest(
            context,
            null,
            callback,
            AudioPhoneCameraPermissionCallback,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA
        )
    }

    fun requestCamera(context: Context, callback: Runnable) {
        return checkAndRequest(
            context,
            null,
            callback,
            CameraPermissionCallback,
            Manifest.permission.CAMERA
        )
    }

    fun requestContacts(context: Context, callback: Runnable) {
        return checkAndRequest(
            context,
            null,
            callback,
            ContactsPermissionCallback,
            Manifest.permission.READ_CONTACTS
        )
    }

    /**
     * Asks for write and read external storage together, so denying either one counts as a denial
     * of the whole request.
     */
    fun requestStorage(context: Context, callback: Runnable) {
        return checkAndRequest(
            context,
            null,
            callback,
            StoragePermissionCallback,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Each of the four denial callbacks below shows the same Localization message through
     * toastAsync.
     */
    object CameraPermissionCallback : Runnable {
        override fun run() {
            UiUtil.toastAsync(Localization.getMessage(364))
        }
    }

    object ContactsPermissionCallback : Runnable {
        override fun run() {
            UiUtil.toastAsync(Localization.getMessage(364))
        }
    }

    object StoragePermissionCallback : Runnable {
        override fun run() {
            UiUtil.toastAsync(Localization.getMessage(364))
        }
    }

    object AudioPhoneCameraPermissionCallback : Runnable {
        override fun run() {
            UiUtil.toastAsync(Localization.getMessage(364))
        }
    }

    /**
     * requestAudioAndPhone with its optional denial callback left at the default.
     */
    fun requestAudioAndPhoneWithOptions(context: Context, callback: Runnable) =
        requestAudioAndPhone(context, callback)
}
