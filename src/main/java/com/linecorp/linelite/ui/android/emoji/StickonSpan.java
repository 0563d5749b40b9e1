/*
 * Wraps a Melderel and a square pixel size for display in text. Each getDrawable call returns a
 * new StickonDrawable set to size by size, and the listener it holds is told which images are
 * still loading.
 */
package com.linecorp.linelite.ui.android.emoji;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.linecorp.linelite.app.main.melderel.Melderel;

public final class StickonSpan extends DynamicDrawableSpan {
	int size;
	Melderel melderel;
	StickonKeyListener callback;

	public StickonSpan(Melderel melderel, int size, StickonKeyListener callback) {
		super();
		this.size = size;
		this.melderel = melderel;
		this.callback = callback;
	}

	@Override
	public final Drawable getDrawable() {
		Drawable drawable = new StickonDrawable(this);
		drawable.setBounds(0, 0, size, size);
		return drawable;
	}
}
