/*
 * Wipes local app state. clearAllData cancels notifications, drops pending serial-executor work
 * and registered view models, and then empties the operation DB, chats, per-chat audio and video
 * stores, sticker and profile-image caches, contact stores, settings, preferences, notices, the
 * store manager and E2EE data. clearPrevUserData runs a narrower wipe without the executor,
 * view-model and media steps, and then records migration revision 3. Both wipes finish with
 * resetState, which drops the cached timeline token and auth info. Two extra entry points only
 * delegate to clearPrevUserData.
 */
package app.core

import app.chat.api.ChatApi
import app.chat.api.ChatTitles
import app.chat.contact.ContactCache
import app.chat.contact.ContactIdMap
import app.chat.contact.LocalContactIds
import app.chat.contact.ProfileCache
import app.chat.contact.SyncedContactsManager
import app.chat.media.AudioFileManager
import app.sticker.StickerManager
import app.chat.media.StickerStore
import app.chat.media.VideoFileManager
import app.chat.media.ProfileImageCache
import app.crypto.E2eeManager
import app.executor.ExecutorRegistry
import app.lan.notice.manager.NoticeManager
import app.notify.NotificationPresenterImpl
import app.prefs.PrefKeys
import app.prefs.PrefManager
import app.server.config.SettingsStore
import app.store.prefs.PreferenceStore
import app.timeline.TimelineService
import app.viewmodel.ViewModelRegistry
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.store.StoreManager

/**
 * 앱의 상태 초기화 로직을 담당합니다.
 */
object AppCleaner {

    @JvmStatic
    fun clearAllData() {
        (AppRuntime.notiPresenter as NotificationPresenterImpl).cancelAllNotifications()
        LOG.infoFormat("AppCleaner", "clearAllData")

        // Queued tasks are dropped before any store is emptied. Each executor is locked on its own
        // monitor, so clearPending does not interleave with other code that synchronizes on that
        // executor.
        ExecutorRegistry.serialExecutors.forEach {
            synchronized(it) { it.clearPending() }
        }

        ViewModelRegistry.viewModels.clear()

        LOG.infoFormat("AppCleaner", "clearChatData")
        AppRuntime.operationDB.clear()
        // The ids are copied before clearAllChats because the audio and video loops below look up
        // per-chat stores by these ids after the chats are gone.
        val chatIds = ChatService.getChatIds().toList()
        ChatService.clearAllChats()
        // Each file-system step has its own try, so a failure is logged and the remaining cleanup
        // still runs.
        try { ChatTitles.createChatDirectories() } catch (e: Exception) { LOG.logFullException(e, "") }
        try {
            val audioManager = AudioFileManager.instance
            // If one chat's store throws, the rest of this loop is skipped, but the video step
            // still runs.
            chatIds.forEach { audioManager.getStore(it).clear() }
        } catch (e: Exception) { LOG.logFullException(e, "") }
        try {
            val videoManager = VideoFileManager.instance
            chatIds.forEach { videoManager.getStore(it).clear() }
        } catch (e: Exception) { LOG.logFullException(e, "") }

        val productCache = StickerManager.instance.prefs
        productCache.productApi.clear()
        productCache.statusCache.clear()

        val profileImageCache = ProfileImageCache.instance
        // The in-memory profile image cache and its persistent store are cleared together under
        // one lock.
        synchronized(profileImageCache) {
            profileImageCache.profileCache.clear()
            profileImageCache.profileStore.clear()
        }
        try { StickerStore.deleteAllStickers() } catch (e: Exception) { LOG.logFullException(e, "") }

        val contactCache = ContactCache.getInstance()
        // Both stores are cleared while holding the owning instance's monitor.
        synchronized(contactCache) { contactCache.store.clear() }
        val contactIdMap = ContactIdMap.getInstance()
        synchronized(contactIdMap) { contactIdMap.store.clear() }
        LocalContactIds.getInstance().clear()
        SyncedContactsManager.getInstance().clear()

        // These calls are not wrapped, so an exception from any of them aborts the rest of the
        // wipe, including resetState.
        ChatApi.clearCaches()
        SettingsStore.getInstance().clear()
        ProfileCache.getInstance().clear()
        PrefManager.instance.reset()
        PreferenceStore.getInstance().clear()
        NoticeManager.getInstance().clearNotices()
        StoreManager.getInstance().reset()
        E2eeManager.instance.clearAll()

        resetState()
    }

    @JvmStatic
    fun resetState() {
        // resetState is public and also runs on its own, so it cancels notifications itself
        // instead of relying on clearAllData.
        TimelineService.cachedToken = null
        AppRuntime.lineAccountInfo.clearAuthInfo()
        (AppRuntime.notiPresenter as NotificationPresenterImpl).cancelAllNotifications()
    }

    @JvmStatic
    fun clearPrevUserData() {
        LOG.infoFormat("AppCleaner", "clearPrevUserData() TODO Clear File Cache")
        // Unlike clearAllData, this wipe keeps the executors, view models, media files, stickers
        // and profile images, and it empties the ProfileCache and LocalContactIds stores directly
        // under their locks.
        AppRuntime.operationDB.clear()
        ChatService.clearAllChats()

        val profileCache = ProfileCache.getInstance()
        synchronized(profileCache) { profileCache.store.clear() }
        val contactCache = ContactCache.getInstance()
        synchronized(contactCache) { contactCache.store.clear() }
        val contactIdMap = ContactIdMap.getInstance()
        synchronized(contactIdMap) { contactIdMap.store.clear() }
        val localContactIds = LocalContactIds.getInstance()
        synchronized(localContactIds) { localContactIds.store.clear() }
        SyncedContactsManager.getInstance().clear()

        ChatApi.clearCaches()
        SettingsStore.getInstance().clear()
        PrefManager.instance.reset()
        PreferenceStore.getInstance().clear()
        NoticeManager.getInstance().clearNotices()
        StoreManager.getInstance().reset()
        E2eeManager.instance.clearAll()

        resetState()
        // The revision is written only after every clear step succeeds, so a failure earlier
        // leaves it unchanged.
        PrefKeys.migrationRevision.set(3)
    }

    /** clearPrevUserData under the name the secondary login command calls. */
    @JvmStatic
    fun clearPreviousUserData() = clearPrevUserData()

    /** clearPrevUserData under the name the secondary login request calls when the bind changed. */
    @JvmStatic
    fun clearPrevUserData2() = clearPrevUserData()
}
