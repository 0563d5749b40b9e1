package com.linecorp.linelite.ui.android.emoji;

import android.text.SpannableStringBuilder;

/**
 * The last step of MelderelTextView rendering; the returned builder is what gets displayed.
 */
public interface SpannableTransformer {
	public SpannableStringBuilder transform(SpannableStringBuilder spannable);
}
