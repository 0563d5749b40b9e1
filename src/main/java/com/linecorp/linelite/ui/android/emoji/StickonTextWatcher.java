/*
 * Turns image characters typed or pasted into the edit text into spanned images. onTextChanged
 * checks only the inserted range against EmojiService's pattern and, on a match, builds a spanned
 * copy sized to the font height; afterTextChanged then swaps the range for that copy. The
 * replacing flag is set in onTextChanged and cleared in afterTextChanged, so the watcher ignores
 * the edits made by its own replace.
 */
package com.linecorp.linelite.ui.android.emoji;

import android.graphics.Paint;
import app.chat.api.AppUtilKt;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import com.linecorp.linelite.app.main.emoji.EmojiService;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Flow: beforeTextChanged clears, onTextChanged records a replacement for inserted melderel text,
 * afterTextChanged applies it.
 */
final class StickonTextWatcher implements TextWatcher {
	private MelderelEditText editText;
	private ArrayList<PendingReplacement> pendingReplacements;
	private boolean replacing;

	StickonTextWatcher(MelderelEditText editText) {
		this.editText = editText;
		this.pendingReplacements = new ArrayList<PendingReplacement>();
		replacing = false;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!(s instanceof SpannableStringBuilder)) {
			return;
		}
		// Ignore changes made by our own replacements.
		if (replacing) {
			return;
		}
		// The flag is set for every change, matched or not, and afterTextChanged resets it.
		replacing = true;
		Paint.FontMetrics metrics = editText.getPaint().getFontMetrics();
		// This height uses bottom minus top, unlike MelderelTextView's descent minus ascent.
		int height = (int)(metrics.bottom - metrics.top);

		// start..start+count is the newly inserted text, so pasting 5 chars at offset 3 checks
		// chars 3 to 8.
		int end = start + count;
		String substring = s.subSequence(start, end).toString();
		Pattern stickonPattern = EmojiService.instance.getPattern();
		// With no pattern, nothing is replaced.
		boolean containsStickon = stickonPattern != null && stickonPattern.matcher(substring).find();
		if (containsStickon) {
			CharSequence replacement = AppUtilKt.applyEmojiSpansDefault((CharSequence) substring, height);
			// At most one entry is added per call, and its offsets refer to the text after the
			// change.
			pendingReplacements.add(new PendingReplacement(this, start, end, replacement));
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		pendingReplacements.clear();
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (s instanceof SpannableStringBuilder) {
			SpannableStringBuilder text = (SpannableStringBuilder)s;
			// Entries apply from last to first, so earlier offsets stay valid.
			for(int i = pendingReplacements.size()-1; i >= 0; i--) {
				PendingReplacement p = pendingReplacements.remove(i);
				text.replace(p.start, p.end, p.text);
			}
		}
		replacing = false;
	}
}
