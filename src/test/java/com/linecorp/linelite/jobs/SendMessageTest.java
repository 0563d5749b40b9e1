package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.chat.api.MessageRelationParam;
import app.chat.tabs.DevSettings;
import app.job.Job;
import app.ui.bitmap.UriInputStreamProvider;
import app.viewmodel.task.DeleteChatTask;
import app.viewmodel.task.SaveStreamToChatJob;
import app.viewmodel.task.SendAudioMessageTask;
import app.viewmodel.task.SendChatMessageTask;
import app.viewmodel.task.SendFileJob;
import app.viewmodel.task.StickerSendTask;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;

import stubs.server.Store;
import stubs.server.ThriftCodec.S;

/**
 * Sending from a 1:1 chat room (jobs 16-22) through the tasks the chat room screen runs; each
 * message must reach the server as the peer receives it (its RECEIVE_MESSAGE operation).
 */
public class SendMessageTest extends AppTest {

    private Store.Account me, peer;
    private ChatRoomViewModel room;
    /** The revisions of the peer's operations already taken by send(). */
    private final java.util.Set<Long> received = new java.util.HashSet<>();

    @Before
    public void openRoom() throws Exception {
        me = store().accounts.get(account());
        mainScreen();
        peer = otherAccount("Peer");
        room = new ChatRoomViewModel(peer.mid);
    }

    /** Runs a chat room task as its executor would, then waits for the peer to receive a message. */
    private S send(Job task, int contentType) throws Exception {
        task.run();
        long deadline = System.currentTimeMillis() + 30_000L;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (peer) {
                for (S op : peer.ops) {
                    S msg = (S) op.get((short) 20);
                    if (op.num(3, 0) == Store.Op.RECEIVE_MESSAGE && msg != null && me.mid.equals(msg.str(Store.F.MSG_FROM))
                            && msg.num(Store.F.MSG_CONTENT_TYPE, 0) == contentType && received.add(op.num(1, 0))) {
                        return msg;
                    }
                }
            }
            Thread.sleep(50L);
        }
        throw new AssertionError("peer received no message of content type " + contentType);
    }

    /** The media the server keeps for a sent message (what the peer downloads by message id). */
    private static byte[] media(S msg) {
        return store().objects.get(msg.str(Store.F.MSG_ID));
    }

    /** The chat room screen with the peer, as the chat list opens it. */
    private ChatRoomActivity room() {
        return Robolectric.buildActivity(ChatRoomActivity.class,
                ChatRoomActivity.createIntent(RuntimeEnvironment.getApplication(), peer.mid)).setup().get();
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

    /** Job 16: typed text is sent and shown as text; Reply on its row sends the next one as a reply. */
    @Test
    public void job16_sendTextAndReply() throws Exception {
        ChatRoomActivity room = room();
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
    }

    /** Job 17: a sticker carries its package, version and id. */
    @Test
    public void sendSticker() throws Exception {
        S msg = send(new StickerSendTask(room, null, new StickerDTO(1L, 1, 101), null), 7);
        assertEquals("101", msg.strMap(11).get("STKID"));
        assertEquals("1", msg.strMap(11).get("STKVER"));
    }

    /** Job 18: a picture is stored, uploaded to OBS, and the server sends it as an image. */
    @Test
    public void sendPhoto() throws Exception {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        // The gallery hands the screen a content Uri; here a file Uri of the picked picture.
        File picked = File.createTempFile("photo", ".png");
        Files.write(picked.toPath(), png.toByteArray());
        Job job = new Job() {
            @Override
            public void run() {
                try {
                    await(cb -> room.sendMessage(new UriInputStreamProvider(Uri.fromFile(picked)), null, "photo.png", cb));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        };
        S msg = send(job, 1);
        assertNotNull("no image stored for the message", media(msg));
    }

    /**
     * Job 19: a video picked from a file. Transcoding needs the platform codecs, which the test
     * JVM lacks, so the app's own switch sends the original; upload and message are checked.
     */
    @Test
    public void sendVideo() throws Exception {
        DevSettings.enableVideoTranscodeOff.set(true);
        try {
            byte[] video = "not really a video".getBytes("UTF-8");
            S msg = send(new SaveStreamToChatJob(room, null, new ByteArrayInputStream(video), "clip.mp4"), 2);
            assertArrayEquals(video, media(msg));
        } finally {
            DevSettings.enableVideoTranscodeOff.set(false);
        }
    }

    /** Job 20: a file keeps its name and size. */
    @Test
    public void sendFile() throws Exception {
        byte[] file = "line one\nline two\n".getBytes("UTF-8");
        S msg = send(new SendFileJob(room, null, new ByteArrayInputStream(file), "notes.txt"), 14);
        assertEquals("notes.txt", msg.strMap(11).get("FILE_NAME"));
        assertArrayEquals(file, media(msg));
    }

    /** Job 21: a recorded voice file is sent as audio and the recording is consumed. */
    @Test
    public void sendVoice() throws Exception {
        // A recording as the recorder leaves it: an MP4 file (ftyp, moov, then the sound in mdat).
        File rec = File.createTempFile("voice", ".m4a");
        byte[] sound = new byte[2048];
        Store.RANDOM.nextBytes(sound);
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
        byte[] audio = m4a.toByteArray();
        Files.write(rec.toPath(), audio);
        S msg = send(new SendAudioMessageTask(room, null, rec.getPath(), "1500"), 3);
        assertArrayEquals(audio, media(msg));
        assertTrue("recording left behind", !rec.exists());
    }

    /** Job 22: a contact is sent by its mid. */
    @Test
    public void sendContact() throws Exception {
        Store.Account friend = otherAccount("Friend");
        S msg = send(new DeleteChatTask(room, null, friend.mid), 13);
        assertEquals(friend.mid, msg.strMap(11).get("mid"));
    }
}
