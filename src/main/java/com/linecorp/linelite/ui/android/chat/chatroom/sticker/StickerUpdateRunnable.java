/*
 * Holds a StickerGridLayout and one data object, so that a later run passes that object to the
 * layout's onNext.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

final class StickerUpdateRunnable implements Runnable
{
    private StickerGridLayout layout;
    private Object data;

    StickerUpdateRunnable(StickerGridLayout layout, Object data)
    {
        this.layout = layout;
        this.data = data;
    }

    @Override
    public final void run()
    {
        layout.onNext(data);
    }
}
