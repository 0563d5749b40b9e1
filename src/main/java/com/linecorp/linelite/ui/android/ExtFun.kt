/*
 * Top-level Kotlin helpers for Android views, text spans, drawables, bitmaps and an EventBus, plus
 * small parsers for chat IDs and numbers. UI work is queued through one lazily created Handler
 * bound to the main looper, so runOnUiThread and its delayed form can be called from any thread.
 * Several helpers come in pairs: an extension that does the work and a plain function, often given
 * a @JvmName, that forwards to it so Java callers can use either form. That handler is the only
 * state the functions share.
 */
package com.linecorp.linelite.ui.android

import org.greenrobot.eventbus.EventBus
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG

import app.main.menu.SineInterpolator
import app.util.IntPair
import app.util.StringUtil
import app.chat.api.parseLong as parseLongOrDefault
import app.chat.contact.ContactImages
import app.rpc.result.ChatType

/**
 * Created on first use; post always enqueues behind pending messages, so a task never runs inline,
 * even when the caller is already on the main thread.
 */
private val uiHandler: Handler by lazy {
    Handler(Looper.getMainLooper())
}

fun runOnUiThread(task: () -> Unit) {
    uiHandler.post(task)
}

fun runOnUiThreadDelayed(delayMillis: Long, task: () -> Unit) {
    uiHandler.postDelayed(task, delayMillis)
}

/**
 * Draws onto this bitmap in place with the icon's top-left at (x, y); a Canvas can only wrap a
 * mutable bitmap.
 */
fun Bitmap.drawGifLabel(x: Int, y: Int) {
    val canvas = android.graphics.Canvas(this)
    return canvas.drawBitmap(ContactImages.gifIcon, x.toFloat(), y.toFloat(), null)
}

/**
 * Centres the play icon scaled by size: a 200x100 canvas, 40x40 icon and size 1.5 give bounds
 * 70,20 to 130,80. Halving is integer before scaling, so an odd icon width loses a pixel.
 */
fun View.drawOverlayPlayImage(canvas: android.graphics.Canvas, size: Float) {
    val app: Application = LineApplication.getInstance()
    val playIcon = app.getResources().getDrawable(R.drawable.chatroom_ic_play)
    val bound = Rect()
    bound.left = (canvas.getWidth() / 2 - playIcon.getIntrinsicWidth() / 2 * size).toInt()
    bound.top = (canvas.getHeight() / 2 - playIcon.getIntrinsicHeight() / 2 * size).toInt()
    bound.right = (canvas.getWidth() / 2 + playIcon.getIntrinsicWidth() / 2 * size).toInt()
    bound.bottom = (canvas.getHeight() / 2 + playIcon.getIntrinsicHeight() / 2 * size).toInt()
    playIcon.setBounds(bound)
    playIcon.draw(canvas)
}

/**
 * Depth-first walk of the whole subtree; only children whose class is exactly targetType match, so
 * subclasses are skipped and the receiver itself is never checked.
 */
fun <TargetType : ImageView> ViewGroup.findAndInvokeRecursively(targetType: Class<TargetType>, function: ((TargetType) -> Unit)) {
    val countChildren = childCount
    for (childIndex in 0 until countChildren) {
        val child = getChildAt(childIndex)
        if (child.javaClass == targetType) {
            @Suppress("UNCHECKED_CAST")
            function.invoke(child as TargetType)
        }
        if (child is ViewGroup) {
            child.findAndInvokeRecursively(targetType, function)
        }
    }
}

// The chat type is derived from the leading character of the MID.
fun parseMidType(mid: String?): ChatType? {
    if (StringUtil.isEmpty(mid)) {
        return null
    }
    // Matching is case-sensitive on the first character: "u1" is USER, while "U1" falls through to
    // null.
    return if (mid!!.startsWith("u")) {
        ChatType.USER
    } else if (mid.startsWith("r")) {
        ChatType.ROOM
    } else if (mid.startsWith("c")) {
        ChatType.GROUP
    } else {
        null
    }
}

/** parseMidType(mid) in receiver form: chatId.parseMidType(). */
@JvmName("parseMidTypeOf")
fun String?.parseMidType(): ChatType? = parseMidType(this)

/**
 * size.first becomes the width and size.second the height; reassigning the params is what makes
 * the view lay out again.
 */
fun View.layoutSize(size: IntPair) {
    val layoutParams = getLayoutParams()
    layoutParams?.width = size.first
    layoutParams?.height = size.second
    return setLayoutParams(layoutParams)
}

fun View.setLayoutSize(size: IntPair) = layoutSize(size)

@JvmName("setLayoutSizeOf")
fun setLayoutSize(view: View, size: IntPair) = view.layoutSize(size)

/**
 * Hex of the hash code in uppercase; negative hashes keep their minus sign, so -255 gives "-FF".
 */
fun Any.liteHash(): String {
    return hashCode().toString(16).uppercase()
}

/** parseLong() with its default: 0 for null or non-numeric text. */
fun String?.parseLongSafe(): Long = parseLong()

/**
 * Null returns default without calling the imported parser; other text goes to it with default and
 * the tag "parseLong".
 */
fun String?.parseLong(default: Long = 0): Long {
    return if (this != null) this.parseLongOrDefault(default, "parseLong") else default
}

/**
 * Both registerListenerIfAbsent forms forward here.
 */
fun EventBus.registerIfNot(listener: Any) {
    if (!isRegistered(listener)) {
        register(listener)
    }
}

/** Registers the listener unless it is already on this bus, so repeated calls subscribe once. */
fun EventBus.registerListenerIfAbsent(listener: Any) = registerIfNot(listener)

/** The same for a bus that may not be set yet: a null bus is skipped. */
@JvmName("registerListenerIfAbsentOnBus")
fun registerListenerIfAbsent(eventBus: EventBus?, listener: Any) {
    eventBus?.registerIfNot(listener)
}

/**
 * Stops a frame animation and recycles each BitmapDrawable frame's bitmap before detaching the
 * drawable; any other drawable is only detached. Recycled bitmaps can no longer be drawn, so
 * frames must not be in use elsewhere.
 */
fun ImageView.releaseDrawable() {
    val currentDrawable = getDrawable()
    if (currentDrawable is AnimationDrawable) {
        currentDrawable.stop()
        val numberOfFrames = currentDrawable.numberOfFrames
        for (frameCount in 0 until numberOfFrames) {
            val frameDrawable = currentDrawable.getFrame(frameCount)
            if (frameDrawable is BitmapDrawable) {
                frameDrawable.bitmap?.recycle()
            }
        }
    }
    setImageDrawable(null)
}

fun SpannableString.replaceStyleSpanToColorSpan(color: Int) {
    // The span array is taken up front, so removing spans inside the loop does not disturb
    // iteration; each bold or italic range gets a colour span over the same start and end.
    val spans = getSpans(0, length, StyleSpan::class.java)
    spans.forEach {
        val setSpanAt = getSpanStart(it)
        val setSpanTo = getSpanEnd(it)
        setSpan(ForegroundColorSpan(color), setSpanAt, setSpanTo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        removeSpan(it)
    }
}

fun TextView.replaceStyleSpanToColorSpan(color: Int) {
    // Copies the text into a new SpannableString so its spans can be edited, then sets the copy
    // back on the view.
    val spannedText = (getText() as? Spanned)?.let {
        SpannableString(it)
    }
    // Plain text without spans is left untouched.
    if (spannedText != null) {
        spannedText.replaceStyleSpanToColorSpan(color)
        setText(spannedText)
    }
}

fun View.shake() {
    // Cancelling and resetting the offset first makes repeated shakes start from rest; the target
    // offset is 2.5% of the width, so 8 px on a 320 px view, shaped by SineInterpolator(3f) over
    // 300 ms.
    animate().cancel()
    translationX = 0f
    animate()
        .setDuration(300)
        .translationX(width * 0.025f)
        .setInterpolator(SineInterpolator(3f))
        .start()
}

fun View.toggleVisibility(isGone: Boolean = true) {
    // Visible views hide as GONE by default, or INVISIBLE when isGone is false; GONE and INVISIBLE
    // views both become VISIBLE.
    if (visibility == View.VISIBLE) {
        visibility = if (isGone) View.GONE else View.INVISIBLE
    } else {
        visibility = View.VISIBLE
    }
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisiable() {
    visibility = View.VISIBLE
}

/** Turns the bold or italic spans of the shown text into the given colour, as the registration pages call it. */
fun TextView.replaceTextStyleSpans(color: Int) = replaceStyleSpanToColorSpan(color)

@JvmName("replaceTextStyleSpansOf")
fun replaceTextStyleSpans(textView: TextView, color: Int) = textView.replaceStyleSpanToColorSpan(color)

@JvmName("replaceStyleSpanToColorSpanOf")
fun replaceStyleSpanToColorSpan(text: SpannableString, color: Int) = text.replaceStyleSpanToColorSpan(color)

/** Sum of the frame durations: the time of one pass through all frames, in ms. */
fun AnimationDrawable.getTotalDuration(): Long {
    // An animation with no frames gives 0.
    var total = 0L
    for (i in 0 until numberOfFrames) {
        total += getDuration(i)
    }
    return total
}

/** Width in the layout params; setting it applies the params again so the view is re-laid out. */
var View.layoutWidth: Int
    get() = layoutParams.width
    set(value) {
        // The view must already have layout params; both the getter and the setter use them
        // without a null check.
        val params = layoutParams
        params.width = value
        layoutParams = params
    }
