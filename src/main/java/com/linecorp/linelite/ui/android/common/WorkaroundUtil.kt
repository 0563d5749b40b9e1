/*
 * Small UI and network helpers. One shows a new-message banner when the list end is far past the
 * last visible item. Another provides a touch listener that fires clickable spans on a short tap.
 * Two more strip the X-Line-Test-Env header from outgoing requests. The only shared state is the
 * single touch listener instance, which every caller of getTouchListener receives.
 */
package com.linecorp.linelite.ui.android.common

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.linecorp.linelite.app.main.chat.ChatHistoryTextFormatter
import com.linecorp.linelite.app.module.base.log.LOG
import app.legy.http.HttpRequest
import com.linecorp.linelite.ui.android.emoji.MelderelTextView
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatHistoryProvider
import okhttp3.Request

object WorkaroundUtil {
    private const val TEST_ENV_HEADER_KEY = "X-Line-Test-Env"

    @JvmStatic
    fun showNewMessage(items: ArrayList<*>, endVisible: Int, tvNewMessage: MelderelTextView, layoutNewMessage: View) {
        try {
            // Example: with 25 items and endVisible 12, 13 > 10, so the banner is shown; with
            // endVisible 15 the difference is 10 and nothing happens. The preview comes from the
            // last item, and only if it is a ChatHistoryProvider.
            if (items.size - endVisible > 10) {
                val item = items.last()
                if (item is ChatHistoryProvider) {
                    val chatHistory = item.chatHistory
                    tvNewMessage.text = ChatHistoryTextFormatter.getPreviewText(chatHistory)
                    layoutNewMessage.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            // On any exception the banner is left as it was.
            LOG.error(e)
        }
    }

    /**
     * Keeps no per-view state, so one instance serves every TextView it is set on.
     */
    private val linkTouchListener = View.OnTouchListener { v, event ->
        val widget = v as TextView
        val text = widget.text
        // Spans are looked up on a Spannable copy of the text, so only spans already attached to
        // the text are found.
        val stringToSpan = Spannable.Factory.getInstance().newSpannable(text)

        val action = event.action

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Turns the touch point into text layout coordinates by removing padding and adding
            // the current scroll.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val links = stringToSpan.getSpans(off, off, ClickableSpan::class.java)
            // A DOWN over a link is not consumed and returns false. An UP over a link is consumed
            // even when it is too slow to open it.
            if (links.isNotEmpty() && action == MotionEvent.ACTION_UP) {
                // Only a short tap opens the link
                if (event.eventTime - event.downTime < 700L) {
                    // When several spans overlap at the offset, only the first one is clicked.
                    links[0].onClick(widget)
                }
                return@OnTouchListener true
            }
        }

        false
    }

    @JvmStatic
    fun getTouchListener(): View.OnTouchListener {
        return linkTouchListener
    }

    @JvmStatic
    fun removeTestEnvHeader(httpRequest: HttpRequest) {
        // Matches only the exact urls "/Q" and "/LF1"; any other request keeps its header.
        when (httpRequest.url) {
            "/Q" -> {
                LOG.warn("WorkaroundUtil", "XXX Remove $TEST_ENV_HEADER_KEY for /Q")
                httpRequest.headers.remove(TEST_ENV_HEADER_KEY)
            }
            "/LF1" -> {
                LOG.warn("WorkaroundUtil", "XXX Remove $TEST_ENV_HEADER_KEY for /LF1")
                httpRequest.headers.remove(TEST_ENV_HEADER_KEY)
            }
            else -> {
            }
        }
    }

    @JvmStatic
    fun removeTestEnvHeader(builder: Request.Builder) {
        LOG.warn("WorkaroundUtil", "XXX Remove $TEST_ENV_HEADER_KEY")
        builder.removeHeader(TEST_ENV_HEADER_KEY)
    }
}
