/*
 * Binds one country to a recycled list row: it highlights the search keyword inside the name,
 * applies the FG1 theme color and sets a click listener that reports the country code.
 */
package com.linecorp.linelite.ui.android.register

import org.greenrobot.eventbus.EventBus
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linelite.R
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.listing.ListingItem
import com.linecorp.linelite.ui.android.listing.RecyclerItemBinder
import com.linecorp.linelite.ui.android.listing.RecyclerItemViewMarker
import constant.LiteThemeColor

@RecyclerItemViewMarker(layoutId = R.layout.select_country_itemview,
    viewHolderClass = CountryViewHolder::class)
class CountryItemView(
    val eventBus: EventBus,
    val countryCode: String,
    private val countryName: String,
    private val keyword: String
) : RecyclerItemBinder<RecyclerView.ViewHolder>, ListingItem {

    /**
     * The key joins the class name, code and name, so rows that share a code but differ in name
     * get distinct keys.
     */
    override fun getKey(): String = javaClass.name + countryCode + countryName

    override fun bind(holder: RecyclerView.ViewHolder) {
        // The holder must be a CountryViewHolder, as the marker annotation declares; any other
        // holder throws ClassCastException.
        val viewHolder = holder as CountryViewHolder
        viewHolder.tvCountryName.text = UIUtil.highlightSearchText(countryName, keyword)
        viewHolder.itemView.setOnClickListener(CountryItemClickListener(this))

        LiteThemeColor.FG1.apply(viewHolder.tvCountryName)
    }

}
