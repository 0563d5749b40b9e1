/*
 * Pairs a request code with callbacks for the granted and denied outcomes.
 */
package app.call.search

class PermissionRequest(val requestCode: Int, val onGranted: () -> Unit, val onDenied: () -> Unit)
