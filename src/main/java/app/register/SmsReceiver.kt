/*
 * Waits for a verification SMS through the Play services SMS Retriever and passes the digits to an
 * SmsCallback. startListening must be called first. It registers this receiver for the
 * retrieved-SMS broadcast, restricted to senders holding the retriever's send permission, and then
 * starts the retriever task. A failed start is reported to onError. On a successful broadcast,
 * onReceive takes the first 4 to 6 digit run from the message; a timeout or a message with no
 * match goes to onError.
 */
package app.register

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.linecorp.linelite.app.module.base.log.LOG
import java.util.regex.Pattern

class SmsReceiver(val context: Context, private val callback: SmsCallback) : BroadcastReceiver() {
    companion object {
        /**
         * In "Your code is 123456. Thanks" the group captures 123456. Because a non-digit is
         * required on both sides, a code at the very start or end of the message, or a run of
         * seven or more digits, does not match.
         */
        private val codePattern = Pattern.compile("\\D+(\\d{4,6})\\D+") // Filter for numeric codes containing 4-6 number inside some text
    }

    fun startListening() {
        context.registerReceiver(this, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
        val task = SmsRetriever.getClient(context).startSmsRetriever()
        // This listener only logs; a failed start is handled by the failure listener below.
        task.addOnCompleteListener(SmsStartListener)
        task.addOnFailureListener {
            callback.onError("SmsRetriever.getClient(context) task failed.")
            LOG.d("XXX Failed to start SmsRetriever with exception: $it")
        }

    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            // Any other status code, or a missing status, is ignored with no callback.
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // extras cannot be null here, because status was read from it.
                    val sms = extras!!.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    LOG.d("XXX SmsRetriever success.")
                    val matcher = codePattern.matcher(sms)
                    if (matcher.find()) {
                        val code = matcher.group(1)
                        callback.onCodeReceived(code)
                    } else {
                        callback.onError("SmsRetriever.onReceive() Pattern not found. sms=$sms")
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    LOG.d("XXX SmsRetriever timed out!")
                    callback.onError("SmsRetriever.onReceive() timeout")
                }
            }
        }
    }

    object SmsStartListener : OnCompleteListener<Void> {
        override fun onComplete(it: Task<Void>) {
            LOG.d("XXX Successfully start SmsRetriever.")
        }
    }
}
