package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.chat.api.ChatHistory;
import app.chat.api.ReadMark;
import app.chat.media.ChatImageCache;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatMembersActivity;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.common.PickerActivity;
import com.linecorp.linelite.ui.android.group.CreateGroupActivity;
import com.linecorp.linelite.ui.android.imageviewer.ImageGridViewerActivity;
import com.linecorp.linelite.ui.android.imageviewer.ImageViewerActivity;
import com.linecorp.linelite.ui.android.share.ForwardPickerActivity;

import stubs.server.Store;
import stubs.server.ThriftCodec.S;

/**
 * The chat room screen with a peer (jobs 23-28, 57): what the peer sends shows in the room through
 * fetchOps; long-press menus, the row's buttons, the room menu and the image viewer act on it, and
 * what they do reaches the server.
 */
public class ChatRoomTest extends AppTest {

    private Store.Account me, peer;
    private ChatRoomActivity room;
    private View screen;

    @Before
    public void openRoom() throws Exception {
        me = store().accounts.get(account());
        mainScreen();
        peer = otherAccount("Peer");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        room = open(peer.mid);
        screen = room.getWindow().getDecorView();
    }

    /** Opens the room; it is closed after the test, as leaving it does (a started room hears every long-press). */
    private static ChatRoomActivity open(String chatId) {
        return opened(Robolectric.buildActivity(ChatRoomActivity.class,
                ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), chatId))).get();
    }

    /** The screen of this class that the activity started last (earlier starts, such as notices, are passed over). */
    private static Intent started(Activity from, Class<?> screen) throws Exception {
        Intent[] next = {null};
        waitFor(screen.getSimpleName() + " started", () -> {
            Intent n = shadowOf(from).getNextStartedActivity();
            while (n != null && (n.getComponent() == null || !screen.getName().equals(n.getComponent().getClassName()))) {
                n = shadowOf(from).getNextStartedActivity();
            }
            return (next[0] = n) != null;
        });
        return next[0];
    }

    /** The peer sends a text from its own client; it shows in the room. */
    private ChatHistory receive(String text) throws Exception {
        sendTextAs(peer, me.mid, text);
        waitFor("the peer's text in the room", () -> textView(screen, text) != null);
        return ChatService.getInstance().getLastChatHistory(peer.mid);
    }

    /** The peer's device sends a picture or file (uploadAs); its row shows in the room. Returns the row's content. */
    private View receive(String type, String name, byte[] media) throws Exception {
        uploadAs(peer, me.mid, type, name, media);
        View[] row = {null};
        waitFor("the peer's " + type + " in the room", () -> (row[0] = screen.findViewById(R.id.li_layout_for_content)) != null && row[0].isShown());
        return row[0];
    }

    /** A tap on a picture's row in a room opens the viewer, which downloads and shows the picture. */
    private static ImageViewerActivity view(ChatRoomActivity in, View row) throws Exception {
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageViewerActivity viewer = opened(Robolectric.buildActivity(ImageViewerActivity.class, started(in, ImageViewerActivity.class))).get();
        waitFor("the picture in the viewer", () -> ChatImageCache.getBitmap(viewer.currentChat.id) != null);
        return viewer;
    }

    private static byte[] jpeg() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        return jpeg.toByteArray();
    }

    /** The room's row showing this text (the nearest view around it that holds part), or null while none shows it. */
    private View row(String text, int part) {
        View row = textView(screen, text);
        while (row != null && row.findViewById(part) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Types the text in the room, presses send, and returns the message the server keeps, once its
     * row shows it sent (the sending icon gone: until then the row has no server id to act on).
     */
    private S send(String text) throws Exception {
        room.etTextMessage.setText(text);
        room.btnAction.performClick();
        S[] found = {null};
        waitFor("the sent message on the server and its row sent", () -> {
            for (S msg : store().messages.values()) {
                if (me.mid.equals(msg.str(Store.F.MSG_FROM)) && text.equals(msg.str(7))) {
                    found[0] = msg;
                }
            }
            View row = row(text, R.id.li_iv_status);
            return found[0] != null && row != null && !row.findViewById(R.id.li_iv_status).isShown();
        });
        return found[0];
    }

    private static boolean gotOp(Store.Account who, int type, String param2) {
        return hasOp(who, op -> op.num(3, 0) == type && (param2 == null || param2.equals(op.str(11))));
    }

    /**
     * Job 23: a received text shows as text in the room, under the bar that offers to add or block
     * the peer (no friend yet); the peer's read mark reaches this device and its sent row reads R.
     */
    @Test
    public void job23_receiveMessageAndReadReceipt() throws Exception {
        receive("hello from the peer");
        assertTrue(texts(screen).containsAll(Arrays.asList("Add", "Block")));
        // the app fetches the peer's contact; the room's title then names the peer
        waitFor("the peer's name as the room's title", () -> "Peer".equals(String.valueOf(room.chatHistoryFragment.titleView.tvTitle.getText())));
        String mine = send("read this").str(Store.F.MSG_ID);
        clientOf(peer).sendChatChecked(0, me.mid, mine, (byte) 0);
        waitFor("the peer's read mark", () -> {
            ReadMark mark = ChatService.getInstance().getChatReadMarks(peer.mid).getReadMark(peer.mid);
            return mark != null && mark.getSidLastRead() == Long.parseLong(mine);
        });
        waitFor("the sent row's read label", () -> {
            View row = row("read this", R.id.read_noti_tv_msg);
            return row != null && textView(row, "R") != null;
        });
    }

    /**
     * Job 23 after a tap on another chat in the room's sidebar: the room hears the new chat (its
     * title follows the friend's new name) and no longer the old one, and its rows act on the new
     * chat (a video is saved).
     */
    @Test
    public void job23_sidebarSwitchHearsTheNewChat() throws Exception {
        Store.Account second = FriendTest.friend(me, "Second");
        uploadAs(second, me.mid, "video", "clip.mp4", "not really a video".getBytes("UTF-8"));
        waitFor("the second's chat here", () -> ChatService.getInstance().getLastChatHistory(second.mid) != null);
        // what the sidebar's row posts when tapped
        app.core.AppRuntime.getEventHub().post(com.linecorp.linelite.app.module.base.eventhub.EventHub.Category.UI,
                com.linecorp.linelite.app.module.base.eventhub.EventHub.Type.UI_sidebar_chat_list_click, second.mid);
        waitFor("the second's name as the title", () -> textView(screen, "Second") != null);
        assertFalse(app.notify.handler.OperationHandlerRegistry.instance.anyTypeHandlers
                .contains(app.viewmodel.ViewModelRegistry.getInstance().getChatRoomViewModel(peer.mid).operationListener));
        // the row's download button saves the new chat's video
        View[] row = {null};
        waitFor("the second's video", () -> (row[0] = screen.findViewById(R.id.li_layout_for_content)) != null && row[0].isShown());
        ((View) row[0].getParent()).findViewById(R.id.li_iv_download).performClick();
        waitFor("the notice", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && textView(dialog(), "Saved.") != null);
        app.rpc.result.UpdateProfileAttributeArgs rename = new app.rpc.result.UpdateProfileAttributeArgs();
        rename.attr = app.rpc.result.ProfileAttribute.DISPLAY_NAME;
        rename.value = "Segundo";
        GroupTest.callAs(second, "updateProfileAttribute", rename, new app.rpc.result.UpdateProfileAttributeResult());
        waitFor("the new name as the title", () -> textView(screen, "Segundo") != null);
    }

    /**
     * Job 23 with Letter Sealing: a text this account's other device sealed for the peer (E2EE v1,
     * by the app's own encryptMessage), then a location it sealed with v2, reach this device through
     * the server and show opened.
     */
    @Test
    public void job23_sealedTextFromOtherDeviceShows() throws Exception {
        app.crypto.E2eeManager.getInstance().getOrRegisterMyKey();
        // the peer's public key, under the key id the app asks for while it holds no key info for the peer
        synchronized (peer) {
            peer.e2eeKeys.add(new S(1, 1, 2, 0, 4, app.chat.api.AppUtilKt.generateKeyPair().first, 5, System.currentTimeMillis()));
        }
        // the peer's key info as the app stores it from a negotiation that allows text and location
        java.util.Set<app.rpc.result.ContentType> types = java.util.EnumSet.of(app.rpc.result.ContentType.NONE, app.rpc.result.ContentType.LOCATION);
        app.crypto.E2eeManager.getInstance().keyStore.putKeyInfo(peer.mid, new app.e2ee.message.MessageKeyInfo(peer.mid, true, 0, types,
                jp.quatenex.line.android.e2ee.E2EESpecVersion.V1, 0L));
        assertEquals(types, app.crypto.E2eeManager.getInstance().loadKeyInfo(peer.mid).contentTypes);
        app.rpc.result.ChatMessage m = new app.rpc.result.ChatMessage();
        m.to = peer.mid;
        m.toType = app.rpc.result.ChatType.USER;
        m.text = "sealed hello";
        m.contentType = app.rpc.result.ContentType.NONE;
        m.contentMetadata = new java.util.HashMap<>();
        clientOf(me).sendMessage(0, app.e2ee.message.E2eeUtils.encryptMessage(m, jp.quatenex.line.android.e2ee.E2EESpecVersion.V1, 0L));
        waitFor("the sealed text opened in the room", () -> textView(screen, "sealed hello") != null);
        // a location sealed with v2 while its content type is still NONE opens too
        m.text = null;
        m.location = new app.rpc.result.Location();
        m.location.title = "sealed place";
        m.location.latitude = 35;
        m.location.longitude = 139;
        clientOf(me).sendMessage(0, app.e2ee.message.E2eeUtils.encryptMessage(m, jp.quatenex.line.android.e2ee.E2EESpecVersion.V2, 0L));
        waitFor("the sealed location opened in the room", () -> textView(screen, "sealed place") != null);
        // whole degrees, which the sealed JSON holds as integers, are the place the row's tap opens on the map
        app.rpc.result.Location place = ChatService.getInstance().getLastChatHistory(peer.mid).message.location;
        assertEquals(35.0, place.latitude, 0);
        assertEquals(139.0, place.longitude, 0);
    }

    /**
     * Job 23: a text the peer sends while the room is scrolled up, away from its last rows, shows
     * in the new-message banner over the list.
     */
    @Test
    public void job23_newMessageBannerWhenScrolledUp() throws Exception {
        for (int i = 1; i < 20; i++) {
            sendTextAs(peer, me.mid, "earlier " + i);
        }
        receive("earlier 20");
        androidx.recyclerview.widget.RecyclerView list = room.chatHistoryFragment.recyclerView;
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the room is still at its bottom", room.chatHistoryFragment.isAtBottom());
        sendTextAs(peer, me.mid, "while you read back");
        View banner = room.chatHistoryFragment.getNewMessageLayout();
        waitFor("the new-message banner", banner::isShown);
        assertTrue(String.valueOf(((android.widget.TextView) screen.findViewById(R.id.tv_chathistory_new_message)).getText())
                .contains("while you read back"));
    }

    /** Job 24: Unsend on an own message, confirmed, removes it on the server and tells the peer. */
    @Test
    public void job24_unsendMessage() throws Exception {
        String id = send("oops").str(Store.F.MSG_ID);
        press(screen, "oops", true);
        press(dialog(), "Unsend", false);
        press(dialog(), "OK", false);
        waitFor("the unsend on the server", () -> !store().messages.containsKey(id));
        assertTrue("the peer was not told", gotOp(peer, Store.Op.NOTIFIED_DESTROY_MESSAGE, id));
        waitFor("the row gone", () -> textView(screen, "oops") == null);
    }

    /** Job 25: Delete on a received message, confirmed, drops its row here; the server keeps it. */
    @Test
    public void job25_deleteMessageOnDevice() throws Exception {
        ChatHistory h = receive("delete me here");
        press(screen, "delete me here", true);
        press(dialog(), "Delete", false);
        press(dialog(), "OK", false);
        waitFor("the row gone", () -> textView(screen, "delete me here") == null);
        assertNull(ChatService.getInstance().getChatHistory(h.id));
        assertTrue(store().messages.containsKey(String.valueOf(h.sid)));
    }

    /**
     * Job 26: Forward on a received picture, to a chat picked in the forward picker: that chat gets
     * the picture and opens, and its row opens in the viewer (the first viewer still open under it).
     * Copy on a received text puts it on the clipboard.
     */
    @Test
    public void job26_copyTextAndForwardPicture() throws Exception {
        Store.Account third = FriendTest.friend(me, "Third");
        sendTextAs(third, me.mid, "hi from the third");
        waitFor("the third's chat", () -> ChatService.getInstance().getChat(third.mid) != null);
        View row = receive("image", "photo.jpg", jpeg());
        view(room, row);
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        press(dialog(), "Forward", false);
        PickerActivity picker = opened(Robolectric.buildActivity(PickerActivity.class, started(room, PickerActivity.class))).get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        ForwardPickerActivity forward = opened(Robolectric.buildActivity(ForwardPickerActivity.class, pick)).get();
        assertFalse(forward.btnForward.isEnabled());
        assertEquals("Forward", String.valueOf(forward.btnForward.getText()));
        View list = forward.getWindow().getDecorView();
        waitFor("the third's chat in the picker", () -> scrollToChat(forward.chatListFragment, third.mid) && textView(list, "Third") != null);
        press(list, "Third", false);
        forward.btnForward.performClick();
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, shadowOf(forward).getResultIntent());
        ChatRoomActivity thirdRoom = opened(Robolectric.buildActivity(ChatRoomActivity.class, started(room, ChatRoomActivity.class))).get();
        waitFor("the picture at the third user", () -> hasOp(third, op -> {
            S msg = (S) op.get((short) 20);
            return op.num(3, 0) == Store.Op.RECEIVE_MESSAGE && msg != null && msg.num(Store.F.MSG_CONTENT_TYPE, 0) == 1
                    && store().objects.get(msg.str(Store.F.MSG_ID)) != null;
        }));
        // its row, the last one, under the third's text
        androidx.recyclerview.widget.RecyclerView rows = thirdRoom.chatHistoryFragment.recyclerView;
        View[] sent = {null};
        waitFor("the picture in the third's room", () -> rows.getChildCount() > 1 && textView(rows, "hi from the third") != null
                && (sent[0] = rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.li_layout_for_content)) != null);
        view(thirdRoom, sent[0]);
        receive("copy me");
        press(screen, "copy me", true);
        press(dialog(), "Copy", false);
        assertEquals("copy me", String.valueOf(((android.content.ClipboardManager) room.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText()));
    }

    /** Job 27 (and job 23's media): a received video's download button downloads it and saves it in the gallery. */
    @Test
    public void job27_saveReceivedVideo() throws Exception {
        View row = receive("video", "clip.mp4", "not really a video".getBytes("UTF-8"));
        ((View) row.getParent()).findViewById(R.id.li_iv_download).performClick();
        waitFor("the notice", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && textView(dialog(), "Saved.") != null);
        assertEquals(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                shadowOf(room.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    /**
     * Job 27: a video its message gives a download URL for (256 KB, read 16 KB at a time; the
     * developer setting waits 50 ms after each read): Cancel in the progress dialog stops the
     * download, and the video is neither kept nor saved.
     */
    @Test
    public void job27_canceledVideoDownloadIsNotKept() throws Exception {
        assertEquals(201, postObject(peer, "clip", "{}", new byte[1 << 18]));
        clientOf(peer).sendMessage(0, peerMedia(app.rpc.result.ContentType.VIDEO, "DOWNLOAD_URL", "https://" + HOST + "/r/talk/m/clip"));
        View[] row = {null};
        waitFor("the peer's video in the room", () -> (row[0] = screen.findViewById(R.id.li_layout_for_content)) != null && row[0].isShown());
        app.executor.SerialExecutor downloads = app.job.holder.VideoDownloadJobHolder.getVideoDownloadJobManager();
        app.chat.tabs.DevSettings.longSocketRecvSleep.cachedValue = 50L;
        try {
            ((View) row[0].getParent()).findViewById(R.id.li_iv_download).performClick();
            waitFor("the progress dialog", () -> textView(dialog(), "Cancel") != null);
            press(dialog(), "Cancel", false);
            waitFor("the download's end", () -> downloads.activeTask == null && downloads.queue.isEmpty());
        } finally {
            app.chat.tabs.DevSettings.longSocketRecvSleep.cachedValue = null;
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.chat.media.VideoFileManager.instance.getStore(peer.mid)
                .isDownloaded(String.valueOf(ChatService.getInstance().getLastChatHistory(peer.mid).id)));
        assertTrue(shadowOf(room.getContentResolver()).getInsertStatements().isEmpty());
    }

    /** Job 27: a received file the server no longer keeps (its time is over): a tap on its row says it has expired. */
    @Test
    public void job27_expiredFileSaysSo() throws Exception {
        View row = receive("file", "old.txt", "gone soon".getBytes("UTF-8"));
        store().objects.remove(String.valueOf(ChatService.getInstance().getLastChatHistory(peer.mid).sid));
        row.performClick();
        waitFor("the notice", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && textView(dialog(), "This file has expired and can no longer be opened.") != null);
    }

    /** A message of this type from the peer to this account, with one metadata entry. */
    private app.rpc.result.ChatMessage peerMedia(app.rpc.result.ContentType type, String key, String value) {
        app.rpc.result.ChatMessage m = new app.rpc.result.ChatMessage();
        m.to = me.mid;
        m.toType = app.rpc.result.ChatType.USER;
        m.contentType = type;
        m.contentMetadata = new java.util.HashMap<>();
        m.contentMetadata.put(key, value);
        return m;
    }

    /** Presses this item of the room's menu (the title bar's more button). */
    private static void menu(ChatRoomActivity in, String item) {
        in.chatHistoryFragment.titleView.btnMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        press(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), item, false);
    }

    /**
     * Job 28: the room menu's Photos lists the room's pictures; Invite in a 1:1 chat opens a new
     * group with the peer, which that screen makes; Members opens the group's members list; Leave
     * takes this account out of the group on the server. Invite's and Leave's questions offer Cancel.
     * (Calls from the room: CallTest job 59.)
     */
    @Test
    public void job28_roomMenuInviteAndMembers() throws Exception {
        receive("image", "photo.jpg", jpeg());
        menu(room, "Photos");
        ImageGridViewerActivity photos = opened(Robolectric.buildActivity(ImageGridViewerActivity.class, started(room, ImageGridViewerActivity.class))).get();
        waitFor("the picture in the grid", () -> photos.imageGridView.isShown() && photos.imageGridView.getCount() == 1);

        menu(room, "Invite");
        assertEquals(Arrays.asList("Create a new group with the people in this chat?", "Cancel", "OK"), texts(dialog()));
        press(dialog(), "OK", false);
        Intent invite = started(room, CreateGroupActivity.class);
        assertEquals(Arrays.asList(peer.mid), invite.getStringArrayListExtra("includeMidList"));
        CreateGroupActivity create = opened(Robolectric.buildActivity(CreateGroupActivity.class, invite)).get();
        create.etGroupName.setText("Room Menu");
        create.btnSave.performClick();
        Intent next = started(create, ChatRoomActivity.class);
        String group = next.getStringExtra("chatId");
        Store.Chat made = store().chats.get(group);
        assertEquals("Room Menu", made.name);
        assertTrue(made.members.containsKey(me.mid) && made.invitees.containsKey(peer.mid));
        ChatRoomActivity groupRoom = opened(Robolectric.buildActivity(ChatRoomActivity.class, next)).get();
        // its title: the name and the member count (the peer is invited, not yet a member)
        waitFor("the group's room", () -> textView(groupRoom.getWindow().getDecorView(), "Room Menu (1)") != null);

        menu(groupRoom, "Members");
        ChatMembersActivity members = opened(Robolectric.buildActivity(ChatMembersActivity.class, started(groupRoom, ChatMembersActivity.class))).get();
        waitFor("the members list", () -> textView(members.getWindow().getDecorView(), "Me") != null);

        menu(groupRoom, "Leave");
        assertEquals(Arrays.asList("Leave this group? You will no longer receive its messages.", "Cancel", "OK"), texts(dialog()));
        press(dialog(), "OK", false);
        waitFor("this account out of the group on the server", () -> !made.members.containsKey(me.mid));
    }

    /** Job 57: a tap on a received picture opens the viewer, which shows it; Save puts it in the gallery as a JPEG. */
    @Test
    public void job57_viewAndSaveReceivedImage() throws Exception {
        ImageViewerActivity viewer = view(room, receive("image", "photo.jpg", jpeg()));
        viewer.btnSave.performClick();
        waitFor("the notice", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && textView(dialog(), "Saved.") != null);
        assertEquals("image/jpeg", shadowOf(viewer.getContentResolver()).getInsertStatements().get(0).getContentValues()
                .getAsString(android.provider.MediaStore.Images.Media.MIME_TYPE));
    }

    /**
     * Job 57: a picture a full client sent in original quality (its OBS_CONTENT_INFO names the
     * original's size; the server serves a standard-size copy): Save asks which to save, the
     * original by its size or the image shown, and the latter is saved.
     */
    @Test
    public void job57_saveOfOriginalOffersBoth() throws Exception {
        byte[] standard = jpeg();
        long originalSize = standard.length * 4L;
        String id = clientOf(peer).sendMessage(0, peerMedia(app.rpc.result.ContentType.IMAGE,
                "OBS_CONTENT_INFO", "{\"category\":\"original\",\"fileSize\":" + originalSize + ",\"extension\":\"jpg\"}")).id;
        // the peer's device uploads the picture under its message's id
        String meta = "{\"ver\":\"2.0\",\"type\":\"image\",\"name\":\"big.jpg\",\"range\":\"bytes 0-" + (standard.length - 1) + "/" + standard.length + "\"}";
        assertEquals(201, postObject(peer, id, meta, standard));
        View[] row = {null};
        waitFor("the peer's picture in the room", () -> (row[0] = screen.findViewById(R.id.li_layout_for_content)) != null && row[0].isShown());
        ImageViewerActivity viewer = view(room, row[0]);
        viewer.btnSave.performClick();
        waitFor("the choice", () -> textView(dialog(), "Save this image?") != null);
        assertTrue(texts(dialog()).contains("Download the original file (" + android.text.format.Formatter.formatFileSize(viewer, originalSize) + ")?"));
        press(dialog(), "Save this image?", false);
        waitFor("the notice", () -> textView(dialog(), "Saved.") != null);
    }

    /**
     * Job 28 in a room the peer made with this account and a third user: its title names the two
     * others, the room menu offers a room's items, Members lists the three, Create group opens a
     * new group with the two others, and Leave takes this account out of the room on the server.
     */
    @Test
    public void job28_roomOfThreeMenu() throws Exception {
        Store.Account third = FriendTest.friend(me, "Third");
        app.rpc.result.Room made = clientOf(peer).createRoom(0, Arrays.asList(me.mid, third.mid));
        app.rpc.result.ChatMessage m = new app.rpc.result.ChatMessage();
        m.to = made.mid;
        m.toType = app.rpc.result.ChatType.ROOM;
        m.text = "in the room";
        m.contentType = app.rpc.result.ContentType.NONE;
        clientOf(peer).sendMessage(0, m);
        waitFor("the room's message here", () -> ChatService.getInstance().getLastChatHistory(made.mid) != null);
        ChatRoomActivity inRoom = open(made.mid);
        // the members' names in the room's member order
        waitFor("the room's title", () -> Arrays.asList("Peer,Third (3)", "Third,Peer (3)").stream()
                .anyMatch(title -> textView(inRoom.getWindow().getDecorView(), title) != null));
        menu(inRoom, "Members");
        ChatMembersActivity members = opened(Robolectric.buildActivity(ChatMembersActivity.class, started(inRoom, ChatMembersActivity.class))).get();
        waitFor("the three members", () -> texts(members.getWindow().getDecorView()).containsAll(Arrays.asList("Me", "Peer", "Third")));
        menu(inRoom, "Create group");
        assertEquals(new java.util.HashSet<>(Arrays.asList(peer.mid, third.mid)),
                new java.util.HashSet<>(started(inRoom, CreateGroupActivity.class).getStringArrayListExtra("includeMidList")));
        menu(inRoom, "Leave");
        press(dialog(), "OK", false);
        waitFor("this account out of the room on the server", () -> !store().chats.get(made.mid).members.containsKey(me.mid));
    }
}
