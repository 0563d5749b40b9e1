/*
 * Builds the data behind a chat list: which chat ids are shown and one display item per chat. It
 * runs list loads, fetches and updates as jobs. While at least one listener is attached, it is
 * registered with the operation hub for CHAT_LIST_UPDATE, and every operation it receives triggers
 * a full reload. Items are read from a ten-entry LRU cache by chat id.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import addon.dynamicgrid.ChatUtil;
import com.linecorp.linelite.ui.android.ExtFunKt;
import com.linecorp.linelite.app.main.chat.group.JoinedGroupSetDao;
import com.linecorp.linelite.app.main.chat.ChatDto;
import com.linecorp.linelite.app.main.chat.ChatDtoManager;
import com.linecorp.linelite.app.main.chat.ChatHistoryDao;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.app.main.chat.ChatHistoryUtil;
import com.linecorp.linelite.app.main.chat.ChatMessageManager;
import app.chat.contact.ContactCache;
import com.linecorp.linelite.app.main.operation.OperationCallback;
import com.linecorp.linelite.app.main.operation.OperationHub;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelListener;
import app.util.DateFormatter;
import com.linecorp.linelite.app.module.base.util.LruMemoryCache;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import com.linecorp.linelite.app.module.base.util.Callback2;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import jp.quatenex.talk.protocol.thriftv1.AccessLevel;
import app.rpc.result.Operation;
import jp.quatenex.talk.protocol.thriftv1.OperationType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

public class ChatListViewModel extends BaseViewModel implements OperationCallback {
    LruMemoryCache itemCache;

    public ChatListViewModel() {
        this.itemCache = new LruMemoryCache(10);
    }

    public final ChatListItem getItem(final String s) {
        return (ChatListItem) this.itemCache.get(s);
    }

    @Override
    public final void addListener(final ViewModelListener viewModelListener) {
        // Registration happens on each add, but removal below unregisters only after the last
        // listener has left.
        super.addListener(viewModelListener);
        OperationHub.getInstance().addHandler(OperationType.CHAT_LIST_UPDATE, this);
    }

    @Override
    public final void removeListener(final ViewModelListener viewModelListener) {
        super.removeListener(viewModelListener);
        if (this.hasNoListeners()) {
            OperationHub.getInstance().removeHandler(OperationType.CHAT_LIST_UPDATE, this);
        }
    }

    public final void loadChatList() {
        this.submitJob(new ChatListRefreshJob(this, this));
    }

    /**
     * Fills an item from the chat record, its latest history entry and group membership. isMuted
     * is set from whether the history has a failed message, and name is set from the latest
     * message's relative time.
     */
    static ChatListItem createItem(final ChatDto chatDto) {
        final ChatListItem chatListItem = new ChatListItem();
        final String chatId;
        chatListItem.chatId = (chatId = chatDto.getChatId());
        chatListItem.hasUnread = chatDto.isNotification();
        chatListItem.isMuted = ChatHistoryDao.getInstance().hasFailedMessage(chatId);
        final ChatHistoryDto latestChatHistory = ChatMessageManager.getInstance().getLatestChatHistory(chatDto.getChatId());
        // With no history, both name and lastMessage are empty strings.
        if (latestChatHistory == null) {
            chatListItem.name = "";
            chatListItem.lastMessage = "";
        } else {
            chatListItem.name = DateFormatter.formatRelative(new Date(latestChatHistory.getCreatedTime()), "");
            // Newlines in the preview are replaced before the text is cut to 50 code points.
            chatListItem.lastMessage = StringUtils.truncateCodePoints(StringUtils.replaceNewlines(ChatHistoryUtil.getPreviewText(latestChatHistory)), 50);
        }
        // Unread count: 12 total and 9 read gives "3". A zero or negative difference gives an
        // empty string.
        final int n = chatDto.getTotalMessageCount() - chatDto.getReadMessageCount();
        if (n > 0) {
            chatListItem.lastMessageTime = String.valueOf(n);
        } else {
            chatListItem.lastMessageTime = "";
        }
        // True only for a chat id parsed as VALUE_TWO that is in neither the joined group set nor
        // the invited group manager.
        chatListItem.isFavorite = (AccessLevel.VALUE_TWO.equals(ExtFunKt.parseMidType(chatId)) && !JoinedGroupSetDao.Companion.getInstance().contains(chatId) && !ChatUtil.getInvitedGroupManager().contains(chatId));
        return chatListItem;
    }

    /**
     * Walks all chat records in manager order. A VALUE_TWO id is dropped if it is not in the
     * joined group set. A VALUE_ZERO id is dropped if its contact is missing or
     * isContactVisible(contact, true) returns true. Ids of any other type are kept.
     */
    public static ArrayList getVisibleChatIds() {
        final ArrayList list = new ArrayList();
        final Vector allChatDtos = ChatDtoManager.getInstance().getAllChatDtos();
        for (int i = 0; i < allChatDtos.size(); ++i) {
            final String chatId = ((ChatDto) allChatDtos.get(i)).getChatId();
            final AccessLevel contactType = ExtFunKt.parseMidType(chatId);
            if ((!AccessLevel.VALUE_TWO.equals(contactType) || JoinedGroupSetDao.Companion.getInstance().contains(chatId)) && (!AccessLevel.VALUE_ZERO.equals(contactType) || (ContactCache.getInstance().getContact(chatId, null) != null && !ChatUtil.isContactVisible(ContactCache.getInstance().getContact(chatId, null), true)))) {
                list.add(chatId);
            }
        }
        return list;
    }

    public final void loadChat(final String s, final ResultCallback resultCallback) {
        this.submitJob(new ChatListLeaveJob(this, resultCallback, s));
    }

    /** Creates a room with the picked members; the callback gets the new room's mid. */
    public final void createChatRoom(final ArrayList<String> mids, final Callback2 callback) {
        // Goes straight to the job runner's queue instead of through submitJob like the other
        // loaders.
        getJobRunner().enqueue(new ChatRoomCreateJob(mids, callback));
    }

    public final void loadChats(final ArrayList list, final ResultCallback resultCallback) {
        this.submitJob(new ChatListFetchJob(this, resultCallback, list));
    }

    public final void removeChat(final String s) {
        // Uses the asynchronous submit path and passes this view model as the job's callback,
        // along with the chat id.
        this.submitJobAsync(new ChatListItemUpdateJob(this, this, s));
    }

    @Override
    public final void onOperation(final Operation operation) {
        this.loadChatList();
    }
}
