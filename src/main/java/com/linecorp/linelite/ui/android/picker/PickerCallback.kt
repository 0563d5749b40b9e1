/*
 * Receives a picker's single string result.
 */
package com.linecorp.linelite.ui.android.picker

interface PickerCallback {
    fun onResult(value: String)
}
