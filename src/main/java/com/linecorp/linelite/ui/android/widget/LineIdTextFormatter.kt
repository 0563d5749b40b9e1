/*
 * Picks the LINE ID text and its color for the owner's tvLineId. An empty value is swapped for
 * string resource 372 in blue, while any other value is returned unchanged in light grey.
 */
package com.linecorp.linelite.ui.android.widget

import app.chat.api.getStringResource
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.util.StringUtils

internal class LineIdTextFormatter(
    private val owner: app.main.menu.MyInfoListItem
) : TextTransformer {
    override fun transform(s: String?): String? {
        if (StringUtils.isEmpty(s)) {
            owner.tvLineId.setTextColor(
                LineApplication.getInstance()
                    .resources.getColor(R.color.com_blue)
            )
            return getStringResource(372)
        }
        // The color is set on every call, so a view that showed the blue placeholder turns grey
        // once a real ID arrives.
        owner.tvLineId.setTextColor(
            LineApplication.getInstance().getResources().getColor(
                R.color.com_lightgrey
            )
        )
        return s
    }
}
