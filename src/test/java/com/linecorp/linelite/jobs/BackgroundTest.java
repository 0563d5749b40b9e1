package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Collections;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import app.chat.group.util.ChatHelper;
import app.prefs.PrefKeys;
import app.rpc.result.ChatType2;
import app.rpc.result.CreateChatArgs;
import app.rpc.result.CreateChatRequest;
import app.rpc.result.CreateChatResult;
import app.rpc.result.RpcClient2;
import com.google.firebase.messaging.RemoteMessage;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.app.module.android.push.LiteFirebaseMessagingService;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.notification.NotiBroadcastReceiver;

import stubs.server.ThriftCodec.S;
import stubs.server.Store;

/**
 * Pushes, as the system delivers them (job 65), and the actions of a message notification and of a
 * group invitation's notification (job 64).
 */
public class BackgroundTest extends AppTest {

    private String me;

    @Before
    public void login() throws Exception {
        me = account();
        mainScreen();
    }

    /** Job 65: a push with a newer revision makes the app fetch the operations up to it. */
    @Test
    public void pushWakesFetch() throws Exception {
        // Another user writes; the push service would carry this account's new revision.
        Store.Account friend = otherAccount("Pusher");
        sendTextAs(friend, me, "wake up");
        long revision = store().accounts.get(me).revision;
        Bundle data = new Bundle();
        data.putString("from", "push");
        data.putString("r", Long.toString(revision));
        LiteFirebaseMessagingService service = Robolectric.setupService(LiteFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));
        assertTrue(PrefKeys.lastOpRevisionFromPush.getValue() >= revision);
        waitFor("ops fetched to " + revision, () -> PrefKeys.lastFetchOperationRevisionIdV8.getValue() >= revision
                && ChatService.getInstance().getLastChatHistory(friend.mid) != null);
    }

    private static boolean gotOp(Store.Account who, int type, String text) {
        return hasOp(who, op -> {
            S msg = (S) op.get((short) 20);
            return op.num(3, 0) == type && (text == null || msg != null && text.equals(msg.str(7)));
        });
    }

    /** The message notification posted for the chat with mid, or null. */
    private static Notification messageNotification(ShadowNotificationManager notis, String mid) {
        for (Notification n : notis.getAllNotifications()) {
            if (mid.equals(n.extras.getString("lite_target_id"))) {
                return n;
            }
        }
        return null;
    }

    /**
     * Job 64: each received chat keeps its own message notification with its reply and mark-read
     * actions; marking the second chat read from its notification reads that chat on the server
     * and takes only its notification away; replying from the first chat's sends the typed text
     * to that sender only, reads the chat and takes that notification away.
     */
    @Test
    public void replyFromMessageNotification() throws Exception {
        Store.Account friend = otherAccount("Writer");
        Store.Account second = otherAccount("Second");
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notis = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        sendTextAs(friend, me, "are you there?");
        waitFor("the first message notification", () -> messageNotification(notis, friend.mid) != null);
        sendTextAs(second, me, "hello");
        waitFor("the second chat's own notification", () -> messageNotification(notis, second.mid) != null
                && messageNotification(notis, friend.mid) != null);
        // The second chat's mark-read action, as the user taps it.
        Notification.Action markRead = null;
        for (Notification.Action action : messageNotification(notis, second.mid).actions) {
            markRead = "Mark as read".contentEquals(action.title) ? action : markRead;
        }
        new NotiBroadcastReceiver().onReceive(app, shadowOf(markRead.actionIntent).getSavedIntent());
        waitFor("the second chat read on the server", () -> hasOp(store().accounts.get(me),
                op -> op.num(3, 0) == Store.Op.SEND_CHAT_CHECKED && second.mid.equals(op.str(10)))
                && ChatService.getInstance().getChat(second.mid).getUnreadCount() == 0
                && messageNotification(notis, second.mid) == null);
        assertNotNull(messageNotification(notis, friend.mid));
        assertFalse(gotOp(friend, Store.Op.NOTIFIED_READ_MESSAGE, null));
        // The reply action, as the system fills it when the user types an answer into it.
        Notification.Action reply = messageNotification(notis, friend.mid).actions[0];
        Intent intent = shadowOf(reply.actionIntent).getSavedIntent();
        assertTrue(intent.getComponent().getClassName().equals(NotiBroadcastReceiver.class.getName()));
        Bundle typed = new Bundle();
        typed.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), "yes, here");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), intent, typed);
        new NotiBroadcastReceiver().onReceive(app, intent);
        waitFor("the reply and the read mark at the friend", () -> gotOp(friend, Store.Op.RECEIVE_MESSAGE, "yes, here")
                && gotOp(friend, Store.Op.NOTIFIED_READ_MESSAGE, null));
        waitFor("the chat read here", () -> ChatService.getInstance().getChat(friend.mid).getUnreadCount() == 0
                && messageNotification(notis, friend.mid) == null);
        assertFalse(gotOp(second, Store.Op.RECEIVE_MESSAGE, "yes, here"));
    }

    /** The friend makes a group with this account invited; its id. */
    private String inviteMe(Store.Account friend, String name) throws Exception {
        CreateChatRequest request = new CreateChatRequest();
        request.type = ChatType2.GROUP;
        request.targetUserMids = Collections.singleton(me);
        request.name = name;
        CreateChatArgs args = new CreateChatArgs();
        args.request = request;
        RpcClient2 client = clientOf(friend);
        client.sendBase("createChat", args);
        CreateChatResult result = new CreateChatResult();
        client.receiveBase(result, "createChat");
        return result.success.chat.chatMid;
    }

    /**
     * Job 64: a friend's two new groups with this account invited reach the device as two
     * invitation notifications naming the inviter; the first one's accept action joins that
     * group only and takes its notification away; the second one's decline action declines that invitation.
     */
    @Test
    public void acceptGroupInvitationFromNotification() throws Exception {
        Store.Account friend = otherAccount("Inviter");
        String picnic = inviteMe(friend, "Picnic");
        String quiz = inviteMe(friend, "Quiz");

        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notis = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        waitFor("both invitation notifications", () -> notis.getNotification(picnic, R.id.noti_group_invitation) != null
                && notis.getNotification(quiz, R.id.noti_group_invitation) != null);
        Notification invitation = notis.getNotification(picnic, R.id.noti_group_invitation);
        assertEquals("Picnic", invitation.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Inviter invited Me.", invitation.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Notification.Action accept = invitation.actions[0];
        new NotiBroadcastReceiver().onReceive(app, shadowOf(accept.actionIntent).getSavedIntent());
        waitFor("the group joined", () -> store().chats.get(picnic).members.containsKey(me)
                && ChatHelper.hasGroupName(picnic) && notis.getNotification(picnic, R.id.noti_group_invitation) == null);
        assertFalse(store().chats.get(quiz).members.containsKey(me));
        assertTrue(ChatHelper.isInvitedGroup(quiz));
        assertNotNull(notis.getNotification(quiz, R.id.noti_group_invitation));
        Notification.Action decline = notis.getNotification(quiz, R.id.noti_group_invitation).actions[1];
        assertEquals("Decline", decline.title.toString());
        new NotiBroadcastReceiver().onReceive(app, shadowOf(decline.actionIntent).getSavedIntent());
        waitFor("the invitation declined", () -> !store().chats.get(quiz).invitees.containsKey(me)
                && notis.getNotification(quiz, R.id.noti_group_invitation) == null);
        assertFalse(store().chats.get(quiz).members.containsKey(me));
    }
}
