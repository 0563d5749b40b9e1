/*
 * Wraps the viewstub_setting_list_desc_01 layout in a FrameLayout and exposes its content text and
 * divider as fields.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.annotations.FieldViewId
import com.linecorp.linelite.R

class SettingListDesc01(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
  @field:FieldViewId(R.id.setting_list_item_content) lateinit var tvContent: TextView
  @field:FieldViewId(R.id.setting_list_item_divider) lateinit var divider: View

  /**
   * The lateinit fields are assigned only by the injection calls, which must follow the inflate.
   */
  init {
    inflate(context, R.layout.viewstub_setting_list_desc_01, this)
    injectViewIds(this, this)
    injectClickListeners(this, this)
    injectViewIdArrays(this, this)
  }
}
