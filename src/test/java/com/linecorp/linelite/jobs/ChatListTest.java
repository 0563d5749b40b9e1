package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;

import app.chat.api.ChatApi;
import app.core.AppRuntime;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.ChatListViewModel;
import app.viewmodel.task.ChatRemoveTask;
import app.viewmodel.task.CreateChatTask;
import app.viewmodel.task.RemoveChatListTask;
import app.viewmodel.task.SearchPresenter;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel;

import stubs.server.Store;

/**
 * Main screen and chat list, jobs 10-15: another user writes to this device's account from its
 * own client; the message reaches this device through the app's running fetch loop; then the chat
 * list's view models (the ones LiteMainFragment, SearchFragment and the chat dialogs use) act on
 * the chat.
 */
public class ChatListTest extends AppTest {

    private String me;
    private Store.Account friend;

    @Before
    public void friendWrites() throws Exception {
        me = account();
        mainScreen();
        friend = otherAccount("Chat Friend");
        say("hello from a friend");
    }

    /** The friend sends a text from its own client; this device's fetch loop brings it in. */
    private void say(String text) throws Exception {
        sendTextAs(friend, me, text);
        waitFor("the friend's message on this device", () -> ChatService.getInstance().getLastChatHistory(friend.mid) != null
                && text.equals(ChatService.getInstance().getLastChatHistory(friend.mid).content));
    }

    /** A group this device's account makes with the friend (CreateGroupActivity's CreateChatTask). */
    private String group(String name) throws Exception {
        GroupViewModel vm = ViewModelRegistry.getInstance().getViewModel(GroupViewModel.class);
        return (String) await(cb -> vm.lock.execute(new CreateChatTask(vm, name, Arrays.asList(friend.mid), cb, cb)));
    }

    private static ChatListViewModel chatList() {
        return ViewModelRegistry.getInstance().getViewModel(ChatListViewModel.class);
    }

    /** Job 10: the chat list's row shows the last message fetched and counts both unread. */
    @Test
    public void job10_browseChatsSyncedByFetchOps() throws Exception {
        say("are you there");
        ChatListViewModel vm = chatList();
        waitFor("the chat list row", () -> {
            vm.loadChatDetail(friend.mid);
            return vm.getChatItem(friend.mid) != null && "2".equals(vm.getChatItem(friend.mid).getUnreadCount())
                    && String.valueOf(vm.getChatItem(friend.mid).getLastMessage()).contains("are you there");
        });
    }

    /** Job 11: the local search finds the chat by a word of its messages, and nothing for others. */
    @Test
    public void job11_searchMessages() throws Exception {
        SearchPresenter search = ViewModelRegistry.getInstance().getViewModel(SearchPresenter.class);
        search.requestSearchList(new EventBus(), "friend");
        waitFor("the search", () -> search.getSearchResults().getSearchComplete());
        assertTrue(search.getSearchResults().getMessageResultMap().containsKey(friend.mid));
        search.requestSearchList(new EventBus(), "zebra");
        waitFor("the search", () -> search.getSearchResults().getSearchComplete());
        assertTrue(search.getSearchResults().getMessageResultMap().isEmpty());
    }

    /** Job 12: muting a group reaches the server and the app's notification switch; unmuting undoes it. */
    @Test
    public void job12_muteChat() throws Exception {
        String group = group("Weekend Hikers");
        await(cb -> chatList().setChatFlag(group, false, cb));
        Store.Account mine = store().accounts.get(me);
        assertEquals(Boolean.TRUE, mine.chatNotificationsOff.get(group));
        assertFalse(ChatService.isNotificationOn2(group));
        await(cb -> chatList().setChatFlag(group, true, cb));
        assertEquals(Boolean.FALSE, mine.chatNotificationsOff.get(group));
        assertTrue(ChatService.isNotificationOn2(group));
    }

    /** Job 13: marking read clears the unread count and tells the friend (NOTIFIED_READ_MESSAGE). */
    @Test
    public void job13_markChatRead() throws Exception {
        waitFor("an unread chat", () -> ChatService.getInstance().getChat(friend.mid).getUnreadCount() > 0);
        Long last = ChatService.getInstance().getLastChatHistory(friend.mid).sid;
        int before = friend.ops.size();
        await(cb -> chatList().markChatsRead(new ArrayList<>(Collections.singletonList(friend.mid)), cb));
        assertEquals(last, ChatService.getInstance().getChat(friend.mid).getSidLastRead());
        assertEquals(0, ChatService.getInstance().getChat(friend.mid).getUnreadCount());
        boolean told = false;
        synchronized (friend) {
            for (Map<Short, Object> op : friend.ops.subList(before, friend.ops.size())) {
                told |= Integer.valueOf(Store.Op.NOTIFIED_READ_MESSAGE).equals(op.get((short) 3));
            }
        }
        assertTrue("the friend got no read notice", told);
    }

    /** Job 14: pinning a group as favourite stores its time; unpinning clears it. */
    @Test
    public void job14_pinChatAsFavourite() throws Exception {
        String group = group("Weekend Hikers");
        GroupViewModel vm = ViewModelRegistry.getInstance().getViewModel(GroupViewModel.class);
        await(cb -> vm.favoriteChat(group, true, cb, cb));
        assertTrue(ChatApi.getGroupChat(group).favoriteTimestamp > 0);
        await(cb -> vm.favoriteChat(group, false, cb, cb));
        assertEquals(0L, ChatApi.getGroupChat(group).favoriteTimestamp);
    }

    /** Job 15: deleting a 1:1 chat tells the server and drops it; leaving a group ends membership. */
    @Test
    public void job15_deleteAndLeaveChats() throws Exception {
        await(cb -> chatList().lock.execute(new ChatRemoveTask(friend.mid, cb, cb)));
        assertTrue(store().accounts.get(me).chatsRemoved.contains(friend.mid));
        assertNull(ChatService.getInstance().getChat(friend.mid));
        String club = group("Book Club");
        await(cb -> chatList().lock.execute(new RemoveChatListTask(new ArrayList<>(Collections.singletonList(club)), cb, cb)));
        assertFalse(store().chats.containsKey(club) && store().chats.get(club).members.containsKey(me));
        assertNull(ChatApi.getGroupChat(club));
    }
}
