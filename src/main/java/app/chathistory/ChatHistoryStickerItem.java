/*
 * Shows a sticker message in the chat list. The constructor fetches the sticker from
 * StickerDtoCache by package id and sticker id. If the cache has none, it builds a new StickerDTO
 * from the message. It then sets this message's sticker option on the DTO. initViews passes the
 * DTO, the message and the event bus to the sticker image view.
 */
package app.chathistory;

import org.greenrobot.eventbus.EventBus;
import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.ui.android.widget.ChatHistoryStickerImageView;

import app.annotations.FieldViewId;
import app.chat.api.ChatHistory;
import app.sticker.StickerDtoCache;
import app.ui.dialog.ListItemBase;

/**
 * Sticker view on chat list
 */
public class ChatHistoryStickerItem extends ListItemBase {
    @FieldViewId(R.id.li_iv_sticker) public ChatHistoryStickerImageView stickerImageView;

    public StickerDTO sticker;
    public ChatHistory chatHistory;
    public EventBus eventBus;

    public ChatHistoryStickerItem(ChatHistory chatHistory, EventBus eventBus) {
        this.chatHistory = chatHistory;
        this.eventBus = eventBus;
        this.sticker = StickerDtoCache.instance.get(ChatHistoryDtoExtKt.getStickerPackageId(chatHistory), ChatHistoryDtoExtKt.getStickerId(chatHistory));

        // A newly built DTO gets its package, version and sticker id from the message. A cached
        // one keeps whatever version it already has.
        if (sticker == null) {
            sticker = new StickerDTO();
            sticker.setPackageId(ChatHistoryDtoExtKt.getStickerPackageId(chatHistory));
            sticker.setVersion(ChatHistoryDtoExtKt.getStickerPackageVersion(chatHistory));
            sticker.setStickerId(ChatHistoryDtoExtKt.getStickerId(chatHistory));
        }

        // This runs in both cases, so a DTO that came from the cache also carries this message's
        // option.
        sticker.setStickerOption(ChatHistoryDtoExtKt.getStickerOption(chatHistory));
    }

    @Override
    public int getLayoutId() {
        return R.layout.chathistory_sticker;
    }

    @Override
    public void initViews(View itemView) {
        stickerImageView.setSticker(sticker, chatHistory, eventBus);
    }
}
