package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.app.module.messages.MessageBundle;

public final class UnreadPositionItem implements ChatHistoryItem
{
    private ChatHistoryDto chatHistory;

    private String unreadText;


    public UnreadPositionItem(ChatHistoryDto chatHistory)
    {
        this.unreadText = MessageBundle.getMessage(698);
        this.chatHistory = chatHistory;
    }


    @Override
    public ChatHistoryDto getChatHistory()
    {
        return chatHistory;
    }


    @Override
    public View getView(Context context,
                        View convertView)
    {
        View view = null;
        if (convertView == null
         || convertView.getTag(R.id.tag_item_type) != "MessageType.UNREAD_POSITION") {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_chathistory_system, null);
            view.setTag(R.id.tag_item_type, "MessageType.UNREAD_POSITION");
        }
        else {
            view = convertView;
        }
        TextView tvUnreadPosition = (TextView) view.findViewById(R.id.li_tv_system_message);
        tvUnreadPosition.setText(unreadText);
        tvUnreadPosition.setTextColor(context.getResources().getColor(R.color.com_darkgreen));
        return view;
    }

}
