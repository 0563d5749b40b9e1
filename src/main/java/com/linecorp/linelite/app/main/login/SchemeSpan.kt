package com.linecorp.linelite.app.main.login

import android.text.style.ClickableSpan
import android.view.View
import app.core.AppRuntime

class SchemeSpan(private val url: String) : ClickableSpan() {
    /**
     * Routes the matched text through the app's scheme service, using the clicked view's context.
     */
    override fun onClick(widget: View) {
        AppRuntime.schemeService.dispatch(widget.context, url, null)
    }
}
