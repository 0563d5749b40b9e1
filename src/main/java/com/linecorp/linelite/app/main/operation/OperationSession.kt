package com.linecorp.linelite.app.main.operation

import app.event.EventHubListener

/**
 * Contract for an operation session; it also receives hub events as an EventHubListener.
 */
interface OperationSession : EventHubListener {
    val token: String
    val isConnected: Boolean
    val isPaused: Boolean

    fun setListener(listener: OperationCallback?)
    fun setAccessToken(token: String)
    fun setDeadline(deadline: Long)
    fun setSyncRevision(syncRevision: Long)
    val syncRevision: Long
    fun setActive(active: Boolean)
}
