/*
 * Base activity that asks for runtime permissions and then runs one of two callbacks.
 * requestPermissions stores the callback pair under request code 0 and asks the system. When
 * RoomInviteHandler.isMarshmallowOrLater is false, it runs the granted callback at once instead.
 * onRequestPermissionsResult looks the pair up by request code and runs the denied callback if any
 * permission was refused.
 */
package com.linecorp.linelite.ui.android.voip

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.linecorp.linelite.app.module.android.image.RoomInviteHandler
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity
import com.linecorp.linelite.ui.android.common.PermissionResult

open class PermissionActivity : BaseActivity() {

    private val callbacks = HashMap<Int, PermissionCallbacks>()

    fun requestPermissions(runGranted: () -> Unit,
                           runDenied: () -> Unit,
                           vararg permissions: String) {
        if (RoomInviteHandler.isMarshmallowOrLater()) {
            val permissionCallbacks = PermissionCallbacks(runGranted, runDenied)
            // A new request replaces any pair still stored under code 0.
            callbacks[0] = permissionCallbacks
            ActivityCompat.requestPermissions(this, permissions, 0)
            return
        }

        runGranted()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Results for a request code with no stored pair are ignored.
        val permissionCallbacks: PermissionCallbacks = callbacks[requestCode] ?: return
        val permissionResults = ArrayList<PermissionResult>()
        for ((index, permission) in permissions.withIndex()) {
            permissionResults.add(PermissionResult(permission, grantResults[index]))
        }

        // The loop stops at the first refusal, so runDenied runs only once. An empty result array
        // runs no checks and falls through to runGranted.
        permissionResults.forEach {
            if (it.result != PackageManager.PERMISSION_GRANTED) {
                permissionCallbacks.runDenied()
                return
            }
        }

        permissionCallbacks.runGranted()
    }
}
