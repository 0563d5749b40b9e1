/*
 * Holds what tab icon loading shares: the dispatcher that TabBitmapTask notifies with a tab name,
 * the shared memory cache, a job executor and the key format for tinted icons.
 */
package app.chat.media;

import app.job.JobExecutor;
import app.provider.DefaultKey;
import app.util.EventDispatcher;
import com.linecorp.linelite.app.module.base.util.ImageSize;

import java.util.Locale;

public class TabImageCache {
    public static TabImageCache instance = new TabImageCache();

    public EventDispatcher cache = new EventDispatcher(DefaultKey.INSTANCE);
    public MemoryBitmapCache memoryCache = MemoryBitmapCache.getInstance();
    public JobExecutor tasks = new JobExecutor();

    public String tabBitmapKey(String tabName, ImageSize size, boolean selected) {
        // E.g. tab "food" in the selected state gives "emoji_tab_bitmap_food_", then the size's
        // text, then "_true"; Locale.ENGLISH fixes the locale the key is formatted under.
        return String.format(Locale.ENGLISH, "emoji_tab_bitmap_%s_%s_%s", tabName, size.toString(), String.valueOf(selected));
    }
}
