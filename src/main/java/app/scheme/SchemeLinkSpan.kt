/*
 * A clickable text span that dispatches its URL through AppRuntime.schemeService with no expiry.
 */
package app.scheme

import android.text.style.ClickableSpan
import android.view.View

import app.core.AppRuntime

class SchemeLinkSpan(private val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        AppRuntime.schemeService.dispatch(widget.context, url, null)
    }
}
