/*
 * Builds one shared StringSetStore of invited groups: the INVITED_GROUP binary key-value store,
 * wrapped for UTF-8 strings, then caching, then set storage.
 */
package com.linecorp.linelite.app.main.chat.group

import app.chat.api.lazySynchronized
import app.job.holder.OriginWriteJobHolder
import app.migration.StringSetStore
import app.store.wrap.CachingStringStore
import app.store.wrap.Utf8StringStore
import com.linecorp.linelite.app.module.store.StoreManager

class InvitedGroupSetDao {

    companion object {
        /**
         * Built on the first read of instance, so StoreManager must be ready before any caller
         * touches it.
         */
        val instance by lazySynchronized {
            val store = StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.INVITED_GROUP)
            val cachingStore = CachingStringStore(Utf8StringStore(store), OriginWriteJobHolder.getOriginWriteJobManager())
            StringSetStore(cachingStore)
        }
    }
}
