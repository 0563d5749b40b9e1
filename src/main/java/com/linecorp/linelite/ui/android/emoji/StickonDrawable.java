/*
 * Draws one sticker image for a StickonSpan from the in-memory bitmap cache. On a miss it asks the
 * shared loader for the image, registers the cache key with the span's listener and draws nothing.
 * A later draw that finds the bitmap draws it and unregisters the key.
 */
package com.linecorp.linelite.ui.android.emoji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import app.chat.media.MemoryBitmapCache;
import app.chat.media.StickerImageLoader;

final class StickonDrawable extends Drawable {
	private StickonSpan span;

	StickonDrawable(StickonSpan span) {
		this.span = span;
	}

	@Override
	public final void draw(Canvas c) {
		Bitmap bitmap = MemoryBitmapCache.instance.get(span.melderel.getIndexedKey(span.size));
		if (bitmap == null) {
			// The span's listener is used here without a null check, so StickonSpan must be given
			// one.
			StickerImageLoader.shared.loadMelderel(span.melderel, span.size);
			// The key includes the size, so the same melderel at two sizes is tracked separately.
			span.callback.registerKey(span.melderel.getIndexedKey(span.size));
			return;
		}
		c.drawBitmap(bitmap, 0, 0, new Paint());
		span.callback.unregisterKey(span.melderel.getIndexedKey(span.size));
	}

	@Override
	public final int getOpacity() {
		return PixelFormat.UNKNOWN;
	}

	@Override
	public final void setAlpha(int alpha) {}

	@Override
	public final void setColorFilter(ColorFilter cf) {}
}
