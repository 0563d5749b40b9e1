/*
 * Covers web pages opened with auto-login tokens and content shared into chats from other apps,
 * under Robolectric against the stub server store. Callback-style calls become blocking results
 * through the base class's await, and screens are driven by finding views by their text and
 * pressing them. The share tests then poll the store's messages for the expected sender and
 * receiver. The group home test follows the started intent into WebGroupNoteActivity and calls its
 * WebViewClient directly to see which URLs the app handles itself.
 */
package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.CreateChatTask;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel;
import com.linecorp.linelite.ui.android.channel.WebGroupNoteActivity;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.channel.ChannelAuthHelper;
import com.linecorp.linelite.app.main.channel.TimelineService;
import com.linecorp.linelite.app.module.base.util.Callback2;
import com.linecorp.linelite.ui.android.share.SelectShareActivity;

import stubs.server.Store;
import stubs.server.ThriftCodec.S;

/** Web pages opened with an auto-login token, and sharing from other apps into chats. */
public class WebShareTest extends AppTest {

    /**
     * The account id from account(), compared against each message's sender field.
     */
    private String me;

    @Before
    public void login() throws Exception {
        me = account();
    }

    /** Job 62: a channel page gets an auto-login URL, and the timeline token is issued once and reused. */
    @Test
    public void autoLoginUrlAndChannelToken() throws Exception {
        String url = "https://timeline.example/home";
        // Callback2 is adapted to await's callback, with results passed to onSuccess and failures
        // to onException, so await ends with either.
        Object returned = await(cb -> ChannelAuthHelper.requestWebLogin(url, new Callback2() {
            @Override
            public void onResult(Object result) {
                cb.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable e) {
                cb.onException(e);
            }
        }));
        // String.valueOf turns a null result into the text "null", which fails the check with its
        // message; the result must be the same URL with a requestToken query appended.
        assertTrue("not an auto-login URL: " + returned, String.valueOf(returned).startsWith(url + "?requestToken="));

        String token = TimelineService.getChannelToken();
        // Two calls in a row must give the same token, so the second must not issue a new one.
        assertEquals("an unexpired token was not reused", token, TimelineService.getChannelToken());
    }

    /** Job 62: the home button of a group's room opens the group's home page at the URL the server gives for it. */
    @Test
    public void job62_groupHomeFromRoom() throws Exception {
        mainScreen();
        Store.Account friend = otherAccount("Friend");
        GroupViewModel vm = ViewModelRegistry.getInstance().getViewModel(GroupViewModel.class);
        // The group is created by a CreateChatTask run on the view model's lock, with the same
        // callback given for success and failure; the result is taken as the new group's id.
        String group = (String) await(cb -> vm.lock.execute(new CreateChatTask(vm, "Hikers", Arrays.asList(friend.mid), cb, cb)));
        ChatRoomActivity room = opened(Robolectric.buildActivity(ChatRoomActivity.class,
                ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), group))).get();
        room.chatHistoryFragment.titleView.findViewById(R.id.actionbar_bt_home).performClick();
        Intent[] web = {null};
        // Each poll takes one started intent; those for other screens are skipped, and the first
        // one for the group page is kept.
        waitFor("the group's home page", () -> {
            Intent next = shadowOf(room).getNextStartedActivity();
            if (next != null && next.getComponent() != null && WebGroupNoteActivity.class.getName().equals(next.getComponent().getClassName())) {
                web[0] = next;
            }
            return web[0] != null;
        });
        // The page URL is built from the stub server's host and the group id, and passed in the
        // EXTRA_URL extra.
        assertEquals("https://" + HOST + "/mh/home/" + group, web[0].getStringExtra("EXTRA_URL"));
        // the page's channel login is done by the app (auto-login URL), which says Loading... meanwhile
        WebView view = opened(Robolectric.buildActivity(WebGroupNoteActivity.class, web[0])).get().webView;
        String login = "https://access.chatapp.example/oauth2/v2.1/login?returnUri=%2Fhome";
        // True means the app takes over the load instead of the WebView loading the login page
        // itself.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, login));
        // The login URL already has a query, so the token is appended with an ampersand.
        waitFor("the page logged in", () -> shadowOf(view).getLastLoadedUrl().startsWith(login + "&requestToken="));
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
        // a page whose host only begins with the access host's name opens outside the app
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://access.chatapp.example.other.test/page"));
    }

    /** Job 63: text shared from another app is sent to the chat picked on the share screen (its button: Share and the count). */
    @Test
    public void job63_shareTextIntoChosenChat() throws Exception {
        // the account has finished its setup (RegisterInitializeActivity), as a sharing user's has
        mainScreen();
        // The friend's message makes a chat exist, which the share screen lists.
        Store.Account friend = FriendTest.friend(store().accounts.get(me), "Friend");
        sendTextAs(friend, me, "hi");
        waitFor("the friend's chat", () -> ChatService.getInstance().getChat(friend.mid) != null);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "shared hello");
        SelectShareActivity screen = opened(Robolectric.buildActivity(SelectShareActivity.class, send)).get();
        View list = screen.getWindow().getDecorView();
        // scrollToChat brings the chat's row into view, and the text lookup confirms the row is
        // laid out.
        waitFor("the friend's chat in the list", () -> scrollToChat(screen.getFragmentManager().findFragmentById(R.id.select_share_fragment_container), friend.mid)
                && textView(list, "Friend") != null);
        press(list, "Friend", false);
        assertTrue(screen.btnShare.isEnabled());
        // The share button's label counts the selected chats.
        assertEquals("Share (1)", String.valueOf(screen.btnShare.getText()));
        screen.btnShare.performClick();
        // Any stored message from this account to the friend counts; its content is not checked.
        waitFor("shared text sent", () -> store().messages.values().stream().anyMatch(
                (S m) -> me.equals(m.str(Store.F.MSG_FROM)) && friend.mid.equals(m.str(Store.F.MSG_TO))));
        // Sending finishes the share screen.
        assertTrue(screen.isFinishing());
        // a type it can't send is refused with its words
        SelectShareActivity refused = opened(Robolectric.buildActivity(SelectShareActivity.class,
                new Intent(Intent.ACTION_SEND).setType("application/zip"))).get();
        // The refusal toast is shown as the screen opens, before any input.
        assertEquals("This file cannot be sent.", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
    }

    /** Job 63: a picture shared from another app to two friends picked on the Friends tab reaches both, each in a new chat. */
    @Test
    public void job63_shareImageToFriends() throws Exception {
        mainScreen();
        Store.Account ann = FriendTest.friend(store().accounts.get(me), "Ann Share"), bob = FriendTest.friend(store().accounts.get(me), "Bob Share");
        // A blank 32 by 24 RGB image is written as a PNG into a new temp directory and shared by
        // its file Uri.
        java.io.File png = new java.io.File(java.nio.file.Files.createTempDirectory("shared").toFile(), "shared.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(32, 24, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(png));
        SelectShareActivity screen = opened(Robolectric.buildActivity(SelectShareActivity.class, send)).get();
        screen.btnFriendsTab.performClick();
        // Idling the main looper lets the Friends tab's fragment replace the chat list before it
        // is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View list = screen.getWindow().getDecorView();
        com.linecorp.linelite.ui.android.friendlist.SelectableFriendListFragment friends = (com.linecorp.linelite.ui.android.friendlist.SelectableFriendListFragment)
                screen.getFragmentManager().findFragmentById(R.id.select_share_fragment_container);
        for (Store.Account f : Arrays.asList(ann, bob)) { // scrolled to, as earlier tests' friends fill the list
            waitFor(f.name + " in the list", () -> {
                // Each poll scans the adapter for the friend's item and scrolls to it, since rows
                // off screen have no views to find or press.
                for (int i = 0; i < friends.adapter.items.size(); i++) {
                    if (friends.adapter.items.get(i) instanceof app.ui.listitem.FriendItem && f.mid.equals(((app.ui.listitem.FriendItem) friends.adapter.items.get(i)).getMid())) {
                        friends.friendList.scrollToPosition(i);
                        shadowOf(android.os.Looper.getMainLooper()).idle();
                    }
                }
                return textView(list, f.name) != null;
            });
            press(list, f.name, false);
        }
        // Two friends picked give a count of 2.
        assertEquals("Share (2)", String.valueOf(screen.btnShare.getText()));
        screen.btnShare.performClick();
        for (Store.Account f : Arrays.asList(ann, bob)) {
            // A message to each friend must have content type 1 and an entry in the store's
            // objects under its message id.
            waitFor("the picture at " + f.name, () -> store().messages.values().stream().anyMatch((S m) -> me.equals(m.str(Store.F.MSG_FROM))
                    && f.mid.equals(m.str(Store.F.MSG_TO)) && m.num(Store.F.MSG_CONTENT_TYPE, 0) == 1 && store().objects.get(m.str(Store.F.MSG_ID)) != null));
        }
    }
}
