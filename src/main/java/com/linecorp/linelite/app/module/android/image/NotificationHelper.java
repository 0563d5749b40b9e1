/*
 * Builds and posts the app's Android notifications: one chat notification, one invitation
 * notification per group, and a debug status notification. It also sends a launcher badge
 * broadcast and a short vibration. Chat and invitation posts share applyNotificationDefaults for
 * sound, vibration and lights. They also share loadNotificationIcon for the large icon, which
 * falls back to a default image and hands an icon task to the thumbnail loader. Each chat post
 * records its fields in cachedChatInfo. When the thumbnail is ready, ThumbnailReadyListener calls
 * showChatNotification again with those values, which counts as a repost and is posted silently.
 */
package com.linecorp.linelite.app.module.android.image;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;

import com.linecorp.linelite.R;
import app.core.AppRuntime;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.LineTestSetting;
import com.linecorp.linelite.app.main.account.AuthInfoKeeper;
import com.linecorp.linelite.app.main.contact.DefaultContactImages;
import com.linecorp.linelite.app.main.thumbnail.ContactThumbnailLoader;
import com.linecorp.linelite.app.main.thumbnail.RoomThumbnailLoader;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelListener;
import com.linecorp.linelite.app.module.base.util.Dimensions;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.emoji.EmojiUtil;
import com.linecorp.linelite.ui.android.friendlist.FriendListActivity;
import com.linecorp.linelite.ui.android.main.IntroActivity;
import com.linecorp.linelite.ui.android.main.ProxyActivity;

import java.util.HashMap;

import com.linecorp.linelite.ui.android.ExtFunKt;
import jp.quatenex.talk.protocol.thriftv1.AccessLevel;

/**
 * Notification Helper
 *
 */
public final class NotificationHelper {

    /**
     * Fields of the latest chat notification under string keys, with the created time stored as a
     * decimal string. It is static so ThumbnailReadyListener can rebuild the notification, and
     * every showChatNotification call overwrites it.
     */
    static HashMap cachedChatInfo = new HashMap();

    /**
     * One shared listener instance that both icon tasks register on the profile-image view model.
     */
    static ViewModelListener thumbnailListener = new ThumbnailReadyListener();

    /**
     * Show chat notification
     * @param chatTitle chat title
     * @param contentText content text
     * @param tickerText ticker text
     * @param createdTime created time
     * @param chatId chat id
     */
    public static void showChatNotification(String chatTitle, String contentText, String tickerText,
                                            long createdTime, String chatId) {
        Context context = LineApplication.getInstance().getApplicationContext();
        // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, so a tap
        // opens the chat from the latest call.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, 1, ChatRoomActivity.createIntent(context, chatId), PendingIntent.FLAG_UPDATE_CURRENT);

        // A call that matches the remembered chat and time is the thumbnail repost of the same message.
        boolean repost = String.valueOf(createdTime).equals(cachedChatInfo.get("_chat_create_time"))
                && String.valueOf(chatId).equals(String.valueOf(cachedChatInfo.get("_chat_id")));

        // The cache is written only after the repost check; writing it first would make every call
        // match itself and never alert. Example: a call for chat c1 at 1000 finds an empty cache
        // and alerts; the listener's later call with c1 and 1000 matches and stays silent.
        cachedChatInfo.put("_chat_id", chatId);
        cachedChatInfo.put("_chat_title", chatTitle);
        cachedChatInfo.put("_chat_content", contentText);
        cachedChatInfo.put("_chat_ticker", tickerText);
        cachedChatInfo.put("_chat_create_time", String.valueOf(createdTime));

        Notification.Builder builder = new Notification.Builder(LineApplication.getInstance().getApplicationContext());
        builder.setSmallIcon(R.drawable.icon_status);
        // The chat task passed here is what registers ThumbnailReadyListener and requests the
        // image if the loader needs it.
        builder.setLargeIcon(loadNotificationIcon(chatId,
                                                  new Dimensions(UiUtil.dpToPx(48), UiUtil.dpToPx(48)),
                                                  new ChatNotificationIconTask(chatId)));
        builder.setAutoCancel(true);
        // Ticker and content text are converted only when they contain emoji; plain strings pass
        // through unchanged.
        builder.setTicker(
                EmojiUtil.hasEmoji(tickerText) ? EmojiUtil.toEmojiText((CharSequence) tickerText) : tickerText);
        builder.setContentTitle(chatTitle);
        builder.setContentText(
                EmojiUtil.hasEmoji(contentText) ? EmojiUtil.toEmojiText((CharSequence) contentText) : contentText);
        builder.setContentIntent(contentIntent);
        // Using the message time rather than now keeps the timestamp equal across the first post
        // and the repost.
        builder.setWhen(createdTime);

        // False when ThumbnailReadyListener posts the same notification again, so it alerts only once.
        applyNotificationDefaults(builder, !repost);
        // A fixed id means only one chat notification exists; each new message replaces the
        // previous one.
        LineApplication.getNotificationManager().notify(R.id.noti_chat, builder.getNotification());
    }

    /**
     * Remove chat notification
     */
    public static void cancelChatNotification() {
        LineApplication.getNotificationManager().cancel(R.id.noti_chat);
    }

    /**
     * Show group invitation notification
     * @param chatTitle chat title
     * @param contentText content text
     * @param tickerText ticker text
     * @param chatId chat id
     * @param updateSoundSetting if true, apply the sound, vibration and light settings
     */
    public static void showGroupInvitationNotification(String chatTitle, String contentText,
                                                       String tickerText, String chatId, boolean updateSoundSetting) {
        Context context = LineApplication.getInstance().getApplicationContext();
        // Tapping an invitation opens the friend list, not the group.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, 1, FriendListActivity.createIntent(context), PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder = new Notification.Builder(LineApplication.getInstance().getApplicationContext());
        builder.setSmallIcon(R.drawable.icon_status);
        builder.setLargeIcon(loadNotificationIcon(chatId,
                                                  new Dimensions(UiUtil.dpToPx(48), UiUtil.dpToPx(48)),
                                                  new GroupNotificationIconTask(chatId)));
        builder.setAutoCancel(true);
        builder.setTicker(tickerText);
        builder.setContentTitle(chatTitle);
        builder.setContentText(contentText);
        builder.setContentIntent(contentIntent);

        applyNotificationDefaults(builder, updateSoundSetting);
        // The chat id is the tag, so invitations for different groups coexist under one id and can
        // be removed one at a time.
        LineApplication.getNotificationManager().notify(chatId, R.id.noti_group_invitation, builder.getNotification());
    }

    /**
     * Remove group invitation notification
     * @param chatId chat id
     */
    public static void cancelGroupInvitationNotification(String chatId) {
        // The tag must match the one used when posting, or nothing is removed.
        LineApplication.getNotificationManager().cancel(chatId, R.id.noti_group_invitation);
    }

    /**
     * Builds the default flags from PreferenceStore. When updateSoundSetting is false the flags
     * stay 0 and no sound is set, so the post is silent. Example: sound on with an empty URI,
     * vibration on and light off gives DEFAULT_SOUND | DEFAULT_VIBRATE.
     */
    private static void applyNotificationDefaults(Notification.Builder builder, boolean updateSoundSetting) {
        int noti_defaults = 0;
        if (updateSoundSetting) {
            if (PreferenceStore.getInstance().isNotificationSoundEnabled()) {
                String sndUri = PreferenceStore.getInstance().getNotificationSoundUri();
                if (!StringUtils.isEmpty(sndUri)) {
                    // A stored sound URI is used when present; if applying it throws, the error is
                    // logged and the default sound flag is used instead.
                    try {
                        Uri myUri = Uri.parse(sndUri);
                        builder.setSound(myUri);
                    } catch (Exception e) {
                        LOG.error(e);
                        noti_defaults |= Notification.DEFAULT_SOUND;
                    }
                } else {
                    noti_defaults |= Notification.DEFAULT_SOUND;
                }
            }

            if (PreferenceStore.getInstance().isNotificationVibrationEnabled()) {
                noti_defaults |= Notification.DEFAULT_VIBRATE;
            }

            if (PreferenceStore.getInstance().isNotificationLightEnabled()) {
                noti_defaults |= Notification.DEFAULT_LIGHTS;
            }
        }
        // A custom URI leaves DEFAULT_SOUND out, because that flag would make the system ignore
        // the sound set above.
        builder.setDefaults(noti_defaults);
    }

    /**
     * Show debug notification
     */
    public static void showDebugNotification() {
        // Any exception while building the debug notification is logged rather than thrown.
        try {
            Context context = LineApplication.getInstance().getApplicationContext();

            // With the debug setting off, calling this removes an earlier debug notification.
            if (!LineTestSetting.getInstance().isDebugNotificationEnabled()) {
                LineApplication.getNotificationManager().cancel(R.id.noti_debug);
            } else {
                Notification noti = new Notification(R.drawable.icon_status, MessageBundle.getString(15), System.currentTimeMillis());

                // The title combines the test mode and the build type, plus an extra marker in sub
                // mode.
                String titleText = "Lite \u24dc:" + LineTestSetting.getInstance().getMode();
                titleText += String.format(" \u24d1:%s", LineTestSetting.getBuildType().toString());

                if (LineTestSetting.getInstance().isSubMode()) {
                    titleText += " \u24e2\u24e4\u24d1";
                }

                StringBuilder sb = new StringBuilder();
                sb.append("ver : " + AppRuntime.getDeviceInfoProvider().getAppVersion());
                // The phone number is shown only when authenticated, and the mid only while
                // isMidHidden is false.
                if (AppRuntime.isAuthenticated()) {
                    sb.append(",  phone : " + AuthInfoKeeper.getInstance().getPhoneNumber(""));
                    if (!LineTestSetting.isMidHidden()) {
                        sb.append("\n");
                        sb.append("mid : " + AppRuntime.getLineAccountInfo().getAuthMid());
                    }
                }
                String contentText = sb.toString();

                Intent intent = ProxyActivity.createIntent(context, "DebugActivity");

                // Tapping opens DebugActivity through ProxyActivity, with request code 0.
                noti.setLatestEventInfo(context, titleText, contentText,
                        PendingIntent.getActivity(LineApplication.getInstance().getApplicationContext(), 0, intent, 0));

                LineApplication.getNotificationManager().notify(R.id.noti_debug, noti);
            }

        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * Update badge count
     * @param badgeCount badge count
     */
    public static void updateBadgeCount(int badgeCount) {
        // Broadcasts the count along with the package and IntroActivity class name, so any
        // launcher listening for this action can badge that activity.
        Context context = LineApplication.getInstance().getApplicationContext();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", IntroActivity.class.getName());

        context.sendBroadcast(intent);
    }

    /**
     * Vibrate for 7 milliseconds
     * @param context context
     * @param length unused
     */
    public static void vibrate(Context context, long length) {
        try {
            // Failures, including a null service on a device without a vibrator, are caught and
            // logged.
            Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
            vibrator.vibrate(7L);
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    /**
     * Picks the large icon by the type parseMidType reads from the id. Type zero uses the contact
     * loader and the default contact image. Type one uses the room loader and the default group
     * image. Type two uses the contact loader and the default group image. A null id, or a null
     * from the loader, gives the default image, sized by width only. Any other type returns null,
     * so no large icon is shown.
     */
    private static Bitmap loadNotificationIcon(String mId, Dimensions imgSize, Runnable LoadingTask) {
        Bitmap icon = null;
        int size = imgSize.getWidth();
        AccessLevel cType = ExtFunKt.parseMidType(mId);
        if (AccessLevel.VALUE_ZERO.equals(cType)) {
            if (mId == null) {
                icon = DefaultContactImages.getDefaultContactImage(size);
            } else {
                icon = ContactThumbnailLoader.getInstance().getThumbnail(mId, imgSize, LoadingTask);
                if (icon == null) {
                    icon = DefaultContactImages.getDefaultContactImage(size);
                }
            }
        } else if (AccessLevel.VALUE_ONE.equals(cType)) {
            if (mId == null) {
                icon = DefaultContactImages.getDefaultGroupImage(size);
            } else {
                icon = RoomThumbnailLoader.getInstance().getThumbnail(mId, imgSize, LoadingTask);
                if (icon == null) {
                    icon = DefaultContactImages.getDefaultGroupImage(size);
                }
            }
        } else if (AccessLevel.VALUE_TWO.equals(cType)) {
            if (mId == null) {
                icon = DefaultContactImages.getDefaultGroupImage(size);
            } else {
                icon = ContactThumbnailLoader.getInstance().getThumbnail(mId, imgSize, LoadingTask);
                if (icon == null) {
                    icon = DefaultContactImages.getDefaultGroupImage(size);
                }
            }
        }
        return icon;
    }

}
