/*
 * Turns emoji in newly typed or pasted text into span-styled text, and redraws when a sticker or
 * emoji image that the text depends on finishes loading. A TextWatcher collects replacements for
 * the inserted range in onTextChanged and applies them in afterTextChanged; the isReplacing flag
 * keeps the replace calls from being processed again. The image listeners are added in
 * onAttachedToWindow and removed in onDetachedFromWindow.
 */
package com.linecorp.linelite.ui.android.chat.text.melderel;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import com.linecorp.linelite.app.main.emoji.EmojiService;

import app.chat.api.AppUtilKt;
import app.chat.media.EmojiImageLoader;
import app.chat.media.StickerImageLoader;
import app.ui.mention.MentionEditText;
import app.util.Callback2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MelderelEditText extends MentionEditText {

	/**
	 * Synchronized set of image keys; membership decides whether a loaded image triggers a redraw.
	 */
	public Set<String> stickerIds = Collections.synchronizedSet(new HashSet<String>());
	public TextWatcher textWatcher;
	/**
	 * Registered with both the sticker notifier and the emoji cache; it redraws only when the
	 * loaded key is in stickerIds and ignores all other images.
	 */
	public Callback2 invalidateListener = new Callback2() {

		@Override
		public void onResult2(Object imageKey) {
			if (stickerIds.contains(imageKey)) {
				postInvalidate();
			}
		}
	};

	public MelderelEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		textWatcher = new TextWatcher() {

			// Replacements gathered during one edit; beforeTextChanged clears the list at the
			// start of each edit.
			public ArrayList<SpanReplacement> pendingReplacements = new ArrayList<>();
			public boolean isReplacing = false;


			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!(s instanceof SpannableStringBuilder)) return;
				// The flag stays set until afterTextChanged ends, so the edits made by replace are
				// not scanned again.
				if (isReplacing) return;
				isReplacing = true;

				Paint.FontMetrics metrics = getPaint().getFontMetrics();
				// For example, a top of -20 and a bottom of 5 give a line height of 25, which is
				// passed to applyEmojiSpans.
				int lineHeight = (int) (metrics.bottom - metrics.top);
				// Only the inserted range start..start+count is scanned; a null pattern turns
				// emoji handling off.
				int end = start + count;
				String newText = s.subSequence(start, end).toString();
				Pattern pattern = EmojiService.instance.getPattern();
				Matcher matcher = pattern == null ? null : pattern.matcher(newText);
				boolean matches = matcher != null && matcher.find();
				if (matches) {
					SpannableStringBuilder spanString = new SpannableStringBuilder(newText);
					AppUtilKt.applyEmojiSpans(spanString, lineHeight, getPaint().getFontMetricsInt(), null);
					pendingReplacements.add(new SpanReplacement(start, end, spanString));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				pendingReplacements.clear();
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s instanceof SpannableStringBuilder) {
					SpannableStringBuilder editable = (SpannableStringBuilder)s;
					// Applied from last to first so that each replacement uses the offsets
					// recorded before any change.
					for (int i = pendingReplacements.size() - 1; i >= 0; --i) {
						SpanReplacement replacement = pendingReplacements.remove(i);
						editable.replace(replacement.start, replacement.end, replacement.text);
					}
				}
				isReplacing = false;
			}

			public class SpanReplacement {
				public SpanReplacement(int start, int end, CharSequence text) {
					this.start = start;
					this.end = end;
					this.text = text;
				}
				public int start;
				public int end;
				public CharSequence text;
			}
		};
		addTextChangedListener(textWatcher);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		StickerImageLoader.shared.imageNotifier.addListener(this.invalidateListener);
		EmojiImageLoader.instance.lruCache.addListener(invalidateListener);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		StickerImageLoader.shared.imageNotifier.removeListener(invalidateListener);
		EmojiImageLoader.instance.lruCache.removeListener(invalidateListener);
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// Null text is passed straight to the superclass and leaves stickerIds unchanged.
		if (text == null) {
			super.setText(text, type);
			return;
		}
		// Keys are cleared before new text is set, so only images for the new content cause
		// redraws.
		if (stickerIds != null) stickerIds.clear();
		super.setText(text, type);
	}
}
