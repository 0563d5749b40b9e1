/*
 * Reads notification settings from the UNIVERSAL_NOTI_STATUS store through UTF-8 and caching
 * layers, through one shared instance.
 */
package app.notice.uen;

import com.linecorp.linelite.app.module.store.StoreManager;

import app.cache.api.StringMapStore;
import app.chat.api.AppUtilKt;
import app.job.holder.OriginWriteJobHolder;
import app.store.wrap.CachingStringStore;
import app.store.wrap.Utf8StringStore;

public class NotiStatusStore {
    public static NotiStatusStore instance = new NotiStatusStore();
    public final StringMapStore store = new CachingStringStore(
            new Utf8StringStore(
                    StoreManager.getInstance().getBinaryKeyValueStore(
                            StoreManager.StoreType.UNIVERSAL_NOTI_STATUS)),
            OriginWriteJobHolder.getOriginWriteJobManager());

    public int getEventDelay(String eventName) {
        // Reads the key "GED_" plus the event name, for example "GED_open". A missing key reads as
        // "0", and 0 is also the fallback passed to parseIntOrDefault.
        return AppUtilKt.parseIntOrDefault(this.store.get("GED_" + eventName, "0"),
                0, "getGlobalEventDelay");
    }

    /**
     * Same "0" default as getEventDelay, parsed as a long.
     */
    public long getIndividualNotiStatus() {
        return AppUtilKt.parseLongOr(
                this.store.get("IndividualNotiStatus", "0"), 0L);
    }
}
