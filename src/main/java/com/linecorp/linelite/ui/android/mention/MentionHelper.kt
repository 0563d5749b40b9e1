/*
 * Tracks an '@' mention being typed in a MentionEditText and turns a chosen contact into a styled
 * mention span. Two watchers detect the query: the text watcher reacts to edits, and the selection
 * watcher reacts to cursor moves. Both record mentionStart (the '@' index) and mentionEnd (the
 * cursor) and post a MentionHelperEvent with the text between them; clearMention posts null when
 * no query is active. Once the helper is registered with an EventBus, itemSelected consumes that
 * range, rewrites it as '@' plus the contact's display name, and attaches a MentionSpan and a
 * KeywordModificationWatcher. Twenty mention spans is the limit checked before a query or a direct
 * insert.
 */
package com.linecorp.linelite.ui.android.mention

import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.view.inputmethod.InputMethodManager
import app.chat.api.formatResource
import app.chat.api.getSpanRange
import app.chat.api.isWhitespaceOrSpace
import app.chat.api.lazySynchronized
import app.chat.contact.ContactCache
import app.chat.contact.ContactManager
import app.chat.contact.ContactUtil
import app.melderel.span.StyledMidSpan as MentionSpan
import app.ui.bitmap.TextWatcherAdapter
import app.ui.bitmap.UiUtil
import app.ui.mention.MentionEditText
import app.ui.mention.MentionHelperEvent
import app.ui.mention.MentionInsertEvent
import app.ui.mention.SelectionChangedWatcher
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.ui.android.chat.text.KeywordModificationWatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MentionHelper(
    @JvmField val editText: MentionEditText,
    @JvmField val eventBus: EventBus
) {
    /** The watcher's lazy holder; the screen adds and removes the watcher on resume and pause. */
    @JvmField val textWatcherLazy: Lazy<MentionTextWatcher> = lazySynchronized { MentionTextWatcher() }

    private val _mentionTextWatcher: MentionTextWatcher by textWatcherLazy

    /**
     * Created in init. It recomputes the query range on every selection change it is told about.
     */
    @JvmField val selectionWatcher: SelectionChangedWatcher

    /**
     * Exclusive end of the current query range, normally the cursor position. It is -1 when no
     * query is active.
     */
    private var mentionEnd: Int = -1

    /**
     * Index of the '@' that opens the current query, or -1 when there is none. clearMention resets
     * it together with mentionEnd.
     */
    private var mentionStart: Int = -1

    private val inputMethodManager: InputMethodManager

    init {
        // Used to restart input after itemSelected rewrites the text, so the keyboard picks up the
        // changed content.
        inputMethodManager = LineApplication.getInstance().applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        selectionWatcher = object : SelectionChangedWatcher {
            override fun onSelectionChanged(selectionStart: Int, selectionEnd: Int) {
                var pos: Int? = null
                // A range selection never counts as a query position, so it cancels any active
                // query.
                if (selectionStart != selectionEnd) {
                    clearMention()
                    return
                }
                val text: Editable? = editText.text
                if (text != null) {
                    val spans = text.getSpans(
                        0,
                        text.length,
                        MentionSpan::class.java
                    )
                    // With 20 or more mention spans the look-back is skipped, pos stays null, and
                    // the query is cleared.
                    if (spans.size < 20) {
                        // Look back at most 20 characters for an '@' that is not inside an existing mention
                        val startIndex = selectionStart - 1
                        var index = startIndex
                        // Example: with the cursor at 30, the scan covers indices 29 down to 9,
                        // and it stops earlier if it reaches index 0.
                        val minIndex = startIndex - 20
                        while (true) {
                            if (index < 0 || index < minIndex) {
                                break
                            }
                            var containedInSpan = false
                            // Reaching a character inside an existing mention ends the search, so
                            // an '@' before a finished mention is not reopened. The inner loop
                            // stops at the first span that starts after index.
                            for (span in spans) {
                                val start = text.getSpanStart(span)
                                val end = text.getSpanEnd(span)
                                if (start <= index && end > index) {
                                    containedInSpan = true
                                    break
                                } else if (start > index) {
                                    break
                                }
                            }
                            if (containedInSpan) {
                                break
                            }
                            if (text[index] == '@') {
                                // An '@' opens a query only at the start of the text or after
                                // whitespace. Any other '@' is skipped and the scan keeps moving
                                // left.
                                if (index == 0 || isWhitespaceOrSpace(
                                        text[index - 1]
                                    )
                                ) {
                                    pos = index
                                    break
                                }
                            }
                            index--
                        }
                    }
                }
                // mentionEnd becomes the cursor, so the query is the text from just after the '@'
                // up to the cursor.
                if (pos != null) {
                    mentionStart = pos
                    mentionEnd = selectionStart
                    notifyMentionQuery()
                    return
                }
                clearMention()
            }
        }
    }

    /**
     * Counts every MentionSpan in the whole text against the cap of 20 that the toast also
     * reports.
     */
    fun hasMaxMentions(): Boolean {
        val inputText: Editable = editText.text
        return inputText.getSpans(
            0,
            inputText.length,
            MentionSpan::class.java
        ).size >= 20
    }

    fun clearMention() {
        mentionStart = -1
        mentionEnd = -1
        eventBus.post(MentionHelperEvent(null))
    }

    fun notifyMentionQuery() {
        // Does nothing when no query is active. At the cap, a toast replaces the event and the
        // range stays set.
        if (mentionStart >= 0) {
            if (hasMaxMentions()) {
                UiUtil.showToast(formatResource(59, 20))
                return
            }
            // Example: for text "hi @jo" with mentionStart 3 and mentionEnd 6, the event carries
            // "jo".
            eventBus.post(
                MentionHelperEvent(
                    editText.text.subSequence(
                        mentionStart + 1,
                        mentionEnd
                    ).toString()
                )
            )
        }
    }

    /**
     * Flagged contacts, blocked contacts and contacts without a name are ignored, and the query
     * range stays as it was.
     */
    @Subscribe
    fun itemSelected(mentionInsertEvent: MentionInsertEvent) {
        val mid = mentionInsertEvent.mid
        val replaceText = mentionInsertEvent.isDirect
        if (!ContactCache.getInstance().isFlagged(mid)) {
            if (!ContactUtil.isBlocked(ContactCache.getInstance().get(mid, null), true)) {
                val contactName = ContactManager.getInstance().getContactName(mid, null)
                if (contactName != null) {
                    val stringBuilder = "@" + contactName.displayName
                    val inputText = editText.text
                    // Direct mode appends a fresh "@name " at the end of the text instead of
                    // replacing the typed query, so it checks the 20-mention cap itself.
                    if (replaceText) {
                        if (hasMaxMentions()) {
                            UiUtil.showToast(formatResource(59, 20))
                            return
                        }
                        val length = inputText.length
                        inputText.insert(length, "$stringBuilder ")
                        mentionStart = length
                        // Example: for text of length 5 and the name "Ann", "@Ann " is inserted at
                        // 5, giving the range 5 to 9, which excludes the trailing space.
                        mentionEnd = stringBuilder.length + length
                    }
                    // The range is copied because clearMention resets both fields to -1.
                    val mentionStartTmp = mentionStart
                    val mentionEndTmp = mentionEnd
                    clearMention()
                    // If the mention would reach 10000 characters, the query text is deleted
                    // instead of becoming a span. In direct mode the appended trailing space is
                    // deleted as well.
                    if (mentionStartTmp + stringBuilder.length >= 10000) {
                        inputText.delete(
                            mentionStartTmp,
                            if (replaceText)
                                mentionEndTmp + 1
                            else mentionEndTmp
                        )
                        inputMethodManager.restartInput(editText)
                        return
                    }
                    val blueTextSpanWithPadding = MentionSpan(mid)
                    blueTextSpanWithPadding.color = -12222761
                    val editableText = editText.text
                    // The span is set on the query range first, and its own bounds then define the
                    // region that replace swaps for "@name".
                    editableText.setSpan(blueTextSpanWithPadding, mentionStartTmp, mentionEndTmp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    editableText.replace(
                        editableText.getSpanStart(blueTextSpanWithPadding),
                        editableText.getSpanEnd(blueTextSpanWithPadding),
                        stringBuilder
                    )
                    // In direct mode the space was already appended. Otherwise one space is
                    // inserted right after the span's end.
                    if (!replaceText) {
                        editableText.insert(editableText.getSpanEnd(blueTextSpanWithPadding), " ")
                    }
                    val deletionMode = KeywordModificationWatcher.DeletionMode.KEYWORD_AND_SPAN_ONLY_ON_TRAILING_CHARACTERS_DELETED
                    val spanRange = inputText.getSpanRange(blueTextSpanWithPadding)
                    if (spanRange != null) {
                        val substring = inputText.substring(spanRange)
                        // spanRange is inclusive, hence last + 1. The watcher covers the same text
                        // as the mention and applies the trailing-characters deletion mode to it.
                        inputText.setSpan(
                            KeywordModificationWatcher(
                                substring,
                                blueTextSpanWithPadding,
                                deletionMode

                            ),
                            spanRange.first,
                            spanRange.last + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    inputMethodManager.restartInput(editText)
                    UiUtil.showSoftInput2(editText)
                }
            }
        }
    }

    /**
     * An inner class, so it shares mentionStart and mentionEnd with the selection watcher. It
     * re-checks the active query on each change and opens a new one when a single '@' is typed at
     * a word start.
     */
    inner class MentionTextWatcher : TextWatcherAdapter() {
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (text == null) {
                return
            }
            if (mentionStart >= 0) {
                // The query ends once its '@' is no longer at mentionStart, for example when the
                // text shrinks to mentionStart or below.
                if (text.length <= mentionStart || text[mentionStart] != '@') {
                    clearMention()
                } else if (before == count) {
                    notifyMentionQuery()
                }
            }
            // With one new character, an '@' at the text start or after whitespace starts a query
            // whose term is empty, because mentionEnd is start + 1.
            if (count == 1) {
                val typedChar: Char = text[start]
                if (typedChar == '@' && (start == 0 || Character.isWhitespace(text[start - 1]))) {
                    mentionStart = start
                    mentionEnd = start + 1
                    notifyMentionQuery()
                }
            }
        }
    }
}
