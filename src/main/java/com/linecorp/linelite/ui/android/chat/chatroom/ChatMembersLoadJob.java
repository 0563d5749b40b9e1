package com.linecorp.linelite.ui.android.chat.chatroom;

import app.chat.contact.ContactUtil;
import com.linecorp.linelite.ui.android.ExtFunKt;
import app.core.AppRuntime;
import com.linecorp.linelite.app.main.chat.group.GroupDao;
import com.linecorp.linelite.app.main.chat.room.RoomDao;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.ui.android.common.FriendListItem;
import jp.quatenex.talk.protocol.thriftv1.AccessLevel;
import jp.quatenex.talk.protocol.thriftv1.ChatInfo;
import jp.quatenex.talk.protocol.thriftv1.Group;

import java.util.ArrayList;
import java.util.Vector;

final class ChatMembersLoadJob extends CallbackJob
{
    private ChatMembersViewModel viewModel;

    private String chatId;

    
    ChatMembersLoadJob(ChatMembersViewModel viewModel, BaseViewModel viewModelCallback, String chatId)
    {
        super(viewModelCallback);
        this.viewModel = viewModel;
        this.chatId = chatId;
    }
    
    
    @Override
    public final void doWork()
    {
        Vector<String> mids = null;
        ArrayList<FriendListItem> items = new ArrayList<>();
        viewModel.members.clear();

        AccessLevel chatType = ExtFunKt.parseMidType(chatId);
        if (chatType.equals(AccessLevel.VALUE_ZERO)) {
            return;
        }
        if (chatType.equals(AccessLevel.VALUE_TWO)) {
            Group group = GroupDao.getInstance().getGroup(chatId, null);
            if (group != null) {
                mids = new Vector<>(ContactUtil.INSTANCE.getMids(group.getMids()));
            }
        }
        else if (chatType.equals(AccessLevel.VALUE_ONE)) {
            ChatInfo chatInfo = RoomDao.getInstance().getRoom(chatId, null);
            if (chatInfo != null) {
                mids = new Vector<>(ContactUtil.INSTANCE.getMids(chatInfo.getMids()));
                mids.add(AppRuntime.getLineAccountInfo().getAuthMid());
            }
        }

        if (mids != null) {
            for (String mid : mids) {
                FriendListItem friendItem = new FriendListItem(mid, true);
                if (mid.equals(AppRuntime.getLineAccountInfo().getAuthMid())) {
                    items.add(0, friendItem);
                    viewModel.members.add(0, mid);
                } else {
                    items.add(friendItem);
                    viewModel.members.add(mid);
                }
            }
        }

        viewModel.dispatchResult(new ViewModelEvent(ChatMembersViewModel$CallbackType.UPDATE_TITLE, items.size()));
        viewModel.dispatchResult(new ViewModelEvent(ChatMembersViewModel$CallbackType.UPDATE_LOAD_MEMBERS, items));
    }
}
