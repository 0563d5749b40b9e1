/*
 * Shows the agreement text for an AgreementType with one tappable link. bindAgreement turns the
 * localized HTML into a SpannableString and passes it to addClickableLink. addClickableLink finds
 * the first UnderlineSpan and lays a ClickableSpan and a LINK_COLOR span over that range, so a tap
 * opens the privacy policy URL through an ACTION_VIEW intent. LinkMovementMethod is set after the
 * text; without it, taps never reach the ClickableSpan.
 */
package app.setting.auth

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import app.res.Localization
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.main.LiteUrl
import com.linecorp.linelite.app.main.account.AgreementType

object AgreementLinks {
    @JvmField
    val LINK_COLOR = Color.parseColor("#06cd68")

    @JvmStatic
    fun bindAgreement(targetView: TextView, agreementType: AgreementType) {
        val formattedText = when (agreementType) {
            // NONE gives empty text, which has no underline spans, so the view is left with empty
            // text and no link.
            AgreementType.NONE -> ""
            AgreementType.GDPR -> Html.fromHtml(Localization.getMessage(403))
            AgreementType.ICNA -> Html.fromHtml(Localization.getMessage(616))
        }

        val spannedText = SpannableString(formattedText)
        val privacyPolicyLink = Intent(Intent.ACTION_VIEW, Uri.parse(LiteUrl.PRIVACY_POLICY.get()))
        // Index 0 means only the first UnderlineSpan that getSpans returns becomes the link; other
        // underlined text stays plain.
        addClickableLink(spannedText, targetView, 0, privacyPolicyLink)

        targetView.text = spannedText
        targetView.movementMethod = LinkMovementMethod.getInstance()
    }

    // Makes the underlined span at linkIndex open the given intent when tapped
    @JvmStatic
    fun addClickableLink(spannable: SpannableString, textView: TextView, linkIndex: Int, intentForLink: Intent) {
        val underlineSpans = spannable.getSpans(0, spannable.length, UnderlineSpan::class.java)

        // If linkIndex is not below the span count, for example index 0 with no underline, the
        // text is left unchanged.
        if (underlineSpans.size > linkIndex) {
            val currentSpan = underlineSpans[linkIndex]
            val start = spannable.getSpanStart(currentSpan)
            val end = spannable.getSpanEnd(currentSpan)

            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The color span is added again and the text reassigned only when
                    // startIntentSafely returns true; start and end are fixed when the link is set
                    // up.
                    if (UiUtil.startIntentSafely(textView.context, intentForLink)) {
                        spannable.setSpan(ForegroundColorSpan(LINK_COLOR), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        textView.text = spannable
                    }
                }

            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(LINK_COLOR), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
