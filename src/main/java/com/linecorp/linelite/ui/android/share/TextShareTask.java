/*
 * Sends one text to each target chat, first creating any missing chat when the flag is set.
 */
package com.linecorp.linelite.ui.android.share;

import app.chat.api.ChatHistorySender;

import java.util.HashSet;
import java.util.Iterator;

final class TextShareTask implements Runnable {
    private HashSet shareTargets;
    private String text;
    private boolean createChatIfMissing;

    TextShareTask(HashSet shareTargets, boolean createChatIfMissing, String text) {
        this.shareTargets = shareTargets;
        this.createChatIfMissing = createChatIfMissing;
        this.text = text;
    }

    @Override
    public final void run() {
        Iterator it = this.shareTargets.iterator();
        // run catches nothing, so an exception from chat creation or sending leaves run and skips
        // the remaining targets.
        while (it.hasNext()) {
            String target = (String) it.next();
            if (this.createChatIfMissing) {
                ShareHelper.ensureChatExists(target);
            }
            ChatHistorySender.sendText(target, this.text, null, null);
        }
    }
}
