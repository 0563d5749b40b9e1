/*
 * Ties an emoji source, a square size and an optional listener to a span. Each getDrawable call
 * builds a fresh EmojiDrawable bounded to size by size, which then reads these package-visible
 * fields.
 */
package com.linecorp.linelite.ui.android.emoji;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public final class EmojiSpan extends DynamicDrawableSpan {
	int size;
	androidx.recyclerview.a host;
	StickonKeyListener callback;

	public EmojiSpan(androidx.recyclerview.a host, int size, StickonKeyListener callback) {
		super();
		this.size = size;
		this.host = host;
		this.callback = callback;
	}

	@Override
	public final Drawable getDrawable() {
		Drawable drawable = new EmojiDrawable(this);
		drawable.setBounds(0, 0, size, size);
		return drawable;
	}
}
