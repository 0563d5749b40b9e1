/*
 * Records chat history entries and answers queries about them, mostly by delegating to
 * ChatHistoryDao and ChatDtoStore through a lazily created singleton. Each of the three insert
 * paths first makes sure the chat itself is known. saveChatHistory just creates the chat entry.
 * receiveChatHistory also checks the sender against the cached album and schedules a group refresh
 * when needed. syncRoomAndSave fetches a missing room from the server along with its members'
 * contacts. Errors caught during those checks are only logged, and the history row is still
 * inserted; notifyFriendWithdrawn scans every known chat for ones involving a friend and writes a
 * withdrawal notice into each.
 */
package com.linecorp.linelite.app.main.chat;

import app.chat.contact.ContactUtil;
import com.linecorp.linelite.ui.android.ExtFunKt;
import app.chat.api.AppUtilKt;
import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.chat.group.ChatStore;
import com.linecorp.linelite.app.main.chat.room.RoomDao;
import app.chat.contact.ContactManager;
import com.linecorp.linelite.app.main.contact.GroupManager;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.connection.ConnectionInfo2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import jp.quatenex.talk.protocol.thriftv1.Album;
import jp.quatenex.talk.protocol.thriftv1.GroupRecord;
import jp.quatenex.talk.protocol.thriftv1.MessageType;
import jp.quatenex.talk.protocol.thriftv1.ProfileRequest;
import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

public class ChatHistoryManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile ChatHistoryManager instance;
    private ChatDtoStore chatDtoStore = ChatDtoStore.getInstance();
    private ChatHistoryDao chatHistoryStore = ChatHistoryDao.getInstance();
    // System notice types that are never shown as regular messages
    private final ArrayList systemHistoryTypes = new ArrayList(Arrays.asList(new HistoryType[]{HistoryType.INVITE, HistoryType.LEAVE, HistoryType.CHANGE_GROUP_NAME, HistoryType.CHANGE_GROUP_THUMBNAIL, HistoryType.ADD_FRIEND_ALERT, HistoryType.WITHDRAW_FRIEND, HistoryType.JOIN, HistoryType.CANCEL_INVITATION, HistoryType.KICKOUT_FROM_GROUP}));

    /**
     * Checks instance once without the lock and again inside it, so two threads racing here still
     * create only one manager.
     */
    public static ChatHistoryManager getInstance() {
        if (instance == null) {
            synchronized (ChatHistoryManager.class) {
                if (instance == null) {
                    instance = new ChatHistoryManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the chat record if absent, stamped with the current server time, before inserting,
     * and returns insertHistory's result.
     */
    public final Integer saveChatHistory(ChatHistoryDto newHistory) {
        this.chatDtoStore.getOrCreateChat(newHistory.getChatId(), ConnectionInfo2.getInstance().getServerTime());
        return ChatHistoryDao.getInstance().insertHistory(newHistory);
    }

    /**
     * Like saveChatHistory, but first checks whether the sender (fromMid) is among the cached
     * album's members for this chat; a missing album or an unknown sender triggers an asynchronous
     * group refresh.
     */
    public final Integer receiveChatHistory(ChatHistoryDto newHistory) {
        boolean found;
        this.chatDtoStore.getOrCreateChat(newHistory.getChatId(), ConnectionInfo2.getInstance().getServerTime());
        // Any exception from the membership check is logged and swallowed, so the history is
        // inserted regardless.
        try {
            String from = newHistory.getChatId();
            String toMid = newHistory.getFromMid();
            Album isInAlbum = ChatStore.getInstance().getAlbum(from);
            if (isInAlbum == null) {
                GroupManager.getInstance().refreshGroupAsync(from);
            } else {
                found = false;
                if (isInAlbum != null) {
                    // Members are matched by comparing each ProfileRequest token with the sender
                    // mid; a null item list leaves found false and so causes a refresh.
                    Vector v = isInAlbum.getItems();
                    if (v != null) {
                        Iterator it = v.iterator();
                        while (it.hasNext()) {
                            if (((ProfileRequest) it.next()).getToken().equals(toMid)) {
                                found = true;
                                break;
                            }
                        }
                    }
                }
                if (!found) {
                    GroupManager.getInstance().refreshGroupAsync(from);
                }
            }
        } catch (Exception e) {
            LOG.error(e);
        }
        return ChatHistoryDao.getInstance().insertHistory(newHistory);
    }

    /**
     * Only when the chat is not yet known locally, fetches the room from the server, loads
     * contacts for its member tokens, and passes the room's label and sequence to getOrCreateChat.
     */
    public final Integer syncRoomAndSave(ChatHistoryDto newHistory) {
        if (this.chatDtoStore.getChat(newHistory.getChatId()) == null) {
            try {
                GroupRecord room = AppServices.getInstance().getNetworkTransport().getTalkClient().getRoom(newHistory.getChatId());
                if (room != null) {
                    Vector memberMids = new Vector();
                    if (room.getEntries() != null) {
                        Vector entries = room.getEntries();
                        for (int i = 0; i < entries.size(); i++) {
                            memberMids.addElement(((ProfileRequest) entries.elementAt(i)).getToken());
                        }
                        ContactManager.getInstance().fetchContacts(memberMids);
                    }
                    this.chatDtoStore.getOrCreateChat(room.getLabel(), room.getSequence());
                } else {
                    // A null room is turned into a TException so it reaches the same logging
                    // handler as network errors; the history is still inserted afterwards.
                    TException e = new TException("receiveMessageForRoom - room is null");
                    throw e;
                }
            } catch (TTransportException te) {
                LOG.error(te);
            } catch (ErrorInfo ce) {
                LOG.error(ce);
            } catch (TException te2) {
                LOG.error(te2);
            }
        }
        return ChatHistoryDao.getInstance().insertHistory(newHistory);
    }

    /**
     * These lookup and update methods pass straight through to ChatHistoryDao, with no caching or
     * chat-existence check at this level.
     */
    public final ChatHistoryDto getChatHistoryByServerId(String chatId, String serverMessageId) {
        return this.chatHistoryStore.getHistoryByServerId(chatId, serverMessageId);
    }

    public final ChatHistoryDto getChatHistoryByLocalId(String chatId, Integer localId) {
        return this.chatHistoryStore.getHistoryByLocalId(chatId, localId);
    }

    public final String getInputText(String chatId) {
        return this.chatHistoryStore.getLatestServerId(chatId);
    }

    public final boolean hasUnreadMessages(String chatId) {
        return this.chatHistoryStore.hasNewerServerId(chatId);
    }

    public final String getLatestHistoryText(String chatId) {
        return this.chatHistoryStore.getLastReceivedServerId(chatId);
    }

    public final void setDraftText(String chatId, String draftText) {
        this.chatHistoryStore.updateLastCheckedMsg(chatId, draftText);
    }

    public final ChatHistoryDto getLatestChatHistory(String chatId) {
        return this.chatHistoryStore.getLastCompletedMessage(chatId);
    }

    /**
     * A history is shown only if it exists, is not unsent and its type is not a system notice
     * type; for example, a sent JOIN entry returns false.
     */
    public final boolean isDisplayable(ChatHistoryDto chatHistoryDto) {
        if (chatHistoryDto == null || chatHistoryDto.isUnsent()) {
            return false;
        }
        HistoryType type = chatHistoryDto.getType();
        if (this.systemHistoryTypes.contains(type)) {
            return false;
        }
        return true;
    }

    /**
     * Increments the chat's message count only for entries whose isSucceededCall is false;
     * succeeded-call entries are left out of the count.
     */
    public final void countMessage(ChatHistoryDto chatHistoryDto) {
        if (!chatHistoryDto.isSucceededCall()) {
            this.chatDtoStore.incrementMessageCount(chatHistoryDto.getChatId());
        }
    }

    /**
     * Does nothing for unknown chats; for a known chat it only calls removeFriendAddAlert, so only
     * what that DAO call removes is deleted.
     */
    public final void deleteChatHistory(String chatId) {
        if (this.chatDtoStore.getChat(chatId) != null) {
            this.chatHistoryStore.removeFriendAddAlert(chatId);
        }
    }

    /**
     * First gathers the ids of chats that involve friendMid, then inserts one received
     * WITHDRAW_FRIEND notice per chat; with a null profileRequest the scan still runs but nothing
     * is inserted.
     */
    public final void notifyFriendWithdrawn(String friendMid, ProfileRequest profileRequest) {
        Vector chatIds = new Vector();
        Iterator it = this.chatDtoStore.getAllChats().iterator();
        while (it.hasNext()) {
            ChatDto chat = (ChatDto) it.next();
            String talkId = chat.getChatId();
            // The chat kind comes from the id itself: TYPE_1 ids are matched against cached room
            // entries, TYPE_2 ids against cached album items, and TYPE_0 ids match only when the
            // id equals the friend mid.
            MessageType type = ExtFunKt.parseMidType(talkId);
            if (MessageType.TYPE_1.equals(type)) {
                GroupRecord room = RoomDao.getInstance().getRoom(talkId);
                if (room != null && ContactUtil.INSTANCE.getMids(room.getEntries()).contains(friendMid)) {
                    chatIds.add(talkId);
                }
            } else if (MessageType.TYPE_2.equals(type)) {
                Album a = ChatStore.getInstance().getAlbum(talkId);
                if (a != null && ContactUtil.INSTANCE.getMids(a.getItems()).contains(friendMid)) {
                    chatIds.add(talkId);
                }
            } else if (MessageType.TYPE_0.equals(type) && talkId.equals(friendMid)) {
                chatIds.add(talkId);
            }
        }
        // Inserts happen after the scan, so none of them run while getAllChats is being iterated.
        for (int si = 0; si < chatIds.size(); si++) {
            String chatId = (String) chatIds.elementAt(si);
            if (profileRequest != null) {
                // The notice text comes from getFormattedString with the profile's URL as its only
                // argument.
                String content = AppUtilKt.getFormattedString(104, new Object[]{profileRequest.getUrl()});
                ChatHistoryDto chatHistoryDto = new ChatHistoryDto();
                chatHistoryDto.setType(HistoryType.WITHDRAW_FRIEND);
                chatHistoryDto.setChatId(chatId);
                chatHistoryDto.setContent(content);
                // Stamped with server time and marked RECEIVED, then inserted directly without
                // getOrCreateChat; every id here already came from getAllChats.
                chatHistoryDto.setCreatedTime(ConnectionInfo2.getInstance().getServerTime());
                chatHistoryDto.setStatus(StatusType.RECEIVED);
                ChatHistoryDao.getInstance().insertHistory(chatHistoryDto);
            }
        }
    }
}
