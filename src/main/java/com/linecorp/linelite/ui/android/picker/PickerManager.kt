package com.linecorp.linelite.ui.android.picker

import android.content.Context
import app.callback.PickerLauncher
import java.util.ArrayList

/**
 * Opens the member picker for a PickerCallback and hands it the picked mids. One callback is held;
 * a later launch replaces it. The picker screen reads its limit, title and preselected mids from
 * app.callback.PickerLauncher, so the callback is registered there too.
 */
object PickerManager {
    private var callback: PickerCallback? = null

    @JvmStatic
    fun getInstance(): PickerManager = this

    /** Starts the picker in its start-chat mode (request 403). */
    fun launchMultiPicker(context: Context, callback: PickerCallback) {
        this.callback = callback
        PickerLauncher.instance.startPicker(context, object : PickerLauncher.PickerCallback {
            override fun onPicked(pickedImages: ArrayList<String>?) {
                this@PickerManager.onPicked(pickedImages)
            }

            override fun getSelected(): ArrayList<String>? = callback.getSelectedItems()

            override fun getLimit(): Int = callback.getLimit()

            override fun getTitle(): String? = callback.getTitle()
        })
    }

    /** Delivers the picked mids to the held callback; nothing happens when none is held. */
    fun onPicked(mids: ArrayList<String>?) {
        callback?.onPicked(mids ?: ArrayList())
    }
}
