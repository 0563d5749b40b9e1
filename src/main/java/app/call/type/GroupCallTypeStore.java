/*
 * Records the media mode of each group chat's active call, keyed by chat id and stored as the
 * mode's numeric value in text form. One shared instance is built lazily on a binary store from
 * StoreManager, wrapped by Utf8StringStore and then CachingStringStore with the origin write job
 * manager. getType turns the stored text back into a MediaMode, and isMediaCall tells whether that
 * mode is audio or video.
 */
package app.call.type;

import com.linecorp.linelite.app.module.store.StoreManager;

import app.cache.api.StringMapStore;
import app.chat.api.AppUtilKt;
import app.job.holder.OriginWriteJobHolder;
import app.store.wrap.CachingStringStore;
import app.store.wrap.Utf8StringStore;
import app.rpc.result.MediaMode;

public class GroupCallTypeStore {
    public static GroupCallTypeStore instance;
    public final StringMapStore store;

    public GroupCallTypeStore(StringMapStore stringMapStore) {
        this.store = stringMapStore;
    }

    /**
     * synchronized so concurrent first calls build only one instance.
     */
    public static synchronized GroupCallTypeStore getInstance() {
        if (instance == null) {
            instance = new GroupCallTypeStore(new CachingStringStore(new Utf8StringStore(StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.ACTIVE_GROUP_CALL_TYPE)), OriginWriteJobHolder.getOriginWriteJobManager()));
        }
        return instance;
    }

    public MediaMode getType(String chatId) {
        String value = this.store.get(chatId, null);
        if (value == null) {
            return null;
        }
        // Stored text that fails to parse becomes -1 before fromValue maps it.
        return MediaMode.fromValue(AppUtilKt.parseIntOrDefault(value, -1, "ActiveGroupCallTypeDao.get()"));
    }

    public boolean isMediaCall(String chatId) {
        MediaMode type = getType(chatId);
        // equals is called on the constants, so a null type gives false without throwing.
        return MediaMode.AUDIO.equals(type) || MediaMode.VIDEO.equals(type);
    }

    public void setType(String chatId, MediaMode mediaMode) {
        // A null mode is ignored rather than clearing the entry, so an earlier mode stays stored.
        if (mediaMode != null) {
            this.store.put(chatId, String.valueOf(mediaMode.value));
        }
    }
}
