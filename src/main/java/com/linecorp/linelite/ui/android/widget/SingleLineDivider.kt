/*
 * A bare View whose only setup is passing itself to LiteThemeColor.SINGLE_LINE_DIVIDER.applyBg;
 * unlike its siblings it accepts a null attribute set.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import constant.LiteThemeColor

class SingleLineDivider(context: Context, set: AttributeSet?) : View(context, set) {
  init {
    LiteThemeColor.SINGLE_LINE_DIVIDER.applyBg(this)
  }
}
