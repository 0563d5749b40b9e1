/*
 * manipulate clears pending keys, then walks every match of StickerKeywordReplacer.stickerPattern
 * in the builder and sets a StickerSpanDirect over it. Each span is sized to the font's
 * bottom-to-top height. Spans report requested and shown cache keys through cacheCallback into a
 * synchronized set that completionListener also reads. Only between attach and detach does
 * completionListener hear the sticker loader's notifier.
 */
package app.chat.text.manipulator

import org.greenrobot.eventbus.EventBus
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.chat.media.StickerImageLoader
import app.emoji.text.StickerKeywordReplacer
import app.melderel.span.StickerCallback
import app.melderel.span.StickerSpanDirect
import app.util.Callback2
import com.linecorp.linelite.app.main.melderel.Melderel
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator
import java.util.Collections
import java.util.HashSet

/**
 * Replaces melderel keyword matches with image spans and posts IMAGE_CACHE_COMPLETE when a requested
 * image loads.
 */
class StickonTextManipulator(val eventBus: EventBus) : TextManipulator {

    private val cacheKeys = Collections.synchronizedSet(HashSet<String>())

    override fun attach() {
        StickerImageLoader.shared.imageNotifier.addListener(completionListener)
    }

    override fun detach() {
        StickerImageLoader.shared.imageNotifier.removeListener(completionListener)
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

    override fun manipulate(view: ManipulateTextView, ssb: SpannableStringBuilder): ManipulateResult {
        // Keys from a previous render are dropped so that only images requested for this text can
        // trigger the event.
        cacheKeys.clear()
        val textSize = with(view.paint.fontMetrics) { bottom - top }.toInt()
        val metrics = view.paint.fontMetricsInt
        val matcher = StickerKeywordReplacer.stickerPattern.matcher(ssb)
        matcher.apply {
            while (find()) {
                val matchResult = matcher.toMatchResult()
                val start = matchResult.start()
                val end = matchResult.end()
                val melderel = when {
                    // A match of at most two chars is one code point, possibly a surrogate pair,
                    // and is used whole as the melderel.
                    end - start <= 2   -> {
                        val first = Character.codePointAt(matchResult.group(), 0)
                        Melderel(first)
                    }

                    else               -> {
                        // A longer match must supply groups 1 to 3; only the first code point of
                        // groups 1 and 2 is used, and group 3 is passed as text.
                        val group = Character.codePointAt(matchResult.group(1), 0)
                        val group2 = Character.codePointAt(matchResult.group(2), 0)
                        val group3 = matchResult.group(3)
                        // The code point of group 1 is split into its high and low bytes, so
                        // 0x1234 becomes 0x12 and 0x34.
                        Melderel(group.and(0xFF00).shr(8), group.and(0x00FF), group2, group3)
                    }
                }

                val span = StickerSpanDirect(melderel, textSize, metrics, cacheCallback)
                ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return ManipulateResult(ssb, null)
    }
}
