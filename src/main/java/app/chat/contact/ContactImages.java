/*
 * Supplies bitmaps for contact and group images and message preview icons. The icons and the two
 * default thumbnails are decoded from app resources once, when the class initializes. Each getter
 * scales the default thumbnail, or cuts it into a circle, for the requested size. It stores the
 * result in the shared MemoryBitmapCache under a prefix-plus-size key and returns the cached copy
 * on later calls.
 */
package app.chat.contact;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;

import app.chat.media.MemoryBitmapCache;
import app.chat.tabs.DevSettings;
import app.ui.bitmap.BitmapUtil;
import app.ui.bitmap.UiUtil;

/**
 * This is a utilities for make bitmaps for contact image, group image, and message attached content preview image.
 *
 * @see BitmapUtil for bitmap util methods
 *
 */
public class ContactImages {
	/**
	 * Decoded during class initialization, so the application instance and its resources must
	 * already exist when ContactImages is first used.
	 */
	public static final Bitmap defaultUserThumbnail = BitmapFactory.decodeResource(LineApplication.getInstance().getResources(),
		    R.drawable.thumbnail_user_large01);
    public static final Bitmap defaultGroupThumbnail = BitmapFactory.decodeResource(LineApplication.getInstance().getResources(),
    		R.drawable.thumbnail_group_large01);
    public static final Bitmap photoIcon = BitmapFactory.decodeResource(LineApplication.getInstance().getResources(),
    		R.drawable.chatroom_ic_ing_photo01);
    public static final Bitmap videoIcon = BitmapFactory.decodeResource(LineApplication.getInstance().getResources(),
    		R.drawable.chatroom_ic_ing_video01);
    public static final Bitmap gifIcon = BitmapFactory.decodeResource(LineApplication.getInstance().getResources(),
    		R.drawable.gif_img_small);
    public static final Bitmap stickerIcon = BitmapFactory.decodeResource(LineApplication.getInstance().getResources(),
            R.drawable.chatroom_ic_ing_sticker01);

	/**
	 * Read from the dev setting once at class load; later changes to that setting do not update
	 * this value.
	 */
	public static int thumbnailSize = UiUtil.dipToPxDeprecated(DevSettings.longChatroomImageSize.get());
	/**
	 * 5 * 20 = 100 dip, converted to pixels.
	 */
	public static int roundThumbnailSize = UiUtil.dipToPxLegacy(5 * 20);

	public static Drawable cachedDrawable = null;
	public static Drawable cachedRoundDrawable = null;
	/** Grid placeholders for an expired image and one still loading, decoded on first use. */
	public static Drawable expiredImage = null;
	public static Drawable loadingImage = null;

	public static Bitmap getDefaultContactImage(final int size) {
		// The size is part of the key, so sizes 48 and 96 are kept separately as
		// DEFAULT_CONTACT_IMAGE48 and DEFAULT_CONTACT_IMAGE96.
		final String cacheKey = "DEFAULT_CONTACT_IMAGE" + size;
		if (!MemoryBitmapCache.imageCache.contains(cacheKey)) {
			final Bitmap source = defaultUserThumbnail;
			final Bitmap target = BitmapUtil.scaleSafe(source, size, size);
			// When scaling yields null, the full-size source is returned and nothing is cached, so
			// the next call for this size tries again.
			if (target == null) {
				return source;
			}
			MemoryBitmapCache.imageCache.put(cacheKey, target);
		}
		return (Bitmap) MemoryBitmapCache.imageCache.get(cacheKey);
	}

	public static Bitmap getDefaultRoundContactImage(final int size) {
		// A prefix distinct from the square variant keeps a round and a square image of the same
		// size from sharing one cache entry.
		final String cacheKey = "DEFAULT_ROUND_CONTACT_IMAGE" + size;
		if (!MemoryBitmapCache.imageCache.contains(cacheKey)) {
			final Bitmap source = defaultUserThumbnail;
			final Bitmap target = BitmapUtil.cropCircleSafe(source, size, size);
			if (target == null) {
				return source;
			}
			MemoryBitmapCache.imageCache.put(cacheKey, target);
		}
		return (Bitmap) MemoryBitmapCache.imageCache.get(cacheKey);
	}

	public static Bitmap getDefaultRoundGroupImage(final int size) {
		// Same flow as the round contact image, but cut from the group thumbnail under its own key
		// prefix.
		final String cacheKey = "DEFAULT_ROUND_GROUP_IMAGE" + size;
		if (!MemoryBitmapCache.imageCache.contains(cacheKey)) {
			final Bitmap source = defaultGroupThumbnail;
			final Bitmap target = BitmapUtil.cropCircleSafe(source, size, size);
			if (target == null) {
				return source;
			}
			MemoryBitmapCache.imageCache.put(cacheKey, target);
		}
		return (Bitmap) MemoryBitmapCache.imageCache.get(cacheKey);
	}
}
