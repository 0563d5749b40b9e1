package com.linecorp.linelite.ui.android.register

/**
 * Grant callback for the auto-add box; the box simply stays checked.
 */
object ContactsPermissionGrantedTask : Runnable {
	// Nothing to do once contacts access is granted
	override fun run() {
	}
}
