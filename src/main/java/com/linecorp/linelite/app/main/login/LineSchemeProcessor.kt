package com.linecorp.linelite.app.main.login

import android.content.Context
import android.net.Uri
import app.chat.api.getStringResource
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.channel.WebTodayActivity
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.picker.PickerManager
import app.scheme.MemberPickerCallback
import app.callback.PickerLauncher
import com.linecorp.linelite.ui.android.setting.oa.BuddyListActivity
import java.util.regex.Pattern

class LineSchemeProcessor : SchemeProcessor {
    companion object {
        /**
         * The pattern has no case-insensitive flag, so only this exact casing passes canHandle,
         * even though handle lowercases host and path later.
         */
        private val SCHEME_PATTERN = Pattern.compile("(line|lineb):\\/\\/(newchat|nv\\/news|nv\\/officialAccounts)")!!

        @JvmStatic
        fun linkify(msg: CharSequence): CharSequence {
            val spannable = SpannableStringBuilder(msg)
            val matcher = SCHEME_PATTERN.matcher(msg)
            // Each non-overlapping match gets its own span over exactly [start, end); text with no
            // match comes back as an unspanned builder copy.
            while (matcher.find()) {
                val match = matcher.toMatchResult()
                val start = match.start()
                val end = match.end()
                val url = match.group()
                val span = SchemeSpan(url)
                spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }
    }

    override fun canHandle(scheme: String): Boolean {
        val matcher = SCHEME_PATTERN.matcher(scheme)
        return matcher.find()
    }

    override fun handle(context: Context, scheme: String) {
        // A missing part ends handling silently, yet SchemeRouter.route has already committed to
        // this processor and still returns true.
        val uri = Uri.parse(scheme) ?: return
        val host = uri.host ?: return
        val path = uri.path ?: return
        LOG.debug("XXX [LineSchemeProcessor] host=$host, path=$path, full=$scheme")

        // Unknown hosts or paths fall through and do nothing.
        when (host.toLowerCase()) {
            "newchat" -> PickerLauncher.instance.startPicker(context, MemberPickerCallback(context))
            "nv" -> {
                when (path.toLowerCase()) {
                    "/news" -> {
                        if (LineApplication.isOnline()) {
                            context.startActivity(WebTodayActivity.createIntent(context))
                        } else {
                            UIUtil.showMessageBox(context, getStringResource(154))
                        }
                    }
                    "/officialaccounts" -> {
                        val intent = BuddyListActivity.createIntent(context)
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

}
