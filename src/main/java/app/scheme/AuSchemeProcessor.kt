/*
 * Routes scheme links whose host is au either to login PIN notices or to QR login screens. The
 * expire argument decides the path. With a value, it shows a PIN notice through
 * AppRuntime.notiPresenter, and only while the account is not yet verified. Without one, it opens
 * a QR login fragment inside SingleFragmentActivity. The first path segment picks the kind, later
 * segments carry the verifier, and a secret query parameter is passed along when present.
 */
package app.scheme

import android.content.Context
import android.os.Bundle

import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.setting.QrCodeLoginFragmentNew
import com.linecorp.linelite.ui.android.setting.QrCodeLoginFragmentOld

import app.core.AppRuntime

import java.util.regex.Pattern

class AuSchemeProcessor : SchemeProcessor {
    /**
     * The code acts on q only when expire is null and on desktop only when expire is set; it acts
     * on lgn in both cases, told apart by its second segment.
     */
    private val pathTypes = "(lgn|q|desktop)"
    override val pattern: Pattern = Pattern.compile("((https:\\/\\/line(-beta)?\\.me\\/R\\/)|(lineb?:\\/\\/))au\\/$pathTypes\\/[^\\s]+")

    private val secretParam = "secret"

    override fun process(context: Context, schemeInfo: SchemeInfo, expire: Long?) {
        // Guards pathSegments[0] below; a URI with no path segments is ignored.
        if (schemeInfo.pathSegments.isEmpty()) {
            return
        }

        LOG.debug("XXX [LineAuSchemeProcessor] $schemeInfo expire=$expire")

        if (expire != null) { // with expire
            // Once the account is verified, these links are dropped without any feedback.
            if (AppRuntime.isAccountVerified()) {
                return
            }

            if (schemeInfo.host == "au") {
                val type = schemeInfo.pathSegments[0]

                // desktop/<verifier>: a size above one ensures index 1 exists. The !! on uri
                // relies on SchemeService.dispatch calling process only after checking that uri is
                // non-null.
                if (type == "desktop" && schemeInfo.pathSegments.size > 1) {
                    val verifier_new = schemeInfo.pathSegments[1]
                    val secret = schemeInfo.uri!!.getQueryParameter(secretParam)
                    // With a secret query parameter, the E2EE PIN variant receives it as well;
                    // e.g. ?secret=s passes expire, the verifier and s.
                    if (secret != null) {
                        AppRuntime.notiPresenter.showSecondaryLoginPinForE2EE(expire, verifier_new, secret)
                    } else {
                        AppRuntime.notiPresenter.showSecondaryLoginPin(expire, verifier_new)
                    }
                } else if (type == "lgn" && schemeInfo.pathSegments.size > 2 && schemeInfo.pathSegments[1] == "sqp") {
                    val verifier_new = schemeInfo.pathSegments[2]

                    AppRuntime.notiPresenter.showSecondaryLoginPinNew(verifier_new, expire)
                }
            }
        } else {
            if (schemeInfo.host == "au") {
                val type = schemeInfo.pathSegments[0]
                // q/<verifier> opens the older QR fragment, and lgn/sq/<verifier> below opens the
                // newer one; both use the same Bundle keys.
                if (type == "q" && schemeInfo.pathSegments.size > 1) {
                    val verifier = schemeInfo.pathSegments[1]
                    val secret = schemeInfo.uri!!.getQueryParameter(secretParam)
                    val f = QrCodeLoginFragmentOld().apply {
                        arguments = Bundle().apply {
                            putString("verifier", verifier)
                            // The secret key is left out of the Bundle entirely when the query has
                            // no secret.
                            if (secret != null) {
                                putString("secret", secret)
                            }
                        }
                    }

                    SingleFragmentActivity.start(context, f)
                } else if (type == "lgn" && schemeInfo.pathSegments.size > 2 && schemeInfo.pathSegments[1] == "sq") {
                    val verifier = schemeInfo.pathSegments[2]
                    val secret = schemeInfo.uri!!.getQueryParameter(secretParam)
                    val f = QrCodeLoginFragmentNew().apply {
                        arguments = Bundle().apply {
                            putString("verifier", verifier)
                            if (secret != null) {
                                putString("secret", secret)
                            }
                        }
                    }

                    SingleFragmentActivity.start(context, f)
                }
            }
        }
    }
}
