/*
 * Shows a text message in the chat list. initViews styles the text view by sender and sets the
 * font size from the preference. It then builds a list of text manipulators, and
 * ManipulateTextView applies them to the text. Last it wires up long clicks and touches on
 * clickable spans. A long click sends a UI_msg_longclick event with the view and the message
 * through the app event hub.
 */
package app.chathistory;

import org.greenrobot.eventbus.EventBus;
import android.graphics.Color;
import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView;
import com.linecorp.linelite.ui.android.chat.text.manipulator.MentionManipulator;

import constant.LiteColor;

import app.annotations.FieldViewId;
import app.chat.api.ChatHistory;
import app.chat.text.manipulator.ImageTextManipulator;
import app.chat.text.manipulator.KeywordHighlightManipulator;
import app.chat.text.manipulator.RegexTextManipulator;
import app.chat.text.manipulator.StickerMapTextManipulator;
import app.chat.text.manipulator.StickonTextManipulator;
import app.chat.text.manipulator.UrlTextManipulator;
import app.core.AppRuntime;
import app.prefs.PrefKeys;
import app.ui.dialog.ClickSpanTouch;
import app.ui.dialog.ListItemBase;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Inflate and bind data to chat history text item layout
 */
public class ChatHistoryTextItem extends ListItemBase implements View.OnLongClickListener {
    @FieldViewId(R.id.li_tv_message_text) public ManipulateTextView tvText;

    public ChatHistory chatHistory;
    public String text;
    public String keyword;

    /**
     * The keyword is empty, so initViews adds no highlight manipulator.
     */
    public ChatHistoryTextItem(ChatHistory chatHistory, String text) {
        this.chatHistory = chatHistory;
        this.text = text;
        this.keyword = "";
    }

    // Highlights the given keyword in the message
    public ChatHistoryTextItem(ChatHistory chatHistory, String text, String keyword) {
        this.chatHistory = chatHistory;
        this.text = text;
        this.keyword = keyword;
    }


    @Override
    public int getLayoutId() {
        return R.layout.chathistory_textview;
    }

    @Override
    public boolean shouldReinflate() {
        return true;
    }

    @Override
    public void initViews(View itemView) {
        // The style is applied first, so the setTextSize call after it overrides any size the
        // style sets and the user's font size preference wins.
        tvText.setTextAppearance(
                tvText.getContext(),
                ChatHistoryDtoExtKt.isSentByMe(chatHistory)
                        ? R.style.text_chatroom_message02
                        : R.style.text_chatroom_message01
        );
        tvText.setTextSize(PrefKeys.chatMessageFontSize.getValue());


        // Every manipulator that needs an event bus gets the static one from ManipulateTextView,
        // not one passed to this item.
        EventBus eventBus = ManipulateTextView.getEventBus();
        Map<String, String> contentMetadata = ChatHistoryDtoExtKt.getContentMetaDataMap(chatHistory);
        // Manipulators run in the order they are added. Mention and melderel handling are added only
        // when their metadata key is present. Keyword highlight comes last and only for a
        // non-empty keyword.
        ArrayList manipulators = new ArrayList();
        manipulators.add(new ImageTextManipulator(eventBus));
        // The MENTION metadata value is passed to MentionManipulator as it stands.
        String mention = contentMetadata.get("MENTION");
        if (mention != null) {
            manipulators.add(new MentionManipulator(eventBus, mention));
        }
        manipulators.add(new UrlTextManipulator());
        manipulators.add(new RegexTextManipulator());
        if (contentMetadata.get("MELDEREL_OWNERSHIP") != null) {
            manipulators.add(new StickerMapTextManipulator(eventBus, contentMetadata));
        }
        manipulators.add(new StickonTextManipulator(eventBus));
        if (!StringUtil.isEmpty(keyword)) {
            manipulators.add(new KeywordHighlightManipulator(keyword, LiteColor.SEARCH_HIGHLIGHT.getColor(), true));
        }
        // The raw text and the full manipulator list go in together, so the view applies them in
        // the list's order.
        tvText.applyManipulators(text, manipulators);

        // Links turn white on messages the user sent. Received messages keep the view's default
        // link color.
        if (ChatHistoryDtoExtKt.isSentByMe(chatHistory)) {
            tvText.setLinkTextColor(Color.WHITE);
        }

        // This item handles the long click itself. The touch listener is one shared instance that
        // handles taps on clickable spans.
        tvText.setOnLongClickListener(this);
        tvText.setOnTouchListener(ClickSpanTouch.TouchListener.INSTANCE);
        LiteColor.CHAT_HISTORY_TEXT.apply(ChatHistoryDtoExtKt.isSentByMe(chatHistory), new View[]{tvText});
    }

    @Override
    public boolean onLongClick(View v) {
        AppRuntime.getEventHub().dispatch(EventHub.Category.UI, EventHub.Type.UI_msg_longclick, new ChatHistoryItemBase(v, chatHistory));
        // Returning true consumes the long click, so the view does not treat it as handled
        // elsewhere or turn it into a normal click.
        return true;
    }
}
