package com.linecorp.linelite.ui.android.share;

import addon.zxing.common.b;
import addon.zxing.g;

import com.linecorp.linelite.app.main.chat.ChatDtoStore;
import com.linecorp.linelite.app.main.chat.ChatUtil;

public final class ScanResult {

    private final b    matrix;
    private final g[] points;

    /**
     * Creates a chat for the id only when the store has none. Used before sending to friend ids.
     */
    public static void ensureChatExists( String chatId ) {
        if( ChatDtoStore.getInstance().getChat( chatId ) == null ) {
            ChatUtil.getInstance().createChatIfAbsent( chatId );
        }
    }

    public ScanResult( b matrix, g[] points ) {
        this.matrix = matrix;
        this.points = points;
    }

    public final b getMatrix() {
        return matrix;
    }

    public final g[] getPoints() {
        return points;
    }
}
