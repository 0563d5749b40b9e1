package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.chat.contact.ContactCache;
import app.chat.contact.ContactInfo;
import app.chat.contact.ContactRefresher;
import app.rpc.result.BuddyDetail;
import app.rpc.result.ContactStatus;
import app.rpc.result.ErrorInfo;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.BuddySearchPresenter2;
import app.viewmodel.task.FindContactByUserIdTask;
import app.viewmodel.task.InviteFriendsBySmsTask;
import app.viewmodel.task.UnhideContactTask;
import app.ui.listitem.FriendItem;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.friendlist.FriendListActivity;
import com.linecorp.linelite.ui.android.friendlist.FriendListFragment;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import stubs.server.Store;

/**
 * Friend jobs 34-42 through ContactViewModel and the tasks the friend screens run; each checks the
 * account state the stub server reached or what the app stored and shows.
 */
public class FriendTest extends AppTest {

    private final ContactViewModel vm = new ContactViewModel();
    /** What the view model pushed to its listeners. */
    private final List<Object> events = Collections.synchronizedList(new ArrayList<>());

    private static Store.Account me() throws Exception {
        return store().accounts.get(account());
    }

    /** Another user who is this account's friend on the server, loaded into the app's contacts. */
    private static Store.Account friend(Store.Account me, String name) {
        Store.Account f = otherAccount(name);
        me.friends.add(f.mid);
        ContactRefresher.instance.fetchContacts(Collections.singletonList(f.mid));
        return f;
    }

    private String setting(Store.Account me, String mid, int flag) {
        return me.contactSettings.getOrDefault(mid, Collections.emptyMap()).get(flag);
    }

    /** Waits (running the main looper) until the view model pushed an event of this type. */
    private ViewModelResult awaitEvent(ContactViewModel.CallbackType type) throws Exception {
        long deadline = System.currentTimeMillis() + 30_000L;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (events) {
                for (Object o : events) {
                    if (o instanceof ViewModelResult && ((ViewModelResult) o).callback == type) {
                        return (ViewModelResult) o;
                    }
                }
            }
            Thread.sleep(20L);
        }
        throw new AssertionError("no " + type + " event; got " + events);
    }

    private void listen() {
        vm.addListener(new ViewModelListener() {
            @Override
            public void onNext(Object value) {
                events.add(value);
            }

            @Override
            public void onError(Throwable e) {
                events.add(e);
            }
        });
    }

    /** The mids of the friend rows the friend list screen shows. */
    private static List<String> friendRows(FriendListFragment list) {
        List<String> mids = new ArrayList<>();
        for (Object item : list.adapter.items) {
            if (item instanceof FriendItem) {
                mids.add(((FriendItem) item).getMid());
            }
        }
        return mids;
    }

    @Test
    public void job34_viewFriends() throws Exception {
        mainScreen();
        Store.Account me = me();
        // two friends: the list sorts them by name
        Store.Account bea = friend(me, "Bea"), abe = friend(me, "Abe");
        android.app.Activity screen = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        FriendListFragment list = (FriendListFragment) screen.getFragmentManager().findFragmentById(R.id.settings_fragment_container);
        waitFor("both friends listed", () -> list.adapter != null && friendRows(list).containsAll(List.of(bea.mid, abe.mid)));
        assertTrue(friendRows(list).indexOf(abe.mid) < friendRows(list).indexOf(bea.mid));
        assertEquals(View.VISIBLE, list.friendList.getVisibility());

        // a search that finds no one says so
        list.etSearch.getEditText().setText("nobody by this name");
        waitFor("the empty search", () -> list.emptySearchResult.getVisibility() == View.VISIBLE);
        assertTrue(list.emptySearchResult.isShown());
        assertEquals("No results.", list.tvEmptySearch.getText().toString());
        list.etSearch.getEditText().setText("");
        waitFor("the list back", () -> friendRows(list).containsAll(List.of(bea.mid, abe.mid)));
    }

    @Test
    public void job35_addFriendByUserId() throws Exception {
        Store.Account me = me();
        Store.Account f = otherAccount("Cal");
        f.userId = "cal.id" + System.nanoTime() % 100000;
        String mid = (String) await(cb -> vm.lock.execute(new FindContactByUserIdTask(vm, cb, f.userId)));
        assertEquals(f.mid, mid);
        await(cb -> vm.loadContact(mid, cb));
        assertTrue(me.friends.contains(f.mid));
        try {
            await(cb -> vm.lock.execute(new FindContactByUserIdTask(vm, cb, "nobody.has.this")));
            fail("an unknown user ID was found");
        } catch (ErrorInfo expected) {
            // refused by the server
        }
    }

    @Test
    public void job36_myQrTicket() throws Exception {
        me();
        String url = (String) await(cb -> vm.loadInviteUrl(cb));
        assertNotNull(url);
        assertTrue(url, url.matches("https?://.*/ti/p/[0-9a-f]+"));
    }

    @Test
    public void job37_recommendationBlockAndAdd() throws Exception {
        Store.Account me = me();
        Store.Account r = otherAccount("Dee"), s = otherAccount("Eli");
        me.recommendations.add(r.mid);
        me.recommendations.add(s.mid);
        ContactRefresher.instance.fetchContacts(List.of(r.mid, s.mid));
        assertEquals(ContactStatus.RECOMMEND, ContactCache.getInstance().get(r.mid, null).status);

        await(cb -> vm.blockContact(r.mid, cb));
        assertTrue(me.blockedRecommendations.contains(r.mid));
        await(cb -> vm.unblockContact(r.mid, cb));
        assertTrue(me.recommendations.contains(r.mid));

        await(cb -> vm.loadContact(s.mid, cb));
        assertTrue(me.friends.contains(s.mid));
    }

    @Test
    public void job38_inviteBySms() throws Exception {
        me();
        listen();
        Vector<String> tels = new Vector<>(List.of("09012345678"));
        vm.lock.execute(new InviteFriendsBySmsTask(vm, vm, List.of(new ContactInfo("1", "Fay", tels, new Vector<>()))));
        awaitEvent(ContactViewModel.CallbackType.UPDATE_INVITE_SUCCESS);
    }

    @Test
    public void job39_favouriteAndRename() throws Exception {
        Store.Account me = me();
        Store.Account f = friend(me, "Gus");
        await(cb -> vm.setContactFavorite(f.mid, true, cb));
        assertEquals("true", setting(me, f.mid, 8));
        await(cb -> vm.setContactDisplayName(f.mid, cb, "Gussie"));
        assertEquals("Gussie", setting(me, f.mid, 2));
    }

    @Test
    public void job40_hideAndUnhide() throws Exception {
        Store.Account me = me();
        Store.Account f = friend(me, "Hal");
        await(cb -> vm.hideContact(f.mid, cb));
        assertEquals("true", setting(me, f.mid, 4));
        await(cb -> vm.lock.execute(new UnhideContactTask(vm, cb, f.mid)));
        assertEquals("false", setting(me, f.mid, 4));
    }

    @Test
    public void job41_blockAndUnblock() throws Exception {
        Store.Account me = me();
        Store.Account f = friend(me, "Ivy");
        await(cb -> vm.blockContact(f.mid, cb));
        assertTrue(me.blocked.contains(f.mid));
        assertEquals(ContactStatus.FRIEND_BLOCKED, ContactCache.getInstance().get(f.mid, null).status);
        await(cb -> vm.unblockContact(f.mid, cb));
        assertFalse(me.blocked.contains(f.mid));
    }

    @Test
    public void job42_officialAccounts() throws Exception {
        Store.Account me = me();
        String oa = null;
        for (Store.Account a : store().accounts.values()) {
            if ("Notices".equals(a.name)) {
                oa = a.mid;
            }
        }
        assertNotNull(oa);
        // The official-account search screen loads the popular lists into the app's contacts.
        new BuddySearchPresenter2().search(null);
        long deadline = System.currentTimeMillis() + 30_000L;
        while (ContactCache.getInstance().get(oa, null) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20L);
        }
        assertNotNull("buddy lists not loaded", ContactCache.getInstance().get(oa, null));
        String mid = oa;
        BuddyDetail detail = (BuddyDetail) await(cb -> vm.loadBuddyDetail(mid, cb));
        assertEquals(oa, detail.mid);
        await(cb -> vm.loadContact(mid, cb));
        assertTrue(me.friends.contains(oa));
    }
}
