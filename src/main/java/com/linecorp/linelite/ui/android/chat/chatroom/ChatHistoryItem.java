package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.view.View;

import com.linecorp.linelite.app.main.chat.ChatHistoryDto;

public interface ChatHistoryItem
{
    public ChatHistoryDto getChatHistory();


    public View getView(Context context,
                        View convertView);
}
