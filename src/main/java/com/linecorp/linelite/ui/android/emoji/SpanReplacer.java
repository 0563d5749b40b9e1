package com.linecorp.linelite.ui.android.emoji;

import android.text.SpannableStringBuilder;

/**
 * Replaces spans of the text before it is shown in a {@link MelderelTextView}.
 */
public interface SpanReplacer {
    /**
     * Called last in updateText, after ellipsizing. The returned builder is what gets shown.
     */
    public SpannableStringBuilder replaceSpans(SpannableStringBuilder builder);
}
