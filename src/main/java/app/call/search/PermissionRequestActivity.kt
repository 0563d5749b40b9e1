/*
 * Base activity that turns runtime permission requests into callbacks. Each request gets a fresh
 * code and is kept in permissionRequests under that code. When the system result arrives for that
 * code, it is matched back to the request, which then runs onGranted or onDenied.
 */
package app.call.search

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import app.ui.base.BaseActivity
import app.ui.bitmap.UiUtil
import app.ui.dialog.PermissionResult

open class PermissionRequestActivity : BaseActivity() {
    @JvmField
    val permissionRequests = HashMap<Int, PermissionRequest>()

    /**
     * Post-incremented for each request, so the codes are 0, 1, 2 and so on within one activity
     * instance.
     */
    private var nextRequestCode = 0

    public fun requestPermissions(onGranted: () -> Unit, onDenied: () -> Unit, vararg permissions: String) {
        if (UiUtil.isSdkAtLeastMarshmallow()) {
            val request = PermissionRequest(nextRequestCode++, onGranted, onDenied)
            permissionRequests[request.requestCode] = request
            ActivityCompat.requestPermissions(this, permissions, request.requestCode)
        } else {
            // Before Marshmallow, permissions are granted at install time, so success is reported
            // at once and no request is stored.
            onGranted()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A code that requestPermissions did not issue finds no entry and is ignored.
        val request = permissionRequests[requestCode]
        if (request != null) {
            val permissionResults = ArrayList<PermissionResult>()
            for ((index, permission) in permissions.withIndex()) {
                permissionResults.add(PermissionResult(permission, grantResults[index]))
            }

            // One permission not granted is enough to take the denied path. An empty result array
            // also counts as denied.
            val denied = permissionResults.isEmpty() ||
                permissionResults.any { it.grantResult != PackageManager.PERMISSION_GRANTED }
            if (denied) {
                request.onDenied()
            } else {
                request.onGranted()
            }
        }
    }
}
