package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Intent;

import com.linecorp.linelite.ui.android.ExtFunKt;
import com.linecorp.linelite.app.main.chat.ChatMemberManager;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Type;
import com.linecorp.linelite.app.module.base.eventhub.EventListener;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelFactory;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.group.CreateGroupActivity;
import com.linecorp.linelite.ui.android.group.EditGroupActivity;
import com.linecorp.linelite.ui.android.imageviewer.ImageGridViewerActivity;
import com.linecorp.linelite.ui.android.picker.PickerLauncher;
import jp.quatenex.talk.protocol.thriftv1.AccessLevel;

import java.util.ArrayList;

final class ChatRoomEventListener2 implements EventListener
{
    final ChatRoomActivity activity;

    
    ChatRoomEventListener2(ChatRoomActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onEvent(EventHub$Category category,
                        EventHub$Type type,
                        Object obj)
    {
        if (obj instanceof String) {
            String chatId = (String) obj;

            Intent intent;
            switch (type) {
                case UI_chat_room_more_menu_noti_on:
                    activity.currentChatViewModel.setNotificationEnabled(true);
                    break;
                case UI_chat_room_more_menu_noti_off:
                    activity.currentChatViewModel.setNotificationEnabled(false);
                    break;
                case UI_chat_room_more_menu_photo:
                    intent = ImageGridViewerActivity.createIntent(activity, chatId);
                    activity.startActivity(intent);
                    break;
                case UI_chat_room_more_menu_members:
                    intent = ChatMembersActivity.createIntent(activity, chatId);
                    activity.startActivity(intent);
                    break;
                case UI_chat_room_more_menu_edit_group:
                    intent = EditGroupActivity.createIntent(activity, chatId);
                    activity.startActivity(intent);
                    break;
                case UI_chat_room_more_menu_make_group: {
                    ChatRoomViewModel viewModel = ViewModelFactory.getInstance().getChatRoomViewModel(chatId);
                    ArrayList<String> mids = ChatMemberManager.getInstance().getMemberIds(viewModel.chatId, false);
                    intent = CreateGroupActivity.newIntent(activity, "", mids);
                    activity.startActivity(intent);
                    break;
                }
                case UI_chat_room_more_menu_invite: {
                    ChatRoomViewModel chatViewModel = activity.currentChatViewModel;
                    ArrayList<String> members = ChatMemberManager.getInstance().getMemberIds(chatViewModel.chatId, true);
                    AccessLevel chatType = ExtFunKt.parseMidType(activity.currentChatViewModel.chatId);
                    PickerLauncher.getInstance().pickDocument(activity, new InviteMembersCallback(this, chatType, members));
                    break;
                }
                case UI_chat_room_more_menu_leave:
                    String message = MessageBundle.getMessage(56);
                    if (AccessLevel.VALUE_TWO.equals(ExtFunKt.parseMidType(activity.chatViewModel.chatId))) {
                        message = MessageBundle.getMessage(350);
                    }
                    UiUtil.showOkCancelDialog(activity, message, new RefreshRunnable(this));
                    break;
            }
        }
    }
}
