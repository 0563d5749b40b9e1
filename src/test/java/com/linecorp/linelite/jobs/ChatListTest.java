package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.chat.api.ChatApi;
import app.chat.tabs.DevSettings;
import app.res.Localization;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.CreateChatTask;
import app.viewmodel.task.SearchPresenter;
import app.prefs.PrefKeys;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.chat.chatroom.emoji.EmojiLayout;

import stubs.server.Store;
import stubs.server.ThriftCodec.S;

/**
 * Main screen and chat list, jobs 10-15, from MainActivity's chat list (its rows, their long-press
 * menus, the row picture's profile popup, the search): another user writes to this device's
 * account from its own client; the message reaches this device through the app's running fetch
 * loop. Job 17's emoji, from the chat room's emoji panel, is here too.
 */
public class ChatListTest extends AppTest {

    private String me;
    private Store.Account friend;
    private Activity main;
    /** The friend's first text, a new one in each test (chats of earlier tests stay on this device). */
    private final String hello = "hello " + Store.hex(3);

    @Before
    public void friendWrites() throws Exception {
        me = account();
        main = mainScreen();
        friend = known(otherAccount("Chat Friend"));
        say(friend, hello);
    }

    /**
     * The user adds this device's account as a friend from its own client; this device learns of
     * the user (NOTIFIED_RECOMMEND_CONTACT) through its fetch loop. Returns the user.
     */
    private Store.Account known(Store.Account who) throws Exception {
        app.rpc.result.RpcClient2 c = clientOf(who);
        app.rpc.result.FindAndAddContactsByMidArgs args = new app.rpc.result.FindAndAddContactsByMidArgs();
        args.mid = me;
        args.type = app.rpc.result.ContactType.MID;
        args.reference = "";
        args.setReqSeqIsSet(true);
        c.send("findAndAddContactsByMid", args);
        c.receive(new app.rpc.result.FindAndAddContactsByMidResult(), "findAndAddContactsByMid");
        waitFor("the user known on this device", () -> app.chat.contact.ContactCache.getInstance().get(who.mid, null) != null);
        return who;
    }

    /** The user writes a text from its own client; this device's fetch loop brings it in. */
    private app.rpc.result.ChatMessage say(Store.Account who, String text) throws Exception {
        app.rpc.result.ChatMessage sent = sendTextAs(who, me, text);
        arrived(who.mid, text);
        return sent;
    }

    private static void arrived(String chat, String text) throws Exception {
        waitFor("the message on this device", () -> ChatService.getInstance().getLastChatHistory(chat) != null
                && text.equals(ChatService.getInstance().getLastChatHistory(chat).content));
    }

    /** A group this device's account makes with the friend (CreateGroupActivity's CreateChatTask). */
    private String group(String name) throws Exception {
        GroupViewModel vm = ViewModelRegistry.getInstance().getViewModel(GroupViewModel.class);
        String group = (String) await(cb -> vm.lock.execute(new CreateChatTask(vm, name, Arrays.asList(friend.mid), cb, cb)));
        app.rpc.result.AcceptChatInvitationArgs accept = new app.rpc.result.AcceptChatInvitationArgs();
        accept.request = new app.rpc.result.AcceptChatInvitationRequest();
        accept.request.chatMid = group;
        app.rpc.result.RpcClient2 c = clientOf(friend);
        c.sendBase("acceptChatInvitation", accept);
        c.receiveBase(new app.rpc.result.AcceptChatInvitationResult(), "acceptChatInvitation");
        app.rpc.result.ChatMessage m = new app.rpc.result.ChatMessage();
        m.to = group;
        m.toType = app.rpc.result.ChatType.GROUP;
        m.text = "hi " + name;
        m.contentType = app.rpc.result.ContentType.NONE;
        c.sendMessage(0, m);
        arrived(group, "hi " + name);
        return group;
    }

    /** An official account that has written to this device's account (its chats go to the folder row). */
    private Store.Account official() throws Exception {
        Store.Account oa = otherAccount("News Desk");
        oa.official = true;
        known(oa);
        say(oa, "today's news");
        return oa;
    }

    private View screen() {
        return main.getWindow().getDecorView();
    }

    /** Waits until the chat list shows this text. */
    private void shows(String text) throws Exception {
        waitFor("\"" + text + "\" in the chat list", () -> textView(screen(), text) != null);
    }

    /** The chat list's row showing this text, once shown. */
    private View row(String text) throws Exception {
        shows(text);
        View row = textView(screen(), text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Long-presses the chat list's row showing rowText and picks item from its menu. */
    private void menu(String rowText, int item) throws Exception {
        shows(rowText);
        press(screen(), rowText, true);
        press(dialog(), Localization.getMessage(item), false);
    }

    /** Answers the latest OK/Cancel question with OK; returns its text. */
    private static String confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        String text = ((TextView) d.findViewById(R.id.popup_tv_content)).getText().toString();
        d.findViewById(R.id.popup_btn_ok).performClick();
        return text;
    }

    /** Whether the user's operation log holds an operation of this type after the first from operations. */
    private static boolean opSince(Store.Account who, int from, int type) {
        synchronized (who) {
            return who.ops.subList(from, who.ops.size()).stream().anyMatch(op -> op.num(3, 0) == type);
        }
    }

    /**
     * Job 10: the friend's chat shows first, with its last message and both unread; its row opens the
     * room. The friend unsends the last text: the row shows the first again, with no mention flagged.
     */
    @Test
    public void job10_browseChatsSyncedByFetchOps() throws Exception {
        String id = say(friend, "are you there").id;
        View row = row("are you there");
        assertEquals("the newest chat first", 0, ((androidx.recyclerview.widget.RecyclerView) row.getParent()).getChildAdapterPosition(row));
        assertTrue(texts(row).toString(), texts(row).contains("2"));
        press(screen(), "are you there", false);
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getExtras().keySet().stream().anyMatch(k -> friend.mid.equals(String.valueOf(room.getExtras().get(k)))));
        app.rpc.result.UnsendMessageArgs unsend = new app.rpc.result.UnsendMessageArgs();
        unsend.messageId = id;
        GroupTest.callAs(friend, "unsendMessage", unsend, new app.rpc.result.UnsendMessageResult());
        shows(hello);
        assertNull(ChatService.getInstance().getChat(friend.mid).getSidLastMentioned());
    }

    /**
     * Job 10 while the list is open: a text sent from the account's other device shows on the friend's
     * row; a group renamed by the friend, then on the other device (UPDATE_CHAT), is renamed in its row;
     * the other device's delete takes the friend's row away.
     */
    @Test
    public void job10_changesElsewhereReachTheOpenList() throws Exception {
        app.rpc.result.RpcClient2 tablet = clientOf(store().accounts.get(me));
        String mine = "from my tablet " + Store.hex(3);
        sendTextAs(store().accounts.get(me), friend.mid, mine);
        shows(mine);
        String group = group("G" + hello.substring(6));
        shows("hi G" + hello.substring(6));
        app.rpc.result.UpdateChatRequest rename = new app.rpc.result.UpdateChatRequest();
        rename.chat = new app.rpc.result.Chat();
        rename.chat.chatMid = group;
        rename.chat.chatName = "R" + hello.substring(6);
        rename.updatedAttribute = app.rpc.result.UpdatedChatAttribute.NAME;
        clientOf(friend).updateChat(rename);
        shows("R" + hello.substring(6) + " (2)"); // the group's name and its member count
        rename.chat.chatName = "T" + hello.substring(6);
        tablet.updateChat(rename);
        shows("T" + hello.substring(6) + " (2)");
        tablet.sendChatRemoved(0, friend.mid, String.valueOf(ChatService.getInstance().getLastChatHistory(friend.mid).sid), (byte) 0);
        waitFor("the friend's row gone", () -> textView(screen(), mine) == null);
    }

    /**
     * Job 10 while the list is open: a room (several users, no name of its own) is titled with its
     * members' names in its row; a member renames herself on her own device, and the row's title
     * follows (the profile change reaches this device as NOTIFIED_UPDATE_PROFILE).
     */
    @Test
    public void job10_roomRowFollowsAMembersNewName() throws Exception {
        String tag = hello.substring(6), said = "in the room " + tag;
        Store.Account ann = FriendTest.friend(store().accounts.get(me), "Ann" + tag), bo = FriendTest.friend(store().accounts.get(me), "Bo" + tag);
        app.rpc.result.Room room = clientOf(ann).createRoom(0, Arrays.asList(me, bo.mid));
        app.rpc.result.ChatMessage m = new app.rpc.result.ChatMessage();
        m.to = room.mid;
        m.toType = app.rpc.result.ChatType.ROOM;
        m.text = said;
        m.contentType = app.rpc.result.ContentType.NONE;
        clientOf(ann).sendMessage(0, m);
        // the title of the room's row (the one showing its last message) holds the name's first
        // letters, in either member order; the row may cut the names to its width
        java.util.function.Predicate<String> titled = name -> {
            View row = textView(screen(), said);
            while (row != null && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            String title = row == null ? null : String.valueOf(((TextView) row.findViewById(R.id.li_tv_chat_name)).getText());
            return title != null && title.contains(name);
        };
        waitFor("the room's row titled with its members' names", () -> titled.test("Ann"));
        app.rpc.result.UpdateProfileAttributeArgs rename = new app.rpc.result.UpdateProfileAttributeArgs();
        rename.attr = app.rpc.result.ProfileAttribute.DISPLAY_NAME;
        rename.value = "Nan" + tag;
        GroupTest.callAs(ann, "updateProfileAttribute", rename, new app.rpc.result.UpdateProfileAttributeResult());
        waitFor("the new name known here", () -> ("Nan" + tag).equals(app.chat.contact.ContactCache.getInstance().get(ann.mid, null).displayName));
        waitFor("the room's row to show the member's new name (it kept the old title)", () -> titled.test("Nan"));
    }

    /**
     * Job 11: the main screen's search finds the chat by a word of its messages, and nothing for
     * others. The search button is on the newer action bar, which a long press on the older one's
     * logo turns on (ActionBarLongClickListener: the setting, then a new main screen).
     */
    @Test
    public void job11_searchMessages() throws Exception {
        DevSettings.enableProtoHamburgerMenu.set(true);
        try {
            main = opened(Robolectric.buildActivity(com.linecorp.linelite.ui.android.main.MainActivity.class)).get();
            click(main, R.id.menu_search);
        } finally {
            DevSettings.enableProtoHamburgerMenu.set(false);
        }
        Activity search = follow(main);
        View s = search.getWindow().getDecorView();
        android.widget.EditText field = ((com.linecorp.linelite.ui.android.widget.CommonEditTextLayout)
                search.findViewById(R.id.search_layout_search)).editText;
        field.setText(hello.substring(6));
        waitFor("the friend's chat found", () -> search.findViewById(R.id.search_listview).isShown()
                && textView(s, friend.name) != null);
        field.setText("zebra");
        waitFor("no result", () -> !search.findViewById(R.id.search_listview).isShown()
                && "No result".equals(String.valueOf(((TextView) search.findViewById(R.id.search_tv_guide)).getText())));
        click(search, R.id.search_btn_on_cancel_btn);
    }

    /**
     * Job 11: a new query typed while the previous search still runs its friend lookup (held here
     * on the contact cache's lock) shows only the new query's results, none of the dropped one's.
     */
    @Test
    public void job11_newQueryDropsTheRunningSearchsResults() throws Exception {
        SearchPresenter search = ViewModelRegistry.getInstance().getViewModel(SearchPresenter.class);
        String none = "zebra" + hello.substring(6);
        synchronized (app.chat.contact.ContactCache.getInstance()) {
            search.requestSearchList(new org.greenrobot.eventbus.EventBus(), friend.name);
            waitFor("the first search running", () -> !search.getListState().running.isEmpty());
            search.requestSearchList(new org.greenrobot.eventbus.EventBus(), none);
        }
        waitFor("the new search done", () -> search.getSearchResults().getSearchComplete());
        synchronized (search.getSearchResults()) {
            assertEquals(none, search.getSearchResults().getSearchText());
            assertEquals("[][][]", "" + search.getSearchResults().getChatIds() + search.getSearchResults().getContactIds() + search.getSearchResults().getGroupIds());
        }
    }

    /**
     * Job 12: the group row's menu turns its notifications off on the server; then it offers them
     * on again. The official accounts' folder's row menu (which offers to move the chat out of the
     * folder) turns off an official account's.
     */
    @Test
    public void job12_muteChat() throws Exception {
        String group = group("G" + hello.substring(6)), row = "hi G" + hello.substring(6);
        menu(row, 102);
        Store.Account mine = store().accounts.get(me);
        waitFor("the mute on the server and here", () -> Boolean.TRUE.equals(mine.chatNotificationsOff.get(group))
                && !ChatService.isNotificationOn(group));
        menu(row, 103);
        waitFor("the unmute on the server and here", () -> Boolean.FALSE.equals(mine.chatNotificationsOff.get(group))
                && ChatService.isNotificationOn(group));

        Store.Account oa = official();
        say(oa, hello);
        press(screen(), Localization.getMessage(356), false);
        View folder = follow(main).getWindow().getDecorView();
        waitFor("the chat in the folder", () -> textView(folder, hello) != null);
        press(folder, hello, true);
        assertTrue(texts(dialog()).contains("Move out of folder"));
        press(dialog(), Localization.getMessage(102), false);
        waitFor("the mute on the server and here", () -> "true".equals(mine.contactSettings.getOrDefault(oa.mid, Map.of()).get(1))
                && !ChatService.isNotificationOn(oa.mid));
        // out of the folder, the main list's row offers to move it back
        press(folder, hello, true);
        press(dialog(), "Move out of folder", false);
        String news = "news " + hello;
        say(oa, news);
        main = mainScreen();
        menu(news, 699);
        waitFor("the chat back in the folder", () -> !PrefKeys.excludeOaFolderMids.getCache().contains(oa.mid)
                && textView(screen(), news) == null && textView(screen(), Localization.getMessage(356)) != null);
    }

    /**
     * Job 13: the official accounts' row's Mark as read clears the unread count and tells the writer;
     * a read on the account's other device reaches the friend's chat here.
     */
    @Test
    public void job13_markChatRead() throws Exception {
        Store.Account oa = official();
        waitFor("the unread chat", () -> ChatService.getInstance().getChat(oa.mid).getUnreadCount() > 0);
        int before = oa.ops.size();
        menu(Localization.getMessage(356), 355);
        waitFor("the read notice to the writer", () -> opSince(oa, before, Store.Op.NOTIFIED_READ_MESSAGE));
        waitFor("the chat read on this device", () -> ChatService.getInstance().getChat(oa.mid).getUnreadCount() == 0);
        assertEquals(ChatService.getInstance().getLastChatHistory(oa.mid).sid, ChatService.getInstance().getChat(oa.mid).getSidLastRead());
        // the account's other device reads the friend's chat: here it is read up to that message, its count gone
        View row = row(hello);
        Long last = ChatService.getInstance().getLastChatHistory(friend.mid).sid;
        clientOf(store().accounts.get(me)).sendChatChecked(0, friend.mid, String.valueOf(last), (byte) 0);
        waitFor("the friend's chat read here", () -> last.equals(ChatService.getInstance().getChat(friend.mid).getSidLastRead())
                && ChatService.getInstance().getChat(friend.mid).getUnreadCount() == 0 && !texts(row).contains("1"));
    }

    /**
     * Job 14: the group row's picture opens its profile popup, whose star pins the group as
     * favourite (the star lit, the pin time stored here and on the server); the star again unpins it.
     */
    @Test
    public void job14_pinChatAsFavourite() throws Exception {
        String group = group("G" + hello.substring(6));
        row("hi G" + hello.substring(6)).findViewById(R.id.li_iv_chat_thumb).performClick();
        ImageView star = (ImageView) dialog().findViewById(R.id.profile_popup_cb_favorite);
        assertTrue(star.isShown());
        // The server keeps the pin time among the account's settings of the chat (flag 8, favourite).
        Map<String, Map<Integer, String>> server = store().accounts.get(me).contactSettings;
        star.performClick();
        waitFor("the pin here, on the server and on the star", () -> ChatApi.getGroupChat(group).favoriteTimestamp > 0 && server.containsKey(group)
                && String.valueOf(ChatApi.getGroupChat(group).favoriteTimestamp).equals(server.get(group).get(8)) && star.getColorFilter() != null);
        star.performClick();
        waitFor("the unpin here, on the server and on the star", () -> ChatApi.getGroupChat(group).favoriteTimestamp == 0
                && "0".equals(server.get(group).get(8)) && star.getColorFilter() == null);
    }

    /** Job 15: the friend's row's Delete removes the chat (the server is told); the folder's Leave leaves the official account's. */
    @Test
    public void job15_deleteAndLeaveChats() throws Exception {
        Store.Account oa = official();
        menu(hello, 165);
        assertEquals(Localization.getMessage(72), confirm());
        waitFor("the removal on the server", () -> store().accounts.get(me).chatsRemoved.contains(friend.mid));
        waitFor("the row gone", () -> textView(screen(), hello) == null);
        assertNull(ChatService.getInstance().getChat(friend.mid));
        menu(Localization.getMessage(356), 357);
        assertEquals(Localization.getMessage(72), confirm());
        waitFor("the official account's chat left", () -> ChatService.getInstance().getChat(oa.mid) == null
                && textView(screen(), Localization.getMessage(356)) == null);
    }

    /** A row's time from now counts within a window of days that starts in the previous month. */
    @Test
    public void job10_todayWithinDaysFromLastMonth() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        assertTrue(app.chat.api.AppUtilKt.isWithinLastDays(now.getTimeInMillis(), now.get(java.util.Calendar.DAY_OF_MONTH)));
    }

    /** Job 17: the emoji panel downloads the server's emoji package; a picked emoji is sent to the friend. */
    @Test
    public void job17_sendEmoji() throws Exception {
        ChatRoomActivity room = opened(Robolectric.buildActivity(ChatRoomActivity.class,
                ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), friend.mid))).get();
        click(room, R.id.chatroom_btn_sticker);
        click(room, R.id.emoji_layout);
        click(room, R.id.btn_suggest_download);
        EmojiLayout panel = room.emojiLayout;
        waitFor("the emoji grid", () -> panel.emojiGrid.isShown() && panel.emojiGrid.getChildCount() > 0);
        String first = store().emojiPanels.values().iterator().next().get(0);
        GridView grid = panel.emojiGrid;
        View cell = grid.getChildAt(0);
        assertEquals(first, String.valueOf(((TextView) cell.findViewById(R.id.grid_item_tv_emoji)).getText()));
        grid.performItemClick(cell, 0, 0);
        room.btnAction.performClick();
        waitFor("the emoji at the friend", () -> hasOp(friend, op -> op.num(3, 0) == Store.Op.RECEIVE_MESSAGE
                && op.get((short) 20) != null && first.equals(((S) op.get((short) 20)).str(7))));
    }
}
