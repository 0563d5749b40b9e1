package com.linecorp.linelite.ui.android.chat.text.span

import android.text.style.URLSpan

/**
 * A web address found in message text; a click opens it (URLSpan's view intent).
 */
class LiteURLSpan(url: String) : URLSpan(url)
