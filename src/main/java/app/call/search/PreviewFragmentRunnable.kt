/*
 * Runnable that asks UrlGroupCallPreviewFragment to refresh the preview of the fragment it holds.
 */
package app.call.search

import com.linecorp.linelite.ui.android.voip.UrlGroupCallPreviewFragment

class PreviewFragmentRunnable(private val fragment: UrlGroupCallPreviewFragment): Runnable {
    override fun run() {
        UrlGroupCallPreviewFragment.updatePreview(fragment)
    }
}
