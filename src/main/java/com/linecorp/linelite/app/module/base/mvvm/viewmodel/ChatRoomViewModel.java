/*
 * Backs one chat screen, identified by chatId, by pushing ViewModelResult codes to its listeners.
 * Listener fields react to server changes: operations, event-hub events, chat-history inserts and
 * member updates. Each one either re-reads the title, reports that the user left the room, marks
 * new messages checked, or recomputes whether text input is allowed. start() attaches only the
 * operation handler, while unregister() detaches it together with the other listeners and picks
 * the member-update source from the chat type parsed from chatId. refreshBuddyInfo and sendMessage
 * queue their work on the inherited lock, whereas updateInputState notifies on the calling thread.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.ui.android.ExtFunKt;

import app.res.Localization;
import app.event.EventHubListener;
import app.job.CancelableJob;
import app.job.JobTask;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import app.util.Callback2;
import app.util.ResultCallback;
import app.util.StringUtil;
import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.chat.api.ChatApi;
import app.chat.api.ChatDto2;
import app.chat.api.ChatHistory;
import app.chat.api.ChatHistoryObserver;
import app.chat.api.ChatHistorySender;
import app.chat.api.ChatTitles;
import app.chat.group.util.ChatHelper;
import app.chat.contact.BuddyRepository;
import app.chat.contact.BuddyUpdateTask;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactUtil;
import app.chat.contact.OfficialAccountCache;
import app.notify.handler.OperationHandler;
import app.notify.handler.OperationHandlerRegistry;
import app.notify.base.StreamSource;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.rpc.result.BuddyDetail;
import app.rpc.result.ChatType;
import app.rpc.result.Contact;
import app.rpc.result.ContentType;
import app.rpc.result.OpType;
import app.rpc.result.Operation;

public class ChatRoomViewModel extends ViewModelStore {

    /**
     * Codes sent inside ViewModelResult to tell the view what to redraw; in this class only
     * UPDATE_BLOCK_INPUT carries a payload, a localized message explaining why input is blocked.
     */
    public enum ChatRoomCallbackCode implements ViewModelCallback {
        UPDATE_TITLE_AREA,
        UPDATE_CREATE_ROOM,
        LEAVE_CHAT,
        UPDATE_ENABLE_INPUT,
        UPDATE_BLOCK_INPUT,
        UPDATE_ADD_FRIEND_COMPLETE,
        UPDATE_CHATHISTORY_LISTVIEW_CLICKED,
        UPDATE_SHOW_REPLY_VIEW;
    }

    /**
     * title, notificationOn and lastMessage are set by refreshBuddyInfo; lastMessage holds the
     * saved draft, and after a refresh it is an empty string rather than null when no draft
     * exists.
     */
    public String title;
    public String lastMessage;
    public boolean notificationOn;

    public String chatId;
    public ChatService chatService = ChatService.instance;
    public ChatApi chatManager = ChatApi.instance;

    /** 추가된 수신이벤트 리스너 */
    public EventHubListener chatEventListener = new EventHubListener() {
        @Override
        public void onEvent(EventHub.Category category, EventHub.Type type, Object object) {

            // The event's arguments are not used: the chat ChatService records as last opened, if
            // any, is marked checked, and that chat need not be this view model's chatId.
            String lastChatId = ChatService.lastChatId;
            if(lastChatId != null) {
                chatService.requestChatChecked(lastChatId);
            }

            ChatRoomViewModel.this.notifyNext(new ViewModelResult(ChatRoomCallbackCode.UPDATE_TITLE_AREA));
        }
    };

    /** 옵서베이션 operation을 수신한다 */
    public OperationHandler operationListener = new OperationHandler() {
        @Override
        public void handle(final Operation operation) {
            final OpType type = operation.type;
            // Membership changes re-read the title for this chat and ask for a title redraw; these
            // types are handled whatever chat param1 names.
            if(OpType.NOTIFIED_INVITE_INTO_ROOM.equals(type) || OpType.INVITE_INTO_ROOM.equals(type)
                    || OpType.NOTIFIED_LEAVE_ROOM.equals(type)|| OpType.NOTIFIED_LEAVE_GROUP.equals(type)
                    || OpType.NOTIFIED_ACCEPT_GROUP_INVITATION.equals(type)) {
                title = ChatTitles.getChatTitle(chatId);
                ChatRoomViewModel.this.notifyNext(new ViewModelResult(ChatRoomCallbackCode.UPDATE_TITLE_AREA));
            } else if (OpType.LEAVE_ROOM.equals(type) || OpType.LEAVE_GROUP.equals(type) ||
                    OpType.SEND_CHAT_REMOVED.equals(type)) {
                // Leaving or removal is reported only when param1 names this chat; a null chatId
                // never matches.
                if(chatId != null && chatId.equals(operation.param1)) {
                    ChatRoomViewModel.this.notifyNext(new ViewModelResult(ChatRoomCallbackCode.LEAVE_CHAT));
                }
            } else if (OpType.ADD_CONTACT.equals(type)) {
                if(chatId.equals(operation.param1)) {
                    updateInputState();
                }
            } else if (OpType.UNBLOCK_CONTACT.equals(type) || OpType.UPDATE_CONTACT.equals(type) ||
                    OpType.MENU_BLOCK_CONTACT.equals(type) || OpType.NOTIFIED_KICKOUT_FROM_GROUP.equals(type)) {
                // Block, unblock, contact updates and kick-outs re-evaluate input without checking
                // param1, since such an operation can change whether this chat's partner or
                // membership still allows typing.
                updateInputState();
            }
        }
    };

    /** 그룹, 방 대화방에서 멤버에 수신이벤트가 발생했을때 */
    public Callback2 updateListener = new Callback2() {
        @Override
        public void onResult2(Object result) {
            // Any member update reloads the whole room state through refreshBuddyInfo instead of
            // applying the single change.
            refreshBuddyInfo();
        }
    };

    /** While the room is open, a message arriving in this chat is marked checked at once. */
    public ChatHistoryObserver historyListener = new ChatHistoryObserver() {
        @Override
        public void onReset() {
        }

        @Override
        public void onInserted(ChatHistory dto) {
            // A new message is marked checked only when this chat is the one ChatService records
            // as last opened; otherwise nothing is sent here.
            if(chatId.equals(ChatService.lastChatId)) {
                chatService.requestChatChecked(chatId);
            }
        }

        @Override
        public void onUpdated(ChatHistory dto) {
        }

        @Override
        public void onRemoved(ChatHistory dto) {
        }
    };

    /**
     * Default attachment types; getAttachmentTypes returns this very set, not a copy, in the
     * ordinary case.
     */
    public Set<ContentType> attachmentTypes = new HashSet<ContentType>(Arrays.asList(ContentType.IMAGE, ContentType.CONTACT, ContentType.AUDIO,
            ContentType.VIDEO, ContentType.FILE));


    public ChatRoomViewModel(String chatId) {
        this.chatId = chatId;
    }

    /**
     * 공식계정, 1:1계정에 따라 보내기 가능한 메시지를 조회한다
     */
    public Set<ContentType> getAttachmentTypes() {
        // When isHiddenContact is true for the cached contact, the result is the intersection of
        // attachmentTypes with the account's acceptableContentTypes, e.g. acceptable types holding
        // IMAGE and AUDIO plus types outside attachmentTypes give just {IMAGE, AUDIO}. A missing
        // BuddyDetail or a null acceptable set gives an empty set.
        boolean isCloseFriend = ContactUtil.isHiddenContact(ContactCache.getInstance().get(chatId, null));
        if(isCloseFriend)
        {
            HashSet<ContentType> contentTypes = new HashSet<ContentType>();
            BuddyDetail buddyDetail = OfficialAccountCache.getInstance().get(chatId, null);
            if(buddyDetail != null) {
                Set<ContentType> acceptableContentTypes = buddyDetail.acceptableContentTypes;
                if(acceptableContentTypes != null) {
                    for(ContentType cacheableType : attachmentTypes) {
                        if(acceptableContentTypes.contains(cacheableType)) {
                            contentTypes.add(cacheableType);
                        }
                    }
                }
            }
            return contentTypes;
        } else {
            return attachmentTypes;
        }
    }

    /** Starts receiving every operation; unregister() stops it. */
    public void start() {
        // Only operationListener is attached here; as a global handler it sees every operation
        // type, so handle filters by type itself.
        OperationHandlerRegistry.instance.addGlobalHandler(operationListener);
    }

    public void unregister() {
        OperationHandlerRegistry registry = OperationHandlerRegistry.instance;
        // Removal synchronizes on the registry's anyTypeHandlers collection, so it does not
        // interleave with other code locking that same collection.
        synchronized (registry.anyTypeHandlers) {
            registry.anyTypeHandlers.remove(operationListener);
        }
        AppRuntime.eventHub.unregister(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, chatEventListener);
        chatService.removeEventListener(chatId, historyListener);
        // The member-update source depends on the chat type parsed from chatId; a type other than
        // USER, GROUP or ROOM has no updateListener removed.
        ChatType type = ExtFunKt.parseMidType(chatId);
        if(ChatType.GROUP.equals(type)) {
            ChatApi.groupChatDao.getUpdateEventManager(chatId).removeListener(updateListener);
        } else if(ChatType.ROOM.equals(type)) {
            ChatApi.getRoomChatUpdateEventManager(chatId).removeListener(updateListener);
        } else if(ChatType.USER.equals(type)) {
            ContactCache.getInstance().getOrCreateNotifier(chatId).removeListener(updateListener);
        }
    }

    /** 메시지 전송 작업을 수행한다 */
    public void sendMessage(final StreamSource originalSource, final StreamSource previewSource, final String contentKey, final ResultCallback callback) {

        // When lock runs the job, compute sends the image for this chat and returns null, so
        // success carries no value; an ImageUtilException or IOException leaves compute for
        // CancelableJob to handle.
        CancelableJob job = new CancelableJob(callback) {
            @Override
            public Object compute() throws ImageUtilException, IOException {
                ChatHistorySender.sendImage(chatId, originalSource, previewSource, contentKey);
                return null;
            }
        };

        lock.execute(job);
    }

    /** 상대방의 차단 여부, 공식계정 정보를 새로고침한다 */
    public void refreshBuddyInfo() {
        JobTask task = new JobTask(this) {
            @Override
            public void doJob() {

                if(ChatService.isValidChatId(chatId)) {
                    return;
                }

                ChatDto2 chatVo = chatService.getChat(chatId);
                // Without a stored chat, no field changes and no notification is sent.
                if(chatVo == null) {
                    return;
                }

                title = ChatTitles.getChatTitle(chatId);
                notificationOn = ChatService.isNotificationOn(chatId);
                String draft = chatVo.getDraftMessage();
                lastMessage = StringUtil.isEmpty(draft) ? "" : draft;

                // Input state is notified before the title area, from the same job.
                updateInputState();
                ContactCache contactCache =ContactCache.getInstance();
                if(contactCache.isFlagged(chatId))
                {
                    BuddyRepository buddyRepository = BuddyRepository.getInstance();
                    // refresh at most once every five minutes
                    if(AppUtilKt.currentTimeMillis() - buddyRepository.getLastUpdateTime(chatId, 0L) > 300000L) {
                        // The refresh runs on the repository's own executor, so this job does not
                        // wait for it.
                        buddyRepository.executor.execute(new BuddyUpdateTask(buddyRepository, "BuddyDetailRefresher.requestRefresh." + chatId, chatId));
                    }
                }

                // Sent last, after title, notificationOn and lastMessage are assigned, so the view
                // reads the fresh values.
                ChatRoomViewModel.this.notifyNext(new ViewModelResult(ChatRoomCallbackCode.UPDATE_TITLE_AREA));
            }
        };

        lock.execute(task);
    }

    /** 차단여부, 탈퇴/복귀로 인한 입력텍스트 필드 업데이트 작업을 수행한다 */
    public void updateInputState() {
        // Only USER and GROUP chats get an input state; for a ROOM or any other type nothing is
        // sent.
        ChatType type = ExtFunKt.parseMidType(chatId);
        if(ChatType.USER.equals(type))
        {
            Contact contact = ContactCache.getInstance().get(chatId, null);
            if(contact != null)
            {
                // A cached contact is blocked with message 90 when isBlocked is true and enabled
                // otherwise; an uncached contact gets message 91, the same text a group without a
                // name gets.
                boolean blocked = ContactUtil.isBlocked(contact, true);
                if(blocked) {
                    notifyNext(new ViewModelResult(ChatRoomCallbackCode.UPDATE_BLOCK_INPUT, Localization.getMessage(90)));
                } else {
                    notifyNext(new ViewModelResult(ChatRoomCallbackCode.UPDATE_ENABLE_INPUT));
                }
            } else {
                notifyNext(new ViewModelResult(ChatRoomCallbackCode.UPDATE_BLOCK_INPUT,Localization.getMessage(91)));
            }
        }
        else if(ChatType.GROUP.equals(type))
        {
            // Whether a group may be typed into is decided solely by ChatHelper.hasGroupName.
            boolean hasGroupName = ChatHelper.hasGroupName(chatId);
            if(hasGroupName)
            {
                notifyNext(new ViewModelResult(ChatRoomCallbackCode.UPDATE_ENABLE_INPUT));
            } else {
                notifyNext(new ViewModelResult(ChatRoomCallbackCode.UPDATE_BLOCK_INPUT,Localization.getMessage(91)));
            }
        }
    }
}
