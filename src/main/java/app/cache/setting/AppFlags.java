package app.cache.setting;

import app.chat.tabs.BooleanSetting;
import app.chat.tabs.DevSettings;
import app.chat.tabs.LongSetting;

/**
 * The developer settings read by the screens and view models, under the names they use. Each is
 * the same setting object as in DevSettings, so a change made there is seen here.
 */
public final class AppFlags {

    private AppFlags() {
    }

    public static final BooleanSetting developerDebug = DevSettings.developerDebug;

    /** When on, chat items show how long a received message took to arrive. */
    public static final BooleanSetting displayMessageDelay = DevSettings.displayMessageDelay;

    /** In seconds; 0 keeps the default long-poll timeout of the secondary login. */
    public static final LongSetting secondaryLoginTimeoutSec = DevSettings.secondaryLoginTimeoutSec;

    public static final LongSetting stickerPackageThumbnailJobQueueSize = DevSettings.stickerPackageThumbnailJobQueueSize;
}
