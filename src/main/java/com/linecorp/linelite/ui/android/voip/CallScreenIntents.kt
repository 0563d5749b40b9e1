/*
 * Builds the Intent that opens FreeCallScreenActivity for a mid, stored under the ARG_MID extra.
 */
package com.linecorp.linelite.ui.android.voip

import android.content.Context
import android.content.Intent

object CallScreenIntents {
    fun createIntent(context: Context, mid: String): Intent {
        val intent = Intent(context, FreeCallScreenActivity::class.java)
        // NEW_TASK allows starting from a non-Activity context, and EXCLUDE_FROM_RECENTS keeps the
        // call screen out of the recent-apps list.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
        intent.putExtra("ARG_MID", mid)
        return intent
    }
}
