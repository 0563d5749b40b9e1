/*
 * Sends the same text to every target chat in the set, creating a missing chat first when
 * addMissingChats is set.
 */
package com.linecorp.linelite.ui.android.share;

import app.chat.api.ChatHistorySender;

import java.util.HashSet;

final class ShareTextTask implements Runnable {
    private HashSet targets;
    private boolean addMissingChats;
    private String text;

    ShareTextTask(HashSet targets, boolean addMissingChats, String text) {
        this.targets = targets;
        this.addMissingChats = addMissingChats;
        this.text = text;
    }

    @Override
    public final void run() {
        for (Object chatId : targets) {
            if (addMissingChats) {
                ContactNotificationHandler.addChatIfMissing((String) chatId);
            }

            // There is no try around the sends, so an exception from one target leaves run and the
            // later targets are not sent.
            ChatHistorySender.sendText((String) chatId, this.text, null, null);
        }
    }
}
