/*
 * Marks each mention in a message with a StyledMidSpan parsed from the mention JSON and remembers
 * the mentioned mids. While attached, it listens to the profile and contact caches and posts
 * MENTIONED_CONTACT_CHANGED on the given bus when a mentioned mid changes, so ManipulateTextView
 * renders again. Tapping a mention opens the profile popup for known contacts.
 */
package com.linecorp.linelite.ui.android.chat.text.manipulator

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import app.chat.api.rewriteDisplayName as rewriteDisplayNames
import app.chat.contact.ContactCache as ContactDao
import app.chat.contact.ContactManager
import app.chat.contact.ProfileCache as MyProfileDao
import app.chat.text.manipulator.ManipulateResult
import app.dialog.ProfilePopupDialog
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.ui.mention.MentionList
import app.util.Callback2
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import app.melderel.span.LinkSpan as DelegateClickableSpan
import app.melderel.span.StyledMidSpan
import com.linecorp.linelite.ui.android.main.ProfilePopupManager
import org.greenrobot.eventbus.EventBus
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class MentionManipulator(private val eventBus: EventBus, private val mentionJson: String) : TextManipulator {
    /**
     * Holds the mids seen in any parse; the set only grows. Its ConcurrentHashMap backing lets the
     * listener read it while manipulate adds to it.
     */
    private val mentionedContacts = Collections.newSetFromMap<String>(ConcurrentHashMap())

    /**
     * This listener is registered with both the profile cache and the contact cache. A reported
     * mid raises an event only when it was among the mentioned ones.
     */
    private val contactListener = Callback2 { mid -> if (mentionedContacts.contains(mid.toString())) eventBus.post(TextManipulator.Event.MENTIONED_CONTACT_CHANGED)}

    override fun attach() {
        MyProfileDao.getInstance().handler.addListener(contactListener)
        ContactDao.getInstance().notifier.addListener(contactListener)
    }

    override fun detach() {
        MyProfileDao.getInstance().handler.removeListener(contactListener)
        ContactDao.getInstance().notifier.removeListener(contactListener)
    }

    override fun manipulate(view: ManipulateTextView, ssb: SpannableStringBuilder): ManipulateResult {
        try{
            try {
                // The JSON is parsed again on every render, and a null parse result skips the span
                // work.
                MentionList.MentionJsonParser.parse(mentionJson)?.mentions?.map {
                    StyledMidSpan(it.mid).apply {
                        color = 0xff457ED7.toInt()
                        mentionedContacts.add(it.mid)
                    } to it
                }?.forEach { (span, it) ->
                    val start = it.start
                    val end = it.end
                    // Any URLSpan overlapping the mention range is removed, so a tap there reaches
                    // only the mention span.
                    ssb.getSpans(start, end, URLSpan::class.java).forEach { ssb.removeSpan(it) }
                    ssb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // When the display names were rewritten, layout is requested so the view is
                // measured again for the changed text.
                if (ssb.rewriteDisplayNames()) {
                    view.requestLayout()
                }
            } catch (e: Exception) {
                // Spans set before the failure stay in the builder.
                LOG.logFullException(e, "")
            }
        }finally {
            // the builder is returned even when parsing fails
            return ManipulateResult(ssb, ::clickAction)
        }
    }

    private fun clickAction(context: Context, span: DelegateClickableSpan) {
        // Other span types are ignored. A contact with no known name gets an information dialog
        // instead of the profile popup.
        if (span is StyledMidSpan) {
            val contactManager = ContactManager.instance
            if (contactManager.getContactName(span.mid, null) != null) {
                ProfilePopupDialog.showPopup(context, ProfilePopupManager.Caller.MULTI_CHAT, span.mid)
            } else {
                UiUtil.informDialog(context, Localization.getMessage(9))
            }
        }
    }
}
