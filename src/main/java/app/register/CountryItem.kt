/*
 * Binds one country entry to a list row. The flag-and-name label is built once, when the item is
 * constructed. On each bind the label is passed through image and keyword-highlight manipulators
 * and gets the FG1 theme color. Bind also installs a click listener that posts this item's country
 * code on its own event bus. The list identity key joins the class name, code and name.
 */
package app.register

import app.chat.text.manipulator.ImageTextManipulator
import app.chat.text.manipulator.KeywordHighlightManipulator
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.list.adapter.ItemAdapter.Identifiable
import app.util.StringUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import constant.LiteThemeColor
import org.greenrobot.eventbus.EventBus
import java.util.Locale

@ItemViewMarker(layoutId = R.layout.select_country_itemview, viewHolderClass = CountryViewHolder::class)
class CountryItem(var eventBus: EventBus, var countryCode: String, var countryName: String, var keyword: String) : ItemBinder<CountryViewHolder>, Identifiable {

    /**
     * Built only at construction, so later changes to countryCode or countryName do not change the
     * label. If StringUtil.isEmpty reports the code empty, the label is just two spaces and the
     * name.
     */
    val displayName: String = buildString {
        var flagEmoji = countryCode
        if (!StringUtil.isEmpty(flagEmoji)) {
            flagEmoji = flagEmoji.toUpperCase(Locale.ENGLISH)
            for (index in flagEmoji.indices) {
                val ch = flagEmoji[index]
                // Only the letters A-Z have a matching regional indicator symbol
                if (ch !in 'A'..'Z') {
                    // Thrown from the constructor, so one bad code stops the item from being
                    // created at all.
                    throw IllegalArgumentException("Unexpected code. index=$index in input=$flagEmoji")
                }
            }
            // Each letter is mapped to its regional indicator symbol (U+1F1E6 to U+1F1FF)
            flagEmoji = buildString {
                for (i in 0 until flagEmoji.length) {
                    // For "jp", uppercased to "JP": 'J'-'A' is 9, giving U+1F1EF, and 'P'-'A' is
                    // 15, giving U+1F1F5.
                    appendCodePoint(0x1F1E6 + (flagEmoji[i] - 'A'))
                }
            }
        }
        append(flagEmoji).append("  ").append(countryName)
    }

    override fun bind(vh: CountryViewHolder) {
        // The image manipulator gets ManipulateTextView's shared bus, not this item's eventBus,
        // which is used only for click events.
        ManipulateTextView.eventBus.let { eventBus ->
            vh.tvCountryName.applyManipulators(displayName, mutableListOf<TextManipulator>().apply {
                add(ImageTextManipulator(eventBus))
                add(KeywordHighlightManipulator(keyword))
            })
        }
        vh.itemView.setOnClickListener(CountryClickListener(this))
        LiteThemeColor.FG1.apply(vh.tvCountryName)
    }

    /**
     * The parts are joined with no separator, so the key is the class name followed directly by
     * the code and the name.
     */
    override fun getKey() = "${CountryItem::class.java.name}$countryCode$countryName"
}
