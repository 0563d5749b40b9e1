/*
 * Holds a scanned bit matrix together with its result points from the ZXing types, and offers a
 * shared helper that makes sure a chat exists.
 */
package com.linecorp.linelite.ui.android.share;

import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.chat.ChatService;

public final class ScanResult {

    private final BitMatrix matrix;
    private final ResultPoint[] points;

    /**
     * Creates the chat through the chat service only when the chat database has no entry for this
     * id.
     */
    public static void ensureChatExists( String chatId ) {
        if( AppRuntime.getChatDB().getChat( chatId ) == null ) {
            ChatService.getInstance().createChatIfAbsent( chatId );
        }
    }

    public ScanResult( BitMatrix matrix, ResultPoint[] points ) {
        this.matrix = matrix;
        this.points = points;
    }

    public final BitMatrix getMatrix() {
        return matrix;
    }

    public final ResultPoint[] getPoints() {
        return points;
    }
}
