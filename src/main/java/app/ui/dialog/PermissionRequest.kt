/*
 * Pairs the permission names to request with a function that receives a list of results.
 */
package app.ui.dialog

class PermissionRequest(val permissions: Array<String?>, val resultCallback: (List<PermissionResult>) -> Unit)
