/*
 * Builds one shared StringSetStore of joined groups the same way as the invited-group set, but
 * over the JOINED_GROUP binary store.
 */
package com.linecorp.linelite.app.main.chat.group

import app.chat.api.lazySynchronized
import app.job.holder.OriginWriteJobHolder
import app.migration.StringSetStore
import app.store.wrap.CachingStringStore
import app.store.wrap.Utf8StringStore
import com.linecorp.linelite.app.module.store.StoreManager

class JoinedGroupSetDao {

    companion object {
        val instance by lazySynchronized {
            val store = StoreManager.getInstance().getBinaryKeyValueStore(StoreManager.StoreType.JOINED_GROUP)
            // The caching layer gets the origin write job manager, so the invited and joined sets
            // share one write job manager.
            val cachingStore = CachingStringStore(Utf8StringStore(store), OriginWriteJobHolder.getOriginWriteJobManager())
            StringSetStore(cachingStore)
        }
    }
}
