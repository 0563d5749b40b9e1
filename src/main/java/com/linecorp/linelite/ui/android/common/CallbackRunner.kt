/*
 * Runnable that runs the owner's runDenied callback, if one is set.
 */
package com.linecorp.linelite.ui.android.common

internal class CallbackRunner(private val owner: PermissionRequestRunnable) : Runnable {

  override fun run() {
    owner.runDenied?.run()
  }
}
