package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;

import app.chat.api.ChatApi;
import app.rpc.result.SyncType;
import app.viewmodel.task.CancelChatInvitationTask;
import app.viewmodel.task.CreateChatTask;
import app.viewmodel.task.InviteGroupMembersTask;
import app.viewmodel.task.RemoveChatMemberTask;
import app.viewmodel.task.RenameGroupTask;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel;

import stubs.server.Store;

/**
 * Group jobs 29-33 through GroupViewModel and the tasks the group screens run on its lock; each
 * checks the chat the stub server holds and the group the app stored.
 */
public class GroupTest extends AppTest {

    private final GroupViewModel vm = new GroupViewModel();

    /** A group this device's account made through CreateGroupActivity's CreateChatTask. */
    private String createGroup(String name, String... mids) throws Exception {
        return (String) await(cb -> vm.lock.execute(new CreateChatTask(vm, name, Arrays.asList(mids), cb, cb)));
    }

    /** A group another user made on the server, with this device's account invited to it. */
    private String invitedGroup(String me) {
        Store.Account owner = otherAccount("Owner");
        Store.Chat ch = store().newChat(0, owner.mid);
        ch.name = "Their group";
        ch.members.put(owner.mid, System.currentTimeMillis());
        ch.invitees.put(me, System.currentTimeMillis());
        // The app learns of its invitations from the chat ids it syncs.
        ChatApi.syncGroupIds(SyncType.UNSPECIFIED);
        return ch.mid;
    }

    @Test
    public void job29_createGroup() throws Exception {
        String me = account();
        Store.Account friend = otherAccount("Friend");
        String gid = createGroup("Team", friend.mid);
        Store.Chat ch = store().chats.get(gid);
        assertNotNull(ch);
        assertEquals("Team", ch.name);
        assertTrue(ch.members.containsKey(me));
        assertTrue(ch.invitees.containsKey(friend.mid));
        assertEquals("Team", ChatApi.getGroupChat(gid).chatName);
    }

    @Test
    public void job30_renameGroup() throws Exception {
        account();
        String gid = createGroup("Old name");
        await(cb -> vm.lock.execute(new RenameGroupTask(vm, gid, "New name", cb, cb)));
        assertEquals("New name", store().chats.get(gid).name);
        assertEquals("New name", ChatApi.getGroupChat(gid).chatName);
    }

    @Test
    public void job31_inviteCancelRemove() throws Exception {
        account();
        Store.Account a = otherAccount("Invitee"), b = otherAccount("Member");
        String gid = createGroup("Crew");
        Store.Chat ch = store().chats.get(gid);

        await(cb -> vm.lock.execute(new InviteGroupMembersTask(vm, a.mid, gid, cb, cb)));
        assertTrue(ch.invitees.containsKey(a.mid));

        await(cb -> vm.lock.execute(new CancelChatInvitationTask(vm, a.mid, gid, cb, cb)));
        assertFalse(ch.invitees.containsKey(a.mid));

        ch.members.put(b.mid, System.currentTimeMillis());
        await(cb -> vm.lock.execute(new RemoveChatMemberTask(vm, b.mid, gid, cb, cb)));
        assertFalse(ch.members.containsKey(b.mid));
    }

    @Test
    public void job32_acceptOrRejectInvitation() throws Exception {
        String me = account();
        String accepted = invitedGroup(me), rejected = invitedGroup(me);

        await(cb -> vm.acceptChatInvitationAsync(accepted, cb, cb));
        assertTrue(store().chats.get(accepted).members.containsKey(me));
        assertTrue(ChatApi.joinedGroupSet.containsId(accepted));

        await(cb -> vm.rejectInvitationAsync(rejected, cb, cb));
        Store.Chat ch = store().chats.get(rejected);
        assertFalse(ch.invitees.containsKey(me));
        assertFalse(ch.members.containsKey(me));
        assertFalse(ChatApi.invitedGroupSet.containsId(rejected));
    }

    @Test
    public void job33_leaveGroup() throws Exception {
        String me = account();
        String gid = createGroup("Short-lived", otherAccount("Stayer").mid);
        Store.Chat ch = store().chats.get(gid);
        await(cb -> vm.leaveGroup(gid, cb));
        assertFalse(ch.members.containsKey(me));
        assertFalse(ChatApi.joinedGroupSet.containsId(gid));
        assertNull(ChatApi.getGroupChat(gid));
    }
}
