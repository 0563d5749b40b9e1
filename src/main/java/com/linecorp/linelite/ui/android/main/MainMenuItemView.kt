/*
 * Binds one MainMenu entry into a row inflated from main_menu_item. The icon and text come from
 * the menu, and the theme foreground colour is applied to both views. A click on the row posts the
 * same MainMenu object to the event bus.
 */
package com.linecorp.linelite.ui.android.main

import org.greenrobot.eventbus.EventBus
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.annotation.ViewId
import com.linecorp.linelite.ui.android.common.BindableItem
import constant.LiteThemeColor

class MainMenuItemView(val menu: MainMenu, private val eventBus: EventBus?) : BindableItem(), View.OnClickListener {

    @ViewId(id = R.id.iv_icon)
    lateinit var ivIcon: ImageView
    @ViewId(id = R.id.tv_menu)
    lateinit var tvName: TextView

    override fun layoutId(): Int {
        return R.layout.main_menu_item
    }

    override fun bindView(convertView: View) {
        ivIcon.setImageResource(menu.iconRes)
        tvName.setText(menu.text)
        convertView.setOnClickListener(this)

        LiteThemeColor.FG1.apply(ivIcon, tvName)
    }

    override fun onClick(v: View) {
        // With a null eventBus the click does nothing.
        eventBus?.post(menu)
    }
}
