/*
 * Opens the QR-code login screen for links that contain "/R/au/q/". handle parses the link as a
 * Uri and takes the last path segment as the verifier. It also reads the optional secret and
 * e2eeVersion query parameters. It then starts QrCodeLoginFragmentOld in a SingleFragmentActivity,
 * with the verifier and any secret as arguments.
 */
package com.linecorp.linelite.app.main.loginscheme

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.linecorp.linelite.app.main.settings.DevSetting
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.setting.QrCodeLoginFragmentOld

class VerificationSchemeHandler : SchemeHandler {
    override fun matches(scheme: String): Boolean {
        return scheme.contains("/R/au/q/")
    }

    override fun handle(
        context: Context,
        scheme: String,
    ) {
        val uri = Uri.parse(scheme)
        val host = uri.host
        val path = uri.path
        // While secondary mode is on, matching links are accepted but open nothing.
        if (DevSetting.ENABLE_SECONDARY_MODE.getValue()) return
        if (path!!.contains("/q/")) {
            // A path ending in a slash would give an empty verifier, so such links are ignored.
            // For example, "/R/au/q/abc" gives "abc".
            if (!path.endsWith("/")) {
                // the verifier is the last path segment
                val verifier = path.substring(path.lastIndexOf("/") + 1)
                var info = "host=$host"
                info += "\npath=$path"
                info += "\nverifier=$verifier"
                val queryNames: Set<String?> = uri.getQueryParameterNames()

                var secret: String? = null
                var e2eeVersion: Int? = null
                for (queryName in queryNames) {
                    if ("secret" == queryName) {
                        secret = uri.getQueryParameter("secret")
                    } else if ("e2eeVersion" == queryName) {
                        // A non-numeric e2eeVersion becomes null instead of throwing.
                        e2eeVersion = uri.getQueryParameter("e2eeVersion")?.toIntOrNull()
                    }
                }
                if (secret != null) {
                    info += "\nsecret=$secret"
                    info += "\ne2eeVersion=$e2eeVersion"
                }
                val fragment = QrCodeLoginFragmentOld()
                val bundle = Bundle()
                bundle.putString(QrCodeLoginFragmentOld.qrcode_verifier_key, verifier)
                // The secret key is put only when the link carried one, so otherwise it is absent
                // from the arguments.
                if (secret != null) {
                    bundle.putString(QrCodeLoginFragmentOld.qrcode_secret_key, secret)
                }
                fragment.arguments = bundle
                SingleFragmentActivity.start(context, fragment)
            }
        }
    }
}
