package com.linecorp.linelite.ui.android.common

import android.os.Bundle
import app.ui.base.BaseActivity
import app.ui.dialog.PermissionRequest
import app.ui.dialog.PermissionResult
import com.linecorp.linelite.app.module.base.log.LOG
import java.util.ArrayDeque
import java.util.Deque

class PermissionBridgeActivity : BaseActivity() {
    private var currentRequest: PermissionRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && inFlightRequest != null) {
            currentRequest = inFlightRequest
            return
        }
        // Nothing is queued, so finish at once.
        if (pendingRequests.isEmpty()) {
            finish()
            return
        }
        // ArrayDeque push and pop both work at the head, so the most recently pushed request is
        // handled first.
        val request = pendingRequests.pop()
        currentRequest = request
        inFlightRequest = request
        androidx.core.app.ActivityCompat.requestPermissions(this, request.permissions, 0)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        inFlightRequest = null
        currentRequest?.apply {
            // grantResults lines up with permissions index by index. An empty array gives an empty
            // list, which the callers treat as denied.
            resultCallback(permissions.mapIndexed { index, permission ->
                PermissionResult(
                    permission,
                    grantResults[index]
                )
            })
        }
        // Finishes after one result, whatever was granted.
        finish()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        try {
            super.setRequestedOrientation(requestedOrientation)
        } catch (e: IllegalStateException) {
            LOG.logFullException(e, "")
        }
    }

    companion object {
        // Request whose permission dialog is showing; kept across activity recreation
        private var inFlightRequest: PermissionRequest? = null

        // Requests pushed before this activity is started; each instance handles one
        @JvmField
        var pendingRequests: Deque<PermissionRequest> =
            ArrayDeque<PermissionRequest>()
    }
}
