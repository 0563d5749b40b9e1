/*
 * Lists three panel states; no behaviour is attached to them.
 */
package com.linecorp.linelite.app.main.emoji;

public enum EmojiService$PanelStatus
{
    AVAILABLE,
    DOWNLOADING,
    NOT_DOWNLOADED
}
