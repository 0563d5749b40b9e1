/*
 * Backs sticker screens by turning view requests into background loads and posting each outcome to
 * listeners as a CallbackType result through notifyNext. Sticker loaders pick a StickerFileType
 * and a listener chain on StickerManager's cache, with an inline StickerCallback that posts a
 * PREPARED result or logs and posts LOAD_FAILED. List builders for my stickers, usable stickers,
 * tab items and grids run as JobTasks on jobExecutor, while package thumbnails run on a separate
 * executor. Thumbnail and key images are cached in MemoryBitmapCache under keys built by the
 * companion, and usableStickerIds, filled by showUsableStickers, feeds the chat room tabs.
 */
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
import app.event.EventHubListener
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

class StickerViewModel : ViewModelStore() {

    /**
     * Result kinds posted to listeners; the ones used here carry a package id, cache key, list,
     * drawable or play info as payload, and failure and default-sticker results also carry the
     * caller's identifier.
     */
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
     * Executor separate from jobExecutor, with its queue size read from a dev setting once at
     * construction; in this class it runs only package thumbnail jobs, and removeListener cancels
     * them all.
     */
    @JvmField
    var executor = JobExecutor(JobExecutor.threadPool, DevSettings.stickerPackageThumbnailJobQueueSize.get().toInt())

    @JvmField
    var progressListener: EventHubListener = object : EventHubListener {
        override fun onEvent(category: EventHub.Category?, type: EventHub.Type?, event: Any?) {
            if (EventHub.Type.Progress_sticker_package == type) {
                val prog = event as EventRecord
                val packageId = prog.payload as Long
                notifyNext(ViewModelResult(CallbackType.UPDATE_PACKAGE_DOWNLOAD_PROGRESS, packageId))
            }
        }
    }

    /**
     * Posts a status refresh for one package; loadStickerGrid uses it after marking a package not
     * downloaded.
     */
    fun notifyPackageStatus(packageId: Long) {
        notifyNext(ViewModelResult(CallbackType.UPDATE_PACKAGE_STATUS, packageId))
    }

    /**
     * Once the last listener is gone, pending thumbnail jobs are cancelled and progress forwarding
     * stops while nobody listens.
     */
    override fun removeListener(listener: ViewModelListener?) {
        super.removeListener(listener)
        if (hasNoListeners()) {
            executor.cancelAll()
            AppRuntime.eventHub.unregister(EventHub.Category.Progress, null, progressListener)
        }
    }

    /**
     * Registers the progress listener on every add, not only the first; it is unregistered only
     * when removeListener leaves no listeners.
     */
    override fun addListener(listener: ViewModelListener?) {
        super.addListener(listener)
        AppRuntime.eventHub.register(EventHub.Category.Progress, null, progressListener)
    }

    /**
     * Requests a popup sticker together with its sound through RequestUpdateListener; success is
     * routed through notifyPopupSticker, and failure is logged and posted as LOAD_FAILED for POPUP
     * with the caller's identifier.
     */
    fun loadPopupSticker(requestInfo: StickerRequestInfo, identifier: String) {
        val manager = StickerManager.instance
        val cb = object : StickerCallback<Any?> {
            override fun onSuccess(result: Any?) {
                val value = result as PopupStickerValue
                notifyPopupSticker(this@StickerViewModel, value, requestInfo.isPreview)
            }

            override fun onError(e: Exception) {
                LOG.logFullException(e, "")
                notifyNext(ViewModelResult(CallbackType.LOAD_FAILED, StickerType.POPUP, identifier))
            }
        }
        manager.cache.requestStickerAndSound(requestInfo, StickerFileType.POPUP, RequestUpdateListener(manager, requestInfo, cb))
    }

    /**
     * Same reporting as loadPopupSticker, but the file is fetched with requestWithFallback and a
     * path forwarder instead of the sticker-and-sound request.
     */
    fun loadPopupStickerAnimation(requestInfo: StickerRequestInfo, identifier: String) {
        val manager = StickerManager.instance
        val cb = object : StickerCallback<Any?> {
            override fun onSuccess(result: Any?) {
                val value = result as PopupStickerValue
                notifyPopupSticker(this@StickerViewModel, value, requestInfo.isPreview)
            }

            override fun onError(e: Exception) {
                LOG.logFullException(e, "")
                notifyNext(ViewModelResult(CallbackType.LOAD_FAILED, StickerType.POPUP, identifier))
            }
        }
        manager.cache.requestWithFallback(requestInfo, StickerFileType.POPUP, StickerPathForwarder(RequestLoadListener(manager, requestInfo, cb)))
    }

    /**
     * When the custom text file is not yet on disk, SET_DEFAULT_STICKER is posted first; the image
     * request then runs either way and later posts the drawable or LOAD_FAILED for
     * PER_STICKER_TEXT.
     */
    fun loadStickerPerText(requestInfo: StickerRequestInfo, identifier: String) {
        val exist = FileUtil.fileExists(StickerStore.getCustomFileKey(requestInfo.packageId, requestInfo.stickerId, requestInfo.stickerMessage))
        if (!exist) {
            notifyNext(ViewModelResult(CallbackType.SET_DEFAULT_STICKER, null, identifier))
        }
        val manager = StickerManager.instance
        val cb = object : StickerCallback<Any?> {
            override fun onError(e: Exception) {
                LOG.logFullException(e, "")
                notifyNext(ViewModelResult(CallbackType.LOAD_FAILED, StickerType.PER_STICKER_TEXT, identifier))
            }

            override fun onSuccess(result: Any?) {
                val bmp = result as Bitmap
                // Wraps the bitmap with the application's resources so listeners receive a
                // drawable rather than a raw bitmap.
                notifyNext(ViewModelResult(CallbackType.STATIC_STICKER_PREPARED, BitmapDrawable(LineApplication.instance.resources, bmp), identifier))
            }
        }
        manager.cache.requestStickerImage(requestInfo, CustomStickerListener(manager, cb))
    }

    /**
     * Same default-then-load order as loadStickerPerText, checking the STATIC image path built
     * from the file type's postfix.
     */
    fun loadStaticSticker(requestInfo: StickerRequestInfo, identifier: String) {
        val type = StickerFileType.STATIC
        val exist = FileUtil.fileExists(StickerStore.getImagePath(requestInfo.packageId, requestInfo.stickerId, type.postfix))
        if (!exist) {
            notifyNext(ViewModelResult(CallbackType.SET_DEFAULT_STICKER, null, identifier))
        }
        val manager = StickerManager.instance
        val cb = object : StickerCallback<Any?> {
            override fun onError(e: Exception) {
                LOG.logFullException(e, "")
                notifyNext(ViewModelResult(CallbackType.LOAD_FAILED, StickerType.STATIC, identifier))
            }

            override fun onSuccess(result: Any?) {
                val bmp = result as Bitmap
                notifyNext(ViewModelResult(CallbackType.STATIC_STICKER_PREPARED, BitmapDrawable(LineApplication.instance.resources, bmp), identifier))
            }
        }
        // load static sticker
        manager.cache.requestWithFallback(requestInfo, type, StickerPathForwarder(PackageLoadListener(manager, cb)))
    }

    /**
     * Posts the StickerPlayInfo from the cache as ANIMATION_STICKER_PREPARED, or LOAD_FAILED for
     * ANIMATION.
     */
    fun loadAnimationSticker(requestInfo: StickerRequestInfo, identifier: String) {
        val manager = StickerManager.instance
        val cb = object : StickerCallback<Any?> {
            override fun onError(e: Exception) {
                LOG.logFullException(e, "")
                notifyNext(ViewModelResult(CallbackType.LOAD_FAILED, StickerType.ANIMATION, identifier))
            }

            override fun onSuccess(result: Any?) {
                val info = result as StickerPlayInfo
                notifyNext(ViewModelResult(CallbackType.ANIMATION_STICKER_PREPARED, info, identifier))
            }
        }
        manager.cache.requestWithFallback(requestInfo, StickerFileType.ANIMATION, StickerPathForwarder(ForwardingLoadListener(manager, cb)))
    }

    /**
     * Picks a loader from the sticker option; the request info is built from the DTO with the
     * preview flag passed through.
     */
    fun loadSticker(dto: StickerDTO, identifier: String, isPreview: Boolean) {
        val type = StickerType.getStickerTypeFromOption(dto.stickerOption)
        val requestInfo = StickerRequestInfo.fromStickerDto(dto, isPreview, true)
        // Dispatch on the position of the sticker type in its enum
        when (type.ordinal) {
            1 -> loadAnimationSticker(requestInfo, identifier)
            2 -> {
                val manager = StickerManager.instance
                // Sound and animation-with-sound results are handled by dedicated callback classes
                // given this model and the identifier, not by an inline callback.
                val cb = SoundStickerCallback(this, identifier)
                manager.cache.requestWithFallback(requestInfo, StickerFileType.SOUND, SoundPathForwarder(DirectCallbackListener(manager, cb)))
            }
            3 -> {
                val manager = StickerManager.instance
                val cb = AnimationSoundStickerCallback(this, identifier)
                manager.cache.requestStickerAndSound(requestInfo, StickerFileType.ANIMATION, PackageUpdateListener(manager, cb))
            }
            4 -> loadPopupStickerAnimation(requestInfo, identifier)
            5 -> loadPopupSticker(requestInfo, identifier)
            else -> {
            }
        }
    }

    /**
     * Builds a flat list of header and package items in two sections and posts it as
     * UPDATE_MY_STICKERS; a section with no packages gets no header, and an empty list is still
     * posted.
     */
    fun showMyStickers() {
        val task = object : JobTask(this@StickerViewModel) {
            override fun doJob() {

                val objects = mutableListOf<Any>()

                // Collect packages that are neither downloaded nor in progress.
                val manager = StickerManager.instance
                val availableStickers = ArrayList<StickerProduct>()
                // Holds the manager's lock for the whole scan of listed products and their
                // download and progress checks.
                synchronized(manager) {
                    for (product in manager.prefs.list()) {
                        val packageId = product.packageId
                        if (!manager.isDownloaded(packageId) && !manager.isInProgress(packageId)) {
                            availableStickers.add(product)
                        }
                    }
                }
                val categoryId = StickerHeaderType.Available
                if (!availableStickers.isEmpty()) {
                    objects.add(StickerHeaderItem(categoryId, availableStickers.size))
                    // Each available package becomes an item right after its header, carrying its
                    // id and version.
                    availableStickers.mapTo(objects) {
                        StickerPackageItem(it.packageId, it.version)
                    }
                }

                val packages = StickerManager.instance.packageIds
                val categoryId2 = StickerHeaderType.Downloaded
                val packagesNotDownloaded = mutableListOf<Long>()

                // Downloaded packages are looked up in the product cache under the decimal package
                // id string; the others are only collected for counting.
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

                // The difference is the number of downloaded packages: 5 package ids with 2 not
                // downloaded give a header with count 3 followed by 3 items.
                if (packages.size - packagesNotDownloaded.size > 0) {
                    objects.add(StickerHeaderItem(categoryId2, packages.size - packagesNotDownloaded.size))
                    objects.addAll(downloadedPackageItems)
                }

                notifyNext(ViewModelResult(CallbackType.UPDATE_MY_STICKERS, objects))
            }
        }
        jobExecutor.submitDefault(task)
    }

    /**
     * Refreshes usableStickerIds and posts them; a call is dropped while the executor reports a
     * job with id 1000, which is the id the task below returns.
     */
    fun showUsableStickers() {
        if (jobExecutor.hasJob(1000L)) {
            return
        }
        val NAME_SHOW_STICKER_EMOJI_LOADING = "SHOW_STICKER_EMOJI_LOADING"
        val task: JobTask = object : JobTask(this@StickerViewModel) {

            override fun doJob() {

                // Posts the loading signal from a named scheduled job; because it is removed by
                // name once the sync call returns, the signal is posted only if that job ran
                // first.
                Scheduler.getInstance().addJob(object : ScheduledJob(NAME_SHOW_STICKER_EMOJI_LOADING, 1000L) {
                    override fun run() {
                        notifyNext(ViewModelResult(CallbackType.UPDATE_SHOW_STICKER_EMOJI_LOADING))
                    }
                })

                val manager = StickerManager.instance

                // The server fetch runs only while the synced flag reads false; otherwise the ids
                // come straight from the manager.
                if (!PrefKeys.isStickerListSynched.get()) {
                    StickerPackageSyncer.fetchActivePurchaseVersions()
                }

                Scheduler.getInstance().removeJob(NAME_SHOW_STICKER_EMOJI_LOADING)

                // Clear and refill under the list's lock so showChatRoomTabItems never reads a
                // half-filled list; the posted payload is this same list, not a copy.
                synchronized(usableStickerIds) {
                    usableStickerIds.clear()
                    usableStickerIds.addAll(manager.packageIds)
                }

                notifyNext(ViewModelResult(CallbackType.UPDATE_USABLE_STICKERS, usableStickerIds))
            }

            override fun getId(): Long {
                return 1000L
            }
        }
        jobExecutor.submitDefault(task)
    }

    /**
     * Marks the package in progress at 0 and posts its status before the download is queued, so
     * listeners can show progress at once.
     */
    fun downloadPackage(packageId: Long) {
        val task: JobTask = object : JobTask(this@StickerViewModel) {
            override fun doJob() {
                val manager = StickerManager.instance
                manager.setInProgress(packageId, true)
                manager.updateProgress(packageId, 0)
                notifyNext(ViewModelResult(CallbackType.UPDATE_PACKAGE_STATUS, packageId))
                val downloader = StickerDownloader(packageId, DownloadProgressRegistry.instance.broadcaster)
                val downloadExecutor = StickerDownloadManager.stickerPackJobs
                // A second downloader with the same id is not queued while the download executor
                // already has one, so repeated calls for one package queue one download.
                if (!downloadExecutor.hasJob(downloader.id)) {
                    downloadExecutor.submitDefault(downloader)
                }
            }
        }
        jobExecutor.submitDefault(task)
    }

    // Handle downloading sticker pack thumbnail
    fun requestPackageThumbnail(packageId: Long, version: Int, size: Int) {
        // The job name includes the package id; the job checks the memory cache, then disk, then
        // the network, and reports any exception through notifyError.
        executor.submitWith(object : NamedJob("requestPackageThumbnail_$packageId") {
            override fun run() {
                try {
                    // For example, packageId=7, version=2, size=96 gives "7_2_96_product_thumbnail".
                    val key = packageThumbnailKey(packageId, version, size)
                    val cache = MemoryBitmapCache.instance
                    val bitmap = cache[key] as Bitmap?
                    if (bitmap != null) {
                        notifyNext(ViewModelResult(CallbackType.UPDATE_PACKAGE_THUMBNAIL, key))
                        return
                    }

                    // fetch & save the thumbnail
                    var data = StickerStore.getPackageFiles(packageId).readBytes("pkg_thumbnail", null)
                    // Missing data or data of at most one byte counts as no thumbnail, so it is
                    // fetched and written back to the package files for next time.
                    if (data == null || data.size <= 1) {
                        data = StickerDownloadHelper.fetchThumbnail(packageId, version)
                        StickerStore.getPackageFiles(packageId).writeBytes("pkg_thumbnail", data)
                    }

                    getBitmapAndNotify(data, size)
                } catch (e: Exception) {
                    this@StickerViewModel.notifyError(e)
                }
            }

            private fun getBitmapAndNotify(data: ByteArray?, size: Int) {
                // When decoding yields no bitmap, nothing is cached and nothing is posted.
                var bmp = BitmapUtil.decodeByteArray(data)
                bmp?.also {
                    // Scaled to a size by size square before caching, so the cache holds the requested
                    // size.
                    bmp = BitmapUtil.scaleSafe(it, size, size)
                    val key = packageThumbnailKey(packageId, version, size)
                    MemoryBitmapCache.instance.put(key, bmp)
                    notifyNext(ViewModelResult(CallbackType.UPDATE_PACKAGE_THUMBNAIL, key))
                }
            }

        }, JobPolicy.BACKGROUND)
    }

    // Handle downloading sticker key image (text or non-text)
    fun loadStickerKeyImage(requestInfo: StickerRequestInfo, bitmapSize: IntPair?) {
        // The result carries only the cache key, on both the hit and the load path; the bitmap
        // itself lives in MemoryBitmapCache.
        val key = stickerThumbnailKey(requestInfo.packageId, requestInfo.stickerId, requestInfo.version, requestInfo.stickerMessage, bitmapSize)
        val cache = MemoryBitmapCache.instance
        val bitmap = cache[key] as Bitmap?
        if (bitmap != null) {
            notifyNext(ViewModelResult(CallbackType.UPDATE_STICKER_KEY_IMAGE, key))
        } else {
            val manager = StickerManager.instance
            val cb = object : StickerCallback<Any?> {
                // Failures are only logged here; unlike the sticker loaders, no LOAD_FAILED is
                // posted.
                override fun onError(e: Exception) {
                    LOG.logFullException(e, "")
                }

                override fun onSuccess(result: Any?) {
                    val bmp = result as Bitmap
                    MemoryBitmapCache.instance.put(key, bmp)
                    notifyNext(ViewModelResult(CallbackType.UPDATE_STICKER_KEY_IMAGE, key))
                }
            }

            // Stickers with a text message use a per-message key file; others request the plain
            // KEY file with a retrying meta callback.
            if (!StringUtil.isEmpty(requestInfo.stickerMessage)) {
                val loader = manager.cache
                val metaMixKeyCallback = StickerMetaCallback(manager, bitmapSize, cb)
                var filePath: String?
                try {
                    val files = StickerStore.getPackageFiles(requestInfo.packageId)
                    val hash = (AppRuntime.cryptoUtil as CryptoEngine).transform(requestInfo.stickerMessage!!.toByteArray(Charsets.UTF_8))
                    // For stickerId 12 and a digest written in hex as ab, the file name is
                    // 12_key_custom_ab.
                    val suffix = String.format("_custom_%s", StringUtil.toHexString(hash))
                    filePath = files.filePath(requestInfo.stickerId.toString() + "_key" + suffix)
                } catch (ex: ExternalStorageException) {
                    LOG.logFullException(ex, "")
                    return
                }

                // A saved combined key file is decoded and scaled on the owner's download queue to
                // the callback's size.
                if (FileUtil.fileExists(filePath)) {
                    val owner = metaMixKeyCallback.owner
                    owner.downloadQueue.execute(ScaledBitmapTask(owner, filePath, metaMixKeyCallback.size, metaMixKeyCallback.callback))
                } else {
                    // Both overlay and base requests run, and their listeners share the same two
                    // refs, starting null, passed in opposite order along with the target file
                    // path.
                    val baseRef = Ref.ObjectRef<String>()
                    baseRef.element = null
                    val overlayRef = Ref.ObjectRef<String>()
                    overlayRef.element = null
                    loader.requestWithFallback(requestInfo, StickerFileType.PER_STICKER_TEXT_OVERLAY_KEY, StickerOverlayListener(loader, overlayRef, baseRef, requestInfo, metaMixKeyCallback, filePath))
                    loader.requestWithFallback(requestInfo, StickerFileType.PER_STICKER_TEXT_BASE_KEY, SwappedStickerOverlayListener(loader, baseRef, overlayRef, requestInfo, metaMixKeyCallback, filePath))
                }
            } else {
                manager.cache.requestWithFallback(requestInfo, StickerFileType.KEY, StickerPathForwarder(StickerMetaRetryCallback(manager, bitmapSize, cb)))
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
                // Read under the same lock that showUsableStickers refills under.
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
     * The option comes from the resource type first; only when that is empty does the hasSound
     * flag decide, and then it gives ANIMATION's option. Without stored package info nothing is
     * posted. One sticker missing from the history cache marks the package not downloaded and
     * posts a status update instead of a grid.
     */
    fun loadStickerGrid(packageId: Long) {
        jobExecutor.submitDefault(object : JobTask(this@StickerViewModel) {
            override fun doJob() {
                val info = StickerStore.loadProductInfo(packageId) ?: return
                var stickerOption = StickerType.getStickerTypeFromResourceType(info.resourceType).stickerOption
                if (StringUtil.isEmpty(stickerOption) && info.hasSound) {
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
                    // Each item's sticker gets the package-wide option and its own popup data
                    // before it is listed.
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
        fun notifyPopupSticker(model: StickerViewModel, value: PopupStickerValue, isPreview: Boolean) {
            val type = if (isPreview) {
                PopupStickerType.PREVIEW
            } else if (value.popupStickerData.layer == PopupLayer.BACKGROUND) {
                PopupStickerType.EFFECT
            } else {
                PopupStickerType.POPUP
            }
            model.notifyNext(ViewModelResult(CallbackType.REACT_POPUP_STICKER, value, type))
        }

        @JvmStatic
        fun packageThumbnailKey(packageId: Long, version: Int, size: Int) = "${packageId}_${version}_${size}" + "_" + "product_thumbnail"

        @JvmStatic
        fun stickerThumbnailKey(packageId: Long, stickerId: Int, version: Int, stickerMessage: String?, bitmapSize: IntPair?): String {
            return if (!StringUtil.isEmpty(stickerMessage)) {
                val hash = (AppRuntime.cryptoUtil as CryptoEngine).hash(stickerMessage!!.toByteArray(Charset.defaultCharset()))
                val hashHex = StringUtil.toHexString(hash)
                "${packageId}_${stickerId}_${bitmapSize}_${hashHex}_sticker_key_thumbnail"
            } else {
                "${packageId}_${version}_${stickerId}_${bitmapSize}_sticker_key_thumbnail"
            }
        }
    }

    /**
     * Ids of packages reported usable by the last showUsableStickers run; touched under its own
     * lock in this class.
     */
    @JvmField
    val usableStickerIds = ArrayList<Long>()
}
