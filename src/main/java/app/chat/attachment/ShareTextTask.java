/*
 * Sends a message's raw content to Android's share sheet as plain text, after the deleted-message
 * check. Unlike CopyMessageTask, it does not swap sticker markup for keywords.
 */
package app.chat.attachment;

import android.content.Context;
import android.content.Intent;

import app.chat.api.ChatHistory;
import app.res.XLT;
import app.util.NamedRunnable;

/**
 * Share message text to other app
 */
public class ShareTextTask extends NamedRunnable {
    public final ChatHistoryEventHandler owner;
    public final ChatHistory chatHistory;

    public ShareTextTask(ChatHistoryEventHandler owner, String name, ChatHistory chatHistory) {
        super(name);
        this.owner = owner;
        this.chatHistory = chatHistory;
    }

    @Override
    public void run() {
        if (ChatHistoryEventHandler.showDeletedNotice(owner, chatHistory)) return; // handle deleted message

        Context context = owner.context;
        String shareContent = chatHistory.content;

        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", shareContent);
        // createChooser makes Android show the app picker, with a translated title, every time,
        // instead of going straight to a default app.
        context.startActivity(Intent.createChooser(intent, XLT.get(536)));
    }
}
