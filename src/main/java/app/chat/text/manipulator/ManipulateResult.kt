/*
 * Pairs the manipulated text with an optional handler taking a Context and LinkSpan.
 */
package app.chat.text.manipulator

import android.content.Context
import android.text.SpannableStringBuilder
import app.melderel.span.LinkSpan

data class ManipulateResult(val ssb: SpannableStringBuilder, val clickAction: ((Context, LinkSpan) -> Unit)?)
