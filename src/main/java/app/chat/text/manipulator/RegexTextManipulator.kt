/*
 * Runs each pattern from the scheme service's processors over the text and covers every match with
 * a SchemeLinkSpan holding the matched text. Processors run in list order on the same builder, so
 * a later pattern can add spans over text an earlier one already linked.
 */
package app.chat.text.manipulator

import android.text.Spannable
import android.text.SpannableStringBuilder
import app.core.AppRuntime
import app.scheme.SchemeLinkSpan
import app.scheme.SchemeService
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator

/**
 * Links every text match of the scheme service's patterns.
 */
class RegexTextManipulator : TextManipulator {
    override fun manipulate(view: ManipulateTextView, ssb: SpannableStringBuilder): ManipulateResult {
        // The runtime's scheme service is cast to SchemeService; any other type there throws
        // ClassCastException.
        val schemeService = AppRuntime.schemeService as SchemeService

        //Get Schemes from service
        schemeService.processors.forEach { scheme ->
            val pattern = scheme.pattern
            // The matcher reads the builder itself, so match offsets are valid span positions.
            val matcher = pattern.matcher(ssb)
            matcher.apply {
                while (find()) {
                    val matchResult = matcher.toMatchResult()
                    val start = matchResult.start()
                    val end = matchResult.end()
                    val url = matchResult.group()
                    val span = SchemeLinkSpan(url)
                    ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return ManipulateResult(ssb, null)
    }

    override fun attach() {

    }

    override fun detach() {

    }
}
