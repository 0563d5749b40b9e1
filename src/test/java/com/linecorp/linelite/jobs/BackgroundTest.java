package com.linecorp.linelite.jobs;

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

    /**
     * Job 64: a received text is posted as a notification with its reply action; replying from it
     * sends the typed text to the sender, reads the chat and takes the notification away.
     */
    @Test
    public void replyFromMessageNotification() throws Exception {
        Store.Account friend = otherAccount("Writer");
        sendTextAs(friend, me, "are you there?");
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notis = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification[] posted = {null};
        waitFor("the message notification", () -> {
            for (Notification n : notis.getAllNotifications()) {
                if (friend.mid.equals(n.extras.getString("lite_target_id"))) {
                    posted[0] = n;
                }
            }
            return posted[0] != null;
        });
        // The reply action, as the system fills it when the user types an answer into it.
        Notification.Action reply = posted[0].actions[0];
        Intent intent = shadowOf(reply.actionIntent).getSavedIntent();
        assertTrue(intent.getComponent().getClassName().equals(NotiBroadcastReceiver.class.getName()));
        Bundle typed = new Bundle();
        typed.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), "yes, here");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), intent, typed);
        new NotiBroadcastReceiver().onReceive(app, intent);
        waitFor("the reply and the read mark at the friend", () -> gotOp(friend, Store.Op.RECEIVE_MESSAGE, "yes, here")
                && gotOp(friend, Store.Op.NOTIFIED_READ_MESSAGE, null));
        waitFor("the chat read here", () -> ChatService.getInstance().getChat(friend.mid).getUnreadCount() == 0
                && notis.getAllNotifications().stream().noneMatch(n -> friend.mid.equals(n.extras.getString("lite_target_id"))));
    }

    /**
     * Job 64: a friend's new group with this account invited reaches the device as an invitation
     * notification; its accept action joins the group and takes the notification away.
     */
    @Test
    public void acceptGroupInvitationFromNotification() throws Exception {
        Store.Account friend = otherAccount("Inviter");
        CreateChatRequest request = new CreateChatRequest();
        request.type = ChatType2.GROUP;
        request.targetUserMids = Collections.singleton(me);
        request.name = "Trip";
        CreateChatArgs args = new CreateChatArgs();
        args.request = request;
        RpcClient2 client = clientOf(friend);
        client.sendBase("createChat", args);
        CreateChatResult result = new CreateChatResult();
        client.receiveBase(result, "createChat");
        String group = result.success.chat.chatMid;

        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notis = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        waitFor("the invitation notification", () -> notis.getNotification(group, R.id.noti_group_invitation) != null);
        assertTrue(ChatHelper.isInvitedGroup(group));
        Notification.Action accept = notis.getNotification(group, R.id.noti_group_invitation).actions[0];
        new NotiBroadcastReceiver().onReceive(app, shadowOf(accept.actionIntent).getSavedIntent());
        waitFor("the group joined", () -> store().chats.get(group).members.containsKey(me)
                && ChatHelper.hasGroupName(group) && notis.getNotification(group, R.id.noti_group_invitation) == null);
    }
}
