/*
 * Couples one permission name with its integer grant result.
 */
package app.ui.dialog

class PermissionResult(val permission: String, val grantResult: Int)
