/*
 * Handles QR-login links whose text contains /R/au/q/. It takes the last path segment as the
 * verifier and reads an optional secret query parameter. It then opens QrCodeLoginFragmentOld in
 * SingleFragmentActivity, with both values passed as fragment arguments.
 */
package com.linecorp.linelite.app.main.login

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.setting.QrCodeLoginFragmentOld

class QrLoginProcessor : SchemeProcessor {
    override fun canHandle(scheme: String): Boolean {
        return scheme.contains("/R/au/q/")
    }

    override fun handle(context: Context, scheme: String) {
        val uri = Uri.parse(scheme) ?: return
        val host = uri.host ?: return
        val path = uri.path ?: return

        // Requires a non-empty last segment: for the path /R/au/q/abc123 the verifier is abc123,
        // while /R/au/q/ ends with a slash and is ignored.
        if (path.contains("/q/") && !path.endsWith("/")) {
            val verifier = path.substring(path.lastIndexOf("/") + 1)
            val builder = StringBuilder().apply {
                append("host=$host")
                append("\npath=$path")
                append("\nverifier=$verifier")
            }

            var secret: String? = null
            var e2eeVersion: Int? = null
            // If a name repeats, each pass calls getQueryParameter, which returns the first value,
            // so duplicates change nothing.
            uri.queryParameterNames.forEach { name ->
                if ("secret" == name) {
                    secret = uri.getQueryParameter("secret")
                } else if ("e2eeVersion" == name) {
                    val version = uri.getQueryParameter("e2eeVersion") ?: "0"
                    // toIntOrNull yields null when the value is not numeric.
                    e2eeVersion = version.toIntOrNull()
                }
            }

            if (secret != null) {
                builder.append("\nsecret=$secret")
                // e2eeVersion is null when secret is present but no e2eeVersion parameter was given.
                builder.append("\ne2eeVersion=${e2eeVersion}")
            }

            val qrFragment = QrCodeLoginFragmentOld()
            val bundle = Bundle()
            bundle.putString(QrCodeLoginFragmentOld.qrcode_verifier_key, verifier)
            // When the link has no secret, the key is left out of the bundle entirely, so the
            // fragment sees a missing key rather than a null value.
            if (secret != null) {
                bundle.putString(QrCodeLoginFragmentOld.qrcode_secret_key, secret)
            }

            qrFragment.arguments = bundle
            SingleFragmentActivity.start(context, qrFragment)
        }
    }
}
