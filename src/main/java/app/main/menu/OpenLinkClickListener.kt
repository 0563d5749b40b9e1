package app.main.menu

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.linecorp.linelite.ui.android.widget.RichVideoLayout

class OpenLinkClickListener(private val linkView: TextView, private val layout: RichVideoLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        val ctx = linkView.context
        // videoInfo must be non-null at click time, or the !! throws.
        val url = layout.videoInfo!!.linkUri
        // The browser selector carries the link as its data, so whichever browser opens receives
        // the URL.
        val selectorIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
        selectorIntent.data = Uri.parse(url)
        ctx.startActivity(selectorIntent)
    }
}
