package com.linecorp.linelite.ui.android.chat.chatroom;

import app.chat.api.AppUtilKt;
import com.linecorp.linelite.app.main.config.ServerConfigs;
import com.linecorp.linelite.ui.android.picker.PickerCallback;
import jp.quatenex.talk.protocol.thriftv1.AccessLevel;

import java.util.ArrayList;

final class InviteMembersCallback implements PickerCallback
{
    final ChatRoomEventListener2 outer;

    final AccessLevel chatType;

    final ArrayList<String> members;

    
    InviteMembersCallback(ChatRoomEventListener2 outer, AccessLevel chatType, ArrayList<String> members)
    {
        this.outer = outer;
        this.chatType = chatType;
        this.members = members;
    }
    

    @Override
    public void setItems(ArrayList<String> mids)
    {
        outer.activity.showProgress();
        outer.activity.currentChatViewModel.inviteMembers(mids, new InviteCallback(this));
    }

    @Override
    public int getCount()
    {
        if (AccessLevel.VALUE_TWO.equals(chatType)) {
            return ServerConfigs.getGroupMaxSize() - members.size();
        }
        else {
            return ServerConfigs.getRoomMaxSize() - members.size();
        }
    }

    @Override
    public String getTitle()
    {
        if (AccessLevel.VALUE_TWO.equals(chatType)) {
            return AppUtilKt.formatStringResource(169,
                                                 new Object[]{ServerConfigs.getGroupMaxSize() - members.size()});
        }
        else {
            return AppUtilKt.formatStringResource(169,
                                                 new Object[]{ServerConfigs.getRoomMaxSize() - members.size()});
        }
    }

    @Override
    public ArrayList<String> getItems()
    {
        return members;
    }
}
