/*
 * Declares the developer settings as static fields, each registering itself in the store when
 * constructed, and then copies them into DevSetting's key-named fields. The build phase comes from
 * BuildInfo.PHASE by reflection and picks defaults such as the operation mode's. The operation
 * mode itself is a stored setting, so isBeta, isRc and isReal follow the last saved value, while
 * the IgnoreCase checks follow the build. Settings built in static blocks are kept only in the
 * store's registry. The key strings are what gets persisted: renaming one leaves values saved
 * earlier under the old key unread.
 */
package app.chat.tabs;

import app.buildinfo.BuildInfo;

import com.linecorp.linelite.app.module.base.log.LOG;

public class DevSettings {
	
	/**
	 * Default by build phase: "REAL" gives "REAL", "RC" gives "RC", and anything else, including
	 * "" when the phase cannot be read, gives "BETA"; a saved value overrides it.
	 */
	public static StringSetting operationMode = new StringSetting(
		"STR_OPERATION_MODE", isRealIgnoreCase() ? "REAL" : (isRcIgnoreCase() ? "RC" : "BETA"));
	
	/**
	 * Each construction here also runs the DevSetting constructor, which adds the setting to
	 * DevSettingStore.shared.settings; LongSetting has no setter, so once read, these values stay
	 * fixed for the rest of the process.
	 */
	public static LongSetting betaServerEnv = new LongSetting("BETA_SERVER_ENV", 1);

	public static LongSetting rcServerEnv = new LongSetting("RC_SERVER_ENV", 2);
	
	public static BooleanSetting qaConstella = new BooleanSetting("QA_CONSTELLA", false);
	/**
	 * The stored key carries a BOOL_ prefix that both the field and its alias DEVELOPER_DEBUG
	 * lack; the key string, not the name, decides what is read back.
	 */
	public static BooleanSetting developerDebug = new BooleanSetting("BOOL_DEVELOPER_DEBUG", false);
	public static BooleanSetting saveMessageDelay = new BooleanSetting("SAVE_MESSAGE_DELAY", false);
	public static BooleanSetting displayMessageDelay = new BooleanSetting("DISPLAY_MESSAGE_DELAY", false);
	/**
	 * Settings without a DevSetting alias, like this one, are reached through this class's field
	 * or by key in the registry.
	 */
	public static BooleanSetting enableNetworkStatusView = new BooleanSetting("ENABLE_NETWORK_STATUS_VIEW", false);
	public static BooleanSetting showMainDebugView = new BooleanSetting("SHOW_MAIN_DEBUG_VIEW", false);
	public static BooleanSetting conninfoEnvChanged = new BooleanSetting("CONNINFO_ENV_CHANGED", false);
	public static BooleanSetting forceDisableChatlistOaFolder = new BooleanSetting("FORCE_DISABLE_CHATLIST_OA_FOLDER", false);
	
	public static BooleanSetting enableVoipDebug = new BooleanSetting("BOOL_ENABLE_VOIP_DEBUG", false);
	public static BooleanSetting enableVoipAutoAccept = new BooleanSetting("ENABLE_VOIP_AUTO_ACCEPT", false);
	public static BooleanSetting hideVoipDebugView = new BooleanSetting("HIDE_VOIP_DEBUG_VIEW", false);
	public static BooleanSetting enableVideoCallResizeAnimation = new BooleanSetting("ENABLE_VIDEO_CALL_RESIZE_ANIMATION", false);
	public static BooleanSetting enableGroupCallFocusAnimation = new BooleanSetting("ENABLE_GROUP_CALL_FOCUS_ANIMATION", false);
	public static LongSetting voipAcquireCallRouteDelay = new LongSetting("VOIP_ACQUIRE_CALL_ROUTE_DELAY", 0);
	
	public static BooleanSetting enableMainTimelineMenu = new BooleanSetting("ENABLE_MAIN_TIMELINE_MENU", false);
	public static BooleanSetting enableProfileTimelineMenu = new BooleanSetting("BOOL_ENABLE_PROFILE_TIMELINE_MENU", false);
	public static BooleanSetting enableIabTimeline = new BooleanSetting("BOOL_ENABLE_IAB_TIMELINE", false);
	public static BooleanSetting enableMainTodayMenu = new BooleanSetting("BOOL_ENABLE_MAIN_TODAY_MENU", false);
	public static BooleanSetting enableIabJobs = new BooleanSetting("BOOL_ENABLE_IAB_JOBS", false);

	public static BooleanSetting enableChatroomSidebar = new BooleanSetting("BOOL_ENABLE_CHATROOM_SIDEBAR", false); 
	public static BooleanSetting disableLservice = new BooleanSetting("DISABLE_LSERVICE", false);
	
	public static BooleanSetting enableOkhttpConnectionLog = new BooleanSetting("ENABLE_OKHTTP_CONNECTION_LOG", false);
	public static LongSetting okhttpTimeoutSec = new LongSetting("OKHTTP_TIMEOUT_SEC", 30);
	
	public static LongSetting secondaryLoginTimeoutSec = new LongSetting("SECONDARY_LOGIN_TIMEOUT_SEC", 0);
	
	public static BooleanSetting enableProtoHamburgerMenu = new BooleanSetting("ENABLE_PROTO_HAMBURGER_MENU", false);
	public static BooleanSetting enableProtoQrcode = new BooleanSetting("ENABLE_PROTO_QRCODE", false);
	public static BooleanSetting enableQrcodeDebugView = new BooleanSetting("ENABLE_QRCODE_DEBUG_VIEW", false);
	public static BooleanSetting enableProtoLinkTypeMessage = new BooleanSetting("ENABLE_PROTO_LINK_TYPE_MESSAGE", false);
	public static BooleanSetting enableProtoUiTest = new BooleanSetting("ENABLE_PROTO_UI_TEST", false);
	public static BooleanSetting enableProtoReplyUiTest = new BooleanSetting("ENABLE_PROTO_REPLY_UI_TEST", false);
	public static BooleanSetting enableVideoTranscodeOff = new BooleanSetting("ENABLE_VIDEO_TRANSCODE_OFF", false);
	public static BooleanSetting enableSentAttachmentDownloadButton = new BooleanSetting("ENABLE_SENT_ATTACHMENT_DOWNLOAD_BUTTON", false);
	
	public static BooleanSetting enableProtoSwipeBackTest = new BooleanSetting("ENABLE_PROTO_SWIPE_BACK_TEST", false);
	public static BooleanSetting enableProtoChatTabs = new BooleanSetting("ENABLE_PROTO_CHAT_TABS", false);
	
	public static BooleanSetting forceShowUnsentMessage = new BooleanSetting("FORCE_SHOW_UNSENT_MESSAGE", false);
	// registered in the store only, no field keeps it
	static {
		new BooleanSetting("BOOL_ENABLE_ROOM_PROFILE_POPUP", false);
	}
	public static BooleanSetting enableRoomCustomDisplayName = new BooleanSetting("BOOL_ENABLE_ROOM_CUSTOM_DISPLAY_NAME", false);
	public static BooleanSetting displaySentAsyncStatus = new BooleanSetting("BOOL_DISPLAY_SENT_AYNC_STATUS", false);
	public static BooleanSetting displayMessageLocalId = new BooleanSetting("BOOL_DISPLAY_MESSAGE_LOACL_ID", false);
	public static BooleanSetting disableSendChatChecked = new BooleanSetting("BOOL_DISABLE_SEND_CHAT_CHECKED", false);
	public static BooleanSetting enableRectThumbnail = new BooleanSetting("BOOL_ENABLE_RECT_THUMBNAIL", false);
	static {
		new BooleanSetting("BOOL_ENABLE_SPLIT_CHAT", false);
	}

	public static BooleanSetting disableE2eeDecryptOnOperation = new BooleanSetting("BOOL_DISABLE_E2EE_DECRYPT_ON_OPERATION", false);
	public static BooleanSetting forceDisableOperationService = new BooleanSetting("FORCE_DISABLE_OPERATION_SERVICE", false);
	public static BooleanSetting enableRegisterHelper = new BooleanSetting("BOOL_ENABLE_REGISTER_HELPER", false);

	public static BooleanSetting enableUdpLog = new BooleanSetting("BOOL_ENABLE_UDP_LOG", false);
	public static BooleanSetting enableLogDatabase = new BooleanSetting("BOOL_ENABLE_LOG_DATABASE", false);
	public static BooleanSetting enableLogDatabaseQueryPlan = new BooleanSetting("ENABLE_LOG_DATABASE_QUERY_PLAN", false);
	/**
	 * The only boolean here with a literal true default, so it reads as true until false is saved.
	 */
	public static BooleanSetting enableLogLineHeader = new BooleanSetting("BOOL_ENABLE_LOG_LINE_HEADER", true);
	public static BooleanSetting enableLogSpdyHeader = new BooleanSetting("BOOL_ENABLE_LOG_SPDY_HEADER", false);
	public static BooleanSetting enableLogHttpHeader = new BooleanSetting("BOOL_ENABLE_LOG_HTTP_HEADER", false);
	public static BooleanSetting enableLogOperation = new BooleanSetting("BOOL_ENABLE_LOG_OPERATION", false);
	public static BooleanSetting enableLogSpdyFrame = new BooleanSetting("BOOL_ENABLE_LOG_SPDY_FRAME", false);
	public static BooleanSetting forceUseSpdyClient = new BooleanSetting("FORCE_USE_SPDY_CLIENT", false);
	public static BooleanSetting forceUseSpdyEncClient = new BooleanSetting("FORCE_USE_SPDY_ENC_CLIENT", false);

	/**
	 * Default 3; it is aliased as DevSetting.STICKER_TAB_JOB_QUEUE_SIZE, while the thumbnail queue
	 * size below has no alias.
	 */
	public static LongSetting stickerTabJobQueueSize = new LongSetting("STICKER_TAB_JOB_QUEUE_SIZE", 3);
	public static LongSetting stickerPackageThumbnailJobQueueSize = new LongSetting("STICKER_PACKAGE_THUMBNAIL_JOB_QUEUE_SIZE", 3);
	static {
		new LongSetting("STICKER_PACKAGE_DOWNLOAD_JOB_QUEUE_SIZE", 5);
	}

	public static BooleanSetting sentAbi = new BooleanSetting("SENT_ABI", false);

	/**
	 * Default follows the build: true for a BETA phase and false for any other phase, including
	 * one that cannot be read.
	 */
	public static BooleanSetting enableDebugNotification = new BooleanSetting("BOOL_ENABLE_DEBUG_NOTIFICATION", "BETA".equalsIgnoreCase(getPhase()));
	public static BooleanSetting enableFileLog = new BooleanSetting("BOOL_ENABLE_FILE_LOG", false);
	public static BooleanSetting disableNetwork = new BooleanSetting("BOOL_DISABLE_NETWORK", false);
	
	public static BooleanSetting enableBgpollingWithFcm = new BooleanSetting("BOOL_ENABLE_BGPOLLING_WITH_FCM", false);
	public static BooleanSetting enablePushToast = new BooleanSetting("BOOL_ENABLE_PUSH_TOAST", false);
	static {
		new BooleanSetting("BOOL_ENABLE_GOOGLE_ANALYTICS_TOAST", false);
	}
	public static BooleanSetting ignorePush = new BooleanSetting("BOOL_IGNORE_PUSH", false);
	
	public static StringSetting udpLogHost = new StringSetting("STR_UDP_LOG_HOST", "10.70.16.158");
	
	public static StringSetting registerPhoneCountry = new StringSetting("REGISTER_PHONE_COUNTRY", "KR");
	public static StringSetting registerPhoneNumber = new StringSetting("REGISTER_PHONE_NUMBER", "");
	public static StringSetting registerTransferPhoneNumber = new StringSetting("REGISTER_TRANSFER_PHONE_NUMBER", "");
	public static StringSetting registerEmail = new StringSetting("REGISTER_EMAIL", "");
	public static StringSetting registerPassword = new StringSetting("REGISTER_PASSWORD", "password-placeholder");

	public static StringSetting conninfoOverrideClientVersion = new StringSetting("STR_CONNINFO_OVERRIDE_CLIENT_VERSION", "");
	public static LongSetting conninfoAutoResendTimeoutSec = new LongSetting("CONNINFO_AUTO_RESEND_TIMEOUT_SEC", 0);
	public static StringSetting conninfoDevHostLegy = new StringSetting("CONNINFO_DEV_HOST_LEGY", "");
	public static StringSetting conninfoDevHostObs = new StringSetting("CONNINFO_DEV_HOST_OBS", "");
	public static StringSetting overrideOaListLang = new StringSetting("STR_OVERRIDE_OA_LIST_LANG", "");
	public static StringSetting overrideOaListCountry = new StringSetting("STR_OVERRIDE_OA_LIST_COUNTRY", "");

	public static StringSetting chatSendmessageFailTalkexception = new StringSetting("STR_CHAT_SENDMESSAGE_FAIL_TALKEXCEPTION", "");
	public static StringSetting chatSendmessageFailTexception = new StringSetting("STR_CHAT_SENDMESSAGE_FAIL_TEXCEPTION", "");
	public static StringSetting xLineTestEnvBeta = new StringSetting("X_LINE_TEST_ENV_BETA", "");
	public static StringSetting xLineTestEnvRc = new StringSetting("X_LINE_TEST_ENV_RC", "");
	public static StringSetting connInfoTestEnvBeta = new StringSetting("CONN_INFO_TEST_ENV_BETA", "");
	public static StringSetting connInfoTestEnvRc = new StringSetting("CONN_INFO_TEST_ENV_RC", "");
	public static BooleanSetting forceFailApiGetCountries = new BooleanSetting("FORCE_FAIL_API_GET_COUNTRIES", false);
	public static BooleanSetting forceEnableKeepChat = new BooleanSetting("FORCE_ENABLE_KEEP_CHAT", false);
	public static BooleanSetting forceEnableLineMeeting = new BooleanSetting("FORCE_ENABLE_LINE_MEETING", false);
	
	/**
	 * Default 16 * 1024 = 16384.
	 */
	public static LongSetting longSocketSendBufferSize = new LongSetting("LONG_SOCKET_SEND_BUFFER_SIZE", 16 * 1024);
	public static LongSetting longSocketSendSleep = new LongSetting("LONG_SOCKET_SEND_SLEEP", 0);
	static {
		new LongSetting("LONG_SOCKET_RECV_BUFFER_SIZE", 16 * 1024);
	}
	public static LongSetting longSocketRecvSleep = new LongSetting("LONG_SOCKET_RECV_SLEEP", 0);
	public static LongSetting longCustomBgPollingTimeout = new LongSetting("LONG_CUSTOM_BG_POLLING_TIMEOUT", 0);
	public static LongSetting longE2eeDecryptProcessDelay = new LongSetting("LONG_E2EE_DECRYPT_PROCESS_DELAY", 0);
	public static LongSetting longChatroomUsernameTextsize = new LongSetting("LONG_CHATROOM_USERNAME_TEXTSIZE", 10);
	public static LongSetting longChatroomImageSize = new LongSetting("LONG_CHATROOM_IMAGE_SIZE", 190);
	public static LongSetting longQrcodePreviewReadInterval = new LongSetting("LONG_QRCODE_PREIVEW_READ_INTERVAL", 1000);
	public static LongSetting connectionFindInterval = new LongSetting("CONNECTION_FIND_INTERVAL", 1000);
	
	/**
	 * With no saved value these read as an empty JSON object, whatever default is passed.
	 */
	public static JsonSetting jsonBlindUser = new JsonSetting("JSON_BLIND_USER", null);
	public static JsonSetting jsonRoomCustomDisplayName = new JsonSetting("JSON_ROOM_CUSTOM_DISPLAY_NAME", null);

	public static LongSetting currentChatTabId = new LongSetting("CURRENT_CHAT_TAB_ID", 0);
	/**
	 * The list and data stores wrap StringSettings, so the keys CHAT_TAB_LIST and CHAT_TAB_DATA
	 * are registered through those inner settings; the defaults are JSON text in single quotes.
	 */
	public static ChatTabOrderStore chatTabList = new ChatTabOrderStore(new StringSetting("CHAT_TAB_LIST", "{'chatTabOrder':[1,2,3,4]}"));
	public static ChatTabDataStore chatTabData = new ChatTabDataStore(new StringSetting("CHAT_TAB_DATA", "{'chatTabData':{}}"));
	public static JsonSetting chatRoomSetting = new JsonSetting("CHAT_ROOM_SETTING", null);

	static {
		// Runs after every field above is assigned, so this call copies real objects and replaces
		// any null copies made while DevSetting was being initialized from one of the constructors
		// above.
		linkKeyNames();
	}

	/**
	 * Gives DevSetting's key-named fields these settings. Called at the end of this class's
	 * initialization and again from DevSetting's, whichever class is loaded first; a call made
	 * while this class is still being initialized only copies nulls, which the later call fixes.
	 */
	static void linkKeyNames() {
		// Overwrites each of DevSetting's 66 static setting fields; once this class is
		// initialized, a repeat call reassigns the same objects and changes nothing.
		DevSetting.BETA_SERVER_ENV = betaServerEnv;
		DevSetting.CHATROOM_USERNAME_TEXTSIZE = longChatroomUsernameTextsize;
		DevSetting.CHAT_ROOM_SETTING = chatRoomSetting;
		// CHAT_TAB_DATA and chatTabData, like CHAT_TAB_LIST and chatTabList, name the same
		// objects.
		DevSetting.CHAT_TAB_DATA = chatTabData;
		DevSetting.CHAT_TAB_LIST = chatTabList;
		DevSetting.CONNECTION_FIND_INTERVAL = connectionFindInterval;
		DevSetting.CONNINFO_ENV_CHANGED = conninfoEnvChanged;
		DevSetting.CONN_INFO_TEST_ENV_BETA = connInfoTestEnvBeta;
		DevSetting.CONN_INFO_TEST_ENV_RC = connInfoTestEnvRc;
		DevSetting.CURRENT_CHAT_TAB_ID = currentChatTabId;
		DevSetting.CUSTOM_BG_POLLING_TIMEOUT = longCustomBgPollingTimeout;
		// DEBUG_DATABASE_LOG and ENABLE_LOG_DATABASE share enableLogDatabase, so a value set
		// through either is seen through both.
		DevSetting.DEBUG_DATABASE_LOG = enableLogDatabase;
		DevSetting.DEVELOPER_DEBUG = developerDebug;
		DevSetting.DISABLE_SEND_CHAT_CHECKED = disableSendChatChecked;
		DevSetting.DISPLAY_MESSAGE_DELAY = displayMessageDelay;
		DevSetting.DISPLAY_MESSAGE_LOACL_ID = displayMessageLocalId;
		DevSetting.DISPLAY_SENT_AYNC_STATUS = displaySentAsyncStatus;
		DevSetting.ENABLE_BGPOLLING_WITH_FCM = enableBgpollingWithFcm;
		DevSetting.ENABLE_IAB_TIMELINE = enableIabTimeline;
		DevSetting.ENABLE_LOG_DATABASE = enableLogDatabase;
		DevSetting.ENABLE_LOG_HTTP_HEADER = enableLogHttpHeader;
		DevSetting.ENABLE_LOG_LINE_HEADER = enableLogLineHeader;
		DevSetting.ENABLE_MAIN_TODAY_MENU = enableMainTodayMenu;
		DevSetting.ENABLE_OKHTTP_CONNECTION_LOG = enableOkhttpConnectionLog;
		DevSetting.ENABLE_PROTO_CHAT_TABS = enableProtoChatTabs;
		DevSetting.ENABLE_PROTO_HAMBURGER_MENU = enableProtoHamburgerMenu;
		DevSetting.ENABLE_PROTO_LINK_TYPE_MESSAGE = enableProtoLinkTypeMessage;
		DevSetting.ENABLE_PROTO_REPLY_UI_TEST = enableProtoReplyUiTest;
		DevSetting.ENABLE_PROTO_SWIPE_BACK_TEST = enableProtoSwipeBackTest;
		DevSetting.ENABLE_PROTO_UI_TEST = enableProtoUiTest;
		DevSetting.ENABLE_QRCODE_DEBUG_VIEW = enableQrcodeDebugView;
		DevSetting.ENABLE_REGISTER_HELPER = enableRegisterHelper;
		DevSetting.ENABLE_ROOM_CUSTOM_DISPLAY_NAME = enableRoomCustomDisplayName;
		DevSetting.ENABLE_SENT_ATTACHMENT_DOWNLOAD_BUTTON = enableSentAttachmentDownloadButton;
		DevSetting.ENABLE_VIDEO_CALL_RESIZE_ANIMATION = enableVideoCallResizeAnimation;
		DevSetting.ENABLE_VOIP_AUTO_ACCEPT = enableVoipAutoAccept;
		DevSetting.ENABLE_VOIP_DEBUG = enableVoipDebug;
		DevSetting.FORCE_DISABLE_CHATLIST_OA_FOLDER = forceDisableChatlistOaFolder;
		DevSetting.FORCE_ENABLE_KEEP_CHAT = forceEnableKeepChat;
		DevSetting.FORCE_ENABLE_LINE_MEETING = forceEnableLineMeeting;
		DevSetting.FORCE_SHOW_UNSENT_MESSAGE = forceShowUnsentMessage;
		DevSetting.FORCE_USE_SPDY_CLIENT = forceUseSpdyClient;
		DevSetting.FORCE_USE_SPDY_ENC_CLIENT = forceUseSpdyEncClient;
		DevSetting.HIDE_VOIP_DEBUG_VIEW = hideVoipDebugView;
		DevSetting.IGNORE_PUSH = ignorePush;
		DevSetting.OKHTTP_TIMEOUT_SEC = okhttpTimeoutSec;
		// The alias drops the STR_ prefix of the stored key.
		DevSetting.OPERATION_MODE = operationMode;
		DevSetting.QA_CONSTELLA = qaConstella;
		DevSetting.QRCODE_PREIVEW_READ_INTERVAL = longQrcodePreviewReadInterval;
		DevSetting.RC_SERVER_ENV = rcServerEnv;
		DevSetting.REGISTER_EMAIL = registerEmail;
		DevSetting.REGISTER_PASSWORD = registerPassword;
		DevSetting.REGISTER_PHONE_COUNTRY = registerPhoneCountry;
		DevSetting.REGISTER_PHONE_NUMBER = registerPhoneNumber;
		DevSetting.REGISTER_TRANSFER_PHONE_NUMBER = registerTransferPhoneNumber;
		DevSetting.SAVE_MESSAGE_DELAY = saveMessageDelay;
		DevSetting.SECONDARY_LOGIN_TIMEOUT_SEC = secondaryLoginTimeoutSec;
		DevSetting.SENT_ABI = sentAbi;
		// SOCKET_RECV_SLEEP and SOCKET_SEND_SLEEP drop the LONG_ prefix of their stored keys.
		DevSetting.SOCKET_RECV_SLEEP = longSocketRecvSleep;
		DevSetting.SOCKET_SEND_SLEEP = longSocketSendSleep;
		DevSetting.STICKER_TAB_JOB_QUEUE_SIZE = stickerTabJobQueueSize;
		DevSetting.VOIP_ACQUIRE_CALL_ROUTE_DELAY = voipAcquireCallRouteDelay;
		DevSetting.jsonRoomCustomDisplayName = jsonRoomCustomDisplayName;
		DevSetting.jsonBlindUser = jsonBlindUser;
		DevSetting.chatTabData = chatTabData;
		DevSetting.chatTabList = chatTabList;
	}
	
	public static String getPhase() {
		try {
			// Reads the public static PHASE field by reflection; a missing field or a null value
			// throws and lands in the catch. For example, "rc" becomes "RC".
			return BuildInfo.class.getField("PHASE").get(BuildInfo.class).toString().toUpperCase();
		} catch (Exception e) {
			LOG.error(e);
			// An empty phase matches none of REAL, RC or BETA, so operationMode defaults to "BETA"
			// and isDevEnabled is true.
			return "";
		}
	}
	
	/** real: "", beta and rc: "BETA_", otherwise "" */
	public static String getEnvPrefix() {
		if (DevSettings.isReal()) {
			return "";
		} else if (DevSettings.isBeta()) {
			return "BETA_";
		} else if (DevSettings.isRc()) {
			return "BETA_";
		} else {
			return "";
		}
	}
	
	public static boolean isBeta() {
		// Exact, case-sensitive match on the stored mode, so a saved "beta" makes isBeta, isRc and
		// isReal all false.
		return "BETA".equals(operationMode.get());
	}
	
	public static boolean isRc() {
		return "RC".equals(operationMode.get());
	}
	
	public static boolean isRcIgnoreCase() {
		// Looks at the build phase, not the stored mode; it chooses operationMode's default.
		return "RC".equalsIgnoreCase(getPhase());
	}
	
	public static boolean isRealIgnoreCase() {
		// Build-phase check behind DevSetting.isRelease and isDevEnabled.
		return "REAL".equalsIgnoreCase(getPhase());
	}
	
	public static boolean isReal() {
		return "REAL".equals(operationMode.get());
	}
}
