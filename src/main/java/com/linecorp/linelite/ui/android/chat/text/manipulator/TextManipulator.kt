/*
 * Contract for one step of ManipulateTextView's text chain: manipulate turns the builder into a
 * result, while attach and detach follow window attachment.
 */
package com.linecorp.linelite.ui.android.chat.text.manipulator

import android.text.SpannableStringBuilder
import app.chat.text.manipulator.ManipulateResult
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView

interface TextManipulator {
    enum class Event {
        IMAGE_CACHE_COMPLETE,
        MENTIONED_CONTACT_CHANGED
    }
    fun manipulate(view: ManipulateTextView, ssb: SpannableStringBuilder): ManipulateResult
    fun attach()
    fun detach()
}
