package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.Manifest;
import android.os.Looper;


import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.THttpClient;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashMap;

import app.call.type.GroupCallManager;
import app.call.type.GroupCallTypeStore;
import app.rpc.result.CallServiceClient;
import app.rpc.result.CallType2;
import app.rpc.result.MediaMode;
import app.viewmodel.task.JoinGroupCallTask;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactRefresher;
import app.dialog.ProfilePopupDialog;
import com.linecorp.andromeda.Andromeda;
import com.linecorp.andromeda.core.session.constant.CallTerminationCode;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.voip.FreeCallStatus;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager;
import com.linecorp.linelite.ui.android.voip.CallSwipeActionButton;
import com.linecorp.linelite.ui.android.voip.FreeCallScreenActivity;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel;
import com.linecorp.linelite.app.module.voip.CallType;
import com.linecorp.linelite.app.module.voip.CallUtil;
import com.linecorp.linelite.app.module.voip.ChatLiveSession;
import com.linecorp.linelite.app.module.voip.ViewLiveTask;
import com.linecorp.linelite.app.module.voip.FreeCallSession;
import com.linecorp.linelite.app.module.voip.GroupCallSession;

import stubs.server.Store;

/** Calls through the app's call managers, with the call engine's stand-in, and call links. */
public class CallTest extends AppTest {

    /** NOTIFIED_RECEIVED_CALL, the operation a callee's device is woken with. */
    private static final int NOTIFIED_RECEIVED_CALL = 50;

    private String me;
    private Activity context;

    @Before
    public void login() throws Exception {
        me = account();
        // calls start from a screen (a chat room or the friend profile)
        context = Robolectric.buildActivity(Activity.class).setup().get();
        // The call screens' swipe guide loops its animation; frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    @After
    public void hangUp() throws InterruptedException {
        FreeCallSession free = GroupCallManager.INSTANCE.getFreeCallSession();
        if (free != null) {
            free.terminateCall();
            // the session is released on the engine's event thread; its calling timer stops there
            waitFor("the call released", () -> free.getHubble().getState() == Andromeda.State.RELEASED);
        }
        GroupCallSession group = GroupCallManager.INSTANCE.getGroupCallSession();
        if (group != null) {
            group.hangUp();
        }
        ChatLiveSession live = GroupCallManager.INSTANCE.getChatLiveSession();
        if (live != null) {
            live.hangUp();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the account's operation log holds a received call whose first param is p1. */
    private static boolean rang(Store.Account callee, String p1) {
        return hasOp(callee, op -> op.i32(3, -1) == NOTIFIED_RECEIVED_CALL && p1.equals(op.str(10)));
    }

    /** Another user who is this account's friend, in the app's contacts. */
    private static Store.Account friend(String name) throws Exception {
        Store.Account f = otherAccount(name);
        store().accounts.get(account()).friends.add(f.mid);
        ContactRefresher.instance.fetchContacts(Collections.singletonList(f.mid));
        waitFor("the friend in the contacts", () -> ContactCache.getInstance().get(f.mid, null) != null);
        return f;
    }

    /** The call screen a call opened, set up. */
    private static Activity callScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no call screen opened", next);
        return Robolectric.buildActivity(FreeCallScreenActivity.class, next).setup().get();
    }

    /**
     * Job 58: a voice call from a friend's profile popup rings the callee on the server, connects
     * on the engine and is hung up from the call screen.
     */
    @Test
    public void job58_voiceCallFromProfileIsConnectedAndHungUp() throws Exception {
        Store.Account friend = friend("Callee");
        ProfilePopupDialog.showPopup(context, ProfilePopupManager.Caller.FRIEND_LIST, friend.mid);
        ShadowDialog.getLatestDialog().findViewById(R.id.profile_popup_btn_layout_call_voice).performClick();

        FreeCallSession call = GroupCallManager.INSTANCE.getFreeCallSession();
        waitFor("the call connected", () -> call.getStatus() == FreeCallStatus.ONGOING || call.getException() != null);
        assertEquals(FreeCallStatus.ONGOING, call.getStatus());
        assertTrue("callee not rung", rang(friend, me));
        assertEquals(Andromeda.State.CONNECTED, call.getHubble().getState());

        callScreen(context).findViewById(R.id.btn_audio_calling_hangup).performClick();
        waitFor("the call released", () -> call.getHubble().getState() == Andromeda.State.RELEASED
                && call.getTerminationCode() != null);
        assertEquals(FreeCallStatus.COMPLETE, call.getStatus());
        assertEquals(CallTerminationCode.THIS, call.getTerminationCode());
    }

    /** The main screen (mainScreen()), opened while frames run: its setup screen moves on only then. */
    private static void openMainScreen() throws Exception {
        ShadowChoreographer.setPaused(false);
        mainScreen();
        ShadowChoreographer.setPaused(true);
    }

    /** Another user calls this account from their own device (acquireCallRoute with their session). */
    private static void callFrom(Store.Account caller, String callee) throws Exception {
        THttpClient http = new THttpClient("https://" + HOST + "/V4");
        http.setCustomHeader("X-Line-Access", store().newSession(caller, false).token);
        new CallServiceClient(new TCompactProtocol(http)).acquireCallRoute(callee, CallType2.AUDIO, new HashMap<>());
    }

    /** The next screen of this kind that the app started, or null. */
    private static Intent started(Class<?> screen) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Job 58, incoming: a friend's call reaches this device through the server's operation log and
     * opens the incoming call screen (INCOMING on the session); answering there connects it.
     */
    @Test
    public void job58_incomingCallIsAnsweredOnItsScreen() throws Exception {
        Store.Account caller = friend("Caller");
        openMainScreen();
        callFrom(caller, me);
        Intent[] screen = {null};
        waitFor("the incoming call screen", () -> (screen[0] = started(FreeCallScreenActivity.class)) != null);
        FreeCallSession call = GroupCallManager.INSTANCE.getFreeCallSession();
        waitFor("the call ringing", () -> call.getStatus() == FreeCallStatus.INCOMING);
        assertEquals(caller.mid, call.getTargetId());

        Activity incoming = Robolectric.buildActivity(FreeCallScreenActivity.class, screen[0]).setup().get();
        ((CallSwipeActionButton) incoming.findViewById(R.id.audio_call_swipe_action_button)).onAccepted();
        waitFor("the call answered", () -> call.getStatus() == FreeCallStatus.ONGOING);
        assertEquals(Andromeda.State.CONNECTED, call.getHubble().getState());
    }

    /** Job 58, incoming: declining on the incoming screen ends the session. */
    @Test
    public void job58_incomingCallIsDeclinedOnItsScreen() throws Exception {
        Store.Account caller = friend("Caller");
        openMainScreen();
        callFrom(caller, me);
        Intent[] screen = {null};
        waitFor("the incoming call screen", () -> (screen[0] = started(FreeCallScreenActivity.class)) != null);
        FreeCallSession call = GroupCallManager.INSTANCE.getFreeCallSession();
        waitFor("the call ringing", () -> call.getStatus() == FreeCallStatus.INCOMING);

        Activity incoming = Robolectric.buildActivity(FreeCallScreenActivity.class, screen[0]).setup().get();
        ((CallSwipeActionButton) incoming.findViewById(R.id.audio_call_swipe_action_button)).onDeclined();
        waitFor("the call released", () -> call.getHubble().getState() == Andromeda.State.RELEASED);
        assertEquals(FreeCallStatus.COMPLETE, call.getStatus());
        assertEquals(CallTerminationCode.THIS, call.getTerminationCode());
    }

    /** Job 59: a group call in a chat is joined on the server and reported active by getGroupCall. */
    @Test
    public void groupCallJoinsAndIsReported() throws Exception {
        Store.Account friend = otherAccount("Member");
        Store.Chat chat = store().newChat(0, me);
        chat.members.put(me, System.currentTimeMillis());
        chat.members.put(friend.mid, System.currentTimeMillis());

        CallUtil.INSTANCE.sendCall(context, chat.mid, CallType.AUDIO, true);
        waitFor("joined on server and the member rung", () -> store().groupCalls.containsKey(chat.mid)
                && store().groupCalls.get(chat.mid).containsKey(me) && rang(friend, chat.mid));

        await(cb -> GroupCallManager.INSTANCE.fetchGroupCall(chat.mid, cb));
        assertEquals(MediaMode.AUDIO, GroupCallTypeStore.getInstance().getType(chat.mid));
    }

    /** Job 61: a live hosted by another member is watched: the viewer gets a LIVE route, no error. */
    @Test
    public void watchLiveInChat() throws Exception {
        Store.Account host = otherAccount("Host");
        Store.Chat chat = store().newChat(0, host.mid);
        chat.members.put(me, System.currentTimeMillis());
        chat.members.put(host.mid, System.currentTimeMillis());
        // the host starts the live from their own device
        THttpClient http = new THttpClient("https://" + HOST + "/V4");
        http.setCustomHeader("X-Line-Access", store().newSession(host, false).token);
        new CallServiceClient(new TCompactProtocol(http)).acquireGroupCallRoute(chat.mid, MediaMode.LIVE, false, null);

        // as the chat room title does when the live banner is tapped
        GroupCallManager.INSTANCE.init(context);
        ChatLiveSession session = new ChatLiveSession(chat.mid, GroupCallManager.INSTANCE.getLogger());
        GroupCallManager.INSTANCE.putSession(session);
        new ViewLiveTask(session).invoke();
        assertNull("watching failed: " + session.getException(), session.getException());
        assertTrue("viewer not on the live", store().groupCalls.get(chat.mid).containsKey(me));
    }

    /** Job 60: call links are created, listed, renamed, joined and deleted. */
    @Test
    public void callLinks() throws Exception {
        UrlGroupCallViewModel vm = new UrlGroupCallViewModel();
        String urlId = (String) await(cb -> vm.createGroupCallUrl("Team", cb));
        assertEquals("Team", store().callUrls.get(urlId).str(2));

        await(cb -> vm.groupCallUrlList(EventBus.getDefault(), cb));
        assertTrue(vm.getLastUrlsResponse().urls.stream().anyMatch(u -> urlId.equals(u.urlId)));

        await(cb -> vm.updateGroupCallUrl(urlId, "Renamed", cb));
        assertEquals("Renamed", store().callUrls.get(urlId).str(2));

        // joining the link makes its chat, with this account as a member
        String chatMid = (String) await(cb -> vm.lock.execute(new JoinGroupCallTask(vm, urlId, cb, cb)));
        assertTrue(store().chats.get(chatMid).members.containsKey(me));
        assertEquals(chatMid, GroupCallManager.INSTANCE.getGroupIdByUser(urlId));

        await(cb -> vm.deleteGroupCallUrl(urlId, cb));
        assertFalse(store().callUrls.containsKey(urlId));
    }
}
