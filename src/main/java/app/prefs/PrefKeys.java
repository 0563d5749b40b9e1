/*
 * Declares the app's preference entries as static fields, each built from a storage key string and
 * an initial value. Every field is constructed in declaration order during PrefKeys static
 * initialization. A default computed at that moment therefore stays fixed for the life of the
 * process. Entries that hold structured data are built around a StringSetting, which carries their
 * key and initial text.
 */
package app.prefs;

import com.linecorp.linelite.app.main.account.AccountInitializeStatus;
import com.linecorp.linelite.app.main.localsetting.LocalSettingRecentCalledContactList;
import com.linecorp.linelite.ui.android.setting.ChatListSortOption;
import com.linecorp.linelite.ui.android.setting.ChatMessageFontSize;
import com.linecorp.linelite.ui.android.setting.ScreenDisplayMode;
import com.linecorp.linelite.ui.android.setting.ScreenNightMode;

/**
 * Each setting is built from its key string, not from the field name, and several differ.
 * accountInitialized uses "accountInitilized" and sendReceivePictureQualityV2 uses
 * "SendReceivePictureQuailtyV2". Renaming a field leaves the key unchanged, while editing a key
 * string points the field at a different stored entry.
 */
public class PrefKeys {

    // For Deprecated Keys
    @Deprecated public static StringSetting startVerificationCountryCode  = new StringSetting("KEY_STRING_START_VERIFICATION_COUNTRY_CODE"      , "");
    /**
     * Deprecated entries are still constructed with the rest during class initialization. The
     * annotation only warns code that references them.
     */
    @Deprecated public static BooleanSetting needSetProfile             = new BooleanSetting("needSetProfile"                                 , false);

    public static BooleanSetting accountInitialized                     = new BooleanSetting("accountInitilized"                              , false);
    /**
     * The default is the numeric code returned by AccountInitializeStatus.UNKNOWN.getValue(), so
     * the setting holds the enum's code as a long rather than the enum constant.
     */
    public static LongSetting    accountInitializeStatus                = new LongSetting ("accountInitilizeStatus"                           , AccountInitializeStatus.UNKNOWN.getValue());

    public static LongSetting    migrationRevision                      = new LongSetting  ("MigrationRevision"                               , 0L);
    // folding ui
    public static BooleanSetting foldFriendListFavorite                 = new BooleanSetting("foldFriendListFavorite"                         , false);
    /**
     * Counting foldFriendListFavorite above, there are eight separate boolean keys here. Three
     * cover friend-list sections and five cover recommend-list contact types numbered 5, 1, 3 and
     * 7, plus _etc. Each defaults to false.
     */
    public static BooleanSetting foldFriendListJoinedGroup              = new BooleanSetting("foldFriendListJoinedGroup"                      , false);
    public static BooleanSetting foldFriendListFriends                  = new BooleanSetting("foldFriendListFriends"                          , false);
    public static BooleanSetting foldRecommendListContactType5           = new BooleanSetting("foldRecommendListContactType_5"                 , false);
    public static BooleanSetting foldRecommendListContactType1           = new BooleanSetting("foldRecommendListContactType_1"                 , false);
    public static BooleanSetting foldRecommendListContactType3           = new BooleanSetting("foldRecommendListContactType_3"                 , false);
    public static BooleanSetting foldRecommendListContactType7           = new BooleanSetting("foldRecommendListContactType_7"                 , false);
    public static BooleanSetting foldRecommendListContactTypeEtc         = new BooleanSetting("foldRecommendListContactType_etc"               , false);

    /**
     * Updated and current tokens are two independent string keys, both with an empty default.
     */
    public static StringSetting  fcmTokenUpdated                        = new StringSetting("KEY_FCM_TOKEN_UPDATED"                           ,"");
    public static StringSetting  fcmTokenCurrent                        = new StringSetting("KEY_FCM_TOKEN_CURRENT"                           ,"");

    // operation revisions
    public static LongSetting    lastOpRevisionFromPush                 = new LongSetting  ("lastOpRevisionFromPush"                          , 0L);
    /** Server time of the last push, from the x-lor response header; only values above 0 are stored. */
    public static LongSetting    LastPushTime                           = new LongSetting  ("LastPushTime"                                    , 0L);
    /**
     * Operation revision counters are separate long keys with default 0, so writing one leaves the
     * others unchanged.
     */
    public static LongSetting    lastFetchOperationRevisionIdV8         = new LongSetting  ("lastFetchOperationRevisionIdV8"                  , 0L);
    public static LongSetting    lastFetchOpGlobalRev                   = new LongSetting  ("lastFetchOpGlobalRev"                            , 0L);
    public static LongSetting    lastFetchOpIndividualRev               = new LongSetting  ("lastFetchOpIndividualRev"                        , 0L);
    /**
     * The processed revision is kept apart from the fetch revisions above, so fetched and
     * processed positions are tracked independently.
     */
    public static LongSetting    lastProcessedOpRevision                = new LongSetting  ("lastProcessedOpRevision"                         , 0L);

    public static LongSetting    lastDisplayedWebTodayTime              = new LongSetting  ("lastDisplayedWebTodayTime"                       , 0L);
    /**
     * Unlike its neighbours, this default is System.currentTimeMillis(), evaluated once when
     * PrefKeys initializes. If the class loads at time T, the default passed in is T, not 0.
     */
    public static LongSetting    lastDisplayedRecommendContactTime      = new LongSetting  ("lastDisplayedRecommendContactTime"               , System.currentTimeMillis());
    public static LongSetting    lastReceivedRecommendContactTime       = new LongSetting  ("lastReceivedRecommendContactTime"                , 0L);

    // Ui
    public static LongSetting    softwareKeyboardHeight                 = new LongSetting  ("softwareKeyboardHeight"                          , 0L);
    /**
     * Portrait and landscape keyboard heights are kept under separate keys, each with default 0.
     */
    public static LongSetting    softwareKeyboardHeightLandscape        = new LongSetting  ("softwareKeyboardHeightLandscape"                 , 0L);

    // recent emoji
    public static BooleanSetting recentChatRoomInputEmoji               = new BooleanSetting("RecentChatRoomInputEmoji"                       , false);
    /**
     * A tab index is held as a long setting, starting at 0.
     */
    public static LongSetting    recentEmojiTabIndex                    = new LongSetting  ("RecentEmojiTabIndex"                             , 0L);

    // LAN update info
    public static LongSetting    lanLastNoticeRev                       = new LongSetting  ("lanLastNoticeRev"                                , 0L);
    public static LongSetting    lanLastNoticeTimestamp                 = new LongSetting  ("lanLastNoticeTimestamp"                          , 0L);
    /**
     * The default is a non-empty store-page URI string, unlike the other string entries, which
     * mostly start empty.
     */
    public static StringSetting  lanAppUrl                              = new StringSetting("lanAppUrl"                                       ,"market://details?id=com.example.messenger");
    public static BooleanSetting lanHasPendingNotice                    = new BooleanSetting("lanHasPendingNotice"                            , false);
    public static LongSetting    lanLastUpdatedTime                     = new LongSetting  ("lanLastUpdatedTime"                              , 0L);

    public static StringSetting  latestVersion                          = new StringSetting("KEY_LATEST_VERSION"                              ,"");
    public static LongSetting    latestSettingsFriendsSyncContactTime   = new LongSetting  ("latestSettingsFriendsSyncContactTime"             , 0L);
    public static LongSetting    latestTriedSettingsFriendsSyncContactTime = new LongSetting("latestTriedSettingsFriendsSyncContactTime"       , 0L);
    // Sticker
    public static LongSetting    lastPurchasedStickerSynctime           = new LongSetting  ("lastPurchasedStickerSynctime"                    , 0L);
    /**
     * A boolean with default false, stored separately from the long sync time above.
     */
    public static BooleanSetting isStickerListSynched                   = new BooleanSetting("isStickerListSynched"                           , false);

    // notification
    public static BooleanSetting notificationShowPreview                = new BooleanSetting("KEY_BOOL_NOTIFICATION_SHOW_PREVIEW"             , true);
    /**
     * Counting notificationShowPreview above, all five notification toggles default to true, while
     * notificationSoundUri below starts empty.
     */
    public static BooleanSetting notificationSoundEnabled               = new BooleanSetting("KEY_BOOL_NOTIFICATION_SOUND_ENABLED"            , true);
    public static BooleanSetting notificationVibrateEnabled             = new BooleanSetting("KEY_BOOL_NOTIFICATION_VIBRATE_ENABLED"          , true);
    public static BooleanSetting notificationLedEnabled                 = new BooleanSetting("KEY_BOOL_NOTIFICATION_LED_ENABLED"              , true);
    public static StringSetting  notificationSoundUri                   = new StringSetting("KEY_NOTIFICATION_SOUND_URI"                      ,"");
    public static BooleanSetting notificationUserMentioned               = new BooleanSetting("KEY_NOTIFICATION_USER_MENTIONED"                , true);

    // E2EE
    public static LongSetting    currentE2eeKeyId                       = new LongSetting  ("KEY_CURRENT_E2EE_KEY_ID"                         , 0L);
    /**
     * Session id, shared secret and expiry live under three separate keys with no link between
     * them here, so writing one leaves the others unchanged.
     */
    public static StringSetting  shopE2eeSessionId                      = new StringSetting("KEY_SHOP_E2EE_SESSION_ID"                        ,"");
    /**
     * The byte-array entry is built around a StringSetting keyed KEY_SHOP_E2EE_SHARED_SECRET with
     * an empty initial text.
     */
    public static ByteArraySetting shopE2eeSharedSecret                 = new ByteArraySetting(new StringSetting("KEY_SHOP_E2EE_SHARED_SECRET" , "") );
    /**
     * Expiry defaults to 0.
     */
    public static LongSetting    shopE2eeExpireAt                       = new LongSetting("KEY_SHOP_E2EE_EXPIRE_AT"                           , 0L);

    // Keep chat
    public static BooleanSetting keepChatUsed                           = new BooleanSetting("KEEP_CHAT_USED"                                 , false);
    // Call
    public static BooleanSetting callUseHwCodec                         = new BooleanSetting("CALL_USE_HW_CODEC"                              , true);

    // DeviceInfo
    public static StringSetting  deviceInfoSentVersion                  = new StringSetting("DeviceInfoSentVersion"                           ,"");

    // Ticket URL
    public static StringSetting  ticketUrl                              = new StringSetting("KEY_TICKET_URL"                                  ,"");

    // SHOP
    public static BooleanSetting previewSticker                         = new BooleanSetting("PreviewSticker"                                 , true);

    //send by enter KEY
    public static BooleanSetting sendTextByEnterKey                     = new BooleanSetting("SendTextByEnterKey"                             , false);

    // Ignore battery optimization
    public static BooleanSetting ignoreBatteryOptimizationSettingConfirmed=new BooleanSetting("KEY_IGNORE_BATTERY_OPTIMIZATION_SETTING_CONFIRMED" , false);

    // server time gap
    public static LongSetting serverTimeGap                             = new LongSetting("serverTimeGap"                                      , 0L);

    // Registration
    public static LongSetting registerAgreementTimestamp                = new LongSetting("KEY_LONG_REGISTER_AGREEMENT_TIMESTAMP"             , 0L);

    //screen mode
    public static LongSetting screenDisplayMode                         = new LongSetting("ScreenDisplayMode"                                 , ScreenDisplayMode.AUTO.getValue());
    //Font size
    public static LongSetting chatMessageFontSize                       = new LongSetting("ChatMessageFontSize"                               , ChatMessageFontSize.NORMAL.getValue());
    //Night mode
    static public LongSetting screenNightMode                           = new LongSetting("ScreenNightMode"                                   , ScreenNightMode.AUTO.getValue());

    // Send & Receive image quality
    public static LongSetting sendReceivePictureQualityV2 = new LongSetting("SendReceivePictureQuailtyV2", 0L);
    // Chat list order type
    public static LongSetting chatListSortOption                        = new LongSetting("ChatListSortOption", ChatListSortOption.TIME.getValue());

    /**
     * The last-sent time and last exception text are a long with default 0 and a string with an
     * empty default.
     */
    public static LongSetting neloLastSent                              = new LongSetting("NELO_LAST_SENT"      ,0L);
    public static StringSetting neloLastException                       = new StringSetting("NELO_LAST_EXCEPTION" ,"");


    // group default profile
    public static StringSetting groupDefaultProfileList                 = new StringSetting("GROUP_DEFAULT_PROFILE_LIST" , "");

    // usable stickers
    public static LongListSetting usableStickers                        = new LongListSetting(new StringSetting("usableStickers", "[]"));
    /**
     * Like usableStickers above, whose initial text is "[]", this wraps a StringSetting, here with
     * an empty initial text.
     */
    public static ByteArraySetting myQrcodeData                         = new ByteArraySetting(new StringSetting("MyQrcodeData", "") );
    /**
     * The initial text is 31 space-separated two-letter country codes.
     */
    public static EeaCountriesSetting eeaCountries                      = new EeaCountriesSetting(new StringSetting("KEY_STRING_EEA_COUNTRIES", "AT BE BG HR CY CZ DK EE FI FR DE GR HU IS IE IT LV LI LT LU MT NL NO PL PT RO SK SI ES SE GB") );
    /**
     * The wrapped StringSetting starts empty.
     */
    public static StringSetCache excludeOaFolderMids                   = new StringSetCache(new StringSetting("excludeOaFolderMids", "") );

    /**
     * The initial text is "[]", the same empty-array form used for usableStickers.
     */
    public static LocalSettingRecentCalledContactList recentCalledContactList = new LocalSettingRecentCalledContactList(new StringSetting("recentCalledContactList", "[]"));

    /**
     * The second argument is a single space, and the wrapped StringSetting starts as an empty
     * string.
     */
    public static DelimitedSetCache groupChatUpdateList                 = new DelimitedSetCache(new StringSetting("groupChatUpdateList"       , ""), " ");

}
