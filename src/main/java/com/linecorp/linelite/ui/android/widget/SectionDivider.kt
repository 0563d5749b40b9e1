/*
 * A plain view whose background is set to the theme's section-divider color when it is
 * constructed.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import constant.LiteThemeColor

class SectionDivider(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    init {
        LiteThemeColor.SECTION_DIVIDER.applyBg(this)
    }
}
