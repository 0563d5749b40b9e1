package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import java.util.List;

import app.call.type.GroupCallManager;
import app.call.type.GroupCallTypeStore;
import app.rpc.result.CallServiceClient;
import app.rpc.result.CallType2;
import app.rpc.result.MediaMode;
import app.rpc.result.SyncType;
import app.viewmodel.task.JoinGroupCallTask;
import app.chat.api.ChatApi;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactRefresher;
import app.dialog.ProfilePopupDialog;
import app.res.Localization;
import app.util.DateFormatter;
import com.linecorp.andromeda.Andromeda;
import com.linecorp.andromeda.core.UniverseCore;
import com.linecorp.andromeda.core.session.constant.MediaState;
import com.linecorp.andromeda.core.session.constant.CallTerminationCode;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.voip.FreeCallStatus;
import com.linecorp.linelite.app.module.voip.GroupCallStatus;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.voip.GroupCallScreenActivity;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager;
import com.linecorp.linelite.ui.android.notification.AndromedaCallService;
import com.linecorp.linelite.ui.android.voip.CallSwipeActionButton;
import com.linecorp.linelite.ui.android.voip.FreeCallScreenActivity;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel;
import com.linecorp.linelite.app.module.voip.CallType;
import com.linecorp.linelite.app.module.voip.CallUtil;
import com.linecorp.linelite.app.module.voip.ChatLiveSession;
import com.linecorp.linelite.app.module.voip.ChatLiveStatus;
import com.linecorp.linelite.app.module.voip.ViewLiveTask;
import com.linecorp.linelite.app.module.voip.FreeCallSession;
import com.linecorp.linelite.app.module.voip.GroupCallSession;

import stubs.server.CallEngine;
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
        context = opened(Robolectric.buildActivity(Activity.class)).get();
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
        return opened(Robolectric.buildActivity(FreeCallScreenActivity.class, next)).get();
    }

    /**
     * Job 58: a voice call from a friend's profile popup rings the callee on the server, connects
     * on the engine, shows the audio view and is hung up from the call screen; its row in the
     * friend's room shows its duration and the free-call screen lists the friend among its recent
     * calls; a video call from the friend's room title rings them as video and shows the video view.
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

        int logs = callLogs().size();
        Activity screen = callScreen(context);
        assertTrue("no audio view", screen.findViewById(R.id.layout_call_audio_view).isShown());
        assertFalse(screen.findViewById(R.id.layout_call_video_view).isShown());
        // the mic button mutes the mic, the speaker button turns the speaker on; the call's listeners
        // hear of the mic's mute, not of the speaker as the mic's
        java.util.concurrent.atomic.AtomicInteger micEvents = new java.util.concurrent.atomic.AtomicInteger();
        call.getHubble().addListener(new com.linecorp.andromeda.Hubble.HubbleEventListener() {
            @Override
            public void micMuteEvent(com.linecorp.andromeda.AudioControl.MicMuteEvent event) {
                micEvents.incrementAndGet();
            }
        });
        screen.findViewById(R.id.btn_audio_call_toggle_mic).performClick();
        assertTrue("mic not muted", call.getHubble().isMicMuted());
        assertFalse(call.getHubble().isSpeakerphoneOn());
        assertEquals("the mic's mute not heard", 1, micEvents.get());
        screen.findViewById(R.id.btn_audio_call_toggle_speaker).performClick();
        assertTrue("speaker not on", call.getHubble().isSpeakerphoneOn());
        assertTrue(call.getHubble().isMicMuted());
        assertEquals("the speaker heard as the mic's mute", 1, micEvents.get());
        waitFor("a second of the call", () -> call.getCallDuration() >= 1);
        screen.findViewById(R.id.btn_audio_calling_hangup).performClick();
        waitFor("the call released and its log on the server", () -> call.getHubble().getState() == Andromeda.State.RELEASED
                && call.getTerminationCode() != null && callLogs().size() > logs);
        assertEquals(FreeCallStatus.COMPLETE, call.getStatus());
        assertEquals(CallTerminationCode.THIS, call.getTerminationCode());

        // the call's record as the server filed it in the friend's chat: the row shows its duration
        Activity main = openMainScreen();
        java.util.Map<String, String> record = callRecord(me, friend.mid);
        assertTrue(record.toString(), "NORMAL".equals(record.get("RESULT")) && Long.parseLong(record.get("DURATION")) >= 1000);
        ChatRoomActivity room = room(friend.mid);
        framesUntil("the call's row with its duration", () -> callRow(room, DateFormatter.formatDurationMillis(Long.parseLong(record.get("DURATION")))));
        recentCall(main, "Callee");

        assertTrue("no video call button", room.chatHistoryFragment.titleView.btnVideoCall.isShown());
        room.chatHistoryFragment.titleView.btnVideoCall.performClick();
        Activity video = callScreen(room);
        framesUntil("the video view", () -> video.findViewById(R.id.layout_call_video_view).isShown());
        assertFalse(video.findViewById(R.id.layout_call_audio_view).isShown());
        // once the engine's video media (ready, connected) is handled, a video call asks no "turn on camera"
        waitFor("the video media connected", () -> CallEngine.last().states.contains(MediaState.CONNECTED));
        shadowOf(UniverseCore.instance.manager.environment.dispatcher.mEventHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(textView(dialog(), Localization.getMessage(681)));
        assertTrue("callee not rung as video", hasOp(friend, op -> op.i32(3, -1) == NOTIFIED_RECEIVED_CALL
                && me.equals(op.str(10)) && "2".equals(op.str(11))));
        // the call screen's camera toggle turns the camera off (shown so, its button selected) and a
        // second tap on again; on (prepared) unless the screen was bound after the call connected
        View camOff = video.findViewById(R.id.layout_my_cam_off), toggle = video.findViewById(R.id.btn_video_calling_toggle_cam_off);
        boolean off = camOff.isShown();
        tapAnswered(video, R.id.btn_video_calling_toggle_cam_off);
        framesUntil("my camera shown toggled", () -> camOff.isShown() != off && toggle.isSelected() != off);
        tapAnswered(video, R.id.btn_video_calling_toggle_cam_off);
        framesUntil("my camera shown toggled back", () -> camOff.isShown() == off && toggle.isSelected() == off);
        // my video stopped (as the screen's switch to audio does) and resumed (as its "turn on camera"
        // OK does): the call's listeners hear it paused, then playing
        FreeCallSession videoCall = GroupCallManager.INSTANCE.getFreeCallSession();
        List<Boolean> mine = new java.util.concurrent.CopyOnWriteArrayList<>();
        videoCall.getHubble().addListener(new com.linecorp.andromeda.Hubble.HubbleEventListener() {
            @Override
            public void pauseEvent(com.linecorp.andromeda.VideoControl.Personal.PauseEvent event) {
                if (event.target == com.linecorp.andromeda.VideoControl.Personal.Event.Target.MY_STREAM) {
                    mine.add(event.paused);
                }
            }
        });
        videoCall.stopVideo();
        videoCall.resumeVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("my video's pause as the listeners heard it", java.util.Arrays.asList(true, false), mine);
        assertFalse("my running video paused", videoCall.getHubble().isVideoPaused());
        // my camera turned off and my video then stopped: the call reports my video paused
        videoCall.getHubble().pauseVideo();
        videoCall.stopVideo();
        assertTrue("my stopped video not paused", videoCall.getHubble().isVideoPaused());
        videoCall.resumeVideo();
        // the screen hidden and shown again, with my camera on and with it off (the toggle between):
        // my video runs only while my camera is not turned off
        android.app.Instrumentation shown = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (int i = 0; i < 2; i++) {
            shown.callActivityOnStop(video);
            shown.callActivityOnStart(video);
            shadowOf(Looper.getMainLooper()).idle();
            boolean paused = videoCall.getHubble().getPaused();
            assertEquals("my video running, my camera turned off: " + paused, !paused, videoCall.getHubble().isVideoRunning());
            tapAnswered(video, R.id.btn_video_calling_toggle_cam_off);
        }
    }

    /**
     * Job 58 in night mode (turned on in the chat settings, job 68): the audio call screen's mic
     * button, tapped, shows the muted mic in the active green, not in the unmuted mic's white.
     */
    @Test
    public void job58_muteShowsInNightMode() throws Exception {
        com.linecorp.linelite.ui.android.setting.SettingChatActivity chats =
                opened(Robolectric.buildActivity(com.linecorp.linelite.ui.android.setting.SettingChatActivity.class)).get();
        chats.btnScreenNightMode.performClick();
        framesUntil("the night mode options", () -> textView(dialog(), Localization.getMessage(481)) != null);
        press(dialog(), Localization.getMessage(481), false);
        try {
            Store.Account friend = friend("Callee");
            ProfilePopupDialog.showPopup(context, ProfilePopupManager.Caller.FRIEND_LIST, friend.mid);
            ShadowDialog.getLatestDialog().findViewById(R.id.profile_popup_btn_layout_call_voice).performClick();
            FreeCallSession call = GroupCallManager.INSTANCE.getFreeCallSession();
            waitFor("the call connected", () -> call.getStatus() == FreeCallStatus.ONGOING || call.getException() != null);
            Activity screen = callScreen(context);
            android.widget.ImageView mic = screen.findViewById(R.id.iv_icon_audio_call_toggle_mic);
            assertEquals("the unmuted mic not white in night mode", "ffffffff",
                    Integer.toHexString(((android.graphics.PorterDuffColorFilter) mic.getColorFilter()).getColor()));

            screen.findViewById(R.id.btn_audio_call_toggle_mic).performClick();
            assertTrue("mic not muted", call.getHubble().isMicMuted());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("the muted mic looks like the unmuted one in night mode (not green)", "ff00b900",
                    Integer.toHexString(((android.graphics.PorterDuffColorFilter) mic.getColorFilter()).getColor()));
        } finally {
            app.prefs.PrefKeys.screenNightMode.set(com.linecorp.linelite.ui.android.setting.ScreenNightMode.AUTO.getValue());
            app.core.ThemeLoader.INSTANCE.saveTheme(null);
        }
    }

    /** Taps a view whose action asks for permissions (granted already); the system answers each request, an earlier one too. */
    private static void tapAnswered(Activity screen, int id) {
        permissionsAnswered(screen);
        screen.findViewById(id).performClick();
        permissionsAnswered(screen);
    }

    /** Answers the screen's open permission request, if any, as the system does when they are granted already. */
    private static void permissionsAnswered(Activity screen) {
        if (!org.robolectric.util.ReflectionHelpers.<Boolean>getField(screen, "mHasCurrentPermissionsRequest")) {
            return;
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[request.requestedPermissions.length]);
        shadowOf(screen).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
    }

    /** The main screen (mainScreen()), opened while frames run: its setup screen moves on only then. */
    private static Activity openMainScreen() throws Exception {
        ShadowChoreographer.setPaused(false);
        Activity main = mainScreen();
        ShadowChoreographer.setPaused(true);
        return main;
    }

    /** Another user calls this account from their own device (acquireCallRoute with their session). */
    private static void callFrom(Store.Account caller, String callee) throws Exception {
        callFrom(caller, callee, CallType2.AUDIO);
    }

    private static void callFrom(Store.Account caller, String callee, CallType2 type) throws Exception {
        callService(caller).acquireCallRoute(callee, type, new HashMap<>());
    }

    /** The call service as the account's own device calls it. */
    private static CallServiceClient callService(Store.Account who) throws Exception {
        THttpClient http = new THttpClient("https://" + HOST + "/V4");
        http.setCustomHeader("X-Line-Access", store().newSession(who, false).token);
        return new CallServiceClient(new TCompactProtocol(http));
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
     * opens the incoming call screen (INCOMING on the session); answering there connects it. Ended
     * there and at once followed by another friend's call, declined on its screen, each call's row
     * is in its own chat. A next call the caller hangs up while it rings is a missed call in their
     * room and, as received calls are, among the free-call screen's recent calls.
     */
    @Test
    public void job58_incomingCallIsAnsweredOnItsScreen() throws Exception {
        Store.Account caller = friend("Caller");
        Activity main = openMainScreen();
        callFrom(caller, me);
        Intent[] screen = {null};
        waitFor("the incoming call screen", () -> (screen[0] = started(FreeCallScreenActivity.class)) != null);
        FreeCallSession call = GroupCallManager.INSTANCE.getFreeCallSession();
        waitFor("the call ringing", () -> call.getStatus() == FreeCallStatus.INCOMING);
        assertEquals(caller.mid, call.getTargetId());

        Activity incoming = laidOut(Robolectric.buildActivity(FreeCallScreenActivity.class, screen[0]));
        ((CallSwipeActionButton) incoming.findViewById(R.id.audio_call_swipe_action_button)).onAccepted();
        framesUntil("the call answered", () -> call.getStatus() == FreeCallStatus.ONGOING);
        assertEquals(Andromeda.State.CONNECTED, call.getHubble().getState());

        // ended here and at once followed by another friend's call, declined here: each chat shows its own call
        Store.Account next = friend("Next");
        int logs = callLogs().size();
        waitFor("a second of the call", () -> call.getCallDuration() >= 1);
        incoming.findViewById(R.id.btn_audio_calling_hangup).performClick();
        callFrom(next, me, CallType2.VIDEO);
        waitFor("the next call's screen", () -> (screen[0] = started(FreeCallScreenActivity.class)) != null);
        Activity declined = laidOut(Robolectric.buildActivity(FreeCallScreenActivity.class, screen[0]));
        ((CallSwipeActionButton) declined.findViewById(R.id.video_call_swipe_action_button)).onDeclined();
        waitFor("both calls' logs on the server", () -> callLogs().size() == logs + 2);
        java.util.Map<String, String> record = callRecord(caller.mid, me);
        assertEquals(record.toString(), "NORMAL", record.get("RESULT"));
        ChatRoomActivity room = room(caller.mid);
        framesUntil("the answered call's row with its duration", () -> callRow(room, DateFormatter.formatDurationMillis(Long.parseLong(record.get("DURATION")))));
        ChatRoomActivity nextRoom = room(next.mid);
        framesUntil("the declined call's row", () -> callRow(nextRoom, Localization.getMessage(127)));

        // a next call that the caller hangs up while it rings is a missed call in their room
        assertEquals(CallTerminationCode.PEER, missedCallFrom(caller).getTerminationCode());
        framesUntil("the missed call's row", () -> callRow(room, "Missed call"));
        // received calls are recent calls too
        recentCall(main, "Caller");
    }

    /** Opens the free-call screen from the main screen's call button; waits for the name among its recent calls. */
    private static void recentCall(Activity main, String name) throws Exception {
        main.findViewById(R.id.btn_start_call).performClick();
        Activity calls = follow(main);
        framesUntil(name + " in the recent calls", () -> {
            RecyclerView list = calls.findViewById(R.id.grid_start_freecall);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.li_tv_call_time) != null && textView(list.getChildAt(i), name) != null) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The metadata of the first call record (a CALL message) the server filed from the caller to the callee. */
    private static java.util.Map<String, String> callRecord(String caller, String callee) {
        return store().messages.values().stream().filter(m -> m.i32(9, 0) == 6 && caller.equals(m.str(1)) && callee.equals(m.str(2)))
                .findFirst().get().strMap(11);
    }

    /** Whether the room shows a call's row (its record in the chat) with this text. */
    private static boolean callRow(Activity room, String text) {
        TextView row = textView(room.getWindow().getDecorView(), text);
        return row != null && row.getId() == R.id.li_tv_call_result;
    }

    /**
     * Job 58, incoming: a video call's incoming screen, its camera on, offers to turn it off (my
     * video stops), and after that on again (it runs again); declining on the incoming screen
     * ends the session.
     */
    @Test
    public void job58_incomingCallIsDeclinedOnItsScreen() throws Exception {
        Store.Account caller = friend("Caller");
        openMainScreen();
        callFrom(caller, me, CallType2.VIDEO);
        Intent[] screen = {null};
        waitFor("the incoming call screen", () -> (screen[0] = started(FreeCallScreenActivity.class)) != null);
        FreeCallSession call = GroupCallManager.INSTANCE.getFreeCallSession();
        waitFor("the call ringing", () -> call.getStatus() == FreeCallStatus.INCOMING);

        Activity incoming = laidOut(Robolectric.buildActivity(FreeCallScreenActivity.class, screen[0]));
        TextView camera = incoming.findViewById(R.id.tv_video_incoming_toggle_cam);
        framesUntil("the camera's toggle", camera::isShown);
        assertEquals("Turn camera off", camera.getText().toString());
        tapAnswered(incoming, R.id.btn_video_incoming_toggle_cam);
        assertEquals("Turn camera on", camera.getText().toString());
        assertFalse("my video runs with my camera off", call.getHubble().isVideoRunning());
        tapAnswered(incoming, R.id.btn_video_incoming_toggle_cam);
        assertEquals("Turn camera off", camera.getText().toString());
        assertTrue("my video stays off with my camera on again", call.getHubble().isVideoRunning());
        ((CallSwipeActionButton) incoming.findViewById(R.id.video_call_swipe_action_button)).onDeclined();
        framesUntil("the call released", () -> call.getHubble().getState() == Andromeda.State.RELEASED && call.getTerminationCode() != null);
        assertEquals(FreeCallStatus.COMPLETE, call.getStatus());
        assertEquals(CallTerminationCode.THIS, call.getTerminationCode());
    }

    /** A group of this account and the member, made on the server and read by this device. */
    private String group(String name, Store.Account member) {
        Store.Chat chat = store().newChat(0, me);
        chat.name = name;
        chat.members.put(me, System.currentTimeMillis());
        chat.members.put(member.mid, System.currentTimeMillis());
        // the app learns of its groups from the chat ids it syncs
        ChatApi.syncGroupIds(SyncType.UNSPECIFIED);
        ChatApi.fetchGroupChats(chat.mid);
        return chat.mid;
    }

    /** The chat's room, opened. */
    private static ChatRoomActivity room(String chatId) {
        return laidOut(Robolectric.buildActivity(ChatRoomActivity.class,
                ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), chatId)));
    }

    /**
     * Waits for done while frames run: with frames paused, a screen's layout request holds the main
     * looper's posted messages until the next frame, which runs only as the clock moves on.
     */
    private static void framesUntil(String what, java.util.function.BooleanSupplier done) throws InterruptedException {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** A screen opened and laid out: with frames paused, its first frame (views attached) runs only as the clock moves on. */
    private static <T extends Activity> T laidOut(org.robolectric.android.controller.ActivityController<T> screen) {
        T activity = opened(screen).get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return activity;
    }

    /** The call logs this account's device sent to the server at calls' ends. */
    private List<String> callLogs() {
        return store().callLogs.getOrDefault(me, Collections.emptyList());
    }

    /**
     * Job 59: the group room's call button (after its question) starts a group call: joined on
     * the server, the member rung, connected on the engine, the screen named after the group;
     * its mic and speaker buttons mute and turn on the speaker; its hang-up ends it and the server gets the call's log.
     * The room shows the call's start row and its call bar, which hides once the last member (this one) hangs up,
     * and then the call's end row.
     */
    @Test
    public void job59_groupCallFromRoomIsJoinedAndHungUp() throws Exception {
        Store.Account member = otherAccount("Member");
        String gid = group("Hikers", member);
        Activity main = openMainScreen();
        ChatRoomActivity room = room(gid);
        room.chatHistoryFragment.titleView.btnAudioCall.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_btn_ok).performClick();

        GroupCallSession call = GroupCallManager.INSTANCE.getGroupCallSession();
        waitFor("the call connected", () -> call.getStatus() == GroupCallStatus.ONGOING || call.getException() != null);
        assertEquals(GroupCallStatus.ONGOING, call.getStatus());
        assertTrue("not joined on the server", store().groupCalls.get(gid).containsKey(me));
        assertTrue("member not rung", rang(member, gid));
        View bar = room.chatHistoryFragment.titleView.groupCallView;
        framesUntil("the start row and the call bar in the room", () -> bar.isShown()
                && textView(room.getWindow().getDecorView(), "Group voice call started") != null);
        Activity screen = opened(Robolectric.buildActivity(GroupCallScreenActivity.class, started(GroupCallScreenActivity.class))).get();
        assertNotNull("the group's name not shown", textView(screen.getWindow().getDecorView(), "Hikers"));
        screen.findViewById(R.id.btn_group_call_audio_mic).performClick();
        List<String> shares = CallEngine.last().micShares;
        assertTrue("the muted mic not shared: " + shares, !shares.isEmpty() && shares.get(shares.size() - 1).contains("type=SET,"));
        screen.findViewById(R.id.btn_group_call_audio_speaker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("mic not muted", call.isMicMuted());
        assertTrue("speaker not on", call.getHerschel().isSpeakerphoneOn());
        // my video stopped (as the screen's switch to audio does) and resumed: the listeners hear it paused, then playing
        List<Boolean> mine = new java.util.concurrent.CopyOnWriteArrayList<>();
        call.getHerschel().getDelegate().registerListener(new app.andromeda.MediaGroupSession.FeatureShareListener() {
            @Override
            public void pauseEvent(com.linecorp.andromeda.VideoControl.Group.PauseEvent event) {
                if (event.target == com.linecorp.andromeda.VideoControl.Group.Event.Target.MY_STREAM) {
                    mine.add(event.paused);
                }
            }
        });
        call.getHerschel().stopVideo();
        call.getHerschel().resumeVideo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("my video's pause as the listeners heard it", java.util.Arrays.asList(true, false), mine);

        int logs = callLogs().size();
        screen.findViewById(R.id.btn_audio_calling_hangup).performClick();
        waitFor("the call's log on the server", () -> callLogs().size() > logs);
        assertEquals(GroupCallStatus.COMPLETE, call.getStatus());
        assertEquals(CallTerminationCode.THIS, call.getTerminationCode());
        framesUntil("the call bar hidden and the end row", () -> !bar.isShown()
                && textView(room.getWindow().getDecorView(), "Group call ended") != null);

        // the member starts a call in another group from their device: its open room and the chat list mark it running
        String other = group("Climbers", member);
        callService(member).acquireGroupCallRoute(other, MediaMode.AUDIO, false, null);
        framesUntil("the calling mark in the chat list", () -> callingMark(main.getWindow().getDecorView(), "Climbers"));
    }

    /** Whether the chat list's row of this chat name (under view) shows the calling mark after the name. */
    private static boolean callingMark(View view, String name) {
        if (view instanceof TextView && view.getId() == R.id.li_tv_chat_name && view.isShown()
                && ((TextView) view).getText().toString().startsWith(name) && ((TextView) view).getText() instanceof android.text.Spanned) {
            CharSequence text = ((TextView) view).getText();
            return java.util.Arrays.stream(((android.text.Spanned) text).getSpans(0, text.length(), android.text.style.ImageSpan.class))
                    .anyMatch(s -> ((android.graphics.drawable.BitmapDrawable) s.getDrawable()).getBitmap() == app.main.menu.UnreadBadgeSpan.callingIcon);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (callingMark(((android.view.ViewGroup) view).getChildAt(i), name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Job 61: a live another member hosts in a group is watched from its room: the room, once it
     * learns of the live, shows its live button and opens the live; the viewer is on the live on
     * the server and connected, waiting for the first frame.
     */
    @Test
    public void job61_liveIsWatchedFromItsRoom() throws Exception {
        Store.Account host = otherAccount("Host");
        String gid = group("Stage", host);
        // the host starts the live from their own device
        callService(host).acquireGroupCallRoute(gid, MediaMode.LIVE, false, null);

        ChatRoomActivity room = room(gid);
        framesUntil("the live opened", () -> room.chatHistoryFragment.titleView.btnChatLive.isShown()
                && GroupCallManager.INSTANCE.getChatLiveSession() != null
                && GroupCallManager.INSTANCE.getChatLiveSession().getStatus() != ChatLiveStatus.READY_FOR_JOIN);
        ChatLiveSession live = GroupCallManager.INSTANCE.getChatLiveSession();
        assertNull("watching failed: " + live.getException(), live.getException());
        assertEquals(ChatLiveStatus.WAIT_FOR_FIRST_FRAME, live.getStatus());
        assertTrue("viewer not on the live", store().groupCalls.get(gid).containsKey(me));
    }

    /**
     * Job 60: the main screen's meeting button opens the meeting list, whose create button makes a
     * call link on the server; its row's start opens the link's screen, whose join (after its
     * question) joins the link's chat and its group call.
     */
    @Test
    public void job60_callLinkFromMeetingListIsJoined() throws Exception {
        Activity list = meetingListWithNewLink();
        waitFor("the link's row", () -> list.findViewById(R.id.btn_start) != null && list.findViewById(R.id.btn_start).isShown());
        String urlId = store().callUrls.values().stream().filter(u -> me.equals(u.str(100))).findFirst().get().str(1);

        list.findViewById(R.id.btn_start).performClick();
        follow(list).findViewById(R.id.btn_join_without_video).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_btn_ok).performClick();
        waitFor("the link's chat and its call joined", () -> store().callUrls.get(urlId).str(101) != null
                && store().groupCalls.getOrDefault(store().callUrls.get(urlId).str(101), Collections.emptyMap()).containsKey(me));
        GroupCallSession call = GroupCallManager.INSTANCE.getGroupCallSession();
        waitFor("the call connected", () -> call.getStatus() == GroupCallStatus.ONGOING || call.getException() != null);
        assertEquals(GroupCallStatus.ONGOING, call.getStatus());
    }

    /**
     * Job 60: a call link's row renames it through its prompt, shares and copies its link, and a
     * long-press deletes it (after its question) on the server and from the list.
     */
    @Test
    public void job60_callLinkIsRenamedSharedAndDeleted() throws Exception {
        Activity list = meetingListWithNewLink();
        waitFor("the link's row", () -> list.findViewById(R.id.btn_edit) != null && list.findViewById(R.id.btn_edit).isShown());
        list.findViewById(R.id.btn_edit).performClick();
        com.linecorp.linelite.ui.android.common.PromptActivity prompt = (com.linecorp.linelite.ui.android.common.PromptActivity) follow(list);
        assertNotNull("the prompt titled Rename the call", textView(prompt.getWindow().getDecorView(), "Rename the call"));
        ((com.linecorp.linelite.ui.android.widget.CommonEditTextLayout) prompt.findViewById(R.id.common_prompt_et)).getEditText().setText("Standup");
        prompt.findViewById(R.id.common_prompt_btn).performClick();
        waitFor("the new name on the server and the row", () -> store().callUrls.values().stream().anyMatch(u -> "Standup".equals(u.str(2)))
                && textView(list.getWindow().getDecorView(), "Standup") != null);
        String urlId = store().callUrls.values().stream().filter(u -> "Standup".equals(u.str(2))).findFirst().get().str(1);
        // the renamed link's row (links of earlier tests may be listed too)
        View row = textView(list.getWindow().getDecorView(), "Standup");
        while (row.findViewById(R.id.btn_share) == null) {
            row = (View) row.getParent();
        }

        row.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(list).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Join the call \"Standup\": ")
                && share.getStringExtra(Intent.EXTRA_TEXT).contains(urlId));
        row.findViewById(R.id.btn_link).performClick();
        assertEquals(share.getStringExtra(Intent.EXTRA_TEXT), String.valueOf(((android.content.ClipboardManager)
                list.getSystemService(Context.CLIPBOARD_SERVICE)).getText()));
        assertEquals("Link copied.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        press(list.getWindow().getDecorView(), "Standup", true);
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete", false);
        assertNotNull(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete this call link?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_btn_ok).performClick();
        waitFor("the link gone from the server and the list", () -> !store().callUrls.containsKey(urlId)
                && textView(list.getWindow().getDecorView(), "Standup") == null);
    }

    /** The main screen's meeting button's list, its create button pressed. */
    private static Activity meetingListWithNewLink() throws Exception {
        // these screens lay out (and so let the main looper go on) only as frames run
        ShadowChoreographer.setPaused(false);
        Activity main = mainScreen();
        main.findViewById(R.id.btn_start_url_call).performClick();
        Activity list = follow(main);
        list.findViewById(R.id.btn_create_meeting).performClick();
        return list;
    }

    /**
     * The call notification the call service posts, for the last start the app asked of it (the
     * app's start also starts its LService, whose start is no call's).
     */
    private static Notification callNotification() throws Exception {
        Intent[] start = {null};
        waitFor("the call service started", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                start[0] = AndromedaCallService.class.getName().equals(next.getComponent().getClassName()) ? next : start[0];
            }
            return start[0] != null;
        });
        Service service = Robolectric.buildService(AndromedaCallService.class, start[0]).create().startCommand(0, 1).get();
        return shadowOf(service).getLastForegroundNotification();
    }

    /** Sends the notification's action whose intent has this action name, as a tap on it does. */
    private static void tap(Notification n, String name) throws Exception {
        for (Notification.Action a : n.actions) {
            if (name.equals(shadowOf(a.actionIntent).getSavedIntent().getAction())) {
                a.actionIntent.send();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + name + " action");
    }

    /** Job 64, calls: an outgoing call posts its call notification, whose End call action ends the call. */
    @Test
    public void job64_callNotificationEndsTheCall() throws Exception {
        // no call screen is opened here, and posted work (the actions' broadcasts) goes on only as frames run
        ShadowChoreographer.setPaused(false);
        Store.Account friend = friend("Callee");
        ProfilePopupDialog.showPopup(context, ProfilePopupManager.Caller.FRIEND_LIST, friend.mid);
        ShadowDialog.getLatestDialog().findViewById(R.id.profile_popup_btn_layout_call_voice).performClick();
        FreeCallSession call = GroupCallManager.INSTANCE.getFreeCallSession();
        waitFor("the call connected", () -> call.getStatus() == FreeCallStatus.ONGOING);

        tap(callNotification(), "com.linecorp.linelite.android.ACTION_CALL_HANGUP");
        framesUntil("the call released", () -> call.getHubble().getState() == Andromeda.State.RELEASED && call.getTerminationCode() != null);
        assertEquals(CallTerminationCode.THIS, call.getTerminationCode());
    }

    /**
     * Job 64, calls: an incoming call's notification declines it with its Decline action; the
     * next call's Answer action connects it.
     */
    @Test
    public void job64_incomingCallNotificationDeclinesAndAnswers() throws Exception {
        Store.Account caller = friend("Caller");
        // no call screen is opened here, and posted work (the actions' broadcasts) goes on only as frames run
        ShadowChoreographer.setPaused(false);
        mainScreen();
        callFrom(caller, me);
        waitFor("the call ringing", () -> GroupCallManager.INSTANCE.getFreeCallSession() != null
                && GroupCallManager.INSTANCE.getFreeCallSession().getStatus() == FreeCallStatus.INCOMING);
        FreeCallSession declined = GroupCallManager.INSTANCE.getFreeCallSession();
        tap(callNotification(), "com.linecorp.linelite.android.ACTION_CALL_HANGUP");
        framesUntil("the call released", () -> declined.getHubble().getState() == Andromeda.State.RELEASED
                && declined.getTerminationCode() != null);
        assertEquals(CallTerminationCode.THIS, declined.getTerminationCode());

        callFrom(caller, me);
        waitFor("the next call ringing", () -> GroupCallManager.INSTANCE.getFreeCallSession() != declined
                && GroupCallManager.INSTANCE.getFreeCallSession().getStatus() == FreeCallStatus.INCOMING);
        FreeCallSession answered = GroupCallManager.INSTANCE.getFreeCallSession();
        tap(callNotification(), "com.linecorp.linelite.android.ACTION_CALL_ANSWER");
        framesUntil("the call answered", () -> answered.getStatus() == FreeCallStatus.ONGOING);
        assertEquals(Andromeda.State.CONNECTED, answered.getHubble().getState());
    }

    /** A call from the caller that the caller hangs up while it rings here (a missed call), once released. */
    private FreeCallSession missedCallFrom(Store.Account caller) throws Exception {
        FreeCallSession before = GroupCallManager.INSTANCE.getFreeCallSession();
        CallEngine.Call engineBefore = CallEngine.last();
        callFrom(caller, me);
        // the far end hangs up a call the engine has (the app shows it ringing before the engine's session is logged in)
        waitFor("the call ringing", () -> GroupCallManager.INSTANCE.getFreeCallSession() != before
                && GroupCallManager.INSTANCE.getFreeCallSession().getStatus() == FreeCallStatus.INCOMING
                && CallEngine.last() != engineBefore && CallEngine.last().incoming);
        FreeCallSession missed = GroupCallManager.INSTANCE.getFreeCallSession();
        CallEngine.last().peerHangsUp();
        waitFor("the missed call released", () -> missed.getHubble().getState() == Andromeda.State.RELEASED
                && missed.getTerminationCode() != null);
        return missed;
    }

    /**
     * Job 64, calls: a friend's missed call shows its notification, whose Message action opens the
     * friend's room; a next missed call's Call back action calls that friend.
     */
    @Test
    public void job64_missedCallNotificationCallsBack() throws Exception {
        Store.Account caller = friend("Caller");
        // posted work (the actions' broadcasts) goes on only as frames run
        ShadowChoreographer.setPaused(false);
        mainScreen();
        missedCallFrom(caller);
        org.robolectric.shadows.ShadowNotificationManager notis = shadowOf((android.app.NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        waitFor("the missed call notification", () -> notis.getNotification(caller.mid, R.id.noti_missed_call) != null);
        Notification missed = notis.getNotification(caller.mid, R.id.noti_missed_call);
        assertEquals("Missed call", missed.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Caller", missed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // its Message action opens the caller's room and takes the notification away
        tap(missed, "com.linecorp.linelite.android.ACTION_CALL_REPLY");
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(caller.mid, reply.getStringExtra("chatId"));
        assertNull(notis.getNotification(caller.mid, R.id.noti_missed_call));

        missedCallFrom(caller);
        waitFor("the next missed call's notification", () -> notis.getNotification(caller.mid, R.id.noti_missed_call) != null);
        missed = notis.getNotification(caller.mid, R.id.noti_missed_call);
        tap(missed, "com.linecorp.linelite.android.ACTION_CALL_START");
        waitFor("a call to the caller", () -> GroupCallManager.INSTANCE.getFreeCallSession() != null
                && caller.mid.equals(GroupCallManager.INSTANCE.getFreeCallSession().getTargetId()));
        waitFor("the caller rung", () -> rang(caller, me));
        assertNull(notis.getNotification(caller.mid, R.id.noti_missed_call));
    }
}
