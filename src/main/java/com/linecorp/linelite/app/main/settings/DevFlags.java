/*
 * Central set of developer and test switches, each a static Setting whose constructor registers it
 * with SettingsStore under its key while DevFlags initializes, in textual field order. Other code
 * reads them through getValue, which loads the persisted value once and caches it. The phase
 * helpers compare the PHASE field of BuildConfig, read by reflection, while the operation-mode
 * helpers compare the persisted STR_OPERATION_MODE value, whose default is derived from that
 * phase. Some settings are created in static blocks only to register their keys, and the two JSON
 * settings are private and reached through isBlindUser and the room display-name methods.
 */
package com.linecorp.linelite.app.main.settings;

import android.os.Build;

import com.linecorp.linelite.BuildConfig;
import com.linecorp.linelite.app.module.base.log.LOG;

import java.lang.reflect.Field;

import org.json.JSONObject;

public final class DevFlags {

    /**
     * All three phase checks are false when getPhase returns the empty string after a failed
     * reflective read.
     */
    public static boolean isRealPhase() {
        return ("REAL").equalsIgnoreCase(getPhase());
    }
    /**
     * Operation-mode checks compare the stored STR_OPERATION_MODE text with case-sensitive equals,
     * so "real" does not match. Its default follows the build phase: PHASE "rc" gives "RC", and a
     * phase that is neither REAL nor RC, including the empty string from a failed read, gives
     * "BETA".
     */
    public static boolean isRealOperationMode() {
        return ("REAL").equals(operationMode.getValue());
    }
    public static boolean isRcPhase() {
        return ("RC").equalsIgnoreCase(getPhase());
    }
    /**
     * operationMode is assigned late in the static field order, so these checks must not run
     * during DevFlags initialization before that point.
     */
    public static boolean isRcOperationMode() {
        return ("RC").equals(operationMode.getValue());
    }
    public static boolean isBetaPhase() {
        return ("BETA").equalsIgnoreCase(getPhase());
    }
    public static boolean isBetaOperationMode() {
        return ("BETA").equals(operationMode.getValue());
    }

    // General
    public static BooleanSetting developerDebug = new BooleanSetting("BOOL_DEVELOPER_DEBUG", false);
    public static BooleanSetting networkStatusView = new BooleanSetting("ENABLE_NETWORK_STATUS_VIEW", false);
    public static BooleanSetting disableChatlistOaFolder = new BooleanSetting("FORCE_DISABLE_CHATLIST_OA_FOLDER", false);
    /**
     * Checked first by GdprController.isGdprCountry and syncGdprCountries, so it overrides
     * forceEnableEea.
     */
    public static BooleanSetting disableGdpr = new BooleanSetting("FORCE_DISABLE_GDPR", false);
    /**
     * Makes isGdprCountry answer true whenever GDPR is not disabled, even for an empty country
     * code.
     */
    public static BooleanSetting forceEnableEea = new BooleanSetting("FORCE_ENABLE_EEA", false);
    /** Slides the chat room in and out when it is opened with history back. */
    public static BooleanSetting slideAnimation = new BooleanSetting("ENABLE_SLIDE_ANIMATION", false);

    // Voip
    public static BooleanSetting voipDebug = new BooleanSetting("BOOL_ENABLE_VOIP_DEBUG", false);
    public static BooleanSetting voipAutoAccept = new BooleanSetting("ENABLE_VOIP_AUTO_ACCEPT", false);
    public static BooleanSetting hideVoipDebugView = new BooleanSetting("HIDE_VOIP_DEBUG_VIEW", false);
    public static BooleanSetting videoCallResizeAnimation = new BooleanSetting("ENABLE_VIDEO_CALL_RESIZE_ANIMATION", false);
    public static BooleanSetting groupCallFocusAnimation = new BooleanSetting("ENABLE_GROUP_CALL_FOCUS_ANIMATION", false);
    public static LongSetting voipAcquireCallRouteDelay = new LongSetting("VOIP_ACQUIRE_CALL_ROUTE_DELAY", 0L);

    // Feature Toggle
    public static BooleanSetting secondaryLoginOptionUi = new BooleanSetting("BOOL_ENABLE_SECONDARY_LOGIN_OPTION_UI", false);
    public static BooleanSetting secondaryMode = new BooleanSetting("BOOL_ENABLE_SECONDARY_MODE", false);
    /**
     * When on, ScreenNameTask stops updating AnalyticsTracker.screenName.
     */
    public static BooleanSetting fakeWin10Mode = new BooleanSetting("ENABLE_FAKE_WIN10_MODE", false);
    public static BooleanSetting mainTimelineMenu = new BooleanSetting("ENABLE_MAIN_TIMELINE_MENU", false);
    public static BooleanSetting profileTimelineMenu = new BooleanSetting("BOOL_ENABLE_PROFILE_TIMELINE_MENU", false);
    /**
     * The default is computed from the running SDK level: on from KITKAT upward, off below.
     */
    public static BooleanSetting iabTimeline = new BooleanSetting("BOOL_ENABLE_IAB_TIMELINE", Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? true : false);
    public static BooleanSetting mainTodayMenu = new BooleanSetting("BOOL_ENABLE_MAIN_TODAY_MENU", false);

    //
    // Experimental
    //
    public static BooleanSetting iabJobs = new BooleanSetting("BOOL_ENABLE_IAB_JOBS", false);

    // Registered with the store only, not kept in a field
    static {
        // The discarded instance stays reachable through SettingsStore's key map.
        new BooleanSetting("BOOL_ENABLE_THEME_FILE_TOUCH_APPLY", false);
    }

    // legy
    public static BooleanSetting disableLservice = new BooleanSetting("DISABLE_LSERVICE", false);
    /** Test setting: when on, SecondaryLoginManager registers no secondary login scheme. */
    public static BooleanSetting disableSecondaryLoginScheme = new BooleanSetting("DISABLE_SECONDARY_LOGIN_SCHEME", false);
    public static BooleanSetting enableProtoLegyOkhttp = new BooleanSetting("ENABLE_PROTO_LEGY_OKHTTP", false);
    public static BooleanSetting enableOkhttpConnectionLog = new BooleanSetting("ENABLE_OKHTTP_CONNECTION_LOG", false);
    public static BooleanSetting legyOkhttpTlsOnly = new BooleanSetting("LEGY_OKHTTP_TLS_OLNY", false);
    public static StringSetting legyOkhttpProtocol = new StringSetting("LEGY_OKHTTP_PROTOCOL", "");
    public static LongSetting okhttpTimeoutSec = new LongSetting("OKHTTP_TIMEOUT_SEC", 30);

    public static BooleanSetting protoHamburgerMenu = new BooleanSetting("ENABLE_PROTO_HAMBURGER_MENU", false);
    public static BooleanSetting protoQrcode = new BooleanSetting("ENABLE_PROTO_QRCODE", false);
    public static BooleanSetting qrcodeDebugView = new BooleanSetting("ENABLE_QRCODE_DEBUG_VIEW", false);
    public static BooleanSetting protoLinkTypeMessage = new BooleanSetting("ENABLE_PROTO_LINK_TYPE_MESSAGE", false);
    public static BooleanSetting protoUiTest = new BooleanSetting("ENABLE_PROTO_UI_TEST", false);
    public static BooleanSetting forceShowUnsentMessage = new BooleanSetting("FORCE_SHOW_UNSENT_MESSAGE", false);
    public static BooleanSetting roomProfilePopup = new BooleanSetting("BOOL_ENABLE_ROOM_PROFILE_POPUP", false);
    public static BooleanSetting roomCustomDisplayName = new BooleanSetting("BOOL_ENABLE_ROOM_CUSTOM_DISPLAY_NAME", false);
    public static BooleanSetting chatroomSidebar = new BooleanSetting("BOOL_ENABLE_CHATROOM_SIDEBAR", false);
    public static BooleanSetting displaySentAsyncStatus = new BooleanSetting("BOOL_DISPLAY_SENT_AYNC_STATUS", false);
    public static BooleanSetting displayMessageLocalId = new BooleanSetting("BOOL_DISPLAY_MESSAGE_LOACL_ID", false);
    public static BooleanSetting disableStickerPanelAutoClose = new BooleanSetting("BOOL_DISABLE_STICKER_PANEL_AUTO_CLOSE", false);
    public static BooleanSetting disableSendChatChecked = new BooleanSetting("BOOL_DISABLE_SEND_CHAT_CHECKED", false);
    public static BooleanSetting enableRectThumbnail = new BooleanSetting("BOOL_ENABLE_RECT_THUMBNAIL", false);

    // Development Feature
    public static BooleanSetting splitChat = new BooleanSetting("BOOL_ENABLE_SPLIT_CHAT", false);
    public static BooleanSetting readNotiThumbnail = new BooleanSetting("BOOL_ENABLE_READ_NOTI_THUMBNAIL", false);

    // e2ee
    public static BooleanSetting disableE2eeDecryptOnOperation = new BooleanSetting("BOOL_DISABLE_E2EE_DECRYPT_ON_OPERATION", false);

    // registration
    public static BooleanSetting autoRegistrationOnBeta = new BooleanSetting("BOOL_AUTO_REGISTRATION_ON_BETA", false);

    // log
    public static BooleanSetting enableUdpLog = new BooleanSetting("BOOL_ENABLE_UDP_LOG", false);
    public static BooleanSetting logDatabase = new BooleanSetting("BOOL_ENABLE_LOG_DATABASE", false);
    public static BooleanSetting logLineHeader = new BooleanSetting("BOOL_ENABLE_LOG_LINE_HEADER", false);
    public static BooleanSetting logSpdyHeader = new BooleanSetting("BOOL_ENABLE_LOG_SPDY_HEADER", false);
    public static BooleanSetting logHttpHeader = new BooleanSetting("BOOL_ENABLE_LOG_HTTP_HEADER", false);
    public static BooleanSetting logOperation = new BooleanSetting("BOOL_ENABLE_LOG_OPERATION", false);
    public static BooleanSetting logSpdyFrame = new BooleanSetting("BOOL_ENABLE_LOG_SPDY_FRAME", false);
    /**
     * On by default only when the build phase is BETA; getPhase runs here during class
     * initialization.
     */
    public static BooleanSetting debugNotification = new BooleanSetting("BOOL_ENABLE_DEBUG_NOTIFICATION", isBetaPhase());
    public static BooleanSetting fileLog = new BooleanSetting("BOOL_ENABLE_FILE_LOG", false);

    // legy
    public static BooleanSetting disableLegySpdy = new BooleanSetting("BOOL_DISABLE_LEGY_SPDY", false);
    public static BooleanSetting disableNetwork = new BooleanSetting("BOOL_DISABLE_NETWORK", false);
    public static BooleanSetting disableLegyEncryption = new BooleanSetting("BOOL_DISABLE_LEGY_ENCRYPTION", false);
    public static BooleanSetting disableConninfo = new BooleanSetting("BOOL_DISABLE_CONNINFO", false);

    public static BooleanSetting bgpollingWithFcm = new BooleanSetting("BOOL_ENABLE_BGPOLLING_WITH_FCM", false);

    public static BooleanSetting pushToast = new BooleanSetting("BOOL_ENABLE_PUSH_TOAST", false);

    static {
        // These keys are registered with SettingsStore but kept in no field, so they cannot be
        // read through DevFlags.
        new BooleanSetting("BOOL_ENABLE_GOOGLE_ANALYTICS_TOAST", false);

        // proxy
        new BooleanSetting("BOOL_LEGY_PROXY_OBS", false);
        new BooleanSetting("BOOL_LEGY_PROXY_CDN_STICKER", false);
        new BooleanSetting("BOOL_LEGY_PROXY_CDN_PROFILE", false);
        new BooleanSetting("BOOL_LEGY_PROXY_CDN_SHOP", false);
    }

    // string
    public static StringSetting operationMode = new StringSetting("STR_OPERATION_MODE", isRealPhase() ? "REAL" : isRcPhase() ? "RC" : "BETA");
    public static StringSetting udpLogHost = new StringSetting("STR_UDP_LOG_HOST", "10.70.16.158");

    static {
        new StringSetting("STR_SEND_LOG_BY_EMAIL_TO", "log-team@mail.example");
    }

    public static StringSetting autoRegistrationCountryCode = new StringSetting("STR_AUTO_REGISTRATION_COUNTRY_CODE", "KR");
    public static StringSetting autoRegistrationPhoneNumber = new StringSetting("STR_AUTO_REGISTRATION_PHONE_NUMBER", "");
    public static StringSetting autoRegistrationLineId = new StringSetting("STR_AUTO_REGISTRATION_LINE_ID", "");
    public static StringSetting autoRegistrationEmailAddress = new StringSetting("STR_AUTO_REGISTRATION_EMAIL_ADDRESS", "");
    public static StringSetting autoRegistrationEmailPassword = new StringSetting("STR_AUTO_REGISTRATION_EMAIL_PASSWORD", "");
    public static StringSetting conninfoOverrideClientVersion = new StringSetting("STR_CONNINFO_OVERRIDE_CLIENT_VERSION", "");
    public static StringSetting conninfoOverrideRegion = new StringSetting("STR_CONNINFO_OVERRIDE_REGION", "");
    public static StringSetting conninfoOverrideCarrier = new StringSetting("STR_CONNINFO_OVERRIDE_CARRIER", "");

    public static StringSetting overrideOaListLang = new StringSetting("STR_OVERRIDE_OA_LIST_LANG", "");
    public static StringSetting overrideOaListCountry = new StringSetting("STR_OVERRIDE_OA_LIST_COUNTRY", "");

    public static StringSetting chatSendMessageFailTalkException = new StringSetting("STR_CHAT_SENDMESSAGE_FAIL_TALKEXCEPTION", "");
    public static StringSetting chatSendMessageFailTexception = new StringSetting("STR_CHAT_SENDMESSAGE_FAIL_TEXCEPTION", "");

    public static StringSetting xLineTestEnvBeta = new StringSetting("X_LINE_TEST_ENV_BETA", "");
    public static StringSetting xLineTestEnvRc = new StringSetting("X_LINE_TEST_ENV_RC", "");

    // gdpr, eea
    public static BooleanSetting forceFailApiGetCountries = new BooleanSetting("FORCE_FAIL_API_GET_COUNTRIES", false);
    /**
     * Together with forceFailApiGetCountries, makes the GdprController server calls throw a
     * TException before any request is sent.
     */
    public static BooleanSetting forceFailApiGdprAgreementTimestamp = new BooleanSetting("FORCE_FAIL_API_GDPR_AGREEMENT_TIMESTAMP", false);

    // tweaker
    public static LongSetting longSocketSendBufferSize = new LongSetting("LONG_SOCKET_SEND_BUFFER_SIZE", 1024*16);
    public static LongSetting longSocketSendSleep = new LongSetting("LONG_SOCKET_SEND_SLEEP", 0);
    /**
     * Like the send buffer, defaults to 1024*16 = 16384.
     */
    public static LongSetting longSocketRecvBufferSize = new LongSetting("LONG_SOCKET_RECV_BUFFER_SIZE", 1024*16);
    public static LongSetting longSocketRecvSleep = new LongSetting("LONG_SOCKET_RECV_SLEEP", 0);
    public static LongSetting longCustomBgPollingTimeout = new LongSetting("LONG_CUSTOM_BG_POLLING_TIMEOUT", 0);
    public static LongSetting longE2eeDecryptProcessDelay = new LongSetting("LONG_E2EE_DECRYPT_PROCESS_DELAY", 0);

    public static LongSetting longChatroomUsernameTextsize = new LongSetting("LONG_CHATROOM_USERNAME_TEXTSIZE", 10);
    public static LongSetting longChatroomImageSize = new LongSetting("LONG_CHATROOM_IMAGE_SIZE", 190);

    public static LongSetting longQrcodePreviewReadInterval = new LongSetting("LONG_QRCODE_PREIVEW_READ_INTERVAL", 1000);

    // json
    private static JsonSetting jsonBlindUser = new JsonSetting("JSON_BLIND_USER");
    /**
     * Maps a room id to a display name; getRoomCustomDisplayName returns "" for rooms without an
     * entry.
     */
    private static JsonSetting jsonRoomCustomDisplayName = new JsonSetting("JSON_ROOM_CUSTOM_DISPLAY_NAME");
    public static boolean isBlindUser(String chatType, String messageId)
    {
        // Example: chatType "G" and messageId "42" look up "G_42"; has is true when the key exists
        // at all, whatever its value.
        return jsonBlindUser.getValue().has(chatType + "_" + messageId);
    }

    public static String getPhase()
    {
        try {
            // A build without a public PHASE field, or with a null value, ends in the catch and
            // yields ""; field.get ignores its argument for a static field.
            Field field = BuildConfig.class.getField("PHASE");
            // Upper-cased here, so "beta" becomes "BETA".
            return field.get(BuildConfig.class).toString().toUpperCase();
        } catch (Exception e) {
            LOG.error(e);
            return "";
        }
    }

    public static String getRoomCustomDisplayName(String roomId)
    {
        return jsonRoomCustomDisplayName.getValue().optString(roomId, "");
    }

    public static void setRoomCustomDisplayName(String roomId, String displayName)
    {
        try {
            // getValue returns the cached object itself, so put changes the cache in place and
            // setValue then persists it asynchronously; a null displayName makes org.json remove
            // the entry.
            JSONObject newValue = jsonRoomCustomDisplayName.getValue();
            newValue.put(roomId, (Object) displayName);
            jsonRoomCustomDisplayName.setValue(newValue);
        } catch (Exception e) {
            // If put throws, the cache is untouched and nothing is written.
            LOG.error(e);
        }
    }
}
