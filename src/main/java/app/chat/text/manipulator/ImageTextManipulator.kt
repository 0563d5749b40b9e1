/*
 * Applies emoji image spans to message text and posts IMAGE_CACHE_COMPLETE on the event bus when
 * an image this text asked for finishes loading. manipulate clears the pending keys and hands
 * cacheCallback to applyEmojiSpans. The callback adds a key when an image is requested and removes
 * it when the image is shown. Between attach and detach, completionListener listens on the emoji
 * loader's cache and posts only for keys still pending, so attach must come before loads are
 * expected.
 */
package app.chat.text.manipulator

import org.greenrobot.eventbus.EventBus
import android.text.SpannableStringBuilder
import app.chat.api.applyEmojiSpans
import app.chat.media.EmojiImageLoader
import app.melderel.span.StickerCallback
import app.util.Callback2
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator
import java.util.Collections
import java.util.HashSet

class ImageTextManipulator(val eventBus: EventBus) : TextManipulator {

    private val cacheKeys = Collections.synchronizedSet(HashSet<String>())

    override fun attach() {
        EmojiImageLoader.instance.lruCache.addListener(completionListener)
    }

    override fun detach() {
        EmojiImageLoader.instance.lruCache.removeListener(completionListener)
    }

    private val cacheCallback = object : StickerCallback {
        override fun onImageRequested(cacheKey: String) {
            cacheKeys.add(cacheKey)
        }

        override fun onImageShown(cacheKey: String) {
            cacheKeys.remove(cacheKey)
        }
    }

    private val completionListener = object : Callback2 {
        override fun onResult2(value: Any?) {
            if (cacheKeys.contains(value.toString())) {
                eventBus.post(TextManipulator.Event.IMAGE_CACHE_COMPLETE)
            }
        }
    }

    override fun manipulate(view: ManipulateTextView, msg: SpannableStringBuilder): ManipulateResult {
        cacheKeys.clear()
        // Span size is the full font height, bottom minus top, truncated to an int.
        val textSize = with(view.paint.fontMetrics) { bottom - top }.toInt()
        msg.applyEmojiSpans(textSize, view.paint.fontMetricsInt, cacheCallback)
        return ManipulateResult(msg, null)
    }
}
