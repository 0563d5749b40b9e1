/*
 * Reacts to two event hub types from the chat room sidebar. A visibility event toggles the chat
 * list container through a task posted with postToUiThread. A chat list click switches the screen
 * to another chat: it moves the activity's listener to the new view model, replaces the history
 * fragment and publishes UI_chat_room_opened. Other event types are ignored.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.app.FragmentTransaction;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.eventhub.EventListener;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import app.ui.bitmap.UiUtil;

final class SidebarEventListener implements EventListener {
    final ChatRoomActivity activity;

    SidebarEventListener(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(EventHub.Category category, EventHub.Type type, Object data) {
        if(EventHub.Type.UI_chat_room_sidebar_visiable.equals(type)) {
            // The data must be a Boolean; null or another type throws here.
            boolean visible = ((Boolean)data).booleanValue();
            UiUtil.postToUiThread(new SidebarVisibilityTask(this, visible));
        } else if(EventHub.Type.UI_sidebar_chat_list_click.equals(type)) {
            String chatId = (String)data;
            String previousChatId = null;
            if(this.activity.chatRoomViewModel != null) {
                // Clicking the chat that is already open does nothing, so the fragment is not
                // rebuilt and no event is published.
                if(chatId.equals(this.activity.chatRoomViewModel.chatId)) {
                    return;
                }

                previousChatId = this.activity.chatRoomViewModel.chatId;
                // Detaches the activity from the old model before the field is overwritten, so the
                // old chat stops notifying this screen.
                this.activity.chatRoomViewModel.removeListener(this.activity);
            }

            ChatRoomActivity target = this.activity;
            ViewModelCache.getInstance();
            target.chatRoomViewModel = ViewModelCache.getChatRoomViewModel(chatId);
            this.activity.chatRoomViewModel.addListener(this.activity);
            // Both fields must point at the new model, because the send listeners in this package
            // use currentChatRoomViewModel.
            this.activity.currentChatRoomViewModel = this.activity.chatRoomViewModel;
            this.activity.chatHistoryFragment = ChatHistoryFragment.newInstance(this.activity.chatRoomViewModel.chatId);
            FragmentTransaction transaction = this.activity.getFragmentManager().beginTransaction();
            transaction.replace(R.id.chatroom_chathistory_container, this.activity.chatHistoryFragment);
            // Allows the commit even after the activity has saved its state, so the switch does
            // not fail with an IllegalStateException.
            transaction.commitAllowingStateLoss();
            // Publishes the old chat id before the new one; there is no old id when no chat was
            // open.
            if(previousChatId != null) {
                AppServices.getInstance().getEventHub().publish(EventHub.Category.UI, EventHub.Type.UI_chat_room_opened, previousChatId);
            }

            AppServices.getInstance().getEventHub().publish(EventHub.Category.UI, EventHub.Type.UI_chat_room_opened, chatId);
        }

    }
}
