/*
 * Contract for one step that takes a SpannableStringBuilder and returns one.
 */
package app.chat.text.span

import android.text.SpannableStringBuilder

interface SpannableTransform {
    fun transform(ssb: SpannableStringBuilder): SpannableStringBuilder
}
