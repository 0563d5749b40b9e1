/*
 * Singleton that collects notification data from incoming chat history and group invites, then
 * shows it when a sync operation arrives. addMessage and addCallNotification fill three pending
 * maps, each under its own lock. SyncListener later calls postPendingNotification and walks
 * pendingCalls and pendingMissedCalls to display them. Unread counts are recomputed by
 * RefreshUnreadJob on a job queue, scheduled on each sync and when the app goes to the background.
 * The silenced flag, set by SilenceSettingListener, stops SyncListener from showing anything but
 * leaves pending data queued.
 */
package com.linecorp.linelite.app.main.notification;

import addon.dynamicgrid.LiteUtils;
import app.chat.api.ChatApi;
import com.linecorp.linelite.ui.android.ExtFunKt;
import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandlerRegistry;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Type;
import com.linecorp.linelite.app.module.base.eventhub.EventListener;
import com.linecorp.linelite.app.module.base.job.JobQueue;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.store.PreferenceStore;
import com.linecorp.linelite.app.module.voip.CallUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executors;

import jp.quatenex.talk.protocol.thriftv1.Album;
import jp.quatenex.talk.protocol.thriftv1.ContentType2;
import jp.quatenex.talk.protocol.thriftv1.MessageType;

public final class NotificationCenter implements EventListener
{
    private static NotificationCenter instance = new NotificationCenter();
    /**
     * Holds only the latest chat message as string fields. Each addMessage overwrites the previous
     * one, so at most one message notification is posted per sync.
     */
    private HashMap pendingMessage = new HashMap();
    /**
     * Keyed by album id and shared with SyncListener and ReadListener.
     */
    HashMap pendingCalls = new HashMap();
    /**
     * Keyed by sender mid, so a newer missed call from the same sender replaces the older entry.
     */
    HashMap pendingMissedCalls = new HashMap();
    /**
     * Both counts stay 0 until refreshUnreadCounts first runs, so hasUnreadChats and
     * hasUnreadMessages report false before then.
     */
    private int unreadChatCount = 0;
    private int unreadMessageCount = 0;
    /**
     * A cached thread pool runs refresh jobs off the caller's thread.
     */
    private JobQueue jobRunner = new JobQueue(Executors.newCachedThreadPool());
    boolean silenced = false;

    public static NotificationCenter getInstance()
    {
        return instance;
    }

    /**
     * Wires silence changes, sync operations (CODE_0) and read operations (CODE_11) to their
     * handlers, and subscribes this object to App events for onEvent2.
     */
    public final void registerListeners()
    {
        OperationHandlerRegistry.getInstance().addListener(new SilenceSettingListener(this));
        OperationHandlerRegistry.getInstance().registerHandler(ContentType2.CODE_0, new SyncListener(this));
        OperationHandlerRegistry.getInstance().registerHandler(ContentType2.CODE_11, new ReadListener(this));
        AppServices.getInstance().getEventHub().addListener(EventHub$Category.App, this);
    }

    /**
     * Drops the message when notifications are off globally, off for the chat, or disabled on the
     * message, or when the chat is currently open.
     */
    public final void addMessage(ChatHistoryDto chatHistoryDto)
    {
        if (!PreferenceStore.getInstance().isNotificationEnabled()) {
            return;
        }

        String chatId = chatHistoryDto.getChatId();
        if (!ChatService.isNotificationOn(chatId)) {
            return;
        }

        if (chatHistoryDto.isNotificationDisabled()) {
            return;
        }

        if (chatHistoryDto.getChatId().equals(ChatService.getInstance().getCurrentChatId())) {
            return;
        }

        String title;
        String content;
        String tickerText;

        // Received calls are queued only when missed; an answered call returns without touching
        // any pending map.
        if (chatHistoryDto.isReceivedCall()) {

            if (!chatHistoryDto.isMissedCall()) {
                return;
            } else {
                title = StringResources.getString(443);
                content = CallUtil.getCallName(chatHistoryDto.getFromMid());

                MissedCallNotificationData missedCall = new MissedCallNotificationData(
                    chatHistoryDto.getFromMid(), title, content, content, chatHistoryDto.getCreatedTime());

                synchronized (pendingMissedCalls) {
                    this.pendingMissedCalls.put(chatHistoryDto.getFromMid(), missedCall);
                }
            }
        } else {
            title = ChatService.getInstance().getChatTitleWithMembers(chatId);
            content = StringUtils.replaceNewlines(LiteUtils.getBracketedPreview(chatHistoryDto));
            tickerText = LiteUtils.getDisplayNameForMid(chatHistoryDto.getFromMid()) + " : " + content;

            // Content depends on the chat id's type: TYPE_0 keeps the preview, TYPE_1 and TYPE_2
            // use the "sender : preview" ticker text, and any other type gets empty content.
            MessageType midTypeFromMid = ExtFunKt.parseMidType(chatId);

            if (!MessageType.TYPE_0.equals(midTypeFromMid)) {
                if (MessageType.TYPE_2.equals(midTypeFromMid) || MessageType.TYPE_1.equals(midTypeFromMid)) {
                    content = tickerText;
                } else {
                    content = "";
                }
            }

            synchronized (pendingMessage) {
                pendingMessage.put("title", title);
                pendingMessage.put("content", content);
                pendingMessage.put("tickerText", tickerText);
                // Stored as a string; postPendingNotification parses it back with Long.parseLong.
                pendingMessage.put("createTimed", String.valueOf(chatHistoryDto.getCreatedTime()));
                pendingMessage.put("chatId", chatId);
            }
        }
    }

    public final void addCallNotification(Album album, String senderMid, long createdTime)
    {
        if (!PreferenceStore.getInstance().isNotificationEnabled()) {
            return;
        }

        // An enabled album produces no invite notification.
        if (album.isEnabled()) {
            return;
        }

        String title;

        if (album.getTitle() != null) {
            title = album.getTitle();
        } else {
            title = StringResources.getString(39);
        }

        String content = String.format(
            Locale.getDefault(), StringResources.getString(256), LiteUtils.getDisplayNameForMid(senderMid), album.getTitle());

        // The creation time is passed as a string, and the same text serves as both the content
        // and the ticker.
        GroupInviteNotificationData groupInviteNotificationData = new GroupInviteNotificationData(
            album.getId(), title, content, content, String.valueOf(createdTime));

        synchronized (pendingCalls) {
            pendingCalls.put(album.getId(), groupInviteNotificationData);
        }
    }

    final void scheduleRefresh()
    {
        // Cancelling first leaves at most the newest refresh queued, so a burst of syncs yields
        // one pending refresh rather than many.
        jobRunner.cancelAll();
        jobRunner.add(new RefreshUnreadJob(this));
    }

    public final void refreshUnreadCounts()
    {
        // The chat count is the number of chats with unread messages, and hasUnreadChats reflects that value.
        unreadChatCount = ChatApi.readChatIds.snapshot().size();

        ChatService chatUtil = ChatService.getInstance();
        unreadMessageCount = chatUtil.getTotalUnreadCount();
    }

    @Override
    public final void onEvent2(EventHub$Category category, EventHub$Type type, Object data)
    {
        // Only App_background triggers a refresh; other App event types are ignored.
        switch (type) {
            case App_background:
                scheduleRefresh();
            break;
        }

    }

    public final void postPendingNotification()
    {
        String title;
        String content;
        String tickerText;
        long time;
        String chatId;

        // Reads and clears the message under the lock, then shows it outside the lock, so a
        // message added meanwhile waits for the next post.
        synchronized (pendingMessage) {
            if (this.pendingMessage.isEmpty()) {
                return;
            }

            title = (String) pendingMessage.get("title");
            content = (String) pendingMessage.get("content");
            tickerText = (String) pendingMessage.get("tickerText");
            time = Long.parseLong((String) pendingMessage.get("createTimed"));
            chatId = (String) pendingMessage.get("chatId");

            this.pendingMessage.clear();
        }

        // With previews off, both content and ticker are replaced by the same fixed resource
        // string; the title still shows.
        if (!PreferenceStore.getInstance().isNotificationShowPreview()) {
            content = StringResources.getString(278);
            tickerText = StringResources.getString(278);
        }

        AppServices.getInstance().getNotificationPresenter().showMessageNotification(title, content, tickerText, time, chatId);
    }

    /**
     * Calls the presenter once for each pending invite whose group id matches; the entries stay in
     * pendingCalls.
     */
    public final void cancelNotifications(String groupId)
    {
        if (groupId == null) {
            return;
        }

        synchronized (this.pendingCalls) {
            for (GroupInviteNotificationData call : (Collection<GroupInviteNotificationData>)pendingCalls.values()) {
                if (call.getGroupId().equals(groupId)) {
                    AppServices.getInstance().getNotificationPresenter().cancelGroupInviteNotification(groupId);
                }
            }
        }
    }

    public final boolean hasUnreadChats()
    {
        return unreadChatCount > 0;
    }

    public final boolean hasUnreadMessages()
    {
        return unreadMessageCount > 0;
    }

    /**
     * True only when the last received recommendation time is later than the last displayed one.
     * Received 5000 and displayed 3000 gives 2000 > 0, so true; equal times give false.
     */
    public final static boolean hasRemainingQuota()
    {
        long lastDisplayed;
        long lastReceived;
        PreferenceStore preferences = PreferenceStore.getInstance();
        lastReceived = preferences.getLastReceivedRecommendContactTime();
        lastDisplayed = preferences.getLastDisplayedRecommendContactTime();

        return (lastReceived - lastDisplayed) > 0L;
    }

    /**
     * Package-visible so RefreshUnreadJob can push the count after refreshing.
     */
    final int getUnreadMessageCount()
    {
        return unreadMessageCount;
    }
}
