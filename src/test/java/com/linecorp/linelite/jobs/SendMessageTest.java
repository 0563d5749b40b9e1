package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.chat.contact.ContactCache;
import app.chat.contact.ContactRefresher;
import app.chat.sticker.event.StickerItem;
import app.list.adapter.ItemAdapter;
import app.res.Localization;
import app.ui.listitem.StickerTabItem;
import app.util.DateFormatter;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.chat.chatroom.UploadMediaAccessoryView;
import com.linecorp.linelite.ui.android.chat.chatroom.VoiceRecorderLayout;
import com.linecorp.linelite.ui.android.chat.chatroom.sticker.StickerGridLayout;
import com.linecorp.linelite.ui.android.common.PickerActivity;
import com.linecorp.linelite.ui.android.common.SelectMembersActivity;
import com.linecorp.linelite.ui.android.widget.ChatHistoryStickerImageView;

import stubs.server.Store;
import stubs.server.ThriftCodec.S;

/**
 * Sending from a 1:1 chat room (jobs 16-22): typed on the chat room screen or picked through its
 * attachment menu; each message must reach the peer (its RECEIVE_MESSAGE operation).
 */
public class SendMessageTest extends AppTest {

    private Store.Account me, peer;
    private ChatRoomActivity room;
    /** The revisions of the peer's operations already taken by received(). */
    private final java.util.Set<Long> received = new java.util.HashSet<>();

    @Before
    public void openRoom() throws Exception {
        me = store().accounts.get(account());
        mainScreen();
        peer = otherAccount("Peer");
        // A friend: the room of someone this device doesn't know takes no input.
        me.friends.add(peer.mid);
        ContactRefresher.instance.fetchContacts(Collections.singletonList(peer.mid));
        waitFor("the friend known", () -> ContactCache.getInstance().get(peer.mid, null) != null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        room = opened(Robolectric.buildActivity(ChatRoomActivity.class,
                ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), peer.mid))).get();
    }

    /** Waits until the peer has received a message of this content type from this account. */
    private S received(int contentType) throws Exception {
        S[] found = {null};
        waitFor("the peer's message of content type " + contentType, () -> {
            synchronized (peer) {
                for (S op : peer.ops) {
                    S msg = (S) op.get((short) 20);
                    if (op.num(3, 0) == Store.Op.RECEIVE_MESSAGE && msg != null && me.mid.equals(msg.str(Store.F.MSG_FROM))
                            && msg.num(Store.F.MSG_CONTENT_TYPE, 0) == contentType && received.add(op.num(1, 0))) {
                        found[0] = msg;
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }

    /** The media the server keeps for a sent message (what the peer downloads by message id). */
    private static byte[] media(S msg) {
        return store().objects.get(msg.str(Store.F.MSG_ID));
    }

    /** Opens the room's attachment menu, picks the entry with this label; returns the picker it starts. */
    private PickerActivity attach(String label) {
        room.btnMedia.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        press(room.getWindow().getDecorView(), label, false);
        Intent next = shadowOf(room).getNextStartedActivity();
        while (next != null && !PickerActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            next = shadowOf(room).getNextStartedActivity();
        }
        return opened(Robolectric.buildActivity(PickerActivity.class, next)).get();
    }

    /** The system's picker (gallery, file chooser) answers the attachment entry with this file. */
    private void pick(String label, byte[] content, String name) throws Exception {
        File file = new File(Files.createTempDirectory("picked").toFile(), name);
        Files.write(file.toPath(), content);
        PickerActivity picker = attach(label);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    /** Job 16: typed text is sent and shown as text; Reply on its row sends the next one as a reply. */
    @Test
    public void job16_sendTextAndReply() throws Exception {
        room.etTextMessage.setText("hello");
        room.btnAction.performClick();
        S first = received(0);
        assertEquals("hello", first.str(7));
        View screen = room.getWindow().getDecorView();
        waitFor("the sent text in the room", () -> textView(screen, "hello") != null);
        press(screen, "hello", true);
        press(dialog(), "Reply", false);
        room.etTextMessage.setText("hi again");
        room.btnAction.performClick();
        S second = received(0);
        assertEquals("hi again", second.str(7));
        assertEquals(first.str(Store.F.MSG_ID), second.str(15));
        // a reply to the peer's text names the peer and quotes the text, in the bar and in the sent row
        sendTextAs(peer, me.mid, "why");
        waitFor("the peer's text", () -> textView(screen, "why") != null);
        press(screen, "why", true);
        press(dialog(), "Reply", false);
        waitFor("the reply bar", () -> texts(room.layoutChatReply).containsAll(Arrays.asList("Peer", "why")));
        room.etTextMessage.setText("answer");
        room.btnAction.performClick();
        received(0);
        waitFor("the quote in the sent row", () -> texts(room.chatHistoryFragment.getView()).containsAll(Arrays.asList("Peer", "answer"))
                && Collections.frequency(texts(room.chatHistoryFragment.getView()), "why") == 2);
    }

    /** Job 16 in a group room: "@" offers the members, the picked one is mentioned in the sent text. */
    @Test
    public void job16_mentionInGroup() throws Exception {
        ChatRoomActivity groupRoom = groupRoomWithPeerMentioned();
        groupRoom.etTextMessage.append("hi");
        groupRoom.btnAction.performClick();
        S msg = received(0);
        assertEquals("Peer hi", msg.str(7));
        assertTrue(msg.strMap(11).get("MENTION").contains(peer.mid));
        app.ui.mention.MentionList.Mention m = app.ui.mention.MentionList.MentionJsonParser.INSTANCE.parse(msg.strMap(11).get("MENTION")).getMentions().get(0);
        assertEquals("Peer " + peer.mid, msg.str(7).substring(m.getStart(), m.getEnd()) + " " + m.getMid());
    }

    /** Job 16 in a group room: backspace into a picked mention's name takes the whole "@name" out. */
    @Test
    public void job16_backspaceDeletesMention() throws Exception {
        ChatRoomActivity groupRoom = groupRoomWithPeerMentioned();
        waitFor("the mention in the input", () -> groupRoom.etTextMessage.getText().toString().contains("@Peer"));
        // backspace, as the keyboard sends it, until a letter of the name is gone
        for (int i = 0; i < 5 && groupRoom.etTextMessage.getText().toString().contains("@Peer"); i++) {
            groupRoom.etTextMessage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            groupRoom.etTextMessage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            shadowOf(Looper.getMainLooper()).idle();
        }
        String left = groupRoom.etTextMessage.getText().toString();
        assertFalse("part of the mention left: \"" + left + "\"", left.contains("@Pe"));
    }

    /** A group room of me and Peer, opened, with "@" typed in its input and Peer picked from the members offered. */
    private ChatRoomActivity groupRoomWithPeerMentioned() throws Exception {
        Store.Chat group = store().newChat(0, me.mid);
        group.name = "Mention Group";
        group.members.put(me.mid, System.currentTimeMillis());
        group.members.put(peer.mid, System.currentTimeMillis());
        app.chat.api.ChatApi.syncGroupIds(app.rpc.result.SyncType.UNSPECIFIED);
        app.chat.api.ChatApi.fetchGroupChats(group.mid);
        ChatRoomActivity groupRoom = opened(Robolectric.buildActivity(ChatRoomActivity.class,
                ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), group.mid))).get();
        groupRoom.etTextMessage.append("@"); // typed: the cursor after it
        View suggestions = groupRoom.mentionSuggestLayout;
        waitFor("the member offered", () -> suggestions.isShown() && textView(suggestions, "Peer") != null);
        press(suggestions, "Peer", false);
        return groupRoom;
    }

    /**
     * Job 17: the room's sticker panel, the tab of the package every account owns from the start
     * (downloaded from the panel if it is not yet), a sticker tapped, previewed, then sent.
     */
    @Test
    public void job17_sendSticker() throws Exception {
        synchronized (me) {
            me.stickerPackages.add(1L); // given back if a sticker settings test took it
        }
        click(room, R.id.chatroom_btn_sticker);
        if (room.emojiLayout.isShown()) { // the emoji panel was the last one used
            click(room, R.id.emoji_layout_btn_sticker);
        }
        // The panel's settings screen brings the owned packages up to date, then is left.
        click(room, R.id.sticker_setting_layout);
        follow(room).finish();
        RecyclerView tabs = room.stickerLayout.stickerTabList;
        waitFor("the owned package's tab", () -> tab(tabs, 1L) != null);
        tab(tabs, 1L).performClick();
        StickerGridLayout panel = room.stickerLayout.stickerGridLayout;
        waitFor("the package's stickers or its download", () -> panel.suggestDownloadButton.isShown() || panel.stickerGridView.getChildCount() > 0);
        if (panel.suggestDownloadButton.isShown()) {
            panel.suggestDownloadButton.performClick();
        }
        waitFor("the package's stickers", () -> panel.stickerGridView.isShown() && panel.stickerGridView.getChildCount() > 0);
        StickerDTO sticker = ((StickerItem) panel.stickerAdapter.getItem(0)).sticker;
        panel.stickerGridView.performItemClick(panel.stickerGridView.getChildAt(0), 0, 0);
        waitFor("the sticker's preview and send", () -> room.stickerPreviewLayout.isShown() && room.btnSend.isShown());
        room.btnAction.performClick();
        S msg = received(7);
        assertEquals(String.valueOf(sticker.getStickerId()), msg.strMap(11).get("STKID"));
        assertEquals("1", msg.strMap(11).get("STKVER"));
        assertEquals(String.valueOf(sticker.getPackageId()), msg.strMap(11).get("STKPKGID"));
        waitFor("the sent sticker in the room", () -> sentSticker(room.getWindow().getDecorView(), sticker.getStickerId()));
    }

    /**
     * Job 18: Photos, then a picture from the gallery: uploaded and sent as an image; an animated
     * GIF is sent as its original, the GIF itself (not the still picture made from it).
     */
    @Test
    public void job18_sendPhotoFromGallery() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        pick("Photos", png.toByteArray(), "photo.png");
        assertNotNull("no image stored for the message", media(received(1)));
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        javax.imageio.ImageWriter writer = ImageIO.getImageWritersByFormatName("gif").next();
        try (javax.imageio.stream.ImageOutputStream out = ImageIO.createImageOutputStream(gif)) {
            writer.setOutput(out);
            writer.prepareWriteSequence(null);
            for (int frame = 0; frame < 2; frame++) {
                BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
                image.setRGB(frame, frame, 0xff0000);
                writer.writeToSequence(new javax.imageio.IIOImage(image, null, null), null);
            }
            writer.endWriteSequence();
        }
        pick("Photos", gif.toByteArray(), "moving.gif");
        assertArrayEquals(gif.toByteArray(), media(received(1)));
    }

    /**
     * Job 19: Video, then a clip: it goes through the bound transcoding service; the test JVM has no
     * codecs, so the transcoding fails and the original is sent, as the app does then.
     */
    @Test
    public void job19_sendVideo() throws Exception {
        byte[] video = "not really a video".getBytes("UTF-8");
        pick("Video", video, "clip.mp4");
        assertArrayEquals(video, media(received(2)));
    }

    /** Job 20: File, then a document: it keeps its name and content. */
    @Test
    public void job20_sendFile() throws Exception {
        byte[] file = "line one\nline two\n".getBytes("UTF-8");
        pick("File", file, "notes.txt");
        S msg = received(14);
        assertEquals("notes.txt", msg.strMap(11).get("FILE_NAME"));
        assertArrayEquals(file, media(msg));
    }

    /**
     * Job 20: a file sent while the text before it is still on its way waits its turn: its row's
     * upload ring starts empty, not full, and Cancel on it stops the file (the text still goes).
     */
    @Test
    public void job20_cancelWaitingFile() throws Exception {
        View list = room.chatHistoryFragment.getView();
        synchronized (peer) { // the server delivers nothing to the peer meanwhile: the text's send is not answered
            room.etTextMessage.setText("first");
            room.btnAction.performClick();
            pick("File", "not now\n".getBytes("UTF-8"), "later.txt");
            UploadMediaAccessoryView[] upload = {null};
            waitFor("the file's row sending", () -> (upload[0] = shownUpload(list)) != null);
            assertEquals("a file not yet uploaded shows its upload finished", 0, upload[0].progressView.getProgress());
            upload[0].findViewById(R.id.media_upload_cancel).performClick();
            waitFor("the cancelled file's row no longer sending", () -> shownUpload(list) == null);
        }
        assertEquals("first", received(0).str(7));
        synchronized (peer) {
            assertTrue("the cancelled file reached the peer", peer.ops.stream().noneMatch(op -> op.get((short) 20) != null
                    && ((S) op.get((short) 20)).num(Store.F.MSG_CONTENT_TYPE, 0) == 14));
        }
    }

    /** Job 20: a file of a blocked type is refused with the app's notice, and nothing reaches the peer. */
    @Test
    public void job20_blockedFileTypeIsRefused() throws Exception {
        pick("File", "Write-Host hi\n".getBytes("UTF-8"), "setup.ps1");
        waitFor("the blocked-type notice", () -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && textView(d.getWindow().getDecorView(), Localization.getMessage(76)) != null));
        room.etTextMessage.setText("after");
        room.btnAction.performClick();
        received(0);
        synchronized (peer) {
            assertTrue(peer.ops.stream().noneMatch(op -> op.get((short) 20) != null
                    && ((S) op.get((short) 20)).num(Store.F.MSG_CONTENT_TYPE, 0) == 14));
        }
    }

    /**
     * Job 21: the mic button, then the mic held for a second and a half and let go: the voice row
     * shows in the room, the peer gets the recording as audio, and the recording is consumed.
     */
    @Test
    public void job21_sendVoice() throws Exception {
        byte[] sound = new byte[2048];
        Store.RANDOM.nextBytes(sound);
        byte[] audio = m4a(sound);
        File rec = recordVoice(audio);
        S msg = received(3);
        assertEquals("1000", msg.strMap(11).get("AUDLEN"));
        assertArrayEquals(audio, media(msg));
        // Back closes the recorder panel, which leaves this small screen's message list no room.
        room.onBackPressed();
        waitFor("the voice row in the room", () -> textView(room.chatHistoryFragment.getView(), DateFormatter.formatDurationMillis(1500)) != null);
        assertFalse("recording left behind", rec.exists());
    }

    /**
     * Job 21 when the chat's audio folder cannot be written (a file stands where it goes): the
     * recording is not sent, and no voice row is left behind waiting to send.
     */
    @Test
    public void job21_voiceNotStoredLeavesNoRow() throws Exception {
        File folder = new File(app.chat.media.AudioFileManager.instance.getPath(peer.mid, 0)).getParentFile();
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        try {
            File rec = recordVoice(m4a(new byte[4]));
            waitFor("the recording consumed", () -> !rec.exists());
            waitFor("no voice row left waiting to send", () -> com.linecorp.linelite.app.main.chat.ChatService.getInstance()
                    .getHistoryPrevList(peer.mid, Long.MAX_VALUE, 50).stream()
                    .noneMatch(h -> com.linecorp.linelite.app.main.chat.HistoryType.AUDIO.equals(h.type)));
        } finally {
            folder.delete();
        }
    }

    /** The mic button, then the mic held for a second and a half while the recorder writes audio, and let go. */
    private File recordVoice(byte[] audio) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        room.btnAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VoiceRecorderLayout recorder = room.voiceRecorderLayout;
        assertTrue("no recorder shown", recorder.isShown());
        long down = SystemClock.uptimeMillis();
        recorder.micImage.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        File rec = recorder.outputFile;
        Files.write(rec.toPath(), audio);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        recorder.micImage.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        return rec;
    }

    /**
     * What a device's recorder writes into the file it was given while the mic is held: an MP4
     * file (ftyp, moov, then the sound in mdat).
     */
    private static byte[] m4a(byte[] sound) throws Exception {
        ByteArrayOutputStream m4a = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(m4a);
        out.writeInt(16);
        out.writeBytes("ftypM4A ");
        out.writeInt(0);
        out.writeInt(8);
        out.writeBytes("moov");
        out.writeInt(8 + sound.length);
        out.writeBytes("mdat");
        out.write(sound);
        return m4a.toByteArray();
    }

    /** Job 22: Contact, then a friend picked in the member picker (Next disabled until then). */
    @Test
    public void job22_sendContact() throws Exception {
        // The picker lists the peer under a name no earlier test's friend has.
        peer.name = "Contact Peer";
        ContactRefresher.instance.fetchContacts(Collections.singletonList(peer.mid));
        PickerActivity picker = attach("Contact");
        ShadowActivity.IntentForResult members = shadowOf(picker).getNextStartedActivityForResult();
        SelectMembersActivity select = opened(Robolectric.buildActivity(SelectMembersActivity.class, members.intent)).get();
        View screen = select.getWindow().getDecorView();
        waitFor("the friend in the picker", () -> textView(screen, "Contact Peer") != null);
        assertFalse(select.btnSelect.isEnabled());
        press(screen, "Contact Peer", false);
        select.btnSelect.performClick();
        shadowOf(picker).receiveResult(members.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(peer.mid, received(13).strMap(11).get("mid"));
    }

    /**
     * Job 26 on a sent text: Share hands it to another app through the chooser; Forward to two
     * friends picked in the forward picker sends it to both and says Sent.
     */
    @Test
    public void job26_shareAndForwardSentText() throws Exception {
        Store.Account second = FriendTest.friend(me, "Second"), third = FriendTest.friend(me, "Third");
        for (Store.Account f : Arrays.asList(second, third)) {
            sendTextAs(f, me.mid, "hi");
            waitFor("the chat", () -> com.linecorp.linelite.app.main.chat.ChatService.getInstance().getChat(f.mid) != null);
        }
        String text = "pass it on " + Store.hex(3);
        room.etTextMessage.setText(text);
        room.btnAction.performClick();
        received(0);
        View screen = room.getWindow().getDecorView();
        waitFor("the sent text in the room", () -> textView(screen, text) != null);
        press(screen, text, true);
        press(dialog(), "Share", false);
        Intent chooser = shadowOf(room).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        press(screen, text, true);
        press(dialog(), "Forward", false);
        Intent[] next = {null};
        waitFor("the picker", () -> (next[0] = shadowOf(room).getNextStartedActivity()) != null && next[0].getComponent() != null
                && PickerActivity.class.getName().equals(next[0].getComponent().getClassName()));
        PickerActivity picker = opened(Robolectric.buildActivity(PickerActivity.class, next[0])).get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        com.linecorp.linelite.ui.android.share.ForwardPickerActivity forward =
                opened(Robolectric.buildActivity(com.linecorp.linelite.ui.android.share.ForwardPickerActivity.class, pick)).get();
        View list = forward.getWindow().getDecorView();
        for (Store.Account f : Arrays.asList(second, third)) {
            waitFor("the chat in the picker", () -> scrollToChat(forward.chatListFragment, f.mid) && textView(list, f.name) != null);
            press(list, f.name, false);
        }
        forward.btnForward.performClick();
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, shadowOf(forward).getResultIntent());
        for (Store.Account f : Arrays.asList(second, third)) {
            waitFor("the text at " + f.name, () -> hasOp(f, op -> op.num(3, 0) == Store.Op.RECEIVE_MESSAGE && op.get((short) 20) != null
                    && text.equals(((S) op.get((short) 20)).str(7))));
        }
        waitFor("Sent.", () -> "Sent.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** The sticker panel's tab of this package, once laid out. */
    private static View tab(RecyclerView tabs, long packageId) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            int position = tabs.getChildAdapterPosition(tabs.getChildAt(i));
            if (position >= 0 && ((StickerTabItem) ((ItemAdapter) tabs.getAdapter()).items.get(position)).getTabId() == packageId) {
                return tabs.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether a message row (not the preview) shows this sticker. */
    private static boolean sentSticker(View view, int stickerId) {
        if (view instanceof ChatHistoryStickerImageView) {
            ChatHistoryStickerImageView row = (ChatHistoryStickerImageView) view;
            return view.isShown() && !row.preview && row.sticker != null && row.sticker.getStickerId() == stickerId;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (sentSticker(((ViewGroup) view).getChildAt(i), stickerId)) {
                return true;
            }
        }
        return false;
    }

    /** The upload progress shown in a message row (a sending photo's or file's), or null. */
    private static UploadMediaAccessoryView shownUpload(View view) {
        if (view instanceof UploadMediaAccessoryView) {
            return view.isShown() ? (UploadMediaAccessoryView) view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            UploadMediaAccessoryView found = shownUpload(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

}
