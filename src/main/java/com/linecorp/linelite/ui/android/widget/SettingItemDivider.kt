/*
 * A bare View used as a settings divider; its only setup is passing itself to
 * LiteThemeColor.SETTING_DIVIDER.applyBg.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import constant.LiteThemeColor

class SettingItemDivider (context : Context, attrs : AttributeSet) : View(context, attrs) {
  init {
    LiteThemeColor.SETTING_DIVIDER.applyBg(this)
  }
}
