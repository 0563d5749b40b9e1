/*
 * Pairs a permission name with its result code, which PermissionResultCallback compares against
 * PERMISSION_GRANTED.
 */
package com.linecorp.linelite.ui.android.common

class PermissionResult(
    val permission: String,
    val result: Int
)
