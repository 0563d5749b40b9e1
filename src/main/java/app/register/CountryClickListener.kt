/*
 * Relays a clicked country row to the event bus as a SelectedCountryEvent.
 */
package app.register

import android.view.View

class CountryClickListener(val item: CountryItem) : View.OnClickListener {

    override fun onClick(v: View?) {
        item.eventBus.post(SelectedCountryEvent(item.countryCode))
    }
}
