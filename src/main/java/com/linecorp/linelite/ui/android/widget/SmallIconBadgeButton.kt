/*
 * Inflates a small icon with a badge label into a FrameLayout and exposes both views as fields for
 * callers to fill.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.annotations.FieldViewId
import com.linecorp.linelite.R
import constant.LiteThemeColor

class SmallIconBadgeButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
  @field:FieldViewId(R.id.iv_icon) lateinit var ivIcon: ImageView
  @field:FieldViewId(R.id.tv_badge) lateinit var tvBadge: TextView

  init {
    inflate(context, R.layout.common_small_icon_badge_button, this)
    injectViewIds(this, this)
    injectClickListeners(this, this)
    injectViewIdArrays(this, this)

    // Must run after injection because it reads ivIcon and tvBadge, which are lateinit and
    // assigned only there.
    LiteThemeColor.FG1.apply(ivIcon, tvBadge)
  }
}
