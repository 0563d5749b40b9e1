/*
 * Function object that receives permission results and logs each one. It runs the granted callback
 * only when the list is non-empty and every result equals PackageManager.PERMISSION_GRANTED. In
 * every other case it runs the optional denied callback.
 */
package com.linecorp.linelite.ui.android.common

import android.content.pm.PackageManager
import com.linecorp.linelite.app.module.base.log.LOG

internal class PermissionResultCallback(
  private val granted: Runnable,
  private val denied: Runnable?
) : (List<PermissionResult>) -> Unit {

  override fun invoke(permissionResults: List<PermissionResult>) {
    // Starts false for an empty result list, so it does not count as granted.
    var allGranted = permissionResults.isNotEmpty()

    // The loop never stops early, so every result is logged even after a denial.
    for (permissionResult in permissionResults) {
      LOG.debug("[LINELITE-1205] REQUEST [PERMISSION RESULT : ${permissionResult.permission} :: ${permissionResult.result}]")
      if (permissionResult.result != PackageManager.PERMISSION_GRANTED) {
        allGranted = false
      }
    }

    if (allGranted) {
      granted.run()
    } else {
      denied?.run()
    }
  }
}
