/*
 * Holds the process-wide singletons as lateinit fields and drives three entry points. initialize
 * builds them once from a Module that must also be a StorageModule, which supplies the plain,
 * encrypted and backup databases; each field must be set this way before other code reads it.
 * initStartup, guarded by the initialized flag, sets up log sinks, logs a startup banner, loads
 * messages, notification channels, theme and debug bridges, then queues AppInitializer on the
 * serial "MainBackground" executor. runResumeTask queues resumeJob on the serial "ResumeJob"
 * executor only once an auth token exists. Both serial executors are created lazily with
 * double-checked locking on their holder classes.
 */
package app.core

import org.json.JSONObject
import org.json.JSONTokener
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build
import android.os.Process
import app.agreement.account.AuthStore
import app.agreement.account.LineAccountInfo
import app.chat.api.ChatDb
import app.chat.api.ChatHistoryStore
import app.chat.api.SendMessageObserver
import app.chat.api.getClockSkew
import app.chat.contact.ContactRefresher
import app.chat.contact.ContactSynchronizer
import app.chat.contact.StringMapCache
import app.chat.media.ThemeStore
import app.chat.tabs.DevSettingStore
import app.chat.tabs.DevSettings
import app.crypto.CryptoEngine
import app.database.DatabaseProvider
import app.database.NoticeDbHelper
import app.executor.ExecutorRegistry
import app.executor.ForwardPurgeableJob
import app.firebase.AnalyticsTracker
import app.firebase.Tracker
import app.job.holder.JoinJobHolder
import app.job.holder.LowPriorityJobHolder
import app.job.holder.PollJobHolder
import app.job.holder.WriteJobHolder
import app.log.RemoteLogSender
import app.net.transport.BasicHttpClientFactory
import app.net.transport.HttpClientFactory
import app.net.transport.NetworkMonitor
import app.net.transport.ServiceFactory
import app.notification.NotificationHelper
import app.notify.AssetOpener
import app.notify.CacheDirectory
import app.notify.CrashReporter
import app.notify.DeviceInfo
import app.notify.EmptyHolder
import app.notify.FileInfo
import app.notify.MediaScanner
import app.notify.NotificationPresenterImpl
import app.notify.RequestFactory
import app.notify.TextFormatter
import app.notify.base.CryptoInterface
import app.notify.base.Holder
import app.notify.base.Marker
import app.notify.base.Marker2
import app.notify.base.Observer
import app.notify.base.RequestSource
import app.notify.base.Sink
import app.notify.base.Tag
import app.notify.handler.OpServiceCondition
import app.notify.handler.TalkOpService
import app.notify.handler.TalkOpTable
import app.prefs.PrefKeys
import app.qrcode.QrCodeUtil
import app.res.Localization
import app.scheme.SchemeService
import app.server.config.SettingsLoader
import app.server.config.SettingsStore
import app.sticker.StickerPackageSyncer
import app.melderel.StickerMetaTask
import app.melderel.StickerPackageCache
import app.lan.notice.manager.NoticeManager
import app.rpc.result.ErrorInfo
import app.rpc.result.SyncType
import app.time.sync.TimeSync
import app.ui.bitmap.BitmapUtil
import app.ui.bitmap.UiUtil
import app.ui.dialog.TalkErrorHandler
import app.util.DebugLog
import app.util.StringUtil
import app.util.Version
import com.linecorp.linelite.app.base.NotiPresenter
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.main.chat.MessageFormatter
import com.linecorp.linelite.app.main.contact.AndroidLocalPhoneContactExtractor
import com.linecorp.linelite.app.main.emoji.EmojiService
import com.linecorp.linelite.app.module.android.push.FCMManager
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.legy.LegyConnectionManager
import com.linecorp.linelite.app.module.network.legy.LiteLegyClient
import java.net.InetAddress
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.apache.thrift.TException

/**
 * Central application container and launch orchestrator.
 * 애플리케이션 전역 의존성의 생성과 초기화를 담당한다.
 */
object AppRuntime {

    /**
     * Shared sink instances from LogWriter's companion; initStartup adds or removes these same
     * objects, so removeSink is given the exact instance that addSink registered.
     */
    val udpLogger: LOG.LogSink = LogWriter.udpSink
    val fileLogger: LOG.LogSink = LogWriter.fileSink

    /**
     * Each lateinit field below is assigned only in initialize; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic lateinit var fileInfo: FileInfo

    @JvmStatic lateinit var httpClientFactory: BasicHttpClientFactory
    @JvmStatic lateinit var okHttpClientFactory: HttpClientFactory
    @JvmStatic lateinit var storeFactory: RequestSource

    @JvmStatic lateinit var chatDbProvider: DatabaseProvider
    @JvmStatic lateinit var chatDB: ChatDb

    @JvmStatic lateinit var mainDbProvider: DatabaseProvider
    @JvmStatic lateinit var mainDatabase: NoticeDbHelper

    @JvmStatic lateinit var operationDB: TalkOpTable
    @JvmStatic lateinit var operationDbProvider: DatabaseProvider

    @JvmStatic lateinit var pathProvider: CacheDirectory
    @JvmStatic lateinit var deviceInfoProvider: DeviceInfo
    @JvmStatic lateinit var platformInfoProvider: Sink
    @JvmStatic lateinit var crashReporter: CrashReporter
    @JvmStatic lateinit var notiPresenter: NotiPresenter
    @JvmStatic lateinit var uiRunnableLauncher: EmptyHolder
    @JvmStatic lateinit var qrCodeUtil: QrCodeUtil
    @JvmStatic lateinit var imageUtil: BitmapUtil
    @JvmStatic lateinit var resourceOpener: AssetOpener

    @JvmStatic lateinit var eventHub: EventHub
    @JvmStatic lateinit var applicationEventManager: ApplicationEventManager

    @JvmStatic lateinit var messageSender: ChatHistoryStore

    @JvmStatic lateinit var localPhoneContactExtractor: Tag

    @JvmStatic lateinit var chatStringFormatter: TextFormatter
    @JvmStatic lateinit var cryptoUtil: CryptoInterface
    @JvmStatic lateinit var lineAccountInfo: LineAccountInfo
    @JvmStatic lateinit var talkExceptionHandler: Holder
    @JvmStatic lateinit var thriftClientFactory: ServiceFactory
    @JvmStatic lateinit var schemeService: SchemeService
    @JvmStatic lateinit var legyConnectionManager: LegyConnectionManager
    @JvmStatic lateinit var networkMonitor: NetworkMonitor
    @JvmStatic lateinit var legyClient: LiteLegyClient
    @JvmStatic lateinit var operationService: OpServiceCondition
    @JvmStatic lateinit var talkOpService: TalkOpService
    @JvmStatic lateinit var analytics: Tracker

    /**
     * Non-null once initialize has run, and it doubles as the guard that makes every later
     * initialize call return early.
     */
    var appInitializer: Module? = null

    /**
     * Captured on whichever thread first touches AppRuntime; initStartup separately records its
     * own thread into LOG.mainThreadId.
     */
    val mainThreadId = Thread.currentThread().id
    /**
     * Set on the first initStartup call so that any repeat call returns at once.
     */
    var initialized = false
    var started = false

    /**
     * Creates the application-wide dependencies once; later calls are ignored.
     */
    @JvmStatic fun initialize(initializer: Module) {
        if (this.appInitializer != null) {
            return
        }
        this.appInitializer = initializer
        this.eventHub = EventHub()
        this.storeFactory = RequestFactory()
        this.deviceInfoProvider = DeviceInfo()
        this.resourceOpener = AssetOpener()
        this.pathProvider = CacheDirectory()
        this.talkExceptionHandler = TalkErrorHandler()
        this.chatStringFormatter = TextFormatter()
        this.notiPresenter = NotificationPresenterImpl()
        this.httpClientFactory = BasicHttpClientFactory()
        this.okHttpClientFactory = HttpClientFactory()
        this.cryptoUtil = CryptoEngine()
        this.uiRunnableLauncher = EmptyHolder()
        this.crashReporter = CrashReporter()
        this.fileInfo = FileInfo()
        this.platformInfoProvider = MediaScanner()
        this.localPhoneContactExtractor = AndroidLocalPhoneContactExtractor()
        this.imageUtil = BitmapUtil()
        this.qrCodeUtil = QrCodeUtil()
        this.thriftClientFactory = ServiceFactory()
        this.legyClient = LiteLegyClient()
        this.analytics = AnalyticsTracker()
        this.schemeService = SchemeService()
        // Precondition: the initializer must also implement StorageModule, otherwise this cast
        // throws ClassCastException after appInitializer and the fields above are already set, and
        // a second initialize call would then return early.
        val sourceFactory = initializer as StorageModule
        this.mainDbProvider = sourceFactory.createPlainStorage()
        // Each database helper wraps the provider created on the line before it, so a provider has
        // to be assigned before its helper is built.
        this.mainDatabase = NoticeDbHelper(mainDbProvider)
        this.chatDbProvider = sourceFactory.createEncryptedStorage()
        this.chatDB = ChatDb(chatDbProvider)
        this.operationDbProvider = sourceFactory.createBackupStorage()
        this.operationDB = TalkOpTable(operationDbProvider)
        // Built from eventHub, deviceInfoProvider and platformInfoProvider, all assigned above;
        // moving this line earlier would read uninitialized lateinit fields.
        this.applicationEventManager = ApplicationEventManager(eventHub, deviceInfoProvider, platformInfoProvider)
        this.lineAccountInfo = LineAccountInfo()
        this.legyConnectionManager = LegyConnectionManager()
        this.networkMonitor = NetworkMonitor()
        this.operationService = OpServiceCondition()
        this.talkOpService = TalkOpService()
        this.messageSender = ChatHistoryStore()
    }

    /**
     * True whenever the account holds a non-null auth token, independent of the secondary-mode
     * flag.
     */
    @JvmStatic fun isAuthenticated(): Boolean {
        val info: LineAccountInfo = this.lineAccountInfo
        val authToken = info.getAuthToken()
        return authToken != null
    }

    /**
     * Returns only the secondary-mode flag of lineAccountInfo, the flag that refreshConnection
     * sets to true.
     */
    @JvmStatic fun isAccountVerified(): Boolean {
        return this.lineAccountInfo.isSecondaryMode()
    }

    @JvmStatic fun runResumeTask() {
        // Time sync is queued even when no account exists, because this check runs before the auth
        // test below.
        if (!TimeSync.isSyncedRecently()) {
            TimeSync.runner.submit(TimeSync.syncJob)
        }
        val version = isAuthenticated()
        if (!version) {
            LOG.log(LOG.LEVEL.INFO, "ResumeJobExecutoe::doResumeTask() return - account not initialized.")
            return
        }
        // Double-checked locking on WriteJobHolder's class creates the serial "ResumeJob" executor
        // once; because it is serial, overlapping resumes run resumeJob one after another rather
        // than concurrently.
        if (WriteJobHolder.jobManager == null) {
            synchronized(WriteJobHolder::class.java) {
                if (WriteJobHolder.jobManager == null) {
                    WriteJobHolder.jobManager = ExecutorRegistry.createSerialExecutor("ResumeJob")
                }
            }
        }
        WriteJobHolder.jobManager!!.execute(this.resumeJob)
    }

    // Work done each time the app resumes: contact names, account data, settings and debug output.
    val resumeJob: Runnable = object : ForwardPurgeableJob("ResumeJob") {
        override fun run() {
            Localization.loadMessages()
            (messageSender as ChatHistoryStore).notifyEvent("AppResume")
            val cache = StringMapCache.instance
            // A result of 0 is PackageManager.PERMISSION_GRANTED; below Marshmallow permissions
            // are granted at install time, so the check is skipped and treated as granted.
            val hasContactsPermission = if (UiUtil.isSdkAtLeastMarshmallow()) {
                LineApplication.getInstance().applicationContext.checkPermission(
                    "android.permission.READ_CONTACTS",
                    Process.myPid(),
                    Process.myUid()
                ) == 0
            } else {
                true
            }
            if (!hasContactsPermission) {
                LOG.log(LOG.LEVEL.WARN, "[LINELITE-1205] [PERMISSION DENIED - CONTACT] skip refresh LocalNameMapKeeper.")
            } else {
                val contacts = (localPhoneContactExtractor as AndroidLocalPhoneContactExtractor).extractContacts()
                for (contact in contacts) {
                    val contactId = contact.id
                    val contactName = contact.name
                    // Only new or renamed entries are written and dispatched: if id 7 is cached as
                    // "Ann", extracting "Ann" again does nothing, while "Anne" replaces it and
                    // dispatches 7. Locking the cache per contact keeps each lookup and put atomic
                    // against other threads locking the same cache.
                    synchronized(cache) {
                        if (cache.values.containsKey(contactId)) {
                            if (cache.values[contactId]!! != contactName) {
                                cache.values.put(contactId, contactName)
                                cache.handler.dispatch(contactId)
                            }
                        } else {
                            cache.values.put(contactId, contactName)
                            cache.handler.dispatch(contactId)
                        }
                    }
                }
            }
            // Everything from here to the emoji service needs an initialized account; the language
            // and mid jobs at the end are queued either way.
            if (lineAccountInfo.isInitialized()) {
                try {
                    platformInfoProvider as MediaScanner
                    FCMManager.requestInitialize("App.resumeJob")
                    // A null settings load means nothing is stored yet, so a full INITIALIZATION
                    // fetch is requested instead; with settings present, only changed local
                    // contacts are synced, and only when privacySyncContacts is on.
                    val settings = SettingsStore.getInstance().load(null)
                    if (settings != null) {
                        if (settings.privacySyncContacts) {
                            ContactSynchronizer.instance.requestSynchronizeOnlyChangedLocalContacts()
                        }
                    } else {
                        SettingsLoader.getInstance().fetch(SyncType.INITIALIZATION)
                    }
                    ContactRefresher.instance.refreshAll()
                    ContactSynchronizer.instance.requestRetryIfNotCompleted()
                    NoticeManager.instance.refreshIfExpired()
                    // An ErrorInfo thrown here or by any earlier step in this try skips the
                    // remaining steps and goes to the talk error handler, while a TException is
                    // only logged.
                    thriftClientFactory.getTalkClient().noop()
                } catch (e: ErrorInfo) {
                    LOG.logFullException(e, "")
                    (talkExceptionHandler as TalkErrorHandler).handleError(e, null)
                } catch (e: TException) {
                    LOG.logFullException(e, "")
                }
                // The version check sits after the try block, so it still runs when a server call
                // failed; a stored "1.0.0" against a current "1.1.0" queues DeviceInfoSender with
                // both strings, while equal values queue nothing.
                val notifiedVersion = PrefKeys.deviceInfoSentVersion.value
                val currentVersion = Version.parse(LineApplication.getVersionName()).toString()
                if (currentVersion != notifiedVersion) {
                    LowPriorityJobHolder.getLowPriorityJobManager().execute(
                        DeviceInfoSender("DeviceInfoSender.requestNotifiedUpdatedIfNeed", notifiedVersion, currentVersion)
                    )
                }
                LowPriorityJobHolder.getLowPriorityJobManager().execute(ServerConfigUpdateJob("updateServerConfig"))
                val stickerCache = StickerPackageCache.instance
                // Missing meta JSON for package (1, 2) queues a download on a lazily created
                // serial "MelderelPkgDownload" executor.
                if (stickerCache.getPackage(1, 2).getMetaJson() == null) {
                    if (JoinJobHolder.jobManager == null) {
                        synchronized(JoinJobHolder::class.java) {
                            if (JoinJobHolder.jobManager == null) {
                                JoinJobHolder.jobManager = ExecutorRegistry.createSerialExecutor("MelderelPkgDownload")
                            }
                        }
                    }
                    JoinJobHolder.jobManager!!.execute(StickerMetaTask(stickerCache))
                }
                StickerPackageSyncer.syncIfStale()
                // Reading instance forces the emoji service singleton to be created at this point
                // of the resume.
                EmojiService.instance
            }
            val languageUpdater = LanguageManager.instance
            LowPriorityJobHolder.getLowPriorityJobManager().execute(LanguageSettingsUpdater(languageUpdater, "updateSettingsPreferLanguage"))
            LowPriorityJobHolder.getLowPriorityJobManager().execute(UserMidLogJob("DebugMid"))
        }
    }

    /**
     * Writing all three keys under the AuthStore lock lets a reader synchronizing on the same
     * instance see them as one update; the connection is dropped only after the store holds the
     * new values.
     */
    @JvmStatic fun saveAuthInfo(authToken: String?, authorizedPhoneNumber: String?, authISOCode: String?) {
        val ctx = AuthStore.instance
        synchronized(ctx) {
            ctx.store.put("authToken", authToken)
            ctx.store.put("authorizedPhoneNumber", authorizedPhoneNumber)
            ctx.store.put("authISOCode", authISOCode)
        }
        legyConnectionManager.disconnectLegy()
    }

    /**
     * Switches to the access token of a secondary-device login: stores it as the secondary token,
     * marks the account secondary and drops the connection, so the next one signs on with it.
     */
    @JvmStatic fun refreshConnection(accessToken: String?) {
        AuthStore.instance.setSecondaryAuthToken(accessToken)
        lineAccountInfo.setSecondaryMode(true)
        legyConnectionManager.disconnectLegy()
    }

    @JvmStatic fun initStartup() {
        if (initialized) return
        this.initialized = true

        // LOG's main thread becomes the thread running initStartup, which need not be the thread
        // recorded in mainThreadId above.
        LOG.mainThreadId = Thread.currentThread().id

        // The console sink is added only when both isRealIgnoreCase and isRcIgnoreCase return
        // false.
        if (!DevSettings.isRealIgnoreCase() && !DevSettings.isRcIgnoreCase()) {
            LOG.addSink(ConsoleLogger)
        }
        // The host string is stored even if it cannot be resolved; on UnknownHostException the
        // exception is logged and address keeps its previous value.
        val udpLogHost = DevSettings.udpLogHost.get()
        val log = RemoteLogSender.instance
        log.host = udpLogHost
        try {
            log.address = InetAddress.getByName(udpLogHost)
        } catch (ex: UnknownHostException) {
            LOG.logFullException(ex, "")
        }

        // Each switch is applied both ways: enabled adds the shared sink, disabled removes it, so
        // the dev settings alone decide whether UDP and file logging are active.
        if (DevSettings.enableUdpLog.isEnabled()) {
            LOG.addSink(this.udpLogger)
        } else {
            LOG.removeSink(this.udpLogger)
        }

        if (DevSettings.enableFileLog.isEnabled()) {
            LOG.addSink(this.fileLogger)
        } else {
            LOG.removeSink(this.fileLogger)
        }

        // Reading startTime forces DebugLog to initialize; the value is unused.
        DebugLog.startTime
        val stringBuilder = StringBuilder("\n============== startup information ==============\n")
        val infoBuilder = StringBuilder()
        val versionBuilder = StringBuilder()
        // Each banner field is appended inside its own try, so a value that throws only logs its
        // exception and the rest of the banner is still built.
        try {
            versionBuilder.append("AppVer : ")
            versionBuilder.append(LineApplication.getVersionName())
        } catch (e: Exception) {
            LOG.logFullException(e, "")
        }
        try {
            versionBuilder.append(" \u24dc")
            versionBuilder.append(DevSettings.operationMode.get())
        } catch (e: Exception) {
            LOG.logFullException(e, "")
        }
        try {
            versionBuilder.append(" \u24d1")
            versionBuilder.append(DevSettings.getPhase())
        } catch (e: Exception) {
            LOG.logFullException(e, "")
        }
        versionBuilder.append("\n")
        try {
            versionBuilder.append("Andromeda : ")
            versionBuilder.append("2.2.27")
            versionBuilder.append("\n")
        } catch (e: Exception) {
            LOG.logFullException(e, "")
        }
        val withVersion = infoBuilder.append(versionBuilder.toString())

        val deviceBuffer = StringBuffer()
        try {
            deviceBuffer.append("Udid : ")
            deviceBuffer.append(this.deviceInfoProvider.getHashedAndroidId())
            deviceBuffer.append("\n")
        } catch (e: Exception) {
            LOG.logFullException(e, "")
        }
        try {
            deviceBuffer.append("DeviceName : ")
            deviceBuffer.append(Build.MODEL)
            deviceBuffer.append("\n")
        } catch (e: Exception) {
            LOG.logFullException(e, "")
        }
        try {
            deviceBuffer.append("OS : ")
            deviceBuffer.append(Build.VERSION.RELEASE)
            deviceBuffer.append("\n")
        } catch (e: Exception) {
            LOG.logFullException(e, "")
        }

        val locale = Locale.ENGLISH
        // L_Time is the device clock; S_Time formats the value returned by getClockSkew() as epoch
        // milliseconds, both with the pattern "yy-MM-dd HH:mm:ss.SSS" in the English locale.
        val withTimes = withVersion.append(deviceBuffer.toString()).append("L_Time : ")
            .append(SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS", locale).format(Date())).append("\n").append("S_Time : ")
            .append(SimpleDateFormat("yy-MM-dd HH:mm:ss.SSS", locale).format(Date(getClockSkew()))).append("\n")
            .append("TimeZone : ")
        // Date.toString() has the form "EEE MMM dd HH:mm:ss zzz yyyy", so the second-to-last
        // space-separated token is the time zone abbreviation, such as "UTC".
        val dateParts = StringUtil.splitToArray(Date().toString(), " ")
        // The "Language" entry holds the default locale's country code, such as "US", not its
        // language; each memory line shows a formatted size followed by the raw byte count in
        // parentheses.
        val summary = stringBuilder.append(
            withTimes.append(dateParts[dateParts.size - 2]).append("\n").append("Language : ")
                .append(Locale.getDefault().country).append("\n").append("BuildTag : ")
                .append(this.deviceInfoProvider.readBuildTag())
                .append("\n")
                .append(
                    StringBuffer().append("RuntimeMemory Free : ")
                        .append(MessageFormatter.formatFileSize(Runtime.getRuntime().freeMemory()))
                        .append(String.format(locale, " (%d)", Runtime.getRuntime().freeMemory())).append("\n")
                        .append("RuntimeMemory Total : ")
                        .append(MessageFormatter.formatFileSize(Runtime.getRuntime().totalMemory()))
                        .append(String.format(locale, " (%d)", Runtime.getRuntime().totalMemory())).append("\n")
                        .append("RuntimeMemory Max : ")
                        .append(MessageFormatter.formatFileSize(Runtime.getRuntime().maxMemory()))
                        .append(String.format(locale, " (%d)", Runtime.getRuntime().maxMemory())).append("\n")
                        .toString()
                ).toString()
        )

        // Appends the number of stored dev settings, then one "-- key=value" line per entry.
        val devSettings = DevSettingStore.shared.dao.getAll()
        val settingsBuilder = StringBuilder()
        settingsBuilder.append(StringBuilder("DevSettings : ").append(devSettings.size).toString())
        settingsBuilder.append("\n")
        for (key in devSettings.keys) {
            settingsBuilder.append(String.format("-- %s=%s\n", key, devSettings[key]))
        }
        val startupInfo = summary.append(settingsBuilder.toString())
            .append("==================================================")
            .toString()
        LOG.log(LOG.LEVEL.INFO, startupInfo)

        LOG.infoFormat("INIT", "XLTManager.load()")
        Localization.loadMessages()
        com.linecorp.linelite.app.module.messages.MessageBundle.loadMessages()
        LOG.infoFormat("INIT", "NotiUtil.init()")
        // Referencing the object forces NotificationHelper's initializer to run before channels
        // are created.
        NotificationHelper
        // Notification channels exist only from Oreo on; creating a channel whose id already
        // exists does not reset changes the user made to it. The channel names come from
        // Localization by message id.
        if (UiUtil.isSdkAtLeastOreo()) {
            val chatNewName: String = Localization.getMessage(512)
            val channelChatNew = NotificationChannel("noti_channel_chat_new_message", chatNewName, NotificationManager.IMPORTANCE_HIGH)
            channelChatNew.enableVibration(true)
            channelChatNew.enableLights(true)
            channelChatNew.setLightColor(Color.GREEN)
            LineApplication.getNotificationManager().createNotificationChannel(channelChatNew)
            val groupInvitationName: String = Localization.getMessage(505)
            val channelGroupNew = NotificationChannel("noti_channel_group_invitation", groupInvitationName, NotificationManager.IMPORTANCE_HIGH)
            channelGroupNew.enableVibration(true)
            channelGroupNew.enableLights(true)
            channelGroupNew.setLightColor(Color.GREEN)
            LineApplication.getNotificationManager().createNotificationChannel(channelGroupNew)
            // The call status channel gets high importance from Q on and minimum importance below
            // it.
            val callStatusImportance = if (UiUtil.isSdkAtLeastQ()) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_MIN
            val manager = LineApplication.getNotificationManager()
            val callStatusName: String = Localization.getMessage(499)
            manager.createNotificationChannel(
                NotificationChannel("noti_channel_call_status", callStatusName, callStatusImportance)
            )
        }

        LOG.infoFormat("INIT", "ThemeManager.load()")
        var theme: JSONObject? = null
        // A stored theme is decoded as UTF-8 and parsed as JSON; malformed JSON throws
        // JSONException out of initStartup, since nothing here catches it. With nothing stored,
        // themeObject is set to null before loadTheme runs.
        val themeBytes = ThemeStore.themeSettings.readBytes(ThemeStore.CURRENT_THEME_KEY, null)
        if (themeBytes != null) {
            val themeJson = String(themeBytes, Charsets.UTF_8)
            theme = JSONObject(JSONTokener(themeJson))
        }
        ThemeLoader.themeObject = theme
        ThemeLoader.loadTheme()

        // Debug bridges are built by reflection through their first public constructor, called
        // with no arguments; any Throwable, including a missing class, is logged and startup goes
        // on. The QA bridge is skipped only on real builds, the dev bridge also on RC builds and
        // when the phase equals "BETA" ignoring case.
        if (!DevSettings.isRealIgnoreCase()) {
            try {
                Class.forName("devfunc.DebugBridgeForQA").getConstructors()[0].newInstance()
            } catch (e: Throwable) {
                LOG.logExceptionBrief(e, "")
            }
        }

        if (!DevSettings.isRealIgnoreCase() && !DevSettings.isRcIgnoreCase() && !"BETA".equals(
                DevSettings.getPhase(),
                true
            )
        ) {
            try {
                Class.forName("devfunc.DebugBridgeForDev").getConstructors()[0].newInstance()
            } catch (e: Throwable) {
                LOG.logFullException(e, "")
            }
        }

        // The same lazy double-checked creation as in runResumeTask, here for the serial
        // "MainBackground" executor, which runs AppInitializer after all the setup above.
        if (PollJobHolder.jobManager == null) {
            synchronized(PollJobHolder::class.java) {
                if (PollJobHolder.jobManager == null) {
                    PollJobHolder.jobManager = ExecutorRegistry.createSerialExecutor("MainBackground")
                }
            }
        }
        PollJobHolder.jobManager!!.execute(AppInitializer)
    }
}
