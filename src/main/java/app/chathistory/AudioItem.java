/*
 * Shows an audio message as one chat-history row. The constructor works out the duration text and
 * the text style once from the message, and getLayoutId names the row's layout. initViews then
 * copies both onto the two view fields marked with FieldViewId, which must already hold the
 * layout's views when it runs.
 */
package app.chathistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;

import app.annotations.FieldViewId;
import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.ui.dialog.ListItemBase;
import app.util.DateFormatter;

import constant.LiteColor;

public class AudioItem extends ListItemBase {
    @FieldViewId(R.id.li_iv_audio_play)
    public ImageView ivPlay;
    @FieldViewId(R.id.li_tv_audio_length)
    public TextView tvDuration;
    public ChatHistory message;
    public String durationText;
    public int textStyle;

    public AudioItem(ChatHistory chatHistory) {
        this.message = chatHistory;
        // The stored audio length is parsed as a long with 0 passed as the default, then handed to
        // formatDurationMillis.
        this.durationText = DateFormatter.formatDurationMillis(
                AppUtilKt.parseLongOrDefault(
                        ChatHistoryDtoExtKt.getAudioLength(this.message), 0x0L, "AUDIO_LEN"));
        // Style 01 is for other people's messages and 02 for the user's own, chosen by isFromMe.
        int style = R.style.text_chatroom_message01;
        if (ChatHistoryDtoExtKt.isFromMe(this.message)) {
            style = R.style.text_chatroom_message02;
        }
        this.textStyle = style;
    }

    @Override  // app.ui.dialog.ListItemBase
    public int getLayoutId() {
        return R.layout.chathistory_audio;
    }

    @Override  // app.ui.dialog.ListItemBase
    public void initViews(View view) {
        this.tvDuration.setTextAppearance(this.tvDuration.getContext(), this.textStyle);
        this.tvDuration.setText(this.durationText);
        LiteColor.CHAT_HISTORY_CONTENT.apply(
                ChatHistoryDtoExtKt.isFromMe(this.message), new View[]{this.ivPlay});
        LiteColor.CHAT_HISTORY_TEXT.apply(
                ChatHistoryDtoExtKt.isFromMe(this.message), new View[]{this.tvDuration});
    }
}
