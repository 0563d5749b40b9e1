/*
 * Loads room state into the view model: the title, the notification-based inputEnabled and the
 * draft text, then the input state. After that it makes an optional buddy detail refresh request
 * and dispatches UPDATE_TITLE_AREA. When no ChatDto exists for the room id it returns at once, so
 * no field is set and no message is dispatched.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.main.chat.ChatDto;
import com.linecorp.linelite.app.main.chat.ChatDtoManager;
import com.linecorp.linelite.app.main.chat.ChatUtil;
import com.linecorp.linelite.app.main.contact.BuddyDetailRepository;
import app.chat.contact.ContactCache;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;
import app.util.StringUtil;

final class LoadChatRoomJob extends CallbackJob {
    private ChatRoomViewModel viewModel;
    LoadChatRoomJob(ChatRoomViewModel viewModel, BaseViewModel callback) {
        super(callback);
        this.viewModel = viewModel;
    }

    @Override
    public final void doWork() {
        ChatDto dto = ChatDtoManager.getInstance().getChatDto(viewModel.chatRoomId);
        if (dto == null) {
            return;
        }

        viewModel.title = ChatUtil.getInstance().getChatName(viewModel.chatRoomId);
        viewModel.inputEnabled = ChatUtil.isNotificationOn(viewModel.chatRoomId);
        viewModel.draftText = StringUtil.defaultIfEmpty(dto.getInputText(), "");
        // This runs only after title, inputEnabled and draftText are assigned, so anything it
        // reads from them has this load's values.
        viewModel.updateInputState();

        // The buddy detail refresh is requested only when the contact cache reports the flag set
        // for this room id.
        if (ContactCache.getInstance().hasFlagSet(viewModel.chatRoomId)) {
            BuddyDetailRepository.getInstance().refreshDetailAsync(
                    viewModel.chatRoomId);
        }
        viewModel.dispatchResult(new ViewModelMessage(ChatRoomViewModel$ChatRoomCallbackCode.UPDATE_TITLE_AREA));
    }
}
