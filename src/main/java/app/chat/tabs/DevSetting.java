/*
 * Base of every developer setting: constructing one registers it under its key in
 * DevSettingStore.shared.settings. The class also exposes DevSettings' settings through upper-case
 * static fields and offers phase and mode queries. The static fields start null and are filled by
 * DevSettings.linkKeyNames, which runs from both classes' static initializers, so whichever class
 * loads first, the fields are set once DevSetting's initialization completes. Subclasses keep
 * their own caches and read and write through DevSettingStore.shared.dao.
 */
package app.chat.tabs;

public abstract class DevSetting {

	/*
	 * The settings of DevSettings under their stored key names. They are assigned by
	 * DevSettings.linkKeyNames when DevSettings has built its settings; the static block below
	 * makes sure that has happened before any of them is read.
	 */
	public static LongSetting BETA_SERVER_ENV;
	public static LongSetting CHATROOM_USERNAME_TEXTSIZE;
	public static JsonSetting CHAT_ROOM_SETTING;
	public static ChatTabDataStore CHAT_TAB_DATA;
	public static ChatTabOrderStore CHAT_TAB_LIST;
	public static LongSetting CONNECTION_FIND_INTERVAL;
	public static BooleanSetting CONNINFO_ENV_CHANGED;
	public static StringSetting CONN_INFO_TEST_ENV_BETA;
	public static StringSetting CONN_INFO_TEST_ENV_RC;
	public static LongSetting CURRENT_CHAT_TAB_ID;
	public static LongSetting CUSTOM_BG_POLLING_TIMEOUT;
	public static BooleanSetting DEBUG_DATABASE_LOG;
	public static BooleanSetting DEVELOPER_DEBUG;
	public static BooleanSetting DISABLE_SEND_CHAT_CHECKED;
	public static BooleanSetting DISPLAY_MESSAGE_DELAY;
	public static BooleanSetting DISPLAY_MESSAGE_LOACL_ID;
	public static BooleanSetting DISPLAY_SENT_AYNC_STATUS;
	public static BooleanSetting ENABLE_BGPOLLING_WITH_FCM;
	public static BooleanSetting ENABLE_IAB_TIMELINE;
	public static BooleanSetting ENABLE_LOG_DATABASE;
	public static BooleanSetting ENABLE_LOG_HTTP_HEADER;
	public static BooleanSetting ENABLE_LOG_LINE_HEADER;
	public static BooleanSetting ENABLE_MAIN_TODAY_MENU;
	public static BooleanSetting ENABLE_OKHTTP_CONNECTION_LOG;
	public static BooleanSetting ENABLE_PROTO_CHAT_TABS;
	public static BooleanSetting ENABLE_PROTO_HAMBURGER_MENU;
	public static BooleanSetting ENABLE_PROTO_LINK_TYPE_MESSAGE;
	public static BooleanSetting ENABLE_PROTO_REPLY_UI_TEST;
	public static BooleanSetting ENABLE_PROTO_SWIPE_BACK_TEST;
	public static BooleanSetting ENABLE_PROTO_UI_TEST;
	public static BooleanSetting ENABLE_QRCODE_DEBUG_VIEW;
	public static BooleanSetting ENABLE_REGISTER_HELPER;
	public static BooleanSetting ENABLE_ROOM_CUSTOM_DISPLAY_NAME;
	public static BooleanSetting ENABLE_SENT_ATTACHMENT_DOWNLOAD_BUTTON;
	public static BooleanSetting ENABLE_VIDEO_CALL_RESIZE_ANIMATION;
	public static BooleanSetting ENABLE_VOIP_AUTO_ACCEPT;
	public static BooleanSetting ENABLE_VOIP_DEBUG;
	public static BooleanSetting FORCE_DISABLE_CHATLIST_OA_FOLDER;
	public static BooleanSetting FORCE_ENABLE_KEEP_CHAT;
	public static BooleanSetting FORCE_ENABLE_LINE_MEETING;
	public static BooleanSetting FORCE_SHOW_UNSENT_MESSAGE;
	public static BooleanSetting FORCE_USE_SPDY_CLIENT;
	public static BooleanSetting FORCE_USE_SPDY_ENC_CLIENT;
	public static BooleanSetting HIDE_VOIP_DEBUG_VIEW;
	public static BooleanSetting IGNORE_PUSH;
	public static LongSetting OKHTTP_TIMEOUT_SEC;
	public static StringSetting OPERATION_MODE;
	public static BooleanSetting QA_CONSTELLA;
	public static LongSetting QRCODE_PREIVEW_READ_INTERVAL;
	public static LongSetting RC_SERVER_ENV;
	public static StringSetting REGISTER_EMAIL;
	public static StringSetting REGISTER_PASSWORD;
	public static StringSetting REGISTER_PHONE_COUNTRY;
	public static StringSetting REGISTER_PHONE_NUMBER;
	public static StringSetting REGISTER_TRANSFER_PHONE_NUMBER;
	public static BooleanSetting SAVE_MESSAGE_DELAY;
	public static LongSetting SECONDARY_LOGIN_TIMEOUT_SEC;
	public static BooleanSetting SENT_ABI;
	public static LongSetting SOCKET_RECV_SLEEP;
	public static LongSetting SOCKET_SEND_SLEEP;
	public static LongSetting STICKER_TAB_JOB_QUEUE_SIZE;
	public static LongSetting VOIP_ACQUIRE_CALL_ROUTE_DELAY;
	public static JsonSetting jsonRoomCustomDisplayName;
	public static JsonSetting jsonBlindUser;
	public static ChatTabDataStore chatTabData;
	public static ChatTabOrderStore chatTabList;

	static {
		DevSettings.linkKeyNames();
	}

	/**
	 * Upper-cased build phase, or "" when it cannot be read.
	 */
	public static String getPhase() {
		return DevSettings.getPhase();
	}

	/**
	 * Compares the stored operation mode rather than the build phase, so the answer follows the
	 * STR_OPERATION_MODE setting.
	 */
	public static boolean isBeta() {
		return DevSettings.isBeta();
	}

	public static boolean isRc() {
		return DevSettings.isRc();
	}

	public static boolean isReal() {
		return DevSettings.isReal();
	}

	/**
	 * True for a build of the REAL phase.
	 */
	public static boolean isRelease() {
		// Reads the build phase, so changing the operation mode setting does not change the
		// answer.
		return DevSettings.isRealIgnoreCase();
	}

	/**
	 * Developer helpers are offered in every build that is not of the REAL phase.
	 */
	public static boolean isDevEnabled() {
		// Exact negation of isRelease; a phase that cannot be read gives "" and so counts as a
		// development build.
		return !DevSettings.isRealIgnoreCase();
	}

	/**
	 * Store key under which the value is read and written; it is also this setting's key in
	 * DevSettingStore.settings.
	 */
	public final String key;
	
	public DevSetting(String key) {
		this.key = key;
		DevSettingStore store = DevSettingStore.shared;
		// The settings map is a plain HashMap, so registration locks on the store; a second
		// setting with the same key replaces the first in the map.
		synchronized (store) {
			store.settings.put(key, this);
		}
	}
}
