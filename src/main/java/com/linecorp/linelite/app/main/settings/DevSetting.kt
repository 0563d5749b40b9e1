package com.linecorp.linelite.app.main.settings

/**
 * Developer switches under their stored key names, for the Kotlin host, web-link, call and
 * network code. Each is the same setting object as in DevFlags, so both names read and write one
 * stored value.
 */
object DevSetting {

    @JvmStatic
    fun isBetaOperationMode(): Boolean = DevFlags.isBetaOperationMode()

    @JvmStatic
    fun isRcOperationMode(): Boolean = DevFlags.isRcOperationMode()

    @JvmField
    val ENABLE_SECONDARY_MODE: BooleanSetting = DevFlags.secondaryMode

    @JvmField
    val ENABLE_VOIP_DEBUG: BooleanSetting = DevFlags.voipDebug

    @JvmField
    val ENABLE_VOIP_AUTO_ACCEPT: BooleanSetting = DevFlags.voipAutoAccept

    @JvmField
    val ENABLE_VIDEO_CALL_RESIZE_ANIMATION: BooleanSetting = DevFlags.videoCallResizeAnimation

    @JvmField
    val ENABLE_MAIN_TIMELINE_MENU: BooleanSetting = DevFlags.mainTimelineMenu

    @JvmField
    val enableMainTodayMenu: BooleanSetting = DevFlags.mainTodayMenu

    @JvmField
    val enableIabJobs: BooleanSetting = DevFlags.iabJobs

    @JvmField
    val DISABLE_LEGY_ENCRYPTION: BooleanSetting = DevFlags.disableLegyEncryption

    @JvmField
    val LEGY_OKHTTP_TLS_OLNY: BooleanSetting = DevFlags.legyOkhttpTlsOnly

    @JvmField
    val LEGY_OKHTTP_PROTOCOL: StringSetting = DevFlags.legyOkhttpProtocol

    @JvmField
    val QRCODE_PREIVEW_READ_INTERVAL: LongSetting = DevFlags.longQrcodePreviewReadInterval

    /** Replaces the built-in today page address when not empty. */
    @JvmField
    val WEB_TODAY_URL: StringSetting = StringSetting("STR_WEB_TODAY_URL", "")
}
