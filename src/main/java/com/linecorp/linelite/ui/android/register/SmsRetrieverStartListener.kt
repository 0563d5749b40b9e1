/*
 * Logs that the SmsRetriever start task has completed; this one stateless object is attached on
 * every register() call.
 */
package com.linecorp.linelite.ui.android.register

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.linecorp.linelite.app.module.base.log.LOG

object SmsRetrieverStartListener : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        LOG.info("XXX Successfully start SmsRetriever.")
    }

}
