package app.core

import app.chat.api.ChatApi
import app.chat.api.ChatTitles
import app.chat.contact.ContactCache
import app.chat.contact.ContactIdMap
import app.chat.contact.LocalContactIds
import app.chat.contact.ProfileCache
import app.chat.contact.SyncedContactsManager
import app.chat.media.AudioManager2
import app.sticker.StickerManager
import app.chat.media.StickerStore
import app.chat.media.VideoManager2
import app.chat.profile.ProfileImageService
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

    /**
     * Wipes all user data and in-memory caches. Each risky step has its own try, so one failure
     * does not stop the rest.
     */
    @JvmStatic
    fun clearAllData() {
        (AppRuntime.notiPresenter as NotificationPresenterImpl).cancelAllNotifications()
        LOG.infoFormat("AppCleaner", "clearAllData")

        // Pending tasks are dropped under each executor's own lock so queued work cannot run
        // against stores being cleared.
        ExecutorRegistry.serialExecutors.forEach {
            synchronized(it) { it.clearPending() }
        }

        ViewModelRegistry.viewModels.clear()

        LOG.infoFormat("AppCleaner", "clearChatData")
        AppRuntime.operationDB.clear()
        ChatService.clearAllChats()
        // Chat directories are recreated right after the chats are cleared.
        try { ChatTitles.createChatDirectories() } catch (e: Exception) { LOG.logFullException(e, "") }
        try {
            val audioManager = AudioManager2
            ChatService.getChatIds().forEach { audioManager.getStore(it).clear() }
        } catch (e: Exception) { LOG.logFullException(e, "") }
        try {
            val videoManager = VideoManager2
            ChatService.getChatIds().forEach { videoManager.getStore(it).clear() }
        } catch (e: Exception) { LOG.logFullException(e, "") }

        val stickerManager = StickerManager.instance
        stickerManager.productApi.clear()
        stickerManager.statusCache.clear()

        val profileImageCache = ProfileImageService.instance.cache
        // Entries and files are reset under one lock so no reader sees one without the other.
        synchronized(profileImageCache) {
            profileImageCache.entries.removeAll()
            profileImageCache.files.reset()
        }
        try { StickerStore.deleteAllStickers() } catch (e: Exception) { LOG.logFullException(e, "") }

        val contactCache = ContactCache.getInstance()
        synchronized(contactCache) { contactCache.entries.removeAll() }
        val contactIdMap = ContactIdMap.getInstance()
        synchronized(contactIdMap) { contactIdMap.ids.reset() }
        LocalContactIds.getInstance().clear()
        SyncedContactsManager.getInstance().clear()

        ChatApi.clearCaches()
        SettingsStore.getInstance().clear()
        ProfileCache.getInstance().clear()
        PrefManager.reset()
        PreferenceStore.getInstance().prefs.reset()
        NoticeManager.getInstance().clearNotices()
        StoreManager.getInstance().reset()
        E2eeManager.clearAll()

        // Notifications are cancelled again here, after clearing, as well as at the start.
        resetState()
    }

    @JvmStatic
    fun resetState() {
        TimelineService.cachedToken = null
        AppRuntime.lineAccountInfo.clear()
        (AppRuntime.notiPresenter as NotificationPresenterImpl).cancelAllNotifications()
    }

    /**
     * Lighter variant for a previous user's data. Sticker, audio, video and profile-image stores
     * are left untouched here.
     */
    @JvmStatic
    fun clearPrevUserData() {
        LOG.infoFormat("AppCleaner", "clearPrevUserData() TODO Clear File Cache")
        AppRuntime.operationDB.clear()
        ChatService.clearAllChats()

        val profileCache = ProfileCache.getInstance()
        synchronized(profileCache) { profileCache.entries.removeAll() }
        val contactCache = ContactCache.getInstance()
        synchronized(contactCache) { contactCache.entries.removeAll() }
        val contactIdMap = ContactIdMap.getInstance()
        synchronized(contactIdMap) { contactIdMap.ids.reset() }
        val localContactIds = LocalContactIds.getInstance()
        synchronized(localContactIds) { localContactIds.ids.reset() }
        SyncedContactsManager.getInstance().clear()

        ChatApi.clearCaches()
        SettingsStore.getInstance().clear()
        PrefManager.reset()
        PreferenceStore.getInstance().prefs.reset()
        NoticeManager.getInstance().clearNotices()
        StoreManager.getInstance().reset()
        E2eeManager.clearAll()

        resetState()
        // Set after every reset above.
        PrefKeys.migrationRevision.set(3)
    }
}
