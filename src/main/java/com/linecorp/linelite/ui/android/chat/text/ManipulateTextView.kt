/*
 * Shows message text after running it through a chain of TextManipulators, each taking the
 * previous one's SpannableStringBuilder and adding spans while their click actions are collected.
 * The result may be ellipsized to the view width or a fixed width, then goes through textDecorator
 * and is handed to TextView. Manipulators are attached and detached with the window and post
 * events on a bus shared by all instances, which the view listens to while attached. Because
 * setText keeps its last input, layout passes, reattachment and mention changes can re-run the
 * chain, and applyManipulators sets the chain and the text together.
 */
package com.linecorp.linelite.ui.android.chat.text

import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import app.chat.text.manipulator.ImageTextManipulator
import app.chat.text.manipulator.ManipulateResult
import app.chat.text.manipulator.StickerMapTextManipulator
import app.chat.text.manipulator.StickonTextManipulator
import app.chat.text.span.SpannableTransform
import app.chat.text.span.TextViewSpanClickAction
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator
import app.melderel.span.LinkSpan as DelegateClickableSpan
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.atomic.AtomicBoolean

open class ManipulateTextView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {

    /**
     * These instances are built once per view in init, so every setDefaultManipulatedText call
     * reuses the same ones.
     */
    val defaultManipulatorList: List<TextManipulator>
    /**
     * Holds the click handlers taken from the manipulate results of the latest render; the list is
     * cleared and refilled on every setText.
     */
    val clickCallbacks = mutableListOf<(Context, DelegateClickableSpan) -> Unit>()
    private var manipulators: List<TextManipulator>? = null
    /**
     * Tracks window attachment, so applyManipulators attaches manipulators right away only when
     * the view is on screen; otherwise onAttachedToWindow does it.
     */
    private val attached = AtomicBoolean(false)
    /**
     * Together with bufferType, this keeps the last setText input so that layout, reattachment and
     * events can render it again.
     */
    var originText: String? = null
    var textDecorator: SpannableTransform? = null
    private var bufferType: TextView.BufferType? = null
    private var ellipsisMode: EllipsisMode? = null
    private var ellipsisWidthOffset: Int = 0
    private var ellipsisMaxWidth: Int = 0
    private var ellipsizeAt: TextUtils.TruncateAt? = null



    init {
        val eventBus = eventBus
        defaultManipulatorList = listOf(
                ImageTextManipulator(eventBus),
                app.chat.text.manipulator.StickonTextManipulator(eventBus)
        )
    }

    fun setDefaultManipulatedText(text: CharSequence?) {
        applyManipulators(text, defaultManipulatorList)
    }

    fun setStickerMapManipulatedText(text: CharSequence?, map: Map<String, String>?) {
        val eventBus = eventBus
        applyManipulators(text, listOf(
                ImageTextManipulator(eventBus),
                StickonTextManipulator(eventBus),
                StickerMapTextManipulator(eventBus, map)
        ))
    }

    /**
     * Draws text with the replacements (mentions, stickers) of the message's content metadata.
     */
    fun setTextWithMentions(text: CharSequence?, metaMap: Map<String, String>?) {
        setStickerMapManipulatedText(text, metaMap)
    }

    fun applyManipulators(text: CharSequence?, manipulatorList: List<TextManipulator>) {
        // The old manipulators are detached before being replaced, so their listeners stop
        // reporting for this view.
        this.manipulators?.forEach { it.detach() }
        this.manipulators = manipulatorList
        if (attached.get()) {
            eventBus.registerListenerIfAbsent(this)
            manipulatorList.forEach { it.attach() }
        }
        setText(text)
    }

    fun setEllipsize(truncateAt: TextUtils.TruncateAt, ellipsisWidthOffset: Int) {
        this.ellipsisMode = EllipsisMode.MATCH_VIEW
        this.ellipsizeAt = truncateAt
        this.ellipsisWidthOffset = ellipsisWidthOffset
    }

    fun setTextEllipsize(truncateAt: TextUtils.TruncateAt) {
        // After setTextMaxWidth only the truncation point is set, so the fixed width stays.
        if (ellipsisMode == EllipsisMode.MAX_WIDTH) { this.ellipsizeAt = truncateAt; return }
        setEllipsize(truncateAt, 0)
    }

    /**
     * Ellipsizes to a fixed width in pixels instead of the view's own width (used where the view
     * is measured before it is laid out, as in popups). Returns this view for chaining.
     */
    fun setTextMaxWidth(maxWidth: Int): ManipulateTextView {
        this.ellipsisMode = EllipsisMode.MAX_WIDTH
        this.ellipsisMaxWidth = maxWidth
        return this
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // TextView's constructor calls setText before this class's properties are initialized
        clickCallbacks?.clear()
        this.originText = text?.toString()
        this.bufferType = type
        // Empty or null text skips the chain and ellipsizing, so manipulators and the decorator
        // never see it.
        if (TextUtils.isEmpty(text)) {
            super.setText(text, type)
            return
        }

        var result: ManipulateResult? = null
        // Each manipulator gets the previous one's builder. Before moving on, the previous
        // result's click action is saved. With three manipulators, every non-null action of the
        // three results ends up in clickCallbacks, in order.
        manipulators?.forEach {
            when {
                result == null -> result = it.manipulate(this, SpannableStringBuilder(text))
                else -> {
                    val callback = result!!.clickAction
                    if (callback != null) clickCallbacks.add(callback)
                    result = it.manipulate(this, result!!.ssb)
                }
            }
        }
        result?.clickAction?.let { clickCallbacks.add(it) }

        // When no manipulators are set, the text is copied into a plain builder.
        var ssb = result?.ssb ?: SpannableStringBuilder(text)

        when (ellipsisMode) {
            EllipsisMode.MATCH_VIEW -> {
                // Before layout the width is 0, so w is not positive and nothing is truncated; the
                // re-render in onLayout applies it later. For example, a width of 300 with an
                // offset of 40 ellipsizes to 260 pixels.
                val w = width - ellipsisWidthOffset
                if (w > 0) ellipsizeAt?.let {  ssb = SpannableStringBuilder(TextUtils.ellipsize(ssb, paint, w.toFloat(), it)) }
            }
            EllipsisMode.MAX_WIDTH-> {
                if( ellipsisMaxWidth > 0 ){
                    ellipsizeAt?.let {  ssb = SpannableStringBuilder(TextUtils.ellipsize(ssb, paint, ellipsisMaxWidth.toFloat(), it)) }
                }
            }
            null -> {}
        }

        // This runs after truncation, so the decorator sees the text as it will be shown.
        textDecorator?.transform(ssb)

        val listener = TextViewSpanClickAction(this)
        setTag(R.id.delegated_clickable_span_listener, listener)

        super.setText(ssb, type)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached.getAndSet(true)
        // The view joins the bus only once manipulators have been set.
        if (manipulators != null) eventBus.registerListenerIfAbsent(this)
        manipulators?.forEach { it.attach() }
        // Renders the stored text again so the chain runs with the now attached manipulators.
        bufferType?.let { setText(originText, it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached.getAndSet(false)
        // The manipulators list is kept, so a later attach hooks the same instances up again.
        if (eventBus.isRegistered(this)) eventBus.unregister(this)
        manipulators?.forEach { it.detach() }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TextManipulator.Event) {
        when (event) {
            TextManipulator.Event.MENTIONED_CONTACT_CHANGED -> {
                bufferType?.let { setText(originText, it) }
            }
            TextManipulator.Event.IMAGE_CACHE_COMPLETE -> {
                // The text and its spans stay as they are; only a redraw is scheduled.
                postInvalidate()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // While truncation is configured, each layout pass re-runs the whole chain so the
        // ellipsizing follows the current width.
        if (ellipsizeAt != null) {
            bufferType?.let { setText(originText, it) }
        }
    }

    companion object {
        @JvmStatic
        val eventBus: EventBus = EventBus()

        /**
         * The manipulators of a message text, in the order they run: emoji images, mentions (when
         * the metadata has MENTION), links, sticons, sticker map spans, then the search keyword
         * highlight when searchText is not empty.
         */
        @JvmStatic
        fun createManipulators(eventBus: EventBus, contentMetadata: Map<String, String>?, searchText: String?): List<TextManipulator> {
            val manipulators = mutableListOf<TextManipulator>()
            manipulators += ImageTextManipulator(eventBus)
            contentMetadata?.get("MENTION")?.let {
                manipulators += com.linecorp.linelite.ui.android.chat.text.manipulator.MentionManipulator(eventBus, it)
            }
            manipulators += app.chat.text.manipulator.UrlTextManipulator()
            manipulators += StickonTextManipulator(eventBus)
            manipulators += StickerMapTextManipulator(eventBus, contentMetadata)
            if (!searchText.isNullOrEmpty()) {
                manipulators += app.chat.text.manipulator.KeywordHighlightManipulator(searchText)
            }
            return manipulators
        }
    }

    enum class EllipsisMode {
        MATCH_VIEW,
        MAX_WIDTH
    }
}
