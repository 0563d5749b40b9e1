package com.linecorp.linelite.app.main.login

import android.text.style.ClickableSpan
import android.view.View
import com.linecorp.linelite.app.main.AppComponents

class SchemeSpan(private val url: String) : ClickableSpan() {
    /**
     * Routes the matched text through contactCache.route, using the clicked view's context.
     */
    override fun onClick(widget: View) {
        AppComponents.getInstance().contactCache.route(widget.context, url)
    }
}
