/*
 * On success, finishes the current screen and then starts the stored intent from the same context.
 * Failures are left to the base subscriber.
 */
package com.linecorp.linelite.ui.android.register

import android.content.Context
import android.content.Intent
import android.app.Activity
import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber
import com.linecorp.linelite.ui.android.common.FinishActivityRunnable

class NextIntentLauncher(context: Context,
                         private val nextIntent: Intent
) : ErrorDialogSubscriber(context) {

    override fun onSuccess(o: Any?) {
        val context: Context = this.context
        // The safe cast gives null when the context is not an Activity, and the intent is still
        // started afterwards.
        FinishActivityRunnable(context as? Activity).run()
        context.startActivity(nextIntent)
    }

}
