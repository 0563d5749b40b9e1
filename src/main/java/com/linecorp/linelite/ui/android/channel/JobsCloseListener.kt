/*
 * Click handler that finishes the jobs activity regardless of the clicked view.
 */
package com.linecorp.linelite.ui.android.channel

import android.view.View

class JobsCloseListener(private val activity: WebJobsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
