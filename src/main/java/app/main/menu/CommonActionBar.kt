/*
 * Builds a generic action bar view with a logo, a title, a menu container and a divider, inflated
 * into this FrameLayout and tinted from the theme.
 */
package app.main.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import constant.LiteThemeColor

class CommonActionBar(context: Context) : FrameLayout(context) {
    @FieldViewId(R.id.actionbar_main_layout)
    lateinit var layoutBackground: View

    @FieldViewId(R.id.layout_actionbar_menu)
    lateinit var layoutMenu: LinearLayout

    @FieldViewId(R.id.iv_actionbar_logo)
    lateinit var ivLogo: ImageView

    @FieldViewId(R.id.tv_actionbar_title)
    lateinit var tvTitle: TextView

    @FieldViewId(R.id.actionbar_divider)
    lateinit var divider: View

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.actionbar_common, this)
        injectViewIds(this)
        injectClickListeners(this)
        injectViewIdArrays(this)
        // Only the background and title are themed here; the menu, logo and divider keep the
        // colors the layout gives them.
        LiteThemeColor.BG1.applyBg(layoutBackground)
        LiteThemeColor.FG1.apply(tvTitle)
    }
}
