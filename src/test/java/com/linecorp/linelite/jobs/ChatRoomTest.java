package com.linecorp.linelite.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Environment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.chat.attachment.ChatHistoryEventHandler;
import app.chat.api.ChatApi;
import app.chat.api.ChatHistory;
import app.chat.api.ReadMark;
import app.chat.media.ChatImageCache;
import app.rpc.result.ErrorInfo;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.CreateChatTask;
import app.viewmodel.task.ForwardMessagesCommand;
import app.viewmodel.task.LeaveChatTask;
import app.viewmodel.task.LoadDetailImageTask;
import app.viewmodel.task.RemoveChatHistoryTask;
import app.viewmodel.task.SendChatMessageTask;
import app.viewmodel.task.UnsendMessageTask;
import com.linecorp.linelite.AppTest;
import com.linecorp.linelite.app.main.chat.ChatMemberManager;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ImageViewerViewModel;

import stubs.server.Store;
import stubs.server.ThriftCodec.S;

/**
 * The chat room's message actions, room menu and image viewer (jobs 23-28, 57) through the tasks the
 * screens run: messages the peer sends reach this device through fetchOps, and what this device does
 * reaches the server.
 */
public class ChatRoomTest extends AppTest {

    private Store.Account me, peer;
    private ChatRoomViewModel room;

    @Before
    public void openRoom() throws Exception {
        me = store().accounts.get(account());
        mainScreen();
        peer = otherAccount("Peer");
        room = new ChatRoomViewModel(peer.mid);
    }

    /** The peer sends a text from its own client; this device's fetch loop brings it in. */
    private ChatHistory receive(String text) throws Exception {
        return arrived(sendTextAs(peer, me.mid, text).id);
    }

    /** The peer's device sends a picture or file (uploadAs); this device's fetch loop brings it in. */
    private ChatHistory receive(String type, String name, byte[] media) throws Exception {
        uploadAs(peer, me.mid, type, name, media);
        String[] id = {null};
        synchronized (me) {
            for (S op : me.ops) {
                S msg = (S) op.get((short) 20);
                if (op.num(3, 0) == Store.Op.RECEIVE_MESSAGE && msg != null && peer.mid.equals(msg.str(Store.F.MSG_FROM))) {
                    id[0] = msg.str(Store.F.MSG_ID);
                }
            }
        }
        return arrived(id[0]);
    }

    private ChatHistory arrived(String id) throws Exception {
        waitFor("the message from the peer", () -> {
            ChatHistory h = ChatService.getInstance().getLastChatHistory(peer.mid);
            return h != null && h.sid != null && String.valueOf(h.sid).equals(id);
        });
        return ChatService.getInstance().getLastChatHistory(peer.mid);
    }

    /** Sends a text from the room as the screen does and returns the message the server keeps. */
    private S send(String text) throws Exception {
        new SendChatMessageTask(room, null, text, null, null).run();
        S[] found = {null};
        waitFor("the sent message on the server", () -> {
            for (S msg : store().messages.values()) {
                if (me.mid.equals(msg.str(Store.F.MSG_FROM)) && text.equals(msg.str(7))) {
                    found[0] = msg;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static boolean gotOp(Store.Account who, int type, String param2) {
        return hasOp(who, op -> op.num(3, 0) == type && (param2 == null || param2.equals(op.str(11))));
    }

    /** Job 23: a received message is stored; the peer's read mark reaches this device. */
    @Test
    public void job23_receiveMessageAndReadReceipt() throws Exception {
        ChatHistory h = receive("hello from the peer");
        assertEquals(peer.mid, h.chatId);
        String mine = send("read this").str(Store.F.MSG_ID);
        // The peer opens the chat: this device gets NOTIFIED_READ_MESSAGE with the peer as reader.
        clientOf(peer).sendChatChecked(0, me.mid, mine, (byte) 0);
        waitFor("the peer's read mark", () -> {
            ReadMark mark = ChatService.getInstance().getChatReadMarks(peer.mid).getReadMark(peer.mid);
            return mark != null && mark.getSidLastRead() == Long.parseLong(mine);
        });
    }

    /** Job 24: unsending removes the message on the server and tells the peer; not others'. */
    @Test
    public void job24_unsendMessage() throws Exception {
        S msg = send("oops");
        String id = msg.str(Store.F.MSG_ID);
        await(cb -> room.lock.submit(new UnsendMessageTask(room, cb, Long.parseLong(id))));
        assertFalse(store().messages.containsKey(id));
        assertTrue("the peer was not told", gotOp(peer, Store.Op.NOTIFIED_DESTROY_MESSAGE, id));
        // A message of the peer's cannot be unsent from here.
        ChatHistory theirs = receive("mine to keep");
        try {
            await(cb -> room.lock.submit(new UnsendMessageTask(room, cb, theirs.sid)));
            fail("unsent another user's message");
        } catch (ErrorInfo expected) {
            assertTrue(store().messages.containsKey(String.valueOf(theirs.sid)));
        }
    }

    /** Job 25: deleting on this device drops the history row; the server keeps the message. */
    @Test
    public void job25_deleteMessageOnDevice() throws Exception {
        ChatHistory h = receive("delete me here");
        await(cb -> room.lock.submit(new RemoveChatHistoryTask(room, cb, h)));
        assertNull(ChatService.getInstance().getChatHistory(h.id));
        assertTrue(store().messages.containsKey(String.valueOf(h.sid)));
    }

    /** Job 26: forwarding a received text sends it to the picked chat as a forward of it. */
    @Test
    public void job26_forwardMessage() throws Exception {
        Store.Account third = otherAccount("Third");
        ChatHistory h = receive("pass it on");
        await(cb -> room.lock.submit(new ForwardMessagesCommand(room, cb,
                new ArrayList<>(Collections.singletonList(third.mid)), h)));
        waitFor("the forward at the third user", () -> hasOp(third, op -> {
            S msg = (S) op.get((short) 20);
            if (op.num(3, 0) == Store.Op.RECEIVE_MESSAGE && msg != null && "pass it on".equals(msg.str(7))) {
                assertEquals(String.valueOf(h.sid), msg.str(15));
                return true;
            }
            return false;
        }));
    }

    /** Job 28: the room menu's members list shows the group's members; leave takes this account out. */
    @Test
    public void job28_roomMembersAndLeave() throws Exception {
        // A group this account makes with the peer invited (CreateGroupActivity's CreateChatTask).
        GroupViewModel vm = ViewModelRegistry.getInstance().getViewModel(GroupViewModel.class);
        String group = (String) await(cb -> vm.lock.execute(new CreateChatTask(vm, "Room Menu", Arrays.asList(peer.mid), cb, cb)));
        assertTrue(ChatMemberManager.getInstance().getMemberIds(group, true).contains(peer.mid));
        ChatRoomViewModel groupRoom = new ChatRoomViewModel(group);
        new LeaveChatTask(groupRoom, groupRoom).run();
        assertFalse(store().chats.containsKey(group) && store().chats.get(group).members.containsKey(me.mid));
        assertNull(ChatApi.getGroupChat(group));
    }

    /** Job 27 (and job 23's media): a received file downloads and is saved under Downloads. */
    @Test
    public void job27_saveReceivedFile() throws Exception {
        byte[] body = "file body\n".getBytes("UTF-8");
        ChatHistory h = receive("file", "report.txt", body);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "LINE_Lite");
        int before = dir.exists() ? dir.list().length : 0;
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new ChatHistoryEventHandler(screen, peer.mid).new MediaSaveRequest(h).run();
        File[][] saved = new File[1][];
        // the file is created first and copied into after: wait until it holds the whole body
        waitFor("the saved file", () -> dir.exists() && dir.list().length > before
                && (saved[0] = dir.listFiles((d, name) -> name.endsWith(".txt"))).length > 0
                && newest(saved[0]).length() == body.length);
        assertTrue(Arrays.equals(body, Files.readAllBytes(newest(saved[0]).toPath())));
    }

    private static File newest(File[] files) {
        Arrays.sort(files);
        return files[files.length - 1];
    }

    /** Job 57: the image viewer downloads a received picture's original and shows it. */
    @Test
    public void job57_viewReceivedImage() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        ChatHistory h = receive("image", "photo.jpg", jpeg.toByteArray());
        ImageViewerViewModel viewer = new ImageViewerViewModel();
        new LoadDetailImageTask(viewer, h.id, peer.mid, h.ctime).run();
        waitFor("the picture in the viewer", () -> ChatImageCache.getBitmap(h.id) != null);
    }
}
