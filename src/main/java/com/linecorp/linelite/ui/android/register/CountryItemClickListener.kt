/*
 * Posts the clicked row's country code as a SelectedCountryItemEvent on that row's event bus.
 */
package com.linecorp.linelite.ui.android.register

import android.view.View

class CountryItemClickListener(private val item: CountryItemView): View.OnClickListener {

    override fun onClick(v: View?) {
        item.eventBus.post(SelectedCountryItemEvent(item.countryCode))
    }

}
