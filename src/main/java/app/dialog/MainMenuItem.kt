/*
 * Shows one main menu entry as a list row, with the icon and label taken from the given menu and
 * the FG1 theme color applied. Tapping the row posts that same menu object to the event bus, so
 * subscribers learn which entry was picked.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.annotations.FieldViewId
import app.ui.dialog.ListItemBase
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.main.MainMenu
import constant.LiteThemeColor
import org.greenrobot.eventbus.EventBus

class MainMenuItem(val menu: MainMenu, val eventBus: EventBus?) : ListItemBase(), View.OnClickListener {
    @FieldViewId(R.id.iv_icon)
    lateinit var ivIcon: ImageView

    @FieldViewId(R.id.tv_menu)
    lateinit var tvName: TextView
    override fun getLayoutId(): Int =
        R.layout.main_menu_item

    override fun initViews(convertView: View) {
        ivIcon.setImageResource(menu.iconRes)
        this.tvName.text = menu.text
        convertView.setOnClickListener(this)
        LiteThemeColor.FG1.apply(ivIcon, tvName)
    }

    override fun onClick(view: View?) {
        // Without a bus a tap does nothing.
        if (this.eventBus != null) {
            this.eventBus.post(this.menu)
        }
    }
}
