/*
 * Background job that builds the two tinted bitmaps for one emoji tab icon. It reads
 * "s64_tab_<name>.png" from the emoji store, scales it to the requested size and tints one copy
 * for the selected state and one for the unselected state. It stores both under TabImageCache keys
 * and then dispatches the tab name to the owner's listeners.
 */
package app.chat.media;

import android.graphics.Bitmap;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.job.Job;
import app.ui.bitmap.BitmapUtil;
import com.linecorp.linelite.app.module.base.util.ImageSize;

public class TabBitmapTask extends Job {
    public final TabImageCache owner;
    public final String cacheKey;
    public final String tabName;
    public final ImageSize size;

    public TabBitmapTask(TabImageCache owner, String cacheKey, String tabName, ImageSize size) {
        this.owner = owner;
        this.cacheKey = cacheKey;
        this.tabName = tabName;
        this.size = size;
    }

    @Override
    public void run() {
        // The check uses the caller's cacheKey, not the two keys written below.
        if (owner.memoryCache.contains(cacheKey)) {
            //already loaded
            LOG.log(LOG.LEVEL.INFO, "already loaded? cacheKey=" + cacheKey);
            return;
        }
        try {
            byte[] bytes = EmojiImageLoader.instance.emojiStore.readBytes(String.format("s64_tab_%s.png", tabName), null);
            // A missing icon file ends the job quietly, with no event.
            if (bytes == null) return;
            Bitmap normal = BitmapUtil.decodeByteArray(bytes);
            normal = BitmapUtil.scaleBitmap(normal, size.getWidth(), size.getHeight());
            // Both states come from the same scaled bitmap, tinted with two fixed colours.
            Bitmap selected = BitmapUtil.tintBitmap(normal, 0xFF5F687B);
            Bitmap unselected = BitmapUtil.tintBitmap(normal, 0xFF9095A1);
            owner.memoryCache.put(owner.tabBitmapKey(tabName, size, true), selected);
            owner.memoryCache.put(owner.tabBitmapKey(tabName, size, false), unselected);
            owner.cache.dispatch(tabName);
        } catch (Exception e) {
            LOG.logFullException(e, "");
        }
    }
}
