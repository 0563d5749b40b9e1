/*
 * Maps a string key to a MediaType2 held as its decimal code. Values go through a UTF-8 string
 * wrapper over the binary store for this type, and writes are sent through an async store running
 * on the write executor. The remaining queries read that value back and test it against fixed
 * constants.
 */
package com.linecorp.linelite.app.module.voip;

import app.chat.api.AppUtilKt;

import app.job.holder.OriginWriteJobHolder;
import com.linecorp.linelite.app.module.store.StoreManager;
import com.linecorp.linelite.app.module.store.api.StringStore;
import com.linecorp.linelite.app.module.store.impl.AsyncStringStore;
import app.store.wrap.Utf8StringStore;

import jp.quatenex.talk.protocol.thriftv1.MediaType2;

public final class ActiveGroupCallStore {
    private static ActiveGroupCallStore instance;
    private final StringStore store;

    /**
     * Because the method is synchronized, concurrent first calls still create exactly one
     * instance.
     */
    public static synchronized ActiveGroupCallStore getInstance() {
        if (instance == null) {
            instance = new ActiveGroupCallStore(new AsyncStringStore(new Utf8StringStore(StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.ACTIVE_GROUP_CALL_TYPE)), OriginWriteJobHolder.getExecutor()));
        }
        return instance;
    }

    private ActiveGroupCallStore(StringStore stringStore) {
        this.store = stringStore;
    }

    public final void setCallType(String str, MediaType2 mediaType2) {
        // A null type is ignored, so any earlier value for the key stays in place.
        if (mediaType2 != null) {
            this.store.put(str, String.valueOf(mediaType2.getCode()));
        }
    }

    public final void removeCallType(String str) {
        this.store.remove(str);
    }

    public final MediaType2 getCallType(String str) {
        String str2 = this.store.get(str, null);
        if (str2 == null) {
            return null;
        }
        // Text that does not parse becomes -1, and that number is then passed to fromCode.
        int code = AppUtilKt.parseIntOrDefault(str2, -1, "ActiveGroupCallTypeDao.get()");
        return MediaType2.fromCode(code);
    }

    public final boolean isActive(String str) {
        MediaType2 callType = getCallType(str);
        // equals is called on the constants, so a missing entry (a null type) gives false instead
        // of throwing.
        if (MediaType2.CODE_1.equals(callType) || MediaType2.CODE_2.equals(callType)) {
            return true;
        }
        return false;
    }

    public final boolean hasCallType(String str) {
        if (MediaType2.CODE_3.equals(getCallType(str))) {
            return true;
        }
        return false;
    }
}
