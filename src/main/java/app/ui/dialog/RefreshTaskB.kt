/*
 * A Runnable that posts an asynchronous toast showing localized message 364.
 */
package app.ui.dialog

import app.res.Localization
import app.ui.bitmap.UiUtil

internal object RefreshTaskB : Runnable {
    override fun run() {
        UiUtil.toastAsync(Localization.getMessage(364))
    }
}
