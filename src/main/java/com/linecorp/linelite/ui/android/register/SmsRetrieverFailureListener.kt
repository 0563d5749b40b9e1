/*
 * If starting SmsRetriever fails, sends a fixed error message to the receiver's callback and logs
 * the exception, whose text the callback never sees.
 */
package com.linecorp.linelite.ui.android.register

import com.google.android.gms.tasks.OnFailureListener
import com.linecorp.linelite.app.module.base.log.LOG

class SmsRetrieverFailureListener(private val receiver: SmsRetrieverReceiver): OnFailureListener {

    override fun onFailure(e: Exception) {
        receiver.callback.onError("SmsRetriever.getClient(context) task failed.")
        LOG.info("XXX Failed to start SmsRetriever with exception: $e")
    }

}
