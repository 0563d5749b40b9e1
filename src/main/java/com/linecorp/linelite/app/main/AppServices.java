/*
 * Process-wide service registry and startup driver. A single, eagerly created instance holds the
 * platform services that a ServiceProvider hands to init, plus helpers it builds itself; other
 * code reaches them through the getters. init must run before initialize, because initialize
 * queues AppInitTask, which reads the chat manager, event hub, prefs and logger from this object.
 * Each of the two methods returns at once after its first call, guarded by its own boolean flag.
 * Later foreground resumes go through scheduleResume onto the resume executor.
 */
package com.linecorp.linelite.app.main;

import com.linecorp.linelite.app.main.chat.group.JoinedGroupSetDao;
import com.linecorp.linelite.app.base.AppEnvironment;
import com.linecorp.linelite.app.base.AppPlatform;
import com.linecorp.linelite.app.base.Checkable;
import com.linecorp.linelite.app.base.CrashReporter;
import com.linecorp.linelite.app.base.CryptoHelper;
import com.linecorp.linelite.app.base.ImageCodec;
import com.linecorp.linelite.app.base.ItemListProvider;
import com.linecorp.linelite.app.base.NotiPresenter;
import com.linecorp.linelite.app.base.ObjectConverter;
import com.linecorp.linelite.app.base.ReportInfoSource;
import com.linecorp.linelite.app.base.ResourceOpener;
import com.linecorp.linelite.app.base.StorageManagerProvider;
import com.linecorp.linelite.app.base.StoragePathProvider;
import app.ui.dialog.TalkErrorHandler;
import com.linecorp.linelite.app.base.TaskRunner;
import com.linecorp.linelite.app.main.account.AccountHelper;
import com.linecorp.linelite.app.main.account.AuthInfoKeeper;
import com.linecorp.linelite.app.main.chat.SendMessageApi;
import com.linecorp.linelite.app.main.chat.store.ChatStore;
import app.chat.contact.ContactManager;
import com.linecorp.linelite.app.main.contact.MyProfileCache;
import com.linecorp.linelite.app.main.contact.SyncedContactCache;
import com.linecorp.linelite.app.main.login.SchemeRouter;
import com.linecorp.linelite.app.main.config.SettingsDao;
import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.main.sticker.StickerProductManager;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.executor.pool.InitExecutor;
import com.linecorp.linelite.app.module.base.executor.pool.ResumeExecutor;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.log.LogListener;
import com.linecorp.linelite.app.module.base.log.RemoteLogger;
import com.linecorp.linelite.app.module.base.util.DebugUtil;
import com.linecorp.linelite.app.module.network.NetworkStateChecker;
import com.linecorp.linelite.app.module.network.ServerHosts;
import com.linecorp.linelite.app.module.network.ThriftClientFactory;
import com.linecorp.linelite.app.module.network.request.SessionFactory;
import app.core.AppRuntime;
import com.linecorp.linelite.app.module.network.spdystrategy.ConnInfoScanner;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.app.module.store.db.DatabaseAccess;

import addon.dynamicgrid.LiteUtils;
import app.chat.api.AppUtilKt;

public final class AppServices {

    // members

    private static AppServices instance = new AppServices();

    /**
     * Guards init; it is set before the providers are read, so every later call returns
     * immediately.
     */
    private boolean initialized = false;
    /**
     * Guards initialize in the same way.
     */
    private boolean initStarted = false;
    /**
     * Package-private so AppInitTask can set it once its core setup steps have run; it is read
     * through isInitComplete.
     */
    boolean initComplete = false;

    /**
     * Captured when the single instance is constructed, which happens on the thread that first
     * loads AppServices; isMainThread compares against this value.
     */
    private long mainThreadId = Thread.currentThread().getId();

    private StorageManagerProvider appConfig = null;
    private AppEnvironment prefs = null;
    private ResourceOpener hostInfo = null;
    private StoragePathProvider logger = null;
    private Checkable deviceInfo = null;
    private TalkErrorHandler settings = null;
    private ReportInfoSource cacheManager = null;
    private NotiPresenter notificationPresenter = null;
    private SessionFactory loginController = null;
    private CryptoHelper cipher = null;
    private TaskRunner uiPresenter = null;
    private CrashReporter operationProvider = null;
    private NetworkStateChecker messageSender = null;
    private AppPlatform requestTracker = null;
    private ItemListProvider sessionEvents = null;
    private ImageCodec jobQueue = null;
    private SendMessageApi chatManager = null;
    private DatabaseAccess database = null;
    private ObjectConverter stickerManager = null;
    private ThriftClientFactory networkTransport = null;
    private EventHub eventHub;
    private AccountHelper accountManager;
    private SessionHelper sessionHelper;
    private SchemeRouter appStats;

    /**
     * Each sink is created once and kept, so initialize can add or remove the same object
     * depending on the debug settings.
     */
    private LogListener debugLogListener = new DebugLogSink();
    private LogListener fileLogListener = new FileLogSink();

    /**
     * One shared job object is submitted on every scheduleResume; how repeated submissions combine
     * is up to the resume executor.
     */
    private static Runnable resumeJob = new AppResumeJob("ResumeJob");

    // instance
    public static AppServices getInstance() {
        return instance;
    }

    public final boolean isInitComplete() {
        return initComplete;
    }

    // initialize
    public final void init(final ServiceProvider initParams) {
        // double check
        if (initialized) {
            return;
        }
        initialized = true;

        // The event hub is created first, and the session helper below receives it along with
        // prefs and the request tracker, so those two must be assigned before that line.
        eventHub = new EventHub();

        this.appConfig = initParams.provideAppConfig();
        this.prefs = initParams.providePrefs();
        this.hostInfo = initParams.provideHostInfo();
        this.logger = initParams.provideLogger();
        this.deviceInfo = initParams.provideDeviceInfo();
        this.settings = initParams.provideSettings();
        this.cacheManager = initParams.provideCacheManager();
        this.notificationPresenter = initParams.provideNotificationPresenter();
        this.loginController = initParams.provideLoginController();
        this.cipher = initParams.provideCipher();
        this.uiPresenter = initParams.provideUiPresenter();
        this.operationProvider = initParams.provideOperationProvider();
        this.messageSender = initParams.provideMessageSender();
        this.requestTracker = initParams.provideRequestTracker();
        this.sessionEvents = initParams.provideSessionEvents();
        this.jobQueue = initParams.provideJobQueue();
        this.database = initParams.provideDatabase();
        this.chatManager = initParams.provideChatManager();
        this.stickerManager = initParams.provideStickerManager();
        this.networkTransport = initParams.provideNetworkTransport();

        this.sessionHelper = new SessionHelper(eventHub, prefs, requestTracker);
        this.accountManager = new AccountHelper();

        this.appStats = new SchemeRouter();
    }

    public final void initialize() {
        // double check
        if (initStarted) {
            return;
        }
        initStarted = true;

        // The logging layer takes its main-thread id from whichever thread calls initialize,
        // separately from mainThreadId above.
        LOG.mainThreadId = Thread.currentThread().getId();

        // Console logging is added only outside the real and RC phases.
        if (!DevSettings.isRealPhase() && !DevSettings.isRcPhase()) {
            LOG.addListener(new StdoutLogSink());
        }

        RemoteLogger.updateHost();
        // Each debug sink is explicitly added or removed according to its current setting, so its
        // registration matches that flag.
        if (DevSettings.enableUdpLog.get()) {
            LOG.addListener(debugLogListener);
        } else {
            LOG.removeListener(debugLogListener);
        }

        if (DevSettings.enableFileLog.get()) {
            LOG.addListener(fileLogListener);
        } else {
            LOG.removeListener(fileLogListener);
        }

        DebugUtil.logStartupInfo();

        LOG.debug("INIT", "HostInfos");
        ServerHosts.applyServerConfig();

        LOG.debug("INIT", "LegyConnInfoChecker");
        ConnInfoScanner.getInstance().setDataStore(PreferenceStore.getInstance());

        LOG.debug("INIT", "XLTManager.load()");
        StringResources.load();

        DebugUtil.initDebugBridge();

        // The rest of startup runs on the init executor, and initialize returns before it
        // finishes; isInitComplete stays false until AppInitTask sets the flag.
        InitExecutor.getInstance().execute(new AppInitTask(this));
    }

    /**
     * Called from AppInitTask. When an account exists, it loads cached contacts, groups, invited
     * groups, chats, settings, profile, synced contacts and sticker products. Any exception clears
     * all app data and is rethrown as a RuntimeException, which ends the init task.
     */
    static void loadCache() {
        try {
            if (PreferenceStore.getInstance().isAccountInitialized()) {
                ContactManager.getInstance().loadCache("");
                JoinedGroupSetDao.Companion.getInstance().getSet();
                LiteUtils.getInvitedGroupRepository().load();
                ChatStore.getInstance().loadCache("");
                SettingsDao.getInstance().loadSettings();
                MyProfileCache.getInstance().getProfile();
                SyncedContactCache.getInstance().getContact("");
                StickerProductManager.getInstance().getAllProducts();
            }
        } catch (Exception e) {
            LOG.error(e);
            app.core.AppCleaner.clearAllData();
            throw new RuntimeException("Cache crashed!!");
        }
    }

    /**
     * Called by AppEventListener on a foreground event and by AppInitTask at the end of startup;
     * nothing is queued when there is no active auth token.
     */
    public final void scheduleResume() {
        if (!isAccountInitialized()) {
            LOG.warn("ResumeJobExecutoe::doResumeTask() return - account not initialized.");
            return;
        }

        ResumeExecutor.getInstance().execute(resumeJob);
    }

    public final boolean isMainThread() {
        return Thread.currentThread().getId() == mainThreadId;
    }

    // account
    public final boolean isAccountInitialized() {
        // An account counts as initialized exactly when AccountHelper reports a non-null active
        // auth token.
        return AccountHelper.getActiveAuthToken() != null;
    }

    /**
     * Saves the token pair and cookie first, and only then disconnects the current connection.
     */
    public static void login(String tokenId, String tokenKey, String cookie) {
        AuthInfoKeeper.getInstance().saveAuthInfo(tokenId, tokenKey, cookie);
        AppRuntime.getLegyConnectionManager().disconnect();
    }

    /**
     * Saves the given secondary auth token, then disconnects the current connection in the same
     * way as login.
     */
    public static void logout(String secAuthToken) {
        AuthInfoKeeper.getInstance().saveSecondaryAuthToken(secAuthToken);
        AppRuntime.getLegyConnectionManager().disconnect();
    }

    // getter
    public final CryptoHelper getCipher() {
        // This getter and every one below return null until init has assigned the fields.
        return cipher;
    }

    public final Checkable getDeviceInfo() {
        return deviceInfo;
    }

    public final StorageManagerProvider getAppConfig() {
        return appConfig;
    }

    public final AppEnvironment getPrefs() {
        return prefs;
    }

    public final ResourceOpener getHostInfo() {
        return hostInfo;
    }

    public final StoragePathProvider getLogger() {
        return logger;
    }

    public final TalkErrorHandler getSettings() {
        return settings;
    }

    public final ReportInfoSource getCacheManager() {
        return cacheManager;
    }

    public final NotiPresenter getNotificationPresenter() {
        return notificationPresenter;
    }

    public final SessionFactory getLoginController() {
        return loginController;
    }

    public final TaskRunner getUiPresenter() {
        return uiPresenter;
    }

    public final CrashReporter getOperationProvider() {
        return operationProvider;
    }

    public final NetworkStateChecker getMessageSender() {
        return messageSender;
    }

    public final AppPlatform getRequestTracker() {
        return requestTracker;
    }

    public final ItemListProvider getSessionEvents() {
        return sessionEvents;
    }

    public final ImageCodec getJobQueue() {
        return jobQueue;
    }

    public final SendMessageApi getChatManager() {
        return chatManager;
    }

    public final DatabaseAccess getDatabase() {
        return database;
    }

    public final ObjectConverter getStickerManager() {
        return stickerManager;
    }

    public final ThriftClientFactory getNetworkTransport() {
        return networkTransport;
    }

    public final EventHub getEventHub() {
        return eventHub;
    }

    public final AccountHelper getAccountManager() {
        return accountManager;
    }

    public final SessionHelper getSessionHelper() {
        return sessionHelper;
    }

    public final SchemeRouter getAppStats() {
        return appStats;
    }

}
