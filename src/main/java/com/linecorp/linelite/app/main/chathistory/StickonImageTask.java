/*
 * Loads a sticker package's tab icon for StickerTabBitmapProvider. It reads the "on" image bytes
 * from StickerStorage, or fetches them using the package version from StickerPackageStore and
 * saves them, then decodes and scales them to targetSize and caches them in the owner's
 * bitmapCache. From the cached "on" bitmap it builds a grayscale "off" bitmap when none is cached
 * yet. It then notifies the owner's listeners with the sticker id, and any exception along the way
 * is logged and skips that notification.
 */
package com.linecorp.linelite.app.main.chathistory;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.v4.media.session.MediaControllerCompat;

import com.linecorp.linelite.app.main.sticker.StickerPackageStore;
import app.ui.bitmap.BitmapUtil;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ImageSize;

import jp.quatenex.talk.protocol.thriftv1.ProductSimple;

final class StickonImageTask implements Runnable
{
    private String           cacheKey;
    private long             stickonId;
    private ImageSize        targetSize;
    private StickerTabBitmapProvider owner;

    StickonImageTask(final StickerTabBitmapProvider owner, final String cacheKey, final long stickonId, final ImageSize targetSize)
    {
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.stickonId = stickonId;
        this.targetSize = targetSize;
    }

    @Override
    public final void run()
    {
        // When cacheKey is already present, the task returns without loading anything and without
        // notifying listeners.
        if (owner.bitmapCache.contains(cacheKey))
        {
            LOG.warn("already loaded? cacheKey=" + cacheKey);
            return;
        }

        try
        {
            byte[] data = StickerStorage.readTabOn(stickonId);
            if (data == null)
            {
                // Both the package lookup and the fetch by version happen only when no bytes are
                // stored locally, and the fetched bytes are saved for the next run.
                ProductSimple productSimple = StickerPackageStore.getInstance().findPackage(String.valueOf(stickonId), null);
                data = MediaControllerCompat.a(stickonId, productSimple.getVersion());
                StickerStorage.saveTabOn(stickonId, data);
            }


            // If no bytes were obtained, decoding is skipped, but an "on" bitmap cached earlier
            // can still be used to build the "off" one below.
            if (data != null)
            {
                Bitmap bitmap = BitmapUtil.scaleBitmap(BitmapUtil.decodeBytes(data), targetSize.getWidth(), targetSize.getHeight());
                owner.bitmapCache.put(StickerTabBitmapProvider.tabBitmapKey(stickonId, targetSize, true), bitmap);
            }

            Bitmap on = (Bitmap) owner.bitmapCache.get(StickerTabBitmapProvider.tabBitmapKey(stickonId, targetSize, true));
            Bitmap off = (Bitmap) owner.bitmapCache.get(StickerTabBitmapProvider.tabBitmapKey(stickonId, targetSize, false));
            // The grayscale copy is made only when no "off" bitmap is cached, so one that already
            // exists is never replaced.
            if (on != null && off == null)
            {
                // draw a grayscale copy of the "on" bitmap
                Bitmap grayBitmap = Bitmap.createBitmap(on.getWidth(), on.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(grayBitmap);
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                // Each of R, G and B becomes 0.313R + 0.815G + 0.082B, and alpha is left as it is.
                // The weights add up to 1.21, so a pixel of (100, 100, 100) becomes (121, 121,
                // 121), and channel values above 255 are clamped.
                float[] colorTransform = {
                        0.313f, 0.815f, 0.082f, 0, 0,
                        0.313f, 0.815f, 0.082f, 0, 0,
                        0.313f, 0.815f, 0.082f, 0, 0,
                        0, 0, 0, 1, 0 };
                colorMatrix.set(colorTransform);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                c.drawBitmap(on, 0, 0, paint);
                owner.bitmapCache.put(StickerTabBitmapProvider.tabBitmapKey(stickonId, targetSize, false), grayBitmap);
            }

            // Sent after any run that throws nothing, even when no new bitmap was cached.
            owner.notifier.notifyListeners(stickonId);
        }
        catch (Exception e)
        {
            LOG.error(e);
        }
    }
}
