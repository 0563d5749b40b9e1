/*
 * Starts a permission request by first pushing it onto PermissionBridgeActivity.pendingRequests
 * and then launching that activity with no animation. The push comes before startActivity, so the
 * request is already queued when the activity is started.
 */
package com.linecorp.linelite.ui.android.common

import android.content.Context
import android.content.Intent
import app.ui.dialog.PermissionRequest
import app.ui.dialog.PermissionResult

object PermissionRequester {

    @JvmStatic
    fun requestPermissions(
        context: Context,
        permissions: Array<String?>,
        resultCallback: (List<PermissionResult>) -> Unit
    ) {
        PermissionRequest(permissions, resultCallback).run {
            PermissionBridgeActivity.pendingRequests.push(this)
        }
        context.startActivity(Intent(context, PermissionBridgeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
    }
}
