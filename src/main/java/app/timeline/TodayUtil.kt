/*
 * Decides whether the Today menu is shown and builds the Today URL. Both use the account region,
 * uppercased and matched by hash code against three fixed values before an exact string
 * comparison.
 */
package app.timeline

import app.chat.api.UriUtil
import app.core.AppRuntime
import app.chat.tabs.DevSetting
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.main.LiteUrl

object TodayUtil {

    fun isTodayMenuEnabled(): Boolean {
        val code: String? = AppRuntime.lineAccountInfo.getRegion().toUpperCase()
        var allowed = false
        val ok = if (code != null) {
            // A region whose hash matches none of the three values gives false, because allowed is
            // still false here.
            when(code.hashCode()) {
                2676 -> "" == code
                2691 -> "" == code
                2331 -> "" == code
                else -> allowed
            }
        } else allowed
        // Below Lollipop, allowed stays false, so only the developer flag can enable the menu.
        if (UiUtil.isSdkAtLeastLollipop()) {
            allowed = ok
        }
        // ENABLE_MAIN_TODAY_MENU overrides both the region and SDK checks.
        return if (DevSetting.ENABLE_MAIN_TODAY_MENU.get()) true else allowed
    }

    fun getTodayUrl(): String {
        val code: String? = AppRuntime.lineAccountInfo.getRegion().toUpperCase()
        // the appended suffix depends on the profile's country code
        return UriUtil.appendUTM(StringBuilder(LiteUrl.TODAY.get()).apply {
            append(if(code != null) when(code.hashCode()) {
                2676 -> if ("" == code) "" else ""
                2691 -> if ("" == code) "" else ""
                2331 -> if ("" == code) "" else ""
                else -> ""
            } else "")
        }.toString())
    }
}
