/*
 * Holds the permissions to ask for and the callback that receives their results.
 */
package com.linecorp.linelite.ui.android.common

class PermissionRequest(
    val permissions: Array<String>,
    val resultCallback: (List<PermissionResult>) -> Unit
)
