package com.linecorp.linelite.ui.android.common

/**
 * Tells a selectable list row whether its key (a chat id or member id) is currently checked.
 */
fun interface KeyChecker {
    fun matches(key: String): Boolean
}

/** The name the list-loading jobs use for KeyChecker. */
typealias CheckMarker = KeyChecker
