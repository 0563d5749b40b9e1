/*
 * Copies a message's text to the system clipboard, or shows the deleted-message notice instead.
 * Any sticker markup in the text is swapped for keywords first, so the clipboard receives plain
 * text.
 */
package app.chat.attachment;

import android.content.ClipboardManager;
import android.content.Context;

import app.chat.api.ChatHistory;
import app.emoji.text.StickerKeywordReplacer;
import app.util.NamedRunnable;

import com.linecorp.linelite.app.main.LineApplication;

/**
 * Copy chat message to clipboard
 */
public class CopyMessageTask extends NamedRunnable {
    public final ChatHistoryEventHandler owner;
    public final ChatHistory chatHistory;

    public CopyMessageTask(ChatHistoryEventHandler owner, String name, ChatHistory chatHistory) {
        super(name);
        this.owner = owner;
        this.chatHistory = chatHistory;
    }

    @Override
    public void run() {
        // A true result ends the task before anything reaches the clipboard.
        if (ChatHistoryEventHandler.showDeletedNotice(owner, chatHistory)) return; // handle deleted message

        String copyMessage = chatHistory.content;
        if (StickerKeywordReplacer.containsSticker(copyMessage)) {
            copyMessage = (String) StickerKeywordReplacer.replaceWithKeywords(copyMessage);
        }

        // The clipboard service is fetched through the application context, not through the
        // owner's context.
        ClipboardManager clipboard = (ClipboardManager) LineApplication
                .instance
                .getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setText(copyMessage);
    }
}
