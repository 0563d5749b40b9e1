package com.linecorp.linelite.app.main.settings;

/**
 * Developer switches under the names the network, push, analytics and chat-list code use. Most
 * are the very settings of DevFlags (same objects, same stored keys); the server host overrides
 * are the conninfo dev hosts of app.chat.tabs.DevSettings, so one setting points every client at
 * a replacement server.
 */
public final class DevSettings {

    private DevSettings() {
    }

    public static boolean isRealPhase() {
        return DevFlags.isRealPhase();
    }

    public static boolean isRcPhase() {
        return DevFlags.isRcPhase();
    }

    public static boolean isRcOperationMode() {
        return DevFlags.isRcOperationMode();
    }

    public static boolean isBetaOperationMode() {
        return DevFlags.isBetaOperationMode();
    }

    /**
     * True when this device is forced to run as a secondary (sub) device.
     */
    public static boolean isSubMode() {
        return enableSecondaryMode.getValue();
    }

    public static void setRoomCustomDisplayName(String roomId, String displayName) {
        DevFlags.setRoomCustomDisplayName(roomId, displayName);
    }

    public static BooleanSetting developerDebug = DevFlags.developerDebug;
    public static BooleanSetting forceDisableChatlistOaFolder = DevFlags.disableChatlistOaFolder;
    public static BooleanSetting enableSecondaryMode = DevFlags.secondaryMode;
    public static BooleanSetting enableVoipDebug = DevFlags.voipDebug;
    public static BooleanSetting hideVoipDebugView = DevFlags.hideVoipDebugView;
    public static BooleanSetting enableRoomProfilePopup = DevFlags.roomProfilePopup;
    public static BooleanSetting enableReadNotiThumbnail = DevFlags.readNotiThumbnail;
    public static BooleanSetting disableStickerPanelAutoClose = DevFlags.disableStickerPanelAutoClose;
    public static BooleanSetting enablePushToast = DevFlags.pushToast;
    public static BooleanSetting enableUdpLog = DevFlags.enableUdpLog;
    public static BooleanSetting enableFileLog = DevFlags.fileLog;
    public static BooleanSetting disableNetwork = DevFlags.disableNetwork;
    public static BooleanSetting disableLegySpdy = DevFlags.disableLegySpdy;
    public static BooleanSetting enableGoogleAnalyticsToast = new BooleanSetting("BOOL_ENABLE_GOOGLE_ANALYTICS_TOAST", false);

    // Host names only; empty keeps the built-in hosts.
    public static app.chat.tabs.StringSetting legyHost = app.chat.tabs.DevSettings.conninfoDevHostLegy;
    public static app.chat.tabs.StringSetting obsHost = app.chat.tabs.DevSettings.conninfoDevHostObs;
    /**
     * "host:port" sent as the gateway's Host header instead of the real one; empty for none.
     */
    public static StringSetting legyHostHeader = new StringSetting("STR_LEGY_HOST_HEADER", "");
}
