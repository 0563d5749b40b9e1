/*
 * Receives byte counts as a transfer progresses.
 */
package com.linecorp.linelite.app.module.network

interface ProgressListener {
    fun onProgress(bytes: Int)
}
