/*
 * Receives the URI from the human-verification web page and logs it. An "accepted" authority shows
 * localized message 556 in a dialog, "fatalError" finishes the activity, and any other or null
 * authority does nothing more.
 */
package app.register

import android.app.Activity
import android.net.Uri

import com.linecorp.linelite.app.module.base.log.LOG

import app.ui.bitmap.UiUtil
import app.ui.dialog.LoggingResultCallback
import app.res.Localization

internal class HumanVerificationListener(val activity: Activity, e : Throwable) : LoggingResultCallback() {

    override fun onUriReady(uri: Uri?) {
        LOG.log(LOG.LEVEL.DEBUG, "HUMAN_VERIFICATION_REQUIRED uri=$uri")

        when(uri?.authority){
            "accepted" -> UiUtil.informDialog(activity, Localization.getMessage(556))
            "fatalError" -> activity.finish()
        }
    }
}
