/*
 * Builds an action bar view for a chat name by inflating its layout into this FrameLayout and
 * coloring the background and title from the theme.
 */
package app.main.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.widget.LineChatNameTextView
import constant.LiteThemeColor

class ChatNameActionBar(context: Context) : FrameLayout(context) {
    @FieldViewId(R.id.actionbar_main_layout)
    lateinit var layoutBackground: View

    @FieldViewId(R.id.tv_actionbar_chatname)
    lateinit var tvTitle: LineChatNameTextView

    @FieldViewId(R.id.actionbar_divider)
    lateinit var divider: View

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.actionbar_chatname, this)
        injectViewIds(this)
        injectClickListeners(this)
        injectViewIdArrays(this)
        // layoutBackground and tvTitle are read here, so the inject calls above must have set
        // them; a lateinit field left unset throws at this point.
        LiteThemeColor.BG1.applyBg(layoutBackground)
        LiteThemeColor.FG1.apply(tvTitle)
    }
}
