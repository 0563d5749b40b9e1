package com.linecorp.linelite.ui.android.common

import android.content.Context
import app.res.Localization
import app.ui.bitmap.UiUtil

/**
 * The screens' entry for runtime permissions: each request names what a feature needs and runs
 * callback once all of it is granted; the checking and asking is LitePermissionTool's.
 */
object PermissionManager {
    /** For Java callers, which take the shared instance. */
    @JvmField
    val instance: PermissionManager = this

    /** A video call needs the microphone, the phone state and the camera. */
    @JvmStatic
    fun requestCallAndCamera(context: Context, callback: Runnable) =
        LitePermissionTool.requestAudioPhoneCamera(context, callback)

    /** A voice call needs the microphone and the phone state. */
    @JvmStatic
    fun requestAudioAndPhone(context: Context, callback: Runnable) =
        LitePermissionTool.requestAudioAndPhone(context, callback)

    /** Joining a voice group call: callback runs once the microphone and phone state are granted. */
    @JvmStatic
    fun requestAudioAndPhoneGranted(context: Context, callback: Runnable) =
        LitePermissionTool.requestAudioAndPhone(context, callback)

    @JvmStatic
    fun requestCamera(context: Context, callback: Runnable) =
        LitePermissionTool.requestCamera(context, callback)

    fun requestContacts(context: Context, callback: Runnable) =
        LitePermissionTool.requestContacts(context, callback)

    /** The toast shown when a permission was refused, the same one the denial callbacks show. */
    @JvmStatic
    fun showDeniedToast() {
        UiUtil.toastAsync(Localization.getMessage(364))
    }
}
