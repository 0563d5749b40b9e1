/*
 * Draws one emoji bitmap for an EmojiSpan. With no listener it loads the bitmap synchronously and
 * draws it if found. With a listener it draws only a cached bitmap; on a miss it starts a prefetch
 * and registers the key so the view can be redrawn, and it unregisters the key once a draw
 * succeeds.
 */
package com.linecorp.linelite.ui.android.emoji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.linecorp.linelite.app.main.chathistory.EmojiManager;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.file.ExternalStorageException;

final class EmojiDrawable extends Drawable {
	private EmojiSpan span;

	EmojiDrawable(EmojiSpan span) {
		this.span = span;
	}

	@Override
	public final void draw(Canvas c) {
		if (span.callback == null) {
			// Without a callback, load the bitmap directly.
			Bitmap bitmap = null;
			try {
				bitmap = EmojiManager.getInstance().loadEmoji(span.host, span.size);
			} catch (ExternalStorageException e) {
				// A storage failure is logged and the emoji is left blank instead of failing the
				// draw pass.
				LOG.error(e);
			}
			if (bitmap != null) {
				c.drawBitmap(bitmap, 0, 0, new Paint());
			}
			return;
		}
		Bitmap bitmap = EmojiManager.getInstance().getCachedEmoji(span.host, span.size);
		if (bitmap == null) {
			// Nothing is drawn on this pass, and a later redraw finds the bitmap in the cache.
			EmojiManager.getInstance().prefetchEmoji(span.host, span.size);
			span.callback.registerKey(span.host.a(span.size));
			return;
		}
		c.drawBitmap(bitmap, 0, 0, new Paint());
		span.callback.unregisterKey(span.host.a(span.size));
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
