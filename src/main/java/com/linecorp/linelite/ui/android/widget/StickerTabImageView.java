/*
 * Image view that draws a sticker tab bitmap for its stickerId on top of normal image drawing.
 * While attached to a window it listens to the provider's notifier, and a notified id matching
 * stickerId triggers a redraw. Each draw asks the provider for a bitmap sized to the current view
 * and chosen by pressed or selected state.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.linecorp.linelite.app.main.chathistory.StickerTabBitmapProvider;
import com.linecorp.linelite.app.module.base.util.ImageSize;
import com.linecorp.linelite.app.module.base.util.Listener;

public class StickerTabImageView extends ImageView implements Listener {
	/**
	 * Zero means no sticker, and onDraw then draws nothing extra.
	 */
	long stickerId;

	public StickerTabImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public StickerTabImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StickerTabImageView(Context context) {
		super(context);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registration is paired with removal in onDetachedFromWindow, so only attached views
		// receive notifications.
		StickerTabBitmapProvider.getInstance().getNotifier().addListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		StickerTabBitmapProvider.getInstance().getNotifier().removeListener(this);
	}

	/**
	 * Reused between draws and replaced only when the positive view size changes, e.g. from 0x0 to
	 * 48x48.
	 */
	private ImageSize sizeCache;
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (0 == stickerId)
			return;

		int width = getWidth();
		int height = getHeight();
		if (width > 0 && height > 0 && (sizeCache == null || sizeCache.getWidth() != width || sizeCache.getHeight() != height)) {
			sizeCache = new ImageSize(width, height);
		}
		// Stays null until the view has had a positive width and height.
		if (sizeCache == null) {
			return;
		}

		// The selected state counts as pressed, so a selected tab uses the pressed bitmap.
		boolean isPressed = isPressed();
		if (!isPressed) {
			isPressed = isSelected();
		}
		
		Bitmap bitmap = StickerTabBitmapProvider.getInstance().getTabBitmap(
					stickerId,
					sizeCache,
					isPressed
				);
		// A null bitmap leaves only the base ImageView drawing.
		if (bitmap != null)
			canvas.drawBitmap(bitmap, 0, 0, null);
	}

	@Override
	public final void onEvent(Object data) {
		// Event data is expected to be a boxed Long sticker id.
		long id = (Long) data;
		if (stickerId != id) {
			return;
		}
		// Uses postInvalidate, so notifications from a non-UI thread can still schedule a redraw.
		postInvalidate();
	}
}
