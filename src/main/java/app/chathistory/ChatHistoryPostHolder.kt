/*
 * Renders one chat-history post as a list item. The constructor reads everything it needs from the
 * ChatHistory up front: a localized title, the post media type, a sticker DTO for sticker posts,
 * and the text and location extras. initViews then uses those cached values on the annotated
 * lateinit views, which must already be assigned when it runs. It picks the media view by type,
 * shows or hides the text and location rows, and applies sent or received styling.
 */
package app.chathistory

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.annotations.FieldViewId
import app.chat.api.ChatHistory
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.ui.dialog.ListItemBase
import app.util.StringUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.PostMediaType
import com.linecorp.linelite.app.main.chat.getPostExtra
import com.linecorp.linelite.app.main.chat.getPostMediaType
import com.linecorp.linelite.app.main.chat.getPostStickerDto
import com.linecorp.linelite.app.main.chat.isSentByMe
import com.linecorp.linelite.app.main.sticker.StickerDTO
import com.linecorp.linelite.ui.android.widget.ChatHistoryPostVisualContentView
import com.linecorp.linelite.ui.android.widget.ChatHistoryStickerImageView
import constant.LiteColor

class ChatHistoryPostHolder(
        var dto: ChatHistory) : ListItemBase() {
    @FieldViewId(R.id.li_tv_title)
    lateinit var tvTitle: TextView
    @FieldViewId(R.id.li_frame)
    lateinit var viewFrame: View
    @FieldViewId(R.id.li_out_frame)
    lateinit var viewOutFrame: View
    @FieldViewId(R.id.li_layout_text_location)
    lateinit var layoutTextLocaion: View
    @FieldViewId(R.id.li_layout_location)
    lateinit var layoutLocation: View
    @FieldViewId(R.id.li_tv_text)
    lateinit var tvTextContent: TextView
    @FieldViewId(R.id.li_tv_location_address)
    lateinit var tvLocationAddress: TextView
    @FieldViewId(R.id.li_iv_sticker)
    lateinit var ivSticker: ChatHistoryStickerImageView
    @FieldViewId(R.id.li_visual_content)
    lateinit var postVisualContentView: ChatHistoryPostVisualContentView
    @FieldViewId(R.id.li_iv_location)
    lateinit var ivLocation: ImageView
    @FieldViewId(R.id.li_iv_arrow)
    lateinit var ivArrow: ImageView
    @FieldViewId(R.id.li_content_divider)
    lateinit var contentDivider: View
    var message: String
    var mediaType: PostMediaType
    /**
     * Stays null unless the media type is STICKER; initViews reads it only in the STICKER branch.
     */
    var stickerDto: StickerDTO? = null
    var text: String?
    var location: String?

    init {
        message = Localization.getMessage(347)
        mediaType = dto.getPostMediaType()
        if (mediaType == PostMediaType.STICKER) {
            stickerDto = dto.getPostStickerDto()
        }
        // Each extra is looked up by its own key; a missing or empty value hides its row in
        // initViews.
        text = dto.getPostExtra()["text"]
        location = dto.getPostExtra()["location"]
    }

    override fun getLayoutId(): Int {
        return R.layout.chathistory_post
    }

    override fun initViews(convertView: View) {
        tvTitle.text = message
        // Sticker and image/video posts call alternateVisibility with the same two views in
        // swapped order; any other type hides both.
        when (mediaType) {
            PostMediaType.STICKER -> {
                UiUtil.alternateVisibility(ivSticker, postVisualContentView)
                ivSticker.setPreview(stickerDto)
            }
            PostMediaType.IMAGE, PostMediaType.VIDEO -> {
                UiUtil.alternateVisibility(postVisualContentView, ivSticker)
                postVisualContentView.setMetadata(dto)
            }
            else -> UiUtil.hideAll(ivSticker, postVisualContentView)
        }

        if (StringUtil.isEmpty(text)) {
            UiUtil.hideAll(tvTextContent)
        } else {
            UiUtil.showAll(tvTextContent)
            tvTextContent.text = text
        }

        if (StringUtil.isEmpty(location)) {
            UiUtil.hideAll(layoutLocation)
        } else {
            UiUtil.showAll(layoutLocation)
            tvLocationAddress.text = location
        }
        when {
            // The wrapper is hidden only when both are empty, so a sticker post with no text or
            // location shows just the media.
            StringUtil.isEmpty(text) && StringUtil.isEmpty(location) -> UiUtil.hideAll(layoutTextLocaion)
            else -> UiUtil.showAll(layoutTextLocaion)
        }

        // Sent posts drop the outer padding and switch background and text styles; received posts
        // only get a 5dip left inset and keep the layout's own styles.
        if (dto.isSentByMe()) {
            viewOutFrame.setPadding(0, 0, 0, 0)
            viewFrame.setBackgroundResource(R.drawable.bg_post_message_sent)
            tvTitle.setTextAppearance(tvTitle.context, R.style.text_chatroom_more_sent)
            tvTextContent.setTextAppearance(tvTextContent.context, R.style.text_chatroom_post_content_sent)
            tvLocationAddress.setTextAppearance(tvLocationAddress.context, R.style.text_chatroom_more_sent)
        } else {
            viewOutFrame.setPadding(UiUtil.dipToPxLegacy(5), 0, 0, 0)
        }
        // These run for both directions, passing the sent flag so icon tints and the divider
        // background follow the same choice.
        LiteColor.CHAT_HISTORY_CONTENT.apply(dto.isSentByMe(), ivLocation)
        LiteColor.CHAT_HISTORY_CONTENT_SUB.apply(dto.isSentByMe(), ivArrow)
        LiteColor.CHAT_HISTORY_DIVIDER.applyBg(dto.isSentByMe(), contentDivider)
    }
}
