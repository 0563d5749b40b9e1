package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;


import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.transport.THttpClient;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.call.type.GroupCallManager;
import app.call.type.GroupCallTypeStore;
import app.rpc.result.CallServiceClient;
import app.rpc.result.MediaMode;
import app.viewmodel.task.JoinGroupCallTask;
import com.linecorp.linelite.AppTest;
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
    private Context context;

    @Before
    public void login() throws Exception {
        me = account();
        // calls start from a screen (a chat room or the friend profile)
        context = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void hangUp() {
        FreeCallSession free = GroupCallManager.INSTANCE.getFreeCallSession();
        if (free != null) {
            free.terminateCall();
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

    /** Job 58: a one-to-one call acquires a route and the callee is rung. */
    @Test
    public void oneToOneCallRingsCallee() throws Exception {
        Store.Account friend = otherAccount("Callee");
        CallUtil.INSTANCE.sendCall(context, friend.mid, CallType.AUDIO, false);
        FreeCallSession call = GroupCallManager.INSTANCE.getFreeCallSession();
        assertNotNull(call);
        waitFor("callee rung", () -> rang(friend, me) || call.getException() != null);
        assertTrue("callee not rung: " + call.getException(), rang(friend, me));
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
