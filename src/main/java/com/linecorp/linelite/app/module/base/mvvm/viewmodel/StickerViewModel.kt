package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.main.sticker.PopupLayer
import com.linecorp.linelite.app.main.sticker.PopupStickerType
import com.linecorp.linelite.app.main.sticker.StickerDTO
import com.linecorp.linelite.app.main.sticker.StickerFileType
import com.linecorp.linelite.app.main.sticker.StickerPlayInfo
import com.linecorp.linelite.app.main.sticker.StickerType
import com.linecorp.linelite.app.main.sticker.download.StickerDownloadManager
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.store.file.ExternalStorageException
import com.linecorp.linelite.ui.android.listing.recycleritem.StickerHeaderType

import app.ui.listitem.StickerHeaderItem
import com.linecorp.linelite.ui.android.setting.sticker.StickerPackageItem
import app.job.JobTask
import app.job.JobExecutor
import app.job.JobPolicy
import app.job.NamedJob
import app.event.EventHubListener as EventHubListener
import app.event.record.EventRecord
import app.viewmodel.ViewModelStore
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelResult
import app.viewmodel.ViewModelCallback
import app.viewmodel.task.AnimationSoundStickerCallback
import app.viewmodel.task.SoundStickerCallback
import app.util.IntPair
import app.util.StringUtil
import app.util.ScheduledJob
import app.util.JobExecutor as Scheduler
import app.util.FileUtil
import app.ui.bitmap.BitmapUtil
import app.crypto.CryptoEngine
import app.core.AppRuntime
import app.sticker.StickerCallback
import app.sticker.StickerPackageSyncer
import app.sticker.StickerRequestInfo
import app.sticker.StickerMetaCallback
import app.sticker.StickerMetaRetryCallback
import app.sticker.ScaledBitmapTask
import app.sticker.ForwardingLoadListener
import app.sticker.PackageLoadListener
import app.sticker.PackageUpdateListener
import app.sticker.RequestLoadListener
import app.sticker.RequestUpdateListener
import app.sticker.CallbackForwardingListener as CustomStickerListener
import app.sticker.DirectCallbackListener
import app.sticker.StickerManager
import app.sticker.PopupStickerValue
import app.sticker.StickerProductCache
import app.sticker.StickerDtoCache
import app.ui.listitem.StickerTabItem
import app.chat.sticker.event.StickerItem
import org.greenrobot.eventbus.EventBus
import app.sticker.download.StickerDownloadHelper
import app.sticker.download.StickerDownloader
import app.sticker.download.StickerPathForwarder
import app.sticker.download.SoundPathForwarder
import app.sticker.download.StickerOverlayListener
import app.sticker.download.SwappedStickerOverlayListener
import app.migration.DownloadProgressRegistry
import app.chat.media.MemoryBitmapCache
import app.chat.media.StickerStore
import app.chat.tabs.DevSettings
import app.prefs.PrefKeys

import java.nio.charset.Charset

import kotlin.jvm.internal.Ref

import jp.quatenex.talk.protocol.thriftv1.ProductSimple as StickerProduct

/**
 * Publishes sticker loading, download and listing results to listeners through notifyNext, keyed
 * by CallbackType.
 */
class StickerViewModel : ViewModelStore() {

    enum class CallbackType : ViewModelCallback {
        UPDATE_PACKAGE_DOWNLOAD_COMPLETE,
        UPDATE_PACKAGE_DELETED,
        UPDATE_PACKAGE_STATUS,
        UPDATE_PACKAGE_DOWNLOAD_PROGRESS,
        UPDATE_REORDER_STICKER_GRID_ITEMS,
        UPDATE_SHOW_STICKER_EMOJI_LOADING,
        UPDATE_USABLE_STICKERS,
        UPDATE_CHAT_ROOM_TAB_ITEMS,
        UPDATE_STICKER_GRID_ITEMS,
        UPDATE_STICKER_HISTORY_LIST_UI_ITEM,
        UPDATE_MY_STICKERS,
        UPDATE_ICON_RESOURCE_ID,
        REACT_POPUP_STICKER,
        SET_DEFAULT_STICKER,
        STATIC_STICKER_PREPARED,
        ANIMATION_STICKER_PREPARED,
        ANIMATION_SOUND_STICKER_PREPARED,
        PLAY_ANIMATION,
        PLAY_SOUND,
        LOAD_FAILED,
        UPDATE_PACKAGE_THUMBNAIL,
        UPDATE_STICKER_KEY_IMAGE,
        UPDATE_STICKER_GIFTBOX_LIST_UI_ITEMS,
        UPDATE_STICKER_FREES_LIST_UI_ITEMS
    }

    /**
     * Used only for package thumbnail jobs. The queue size comes from DevSettings, and pending
     * jobs are cancelled once the last listener is removed.
     */
    @JvmField
    var executor = JobExecutor(JobExecutor.threadPool, DevSettings.stickerPackageThumbnailJobQueueSize.get().toInt())

    @JvmField
    var progressListener: EventHubListener = object : EventHubListener {
        override fun onEvent(a: EventHub.Category?, b: EventHub.Type?, obj: Any?) {
            // The payload of a sticker package progress event must be a Long package id. Any other
            // type makes the cast throw.
            if (EventHub.Type.Progress_sticker_package == b) {
                val prog = obj as EventRecord
                val packageId = prog.payload as Long
                notifyNext(ViewModelResult(CallbackType.UPDATE_PACKAGE_DOWNLOAD_PROGRESS, packageId))
            }
        }
    }

    fun notifyPackageStatus(h: Long) {
        notifyNext(ViewModelResult(CallbackType.UPDATE_PACKAGE_STATUS, h))
    }

    /**
     * Thumbnail work and progress forwarding stop only when no listeners remain.
     */
    override fun removeListener(a1: ViewModelListener?) {
        super.removeListener(a1)
        if (hasNoListeners()) {
            executor.cancelAll()
            AppRuntime.eventHub.unregister(EventHub.Category.Progress, null, progressListener)
        }
    }

    /**
     * Registers on every add, but unregisters only once, when the last listener is removed.
     */
    override fun addListener(a1: ViewModelListener?) {
        super.addListener(a1)
        AppRuntime.eventHub.register(EventHub.Category.Progress, null, progressListener)
    }

    fun loadPopupSticker(a: StickerRequestInfo, b: String) {
        val manager = StickerManager.instance
        val cb = object : StickerCallback<Any?> {
            override fun onSuccess(result: Any?) {
                val value = result as PopupStickerValue
                notifyPopupSticker(this@StickerViewModel, value, a.isPreview)
            }

            override fun onError(e: Exception) {
                LOG.logFullException(e, "")
                notifyNext(ViewModelResult(CallbackType.LOAD_FAILED, StickerType.POPUP, b))
            }
        }
        manager.cache.requestStickerAndSound(a, StickerFileType.POPUP, RequestUpdateListener(manager, a, cb))
    }

    fun loadPopupStickerAnimation(a: StickerRequestInfo, b: String) {
        val manager = StickerManager.instance
        val cb = object : StickerCallback<Any?> {
            override fun onSuccess(result: Any?) {
                val value = result as PopupStickerValue
                notifyPopupSticker(this@StickerViewModel, value, a.isPreview)
            }

            override fun onError(e: Exception) {
                LOG.logFullException(e, "")
                notifyNext(ViewModelResult(CallbackType.LOAD_FAILED, StickerType.POPUP, b))
            }
        }
        manager.cache.requestWithFallback(a, StickerFileType.POPUP, StickerPathForwarder(RequestLoadListener(manager, a, cb)))
    }

    fun loadStickerPerText(g1: StickerRequestInfo, a: String) {
        // Posts SET_DEFAULT_STICKER first when the file is not on disk, so a placeholder shows
        // while the request runs. The request is made either way.
        val exist = FileUtil.fileExists(StickerStore.getCustomFileKey(g1.packageId, g1.stickerId, g1.stickerMessage))
        if (!exist) {
            notifyNext(ViewModelResult(CallbackType.SET_DEFAULT_STICKER, null, a))
        }
        val manager = StickerManager.instance
        val cb = object : StickerCallback<Any?> {
            override fun onError(e: Exception) {
                LOG.logFullException(e, "")
                notifyNext(ViewModelResult(CallbackType.LOAD_FAILED, StickerType.PER_STICKER_TEXT, a))
            }

            override fun onSuccess(result: Any?) {
                val bmp = result as Bitmap
                notifyNext(ViewModelResult(CallbackType.STATIC_STICKER_PREPARED, BitmapDrawable(LineApplication.instance.resources, bmp), a))
            }
        }
        manager.cache.requestStickerImage(g1, CustomStickerListener(manager, cb))
    }

    fun loadStaticSticker(g1: StickerRequestInfo, a: String) {
        val type = StickerFileType.STATIC
        // Same placeholder-first rule as the per-text sticker, checked against the STATIC file
        // path.
        val exist = FileUtil.fileExists(StickerStore.getImagePath(g1.packageId, g1.stickerId, type.postfix))
        if (!exist) {
            notifyNext(ViewModelResult(CallbackType.SET_DEFAULT_STICKER, null, a))
        }
        val manager = StickerManager.instance
        val cb = object : StickerCallback<Any?> {
            override fun onError(e: Exception) {
                LOG.logFullException(e, "")
                notifyNext(ViewModelResult(CallbackType.LOAD_FAILED, StickerType.STATIC, a))
            }

            override fun onSuccess(result: Any?) {
                val bmp = result as Bitmap
                notifyNext(ViewModelResult(CallbackType.STATIC_STICKER_PREPARED, BitmapDrawable(LineApplication.instance.resources, bmp), a))
            }
        }
        // load static sticker
        manager.cache.requestWithFallback(g1, type, StickerPathForwarder(PackageLoadListener(manager, cb)))
    }

    fun loadAnimationSticker(g1: StickerRequestInfo, a: String) {
        val manager = StickerManager.instance
        val cb = object : StickerCallback<Any?> {
            override fun onError(e: Exception) {
                LOG.logFullException(e, "")
                notifyNext(ViewModelResult(CallbackType.LOAD_FAILED, StickerType.ANIMATION, a))
            }

            override fun onSuccess(result: Any?) {
                val info = result as StickerPlayInfo
                notifyNext(ViewModelResult(CallbackType.ANIMATION_STICKER_PREPARED, info, a))
            }
        }
        manager.cache.requestWithFallback(g1, StickerFileType.ANIMATION, StickerPathForwarder(ForwardingLoadListener(manager, cb)))
    }

    fun loadSticker(dto: StickerDTO, s: String, z1: Boolean) {
        val type = StickerType.getStickerTypeFromOption(dto.stickerOption)
        val g1 = StickerRequestInfo.fromStickerDto(dto, z1, true)
        // Dispatch on the position of the sticker type in its enum
        when (type.ordinal) {
            1 -> loadAnimationSticker(g1, s)
            2 -> {
                val manager = StickerManager.instance
                val cb = SoundStickerCallback(this, s)
                manager.cache.requestWithFallback(g1, StickerFileType.SOUND, SoundPathForwarder(DirectCallbackListener(manager, cb)))
            }
            3 -> {
                val manager = StickerManager.instance
                val cb = AnimationSoundStickerCallback(this, s)
                manager.cache.requestStickerAndSound(g1, StickerFileType.ANIMATION, PackageUpdateListener(manager, cb))
            }
            4 -> loadPopupStickerAnimation(g1, s)
            5 -> loadPopupSticker(g1, s)
            else -> {
            }
        }
    }

    /**
     * Builds one flat list: an Available header and its items, then a Downloaded header and its
     * items. A header is added only when its count is above zero.
     */
    fun showMyStickers() {
        val task = object : JobTask(this@StickerViewModel) {
            override fun doJob() {

                val objects = mutableListOf<Any>()

                // Collect packages that are neither downloaded nor in progress.
                val manager = StickerManager.instance
                val availableStickers = ArrayList<StickerProduct>()
                // Locks the manager while reading the product list and each package's state, so
                // the list is not iterated while it changes.
                synchronized(manager) {
                    for (product in manager.prefs.list()) {
                        val packageId = product.packageId
                        // Only products that are neither downloaded nor downloading go under
                        // Available.
                        if (!manager.isDownloaded(packageId) && !manager.isInProgress(packageId)) {
                            availableStickers.add(product)
                        }
                    }
                }
                val categoryId = StickerHeaderType.Available
                if (!availableStickers.isEmpty()) {
                    objects.add(StickerHeaderItem(categoryId, availableStickers.size))
                    availableStickers.mapTo(objects) {
                        StickerPackageItem(it.packageId, it.version)
                    }
                }

                val packages = StickerManager.instance.packageIds
                val categoryId2 = StickerHeaderType.Downloaded
                val packagesNotDownloaded = mutableListOf<Long>()

                val downloadedPackageItems = packages.mapNotNull {
                    if (StickerManager.instance.isDownloaded(it)) {
                        val productCache = StickerProductCache.getInstance()
                        val pi = synchronized(productCache) {
                            productCache[it.toString(), null]
                        }
                        StickerPackageItem(pi.packageId, pi.version)
                    } else {
                        packagesNotDownloaded.add(it)
                        null
                    }
                }

                // This count equals downloadedPackageItems.size. For example, 5 package ids with 2
                // not downloaded gives a header count of 3.
                if (packages.size - packagesNotDownloaded.size > 0) {
                    objects.add(StickerHeaderItem(categoryId2, packages.size - packagesNotDownloaded.size))
                    objects.addAll(downloadedPackageItems)
                }

                notifyNext(ViewModelResult(CallbackType.UPDATE_MY_STICKERS, objects))
            }
        }
        jobExecutor.submitDefault(task)
    }

    fun showUsableStickers() {
        // Job id 1000 marks this task, so a second call is dropped while one is still held by the
        // executor.
        if (jobExecutor.hasJob(1000L)) {
            return
        }
        val NAME_SHOW_STICKER_EMOJI_LOADING = "SHOW_STICKER_EMOJI_LOADING"
        val task: JobTask = object : JobTask(this@StickerViewModel) {

            override fun doJob() {

                // The loading indicator appears only if the sync below takes longer than 1000 ms.
                // The cancel after the sync removes it otherwise.
                Scheduler.getInstance().addJob(object : ScheduledJob(NAME_SHOW_STICKER_EMOJI_LOADING, 1000L) {
                    override fun run() {
                        notifyNext(ViewModelResult(CallbackType.UPDATE_SHOW_STICKER_EMOJI_LOADING))
                    }
                })

                val sticker = StickerManager.instance

                // Purchase versions are fetched only until the sticker list is marked as synced.
                if (!PrefKeys.isStickerListSynched.get()) {
                    StickerPackageSyncer.fetchActivePurchaseVersions()
                }

                Scheduler.getInstance().removeJob(NAME_SHOW_STICKER_EMOJI_LOADING)

                // Cleared and refilled under its own lock. Listeners receive this same list
                // instance, not a copy.
                synchronized(usableStickerIds) {
                    usableStickerIds.clear()
                    usableStickerIds.addAll(sticker.packageIds)
                }

                notifyNext(ViewModelResult(CallbackType.UPDATE_USABLE_STICKERS, usableStickerIds))
            }

            override fun getId(): Long {
                return 1000L
            }
        }
        jobExecutor.submitDefault(task)
    }

    fun downloadPackage(h: Long) {
        val task: JobTask = object : JobTask(this@StickerViewModel) {
            override fun doJob() {
                val manager = StickerManager.instance
                // The package is marked in progress at 0 before the status notification, so the UI
                // reads the new state.
                manager.setInProgress(h, true)
                manager.updateProgress(h, 0)
                notifyNext(ViewModelResult(CallbackType.UPDATE_PACKAGE_STATUS, h))
                val downloader = StickerDownloader(h, DownloadProgressRegistry.instance.broadcaster)
                val downloadExecutor = StickerDownloadManager.stickerPackJobs
                // A download is submitted only if none with the same job id is queued, so repeated
                // taps do not start duplicates.
                if (!downloadExecutor.hasJob(downloader.id)) {
                    downloadExecutor.submitDefault(downloader)
                }
            }
        }
        jobExecutor.submitDefault(task)
    }

    // Handle downloading sticker pack thumbnail
    fun requestPackageThumbnail(h: Long, i: Int, j: Int) {
        // Named per package id and run on the thumbnail executor with background policy.
        executor.submitWith(object : NamedJob("requestPackageThumbnail_$h") {
            override fun run() {
                try {
                    // For example, h=7, i=2, j=96 gives "7_2_96_product_thumbnail".
                    val key = packageThumbnailKey(h, i, j)
                    val cache = MemoryBitmapCache.instance
                    val bitmap = cache[key] as Bitmap?
                    if (bitmap != null) {
                        notifyNext(ViewModelResult(CallbackType.UPDATE_PACKAGE_THUMBNAIL, key))
                        return
                    }

                    // fetch & save the thumbnail
                    var data = StickerStore.getPackageFiles(h).readBytes("pkg_thumbnail", null)
                    // A stored file of zero or one byte counts as missing. It is fetched again and
                    // the stored copy is overwritten.
                    if (data == null || data.size <= 1) {
                        data = StickerDownloadHelper.fetchThumbnail(h, i)
                        StickerStore.getPackageFiles(h).writeBytes("pkg_thumbnail", data)
                    }

                    getBitmapAndNotify(data, j)
                } catch (e: Exception) {
                    // Any failure, including fetch or storage errors, goes to the view model's
                    // error path instead of a notification.
                    this@StickerViewModel.notifyError(e)
                }
            }

            private fun getBitmapAndNotify(data: ByteArray?, j: Int) {
                // If decoding yields null, nothing is cached and no notification is sent.
                var bmp = BitmapUtil.decodeByteArray(data)
                bmp?.also {
                    // Scaled to a j by j square before caching, so the cache holds the requested
                    // size.
                    bmp = BitmapUtil.scaleSafe(it, j, j)
                    val key = packageThumbnailKey(h, i, j)
                    MemoryBitmapCache.instance.put(key, bmp)
                    notifyNext(ViewModelResult(CallbackType.UPDATE_PACKAGE_THUMBNAIL, key))
                }
            }

        }, JobPolicy.BACKGROUND)
    }

    // Handle downloading sticker key image (text or non-text)
    fun loadStickerKeyImage(g1: StickerRequestInfo, e: IntPair?) {
        // Checked in memory first. A hit notifies with the key alone, and listeners read the
        // bitmap from the cache.
        val key = stickerThumbnailKey(g1.packageId, g1.stickerId, g1.version, g1.stickerMessage, e)
        val cache = MemoryBitmapCache.instance
        val bitmap = cache[key] as Bitmap?
        if (bitmap != null) {
            notifyNext(ViewModelResult(CallbackType.UPDATE_STICKER_KEY_IMAGE, key))
        } else {
            val manager = StickerManager.instance
            val cb = object : StickerCallback<Any?> {
                // Failures are only logged here; no LOAD_FAILED is sent for key images.
                override fun onError(e: Exception) {
                    LOG.logFullException(e, "")
                }

                override fun onSuccess(result: Any?) {
                    val bmp = result as Bitmap
                    MemoryBitmapCache.instance.put(key, bmp)
                    notifyNext(ViewModelResult(CallbackType.UPDATE_STICKER_KEY_IMAGE, key))
                }
            }

            // Text stickers use a composed key image stored as "<stickerId>_key_custom_<hex of
            // message hash>".
            if (!StringUtil.isEmpty(g1.stickerMessage)) {
                val loader = manager.cache
                val metaMixKeyCallback = StickerMetaCallback(manager, e, cb)
                var filePath: String?
                try {
                    val files = StickerStore.getPackageFiles(g1.packageId)
                    // The file name hashes the message as UTF-8 bytes.
                    val hash = (AppRuntime.cryptoUtil as CryptoEngine).transform(g1.stickerMessage!!.toByteArray(Charsets.UTF_8))
                    val suffix = String.format("_custom_%s", StringUtil.toHexString(hash))
                    filePath = files.filePath(g1.stickerId.toString() + "_key" + suffix)
                } catch (ex: ExternalStorageException) {
                    LOG.logFullException(ex, "")
                    return
                }

                if (FileUtil.fileExists(filePath)) {
                    val owner = metaMixKeyCallback.owner
                    // A stored composed image is loaded from disk instead of requesting its two
                    // layers.
                    owner.downloadQueue.execute(ScaledBitmapTask(owner, filePath, metaMixKeyCallback.product, metaMixKeyCallback.callback))
                } else {
                    // Both listeners share these two refs, passed in swapped order, so each
                    // request's side can see the bitmap the other produced.
                    val baseRef = Ref.ObjectRef<String>()
                    baseRef.element = null
                    val overlayRef = Ref.ObjectRef<String>()
                    overlayRef.element = null
                    loader.requestWithFallback(g1, StickerFileType.PER_STICKER_TEXT_OVERLAY_KEY, StickerOverlayListener(loader, overlayRef, baseRef, g1, metaMixKeyCallback, filePath))
                    loader.requestWithFallback(g1, StickerFileType.PER_STICKER_TEXT_BASE_KEY, SwappedStickerOverlayListener(loader, baseRef, overlayRef, g1, metaMixKeyCallback, filePath))
                }
            } else {
                // Stickers without text load their plain KEY file.
                manager.cache.requestWithFallback(g1, StickerFileType.KEY, StickerPathForwarder(StickerMetaRetryCallback(manager, e, cb)))
            }
        }
    }

    /**
     * Tab 0 always comes first and is selected when tabId is 0; otherwise the tab whose package id
     * equals tabId is selected. Without an event bus the tabs have nowhere to post clicks, so
     * nothing is posted.
     */
    fun showChatRoomTabItems(eventBus: EventBus?, tabId: Long) {
        if (eventBus == null) {
            return
        }
        jobExecutor.submitDefault(object : JobTask(this@StickerViewModel) {
            override fun doJob() {
                val items = ArrayList<StickerTabItem>()
                items.add(StickerTabItem(eventBus, 0L, tabId == 0L))
                synchronized(usableStickerIds) {
                    for (packageId in usableStickerIds) {
                        items.add(StickerTabItem(eventBus, packageId, tabId == packageId))
                    }
                }
                notifyNext(ViewModelResult(CallbackType.UPDATE_CHAT_ROOM_TAB_ITEMS, items))
            }
        })
    }

    /**
     * The option comes from the resource type first; only when that is empty does the animation
     * flag decide. Without stored package info nothing is posted. One sticker missing from the
     * history cache marks the package not downloaded and posts a status update instead of a grid.
     */
    fun loadStickerGrid(packageId: Long) {
        jobExecutor.submitDefault(object : JobTask(this@StickerViewModel) {
            override fun doJob() {
                val info = StickerStore.loadProductInfo(packageId) ?: return
                var stickerOption = StickerType.getStickerTypeFromResourceType(info.resourceType).stickerOption
                if (StringUtil.isEmpty(stickerOption) && info.hasAnimation) {
                    stickerOption = StickerType.ANIMATION.stickerOption
                }
                val items = ArrayList<StickerItem>()
                for (stickerItem in info.stickers) {
                    val sticker = StickerDtoCache.instance.get(packageId, stickerItem.stickerId.toInt())
                    if (sticker == null) {
                        StickerManager.instance.markNotDownloaded(packageId)
                        notifyPackageStatus(packageId)
                        return
                    }
                    val item = StickerItem(sticker)
                    item.sticker.setStickerOption(stickerOption)
                    item.sticker.setPopupStickerData(stickerItem.popupData)
                    items.add(item)
                }
                notifyNext(ViewModelResult(CallbackType.UPDATE_STICKER_GRID_ITEMS, items))
            }
        })
    }

    companion object {
        @JvmStatic
        fun notifyPopupSticker(model: StickerViewModel, a1: PopupStickerValue, z1: Boolean) {
            val type = if (z1) {
                PopupStickerType.PREVIEW
            } else if (a1.popupStickerData.layer == PopupLayer.BACKGROUND) {
                PopupStickerType.EFFECT
            } else {
                PopupStickerType.POPUP
            }
            model.notifyNext(ViewModelResult(CallbackType.REACT_POPUP_STICKER, a1, type))
        }

        @JvmStatic
        fun packageThumbnailKey(l1: Long, i1: Int, i2: Int) = "${l1}_${i1}_${i2}" + "_" + "product_thumbnail"

        @JvmStatic
        fun stickerThumbnailKey(l1: Long, i1: Int, i2: Int, s: String?, e: IntPair?): String {
            return if (!StringUtil.isEmpty(s)) {
                // The cache key hashes the message in the platform default charset.
                val hash = (AppRuntime.cryptoUtil as CryptoEngine).hash(s!!.toByteArray(Charset.defaultCharset()))
                val k = StringUtil.toHexString(hash)
                "${l1}_${i1}_${e}_${k}_sticker_key_thumbnail"
            } else {
                "${l1}_${i2}_${i1}_${e}_sticker_key_thumbnail"
            }
        }
    }

    /**
     * Written only under its own lock and handed to listeners by reference.
     */
    @JvmField
    val usableStickerIds = ArrayList<Long>()
}
