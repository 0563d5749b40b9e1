/*
 * On click, opens the layout's video link through an ACTION_VIEW intent, in a viewer the system
 * chooses.
 */
package app.main.menu

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.linecorp.linelite.ui.android.widget.RichVideoLayout

class OpenLinkClickListener(private val linkView: TextView, private val layout: RichVideoLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        val ctx = linkView.context
        // videoInfo must be set before a click, or the !! throws.
        val url = layout.videoInfo!!.linkUri
        // The link opens in an app that can view it.
        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
