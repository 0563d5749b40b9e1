/*
 * Listens for SMS Retriever broadcasts and pulls a 4–6 digit code out of the delivered message.
 * register() registers this receiver under the retriever's send permission, then starts the
 * retriever and attaches its start listeners; unregister() detaches it. A success or timeout
 * broadcast ends in onCodeReceived or onError on the callback. Any other status is ignored.
 */
package com.linecorp.linelite.ui.android.register

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.linecorp.linelite.app.module.base.log.LOG
import java.util.regex.Pattern

class SmsRetrieverReceiver(private val context: Context, val callback: SmsCodeCallback) : BroadcastReceiver() {

    companion object {
        /**
         * The code needs a non-digit on both sides, so "Code 12345 here" yields 12345, but a code
         * at the very start or end of the message is not matched.
         */
        private val codePattern: Pattern = Pattern.compile("\\D+(\\d{4,6})\\D+")
    }

    fun register() {
        context.registerReceiver(
            this,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null
        )
        (SmsRetriever.getClient(context).startSmsRetriever()).also { task ->
            task.addOnCompleteListener(SmsRetrieverStartListener)
            task.addOnFailureListener(SmsRetrieverFailureListener(this))
        }
    }

    fun unregister() {
        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            // A missing extras bundle or a non-Status value gives null, which matches no branch
            // below, so nothing is reported.
            val status = (extras?.get(SmsRetriever.EXTRA_STATUS) as? Status)?.statusCode

            when (status) {
                CommonStatusCodes.SUCCESS -> {
                    val sms = extras!!.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    LOG.info("XXX SmsRetriever success.")

                    val regexp = codePattern.matcher(sms)
                    // find() takes the first match, so the earlier of two candidate numbers wins.
                    if (regexp.find()) {
                        val code = regexp.group(1)
                        callback.onCodeReceived(code!!)
                    } else {
                        callback.onError("SmsRetriever.onReceive() Pattern not found. sms=$sms")
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    LOG.info("XXX SmsRetriever timed out!")
                    callback.onError("SmsRetriever.onReceive() timeout")
                }
            }
        }
    }

}
