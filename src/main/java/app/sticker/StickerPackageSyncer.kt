/*
 * Refreshes the local list of purchased sticker packages from the shop service. refreshAsync()
 * queues fetchActivePurchaseVersions() as a purgeable job and only logs failures, and
 * syncIfStale() queues it only once a day has passed since the last sync. The fetch asks for up to
 * 9999 products and seeds the usable-sticker lists on first run. It writes each product into
 * StickerProductCache and marks cached packages missing from the reply as expired. Then it resets
 * the sync time, sets the synched flag, calls StickerManager.syncPackages() and posts a UI event.
 */
package app.sticker

import app.core.AppRuntime
import app.chat.api.getClockSkew
import app.job.holder.DaoRefreshJobHolder
import app.executor.PurgeableJob
import app.legy.LegyFetcher
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import app.prefs.PrefKeys
import app.rpc.result.GetActivePurchaseVersionsArgs
import app.rpc.result.GetActivePurchaseVersionsResult
import jp.quatenex.talk.protocol.thriftv1.ProductSimpleList
import app.rpc.result.Client as PurchaseVersionsClient
import org.apache.thrift.TApplicationException

object StickerPackageSyncer {
    /**
     * Shared product cache; every edit made during a fetch holds its lock.
     */
    val cache = StickerProductCache.getInstance()
    val executor = DaoRefreshJobHolder.getDaoRefreshJobManager()

    fun refreshAsync() {
        executor.execute(
            object : PurgeableJob("productRefreshAll") {
                override fun run() {
                    try {
                        fetchActivePurchaseVersions()
                    } catch (e: Exception) {
                        LOG.logFullException(e, "")
                    }
                }
            }
        )
    }

    @Throws(Exception::class)
    fun fetchActivePurchaseVersions() {
        val language = AppRuntime.deviceInfoProvider.getLanguage()
        val deviceInfo = AppRuntime.lineAccountInfo
        val country = deviceInfo.getRegion()

        val thriftClientFactory = AppRuntime.thriftClientFactory
        val fetchStream =
            (thriftClientFactory.legyFetcher as LegyFetcher).createFetchStream(AppRuntime.legyClient, "/SHOP4")
        val client = PurchaseVersionsClient(fetchStream)
        // start 0 and size 9999 ask for the whole list in one page; the set-flags mark both
        // primitive fields as present for the Thrift encoder.
        val args = GetActivePurchaseVersionsArgs().apply {
            start = 0L
            setStartIsSet(true)
            size = 9999
            setSizeIsSet(true)
            this.language = language
            this.country = country
        }
        // The same method name must be used for send and receive so the reply is matched to this
        // call.
        client.send("getActivePurchaseVersions", args)
        val result = GetActivePurchaseVersionsResult()
        client.receive(result, "getActivePurchaseVersions")
        val r: ProductSimpleList
        if (result.isSetSuccess) {
            r = result.success
        } else {
            if (result.exception != null) {
                throw result.exception
            } else {
                throw TApplicationException(TApplicationException.MISSING_RESULT, "")
            }
        }

        // Debug dump with one line per returned product; a null entry prints as "null".
        LOG.log(
            LOG.LEVEL.DEBUG,
            StringBuilder("### ProductSimpleList ").let { b ->
                val appendable = if (r == null) b.append("null") else b.apply {
                    r.productList.forEach { pi ->
                        append(buildString {
                            append("\n ")
                            append(
                                if (pi == null) "null" else buildString {
                                    append("[ProductSimple] ")
                                    append("PackageId=").append(pi.packageId)
                                    append(", Version=").append(pi.version)
                                    append(", DisplayOrder=").append(pi.displayOrder)
                                    append(", ValidUntil=").append(pi.validUntil)
                                    append(", ProductId=").append(pi.productId)
                                    append(", default=").append(pi.isDefault)
                                }
                            )
                        })
                    }
                }
                appendable.toString()
            }
        )

        val stickerManager = StickerManager.getInstance()
        // Package ids in server order; they seed the usable list only on the first sync.
        val activePackageIds = r.productList.map { it.packageId }

        // Seeding happens only when no usable list has ever been saved, so later syncs never
        // overwrite an existing saved list.
        if (PrefKeys.usableStickers.load() == null) {
            PrefKeys.usableStickers.save(ArrayList(activePackageIds))
            stickerManager.savePackageIds(ArrayList(activePackageIds))
        }

        // All cache edits run under the cache lock; the nested synchronized blocks re-enter the
        // same monitor, which the JVM allows.
        synchronized(cache) {
            // staleIds starts from the keys of getAll(); each id in the reply is removed below, so
            // what remains are cached ids the server no longer lists.
            val staleIds = cache.productApi.getAll().keys

            val registeredIds = HashSet<String>()
            for (productSimple in r.productList) {
                synchronized(cache) {
                    val key = productSimple.packageId.toString()

                    cache.productApi.set(key, productSimple)
                    val entry = cache.entry(key)
                    // dispatch is called with the key first on the package's own entry, then on
                    // the default instance.
                    entry.dispatch(key)

                    cache.defaultInstance.dispatch(key)
                }
                val key = productSimple.packageId.toString()
                staleIds.remove(key)
                registeredIds.add(key)
            }

            // Active packages lose any expired mark; for example, id 123 clears "123_expired".
            for (packageId in registeredIds) {
                synchronized(cache) {
                    val statusKey = "${packageId}_expired"
                    cache.statusCache.remove(statusKey)
                }
            }

            // Missing packages get "<id>_expired" set to "true"; if such a package comes back, the
            // loop above clears the mark on that later sync.
            if (!staleIds.isEmpty()) {
                for (packageId in staleIds) {
                    synchronized(cache) {
                        val statusKey = "${packageId}_expired"
                        cache.statusCache.put(statusKey, "true")
                    }
                }
            }
        }

        // These run only after the cache update, so a fetch that throws leaves the synched flag as
        // it was.
        PrefKeys.lastPurchasedStickerSynctime.resetToDefault()
        PrefKeys.isStickerListSynched.set(true)

        stickerManager.syncPackages()

        val eventHub = AppRuntime.eventHub
        val category = EventHub.Category.UI
        val type = EventHub.Type.UI_sticker_package_updated
        val data: Any? = null
        // UI listeners are told only after syncPackages(), and the event carries no payload.
        eventHub.post(category, type, data)
    }

    fun syncIfStale() {
        val lastSyncTime = PrefKeys.lastPurchasedStickerSynctime.value
        // 86400000 ms is 24 hours: a sync at time T blocks refreshes until getClockSkew() reaches
        // T + 86400000.
        if (lastSyncTime + 86400000L > getClockSkew()) {
            LOG.log(LOG.LEVEL.INFO, "Sticker Alreday Synced.")
            return
        }
        refreshAsync()
    }
}
