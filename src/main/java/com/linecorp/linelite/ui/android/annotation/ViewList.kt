/*
 * Collects View objects in insertion order into a private list.
 */
package com.linecorp.linelite.ui.android.annotation

import android.view.View

class ViewList {
    private val views: ArrayList<View> = ArrayList()
    
    fun addView(view: View) {
        views.add(view)
    }
}
