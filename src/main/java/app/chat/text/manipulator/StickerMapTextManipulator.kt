/*
 * Places sticker image spans at the ranges described by a per-message string map and posts
 * IMAGE_CACHE_COMPLETE on the event bus when an image it requested finishes loading. manipulate
 * parses the map with UnicornInfo.parse and sets a StickerSpanDirect over each listed range. The
 * spans report requested and shown cache keys back through cacheCallback into cacheKeys. Between
 * attach and detach, completionListener hears the sticker loader's notifier and posts only for
 * keys still pending.
 */
package app.chat.text.manipulator

import org.greenrobot.eventbus.EventBus
import android.text.Spannable
import android.text.SpannableStringBuilder
import app.chat.media.StickerImageLoader
import app.melderel.UnicornList as UnicornInfo
import app.melderel.span.StickerCallback
import app.melderel.span.StickerSpanDirect
import app.util.Callback2
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator
import java.util.Collections
import java.util.HashSet

class StickerMapTextManipulator(val eventBus: EventBus, val stickerMap: Map<String, String>?) : TextManipulator {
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
        // With a null map or a null parse result, the text is returned unchanged and keys pending
        // from an earlier call are kept.
        if (stickerMap != null) {
            val unicornInfo = UnicornInfo.parse(stickerMap)
            if (unicornInfo != null) {
                cacheKeys.clear()
                // Size here is descent minus ascent, never larger than the bottom-to-top height
                // the other image manipulators use.
                val textSize = with(view.paint.fontMetrics) { descent - ascent }

                unicornInfo.getReplaceList().forEach {
                    // Ranges ending past the text are skipped, since setSpan would throw on them.
                    if (it.end <= ssb.length) {
                        val metrics = view.paint.fontMetricsInt
                        val unicornSpan = StickerSpanDirect(it, textSize.toInt(), metrics, cacheCallback)
                        ssb.setSpan(unicornSpan, it.start, it.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        return ManipulateResult(ssb, null)
    }
}
