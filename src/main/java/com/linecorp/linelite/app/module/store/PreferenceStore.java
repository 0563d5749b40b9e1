/*
 * Keeps the app's preferences as string keys and string values in one shared StringMapStore, and
 * offers typed getters and setters over it. Typed setters turn the value into text with
 * String.valueOf. Getters turn it back with parseInt, parseLong or a compare to "true", so a key
 * must keep one type across its setter and getter. A put through this class notifies the
 * EventDispatcher with the key, putAll notifies with null, and remove and clear notify no one. A
 * few values live in PrefKeys instead and are only forwarded from here.
 */
package com.linecorp.linelite.app.module.store;

import app.core.AppConstants;
import com.linecorp.linelite.app.main.account.AccountInitializeStatus;
import app.core.AppRuntime;
import app.provider.DefaultKey;
import app.cache.api.StringMapStore;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.util.EventDispatcher;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.network.connectioninfo.ConnectionInfo;
import com.linecorp.linelite.app.module.store.cache.ByteStore;
import com.linecorp.linelite.app.module.store.cache.StringStore;
import app.chat.api.AppUtilKt;
import app.prefs.PrefKeys;
import jp.quatenex.talk.protocol.thriftv1.ContactFindType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class PreferenceStore implements StringStore {

    /**
     * The first call builds the single instance around the shared StringMapStore. The volatile
     * field lets later calls skip the lock, and the second null check inside the lock keeps two
     * racing threads from each building one.
     */
    public static PreferenceStore getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    StringMapStore prefStore = app.store.prefs.PreferenceStore.getInstance();
                    instance = new PreferenceStore(prefStore);
                }
            }
        }
        return instance;
    }

    private static volatile PreferenceStore instance;
    private StringMapStore delegate;
    /**
     * Receives the key of each put, or null from putAll.
     */
    private EventDispatcher eventDispatcher = new EventDispatcher(DefaultKey.INSTANCE);

    private PreferenceStore(StringMapStore delegate) {
        this.delegate = delegate;
    }

    /**
     * get, put and the typed helpers lock this instance, so calls among them run one at a time.
     */
    @Override
    public final synchronized String get(String key, String defaultValue) {
        return delegate.get(key, defaultValue);
    }

    @Override
    public final synchronized void put(String key, String value) {
        // Stores first, then notifies, so a listener that reads the key back sees the new value.
        delegate.put(key, value);
        eventDispatcher.dispatch(key);
    }

    /**
     * Not synchronized, unlike put. Listeners get null, because several keys may change at once.
     */
    @Override
    public final void putAll(HashMap m) {
        delegate.putAll(m);
        eventDispatcher.dispatch(null);
    }

    @Override
    public final void remove(String key) {
        // Sends no event, unlike put; clear below likewise sends none.
        delegate.remove(key);
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final HashMap getAll() {
        return delegate.getAll();
    }

    private synchronized void putBoolean(final String key, final boolean value) {
        put(key, String.valueOf(value));
    }

    /**
     * Any stored text other than exactly "true", e.g. "TRUE" or "1", reads as false. A missing key
     * falls back to the text of defaultValue, so a default of true gives "true" and returns true.
     */
    private synchronized boolean getBoolean(final String key, final boolean defaultValue) {
        return get(key, String.valueOf(defaultValue)).equals("true");
    }

    private synchronized void putInt(final String key, final int value) {
        put(key, String.valueOf(value));
    }

    /**
     * Reads the delegate directly, not through get. The default becomes text so parseInt sees it
     * in the same form as stored values. Stored text that is not a decimal int, such as "abc",
     * throws NumberFormatException to the caller.
     */
    private synchronized int getInt(final String key, final int defaultValue) {
        return Integer.parseInt(delegate.get(key, defaultValue + ""));
    }

    private synchronized void putLong(final String key, final long value) {
        put(key, String.valueOf(value));
    }

    /**
     * Same as getInt but with Long.parseLong, so non-numeric text throws NumberFormatException
     * here too.
     */
    private synchronized long getLong(final String key, final long defaultValue) {
        return Long.parseLong(delegate.get(key, defaultValue + ""));
    }

    /**
     * getImageTransferOption uses this to tell a never-set choice from a saved one.
     */
    private synchronized boolean hasKey(final String key) {
        return delegate.get(key, null) != null;
    }

    public final void setRecommendContactDisplayTime() {
        final ConnectionInfo connectionInfo = ConnectionInfo.getInstance();
        // Stamps with server time from ConnectionInfo, not the device clock.
        putLong("lastDisplayedRecommendContactTime", connectionInfo.getServerTime());
    }

    public final long getRecommendContactDisplayTime() {
        final ConnectionInfo connectionInfo = ConnectionInfo.getInstance();
        // With nothing stored, the default is the current server time, so a never-set display time
        // reads as now. The received time below defaults to 0 instead.
        return getLong("lastDisplayedRecommendContactTime", connectionInfo.getServerTime());
    }

    public final void setRecommendContactReceivedTime() {
        final ConnectionInfo connectionInfo = ConnectionInfo.getInstance();
        putLong("lastReceivedRecommendContactTime", connectionInfo.getServerTime());
    }

    public final long getRecommendContactReceivedTime() {
        return getLong("lastReceivedRecommendContactTime", 0);
    }

    public final void setAccountInitialized(boolean accountInitilized) {
        // Saved values are looked up by this exact key text, so any change to the string would
        // make reads fall back to false.
        putBoolean("accountInitilized", accountInitilized);
    }

    public final boolean isAccountInitialized() {
        return getBoolean("accountInitilized", false);
    }

    public final void setImageTransferOption(ImageTransferOption imageTransferOption) {
        // Only the numeric code is stored; getImageTransferOption maps it back with fromCode.
        putInt("SendReceivePictureQuailtyV2", imageTransferOption.code);
    }

    public final synchronized ImageTransferOption getImageTransferOption() {

        // With no saved choice, one is picked from the account region and saved, so later calls
        // read the stored code and skip this branch.
        if (hasKey("SendReceivePictureQuailtyV2") == false) {

            String userCountry = AppRuntime.getLineAccountInfo().getRegion();
            if (userCountry != null) {
                // Locale.ENGLISH keeps the upper-casing independent of the device locale; under a
                // Turkish locale, for instance, 'i' would map to a dotted capital.
                userCountry = userCountry.toUpperCase(Locale.ENGLISH);

                ImageTransferOption imageTransferOption = null;
                // Checks only the first 108 entries of AppConstants.countryCodes. A region found
                // there gives HIGH, and any other gives LOW.
                for (int i = 0; i < 108; i++) {
                    if (userCountry.equals(AppConstants.countryCodes[i])) {
                        imageTransferOption = ImageTransferOption.HIGH;
                        break;
                    }
                }

                if (imageTransferOption == null) {
                    imageTransferOption = ImageTransferOption.LOW;
                }
                setImageTransferOption(imageTransferOption);
            } else {
                // No region at all falls back to LOW.
                setImageTransferOption(ImageTransferOption.LOW);
            }
        }
        // Reads the saved code back rather than returning the local choice, so both branches end
        // on the same path. A code that fromCode does not know, such as 0, yields LOW.
        String strVal = get("SendReceivePictureQuailtyV2", null);
        return ImageTransferOption.fromCode(AppUtilKt.parseIntOrDefault(strVal,0,"getImageTransferOption"));
    }

    public final void setLastInsertedId(int lastInsertedId) {
        putInt("LastInsertedID", lastInsertedId);
    }

    public final void setStickerListSynched(boolean isStickerListSynched) {
        putBoolean("isStickerListSynched", isStickerListSynched);
    }

    public final boolean isStickerListSynched() {
        return getBoolean("isStickerListSynched", false);
    }

    public final boolean isFoldFriendListJoinedGroup() {
        return getBoolean("foldFriendListJoinedGroup", false);
    }

    public final void setFoldFriendListJoinedGroup(boolean isFoldFriendListJoinedGroup) {
        putBoolean("foldFriendListJoinedGroup", isFoldFriendListJoinedGroup);
    }

    public final boolean isFoldFriendListFriends() {
        return getBoolean("foldFriendListFriends", false);
    }

    public final void setFoldFriendListFriends(boolean isFoldFriendListFriends) {
        putBoolean("foldFriendListFriends", isFoldFriendListFriends);
    }

    public final boolean isFoldFriendListFavorite() {
        return getBoolean("foldFriendListFavorite", false);
    }

    public final void setFoldFriendListFavorite(boolean isFoldFriendListFavorite) {
        putBoolean("foldFriendListFavorite", isFoldFriendListFavorite);
    }

    public final boolean isFoldRecommendList(ContactFindType contactFindTypeValue) {
        // A null type gives the bare prefix as the key, so all null calls share one flag. Each
        // type gets its own key from getValue(), and setFoldRecommendList builds the same key.
        return getBoolean("foldRecommendListContactType_" + (contactFindTypeValue != null ? contactFindTypeValue.getValue() : ""), false);
    }

    public final void setFoldRecommendList(ContactFindType contactFindTypeValue, boolean fold) {
        putBoolean("foldRecommendListContactType_" + (contactFindTypeValue != null ? contactFindTypeValue.getValue() : ""), fold);
    }

    public final void setLanHasPendingNotice(boolean lanHasPendingNotice) {
        putBoolean("lanHasPendingNotice", lanHasPendingNotice);
    }

    public final boolean hasLanPendingNotice() {
        return getBoolean("lanHasPendingNotice", false);
    }

    public final void setLanLastNoticeRev(long noticeRev) {
        putLong("lanLastNoticeRev", noticeRev);
    }

    public final long getLanLastNoticeRev() {
        return getLong("lanLastNoticeRev", 0L);
    }

    public final void setLanLastUpdatedTime(long lanLastUpdatedTime) {
        putLong("lanLastUpdatedTime", lanLastUpdatedTime);
    }

    public final long getLanLastUpdatedTime() {
        return getLong("lanLastUpdatedTime", 0L);
    }

    public final void setLanLastNoticeTimestamp(long lanLastNoticeTimestamp) {
        putLong("lanLastNoticeTimestamp", lanLastNoticeTimestamp);
    }

    public final long getLanLastNoticeTimestamp() {
        return getLong("lanLastNoticeTimestamp", 0L);
    }

    public final void setLatestSettingsFriendsSyncContactTime(long time) {
        putLong("latestSettingsFriendsSyncContactTime", time);
    }

    public final long getLatestSettingsFriendsSyncContactTime() {
        return getLong("latestSettingsFriendsSyncContactTime", 0L);
    }

    public final void setLatestTriedSettingsFriendsSyncContactTime(long time) {
        putLong("latestTriedSettingsFriendsSyncContactTime", time);
    }

    public final long getLatestTriedSettingsFriendsSyncContactTime() {
        return getLong("latestTriedSettingsFriendsSyncContactTime", 0L);
    }

    public final boolean needSetProfile() {
        return getBoolean("needSetProfile", false);
    }

    public final void setNeedSetProfile(boolean needSetProfile) {
        putBoolean("needSetProfile", needSetProfile);
    }

    public final long getLastPurchasedStickerSyncTime() {
        return getLong("lastPurchasedStickerSynctime", 0L);
    }

    public final void setLastPurchasedStickerSyncTime(long time) {
        putLong("lastPurchasedStickerSynctime", time);
    }

    public final String getLanAppUrl() {
        return get("lanAppUrl", "market://details?id=jp.quatenex.line.android");
    }

    public final boolean isNotificationEnabled() {
        // The five notification switches all default to true, so each reads as on until set.
        return getBoolean("KEY_BOOL_NOTIFICATION_ENABLED", true);
    }

    public final void setNotificationEnabled(boolean enabled) {
        putBoolean("KEY_BOOL_NOTIFICATION_ENABLED", enabled);
    }

    public final boolean isNotificationShowPreview() {
        return getBoolean("KEY_BOOL_NOTIFICATION_SHOW_PREVIEW", true);
    }

    public final void setNotificationShowPreview(boolean enabled) {
        putBoolean("KEY_BOOL_NOTIFICATION_SHOW_PREVIEW", enabled);
    }

    public final boolean isNotificationSoundEnabled() {
        return getBoolean("KEY_BOOL_NOTIFICATION_SOUND_ENABLED", true);
    }

    public final void setNotificationSoundEnabled(boolean enabled) {
        putBoolean("KEY_BOOL_NOTIFICATION_SOUND_ENABLED", enabled);
    }

    public final boolean isNotificationVibrateEnabled() {
        return getBoolean("KEY_BOOL_NOTIFICATION_VIBRATE_ENABLED", true);
    }

    public final void setNotificationVibrateEnabled(boolean enabled) {
        putBoolean("KEY_BOOL_NOTIFICATION_VIBRATE_ENABLED", enabled);
    }

    public final boolean isNotificationLedEnabled() {
        return getBoolean("KEY_BOOL_NOTIFICATION_LED_ENABLED", true);
    }

    public final void setNotificationLedEnabled(boolean enabled) {
        putBoolean("KEY_BOOL_NOTIFICATION_LED_ENABLED", enabled);
    }

    public final String getNotificationSoundUri() {
        // Empty string, not null, when no sound URI is stored.
        return get("KEY_NOTIFICATION_SOUND_URI", "");
    }

    public final void setNotificationSoundUri(String uri) {
        put("KEY_NOTIFICATION_SOUND_URI", uri);
    }

    public final String getTicketUrl() {
        return get("KEY_TICKET_URL", "");
    }

    public final void setSoftwareKeyboardHeight(int portraitKeybardHeight) {
        putInt("softwareKeyboardHeight", portraitKeybardHeight);
    }

    public final int getSoftwareKeyboardHeight() {
        return getInt("softwareKeyboardHeight", 0);
    }

    public final void setSoftwareKeyboardHeightLandscape(int LandscapeKeybardHeight) {
        putInt("softwareKeyboardHeightLandscape", LandscapeKeybardHeight);
    }

    public final int getSoftwareKeyboardHeightLandscape() {
        return getInt("softwareKeyboardHeightLandscape", 0);
    }

    public final String getGaTmid() {
        return get("GaTmid", "");
    }

    public final void setRecentChatRoomInputEmoji(boolean value) {
        putBoolean("RecentChatRoomInputEmoji", value);
    }

    public final boolean isRecentChatRoomInputEmoji() {
        return getBoolean("RecentChatRoomInputEmoji", false);
    }

    public final void setRecentEmojiTabIndex(int value) {
        putInt("RecentEmojiTabIndex", value);
    }

    public final int getRecentEmojiTabIndex() {
        return getInt("RecentEmojiTabIndex", 0);
    }

    public final boolean isSendTextByEnterKey() {
        return getBoolean("SendTextByEnterKey", false);
    }

    public final void setSendTextByEnterKey(boolean value) {
        putBoolean("SendTextByEnterKey", value);
    }

    public final void setCurrentE2eeKeyId(final int keyId) {
        // Written with put directly, so it fires the change event just as putInt would.
        put("KEY_CURRENT_E2EE_KEY_ID", String.valueOf(keyId));
    }

    /**
     * Stored as hex text. Returns null when no value is stored or when hexToBytes throws; in that
     * case the error is only logged.
     */
    public final byte[] getMyQrcodeData() {
        String strVal = get("MyQrcodeData", null);
        byte[] qrcode = null;

        if (strVal != null) {
            try {
                qrcode = StringUtils.hexToBytes(strVal);
            } catch (Exception ex) {
                LOG.error(ex);
            }
        }
        return qrcode;
    }

    public final int getMigrationRevision() {
        return getInt("MigrationRevision", 0);
    }

    public final void setMigrationRevision(int migrationRevision) {
        putInt("MigrationRevision", migrationRevision);
    }

    public final int getAccountInitializeStatus() {
        // Uses a different key from accountInitilized, so this status and the boolean flag are
        // stored apart. With nothing stored, the default is the value of
        // AccountInitializeStatus.UNKNOWN.
        return getInt("accountInitilizeStatus", AccountInitializeStatus.UNKNOWN.getValue());
    }

    public final void setAccountInitializeStatus(int status) {
        putInt("accountInitilizeStatus", status);
    }

    public final int getScreenDisplayMode() {
        return getInt("ScreenDisplayMode", 0);
    }

    public final void setScreenDisplayMode(int mode) {
        putInt("ScreenDisplayMode", mode);
    }

    public final int getChatMessageFontSize() {
        // Unset size reads as 15.
        return getInt("ChatMessageFontSize", 15);
    }

    public final void setChatMessageFontSize(int fontSize) {
        putInt("ChatMessageFontSize", fontSize);
    }

    /**
     * Same result as getRecommendContactDisplayTime, including the server-time default.
     */
    public final long getLastDisplayedRecommendContactTime() {
        return getRecommendContactDisplayTime();
    }

    public final long getLastReceivedRecommendContactTime() {
        return getRecommendContactReceivedTime();
    }

    public final void markRecommendContactReceived() {
        setRecommendContactReceivedTime();
    }

    /**
     * Orientation and display mode share the ScreenDisplayMode key.
     */
    public final int getScreenOrentationMode() {
        return getScreenDisplayMode();
    }

    /**
     * Chats taken out of the official-account folder, kept as one comma-separated list.
     */
    public final synchronized void addExcludedMid(String mid) {
        // Null and already listed mids are ignored, so this method adds each mid at most once. The
        // method lock keeps the check and the append together, so two threads cannot both add the
        // same mid.
        if (mid == null || isExcludedMid(mid)) {
            return;
        }
        String mids = get("excludedMids", "");
        // Adds a comma only when the list is non-empty. For example, adding "a" to "" gives "a",
        // then adding "b" gives "a,b".
        put("excludedMids", mids.length() == 0 ? mid : mids + "," + mid);
    }

    public final synchronized boolean isExcludedMid(String mid) {
        if (mid == null) {
            return false;
        }
        // Matches whole entries only: with "ab,c" stored, "a" is not found.
        for (String excluded : get("excludedMids", "").split(",")) {
            if (excluded.equals(mid)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isExcludedFolderMid(String mid) {
        return isExcludedMid(mid);
    }

    public final void addRecentCalledContact(String chatId, int localId) {
        PrefKeys.recentCalledContactList.addRecentCall(chatId, localId);
    }

    /**
     * 0 until an agreement time is stored.
     */
    public final long getAgreementGdprTimestamp() {
        return getLong("agreementGdprTimestamp", 0L);
    }

    /**
     * The token TokenSuccessListener stored; empty until one arrives.
     */
    public final String getFcmToken() {
        return get("KEY_STRING_FCM_TOKEN", "");
    }

    public final String getStartVerificationCountryCode() {
        return PrefKeys.startVerificationCountryCode.getValue();
    }

    public final void markWebTodayDisplayed() {
        // Uses the device clock, unlike the recommend-contact times, which use server time.
        putLong("webTodayDisplayedTime", System.currentTimeMillis());
    }

    /** Same as markWebTodayDisplayed: records now as the time the today page was last shown. */
    public final void updateLastDisplayedWebTodayTime() {
        markWebTodayDisplayed();
    }

    /** When the today page was last shown, as markWebTodayDisplayed stored it; 0 if never. */
    public final long getLastDisplayedWebTodayTime() {
        return getLong("webTodayDisplayedTime", 0L);
    }

    /** The local clock minus the server clock, as the last time sync stored it. */
    public final long getServerTimeGap() {
        return PrefKeys.serverTimeGap.getValue();
    }

    public final void setServerTimeGap(long gap) {
        // Kept in PrefKeys, not the string map, so this class's dispatcher fires no event for it.
        PrefKeys.serverTimeGap.set(gap);
    }

    public final void setOperationSyncTimestamp(long timestamp) {
        putLong("operationSyncTimestamp", timestamp);
    }

    public final void debugPrint() {
        // Logs every stored key and value at debug level, one line each.
        HashMap map = getAll();
        LOG.debug("XXX PREFERENCE DEBUG\n");
        for (String key : (Set<String>)map.keySet()) {
            LOG.debug(String.format("- %s:%s\n", key, map.get(key)));
        }
    }
}
