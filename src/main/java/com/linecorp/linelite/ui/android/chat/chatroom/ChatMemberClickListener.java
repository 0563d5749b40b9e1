package com.linecorp.linelite.ui.android.chat.chatroom;

import app.chat.contact.ContactUtil;
import android.view.View;
import android.widget.AdapterView;

import com.linecorp.linelite.ui.android.ExtFunKt;
import com.linecorp.linelite.ui.android.main.ProfilePopup;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager$Caller;
import jp.quatenex.talk.protocol.thriftv1.AccessLevel;

final class ChatMemberClickListener implements AdapterView.OnItemClickListener
{
    private ChatMembersActivity activity;

    
    ChatMemberClickListener(ChatMembersActivity activity)
    {
        this.activity = activity;
    }
    

	@Override
	public void onItemClick(AdapterView<?> parent,
				View view,
				int position,
				long timestamp)
	{
	    final String mid = activity.viewModel.members.get(position);
		if (ContactUtil.INSTANCE.isMyMid(mid)) {
            return;
        }
		AccessLevel chatType = ExtFunKt.parseMidType(activity.chatId);
		if (AccessLevel.VALUE_TWO.equals(chatType)) {
		    ProfilePopup.openProfilePopup(activity, ProfilePopupManager$Caller.GROUP_CHAT, mid);
		}
		else if (AccessLevel.VALUE_ONE.equals(chatType)) {
		    ProfilePopup.openProfilePopup(activity, ProfilePopupManager$Caller.MULTI_CHAT, mid);
		}
	}
}
