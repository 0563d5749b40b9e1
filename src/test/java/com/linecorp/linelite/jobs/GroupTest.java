package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.chat.api.ChatApi;
import app.chat.contact.ContactRefresher;
import app.rpc.result.Chat;
import app.rpc.result.SyncType;
import app.rpc.result.UpdateChatRequest;
import app.rpc.result.UpdatedChatAttribute;
import app.ui.listitem.FriendItem;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.dataprovider.DefaultGroupProfileImageStore;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.common.PickerActivity;
import com.linecorp.linelite.ui.android.common.PromptActivity;
import com.linecorp.linelite.ui.android.common.SelectMembersActivity;
import com.linecorp.linelite.ui.android.group.CreateGroupActivity;
import com.linecorp.linelite.ui.android.group.EditGroupActivity;
import com.linecorp.linelite.ui.android.group.InvitedGroupMembersActivity;
import com.linecorp.linelite.ui.android.imagepicker.GroupDefaultProfilePickerActivity;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

import app.dialog.ProfilePopupDialog;
import app.ui.listitem.FriendItem;
import stubs.server.Store;

/**
 * Group jobs 29-33 from their screens (create group, edit group, the invitation popup); each reads
 * the screen and the chat the stub server keeps, and what this device shows after another
 * member's change, which reaches it only through the server's operation log and the fetch loop.
 */
public class GroupTest extends AppTest {

    /** A group the owner made on the server, with these members and invitees; this device has read it. */
    private static String group(Store.Account owner, List<String> members, List<String> invitees) {
        Store.Chat ch = store().newChat(0, owner.mid);
        ch.name = "Group " + Store.digits(4);
        ch.members.put(owner.mid, System.currentTimeMillis());
        members.forEach(m -> ch.members.put(m, System.currentTimeMillis()));
        invitees.forEach(m -> ch.invitees.put(m, System.currentTimeMillis()));
        // The app learns of its groups and invitations from the chat ids it syncs.
        ChatApi.syncGroupIds(SyncType.UNSPECIFIED);
        ChatApi.fetchGroupChats(ch.mid);
        return ch.mid;
    }

    /** Another member's device calling the server: method, args and result as the app's client frames them. */
    static void callAs(Store.Account who, String method, org.apache.thrift.TBase<?, ?> args,
            org.apache.thrift.TBase<?, ?> result) throws Exception {
        app.rpc.result.RpcClient2 client = clientOf(who);
        client.sendBase(method, args);
        client.receiveBase(result, method);
    }

    private static Set<String> members(String gid) {
        return ChatApi.getGroupChat(gid).extra.getGroupExtra().memberMids.keySet();
    }

    /** The edit-group screen of the group, its member grid laid out. */
    private static EditGroupActivity editScreen(String gid) {
        return opened(Robolectric.buildActivity(EditGroupActivity.class,
                EditGroupActivity.createIntent(RuntimeEnvironment.getApplication(), gid))).get();
    }

    /** The row at this position of the edit-group grid (0 header, 1 "Members n", 2 add, 3 this account, ...). */
    private static View row(EditGroupActivity screen, int position) throws Exception {
        View[] row = {null};
        waitFor("row " + position + " of the member grid", () -> {
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = screen.recyclerView.findViewHolderForAdapterPosition(position);
            return (row[0] = h == null ? null : h.itemView) != null;
        });
        return row[0];
    }

    /** Answers the latest OK/Cancel question with OK; returns its text. */
    private static String confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        String text = ((TextView) d.findViewById(R.id.popup_tv_content)).getText().toString();
        d.findViewById(R.id.popup_btn_ok).performClick();
        return text;
    }

    @Test
    public void job29_createGroup() throws Exception {
        Activity main = mainScreen();
        String me = account();
        Store.Account friend = otherAccount("Friend");
        String name = "Team " + Store.digits(4);
        CreateGroupActivity screen = opened(Robolectric.buildActivity(CreateGroupActivity.class, CreateGroupActivity.newIntent(
                RuntimeEnvironment.getApplication(), name, new ArrayList<>(List.of(friend.mid))))).get();
        // its member picker offers this account's friends only, not accounts this device has merely seen
        // (an official account of the buddy list, a group's creator)
        Store.Account pal = FriendTest.friend(store().accounts.get(me), "Pal"), oz = otherAccount("Oz Owner");
        String transit = store().accounts.values().stream().filter(a -> "City Transit".equals(a.name)).findFirst().get().mid;
        ContactRefresher.instance.fetchContacts(List.of(transit, oz.mid));
        click(screen, R.id.creategroup_member_profile_add_icon);
        SelectMembersActivity picker = (SelectMembersActivity) follow(follow(screen));
        List<String> offered = new ArrayList<>();
        waitFor("Pal offered", () -> {
            offered.clear();
            picker.adapter.items.forEach(i -> offered.add(((FriendItem) i).getMid()));
            return offered.contains(pal.mid);
        });
        assertFalse(offered.toString(), offered.contains(transit) || offered.contains(oz.mid));
        // with no list of default pictures stored nor served, their refresh ends quietly
        new com.linecorp.linelite.app.module.base.mvvm.viewmodel.RequestUpdateDefaultGroupProfilesTask().run();
        // with default pictures stored, the picture menu offers them under their name, and their picker is titled so
        DefaultGroupProfileImageStore.getFileStore().writeBytes("default1.png", png());
        click(screen, R.id.create_group_iv_thumbnail);
        waitFor("the picture menu", () -> ShadowDialog.getLatestDialog() != null && textView(dialog(), "Choose a file") != null);
        press(dialog(), "Default images", false);
        Activity pick = follow(screen);
        Activity defaults = opened(Robolectric.buildActivity(GroupDefaultProfilePickerActivity.class,
                shadowOf(pick).getNextStartedActivityForResult().intent)).get();
        assertNotNull("the picker titled Default images", textView(defaults.getWindow().getDecorView(), "Default images"));
        DefaultGroupProfileImageStore.getFileStore().deleteFile("default1.png");
        // an account that made too many chats this minute is told so
        List<String> filler = new ArrayList<>();
        while (filler.size() < 20) {
            filler.add(store().newChat(0, me).mid);
        }
        screen.findViewById(R.id.create_group_btn_save).performClick();
        assertEquals("You have created too many groups. Please try again later.", dialogText());
        confirm();
        filler.forEach(store().chats::remove);
        screen.findViewById(R.id.create_group_btn_save).performClick();
        Intent[] room = {null};
        waitFor("the new group's room", () -> (room[0] = shadowOf(screen).getNextStartedActivity()) != null
                && ChatRoomActivity.class.getName().equals(room[0].getComponent().getClassName()));
        Store.Chat ch = store().chats.values().stream().filter(c -> name.equals(c.name)).findFirst().get();
        assertEquals(ch.mid, room[0].getStringExtra("chatId"));
        assertTrue(ch.members.containsKey(me));
        assertTrue(ch.invitees.containsKey(friend.mid));
        // the picture the screen chose went up as the group's picture
        assertTrue(ch.picturePath, ch.picturePath.startsWith("/os/g/" + ch.mid + "/"));
        assertEquals(name, ChatApi.getGroupChat(ch.mid).chatName);

        // The friend makes a group on their device with this account invited: this one lists the invitation, in the chat list too.
        app.rpc.result.CreateChatArgs args = new app.rpc.result.CreateChatArgs();
        args.request = new app.rpc.result.CreateChatRequest();
        args.request.type = app.rpc.result.ChatType2.GROUP;
        args.request.name = "Their team";
        args.request.targetUserMids = new java.util.HashSet<>(List.of(me));
        app.rpc.result.CreateChatResult made = new app.rpc.result.CreateChatResult();
        callAs(friend, "createChat", args, made);
        waitFor("their group's invitation on this device", () -> ChatApi.invitedGroupSet.containsId(made.success.chat.chatMid));
        waitFor("their group's row in the chat list", () -> textView(main.getWindow().getDecorView(), "Their team (1)") != null);
    }

    @Test
    public void job30_renameGroup() throws Exception {
        mainScreen();
        String me = account();
        Store.Account owner = otherAccount("Owner");
        String gid = group(owner, List.of(me), List.of());
        // the owner gave it a picture after this device read it; the rename keeps it
        store().chats.get(gid).picturePath = "/os/g/" + gid;
        EditGroupActivity screen = editScreen(gid);
        row(screen, 0).findViewById(R.id.tv_group_name).performClick();
        PromptActivity prompt = (PromptActivity) follow(screen);
        ((CommonEditTextLayout) prompt.findViewById(R.id.common_prompt_et)).getEditText().setText("New name");
        prompt.findViewById(R.id.common_prompt_btn).performClick();
        waitFor("the new name on the server", () -> "New name".equals(store().chats.get(gid).name));
        waitFor("the new name on this device", () -> "New name".equals(ChatApi.getGroupChat(gid).chatName));
        assertEquals("/os/g/" + gid, store().chats.get(gid).picturePath);

        // The owner renames it on their device: this one follows through its fetch loop.
        Chat chat = new Chat();
        chat.chatMid = gid;
        chat.chatName = "Their name";
        UpdateChatRequest request = new UpdateChatRequest();
        request.chat = chat;
        request.updatedAttribute = UpdatedChatAttribute.NAME;
        clientOf(owner).updateChat(request);
        waitFor("the owner's name on this device", () -> "Their name".equals(ChatApi.getGroupChat(gid).chatName));

        // A picture from the gallery for another group: it goes up as that group's, and this device reads the group again.
        String other = group(owner, List.of(me), List.of());
        EditGroupActivity photo = editScreen(other);
        pickPicture(photo);
        waitFor("the picture on the server", () -> store().objects.get("/os/g/" + other) != null);
        String first = store().chats.get(other).picturePath;
        waitFor("the picture's path on this device", () -> first.equals(ChatApi.getGroupChat(other).picturePath));
        // a second picture has a path of its own, so that this device, keeping thumbnails by path, reads it anew
        pickPicture(photo);
        waitFor("the second picture's path on this device", () -> !first.equals(ChatApi.getGroupChat(other).picturePath)
                && store().chats.get(other).picturePath.equals(ChatApi.getGroupChat(other).picturePath));
    }

    /** A small PNG picture. */
    private static byte[] png() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    /** The edit-group screen's picture tapped, "Choose a file" picked, and a picture chosen in the gallery. */
    private static void pickPicture(EditGroupActivity photo) throws Exception {
        // tapped again until its menu is the dialog shown last (the grid binds its rows anew as the group changes)
        waitFor("the picture menu", () -> {
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && textView(dialog(), "Choose a file") != null) {
                return true;
            }
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = photo.recyclerView.findViewHolderForAdapterPosition(0);
            if (h != null) {
                h.itemView.findViewById(R.id.iv_group_thumbnail).performClick();
            }
            return false;
        });
        press(dialog(), "Choose a file", false);
        PickerActivity picker = (PickerActivity) follow(photo);
        java.io.File file = java.io.File.createTempFile("picked", ".png");
        java.nio.file.Files.write(file.toPath(), png());
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(file)));
    }

    @Test
    public void job31_cancelInvitationAndRemoveMember() throws Exception {
        mainScreen();
        String me = account();
        Store.Account owner = otherAccount("Owner"), invitee = otherAccount("Invitee"), joiner = otherAccount("Joiner");
        String gid = group(owner, List.of(me), List.of(invitee.mid, joiner.mid));
        Store.Chat ch = store().chats.get(gid);
        EditGroupActivity screen = editScreen(gid);

        // Cal invited from the grid's add row through the member picker: listed once under Invited
        Store.Account cal = otherAccount("Cal");
        row(screen, 2).findViewById(R.id.creategroup_member_profile_add_icon).performClick();
        Activity picker = follow(screen);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("RESULT_KEY_SELECTED_MID_LIST", new ArrayList<>(List.of(cal.mid))));
        waitFor("Cal invited on the server and listed", () -> ch.invitees.containsKey(cal.mid) && screen.pendingMemberIds.contains(cal.mid)
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(1, java.util.Collections.frequency(screen.pendingMemberIds, cal.mid));

        // Invited: its header comes after the members (this account first, then the owner).
        int invited = 3 + screen.memberIds.size() + 1;
        row(screen, invited + screen.pendingMemberIds.indexOf(invitee.mid)).findViewById(R.id.creategroup_member_profile_del_btn).performClick();
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(confirm().startsWith("Cancel the invitation for "));
        waitFor("the invitation cancelled on the server", () -> !ch.invitees.containsKey(invitee.mid));

        row(screen, 3 + screen.memberIds.indexOf(owner.mid)).findViewById(R.id.creategroup_member_profile_del_btn).performClick();
        assertTrue(confirm().startsWith("Remove "));
        waitFor("the owner removed on the server", () -> !ch.members.containsKey(owner.mid));
        waitFor("the owner gone on this device", () -> !members(gid).contains(owner.mid));

        // The other invitee joins on their device: this one lists them as a member, and the open room shows their joining.
        ChatRoomActivity room = opened(Robolectric.buildActivity(ChatRoomActivity.class,
                ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), gid))).get();
        app.rpc.result.AcceptChatInvitationArgs args = new app.rpc.result.AcceptChatInvitationArgs();
        args.request = new app.rpc.result.AcceptChatInvitationRequest();
        args.request.chatMid = gid;
        callAs(joiner, "acceptChatInvitation", args, new app.rpc.result.AcceptChatInvitationResult());
        waitFor("the joiner a member on this device", () -> members(gid).contains(joiner.mid)
                && !ChatApi.getGroupChat(gid).extra.getGroupExtra().inviteeMids.containsKey(joiner.mid));
        waitFor("the joining's line in the room", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return textView(room.getWindow().getDecorView(), "Joiner joined the group.") != null;
        });
    }

    @Test
    public void job32_acceptInvitation() throws Exception {
        Activity main = mainScreen();
        String me = account();
        Store.Account owner = otherAccount("Owner");
        String accepted = group(owner, List.of(), List.of(me)), cancelled = group(owner, List.of(), List.of(me)),
                declined = group(owner, List.of(), List.of(me));
        assertTrue(ChatApi.invitedGroupSet.containsId(cancelled));

        // the popup's members line opens the members screen: the owner, and this account invited
        ProfilePopupDialog.showPopup(main, ProfilePopupManager.Caller.CHAT_LIST, accepted);
        ShadowDialog.getLatestDialog().findViewById(R.id.profile_popup_tv_group_members).performClick();
        InvitedGroupMembersActivity invited = (InvitedGroupMembersActivity) follow(main);
        waitFor("the owner and the invitee listed", () -> List.of(owner.mid, me).equals(invited.listAdapter.items.stream()
                .filter(i -> i instanceof FriendItem).map(i -> ((FriendItem) i).getMid()).collect(Collectors.toList())));

        ProfilePopupDialog.showPopup(main, ProfilePopupManager.Caller.CHAT_LIST, accepted);
        ShadowDialog.getLatestDialog().findViewById(R.id.profile_popup_btn_layout_join).performClick();
        waitFor("this account a member on the server", () -> store().chats.get(accepted).members.containsKey(me));
        waitFor("the group joined on this device", () -> ChatApi.joinedGroupSet.containsId(accepted) && members(accepted).contains(me));

        // The owner cancels the other invitation on their device: it goes from this one.
        app.rpc.result.CancelChatInvitationArgs args = new app.rpc.result.CancelChatInvitationArgs();
        args.request = new app.rpc.result.CancelChatInvitationRequest();
        args.request.chatMid = cancelled;
        args.request.set = new java.util.HashSet<>(List.of(me));
        callAs(owner, "cancelChatInvitation", args, new app.rpc.result.CancelChatInvitationResult());
        waitFor("the cancelled invitation gone on this device", () -> !ChatApi.invitedGroupSet.containsId(cancelled));

        // another invitation declined from its popup: gone on the server and here
        ProfilePopupDialog.showPopup(main, ProfilePopupManager.Caller.CHAT_LIST, declined);
        ShadowDialog.getLatestDialog().findViewById(R.id.profile_popup_btn_layout_decline).performClick();
        waitFor("the declined invitation gone on the server and here", () -> !store().chats.get(declined).invitees.containsKey(me)
                && !ChatApi.invitedGroupSet.containsId(declined));
    }

    @Test
    public void job33_leaveGroup() throws Exception {
        mainScreen();
        String me = account();
        Store.Account owner = otherAccount("Owner"), stayer = otherAccount("Stayer");
        String gid = group(owner, List.of(me, stayer.mid), List.of()), removed = group(owner, List.of(me), List.of());

        // The stayer leaves on their device: this one stops listing them.
        app.rpc.result.DeleteSelfFromChatArgs args = new app.rpc.result.DeleteSelfFromChatArgs();
        args.request = new app.rpc.result.DeleteSelfFromChatRequest();
        args.request.chatMid = gid;
        callAs(stayer, "deleteSelfFromChat", args, new app.rpc.result.DeleteSelfFromChatResult());
        waitFor("the member who left gone on this device", () -> !members(gid).contains(stayer.mid));

        EditGroupActivity screen = editScreen(gid);
        screen.getEventBus().post(com.linecorp.linelite.ui.android.widget.SpinnerPopupItem.LEAVE_GROUP);
        assertEquals("Leave this group? You will no longer receive its messages.", confirm());
        waitFor("this account gone from the group on the server", () -> !store().chats.get(gid).members.containsKey(me));
        waitFor("the screen closed", screen::isFinishing);
        assertFalse(ChatApi.joinedGroupSet.containsId(gid));

        // The owner removes this account from another group: it goes from this device.
        app.rpc.result.DeleteOtherFromChatArgs kick = new app.rpc.result.DeleteOtherFromChatArgs();
        kick.request = new app.rpc.result.DeleteOtherFromChatRequest();
        kick.request.chatMid = removed;
        kick.request.targetUserMids = new java.util.HashSet<>(List.of(me));
        callAs(owner, "deleteOtherFromChat", kick, new app.rpc.result.DeleteOtherFromChatResult());
        waitFor("the group this account was removed from gone on this device",
                () -> !ChatApi.joinedGroupSet.containsId(removed) && ChatApi.getGroupChat(removed) == null);
        assertNotNull(store().chats.get(removed));
    }
}
