/*
 * Routes chat history reads and writes between the per-chat records kept by ChatDtoManager and the
 * history rows kept by ChatHistoryDao. Each save path first makes sure a chat record exists, then
 * inserts the history and returns the insert's result. The received and room paths also start
 * refreshes of group or contact data when local data looks incomplete. Read methods delegate to
 * the history store, and getLatestChatHistory supplies the sort key used when chat records are
 * listed.
 */
package com.linecorp.linelite.app.main.chat;

import app.chat.contact.ContactUtil;
import app.core.AppRuntime;
import com.linecorp.linelite.app.main.chat.group.GroupDao;
import com.linecorp.linelite.app.main.chat.room.RoomDao;
import app.chat.contact.ContactRefresher;
import com.linecorp.linelite.app.main.contact.GroupContactLoader;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.connectioninfo.ConnectionInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import com.linecorp.linelite.ui.android.ExtFunKt;
import app.chat.api.AppUtilKt;
import jp.quatenex.talk.protocol.thriftv1.AccessLevel;
import jp.quatenex.talk.protocol.thriftv1.ChatInfo;
import app.rpc.result.Contact;
import jp.quatenex.talk.protocol.thriftv1.Group;
import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

public class ChatMessageManager {

    private ChatDtoManager chatDtoManager;
    private ChatHistoryDao historyStore;

    private static volatile ChatMessageManager instance = null;

    public ChatMessageManager() {
        chatDtoManager = ChatDtoManager.getInstance();
        historyStore = ChatHistoryDao.getInstance();
    }

    public static ChatMessageManager getInstance() {
        if (instance == null) {
            synchronized (ChatMessageManager.class) {
                if (instance == null) {
                    instance = new ChatMessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * History types treated as system events; isNormalMessage reports every other type as a normal
     * message.
     */
    private final ArrayList systemHistoryTypes = new ArrayList(Arrays.asList(new HistoryType[] {
        HistoryType.INVITE,
        HistoryType.LEAVE,
        HistoryType.CHANGE_GROUP_NAME,
        HistoryType.CHANGE_GROUP_THUMBNAIL,
        HistoryType.ADD_FRIEND_ALERT,
        HistoryType.WITHDRAW_FRIEND,
        HistoryType.JOIN,
        HistoryType.CANCEL_INVITATION,
        HistoryType.KICKOUT_FROM_GROUP
    }));

    /**
     * The record is created with the current server time only if it is missing, so the first
     * message sent to a new chat also creates its chat entry.
     */
    public final Integer saveSentMessage(ChatHistoryDto entity) {
        chatDtoManager.getOrCreateChatDto(entity.getChatId(), 
                ConnectionInfo.getInstance().getServerTime());
        return ChatHistoryDao.getInstance().insertHistory(entity);
    }

    public final Integer saveReceivedMessage(ChatHistoryDto entity) {
        chatDtoManager.getOrCreateChatDto(entity.getChatId(), 
                ConnectionInfo.getInstance().getServerTime());
        boolean isMember = false;
        try {
            String chatId = entity.getChatId();
            String fromUserId = entity.getFromMid();
            // Membership is checked only against the cached group. If no group is cached for the
            // id, or the sender's mid is not among its members, an asynchronous refresh is
            // requested. Failures here are logged and do not stop the insert below.
            Group group = GroupDao.getInstance().getGroup(chatId, null);
            if (group != null) { // group is cached?
                Vector members = group.getMembers();
                if (members != null) {
                    Iterator iter = members.iterator();
                    while (iter.hasNext()) {
                        if (((Contact) iter.next()).getMid().equals(fromUserId)) {
                            isMember = true;
                            break;
                        }
                    }
                }
                if (!isMember) {
                    GroupContactLoader.getInstance().refreshGroupAsync(chatId);
                }
            } else {
                GroupContactLoader.getInstance().refreshGroupAsync(chatId);
            }
        } catch (Exception e) {
            LOG.error(e);
        }
        return ChatHistoryDao.getInstance().insertHistory(entity);
    }

    /**
     * Receive the message
     * 
     * @param historyEntity - {@link ChatHistoryDto}
     */
    public final Integer saveMessageWithRoom(ChatHistoryDto historyEntity) {
        // The remote room lookup runs only when no chat record exists yet; once the record is
        // created, later messages for the chat skip the network call.
        ChatDto chatDto = chatDtoManager.getChatDto(historyEntity.getChatId());

        if (chatDto == null) {
            try {

                ChatInfo room = AppRuntime.getThriftClientFactory().createTalkService()
                        .getRoom(historyEntity.getChatId());
                // A null room is raised as a TException, so the catch below logs it like any other
                // failure and no record is created.
                if (room == null) {
                    throw new TException("receiveMessageForRoom - room is null");
                }

                // 이 room에 들어있는 contact들에 대해 refresh
                Vector contactIds = new Vector();
                if (room.getContacts() != null) {
                    Vector contacts = room.getContacts();
                    for (int i = 0; i < contacts.size(); i++) {
                        contactIds.addElement(((Contact) contacts
                                .elementAt(i)).getMid());
                    }
                    ContactRefresher.getInstance().refreshIfMissing(contactIds);
                }

                // The record takes the room's id and created time, not the message's chat id or
                // the current server time.
                chatDtoManager.getOrCreateChatDto(room.getId(),
                        room.getCreatedTime());
            } catch (TTransportException e) {
                LOG.error(e);
            } catch (ErrorInfo e) {
                LOG.error(e);
            } catch (TException e) {
                // Each failure is logged and the history is still inserted, even when the chat
                // record could not be created.
                LOG.error(e);
            }
        }
        return ChatHistoryDao.getInstance().insertHistory(historyEntity);
    }

    public final ChatHistoryDto getChatHistory(String chatId, String serverId) {
        return historyStore.getHistoryByServerId(chatId, serverId);
    }

    public final ChatHistoryDto findChatHistory(String chatId, String serverId) {
        return historyStore.getHistoryByServerId(chatId, serverId);
    }

    public final String getDraftText(String chatId) {
        return historyStore.getLastServerId(chatId);
    }

    public final boolean hasChatHistory(String fromUserId) {
        return historyStore.hasNewerServerMessage(fromUserId);
    }

    public final String getLastMessageText(String chatId) {
        return historyStore.getLastReceivedServerId(chatId);
    }

    public final void setLastMessageText(String chatId, String message) {
        historyStore.updateLastCheckedMsg(chatId, message);
    }

    /**
     * ChatLastTimeComparator uses this result as each chat's sort time, so changes here change the
     * chat list order.
     */
    public final ChatHistoryDto getLatestChatHistory(String chatId) {
        return historyStore.getLastSendableHistory(chatId);
    }

    /**
     * A null history returns false; any type outside systemHistoryTypes counts as normal.
     */
    public final boolean isNormalMessage(ChatHistoryDto chatHistory) {
        if (chatHistory != null) {
            HistoryType type = chatHistory.getType();
            return !systemHistoryTypes.contains(type);
        }
        return false;
    }

    public final void incrementMessageCount(String chatId) {
        chatDtoManager.incrementTotalMessageCount(chatId);
    }

    /**
     * Only add-friend alert rows are removed, and only when the chat has a record; other history
     * stays.
     */
    public final void clearChatHistory(String chatId) {
        ChatDto chatDto = chatDtoManager.getChatDto(chatId);
        if (chatDto != null) {
            historyStore.removeAddFriendAlert(chatId);
        }
    }

    /**
     * Chat ids are classified by the type parsed from them: for VALUE_ONE the cached room's
     * contacts are checked, for VALUE_TWO the cached group's members, and for VALUE_ZERO the chat
     * id must equal the user id. Rooms or groups that are not cached are skipped, not fetched.
     */
    public final void notifyMemberWithdrawn(String userId, Contact c) {
        Vector chatIds = new Vector();
        Vector entries = chatDtoManager.getAllChatDtos();
        Iterator iter = entries.iterator();
        while (iter.hasNext()) {
            ChatDto chat = (ChatDto) iter.next();
            String chatId = chat.getChatId();
            AccessLevel contactType = ExtFunKt.parseMidType(chatId);
            if (AccessLevel.VALUE_ONE.equals(contactType)) {
                ChatInfo r = RoomDao.getInstance().getRoom(chatId, null);
                if (r != null
                        && ContactUtil.INSTANCE.getMids(r.getContacts()).contains(userId)) {
                    chatIds.add(chatId);
                }
            } else if (AccessLevel.VALUE_TWO.equals(contactType)) {
                Group g = GroupDao.getInstance().getGroup(chatId, null);
                if (g != null && ContactUtil.INSTANCE.getMids(g.getMembers()).contains(userId)) {
                    chatIds.add(chatId);
                }
            } else if (AccessLevel.VALUE_ZERO.equals(contactType) && chatId.equals(userId)) {
                chatIds.add(chatId);
            }
        }

        // The notice is written straight to the history store, so no chat record is created and no
        // message count changes. With a null contact the matching chats are still collected but
        // nothing is written.
        for (int i = 0; i < chatIds.size(); ++i) {
            String chatId = (String) chatIds.elementAt(i);
            if (c != null) {
                String content = AppUtilKt.formatStringResource(69,
                        new Object[] {
                            c.getDisplayName()
                        });
                ChatHistoryDto historyEntity = new ChatHistoryDto();
                historyEntity.setType(HistoryType.WITHDRAW_FRIEND);
                historyEntity.setChatId(chatId);
                historyEntity.setContent(content);
                historyEntity.setCreatedTime(ConnectionInfo.getInstance().getServerTime());
                historyEntity.setStatus(StatusType.RECEIVED);
                historyStore.insertHistory(historyEntity);
            }
        }
    }

}
